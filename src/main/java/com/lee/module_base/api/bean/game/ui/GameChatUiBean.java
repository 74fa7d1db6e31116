/*
 * Turns one room message into one chat-list row for a multi-item adapter. The static getBean
 * copies the sender fields, then picks messageType and the text by testing the message's runtime
 * class in a fixed order. System rows get an HTML-coloured Spanned built from string resources,
 * and gift rows get gift fields looked up in StaticResourceManager. getItemType returns
 * messageType, so that value chooses the row layout.
 */
package com.lee.module_base.api.bean.game.ui;

import android.text.Html;
import android.text.Spanned;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomBetMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomKickedMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverTimeMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomRunDelayMessage;
import com.lee.module_base.utils.ResourceHelper;

public class GameChatUiBean implements MultiItemEntity {

    public final static int GAME_MESSAGE_TYPE_TEXT = 1;
    public final static int GAME_MESSAGE_TYPE_GIF = 2;
    public final static int GAME_MESSAGE_TYPE_GIFT = 3;
    public final static int GAME_MESSAGE_TYPE_SYSTEM = 4;
    public static final String colorFontUser = "<font color='#08D587'>%s</font>";
    public static final String colorFontGift = "<font color='#FD62C5'>%s</font>";

    public int userId;
    public String name;
    public String headPic;
    public long roomId;

    /**
     * 999 matches none of the four type constants. It stays 999 when no branch of getBean sets it,
     * for example an unrecognised GameRoomMessage subtype or a gift id that the lookup does not
     * find.
     */
    public int messageType = 999;

    public String message;

    public Spanned spanned;


    public String giftName;
    public String toUserName;
    public String giftImageUrl;
    public int giftNum;

    public static GameChatUiBean getBean(RoomContentMessage roomContentMessage) {
        GameChatUiBean gameChatUiBean = new GameChatUiBean();
        // Narrowed to int to fit this field; if the source is a long, only its low 32 bits
        // survive.
        gameChatUiBean.userId = (int) roomContentMessage.userId;
        gameChatUiBean.name = roomContentMessage.getNickName();
        gameChatUiBean.headPic = roomContentMessage.getHeadPic();
        gameChatUiBean.roomId = roomContentMessage.getRoomId();
        gameChatUiBean.headPic = roomContentMessage.getHeadPic();
        // Built once up front and used by the join, bet, run-delay and over branches. For a name
        // Ann it becomes <font color='#08D587'>Ann</font>, which is formatted into the resource
        // string before Html.fromHtml parses it.
        String userName = getUserColor(gameChatUiBean.name);
        // The instanceof tests run in this order and only the first match applies, so a subclass
        // of two listed types takes the earlier branch.
        if (roomContentMessage instanceof GameRoomMessage) {
            GameRoomMessage gameRoomMessage = (GameRoomMessage) roomContentMessage;
            // The constant is placed first in equals, so a null messageType string cannot throw.
            // Any other value leaves message null and messageType at 999.
            if ("GameRoomFace".equals(gameRoomMessage.messageType)) {
                gameChatUiBean.message = gameRoomMessage.getMessage();
                gameChatUiBean.messageType = GAME_MESSAGE_TYPE_GIF;
            } else if ("GameRoomText".equals(gameRoomMessage.messageType)) {
                gameChatUiBean.message = gameRoomMessage.getMessage();
                gameChatUiBean.messageType = GAME_MESSAGE_TYPE_TEXT;
            }
        } else if (roomContentMessage instanceof GameRoomJoinMessage) {
            gameChatUiBean.spanned = Html.fromHtml(String.format(ResourceHelper.getString(R.string.in_room_level_effect), userName));
            gameChatUiBean.messageType = GAME_MESSAGE_TYPE_SYSTEM;
        } else if (roomContentMessage instanceof GameRoomBetMessage) {
            gameChatUiBean.spanned = Html.fromHtml(String.format(ResourceHelper.getString(R.string.user_join_game), userName));
            gameChatUiBean.messageType = GAME_MESSAGE_TYPE_SYSTEM;
        } else if (roomContentMessage instanceof GameRoomRunDelayMessage) {
            gameChatUiBean.spanned = Html.fromHtml(String.format(ResourceHelper.getString(R.string.game_start_tip), userName));
            gameChatUiBean.messageType = GAME_MESSAGE_TYPE_SYSTEM;
        } else if (roomContentMessage instanceof GameRoomOverMessage) {
            gameChatUiBean.spanned = Html.fromHtml(String.format(ResourceHelper.getString(R.string.game_over_tip), userName));
            gameChatUiBean.messageType = GAME_MESSAGE_TYPE_SYSTEM;
        } else if (roomContentMessage instanceof RoomGiftMessage) {
            StaticResourceManager staticResourceManager = StaticResourceManager.getInstance();
            RoomGiftMessage roomGiftMessage = (RoomGiftMessage) roomContentMessage;
            GiftItemBean giftItemBean = staticResourceManager.getGoodsDataById(roomGiftMessage.getGoodId());
            // When the lookup returns null, every gift field stays unset and messageType stays
            // 999.
            if (giftItemBean != null) {
                gameChatUiBean.giftName = giftItemBean.getGiftName();
                gameChatUiBean.giftImageUrl = giftItemBean.getImage();
                gameChatUiBean.toUserName = roomGiftMessage.getToNickName();
                gameChatUiBean.messageType = GAME_MESSAGE_TYPE_GIFT;
                gameChatUiBean.giftNum = roomGiftMessage.getNumber();
            }
        } else if (roomContentMessage instanceof GameRoomOverTimeMessage) {
            // This system row carries plain text in message rather than in spanned, and the kicked
            // branch does the same, so system rows may carry their text in either field.
            gameChatUiBean.message = ResourceHelper.getString(R.string.game_error);
            gameChatUiBean.messageType = GAME_MESSAGE_TYPE_SYSTEM;
        } else if (roomContentMessage instanceof TopGiftNoticeMessage) {
            StaticResourceManager staticResourceManager = StaticResourceManager.getInstance();
            TopGiftNoticeMessage topGiftNoticeMessage = (TopGiftNoticeMessage) roomContentMessage;
            GiftItemBean giftItemBean = staticResourceManager.getGoodsDataById(topGiftNoticeMessage.getGoodId());
            if (giftItemBean != null) {
                // The two nicknames are passed raw because getTopMessageHaveGiftNum colours them
                // itself.
                gameChatUiBean.spanned = getTopMessageHaveGiftNum(roomContentMessage.getNickName(), topGiftNoticeMessage.getToNickName(), giftItemBean.getGiftName(), "", topGiftNoticeMessage.getNumber());
                gameChatUiBean.messageType = GAME_MESSAGE_TYPE_SYSTEM;
            }

        } else if (roomContentMessage instanceof GameRoomKickedMessage) {
            gameChatUiBean.message = ResourceHelper.format(R.string.kicked_out_user, roomContentMessage.nickName, ResourceHelper.getString(R.string.host));
            gameChatUiBean.messageType = GAME_MESSAGE_TYPE_SYSTEM;
        }

        return gameChatUiBean;
    }

    @Override
    public int getItemType() {
        // The adapter receives 1 to 4 for recognised messages and 999 otherwise.
        return messageType;
    }


    public static String getGiftColor(String giftName) {
        return String.format(colorFontGift, giftName);
    }


    /**
     * For gift Rose and number 3, the gift text is RoseX3 wrapped in the pink font tag. The three
     * coloured strings then fill from_send_user_gift in the order sender, receiver, gift.
     */
    private static Spanned getTopMessageHaveGiftNum(String fromUserName, String toUserName, String giftName, String fromMessage, int number) {
        String fromUserNameSpanned = getUserColor(fromUserName);
        String toUserNameSpanned = getUserColor(toUserName);
        String giftNameSpanned = getGiftColor(giftName + "X" + number);
        return Html.fromHtml(String.format(ResourceHelper.getString(R.string.from_send_user_gift), fromUserNameSpanned, toUserNameSpanned, giftNameSpanned));
    }


    public static String getUserColor(String userName) {
        return String.format(colorFontUser, userName);
    }

}
