/*
 * Describes one rocket treasure box in a room; Gson fills it from JSON through the @SerializedName
 * keys, and Android passes it between components as a Parcelable. writeToParcel and the Parcel
 * constructor are a pair: they must write and read the same fields in the same order with the same
 * encodings. CREATOR is how Android reaches that constructor. Nullable Integer fields travel as a
 * presence byte followed by an int only when present, while long, String and boolean fields are
 * written directly.
 */
package com.lee.module_base.api.bean.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomRocketBoxBean implements Parcelable {

    // 火箭宝箱id
    @SerializedName("boxId")
    private Integer boxId;

    // 宝箱状态
    @SerializedName("boxStatus")
    private Integer boxStatus;

    // 倒计时段
    @SerializedName("countDownTime")
    private Integer countDownTime;

    /**
     * createTime, endTime, robTime, roomId and userId are primitive longs, so a missing JSON key
     * leaves 0. The Integer fields stay null when absent.
     */
    @SerializedName("createTime")
    private long createTime;

    @SerializedName("endTime")
    private long endTime;

    // 宝箱内的货物数量
    @SerializedName("goodsNum")
    private Integer goodsNum;

    // 礼物总价值
    @SerializedName("goodsValue")
    private Integer goodsValue;

    // 宝箱投放者头像
    @SerializedName("headPic")
    private String headPic;

    // 宝箱投放者昵称
    @SerializedName("nickName")
    private String nickName;

    // 抢的时间
    @SerializedName("robTime")
    private long robTime;

    // 火箭宝箱投放直播间id
    @SerializedName("roomId")
    private long roomId;

    // 性别
    @SerializedName("sex")
    private Integer sex;

    @SerializedName("surfing")
    private Integer surfing;

    // 火箭宝箱投放者id
    @SerializedName("userId")
    private long userId;

    // 火箭宝箱是否被抢 false没有被抢 true被抢过
    @SerializedName("robFlag")
    private boolean robFlag;

    // 是否全部被抢 false没有被抢 true被抢完
    @SerializedName("lootAll")
    private boolean lootAll;

    /**
     * Gives Gson and other callers a public way to create an empty instance, since the Parcel
     * constructor is protected.
     */
    public RoomRocketBoxBean() {
    }

    /**
     * The Integer getters return null when the key was absent or the parcel flag was 0, so callers
     * must check before unboxing into an int.
     */
    public Integer getBoxId() {
        return boxId;
    }

    public Integer getBoxStatus() {
        return boxStatus;
    }

    public Integer getCountDownTime() {
        return countDownTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public Integer getGoodsValue() {
        return goodsValue;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public long getRobTime() {
        return robTime;
    }

    public long getRoomId() {
        return roomId;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getSurfing() {
        return surfing;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isLootAll() {
        return lootAll;
    }

    public boolean isRobFlag() {
        return robFlag;
    }

    public void setBoxId(Integer boxId) {
        this.boxId = boxId;
    }

    public void setBoxStatus(Integer boxStatus) {
        this.boxStatus = boxStatus;
    }

    public void setCountDownTime(Integer countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsValue(Integer goodsValue) {
        this.goodsValue = goodsValue;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setLootAll(boolean lootAll) {
        this.lootAll = lootAll;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRobFlag(boolean robFlag) {
        this.robFlag = robFlag;
    }

    public void setRobTime(long robTime) {
        this.robTime = robTime;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSurfing(Integer surfing) {
        this.surfing = surfing;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer is written as a flag byte, then the int only when present. For
        // example, boxId = 7 writes 1 then 7, while a null boxId writes just 0, so the reader must
        // test the flag before reading an int.
        if (this.boxId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.boxId);
        }
        if (this.boxStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.boxStatus);
        }
        if (this.countDownTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.countDownTime);
        }
        // Longs are written at fixed positions that the Parcel constructor mirrors; moving any
        // single write shifts every later field on the reading side.
        dest.writeLong(this.createTime);
        dest.writeLong(this.endTime);
        if (this.goodsNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.goodsNum);
        }
        if (this.goodsValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.goodsValue);
        }
        // writeString accepts null and readString returns it, so headPic and nickName need no flag
        // byte.
        dest.writeString(this.headPic);
        dest.writeString(this.nickName);
        dest.writeLong(this.robTime);
        dest.writeLong(this.roomId);
        if (this.sex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.sex);
        }
        if (this.surfing == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.surfing);
        }
        dest.writeLong(this.userId);
        // Booleans take one byte, 1 for true and 0 for false; the reader treats any non-zero byte
        // as true.
        dest.writeByte(this.robFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lootAll ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A flag byte of 0 sets the field
     * to null and skips the int; any other value reads the following int.
     */
    protected RoomRocketBoxBean(Parcel in) {
        if (in.readByte() == 0) {
            this.boxId = null;
        } else {
            this.boxId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.boxStatus = null;
        } else {
            this.boxStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            this.countDownTime = null;
        } else {
            this.countDownTime = in.readInt();
        }
        this.createTime = in.readLong();
        this.endTime = in.readLong();
        if (in.readByte() == 0) {
            this.goodsNum = null;
        } else {
            this.goodsNum = in.readInt();
        }
        if (in.readByte() == 0) {
            this.goodsValue = null;
        } else {
            this.goodsValue = in.readInt();
        }
        this.headPic = in.readString();
        this.nickName = in.readString();
        this.robTime = in.readLong();
        this.roomId = in.readLong();
        if (in.readByte() == 0) {
            this.sex = null;
        } else {
            this.sex = in.readInt();
        }
        if (in.readByte() == 0) {
            this.surfing = null;
        } else {
            this.surfing = in.readInt();
        }
        this.userId = in.readLong();
        this.robFlag = in.readByte() != 0;
        this.lootAll = in.readByte() != 0;
    }


    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<RoomRocketBoxBean> CREATOR = new Creator<RoomRocketBoxBean>() {
        @Override
        public RoomRocketBoxBean createFromParcel(Parcel source) {
            return new RoomRocketBoxBean(source);
        }

        @Override
        public RoomRocketBoxBean[] newArray(int size) {
            return new RoomRocketBoxBean[size];
        }
    };
}
