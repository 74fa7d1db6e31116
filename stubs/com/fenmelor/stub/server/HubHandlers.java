// Stands in for the app's backend: the "me" side of the home screens of the local stand-in server
// (room counts on Me, rooms joined as a member, invitations, room events, host-agency
// applications), computed from the state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Failure;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Event;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

final class HubHandlers {

    private HubHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // Me: how many rooms the user follows / joined as a member (answered as text).
        routes.put("room_follow_count", c -> String.valueOf(c.user().followedRooms.size()));
        routes.put("user_join_room_count", c -> String.valueOf(c.user().memberRooms.size()));
        // The rooms a user (userId, else the caller) joined as a member, a page at a time.
        routes.put("list_user_room_members", c -> {
            User u = c.state().users.get(c.num("userId", c.user().userId));
            JsonArray rows = new JsonArray();
            if (u != null) {
                for (Room r : HomeHandlers.rooms(c, r -> u.memberRooms.contains(r.roomId))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r.roomId);
                    o.addProperty("roomId", r.roomId);
                    o.addProperty("roomTitle", r.roomTitle);
                    o.addProperty("roomPicUrl", r.roomPicUrl);
                    o.addProperty("roomUserCount", r.members.size());
                    o.addProperty("roomCountryId", r.roomCountryId);
                    o.addProperty("roomTagId", r.roomTagId);
                    o.addProperty("identity", r.userId == u.userId ? 1 : 0);
                    rows.add(o);
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("pageNo", 1), c.num("pageSize", 20)), rows.size());
        });

        // OnlineJoinBean rows: the caller's member rooms that have people in them now.
        routes.put("user_join_member_room_online", c -> {
            User u = c.user();
            JsonArray rows = new JsonArray();
            for (Room r : HomeHandlers.rooms(c, r -> u.memberRooms.contains(r.roomId) && !r.members.isEmpty())) {
                JsonObject o = new JsonObject();
                o.addProperty("roomId", r.roomId);
                o.addProperty("roomTitle", r.roomTitle);
                o.addProperty("roomPicUrl", r.roomPicUrl);
                o.addProperty("roomUserCount", r.members.size());
                rows.add(o);
            }
            return rows;
        });

        // The rooms the user follows, with the list's version (the time of this answer).

        // Invitations: each user's code is derived from the id; commission waits to be collected.
        routes.put("get_user_invite_code", c -> inviteCode(c.user()));
        routes.put("recharge_reward", c -> inviteReward(c, c.user()));
        routes.put("receive_recharge_reward", c -> {
            User me = c.user();
            if (me.inviteGold == 0 && me.inviteDiamond == 0) {
                throw new Failure(270001, null);
            }
            me.gold += me.inviteGold;
            me.diamond += me.inviteDiamond;
            me.inviteGoldReceived += me.inviteGold;
            me.inviteDiamondReceived += me.inviteDiamond;
            me.inviteGold = 0;
            me.inviteDiamond = 0;
            return "";
        });
        routes.put("update_invite_user_info", c -> {
            User me = c.user();
            User inviter = inviter(c, me);
            if (inviter == null || me.inviterId != 0) {
                throw new Failure(120067, null);
            }
            me.inviterId = inviter.userId;
            return "";
        });
        // A recall code is a friend's invite code: RegressionBean, the friend and the caller's tie to
        // them (friendType 1 CP, 3 friend, 0 none); 300 for a code nobody has.
        routes.put("verify_recall_code", c -> {
            User me = c.user();
            User u = codeOwner(c, me, c.str("recallCode"));
            if (u == null) {
                throw new Failure(300, null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.userId);
            o.addProperty("nickName", u.nickName);
            o.addProperty("headPic", u.headPicUrl);
            o.addProperty("surfing", u.userId);
            StubState.addSurfing(o, u);
            o.addProperty("level", u.level);
            o.addProperty("friendType", me.cpUserId == u.userId ? 1 : me.friends.contains(u.userId) ? 3 : 0);
            return o;
        });
        // Accepting a recall: the caller is recalled once, by the code's owner (600001 after that).
        routes.put("accept_recall_code", c -> {
            User me = c.user();
            User u = codeOwner(c, me, c.str("recallCode"));
            if (u == null) {
                throw new Failure(300, null);
            }
            if (me.recalledBy != 0) {
                throw new Failure(600001, null);
            }
            me.recalledBy = u.userId;
            return "";
        });
        routes.put("invite_recharge_reward_top", c -> {
            JsonArray rows = new JsonArray();
            java.util.List<User> all = new java.util.ArrayList<>(c.state().users.values());
            all.sort((a, b) -> Long.compare(b.inviteGoldReceived, a.inviteGoldReceived));
            for (User u : all) {
                if (u.inviteGoldReceived > 0) {
                    JsonObject o = new JsonObject();
                    o.addProperty("nickName", u.nickName);
                    o.addProperty("goldCount", u.inviteGoldReceived);
                    rows.add(o);
                }
            }
            return rows;
        });

        // Host-agency applications: an application waits for review (agencyState 1) until an admin
        // approves it (2). The status answers 1 once approved and 0 before (the app then offers the
        // form, whose second application is refused with 320012, "already applied").
        routes.put("apply_proxy", c -> {
            User me = c.user();
            if (me.agencyState != 0) {
                throw new Failure(320012, null);
            }
            me.agencyState = 1;
            me.agencyName = c.str("proxyName");
            me.agencyPhone = c.str("mobilePhone");
            me.agencyCountry = c.num("country", 0);
            me.agencyPictures = c.files.size();
            return 1;
        });
        routes.put("apply_proxy_status", c -> c.user().agencyState == 2 ? 1 : 0);
        routes.put("apply_proxy_cancel", c -> {
            User me = c.user();
            me.agencyState = 0;
            me.agencyName = null;
            me.agencyPhone = null;
            me.agencyCountry = 0;
            me.agencyPictures = 0;
            return 0;
        });
        routes.put("apply_proxy_account_Info", c -> {
            User me = c.user();
            if (me.agencyState != 2) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userName", "agency" + me.userId);
            o.addProperty("password", me.agencyPhone);
            o.addProperty("adminUrl", c.server.url() + "agency_admin");
            return o;
        });

        // Room events.
        routes.put("query_all_room_activity", c -> {
            User me = c.user();
            return HomeHandlers.slice(events(c, me, e -> eventState(e) != 3), c.num("pageNo", 1), c.num("pageSize", 10));
        });
        routes.put("query_owner_room_activity", c -> {
            User me = c.user();
            return events(c, me, e -> e.userId == me.userId);
        });
        routes.put("query_discovery_page_activity", c -> {
            User me = c.user();
            return events(c, me, e -> e.discoveryPage == 1 && eventState(e) != 3);
        });
        routes.put("query_room_activity_room_id", c -> {
            User me = c.user();
            long roomId = c.num("roomId", -1);
            Event latest = null;
            for (Event e : c.state().events.values()) {
                if (e.roomId == roomId && eventState(e) != 3) latest = e;
            }
            return latest == null ? null : eventBean(c, latest, me);
        });
        routes.put("create_subscribe_room_activity", c -> {
            User me = c.user();
            Room room = c.state().rooms.get(c.num("roomId", -1));
            if (room == null || room.userId != me.userId) {
                throw new Failure(140023, null);
            }
            // promoting the event on the discovery page and on the rank costs the prices table's gold
            long price = c.num("discoveryPage", 0) * SocialHandlers.price(c, "ACTIVITY_DISCOVERY")
                    + c.num("rank", 0) * SocialHandlers.price(c, "ACTIVITY_RANK");
            if (me.gold < price) {
                throw new Failure(70001, null);
            }
            me.gold -= price;
            Event e = new Event();
            e.activityId = "act-" + (c.state().events.size() + 1) + "-" + room.roomId;
            e.roomId = room.roomId;
            e.userId = me.userId;
            e.activityTitle = c.str("activityTitle");
            e.beginTime = c.num("beginTime", 0);
            e.endTime = c.num("endTime", 0);
            e.rank = (int) c.num("rank", 0);
            e.discoveryPage = (int) c.num("discoveryPage", 0);
            e.createTime = System.currentTimeMillis();
            if (c.files.containsKey("image")) {
                e.activityImage = "active/" + e.activityId + ".png";
            }
            c.state().events.put(e.activityId, e);
            return eventBean(c, e, me);
        });
        routes.put("subscribe_room_activity", c -> {
            User me = c.user();
            event(c).subscribers.add(me.userId);
            return "";
        });
        routes.put("cancel_subscribe_room_activity", c -> {
            User me = c.user();
            event(c).subscribers.remove(me.userId);
            return "";
        });
        routes.put("disband_subscribe_room_activity", c -> {
            User me = c.user();
            Event e = event(c);
            if (e.userId != me.userId) {
                throw new Failure(140023, null);
            }
            c.state().events.remove(e.activityId);
            return "";
        });
    }

    /** The other user whose invite code the request names (inviteUserCode), or null. */
    static User inviter(Call c, User me) {
        return codeOwner(c, me, c.str("inviteUserCode"));
    }

    /** The other user whose invite code this is, or null. */
    static User codeOwner(Call c, User me, String code) {
        for (User u : c.state().users.values()) {
            if (u.userId != me.userId && inviteCode(u).equalsIgnoreCase(code.trim())) {
                return u;
            }
        }
        return null;
    }

    static String inviteCode(User u) {
        if (u.inviteCode == null || u.inviteCode.isEmpty()) {
            u.inviteCode = "IV" + Long.toString(u.userId, 36).toUpperCase(java.util.Locale.ROOT);
        }
        return u.inviteCode;
    }

    /** InviteRewardBean: the user's invitees and their commission. */
    private static JsonObject inviteReward(Call c, User me) {
        int members = 0;
        for (User u : c.state().users.values()) {
            if (u.inviterId == me.userId) members++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("goldCount", me.inviteGold);
        o.addProperty("diamondCount", me.inviteDiamond);
        o.addProperty("receiveGoldCount", me.inviteGoldReceived);
        o.addProperty("receiveDiamondCount", me.inviteDiamondReceived);
        o.addProperty("memberCount", members);
        o.addProperty("indirectMember", 0);
        o.addProperty("receiveState", me.inviteGold > 0 || me.inviteDiamond > 0 ? 0 : 1);
        return o;
    }

    /** 1 not begun (open to subscribe), 2 running, 3 over. */
    static int eventState(Event e) {
        long now = System.currentTimeMillis();
        return now < e.beginTime ? 1 : now < e.endTime ? 2 : 3;
    }

    private static Event event(Call c) {
        Event e = c.state().events.get(c.str("activityId"));
        if (e == null) {
            throw new Failure(140023, null);
        }
        return e;
    }

    private static JsonArray events(Call c, User viewer, Predicate<Event> filter) {
        JsonArray rows = new JsonArray();
        for (Event e : c.state().events.values()) {
            if (filter.test(e)) rows.add(eventBean(c, e, viewer));
        }
        return rows;
    }

    /** ActiveInfoBean as the viewer sees it. */
    static JsonObject eventBean(Call c, Event e, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("activityId", e.activityId);
        o.addProperty("roomId", e.roomId);
        o.addProperty("userId", e.userId);
        o.addProperty("fromUserId", e.userId);
        o.addProperty("activityTitle", e.activityTitle);
        o.addProperty("activityType", 1);
        o.addProperty("activityImage", e.activityImage);
        o.addProperty("createTime", e.createTime);
        o.addProperty("beginTime", e.beginTime);
        o.addProperty("endTime", e.endTime);
        o.addProperty("overTime", Math.max(0, e.beginTime - System.currentTimeMillis()));
        o.addProperty("rank", e.rank);
        o.addProperty("discovery", e.discoveryPage);
        o.addProperty("activityState", eventState(e));
        o.addProperty("activityUserCount", e.subscribers.size());
        o.addProperty("curUserState", viewer != null && e.subscribers.contains(viewer.userId));
        Room r = c.state().rooms.get(e.roomId);
        if (r != null) {
            o.addProperty("roomTitle", r.roomTitle);
            o.addProperty("roomPicUrl", r.roomPicUrl);
            o.addProperty("roomType", r.roomType);
            o.addProperty("roomUserCount", r.members.size());
            o.addProperty("roomState", r.cipher.isEmpty() ? 1 : 2);
            o.addProperty("cipher", r.cipher);
            o.addProperty("surfing", String.valueOf(r.roomId));
        }
        User owner = c.state().users.get(e.userId);
        if (owner != null) {
            o.addProperty("nickName", owner.nickName);
            o.addProperty("headPic", owner.headPicUrl);
            o.addProperty("region", owner.region);
        }
        return o;
    }
}
