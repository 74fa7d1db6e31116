/*
 * Family record used as an item in the adapter library's multi-item lists. getItemType picks a row
 * type from rank, isLeader and isManager read userType, and convert copies the fields into a
 * FamilyHistoryBean. Equality and hashing use only the family id, so beans sharing an id count as
 * one in sets and maps even when other fields differ. The follow and sign-in flags each have two
 * accessor styles on the same field.
 */
package com.lee.module_base.api.bean.family;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

public class FamilyBean implements MultiItemEntity, Serializable, Cloneable {
    /**
     * These are the row-type codes that getItemType returns. Rank 1 maps to ITEM_TYPE_FIRST; any
     * other rank, including the default 0, maps to ITEM_TYPE_NORAML. For example, rank 1 gives 1
     * and rank 3 gives 2.
     */
    public static final int ITEM_TYPE_FIRST = 1;
    public static final int ITEM_TYPE_NORAML = 2;
    /**
     * Fixed serialization id. Changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -5574542338332490748L;

    @Override
    public int getItemType() {
        if (rank == 1){
            return ITEM_TYPE_FIRST;
        }
        return ITEM_TYPE_NORAML;
    }

    /**
     * userType 0 means leader and 1 means manager. Any other value, including the -1 default,
     * makes both checks false.
     */
    public boolean isLeader() {

        return userType == 0;
    }

    public boolean isManager() {
        return userType == 1;
    }

    /**
     * Like familyUserNum, this field is set only through its setter; neither constructor nor
     * convert carries it.
     */
    private String comSurfing;
    private int family;
    private String familyImage;
    private String familyName;
    private int familyUserId;
    private int familyUserNum;

    private boolean isFollow;
    private int followCount;
    private boolean isSignIn;
    private String slogan;
    private int surfing;
    private int touristCount;
    private int userCount;
    private int userStatus;
    /**
     * Starts at -1 so that an unset bean matches neither isLeader nor isManager. The full
     * constructor overwrites it.
     */
    private int userType = -1;
    private String headPicUrl;

    private int sex;
    private int joinType;
    private int rank;
    private long score;


    /**
     * Passes family twice: first widened to Long, then as the int, and ends with 0L. comSurfing
     * and familyUserNum are dropped. The argument order must match the FamilyHistoryBean
     * constructor exactly; many neighbouring parameters share int or String types, so a swap would
     * still compile.
     */
    public FamilyHistoryBean convert(){
        return new FamilyHistoryBean(Long.valueOf(family),
                 family,
                 familyImage,
                 familyName,
                 familyUserId,
                 isFollow,
                 followCount,
                 isSignIn,
                 slogan,
                 surfing,
                 touristCount,
                 userCount,
                 userStatus,
                 userType,
                 headPicUrl,
                 sex,
                 joinType,
                 rank,
                 score,
                 0L);
    }

    /**
     * Takes every field except comSurfing and familyUserNum, in the same order that convert passes
     * them on after its two leading family values.
     */
    public FamilyBean(int family, String familyImage, String familyName,
                      int familyUserId, boolean isFollow, int followCount,
                      boolean isSignIn, String slogan, int surfing, int touristCount
            , int userCount, int userStatus, int userType,String headPicUrl, int sex,int joinType,int rank
            , long score) {

        this.family = family;
        this.familyImage = familyImage;
        this.familyName = familyName;
        this.familyUserId = familyUserId;
        this.isFollow = isFollow;
        this.followCount = followCount;
        this.isSignIn = isSignIn;
        this.slogan = slogan;
        this.surfing = surfing;
        this.touristCount = touristCount;
        this.userCount = userCount;
        this.userStatus = userStatus;
        this.userType = userType;
        this.headPicUrl    = headPicUrl;
        this.sex = sex;
        this.joinType = joinType;
        this.rank = rank;
        this.score = score;
    }

    /**
     * Leaves userType at -1, the other numbers at 0, the flags false and the strings null.
     */
    public FamilyBean() {
    }

    /**
     * Compares only the family id and requires the exact same runtime class, so a subclass
     * instance never equals a FamilyBean. For example, two beans with family 12 but different
     * names are equal, and hashCode hashes that same single field.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FamilyBean other = (FamilyBean) obj;
        return family == other.family;

    }

    @Override
    public int hashCode() {
        return Objects.hash(family);
    }




    public String getComSurfing() {
        return comSurfing;
    }

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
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

    public int getFamilyUserNum() {
        return familyUserNum;
    }

    public void setFamilyUserNum(int familyUserNum) {
        this.familyUserNum = familyUserNum;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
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

    public int getFamily() {
        return family;
    }

    /**
     * This value is the identity used by equals and hashCode. Changing it while the bean sits in a
     * HashSet or serves as a map key leaves it unfindable there.
     */
    public void setFamily(int family) {
        this.family = family;
    }

    /**
     * Returns the same field as isFollow.
     */
    public boolean getFollow() {
        return this.isFollow;
    }

    /**
     * setIsSignIn and getIsSignIn act on the same field as setSignIn and isSignIn.
     */
    public void setIsSignIn(boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public boolean getIsSignIn() {
        return this.isSignIn;
    }
}
