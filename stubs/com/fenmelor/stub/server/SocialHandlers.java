// Stands in for the app's backend: the social side of the local stand-in server (home tab
// settings, friends, private chat, circle and family feeds, rankings, families), computed from
// the state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class SocialHandlers {

    /** Answer codes the app's ErrorCodeHandler.handleFriendErrorCode names. */
    static final int ALREADY_APPLIED = 10006;
    static final int ALREADY_FRIENDS = 10009;
    /** Answer code for agreeing to an application that is not (or no longer) there. */
    static final int FRIEND_NO_APPLY = 140100;

    private SocialHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // The Live tab is offered only where there are live (video) rooms; the stand-in's rooms
        // are all voice rooms.
        routes.put("room_video_label_config", c -> false);

        // Friends: an application waits on the other user's list until agreed or refused.
        routes.put("friend_apply", c -> {
            User u = c.user();
            User to = other(c, "friend_user_id");
            if (u.friends.contains(to.userId)) {
                throw new StubServer.Failure(ALREADY_FRIENDS, null);
            }
            if (!to.applies.add(u.userId)) {
                throw new StubServer.Failure(ALREADY_APPLIED, null);
            }
            return null;
        });
        routes.put("apply_list", c -> {
            User u = c.user();
            JsonArray rows = new JsonArray();
            for (long id : u.applies) {
                User from = c.state().users.get(id);
                if (from != null) {
                    JsonObject row = c.state().userBrief(from);
                    row.addProperty("friendUserId", from.userId);
                    row.addProperty("createTime", from.activeTime);
                    rows.add(row);
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20)), rows.size());
        });
        routes.put("friend_agree", c -> {
            User u = c.user();
            User from = other(c, "friend_user_id");
            if (!u.applies.remove(from.userId)) {
                throw new StubServer.Failure(FRIEND_NO_APPLY, null);
            }
            befriend(u, from);
            return null;
        });
        routes.put("friend_refuse", c -> {
            c.user().applies.remove(c.num("friend_user_id", -1));
            return null;
        });
        routes.put("refuse_all_apply_friend", c -> {
            c.user().applies.clear();
            return null;
        });
        routes.put("batch_refuse_friend", c -> {
            User u = c.user();
            for (String id : c.str("friend_user_ids").split(",")) {
                u.applies.remove(parse(id));
            }
            return null;
        });
        routes.put("friend_cancel", c -> {
            User u = c.user();
            for (String id : c.str("friend_user_id").split(",")) {
                User f = c.state().users.get(parse(id));
                if (f != null) {
                    u.friends.remove(f.userId);
                    f.friends.remove(u.userId);
                }
            }
            return null;
        });
        // Private chat: the server keeps each message; friends grow
        // closer by one intimacy point a message.
        routes.put("send_text", c -> chat(c, "PrivateText", c.str("message")));
        routes.put("send_face", c -> chat(c, "FriendDynamicFace", c.str("message")));
        routes.put("friend_is_friend", c -> c.user().friends.contains(c.num("friend_user_id", -1)));
    }

    /** Stores a private message from the caller to friend_user_id; answers SendTextMessageBean. */
    private static Object chat(Call c, String type, String content) {
        User u = c.user();
        User to = other(c, "friend_user_id");
        StubState.ChatMessage m = new StubState.ChatMessage();
        m.fromUserId = u.userId;
        m.toUserId = to.userId;
        m.type = type;
        m.content = content;
        m.time = System.currentTimeMillis();
        c.state().chats.add(m);
        int intimacy = 0;
        for (StubState.ChatMessage each : c.state().chats) {
            if ((each.fromUserId == u.userId && each.toUserId == to.userId)
                    || (each.fromUserId == to.userId && each.toUserId == u.userId)) {
                intimacy++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("intimacy", u.friends.contains(to.userId) ? intimacy : 0);
        o.addProperty("level", StubState.level(intimacy));
        return o;
    }

    /** The user named by the parameter; code 140001 (no such user) otherwise. */
    static User other(Call c, String param) {
        User u = c.state().users.get(c.num(param, -1));
        if (u == null) {
            throw new StubServer.Failure(140001, null);
        }
        return u;
    }

    static void befriend(User a, User b) {
        if (!a.friends.contains(b.userId)) {
            a.friends.add(b.userId);
        }
        if (!b.friends.contains(a.userId)) {
            b.friends.add(a.userId);
        }
        a.applies.remove(b.userId);
        b.applies.remove(a.userId);
    }

    static long parse(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
