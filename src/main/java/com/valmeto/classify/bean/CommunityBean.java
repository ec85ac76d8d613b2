package com.valmeto.classify.bean;

import java.io.Serializable;

/**
 * A community as the community endpoints return it; passed on as the "community" extra.
 */
public class CommunityBean implements Serializable {

    private Integer id;
    private String communityCode;
    private String communityName;
    private String communityAddress;
    /**
     * How many users are certified in this community.
     */
    private Integer peopleNumber;

    public Integer getId() {
        return id;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public Integer getPeopleNumber() {
        return peopleNumber;
    }
}
