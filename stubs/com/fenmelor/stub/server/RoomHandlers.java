// Stands in for the app's backend: the voice-room endpoints of the local stand-in server (create,
// join, leave, info, seats, members, chat, gifts, follow), each pushing the long-connection message
// the room's other users would get.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Failure;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Codes (module_base RoomErrorCode): 140004 no such user, 140005 seat taken, 140007 not on a seat,
 * 140013 no such seat, 140022 room password needed, 140023 no such room, 140047 not in the room
 * (or a wrong room password);
 * 70001 not enough gold (the app's "balance less").
 */
final class RoomHandlers {

    /** Gold worth of a gift (per receiver) from which it is announced app-wide (TopGiftNotice). */
    static final long TOP_GIFT_NOTICE = 999;
    /** Error code: no turnover reward to claim (claimed today, or today's turnover reaches no grade). */
    static final int NO_STREAM_REWARD = 140120;

    private RoomHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("room_create_new", RoomHandlers::createRoom);
        routes.put("room_create", RoomHandlers::createRoom);
        routes.put("join_room", RoomHandlers::join);
        routes.put("out_room", c -> {
            User u = c.user();
            Room r = room(c);
            if (r.members.contains(u.userId)) {
                leave(c, u, r);
            }
            return null;
        });
        routes.put("room_info", c -> c.state().roomInfo(room(c), c.userOrNull()));
        routes.put("mic_users", c -> c.state().micInfos(room(c)));
        // Seated users bound by a soul gem to another seated user (MicSoulCpBean): their seats show the gem.
        routes.put("mic_users_soul_gem", c -> {
            Room r = room(c);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < r.mics.length; i++) {
                User a = c.state().users.get(r.mics[i]);
                if (a == null) {
                    continue;
                }
                for (StubState.SoulGem g : a.soulGems) {
                    int seat = StubState.seatOf(r, g.toUserId);
                    if (seat >= 0) {
                        rows.add(soulGemSeat(a.userId, g.goodsId, i));
                        rows.add(soulGemSeat(g.toUserId, g.goodsId, seat));
                    }
                }
            }
            return rows;
        });
        // Keep-alive while in a room: a user the server lost (e.g. after a restart) is let back in.
        routes.put("room_users", c -> {
            User u = c.user();
            Room r = room(c);
            if (!r.members.contains(u.userId)) {
                enter(c, u, r);
            }
            u.activeTime = System.currentTimeMillis();
            return null;
        });
        routes.put("up_room", RoomHandlers::upMic);
        routes.put("down_room", RoomHandlers::downMic);
        // Seats by application (applyMicModel 2, or a video room's videoApplyMicModel 1): a guest's up_room queues the guest (140053), the
        // owner lists the queue and seats one (agree_up_room_mic); the room hears the queue's size.
        routes.put("room_apply_mic_model", c -> {
            Room r = ownRoom(c);
            r.applyMicModel = (int) c.num("applyMicModel", 0);
            if (r.applyMicModel != 2) {
                r.applies.clear();
            }
            JsonObject info = c.state().sender(c.user(), r.roomId);
            info.addProperty("applyMicModel", r.applyMicModel);
            info.addProperty("isAdmin", false);
            c.socket().pushRoom(r.roomId, "RoomApplyMicModelChange", info, r.userId, 0);
            return c.state().roomInfo(r, c.user());
        });
        routes.put("room_apply_mic_users", c -> {
            Room r = room(c);
            JsonArray rows = new JsonArray();
            for (long id : r.applies) {
                User m = c.state().users.get(id);
                if (m != null) {
                    JsonObject row = c.state().userBrief(m);
                    row.addProperty("roomId", r.roomId);
                    row.addProperty("headPicUrl", m.headPicUrl);
                    row.addProperty("comSurfing", String.valueOf(m.userId));
                    row.add("dressBean", UserHandlers.dressBean(c.state(), m));
                    row.add("levelInfoBean", StubState.levelInfo(m));
                    row.addProperty("applyTime", r.applyTimes.getOrDefault(id, System.currentTimeMillis()));
                    rows.add(row);
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("pageNo", 1), c.num("pageSize", 20)), rows.size());
        });
        routes.put("agree_up_room_mic", c -> {
            Room r = ownRoom(c);
            User m = c.state().users.get(c.num("userId", -1));
            if (m == null || !r.applies.remove(m.userId)) {
                throw new Failure(140047, null);
            }
            int index = -1;
            for (int i = 0; i < r.mics.length && index < 0; i++) {
                if (r.mics[i] == 0 && !r.lockedSeats.contains(i)) {
                    index = i;
                }
            }
            if (index < 0) {
                throw new Failure(140024, null);
            }
            r.mics[index] = m.userId;
            c.socket().pushRoom(r.roomId, "RoomUserUpMic", micMessage(c, m, r, index), m.userId, 0);
            pushApplies(c, r);
            JsonObject seated = c.state().micInfo(r, index);
            seated.addProperty("userId", m.userId);   // UpMicBean
            return seated;
        });
        routes.put("remove_apply_up_mic", c -> {
            Room r = room(c);
            if (r.applies.remove(c.user().userId)) {
                pushApplies(c, r);
            }
            return "";
        });
        // The invitee turns down the owner's invitation to a seat; the inviter hears it.
        routes.put("room_refuse_up_mic", c -> {
            User u = c.user();
            Room r = room(c);
            c.socket().pushRoomTo(r.roomId, c.num("toUserId", -1), "RefuseInviteUpMic", c.state().sender(u, r.roomId), u.userId);
            return "";
        });
        routes.put("room_user_state", RoomHandlers::userCard);
        routes.put("list_room_users", c -> {
            Room r = room(c);
            JsonArray all = new JsonArray();
            for (long id : r.members) {
                User m = c.state().users.get(id);
                if (m != null) {
                    all.add(member(c, r, m));
                }
            }
            return StubServer.page(HomeHandlers.slice(all, c.num("no", 1), c.num("size", 20)), all.size());
        });
        routes.put("room_message", RoomHandlers::chat);
        routes.put("special_face", RoomHandlers::specialFace);
        // The action menu's dice: the server throws 1..6 for a member (kept with the faces as face
        // 0); the others hear "RoomDice", the thrower gets the number.
        routes.put("send_room_dice", c -> {
            User u = c.user();
            Room r = room(c);
            if (!r.members.contains(u.userId)) {
                throw new Failure(140047, null);
            }
            int value = 1 + c.state().random.nextInt(6);
            r.faces.add(new long[]{u.userId, 0, value});
            JsonObject info = c.state().sender(u, r.roomId);
            info.addProperty("number", value);
            pushOthers(c, r, "RoomDice", info);
            return value;
        });
        routes.put("room_mic_bomb", RoomHandlers::micBomb);
        routes.put("room_gift", RoomHandlers::roomGift);
        routes.put("room_lucky_bag", RoomHandlers::luckyBag);
        // The host's turnover (RewardBean): the gold given in the user's rooms today, this month and
        // last month, and the reward of today's turnover still to claim (room_stream_reward).
        routes.put("user_today_reward", c -> {
            User u = c.user();
            ZoneId zone = ZoneId.systemDefault();
            LocalDate today = LocalDate.now(zone);
            long todayStream = 0, monthStream = 0, lastMonthStream = 0, receiveStream = 0;
            for (Room r : c.state().rooms.values()) {
                if (r.userId != u.userId) {
                    continue;
                }
                receiveStream += streamReward(c, r);
                for (long[] g : r.gifts) {
                    LocalDate day = java.time.Instant.ofEpochMilli(g[3]).atZone(zone).toLocalDate();
                    todayStream += day.equals(today) ? g[2] : 0;
                    monthStream += day.withDayOfMonth(1).equals(today.withDayOfMonth(1)) ? g[2] : 0;
                    lastMonthStream += day.withDayOfMonth(1).equals(today.withDayOfMonth(1).minusMonths(1)) ? g[2] : 0;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("receiveStream", String.valueOf(receiveStream));
            o.addProperty("todayStream", String.valueOf(todayStream));
            o.addProperty("monthStream", String.valueOf(monthStream));
            o.addProperty("lastMonthStream", String.valueOf(lastMonthStream));
            return o;
        });
        // The turnover reward's grades (RewardGradBean rows, seed.json's streamRewardGrades).
        routes.put("room_stream_reward_grad", c -> c.state().seed.streamRewardGrades);
        // The owner's claim of today: 1 claimed, 0 to claim, 2 when today's turnover reaches no grade.
        routes.put("room_stream_reward_receive_state", c -> {
            Room own = ownedRoom(c, c.user());
            return own != null && own.rewardDays.contains(LocalDate.now().toString()) ? 1 : own != null && streamReward(c, own) > 0 ? 0 : 2;
        });
        // Claims the reward of today's turnover in the user's room, once a day (ReceiveRewardBean:
        // what is left to claim).
        routes.put("room_stream_reward", c -> {
            User u = c.user();
            Room own = ownedRoom(c, u);
            long reward = own == null ? 0 : streamReward(c, own);
            if (reward <= 0) {
                throw new Failure(NO_STREAM_REWARD, null);
            }
            own.rewardDays.add(LocalDate.now().toString());
            u.gold += reward;
            JsonObject update = new JsonObject();
            update.addProperty("balance", String.valueOf(streamReward(c, own)));
            JsonObject o = new JsonObject();
            o.add("update", update);
            return o;
        });
        routes.put("send_gift", RoomHandlers::privateGift);
        routes.put("follow_room", c -> {
            User u = c.user();
            Room r = room(c);
            if (u.followedRooms.add(r.roomId) && r.members.contains(u.userId)) {
                c.socket().pushRoom(r.roomId, "RoomUserFollow", c.state().sender(u, r.roomId), u.userId, r.userId);
            }
            return null;
        });
        // Owner menu: lock with a cipher (state 2) or unlock (state 1); show or hide the chat area.
        routes.put("room_update_state_v2", c -> {
            Room r = ownRoom(c);
            r.cipher = "1".equals(c.str("state")) ? "" : c.str("cipher");
            return c.state().roomInfo(r, c.user());
        });
        // Creating a game room: the lock the user's own room has (its cipher) and what locking it
        // costs (the noble level's lock price, else the prices table's LOCK_ROOM).
        routes.put("room_lock_price", c -> {
            User u = c.user();
            Room own = ownedRoom(c, u);
            int level = UserHandlers.noble(c.state(), u).get("nobleType").getAsInt();
            JsonObject prices = c.state().seed.staticResources.getAsJsonObject("prices").getAsJsonObject("info");
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.userId);
            o.addProperty("currentPassword", own == null ? "" : own.cipher);
            o.addProperty("price", level > 0 ? c.state().seed.nobleRights.get(level - 1).getAsJsonObject().get("lockRoomPrice").getAsInt()
                    : prices.has("LOCK_ROOM") ? prices.getAsJsonObject("LOCK_ROOM").get("goldPrice").getAsInt() : 0);
            return o;
        });
        routes.put("room_update_chatarea", c -> {
            Room r = ownRoom(c);
            r.chatArea = (int) c.num("chatArea", r.chatArea);
            JsonObject info = c.state().sender(c.user(), r.roomId);
            info.addProperty("chatArea", r.chatArea);
            c.socket().pushRoom(r.roomId, "RoomChatAreaChange", info, r.userId, 0);
            return c.state().roomInfo(r, c.user());
        });
        // The owner's notice; the room's profile as a guest sees it.
        routes.put("room_update_roomNotice", c -> {
            Room r = ownRoom(c);
            r.roomNotice = c.str("roomNotice");
            JsonObject info = attrChange(c, r);
            info.addProperty("roomNotice", r.roomNotice);
            c.socket().pushRoom(r.roomId, "RoomAttrChange", info, r.userId, 0);
            return c.state().roomInfo(r, c.user());
        });
        routes.put("get_room_profile_attr", RoomHandlers::roomProfile);
        // The owner's cover picture ("headerFile"): kept under a new name; answers the RoomInfoBean.
        routes.put("room_update_header_pic", c -> {
            Room r = ownRoom(c);
            if (!c.files.containsKey("headerFile")) {
                throw new Failure(140000, null);
            }
            r.roomPicUrl = "room/cover_" + r.roomId + "_" + System.currentTimeMillis() + ".png";
            return c.state().roomInfo(r, c.user());
        });
        // The owner's admins: list, appoint ("adminId", a member), dismiss; the room hears each.
        routes.put("room_admins", c -> {
            Room r = room(c);
            JsonArray rows = new JsonArray();
            for (long id : r.admins) {
                User m = c.state().users.get(id);
                if (m != null) {
                    rows.add(member(c, r, m));
                }
            }
            return rows;
        });
        routes.put("set_room_admins", c -> {
            Room r = ownRoom(c);
            User m = c.state().users.get(c.num("adminId", -1));
            if (m == null || m.userId == r.userId) {
                throw new Failure(140004, null);
            }
            r.admins.add(m.userId);
            pushAdmin(c, r, m, "RoomAddAdmin");
            return member(c, r, m);
        });
        routes.put("del_room_admins", c -> {
            Room r = ownRoom(c);
            User m = c.state().users.get(c.num("adminId", -1));
            if (m == null || !r.admins.remove(m.userId)) {
                throw new Failure(140004, null);
            }
            pushAdmin(c, r, m, "RoomDelAdmin");
            JsonArray rows = new JsonArray();
            for (long id : r.admins) {
                rows.add(member(c, r, c.state().users.get(id)));
            }
            return rows;
        });
        // The room's black list: the users put out of it (kick_room_v2), a page at a time; the
        // owner lets some back ("blackUserIds", comma-separated).
        routes.put("black_users", c -> {
            Room r = room(c);
            JsonArray rows = new JsonArray();
            for (long id : r.kicked) {
                User m = c.state().users.get(id);
                if (m != null) {
                    rows.add(member(c, r, m));
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("pageNo", 1), c.num("pageSize", 20)), rows.size());
        });
        routes.put("room_remove_black_user", c -> {
            Room r = ownRoom(c);
            for (String id : c.str("blackUserIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    r.kicked.remove(Long.parseLong(id.trim()));
                }
            }
            return "";
        });
        // Room backgrounds (owner menu): buy one of the shop's (backGroundImageModel) with gold,
        // list the ones owned (bought ones newest first, then the free ones), put one up in the
        // caller's own room; the room hears RoomBackgroundChange.
        routes.put("room_buy_background", c -> {
            User u = c.user();
            JsonObject bg = background(c, c.num("resourceId", -1));
            long price = bg.get("price").getAsLong();
            if (price <= 0) {
                throw new Failure(140000, null);
            }
            pay(u, price);
            long days = bg.get("validityDay").getAsLong();
            Long end = u.backgrounds.remove(bg.get("id").getAsLong());
            long from = end == null || end < System.currentTimeMillis() ? System.currentTimeMillis() : end;
            u.backgrounds.put(bg.get("id").getAsLong(), days == 0 || (end != null && end == 0) ? 0 : from + days * 86_400_000L);
            JsonObject o = result(u);
            o.addProperty("currentBalance", u.gold);
            return o;
        });
        routes.put("room_user_background_image", c -> {
            User u = c.user();
            Room own = ownedRoom(c, u);
            JsonArray all = new JsonArray();
            List<Long> ids = new ArrayList<>(u.backgrounds.keySet());
            for (int i = ids.size() - 1; i >= 0; i--) {
                long end = u.backgrounds.get(ids.get(i));
                if (end == 0 || end > System.currentTimeMillis()) {
                    all.add(theme(u, own, background(c, ids.get(i)), ids.get(i), end));
                }
            }
            for (JsonElement e : c.state().seed.staticResources.getAsJsonObject("backGroundImageModel").getAsJsonArray("info")) {
                if (e.getAsJsonObject().get("price").getAsLong() == 0) {
                    all.add(theme(u, own, e.getAsJsonObject(), 0, 0));
                }
            }
            return HomeHandlers.slice(all, c.num("pageNo", 1), c.num("pageSize", 20));
        });
        routes.put("room_background_in_use", c -> {
            User u = c.user();
            Long end = u.backgrounds.get(c.num("id", -1));
            if (end == null || (end != 0 && end < System.currentTimeMillis())) {
                throw new Failure(140000, null);
            }
            return putUp(c, u, background(c, c.num("id", -1)));
        });
        routes.put("room_free_background_in_use", c -> {
            JsonObject bg = background(c, c.num("resourceId", -1));
            if (bg.get("price").getAsLong() != 0) {
                throw new Failure(140000, null);
            }
            return putUp(c, c.user(), bg);
        });
        // Fan club: joining costs memberCost gold; leaving is free.
        routes.put("join_room_member", c -> {
            User u = c.user();
            Room r = room(c);
            if (!r.members.contains(u.userId)) {
                throw new Failure(140047, null);
            }
            if (!r.fans.contains(u.userId)) {
                pay(u, r.memberCost);
                r.balance += r.memberCost;
                r.fans.add(u.userId);
                u.memberRooms.add(r.roomId);
            }
            return "";
        });
        // The fan club's list (RoomMemberBean pages): the owner first (identity 3), then the fans
        // (identity 1) in the order they joined, each with the gold given in the room.
        routes.put("list_member_users", c -> {
            Room r = room(c);
            JsonArray rows = new JsonArray();
            List<Long> ids = new ArrayList<>();
            ids.add(r.userId);
            ids.addAll(r.fans);
            for (long id : ids) {
                User m = c.state().users.get(id);
                if (m == null) {
                    continue;
                }
                JsonObject o = member(c, r, m);
                o.addProperty("identity", id == r.userId ? 3 : 1);
                long given = 0;
                for (long[] g : r.gifts) {
                    if (g[0] == id) {
                        given += g[2];
                    }
                }
                o.addProperty("totalContribution", given);
                o.addProperty("nobleType", UserHandlers.noble(c.state(), m).get("nobleType").getAsInt());
                JsonObject rc = new JsonObject();
                rc.addProperty("richesLevel", StubState.level(m.riches));
                rc.addProperty("charmLevel", StubState.level(m.charm));
                o.add("richesAndCharm", rc);
                for (StubState.Family f : c.state().families.values()) {
                    if (f.members.contains(id)) {
                        o.addProperty("family", f.family);
                        o.addProperty("familyName", f.familyName);
                    }
                }
                rows.add(o);
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("pageNo", 1), c.num("pageSize", 20)), rows.size());
        });
        routes.put("quit_room_member", c -> {
            c.user();
            room(c).fans.remove(c.user().userId);
            c.user().memberRooms.remove(room(c).roomId);
            return "";
        });
        // The owner puts a fan out of the club.
        routes.put("kick_room_member", c -> {
            Room r = ownRoom(c);
            long id = c.num("kickUserId", 0);
            r.fans.remove(id);
            User m = c.state().users.get(id);
            if (m != null) {
                m.memberRooms.remove(r.roomId);
            }
            return "";
        });
        // Owner's room profile (multipart): title, tag and, when sent, a new cover (headerFile).
        routes.put("room_update_base_info", c -> {
            Room r = ownRoom(c);
            if (!c.str("roomTitle").isEmpty()) {
                r.roomTitle = c.str("roomTitle");
            }
            if (c.num("roomTagId", 0) > 0) {
                r.roomTagId = c.num("roomTagId", r.roomTagId);
            }
            if (c.files.containsKey("headerFile")) {
                r.roomPicUrl = "room/cover_" + r.roomId + "_" + System.currentTimeMillis() + ".png";
            }
            c.socket().pushRoom(r.roomId, "RoomAttrChange", attrChange(c, r), r.userId, 0);
            JsonObject o = new JsonObject();
            o.addProperty("roomId", r.roomId);
            o.addProperty("roomTitle", r.roomTitle);
            return o;
        });
        // The room's activity entries of a type for the caller's region; each opens its page.
        routes.put("room_activity_entry", c -> {
            JsonArray list = new JsonArray();
            JsonArray all = c.state().seed.roomActivities;
            if (all != null) {
                for (JsonElement e : all) {
                    JsonObject a = e.getAsJsonObject();
                    if (a.get("type").getAsLong() == c.num("type", 0)
                            && a.getAsJsonArray("regions").contains(new JsonPrimitive(c.num("region", -1)))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("image", a.get("image").getAsString());
                        o.addProperty("uri", c.server.url() + a.get("page").getAsString());
                        list.add(o);
                    }
                }
            }
            return list;
        });
        // A member invites a friend ("toUserId") into the room.
        routes.put("invite_join_room", c -> {
            User u = c.user();
            Room r = room(c);
            if (!r.members.contains(u.userId)) {
                throw new Failure(140047, null);
            }
            User friend = c.state().users.get(c.num("toUserId", -1));
            if (friend == null || !u.friends.contains(friend.userId)) {
                throw new Failure(140004, null);
            }
            r.invited.add(friend.userId);
            return "";
        });
        // Owner's seat menu: lock / unlock seat "index", close / open its microphone; the room
        // hears each (RoomMicLock, RoomMicCancelLock, RoomMicClose, RoomMicCancelClose).
        routes.put("lock_mic", c -> {
            Room r = ownRoom(c);
            int index = seat(c, r);
            r.lockedSeats.add(index);
            pushSeatState(c, r, index, "RoomMicLock");
            return c.state().micInfo(r, index);
        });
        routes.put("un_lock_mic", c -> {
            Room r = ownRoom(c);
            int index = seat(c, r);
            r.lockedSeats.remove(index);
            pushSeatState(c, r, index, "RoomMicCancelLock");
            return "";
        });
        routes.put("room_mic_close", c -> {
            Room r = ownRoom(c);
            int index = seat(c, r);
            r.closedSeats.add(index);
            pushSeatState(c, r, index, "RoomMicClose");
            return c.state().micInfo(r, index);
        });
        routes.put("room_mic_open", c -> {
            Room r = ownRoom(c);
            int index = seat(c, r);
            r.closedSeats.remove(index);
            pushSeatState(c, r, index, "RoomMicCancelClose");
            return "";
        });
        routes.put("room_kick_mic_user", RoomHandlers::kickMic);
        // The owner puts "kickedUserId" out of the room (kickedType 1, or 2 a noble's kick): the room
        // hears RoomUserKick and the kicked user may not come back in (140020).
        routes.put("kick_room_v2", c -> {
            User u = c.user();
            Room r = ownRoom(c);
            User m = c.state().users.get(c.num("kickedUserId", -1));
            if (m == null || !r.members.contains(m.userId)) {
                throw new Failure(140047, null);
            }
            if (m.userId == r.userId) {
                throw new Failure(140030, null);
            }
            JsonObject info = c.state().sender(u, r.roomId);
            info.addProperty("kickedUserId", m.userId);
            info.addProperty("kickedNickName", m.nickName);
            info.addProperty("kickedType", (int) c.num("kickedType", 1));
            c.socket().pushRoom(r.roomId, "RoomUserKick", info, u.userId, m.userId);
            leave(c, m, r);
            r.kicked.add(m.userId);
            return new JsonObject();
        });
        routes.put("room_ban_user", RoomHandlers::banChat);
        routes.put("invite_up_mic", RoomHandlers::inviteMic);
        routes.put("un_follow_room", c -> {
            c.user().followedRooms.remove(room(c).roomId);
            return null;
        });
    }

    private static JsonObject soulGemSeat(long userId, long goodsId, int seat) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("goodsId", goodsId);
        o.addProperty("micNumber", seat + 1);
        return o;
    }

    private static Room room(Call c) {
        Room r = c.state().rooms.get(c.num("roomId", -1));
        if (r == null) {
            throw new Failure(140023, null);
        }
        return r;
    }

    /** A room background of the shop's table (BackGroundItemBean). */
    private static JsonObject background(Call c, long id) {
        JsonObject table = c.state().seed.staticResources == null ? null
                : c.state().seed.staticResources.getAsJsonObject("backGroundImageModel");
        if (table != null) {
            for (JsonElement e : table.getAsJsonArray("info")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Failure(140000, null);
    }

    /**
     * The reward of the room's turnover today: the turnover times the share of the highest grade
     * it reaches (seed.json's streamRewardGrades), 0 once claimed today.
     */
    private static long streamReward(Call c, Room r) {
        LocalDate today = LocalDate.now();
        if (r.rewardDays.contains(today.toString())) {
            return 0;
        }
        long stream = 0;
        for (long[] g : r.gifts) {
            stream += java.time.Instant.ofEpochMilli(g[3]).atZone(ZoneId.systemDefault()).toLocalDate().equals(today) ? g[2] : 0;
        }
        long reward = 0;
        for (JsonElement e : c.state().seed.streamRewardGrades) {
            JsonObject grade = e.getAsJsonObject();
            if (stream >= grade.get("minNum").getAsLong()) {
                reward = new java.math.BigDecimal(grade.get("percent").getAsString()).multiply(java.math.BigDecimal.valueOf(stream)).longValue();
            }
        }
        return reward;
    }

    /** The user's own room, or null. */
    private static Room ownedRoom(Call c, User u) {
        for (Room r : c.state().rooms.values()) {
            if (r.userId == u.userId) {
                return r;
            }
        }
        return null;
    }

    /** MeThemeBean of a background owned (id: the purchase, 0 for a free one); state 2 when in use. */
    private static JsonObject theme(User u, Room own, JsonObject bg, long id, long end) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", u.userId);
        o.addProperty("resourceId", bg.get("id").getAsLong());
        o.add("name", bg.get("name"));
        o.addProperty("resourceUrl", bg.get("backGroundImageUrl").getAsString());
        o.addProperty("staticResource", bg.get("staticResource").getAsString());
        o.addProperty("pagResource", bg.get("pagResource").getAsString());
        o.addProperty("validityDay", bg.get("validityDay").getAsInt());
        o.addProperty("startTime", end == 0 ? 0 : end - bg.get("validityDay").getAsLong() * 86_400_000L);
        o.addProperty("endTime", end);
        boolean inUse = own != null && own.roomBackground.equals(bg.get("backGroundImageUrl").getAsString());
        o.addProperty("state", inUse ? 2 : 1);
        return o;
    }

    /** Puts the background up in the caller's own room and tells the room. */
    private static Object putUp(Call c, User u, JsonObject bg) {
        Room r = ownedRoom(c, u);
        if (r == null) {
            throw new Failure(140023, null);
        }
        r.roomBackground = bg.get("backGroundImageUrl").getAsString();
        r.roomBackgroundPag = bg.get("pagResource").getAsString();
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("resourceUrl", r.roomBackground);
        info.addProperty("pagResource", r.roomBackgroundPag);
        info.addProperty("masterId", r.userId);
        c.socket().pushRoom(r.roomId, "RoomBackgroundChange", info, u.userId, 0);
        return "";
    }

    /** Seat "index" of the room (the app's seat number, from 1), as an index of its seats (from 0). */
    private static int seat(Call c, Room r) {
        int index = (int) c.num("index", 0) - 1;
        if (index < 0 || index >= r.mics.length) {
            throw new Failure(140013, null);
        }
        return index;
    }

    /** Tells the room an admin was appointed or dismissed (RoomAdminMessage). */
    private static void pushAdmin(Call c, Room r, User m, String messageType) {
        JsonObject info = c.state().sender(c.user(), r.roomId);
        info.addProperty("adminId", m.userId);
        info.addProperty("adminNickName", m.nickName);
        c.socket().pushRoom(r.roomId, messageType, info, r.userId, m.userId);
    }

    /** Tells the room how many guests wait for a seat (RoomApplyMicUserChange). */
    private static void pushApplies(Call c, Room r) {
        JsonObject info = c.state().sender(c.user(), r.roomId);
        info.addProperty("userCount", String.valueOf(r.applies.size()));
        c.socket().pushRoom(r.roomId, "RoomApplyMicUserChange", info, c.user().userId, 0);
    }

    /** Tells the room a seat's lock or microphone changed (RoomMicLockMessage / RoomMicCloseMessage). */
    private static void pushSeatState(Call c, Room r, int index, String messageType) {
        JsonObject info = c.state().sender(c.user(), r.roomId);
        info.addProperty("micNumber", index + 1);
        info.addProperty("isAdmin", false);
        User seated = c.state().users.get(r.mics[index]);
        info.addProperty("closeUserId", seated == null ? "0" : String.valueOf(seated.userId));
        info.addProperty("toNickName", seated == null ? "" : seated.nickName);
        if ("RoomMicCancelLock".equals(messageType)) {
            c.socket().pushRoom(r.roomId, messageType, info, c.user().userId, 0);
        } else {
            pushOthers(c, r, messageType, info); // the owner's app makes its own line of these
        }
    }

    /** RoomAttrChange info: the room's title, tag, chat area and lock state as they now are. */
    private static JsonObject attrChange(Call c, Room r) {
        JsonObject info = c.state().sender(c.user(), r.roomId);
        info.addProperty("roomTitle", r.roomTitle);
        info.addProperty("roomTagId", r.roomTagId);
        info.addProperty("chatArea", r.chatArea);
        info.addProperty("roomState", r.cipher.isEmpty() ? 1 : 2);
        return info;
    }

    /** Pushes the room message to the room's members but the caller, whose app shows its own line. */
    private static void pushOthers(Call c, Room r, String messageType, JsonObject info) {
        for (long id : r.members) {
            if (id != c.user().userId) {
                c.socket().pushRoomTo(r.roomId, id, messageType, info, c.user().userId);
            }
        }
    }

    /** The room of "roomId", when the caller owns it. */
    private static Room ownRoom(Call c) {
        User u = c.user();
        Room r = room(c);
        if (r.userId != u.userId) {
            throw new Failure(140002, null);
        }
        return r;
    }

    /** CreateRoomBean {roomInfoBean}: the caller's own room, made on first use. */
    private static Object createRoom(Call c) {
        User u = c.user();
        StubState state = c.state();
        Room r = null;
        for (Room each : state.rooms.values()) {
            if (each.userId == u.userId) {
                r = each;
            }
        }
        if (r == null) {
            r = new Room();
            long id = 2001;
            while (state.rooms.containsKey(id)) {
                id++;
            }
            r.roomId = id;
            r.userId = u.userId;
            r.roomPicUrl = u.headPicUrl;
            r.mics = new long[r.micCount];
            state.rooms.put(id, r);
        }
        if (!c.str("roomTitle").isEmpty() || r.roomTitle == null) {
            r.roomTitle = c.str("roomTitle").isEmpty() ? u.nickName + "'s room" : c.str("roomTitle");
        }
        if (c.params.containsKey("roomTagId")) {
            r.roomTagId = c.num("roomTagId", r.roomTagId);
        }
        if (c.params.containsKey("roomCountryId")) {
            r.roomCountryId = c.num("roomCountryId", r.roomCountryId);
        }
        if (c.params.containsKey("roomType")) {
            r.roomType = (int) c.num("roomType", r.roomType);
        }
        if (c.params.containsKey("cipher")) {
            r.cipher = c.str("cipher");
        }
        JsonObject o = new JsonObject();
        o.add("roomInfoBean", state.roomInfo(r, u));
        return o;
    }

    /**
     * Enters the room (password checked, owner exempt: 140022 asks for it, 140047 refuses a wrong
     * one), leaving any other room first.
     */
    private static Object join(Call c) {
        User u = c.user();
        Room r = room(c);
        if (r.kicked.contains(u.userId)) {
            throw new Failure(140020, null);
        }
        if (!r.cipher.isEmpty() && r.userId != u.userId && !r.members.contains(u.userId)
                && !r.cipher.equals(c.str("cipher"))) {
            throw new Failure(c.str("cipher").isEmpty() ? 140022 : 140047, null);
        }
        Room previous = c.state().rooms.get(u.inRoom);
        if (previous != null && previous != r && previous.members.contains(u.userId)) {
            leave(c, u, previous);
        }
        if (!r.members.contains(u.userId)) {
            enter(c, u, r);
        }
        return "";
    }

    private static void enter(Call c, User u, Room r) {
        for (long id : r.members) {
            User other = c.state().users.get(id);
            if (other != null) {
                u.met.merge(id, 1, Integer::sum);
                other.met.merge(u.userId, 1, Integer::sum);
            }
        }
        r.members.add(u.userId);
        u.inRoom = r.roomId;
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("micNumber", StubState.seatOf(r, u.userId) + 1);
        info.addProperty("userType", StubState.userType(r, u.userId));
        info.addProperty("userCount", r.members.size());
        info.addProperty("car", carInUse(c.state(), u));
        info.addProperty("signature", u.signature);
        c.socket().pushRoom(r.roomId, "RoomUserJoin", info, u.userId, 0);
    }

    /** The goods id of the car the user rides (worn, with time left), or 0. */
    static long carInUse(StubState state, User u) {
        for (long goodsId : u.worn) {
            JsonObject info = UserHandlers.goodsInfo(state, goodsId);
            if (info != null && "car".equals(info.get("goodsType").getAsString())
                    && u.goods.getOrDefault(goodsId, 0L) > System.currentTimeMillis()) {
                return goodsId;
            }
        }
        return 0;
    }

    private static void leave(Call c, User u, Room r) {
        int seat = StubState.seatOf(r, u.userId);
        if (seat >= 0) {
            r.mics[seat] = 0;
            c.socket().pushRoom(r.roomId, "RoomUserQuitMic", micMessage(c, u, r, seat), u.userId, 0);
        }
        boolean live = u.userId == r.userId && r.videoLive == 1;
        c.state().leaveRoom(u, r);
        c.socket().pushRoom(r.roomId, "RoomUserQuit", c.state().sender(u, r.roomId), u.userId, 0);
        if (live) {
            // the host's broadcast ends with her: the watchers see the live over
            c.socket().pushRoom(r.roomId, "CloseRoomVideoLive", c.state().sender(u, r.roomId), u.userId, 0);
        }
    }

    /** RoomUpMicMessage info for a change of seat (index from 0). */
    static JsonObject micMessage(Call c, User u, Room r, int seat) {
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("micNumber", seat + 1);
        info.addProperty("userType", StubState.userType(r, u.userId));
        info.addProperty("signature", u.signature);
        return info;
    }

    /** The owner moves "kickUserId" off the seat; the room hears RoomUserKickedMic. */
    private static Object kickMic(Call c) {
        User u = c.user();
        Room r = room(c);
        if (r.userId != u.userId) {
            throw new Failure(140009, null);
        }
        User m = c.state().users.get(c.num("kickUserId", -1));
        if (m == null) {
            throw new Failure(140004, null);
        }
        if (m.userId == r.userId) {
            throw new Failure(140030, null);
        }
        int seat = StubState.seatOf(r, m.userId);
        if (seat < 0) {
            throw new Failure(140007, null);
        }
        r.mics[seat] = 0;
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("micNumber", seat + 1);
        info.addProperty("isAdmin", false);
        info.addProperty("kickedNickName", m.nickName);
        info.addProperty("kickMicUserId", m.userId);
        c.socket().pushRoom(r.roomId, "RoomUserKickedMic", info, u.userId, m.userId);
        return "";
    }

    /** The owner bars "banUserId" from the room's chat (time 1: barred; 0: let speak again). */
    private static Object banChat(Call c) {
        User u = c.user();
        Room r = room(c);
        if (r.userId != u.userId) {
            throw new Failure(140009, null);
        }
        User m = c.state().users.get(c.num("banUserId", -1));
        if (m == null) {
            throw new Failure(140004, null);
        }
        if (m.userId == r.userId) {
            throw new Failure(140031, null);
        }
        if (c.num("time", 1) == 0) {
            r.chatBanned.remove(m.userId);
        } else {
            r.chatBanned.add(m.userId);
        }
        return "";
    }

    /** Invites member "invitedUserId" to seat "index"; the invitee hears RoomMasterInviteUpMic. */
    private static Object inviteMic(Call c) {
        User u = c.user();
        Room r = room(c);
        User m = c.state().users.get(c.num("invitedUserId", -1));
        if (m == null || !r.members.contains(m.userId)) {
            throw new Failure(140047, null);
        }
        if (StubState.seatOf(r, m.userId) >= 0) {
            throw new Failure(140006, null);
        }
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("micNumber", (int) c.num("index", -1));
        info.addProperty("invitedUserId", m.userId);
        r.micInvites.put(m.userId, (int) c.num("index", -1));
        c.socket().pushRoomTo(r.roomId, m.userId, "RoomMasterInviteUpMic", info, u.userId);
        return "";
    }

    /** Takes seat "index" (from 1; moving from another seat); answers the seat's MicInfo. */
    private static Object upMic(Call c) {
        User u = c.user();
        Room r = room(c);
        if (!r.members.contains(u.userId)) {
            throw new Failure(140047, null);
        }
        int index = seat(c, r);
        if (r.roomType == 15 && r.videoApplyMicSwitch == 1 && r.mics[index] != 0 && r.mics[index] != u.userId) {
            // a guest joining the host on video asks for seat 1 (the host's): he gets the first free one
            for (int i = r.mics.length - 1; i >= 0; i--) {
                index = r.mics[i] == 0 ? i : index;
            }
        }
        if (r.mics[index] != 0 && r.mics[index] != u.userId) {
            throw new Failure(140005, null);
        }
        if (r.lockedSeats.contains(index) && r.userId != u.userId) {
            throw new Failure(140011, null);
        }
        if (r.applyMicModel == 1 && r.userId != u.userId && !r.fans.contains(u.userId) && !c.bool("invite")) {
            throw new Failure(210004, null);
        }
        if ((r.applyMicModel == 2 || r.roomType == 15 && r.videoApplyMicModel == 1) && r.userId != u.userId && !c.bool("invite")
                && StubState.seatOf(r, u.userId) < 0) {
            if (r.applies.add(u.userId)) {
                r.applyTimes.put(u.userId, System.currentTimeMillis());
                pushApplies(c, r);
            }
            throw new Failure(140053, null);
        }
        int old = StubState.seatOf(r, u.userId);
        if (old != index) {
            if (old >= 0) {
                r.mics[old] = 0;
                c.socket().pushRoom(r.roomId, "RoomUserQuitMic", micMessage(c, u, r, old), u.userId, 0);
            }
            r.mics[index] = u.userId;
            // the others hear it; the user's own app seats him from this answer
            JsonObject up = micMessage(c, u, r, index);
            for (long id : r.members) {
                if (id != u.userId) {
                    c.socket().pushRoomTo(r.roomId, id, "RoomUserUpMic", up, u.userId);
                }
            }
        }
        return c.state().micInfo(r, index);
    }

    private static Object downMic(Call c) {
        User u = c.user();
        Room r = room(c);
        int seat = StubState.seatOf(r, u.userId);
        if (seat < 0) {
            throw new Failure(140007, null);
        }
        r.mics[seat] = 0;
        c.socket().pushRoom(r.roomId, "RoomUserQuitMic", micMessage(c, u, r, seat), u.userId, 0);
        return null;
    }

    /** RoomUserCardBean of "userId" in the room. */
    private static Object userCard(Call c) {
        Room r = room(c);
        User m = c.state().users.get(c.num("userId", -1));
        if (m == null) {
            throw new Failure(140004, null);
        }
        JsonObject o = member(c, r, m);
        User viewer = c.userOrNull();
        o.addProperty("master", r.userId == m.userId);
        o.addProperty("isMember", r.fans.contains(m.userId));
        o.addProperty("micState", 0);
        o.addProperty("friendState", String.valueOf(StubState.friendState(viewer, m)));
        // the shown ID, as user_profile answers it (the card writes both)
        StubState.addSurfing(o, m);
        o.addProperty("surfing", Long.parseLong(o.get("comSurfing").getAsString()));
        o.add("medal", UserHandlers.medals(m, true));
        return o;
    }

    /** The room profile's language code of the owner's language (200 English, the app's default). */
    private static final Map<String, Integer> LANGUAGES = Map.of("en", 200, "ar", 300, "tr", 400, "fa", 500);

    /**
     * The room profile (room.module_bean.RoomInfoBean): the room as the viewer sees it, its admins,
     * fan club and whether the viewer is in it, the owner's language and family, and the owner as
     * a UserBean (levels, noble rank, worn medals, what he wears).
     */
    private static Object roomProfile(Call c) {
        Room r = room(c);
        User viewer = c.userOrNull();
        JsonObject o = c.state().roomInfo(r, viewer);
        o.addProperty("adminCount", r.admins.size());
        o.addProperty("memberCount", r.fans.size());
        o.addProperty("joinMember", viewer != null && r.fans.contains(viewer.userId));
        User owner = c.state().users.get(r.userId);
        if (owner == null) {
            return o;
        }
        o.addProperty("language", LANGUAGES.getOrDefault(owner.language, 200));
        o.addProperty("family", 0);
        for (StubState.Family f : c.state().families.values()) {
            if (f.members.contains(owner.userId)) {
                o.addProperty("family", f.family);
                o.addProperty("familyName", f.familyName);
            }
        }
        JsonObject user = o.getAsJsonObject("user");
        user.addProperty("nobleType", UserHandlers.noble(c.state(), owner).get("nobleType").getAsInt());
        JsonObject levels = new JsonObject();
        levels.addProperty("userId", owner.userId);
        levels.addProperty("charm", owner.charm);
        levels.addProperty("charmLevel", StubState.level(owner.charm));
        levels.addProperty("riches", owner.riches);
        levels.addProperty("richesLevel", StubState.level(owner.riches));
        user.add("userRichesCharm", levels);
        JsonObject level = new JsonObject();
        level.addProperty("level", StubState.level(owner.riches));
        level.addProperty("score", owner.riches);
        user.add("userLevelInfoBean", level);
        user.add("medalBeans", UserHandlers.medals(owner, true));
        // what the owner wears, as room.module_bean.DressBean: every id (0: none) and a dynamic
        // head's url (none sold here)
        JsonObject dress = UserHandlers.dressBean(c.state(), owner);
        for (String item : new String[]{"badgeId", "colourNickId", "dynamicHeadId", "headPendantId", "numberPlateId"}) {
            if (!dress.has(item)) {
                dress.addProperty(item, 0);
            }
        }
        dress.addProperty("dynamicHeadUrl", "");
        user.add("dressBean", dress);
        return o;
    }

    /** RoomUsersBean of one member. */
    private static JsonObject member(Call c, Room r, User m) {
        JsonObject o = c.state().userBrief(m);
        int seat = StubState.seatOf(r, m.userId);
        o.addProperty("roomId", r.roomId);
        o.addProperty("signature", m.signature);
        o.addProperty("onMic", seat >= 0);
        o.addProperty("micNumber", seat + 1);
        o.addProperty("userType", StubState.userType(r, m.userId));
        o.addProperty("identity", StubState.userType(r, m.userId));
        o.addProperty("isAdmin", r.admins.contains(m.userId));
        o.addProperty("surfing", m.userId);
        // what the member wears and the member's level
        o.add("dressBean", UserHandlers.dressBean(c.state(), m));
        JsonObject level = new JsonObject();
        level.addProperty("level", StubState.level(m.riches));
        level.addProperty("score", m.riches);
        o.add("levelInfoBean", level);
        return o;
    }

    /**
     * Room chat: the form (content, messageType RoomText/RoomFace/RoomDynamicPicture, toUserId...)
     * or multipart with a picture (RoomPicture). The message goes to the room as sent.
     */
    private static Object chat(Call c) {
        User u = c.user();
        Room r = room(c);
        if (!r.members.contains(u.userId)) {
            throw new Failure(140047, null);
        }
        if (r.chatBanned.contains(u.userId)) {
            throw new Failure(140056, null);
        }
        String type = c.str("messageType");
        JsonObject info = c.state().sender(u, r.roomId);
        String picture = null;
        if (!c.files.isEmpty()) {
            picture = "room/pic_" + r.roomId + "_" + System.currentTimeMillis() + ".png";
            type = type.isEmpty() ? "RoomPicture" : type;
            info.addProperty("message", picture);
            info.addProperty("thumbnail", picture);
        } else {
            type = type.isEmpty() ? "RoomText" : type;
            info.addProperty("message", c.str("content"));
        }
        info.addProperty("messageType", type);
        info.addProperty("toUserId", c.str("toUserId"));
        info.addProperty("isAll", c.bool("allMic"));
        // the sender's app shows its own line on the answer: the others hear it
        for (long id : r.members) {
            if (id != u.userId) {
                c.socket().pushRoomTo(r.roomId, id, type, info, u.userId);
            }
        }
        if (picture != null) {
            JsonObject o = new JsonObject();
            o.addProperty("message", picture);
            o.addProperty("thumbnail", picture);
            return o;
        }
        return "";
    }

    /** How many values each special face (game face) can throw: face 1 is the dice. */
    private static final Map<Integer, Integer> FACE_VALUES = Map.of(1, 6);

    /**
     * A special face (specialFaceType) from a member: the server throws its value (1..n) and the
     * room's other members get it as "UserSendSpecialFace"; the sender gets it as the answer.
     */
    private static Object specialFace(Call c) {
        User u = c.user();
        Room r = room(c);
        if (!r.members.contains(u.userId)) {
            throw new Failure(140047, null);
        }
        int face = (int) c.num("specialFaceType", -1);
        Integer values = FACE_VALUES.get(face);
        if (values == null) {
            throw new Failure(140000, null);
        }
        int value = 1 + c.state().random.nextInt(values);
        r.faces.add(new long[]{u.userId, face, value});
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("gameType", face);
        info.addProperty("gameValue", value);
        info.addProperty("isAll", c.bool("allMic"));
        for (long id : r.members) {
            if (id != u.userId) {
                c.socket().pushRoomTo(r.roomId, id, "UserSendSpecialFace", info, u.userId);
            }
        }
        return info;
    }

    /**
     * The bomb face: the sender pays costBalance gold, the bomb lands on a random taken seat
     * (its user gets the gold as charm) and the room hears "RoomBomb" (micNumber, bombUser).
     */
    private static Object micBomb(Call c) {
        User u = c.user();
        Room r = room(c);
        if (!r.members.contains(u.userId)) {
            throw new Failure(140047, null);
        }
        List<Integer> taken = new ArrayList<>();
        for (int i = 0; i < r.mics.length; i++) {
            if (r.mics[i] != 0) {
                taken.add(i);
            }
        }
        if (taken.isEmpty()) {
            throw new Failure(140000, null);
        }
        long cost = c.num("costBalance", 10);
        pay(u, cost);
        int mic = taken.get(c.state().random.nextInt(taken.size()));
        User m = c.state().users.get(r.mics[mic]);
        receive(m, cost);
        r.bombs.add(new long[]{u.userId, mic, m.userId});
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("micNumber", mic + 1);
        info.addProperty("bombUser", m.nickName);
        c.socket().pushRoom(r.roomId, "RoomBomb", info, u.userId, m.userId);
        return result(u);
    }

    /**
     * Sends goodsNum of gift goodsId to each of toUserIds (comma-separated), or to every seated
     * user (allMic) or every other member (allRoom). Gold moves from the sender (riches) to the
     * receivers (charm and diamonds); each receiver's gift is pushed to the room as "RoomGift".
     */
    private static Object roomGift(Call c) {
        User u = c.user();
        Room r = room(c);
        JsonObject gift = gift(c, c.num("goodsId", -1));
        int number = (int) Math.max(1, c.num("goodsNum", 1));
        Set<Long> to = new LinkedHashSet<>();
        if (c.bool("allRoom")) {
            to.addAll(r.members);
        } else if (c.bool("allMic")) {
            for (long id : r.mics) {
                if (id != 0) {
                    to.add(id);
                }
            }
        }
        List<User> receivers = receivers(c, u, to, java.util.Collections.emptyList());
        long each = gift.get("price").getAsLong() * number;
        long riches = u.riches;
        long[] leaders = leaders(c.state());
        pay(u, each * receivers.size());
        levelUp(c, r, u, riches, false);
        r.balance += each * receivers.size();
        r.heat += each * receivers.size();
        for (User m : receivers) {
            long charm = m.charm;
            receive(m, each);
            received(m, u, gift, number);
            levelUp(c, r, m, charm, true);
            r.gifts.add(new long[]{u.userId, m.userId, each, System.currentTimeMillis()});
            JsonObject info = giftInfo(c, u, r.roomId, gift, number, m);
            info.addProperty("sender", gift.has("send") ? gift.get("send").getAsInt() : 1);
            info.addProperty("allMic", c.bool("allMic"));
            info.addProperty("time", System.currentTimeMillis());
            pushOthers(c, r, "RoomGift", info);
            if (each >= TOP_GIFT_NOTICE) {
                // a gift this big is announced to everyone signed in (frame 600); the apps show
                // the notices of their own region (the sender's)
                JsonObject notice = info.deepCopy();
                notice.addProperty("regionId", String.valueOf(u.region));
                if (gift.has("name")) {
                    notice.add("name", gift.get("name"));
                }
                c.socket().pushAll("TopGiftNotice", notice);
                c.state().notices.add(0, topNotice(c, u, m, r, gift, number));
            }
        }
        topRanks(c, r, leaders);
        JsonObject o = result(u);
        o.addProperty("currentUserCount", r.members.size());
        o.addProperty("currentBalance", u.gold);
        o.addProperty("micNumber", StubState.seatOf(r, u.userId) + 1);
        return o;
    }

    /**
     * A luck bag of the luckyBags table (the app lists those in its gift panel's special page) to
     * each receiver: the sender pays its price for each, the receivers get it as a gift (charm and
     * diamonds); the sender opens each bag she sent and gets a prize drawn from the bag's "prizes"
     * (gifts of the gift table; the prize's price back in gold). The room hears "RoomLuckyBagGift"
     * and the sender's app "RoomOwnOpenLuckyBagGift" (the bag and her prizes, sender = receiver),
     * on which it plays the bag and shows what it held.
     */
    private static Object luckyBag(Call c) {
        User u = c.user();
        Room r = room(c);
        JsonObject bag = null;
        JsonObject bags = c.state().seed.staticResources.getAsJsonObject("luckyBags");
        for (JsonElement e : bags == null ? new JsonArray() : bags.getAsJsonArray("info")) {
            if (e.getAsJsonObject().get("id").getAsLong() == c.num("goodsId", -1)) {
                bag = e.getAsJsonObject();
            }
        }
        if (bag == null) {
            throw new Failure(140000, null);
        }
        JsonArray prizes = bag.getAsJsonArray("prizes");
        int number = (int) Math.max(1, c.num("goodsNum", 1));
        Set<Long> to = new LinkedHashSet<>();
        if (c.bool("allMic")) {
            for (long id : r.mics) {
                if (id != 0) {
                    to.add(id);
                }
            }
        }
        List<User> receivers = receivers(c, u, to, java.util.Collections.emptyList());
        long each = bag.get("price").getAsLong() * number;
        pay(u, each * receivers.size());
        r.balance += each * receivers.size();
        r.heat += each * receivers.size();
        JsonArray roomList = new JsonArray();
        JsonArray ownList = new JsonArray();
        for (User m : receivers) {
            receive(m, each);
            r.gifts.add(new long[]{u.userId, m.userId, each, System.currentTimeMillis()});
            roomList.add(giftInfo(c, u, r.roomId, bag, number, m));
            for (int i = 0; i < number; i++) {
                JsonObject prize = gift(c, prizes.get(new java.util.Random().nextInt(prizes.size())).getAsLong());
                u.gold += prize.get("price").getAsLong();
                ownList.add(giftInfo(c, u, r.roomId, prize, 1, u));
            }
        }
        JsonObject info = new JsonObject();
        info.add("name", bag.get("name"));
        info.add("resource", bag.get("resource"));
        info.add("image", bag.get("image"));
        info.add("goodId", bag.get("id"));
        info.add("messageList", roomList);
        pushOthers(c, r, "RoomLuckyBagGift", info);
        JsonObject own = info.deepCopy();
        own.add("messageList", ownList);
        c.socket().pushRoomTo(r.roomId, u.userId, "RoomOwnOpenLuckyBagGift", own, u.userId);
        JsonObject o = result(u);
        o.addProperty("currentUserCount", r.members.size());
        o.addProperty("currentBalance", u.gold);
        return o;
    }

    /**
     * The receivers of a gift: the users in to and in toUserIds (comma-separated), else those in
     * ifNone, the sender left out; none, or one the server lacks, fails (140004).
     */
    static List<User> receivers(Call c, User u, Set<Long> to, java.util.Collection<Long> ifNone) {
        for (String id : c.str("toUserIds").split(",")) {
            if (!id.trim().isEmpty()) {
                try {
                    to.add(Long.parseLong(id.trim()));
                } catch (NumberFormatException e) {
                    throw new Failure(140004, null);
                }
            }
        }
        if (to.isEmpty()) {
            to.addAll(ifNone);
        }
        to.remove(u.userId);
        List<User> receivers = new ArrayList<>();
        for (long id : to) {
            User m = c.state().users.get(id);
            if (m == null) {
                throw new Failure(140004, null);
            }
            receivers.add(m);
        }
        if (receivers.isEmpty()) {
            throw new Failure(140004, null);
        }
        return receivers;
    }

    /** A gift's message as the room and the game room push it: sender (in the place), gift, receiver. */
    static JsonObject giftInfo(Call c, User u, long placeId, JsonObject gift, int number, User m) {
        JsonObject info = c.state().sender(u, placeId);
        info.addProperty("goodId", gift.get("id").getAsLong());
        info.addProperty("image", gift.get("image").getAsString());
        info.addProperty("number", number);
        info.addProperty("giftPrice", gift.get("price").getAsLong());
        info.addProperty("giftType", gift.get("type").getAsInt());
        info.addProperty("toUserId", m.userId);
        info.addProperty("toNickName", m.nickName);
        info.addProperty("toHeadPic", m.headPicUrl);
        info.addProperty("toSex", m.sex);
        return info;
    }

    /**
     * The room's rank (rank_list with a roomId): its senders (rankType 1) or receivers (2) by the
     * gold of their gifts in the room today (periodType 0), this week (1) or all time (9).
     */
    static Object roomRank(Call c) {
        User me = c.user();
        Room r = room(c);
        boolean receivers = c.num("rankType", 1) == 2;
        long period = c.num("periodType", 0);
        LocalDate today = LocalDate.now();
        LocalDate from = period == 0 ? today : period == 1 ? today.with(DayOfWeek.MONDAY) : null;
        long since = from == null ? 0 : from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Long, Long> scores = new LinkedHashMap<>();
        for (long[] g : r.gifts) {
            if (g[3] >= since) {
                scores.merge(receivers ? g[1] : g[0], g[2], Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>(scores.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray ranks = new JsonArray();
        JsonObject self = SocialHandlers.rankRow(me, scores.getOrDefault(me.userId, 0L), 0);
        for (Map.Entry<Long, Long> e : ranked) {
            User u = c.state().users.get(e.getKey());
            if (u != null) {
                JsonObject row = SocialHandlers.rankRow(u, e.getValue(), ranks.size() + 1);
                ranks.add(row);
                if (u.userId == me.userId) {
                    self = row;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("rankType", receivers ? 2 : 1);
        o.add("ranks", ranks);
        o.add("self", self);
        return o;
    }

    /** NoticeHistoryBean of a big gift (type 1), as the notices page lists it. */
    private static JsonObject topNotice(Call c, User u, User m, Room r, JsonObject gift, int number) {
        JsonObject o = new JsonObject();
        o.addProperty("noticeId", 4101 + c.state().notices.size());
        o.addProperty("type", 1);
        o.addProperty("eventType", 1);
        o.addProperty("fromUserId", u.userId);
        o.addProperty("fromUserNikeName", u.nickName);
        o.addProperty("fromUserHeadImg", u.headPicUrl);
        o.addProperty("toUserId", m.userId);
        o.addProperty("toUserNikeName", m.nickName);
        o.addProperty("toUserHeadImg", m.headPicUrl);
        o.addProperty("roomId", r.roomId);
        o.addProperty("createTime", System.currentTimeMillis());
        JsonObject notice = new JsonObject();
        notice.addProperty("goodsId", gift.get("id").getAsLong());
        notice.addProperty("goodsType", "gift");
        notice.addProperty("number", number);
        notice.addProperty("price", gift.get("price").getAsLong());
        notice.addProperty("image", gift.get("image").getAsString());
        if (gift.has("name")) {
            notice.add("name", gift.get("name"));
        }
        o.add("notice", notice);
        return o;
    }

    /** A gift in private chat (friend_user_id, gift_id, gift_num): the same coin move. */
    private static Object privateGift(Call c) {
        User u = c.user();
        User m = c.state().users.get(c.num("friend_user_id", -1));
        if (m == null || m == u) {
            throw new Failure(140004, null);
        }
        JsonObject gift = gift(c, c.num("gift_id", -1));
        long cost = gift.get("price").getAsLong() * Math.max(1, c.num("gift_num", 1));
        pay(u, cost);
        receive(m, cost);
        received(m, u, gift, Math.max(1, c.num("gift_num", 1)));
        // The gift is a private message too (its worth brings the two closer).
        JsonObject info = new JsonObject();
        info.addProperty("goodId", gift.get("id").getAsLong());
        info.addProperty("image", gift.get("image").getAsString());
        info.addProperty("number", Math.max(1, c.num("gift_num", 1)));
        JsonObject o = SocialHandlers.privateMessage(c, u, m, "PrivateGift", "", cost, info);
        o.addProperty("balance", u.gold);
        o.addProperty("current", u.gold);
        o.addProperty("friendUserId", m.userId);
        return o;
    }

    private static JsonObject gift(Call c, long id) {
        JsonObject gift = c.state().gift(id);
        if (gift == null) {
            throw new Failure(140000, null);
        }
        return gift;
    }

    /**
     * A user's riches (or charm) crossed a level (StubState.level) from the points it had before:
     * the room hears LevelUpRoomMessage (levelType 1 riches, 2 charm), the user the system
     * account's (-8) LevelPrizeMessage on the IM (levelType 2 riches, 3 charm) with the level's
     * award, which the server credits.
     */
    private static void levelUp(Call c, Room r, User u, long before, boolean charm) {
        int level = StubState.level(charm ? u.charm : u.riches);
        if (level <= StubState.level(before)) {
            return;
        }
        JsonObject notice = c.state().sender(u, r.roomId);
        notice.addProperty("levelNum", level);
        notice.addProperty("levelType", charm ? 2 : 1);
        c.socket().pushRoom(r.roomId, "LevelUpRoomMessage", notice, u.userId, u.userId);
        JsonObject info = new JsonObject();
        info.addProperty("levelType", charm ? 3 : 2);
        info.addProperty("level", level);
        // the level's award: as many of the gift table's first gift as the level's number, put in
        // the user's backpack (award type 2, a backpack gift)
        JsonObject gift = c.state().seed.staticResources.getAsJsonObject("gift").getAsJsonArray("info").get(0).getAsJsonObject();
        u.bag.merge(gift.get("id").getAsLong(), level, Integer::sum);
        JsonObject award = new JsonObject();
        award.addProperty("type", 2);
        award.addProperty("specialType", 0);
        award.addProperty("special", gift.get("id").getAsLong());
        award.addProperty("number", level);
        award.addProperty("image", gift.get("image").getAsString());
        JsonArray awards = new JsonArray();
        awards.add(award);
        info.add("awards", awards);
        JsonObject prize = new JsonObject();
        prize.addProperty("type", "LevelPrizeMessage");
        prize.addProperty("fromUserId", -8);
        prize.addProperty("toUserId", u.userId);
        prize.addProperty("time", System.currentTimeMillis());
        prize.add("info", info);
        // the IM stand-in holds the signed-in user's messages: the server's push reaches that user
        if (String.valueOf(u.userId).equals(V2TIMManager.getInstance().getLoginUser())) {
            V2TIMMessage m = V2TIMManager.getMessageManager().createCustomMessage(prize.toString().getBytes(StandardCharsets.UTF_8));
            m.setCloudCustomData("{\"objectName\":\"RoamblueNoticeMessage\",\"messageChannel\":\"\",\"extra\":\"\"}");
            V2TIMManager.getMessageManager().deliverIncomingC2CMessage("-8", m);
        }
    }

    static void pay(User u, long cost) {
        if (u.gold < cost) {
            throw new Failure(70001, null);
        }
        u.gold -= cost;
        u.riches += cost;
    }

    static void receive(User m, long value) {
        m.charm += value;
        m.diamond += value;
    }

    /**
     * The leaders of the riches and charm boards (user ids, as rank_list ranks them) and of the
     * rooms board (room id, as SocialHandlers.roomBoard ranks them), 0 where a board is empty.
     */
    static long[] leaders(StubState state) {
        long[] leaders = new long[3];
        long riches = 0;
        long charm = 0;
        long balance = 0;
        for (User m : state.users.values()) {
            if (m.completed && m.riches > riches) {
                riches = m.riches;
                leaders[0] = m.userId;
            }
            if (m.completed && m.charm > charm) {
                charm = m.charm;
                leaders[1] = m.userId;
            }
        }
        for (Room each : state.rooms.values()) {
            if (each.balance > balance) {
                balance = each.balance;
                leaders[2] = each.roomId;
            }
        }
        return leaders;
    }

    /**
     * A board whose leader a gift in the room changed: the room hears TopRankInfo (rankType 1
     * riches, 2 charm, 16 rooms; rank 1) of its new leader (for the rooms board, the room's owner).
     */
    private static void topRanks(Call c, Room r, long[] before) {
        long[] after = leaders(c.state());
        int[] rankTypes = {1, 2, 16};
        for (int i = 0; i < rankTypes.length; i++) {
            if (after[i] != before[i] && after[i] != 0) {
                User leader = c.state().users.get(i == 2 ? c.state().rooms.get(after[i]).userId : after[i]);
                if (leader == null) {
                    continue;
                }
                JsonObject info = c.state().sender(leader, r.roomId);
                info.addProperty("rankType", rankTypes[i]);
                info.addProperty("rank", 1);
                c.socket().pushRoom(r.roomId, "TopRankInfo", info, leader.userId, 0);
            }
        }
    }

    /** The receiver's gift wall counts the gift (number of it) and names its sender. */
    static void received(User m, User from, JsonObject gift, long number) {
        long[] got = m.giftWall.computeIfAbsent(gift.get("id").getAsLong(), id -> new long[2]);
        got[0] += number;
        got[1] = from.userId;
    }

    /** SendGiftResultBean: the sender's gold left and level. */
    private static JsonObject result(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("balance", u.gold);
        o.addProperty("level", StubState.level(u.riches));
        return o;
    }
}
