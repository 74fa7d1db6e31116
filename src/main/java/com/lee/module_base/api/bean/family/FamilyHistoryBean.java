/*
 * Holds one visited family as a plain record of twenty fields, one of them a boxed id. Values come
 * in either all at once through the full constructor or one at a time through the setters. The
 * getters read them back with no check, conversion or copy. Nothing in this class orders records
 * by lastVisitTime or any other field, so any ordering has to be applied by whoever reads the
 * list. Every other member is a pass-through accessor.
 */
package com.lee.module_base.api.bean.family;

/**
 * A family the user visited, kept in the local table FAMILY_HISTORY_BEAN (newest lastVisitTime
 * first).
 */
public class FamilyHistoryBean {
    /**
     * The only boxed field: it can be null, so a record can exist without an id, while every
     * primitive field starts at 0 or false.
     */
    private Long id;
    private int family;
    private String familyImage;
    private String familyName;
    private int familyUserId;
    /**
     * Its accessor is named getFollow, not isFollow, so code looking for the usual boolean getter
     * name will not find it.
     */
    private boolean follow;
    private int followCount;
    /**
     * The field name already starts with "is", so its accessors are getIsSignIn and setIsSignIn.
     */
    private boolean isSignIn;
    private String slogan;
    private int surfing;
    private int touristCount;
    private int userCount;
    private int userStatus;
    private int userType;
    private String headPicUrl;
    private int sex;
    private int joinType;
    private int rank;
    /**
     * Held as a long, unlike rank, so large scores do not wrap at the int limit.
     */
    private long score;
    private long lastVisitTime;

    /**
     * Takes all twenty values by position. Many neighbours share a type, for example touristCount
     * and userCount, or userStatus and userType, so swapping two of them still compiles and stores
     * the wrong values silently. Each argument goes to the field of the same name, in order.
     */
    public FamilyHistoryBean(Long id, int family, String familyImage, String familyName,
                             int familyUserId, boolean follow, int followCount, boolean isSignIn,
                             String slogan, int surfing, int touristCount, int userCount,
                             int userStatus, int userType, String headPicUrl, int sex, int joinType,
                             int rank, long score, long lastVisitTime) {
        this.id = id;
        this.family = family;
        this.familyImage = familyImage;
        this.familyName = familyName;
        this.familyUserId = familyUserId;
        this.follow = follow;
        this.followCount = followCount;
        this.isSignIn = isSignIn;
        this.slogan = slogan;
        this.surfing = surfing;
        this.touristCount = touristCount;
        this.userCount = userCount;
        this.userStatus = userStatus;
        this.userType = userType;
        this.headPicUrl = headPicUrl;
        this.sex = sex;
        this.joinType = joinType;
        this.rank = rank;
        this.score = score;
        this.lastVisitTime = lastVisitTime;
    }

    /**
     * Leaves every field at its Java default: id and all strings are null, numbers are 0 and both
     * booleans are false. A record built this way reads as never visited until setLastVisitTime is
     * called.
     */
    public FamilyHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts any value, including null, with no check for an id already in use.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getFamily() {
        return family;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public String getFamilyImage() {
        return familyImage;
    }

    public void setFamilyImage(String familyImage) {
        this.familyImage = familyImage;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getFamilyUserId() {
        return familyUserId;
    }

    public void setFamilyUserId(int familyUserId) {
        this.familyUserId = familyUserId;
    }

    public boolean getFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean getIsSignIn() {
        return isSignIn;
    }

    public void setIsSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public int getTouristCount() {
        return touristCount;
    }

    public void setTouristCount(int touristCount) {
        this.touristCount = touristCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getLastVisitTime() {
        return lastVisitTime;
    }

    /**
     * Stored as given, with no check that the value is positive or later than the current one.
     */
    public void setLastVisitTime(long lastVisitTime) {
        this.lastVisitTime = lastVisitTime;
    }
}
