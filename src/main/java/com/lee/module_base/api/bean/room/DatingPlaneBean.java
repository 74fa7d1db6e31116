/*
 * Holds one list entry with user fields, room fields and a text, for display through a multi-type
 * list adapter. getMessage supplies the text, falling back to content, and getItemType reports the
 * same view type for every instance.
 */
package com.lee.module_base.api.bean.room;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DatingPlaneBean implements MultiItemEntity {

    private long birthday;
    private String content;
    private String headPic;
    private String message;
    private String nickName;
    /**
     * regionId is a boxed Long, so it stays null when no value was set.
     */
    private Long regionId;
    private long roomId;
    private int roomUserCount;
    private int sex;
    private int userId;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    /**
     * Returns message unless it is null or empty, in which case content is returned; with message
     * "" and content "hi" the result is "hi". content has no accessor of its own and is read only
     * here.
     */
    public String getMessage() {
        if (TextUtils.isEmpty(message)){
           return content;
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRoomUserCount() {
        return roomUserCount;
    }

    public void setRoomUserCount(int roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Always 1, so an adapter keyed on item type renders every DatingPlaneBean with the same
     * layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
