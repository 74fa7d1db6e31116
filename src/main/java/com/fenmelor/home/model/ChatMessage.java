package com.fenmelor.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.message.system.Info;
import com.lee.module_base.base.tecentim.model.SentStatusTIM;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * One row of the private chat list (ChatAdapter). itemViewType picks the row layout: odd types
 * are the partner's messages (left), even types the user's own (right); 97/101 date rows, 98
 * notices, 100/102/104 system prize rows, 103 picture with text. MessageModelUtils builds rows from
 * the IM messages; the fields a row does not use stay at their defaults.
 */
public class ChatMessage implements MultiItemEntity {

    /** Local row id, used for the selection. */
    public int id;
    public int itemViewType;

    /** Sent time, milliseconds. */
    public long time;
    public long createTime;
    public long fromUserId;
    public long toUserId;
    /** Sender of the message (user card, self check). */
    public long senderId;
    public String senderName;
    /** The other user of the row (stranger add-friend bar). */
    public long userId;
    /** Relation to the sender: 3 means stranger. */
    public int relation;
    public int nobleLevel;

    /** Text as typed (resend); content is what the row shows. */
    public String text;
    public String content;
    public String title;
    public String name;
    public String subType;
    public String groupName;

    /** Local file of a picture or voice message. */
    public String filePath;
    /** Voice or picture received: the stored file or the remote address. */
    public String path;
    public String url;
    public String imageUrl;
    public String bigImageUrl;
    public String imgUrl;
    public String coverPath;
    public String actionUrl;
    public String linkUrl;
    public int linkType;
    public int jumpType;
    /** Voice length. */
    public long duration;

    public int emojiId;
    public int languageType;
    public String languageJson;

    /** Gift rows. */
    public GiftItemBean gift;
    public int giftCount;
    public int giftState;

    /** Dress-up and car rows. */
    public int goodsId;
    public int carCount;
    public int carTimeType;
    public String applyId;
    public String applyState;

    /** Room share rows: 0 voice room, otherwise a game room of gameType. */
    public int roomType;
    public int gameType;
    public long roomId;
    public long gameRoomId;
    public int msgType;

    /** Room event (activity) rows. */
    public long activeId;
    public String activeName;
    public String activeImage;
    public String vipId;
    public long costScore;
    public long rechargeScore;
    public long startTime;
    public long endTime;

    /** Shared post. */
    public String circleId;

    /** System prize rows. */
    public Info info;

    /** CP application rows: 0 pending, 1 agreed, 2 refused. */
    public long cpId;
    public int cpType;
    public int cpState;
    public int cpFlag;
    public String extraId;
    /** "1" gift sent again, "2" request acknowledged. */
    public String actionStatus;

    public SentStatusTIM sentStatus;
    /** The IM message the row was built from (receipts, CP state). */
    public V2TIMMessage originTIMData;

    @Override
    public int getItemType() {
        return itemViewType;
    }

    /**
     * The same chat row: the same IM message when both rows came from one, otherwise the same
     * sender, receiver, row type and time. Lets the screen find the row to replace when the
     * presenter reports a new send state or content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMessage)) return false;
        ChatMessage other = (ChatMessage) o;
        if (fromUserId != other.fromUserId || toUserId != other.toUserId) return false;
        if (originTIMData != null && other.originTIMData != null
                && originTIMData.getMsgID() != null && other.originTIMData.getMsgID() != null) {
            return originTIMData.getMsgID().equals(other.originTIMData.getMsgID());
        }
        return time == other.time && itemViewType == other.itemViewType;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(fromUserId) + Long.hashCode(toUserId);
    }
}
