/*
 * Carries one activity's data along with its room and host user. Gson fills it from JSON through
 * the SerializedName keys, and it travels between Android components as a Parcelable. A Parcel
 * stores values without names, so the Parcel constructor and writeToParcel must handle the same
 * fields in the same order with the same types. A new field has to go into the same position in
 * both methods. curUserState is a nullable Boolean that is encoded as a single byte.
 */
package com.lee.module_base.api.bean.active;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActiveInfoBean implements Parcelable {

    /**
     * The SerializedName keys fix the JSON names that Gson uses, so a field can be renamed in Java
     * without changing the mapping.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("surfing")
    private String surfing;
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("roomId")
    private long roomId;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("activityState")
    private int activityState;
    @SerializedName("rank")
    private int rank;
    @SerializedName("roomTitle")
    private String roomTitle;
    @SerializedName("region")
    private int region;
    @SerializedName("userId")
    private long userId;
    @SerializedName("beginTime")
    private long beginTime;
    @SerializedName("activityTitle")
    private String activityTitle;
    @SerializedName("endTime")
    private long endTime;
    /**
     * Unlike the fields around it, this one has no SerializedName annotation; in the parcel it is
     * the last value written and read.
     */
    private long fromUserId;
    @SerializedName("activityType")
    private int activityType;
    @SerializedName("activityImage")
    private String activityImage;
    @SerializedName("roomType")
    private int roomType;
    @SerializedName("roomPicUrl")
    private String roomPicUrl;
    @SerializedName("curUserState")
    private Boolean curUserState;    //是否参与了活动

    @SerializedName("discovery")
    private int discovery; //是否为发现页


    @SerializedName("activityUserCount")
    private int activityUserCount;      //活动人数

    /**
     * Travels through the parcel as a long, next to the other time values.
     */
    @SerializedName("overTime")
    private long overTime;              //活动倒计时

    @SerializedName("cipher")
    private String cipher;               //房间密码

    @SerializedName("roomUserCount")
    private int roomUserCount;          //房间人数

    @SerializedName("roomState")
    private int roomState;              //房间状态


    public String getActivityId() {
        return activityId;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public int getActivityState() {
        return activityState;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getActivityUserCount() {
        return activityUserCount;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCipher() {
        return cipher;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * May return null; assigning the result to a boolean would unbox it and throw
     * NullPointerException.
     */
    public Boolean getCurUserState() {
        return curUserState;
    }

    public int getDiscovery() {
        return discovery;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getFromUserId() {
        return fromUserId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public long getOverTime() {
        return overTime;
    }

    public int getRank() {
        return rank;
    }

    public int getRegion() {
        return region;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public int getRoomState() {
        return roomState;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getRoomUserCount() {
        return roomUserCount;
    }

    public String getSurfing() {
        return surfing;
    }

    public long getUserId() {
        return userId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setActivityUserCount(int activityUserCount) {
        this.activityUserCount = activityUserCount;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurUserState(Boolean curUserState) {
        this.curUserState = curUserState;
    }

    public void setDiscovery(int discovery) {
        this.discovery = discovery;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUserCount(int roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each read must match the
     * type of its write, such as readLong for writeLong and readInt for writeInt, or every later
     * value is misread.
     */
    protected ActiveInfoBean(Parcel in) {
        activityId = in.readString();
        userId = in.readLong();
        roomId = in.readLong();
        activityType = in.readInt();
        activityTitle = in.readString();
        activityImage = in.readString();
        beginTime = in.readLong();
        endTime = in.readLong();
        createTime = in.readLong();
        discovery = in.readInt();
        rank = in.readInt();
        activityState = in.readInt();
        region = in.readInt();
        overTime = in.readLong();
        roomType = in.readInt();
        roomPicUrl = in.readString();
        roomTitle = in.readString();
        roomUserCount = in.readInt();
        cipher = in.readString();
        roomState = in.readInt();
        nickName = in.readString();
        surfing = in.readString();
        headPic = in.readString();
        activityUserCount = in.readInt();
        // Decodes the three-state byte written by writeToParcel.
        byte tmpCurUserState = in.readByte();
        // 0 gives null and 1 gives true; any other byte, such as the 2 written for false, gives
        // false.
        curUserState = tmpCurUserState == 0 ? null : tmpCurUserState == 1;
        fromUserId = in.readLong();
    }

    /**
     * Android rebuilds instances and arrays from a Parcel through this field, which must be
     * public, static and named CREATOR.
     */
    public static final Creator<ActiveInfoBean> CREATOR = new Creator<ActiveInfoBean>() {
        @Override
        public ActiveInfoBean createFromParcel(Parcel in) {
            return new ActiveInfoBean(in);
        }

        @Override
        public ActiveInfoBean[] newArray(int size) {
            // Returns an array of the given length with every slot null.
            return new ActiveInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that the Parcel constructor reads back; the
        // two methods must stay in step.
        dest.writeString(activityId);
        dest.writeLong(userId);
        dest.writeLong(roomId);
        dest.writeInt(activityType);
        dest.writeString(activityTitle);
        dest.writeString(activityImage);
        dest.writeLong(beginTime);
        dest.writeLong(endTime);
        dest.writeLong(createTime);
        dest.writeInt(discovery);
        dest.writeInt(rank);
        dest.writeInt(activityState);
        dest.writeInt(region);
        dest.writeLong(overTime);
        dest.writeInt(roomType);
        dest.writeString(roomPicUrl);
        dest.writeString(roomTitle);
        dest.writeInt(roomUserCount);
        dest.writeString(cipher);
        dest.writeInt(roomState);
        dest.writeString(nickName);
        dest.writeString(surfing);
        dest.writeString(headPic);
        dest.writeInt(activityUserCount);
        // Encodes the nullable Boolean in one byte: null as 0, true as 1, false as 2.
        dest.writeByte((byte) (curUserState == null ? 0 : curUserState ? 1 : 2));
        // Written last, after the flag byte, to match the last read in the constructor.
        dest.writeLong(fromUserId);
    }


}
