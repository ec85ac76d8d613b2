/*
 * Holds one set of community and household details as plain fields, with a getter and setter for
 * each and no other logic. Every field is a String, a boxed number or a List, so anything never
 * set reads back as null rather than 0 or an empty list. The two lists are stored and returned by
 * reference, so a caller holding one shares it with the bean.
 */
package com.valmeto.classify.bean;

import java.util.List;

public class CertificationInfoBean {

    private String building;
    private String buildingDetail;
    private String communityAddress;
    private String communityCode;
    /**
     * The numeric id and the text code for the community sit side by side, and nothing here keeps
     * them consistent, so setting one leaves the other unchanged.
     */
    private Integer communityId;
    private String communityName;
    /**
     * Floor, building, unit and house number are kept as text, so a value such as "03" keeps its
     * leading zero, which an Integer field would turn into 3.
     */
    private String floor;
    private String fromNickName;
    private String houseNo;
    private String icon;
    /**
     * Elements are CommunityBean objects; the list may be null or empty, and callers must check
     * before iterating.
     */
    private List<CommunityBean> list;
    private String location;
    private String nickName;
    private Integer peopleNumber;
    /**
     * The single phone and the phones list are independent fields; nothing copies one into the
     * other or checks that the single number appears in the list.
     */
    private String phone;
    private List<String> phones;
    private String realName;
    /**
     * No values for this code are defined here; it is null until set, and unboxing it straight
     * into an int would throw a NullPointerException.
     */
    private Integer type;
    private String unit;
    private Integer userCommunityBindInfoId;

    public String getBuilding() {
        return building;
    }

    public String getBuildingDetail() {
        return buildingDetail;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public Integer getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }


    public String getFloor() {
        return floor;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * bean's contents.
     */
    public List<CommunityBean> getList() {
        return list;
    }

    public String getLocation() {
        return location;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getPeopleNumber() {
        return peopleNumber;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getPhones() {
        return phones;
    }

    public String getRealName() {
        return realName;
    }

    public Integer getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getUserCommunityBindInfoId() {
        return userCommunityBindInfoId;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setBuildingDetail(String buildingDetail) {
        this.buildingDetail = buildingDetail;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later changes the caller makes to
     * that list show up here too.
     */
    public void setList(List<CommunityBean> list) {
        this.list = list;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPeopleNumber(Integer peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUserCommunityBindInfoId(Integer userCommunityBindInfoId) {
        this.userCommunityBindInfoId = userCommunityBindInfoId;
    }
}
