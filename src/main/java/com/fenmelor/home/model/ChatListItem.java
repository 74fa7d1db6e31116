package com.fenmelor.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.api.bean.user.DressUpBean;

/**
 * One row of the conversation list (MessageAdapter): 1 a chat with a user, 2 the friend-request
 * entry, 3 the system account, 4 the entry with the unread badge. Rows 2 and 4 carry no data.
 */
public class ChatListItem implements MultiItemEntity {

    public static final int TYPE_CHAT = 1;
    public static final int TYPE_APPLY = 2;
    public static final int TYPE_SYSTEM = 3;
    public static final int TYPE_UNREAD = 4;

    private final int itemType;

    public String conversationId;
    public long userId;
    public String nickName;
    public String headPic;
    public int sex;
    public int level;
    /** Remark the user gave this friend; shown instead of the last message. */
    public String remark;
    /** Preview of the last message. */
    public String content;
    /** Time of the last message, milliseconds. */
    public long date;
    public int unReadNumber;
    /** Marked unread without a count. */
    public boolean unRead;

    private DressUpBean userInfo;

    public ChatListItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /** Dress-up of the other user, or null when unknown. */
    public DressUpBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(DressUpBean userInfo) {
        this.userInfo = userInfo;
    }

    /** Never null: an empty dress-up when the user's is unknown. */
    public DressUpBean getDressUpBean() {
        if (userInfo == null) {
            userInfo = new DressUpBean();
        }
        return userInfo;
    }
}
