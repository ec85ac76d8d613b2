/*
 * Holds a user's profile fields, with two getters that reshape what they return. getBirthday
 * returns only the text before the first space while the stored value stays whole.
 * getCarbonEmissionNum turns a null value into 0f and writes that back into the field, so the
 * first call changes the bean's state. Every other getter and setter passes its value straight
 * through, and unset fields read as null.
 */
package com.valmeto.classify.bean;

/***
 *   获取用户信息
 * */

public class UserInfoBean {
    private String address;
    private String birthday;
    /**
     * A boxed Float, so it can be null until set; its getter replaces null with 0f.
     */
    private Float carbonEmissionNum;
    private Integer classificationCount;
    private String communityName;
    private String desc;
    private Integer gender;
    private String icon;
    private Integer isTwoAudit;
    private String nickName;
    private Integer signInCount;
    private Integer state;



    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        // Splits on a single space and keeps the first piece, so "a b" gives "a" and text with no
        // space comes back unchanged; an empty string gives "", and a value that starts with a
        // space also gives "", because split keeps a leading empty piece.
        return birthday!=null ? birthday.split(" ")[0] :birthday;
    }

    public Float getCarbonEmissionNum() {
        // Writes 0f into the field instead of only returning it, so after the first call the field
        // is no longer null; a caller that later checks the field directly sees 0f, not "unset".
        if (carbonEmissionNum == null){
            carbonEmissionNum = 0f;
        }
        return carbonEmissionNum;
    }

    public Integer getClassificationCount() {
        return classificationCount;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getGender() {
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getIsTwoAudit() {
        return isTwoAudit;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSignInCount() {
        return signInCount;
    }

    public Integer getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the full text as given; the cut at the first space happens only in getBirthday, so
     * the stored value keeps any time or other text after that space.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCarbonEmissionNum(Float carbonEmissionNum) {
        this.carbonEmissionNum = carbonEmissionNum;
    }

    public void setClassificationCount(Integer classificationCount) {
        this.classificationCount = classificationCount;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsTwoAudit(Integer isTwoAudit) {
        this.isTwoAudit = isTwoAudit;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSignInCount(Integer signInCount) {
        this.signInCount = signInCount;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
