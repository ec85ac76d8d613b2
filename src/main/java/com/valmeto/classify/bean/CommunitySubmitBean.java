/*
 * Carries the household fields for a community submission, with each field read and written only
 * through its getter and setter. It has no checks, so empty or null values pass through as given.
 * Floor is the one field that starts as an empty string; every other field starts as null.
 */
package com.valmeto.classify.bean;

public class CommunitySubmitBean {
    private String building;
    private String communityCode;
    /**
     * Starts as "" so an unset floor reads as empty text rather than null; calling setFloor(null)
     * still replaces it with null.
     */
    private String floor = "";
    private String houseNo;
    private String realName;
    private String unit;

    public String getBuilding() {
        return building;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getFloor() {
        return floor;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getUnit() {
        return unit;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
