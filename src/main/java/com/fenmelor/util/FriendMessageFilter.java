package com.fenmelor.util;

import com.lee.module_base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Which circle notices the user wants (switches of FriendMsgAssistantActivity, all on by default),
 * as the type list the be_replay_list request takes.
 */
public class FriendMessageFilter {

    private FriendMessageFilter() {
    }

    /**
     * For example "replay,comment,like,likeComment" with the gift and @-me switches off; empty when
     * every switch is off.
     */
    public static String getEnabledFriendMessageTypes() {
        SPUtils sp = SPUtils.getInstance();
        List<String> types = new ArrayList<>();
        if (sp.getBoolean("friend_message_reply", true)) {
            types.add("replay");
            types.add("comment");
        }
        if (sp.getBoolean("friend_message_like", true)) {
            types.add("like");
            types.add("likeComment");
        }
        if (sp.getBoolean("friend_message_gift", true)) {
            types.add("sendGift");
        }
        if (sp.getBoolean("friend_message_at_me", true)) {
            types.add("relationFeed");
            types.add("relationComment");
        }
        return String.join(",", types);
    }
}
