/*
 * Builds the display model for a gift sent in a room from one of two incoming message types and
 * exposes it through the base gift accessors. Both factories copy the sender's name, picture and
 * sex, store the receiver id in userId and the sender id in fromUserId, and set a fixed stay of
 * 2500. The id accessors keep long fields but pass values narrowed to int.
 */
package com.fenmelor.room.bean;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.utils.ResourceHelper;

public class SendGiftBean extends BaseGiftBean {
    private int sex;
    private long userId;
    private long giftStayTime;
    private long giftId;
    /**
     * Starts at 1 until a factory copies the message's number.
     */
    private int giftSendSize = 1;
    private String userName;
    private String toUserName;
    private String giftImg;
    private String userHeadPic;
    public boolean isFlyAnim;
    /**
     * Sender's id, kept apart from userId, which holds the receiver.
     */
    public long fromUserId;

    public SendGiftBean() {
    }

    public static SendGiftBean getBean(RoomGiftMessage message) {
        SendGiftBean bean = new SendGiftBean();
        bean.setTheGiftId((int) message.getGoodId());
        // Luck bag messages show the bag image instead of the gift image.
        bean.setGiftImg(message.isLuckBag ? message.getLuckBagImage() : message.getImage());
        // A receiver id of 0 means the gift went to everyone, shown with a localized label.
        if (0 == message.getToUserId()) {
            bean.setToUserName(ResourceHelper.getString(R.string.all_people));
        } else {
            // Concatenation turns the nickname into a String before it is stored.
            bean.setToUserName(message.getToNickName() + "");
        }
        bean.setUserName(message.getNickName());
        bean.setUserHeadPic(message.getHeadPic());
        bean.setSex(message.getSex());
        bean.setTheUserId((int) message.getToUserId());
        // Both factories use this fixed value, which getTheGiftStay reads back.
        bean.setTheGiftStay(2500);
        bean.fromUserId = message.getUserId();
        bean.setTheSendGiftSize(message.getNumber());
        return bean;
    }

    public static SendGiftBean getBean2(RoomSoulGemGiftMessage message) {
        SendGiftBean bean = new SendGiftBean();
        bean.setTheGiftId((int) message.getGoodId());
        // Soul gem messages carry no image, so the picture comes from the static gift table; an id
        // missing from that table makes this factory return null, which callers must check.
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(message.getGoodId());
        if (goodsDataById == null)
            return null;
        bean.setGiftImg(goodsDataById.getImage());
        if (0 == message.getToUserId()) {
            // Uses the shorter all label rather than the one in getBean.
            bean.setToUserName(ResourceHelper.getString(R.string.all));
        } else {
            bean.setToUserName(message.getToNickName() + "");
        }
        bean.setUserName(message.getNickName());
        bean.setUserHeadPic(message.getHeadPic());
        bean.setSex(message.getSex());
        bean.setTheUserId((int) message.getToUserId());
        bean.setTheGiftStay(2500);
        bean.fromUserId = message.getUserId();
        bean.setTheSendGiftSize(message.getNumber());
        return bean;
    }
    @Override
    public int getTheGiftId() {
        // The id is stored as a long but set and read as an int.
        return (int) giftId;
    }

    @Override
    public void setTheGiftId(int giftId) {
        this.giftId = giftId;
    }

    @Override
    public long getTheGiftStay() {
        return giftStayTime;
    }

    @Override
    public void setTheGiftStay(long giftStay) {
        this.giftStayTime = giftStay;
    }

    @Override
    public int getTheSendGiftSize() {
        return giftSendSize;
    }

    @Override
    public void setTheSendGiftSize(int theSendGiftSize) {
        this.giftSendSize = theSendGiftSize;
    }

    @Override
    public int getTheUserId() {
        return (int) userId;
    }

    @Override
    public void setTheUserId(int theUserId) {
        this.userId = theUserId;
    }

    /**
     * The receiver's user id, unnarrowed (the same value as getTheUserId).
     */
    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String name) {
        this.userName = name;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String name) {
        this.toUserName = name;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String imgId) {
        this.giftImg = imgId;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
