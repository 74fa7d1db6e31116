// Stands in for the app's backend: the room's plays of the local stand-in server (lucky draw,
// room games, PK, live video, music...), computed from the seeded state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Failure;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Codes: 70001 not enough gold, 140023 no such room, 140000 no such turntable. */
final class RoomPlayHandlers {

    private RoomPlayHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // ---- lucky draw (turntable): RoomLuckyPoolBean, RoomLuckyResultBean, LuckyResultBean
        // ---- voice-room PK: the durations offered (PkTimeBean, seconds) and the start
        routes.put("list_pk_time", c -> {
            JsonArray out = new JsonArray();
            for (int minutes : new int[]{5, 10, 15, 30}) {
                JsonObject o = new JsonObject();
                o.addProperty("time", minutes * 60);
                out.add(o);
            }
            return out;
        });
        routes.put("start_player_kill", RoomPlayHandlers::startPk);

        // ---- mic fire power: show / hide (hiding clears), clear; answers the RoomInfoBean
        routes.put("room_update_mic_hot_show_hide", c -> {
            User u = c.user();
            Room r = ownRoom(c, u);
            r.micHotShow = c.bool("show");
            if (!r.micHotShow) {
                r.micHot = new long[r.mics.length];
            }
            return c.state().roomInfo(r, u);
        });
        routes.put("set_room_mic_hot_value", c -> {
            User u = c.user();
            Room r = ownRoom(c, u);
            r.micHot = new long[r.mics.length];
            return c.state().roomInfo(r, u);
        });

        // ---- rocket box: a gift whose table entry carries "rocketBox" drops a box of gold
        // shares into the room; members rob one share each once it opens.
        Handler gift = routes.get("room_gift");
        if (gift != null) {
            routes.put("room_gift", c -> {
                long before = room(c).balance;
                long[] charm = seatCharm(c.state(), room(c));
                Object answer = gift.handle(c);
                videoPkScore(c, room(c), room(c).balance - before);
                seatGifts(c, room(c), charm);
                JsonObject g = c.state().gift(c.num("goodsId", -1));
                if (g != null && g.has("rocketBox")) {
                    dropRocketBox(c, c.user(), room(c), g.getAsJsonObject("rocketBox"));
                }
                return answer;
            });
        }
        routes.put("room_gift_box", c -> {
            User u = c.user();
            Room r = room(c);
            JsonArray out = new JsonArray();
            for (JsonObject box : c.state().rocketBoxes.values()) {
                if (box.get("roomId").getAsLong() == r.roomId && box.get("endTime").getAsLong() > System.currentTimeMillis()) {
                    out.add(boxBean(box, u));
                }
            }
            return out;
        });
        routes.put("rob_gift_box", RoomPlayHandlers::robBox);
        routes.put("list_rob_gift_box", c -> {
            JsonObject box = c.state().rocketBoxes.get((int) c.num("boxId", -1));
            return box == null ? new JsonArray() : box.getAsJsonArray("robbers");
        });

        // ---- dating plane: a paid plane from the room flies to everybody
        routes.put("send_abroad_paper_plane", RoomPlayHandlers::sendPlane);
        routes.put("room_paper_plane", c -> {
            JsonArray out = new JsonArray();
            List<JsonObject> planes = c.state().planes;
            for (int i = planes.size() - 1; i >= 0 && out.size() < 20; i--) {
                out.add(planes.get(i));
            }
            return out;
        });
        routes.put("get_colling_time", c -> planeWait(c, c.user()));

        // ---- super winner: a room game whose players each pay its cost
        routes.put("init_new_super_winner", RoomPlayHandlers::initWinner);
        routes.put("join_new_super_winner", RoomPlayHandlers::joinWinner);
        routes.put("start_new_super_winner", RoomPlayHandlers::startWinner);
        routes.put("query_new_super_winner", c -> {
            JsonObject open = null;
            for (JsonObject g : c.state().winnerGames.values()) {
                if (g.get("roomId").getAsLong() == c.num("roomId", -1) && g.get("state").getAsInt() <= 1) {
                    open = g;
                }
            }
            return open == null ? null : winnerResult(c.state(), open);
        });
        routes.put("dismiss_super_winner", RoomPlayHandlers::dismissWinner);

        // ---- finger guessing: a stake of a gift on rock (1), paper (2) or scissors (3)
        routes.put("guess_gift_list", c -> {
            JsonObject o = new JsonObject();
            JsonArray gifts = new JsonArray();
            for (JsonElement e : c.state().seed.staticResources.getAsJsonObject("gift").getAsJsonArray("info")) {
                JsonObject g = new JsonObject();
                g.addProperty("goodsId", e.getAsJsonObject().get("id").getAsInt());
                g.addProperty("goodsNum", 1);
                gifts.add(g);
            }
            o.add("gifts", gifts);
            return o;
        });
        // the room's games, played ones too (state 2): the app keeps its game on show while it is listed
        routes.put("guess_list_game", c -> {
            long roomId = c.num("roomId", -1);
            JsonArray out = new JsonArray();
            for (JsonObject g : c.state().guessGames.values()) {
                if (g.get("roomId").getAsLong() == roomId) {
                    JsonObject o = g.deepCopy();
                    if (g.get("state").getAsInt() == 1) {
                        o.remove("guessType"); // the creator's hand stays hidden until the game is played
                    }
                    out.add(o);
                }
            }
            return out;
        });
        routes.put("guess_create_game", RoomPlayHandlers::createGuess);
        routes.put("guess_join_game", RoomPlayHandlers::joinGuess);

        // ---- video co-hosting: the host lets guests ask to join on video
        routes.put("room_video_apply_mic_switch", c -> {
            User u = c.user();
            Room r = ownRoom(c, u);
            r.videoApplyMicSwitch = (int) c.num("state", 0);
            if (r.videoApplyMicSwitch == 0) {
                // co-hosting ends: the guests leave their seats (each one's app turns him back into a viewer)
                for (int i = 0; i < r.mics.length; i++) {
                    User m = c.state().users.get(r.mics[i]);
                    if (m != null && m.userId != r.userId) {
                        r.mics[i] = 0;
                        c.socket().pushRoom(r.roomId, "RoomUserQuitMic", RoomHandlers.micMessage(c, m, r, i), m.userId, 0);
                    }
                }
            }
            // the room's apps (the host's too) take the switch and reload the room's seats
            JsonObject info = c.state().sender(u, r.roomId);
            info.addProperty("videoApplyMicSwitch", r.videoApplyMicSwitch);
            c.socket().pushRoom(r.roomId, "RoomVideoApplyMicModelSwitch", info, u.userId, 0);
            return c.state().roomInfo(r, u);
        });
        // the host's co-hosting settings: guests' applications reviewed (1) or not, members' alike
        routes.put("query_video_apply_mic_config", c -> {
            Room r = ownRoom(c, c.user());
            JsonObject o = new JsonObject();
            o.addProperty("videoApplyMicModel", r.videoApplyMicModel);
            o.addProperty("videoMemberApplyMicModel", r.videoMemberApplyMicModel);
            return o;
        });
        routes.put("room_video_apply_mic_model", c -> {
            User u = c.user();
            Room r = ownRoom(c, u);
            r.videoApplyMicModel = (int) c.num("state", 0);
            JsonObject info = c.state().sender(u, r.roomId);
            info.addProperty("videoApplyMicModel", r.videoApplyMicModel);
            c.socket().pushRoom(r.roomId, "RoomVideoApplyMicModelChange", info, u.userId, 0);
            return c.state().roomInfo(r, u);
        });
        routes.put("video_member_apply_mic_model", c -> {
            User u = c.user();
            Room r = ownRoom(c, u);
            r.videoMemberApplyMicModel = (int) c.num("state", 0);
            return c.state().roomInfo(r, u);
        });

        // ---- video live and the owner's other room modes
        routes.put("begin_room_video_live", RoomPlayHandlers::beginVideoLive);
        routes.put("master_change_room_type", RoomPlayHandlers::changeRoomType);

        // ---- video-live PK between hosts: an invite to another broadcasting host, the
        // answer, the other side's info during the match and the close
        routes.put("user_send_pk_invite", RoomPlayHandlers::sendVideoPkInvite);
        routes.put("agree_user_pk_invite", c -> answerVideoPkInvite(c, true));
        routes.put("refund_user_pk_invite", c -> answerVideoPkInvite(c, false));
        routes.put("user_send_random_pk_invite", RoomPlayHandlers::sendRandomVideoPkInvite);
        routes.put("cancel_user_video_pk_invite", RoomPlayHandlers::cancelVideoPkInvite);
        // The caller's own invite still unanswered (QueryUserPkInviteInfoBean), or no data when none.
        routes.put("query_user_pk_invite", c -> {
            User u = c.user();
            for (Room r : c.state().rooms.values()) {
                StubState.VideoPk pk = r.videoPk;
                if (r.userId == u.userId && pk != null && pk.state == 0 && pk.sender == u.userId) {
                    JsonObject o = new JsonObject();
                    o.addProperty("roomId", pk.sendRoomId);
                    o.addProperty("userId", pk.receiver);
                    o.addProperty("inviteType", 1);
                    return o;
                }
            }
            return null;
        });
        routes.put("pk_video_room_info", RoomPlayHandlers::pkVideoRoomInfo);
        routes.put("close_video_pk", RoomPlayHandlers::closeVideoPk);

        routes.put("turntable_info", c -> pool(c, turntable(c, c.num("type", 0)), c.user()));
        routes.put("turntable_start_newest", c -> {
            User u = c.user();
            JsonObject table = turntableById(c, c.num("turntableId", -1));
            int num = (int) Math.max(1, c.num("num", 1));
            long cost = table.get("price").getAsLong() * num;
            if (u.gold < cost) {
                throw new Failure(70001, null);
            }
            u.gold -= cost;
            u.riches += cost;
            JsonObject o = new JsonObject();
            o.add("resultBeans", draw(c, u, table, num, cost));
            o.addProperty("current", u.gold);
            return o;
        });
        routes.put("turntable_start_free_newest", c -> {
            User u = c.user();
            JsonObject table = turntableById(c, c.num("turntableId", -1));
            long id = table.get("id").getAsLong();
            if (freeLeft(u, table) <= 0) {
                throw new Failure(70001, null);
            }
            u.freeDrawsUsed.merge(id, 1, Integer::sum);
            return draw(c, u, table, 1, 0);
        });
        // the golden house (from the lucky draw): gifts made of symbols; making "num" of gift "id"
        // takes its symbols that many times and puts the gifts in the backpack
        routes.put("gift_synthesis_list", c -> c.state().seed.synthesisGifts == null ? new JsonArray() : c.state().seed.synthesisGifts);
        routes.put("gift_synthesis_start", c -> {
            User u = c.user();
            int num = (int) c.num("num", 0);
            JsonObject made = null;
            for (JsonElement e : c.state().seed.synthesisGifts == null ? new JsonArray() : c.state().seed.synthesisGifts) {
                if (e.getAsJsonObject().get("id").getAsLong() == c.num("id", -1)) {
                    made = e.getAsJsonObject();
                }
            }
            if (made == null || num < 1) {
                throw new Failure(140000, null);
            }
            JsonArray needs = made.getAsJsonArray("attrBeans");
            for (JsonElement e : needs) {
                JsonObject a = e.getAsJsonObject();
                if (u.symbols.getOrDefault(a.get("symbolId").getAsInt(), 0) < a.get("num").getAsInt() * num) {
                    throw new Failure(140000, null);
                }
            }
            for (JsonElement e : needs) {
                JsonObject a = e.getAsJsonObject();
                u.symbols.merge(a.get("symbolId").getAsInt(), -a.get("num").getAsInt() * num, Integer::sum);
            }
            u.bag.merge(made.get("goodsId").getAsLong(), num, Integer::sum);
            return "";
        });
        // the fruit machine runs on the same turntables (types 7 and 8) and beans
        routes.put("common_turntable_info", routes.get("turntable_info"));
        routes.put("common_turntable_begin", routes.get("turntable_start_newest"));
        routes.put("find_turntable_notice", c -> !c.user().luckyNoticeOff);
        routes.put("update_turntable_notice", c -> {
            User u = c.user();
            u.luckyNoticeOff = c.num("status", 0) == 1;
            return (int) c.num("status", 0);
        });
        // The latest wins of everybody on the turntable of "type" (LuckyNewHistoryBean).
        routes.put("turntable_latest", c -> {
            long id = turntable(c, c.num("type", 0)).get("id").getAsLong();
            JsonArray out = new JsonArray();
            List<JsonObject> draws = c.state().luckyDraws;
            for (int i = draws.size() - 1; i >= 0 && out.size() < 20; i--) {
                JsonObject d = draws.get(i);
                if (d.get("turntableId").getAsLong() == id) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", d.get("userId").getAsLong());
                    o.addProperty("userName", d.get("userName").getAsString());
                    o.add("goodsName", d.get("goodsName"));
                    o.addProperty("num", d.get("goodsNum").getAsInt());
                    out.add(o);
                }
            }
            return out;
        });
        // The caller's own wins on the turntable of "type", newest first (LuckyHistoryBean page).
        routes.put("turntable_history", c -> {
            User u = c.user();
            long id = turntable(c, c.num("type", 0)).get("id").getAsLong();
            JsonArray mine = new JsonArray();
            List<JsonObject> draws = c.state().luckyDraws;
            for (int i = draws.size() - 1; i >= 0; i--) {
                JsonObject d = draws.get(i);
                if (d.get("userId").getAsLong() == u.userId && d.get("turntableId").getAsLong() == id) {
                    mine.add(d);
                }
            }
            return StubServer.page(HomeHandlers.slice(mine, c.num("pageIndex", 1), c.num("pageSize", 20)), mine.size());
        });
        routes.put("common_turntable_history", routes.get("turntable_history"));
        // Rooms ranked by the coins spent on lucky draws in them (RoomLuckyRankBean).
        routes.put("rank_room_list", c -> {
            Map<Long, Long> score = new LinkedHashMap<>();
            for (JsonObject d : c.state().luckyDraws) {
                score.merge(d.get("roomId").getAsLong(), d.get("cost").getAsLong(), Long::sum);
            }
            List<Map.Entry<Long, Long>> ranked = new ArrayList<>(score.entrySet());
            ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            JsonArray out = new JsonArray();
            for (Map.Entry<Long, Long> e : ranked) {
                Room r = c.state().rooms.get(e.getKey());
                if (r == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("roomId", r.roomId);
                o.addProperty("rank", out.size() + 1);
                o.addProperty("roomImage", r.roomPicUrl);
                o.addProperty("roomName", r.roomTitle);
                o.addProperty("score", e.getValue());
                o.addProperty("online", !r.members.isEmpty());
                out.add(o);
            }
            return out;
        });
    }

    /**
     * The owner starts broadcasting: the room becomes a video room (type 15) with the title and
     * tag given, live; the room hears of the new type. Answers the RoomInfoBean.
     */
    private static Object beginVideoLive(Call c) {
        User u = c.user();
        Room r = room(c);
        if (r.userId != u.userId) {
            throw new Failure(140047, null);
        }
        if (!c.str("roomTitle").isEmpty()) {
            r.roomTitle = c.str("roomTitle");
        }
        if (c.params.containsKey("roomTagId")) {
            r.roomTagId = c.num("roomTagId", r.roomTagId);
        }
        boolean changed = r.roomType != 15;
        r.roomType = 15;
        r.videoLive = 1;
        if (changed) {
            JsonObject info = c.state().sender(u, r.roomId);
            info.addProperty("roomType", r.roomType);
            c.socket().pushRoom(r.roomId, "MasterChangeRoomType", info, u.userId, 0);
        }
        return c.state().roomInfo(r, u);
    }

    /**
     * The owner switches the room to another seeded room type (roomTypeModelsV3; 140000 for one not
     * there or video, which goes live through begin_room_video_live): the room gets the type's seats,
     * keeping whoever sits within them. The room hears "MasterChangeRoomType"; answers the RoomInfoBean.
     */
    private static Object changeRoomType(Call c) {
        User u = c.user();
        Room r = ownRoom(c, u);
        int type = (int) c.num("roomType", -1);
        JsonObject chosen = null;
        for (JsonElement e : c.state().seed.staticResources.getAsJsonObject("roomTypeModelsV3").getAsJsonArray("info")) {
            if (e.getAsJsonObject().get("roomType").getAsInt() == type && e.getAsJsonObject().has("micCount")) {
                chosen = e.getAsJsonObject();
            }
        }
        if (chosen == null) {
            throw new Failure(140000, null);
        }
        r.roomType = type;
        r.videoLive = 0;
        r.micCount = chosen.get("micCount").getAsInt();
        r.mics = java.util.Arrays.copyOf(r.mics, r.micCount);
        if (r.micHot != null) {
            r.micHot = java.util.Arrays.copyOf(r.micHot, r.micCount);
        }
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("roomType", r.roomType);
        c.socket().pushRoom(r.roomId, "MasterChangeRoomType", info, u.userId, 0);
        return c.state().roomInfo(r, u);
    }

    /**
     * The owner starts a PK of pkType (1 gift, 2 popularity) lasting "time" seconds; a PK already
     * running answers 370001. The room hears "StartPlayerKill", and "PlayerKillResult" with the
     * scores when the time is up.
     */
    private static Object startPk(Call c) {
        User u = c.user();
        Room r = room(c);
        if (r.userId != u.userId) {
            throw new Failure(140047, null);
        }
        if (r.pkEnd > System.currentTimeMillis()) {
            throw new Failure(370001, null);
        }
        long seconds = c.num("time", 0);
        if (seconds <= 0) {
            throw new Failure(140000, null);
        }
        r.pkType = (int) c.num("pkType", 2);
        r.pkEnd = System.currentTimeMillis() + seconds * 1000;
        r.redScore = 0;
        r.blueScore = 0;
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("pkType", r.pkType);
        c.socket().pushRoom(r.roomId, "StartPlayerKill", info, u.userId, 0);
        StubState state = c.state();
        StubSocket socket = c.socket();
        long end = r.pkEnd;
        java.util.concurrent.CompletableFuture.delayedExecutor(seconds, java.util.concurrent.TimeUnit.SECONDS).execute(() -> {
            synchronized (state) {
                if (r.pkEnd == end) {
                    JsonObject result = state.sender(u, r.roomId);
                    result.addProperty("redScore", r.redScore);
                    result.addProperty("blueScore", r.blueScore);
                    socket.pushRoom(r.roomId, "PlayerKillResult", result, u.userId, 0);
                }
            }
        });
        return "";
    }

    /** The charm of the user on each seat of the room (0 for an empty one). */
    private static long[] seatCharm(StubState state, Room r) {
        long[] charm = new long[r.mics.length];
        for (int i = 0; i < r.mics.length; i++) {
            User m = state.users.get(r.mics[i]);
            charm[i] = m == null ? 0 : m.charm;
        }
        return charm;
    }

    /**
     * What each seat's user got of a gift (charm now less before) counts for the seat: during a
     * voice PK for its side as the app's PK grid shows it (mics 2-8 red on the left, 9-15 blue on the
     * right, the host's seat on top for neither; the room hears
     * "PlayerKillScore"), while the fire power shows as the seat's heat ("RoomMicHotChange").
     */
    private static void seatGifts(Call c, Room r, long[] before) {
        boolean pk = r.pkEnd > System.currentTimeMillis();
        boolean scored = false;
        for (int i = 0; i < before.length && i < r.mics.length; i++) {
            User m = c.state().users.get(r.mics[i]);
            long got = m == null ? 0 : m.charm - before[i];
            if (got <= 0) {
                continue;
            }
            if (pk) {
                if (i > 0 && i < 8) {
                    r.redScore += (int) got;
                } else if (i >= 8) {
                    r.blueScore += (int) got;
                }
                scored = true;
            }
            if (r.micHotShow) {
                if (r.micHot == null || r.micHot.length < r.mics.length) {
                    r.micHot = java.util.Arrays.copyOf(r.micHot == null ? new long[0] : r.micHot, r.mics.length);
                }
                r.micHot[i] += got;
                JsonObject info = c.state().sender(c.user(), r.roomId);
                info.add("micNumber", c.state().micInfo(r, i).get("micNumber"));
                info.addProperty("roomMicHot", r.micHot[i]);
                c.socket().pushRoom(r.roomId, "RoomMicHotChange", info, c.user().userId, 0);
            }
        }
        if (scored) {
            JsonObject info = c.state().sender(c.user(), r.roomId);
            info.addProperty("pkType", r.pkType);
            info.addProperty("redScore", r.redScore);
            info.addProperty("blueScore", r.blueScore);
            c.socket().pushRoom(r.roomId, "PlayerKillScore", info, c.user().userId, 0);
        }
    }

    /** The host's broadcasting video room, or 540006 (VIDEO_PK_CURRENT_ROOM_NO_LIVING_STATE_ERROR). */
    private static Room liveRoomOf(Call c, long userId) {
        for (Room r : c.state().rooms.values()) {
            if (r.userId == userId && r.roomType == 15 && r.videoLive == 1) {
                return r;
            }
        }
        throw new Failure(540006, null);
    }

    /**
     * A broadcasting host invites the host toUserId, also broadcasting (else 540003), to a PK; a
     * room already in one answers 540005. The invited host hears "SendVideoPkInvite" in his room;
     * answers the invited room's RoomInfoBean.
     */
    private static Object sendVideoPkInvite(Call c) {
        User u = c.user();
        Room mine = liveRoomOf(c, u.userId);
        Room theirs;
        try {
            theirs = liveRoomOf(c, c.num("toUserId", -1));
        } catch (Failure f) {
            throw new Failure(540003, null);
        }
        if (theirs == mine || (mine.videoPk != null && mine.videoPk.state == 1)
                || (theirs.videoPk != null && theirs.videoPk.state == 1)) {
            throw new Failure(540005, null);
        }
        StubState.VideoPk pk = new StubState.VideoPk();
        pk.requestNumber = "pk" + System.currentTimeMillis() + "-" + u.userId;
        pk.sender = u.userId;
        pk.sendRoomId = mine.roomId;
        pk.receiver = theirs.userId;
        pk.receiveRoomId = theirs.roomId;
        mine.videoPk = pk;
        theirs.videoPk = pk;
        c.state().videoPks.add(pk);
        JsonObject info = c.state().sender(u, mine.roomId);
        info.addProperty("toUserId", pk.receiver);
        info.addProperty("requestNumber", pk.requestNumber);
        info.addProperty("inviteType", 1);
        info.addProperty("userType", 1);
        info.addProperty("userCountry", u.userCountry);
        info.addProperty("comSurfing", String.valueOf(u.userId));
        info.addProperty("roomUserCount", mine.members.size());
        c.socket().pushRoomTo(theirs.roomId, pk.receiver, "SendVideoPkInvite", info, u.userId);
        return c.state().roomInfo(theirs, u);
    }

    /**
     * The invited host agrees to (or refuses) the invite requestNumber of "sender"; an unknown or
     * stale one answers 540002. Agreed, the PK runs five minutes (then a minute of results) and both rooms
     * hear "AgreeVideoPkInvite"; refused, the sender's room hears "RefundVideoPkInvite".
     */
    private static Object answerVideoPkInvite(Call c, boolean agree) {
        User u = c.user();
        Room mine = liveRoomOf(c, u.userId);
        StubState.VideoPk pk = mine.videoPk;
        if (pk == null || pk.state != 0 || pk.receiver != u.userId
                || !pk.requestNumber.equals(c.str("requestNumber")) || pk.sender != c.num("sender", -1)) {
            throw new Failure(540002, null);
        }
        Room theirs = c.state().rooms.get(pk.sendRoomId);
        if (!agree) {
            mine.videoPk = null;
            theirs.videoPk = null;
            c.socket().pushRoomTo(theirs.roomId, pk.sender, "RefundVideoPkInvite", c.state().sender(u, mine.roomId), u.userId);
            return 0;
        }
        startVideoPk(c.state(), c.socket(), pk);
        return 1;
    }

    /** The invite pk is agreed: it runs five minutes (then a minute of results); both rooms hear "AgreeVideoPkInvite". */
    private static void startVideoPk(StubState state, StubSocket socket, StubState.VideoPk pk) {
        pk.state = 1;
        pk.pkTime = 5 * 60 * 1000L;
        pk.startTime = System.currentTimeMillis();
        pk.endTime = pk.startTime + pk.pkTime;
        pk.overTime = pk.endTime + 60 * 1000L;
        JsonObject info = state.videoPkState(pk);
        info.addProperty("agoraTokens", info.get("agoraTokens").toString()); // a JSON text here
        info.addProperty("triggerTime", pk.startTime);
        for (long roomId : new long[]{pk.sendRoomId, pk.receiveRoomId}) {
            socket.pushRoom(roomId, "AgreeVideoPkInvite", info, pk.receiver, 0);
        }
        // time up: both rooms hear "VideoPkEnd" with the scores and the winner (0 on a draw), and
        // "VideoPkOver" once the minute of results is over; a PK closed before then hears neither
        java.util.concurrent.CompletableFuture.delayedExecutor(pk.pkTime, java.util.concurrent.TimeUnit.MILLISECONDS).execute(() -> {
            synchronized (state) {
                if (pk.state == 1) {
                    JsonObject end = state.videoPkState(pk);
                    end.remove("agoraTokens");
                    JsonObject scores = new JsonObject();
                    scores.addProperty(String.valueOf(pk.sendRoomId), pk.senderScore);
                    scores.addProperty(String.valueOf(pk.receiveRoomId), pk.receiverScore);
                    end.addProperty("room_scores", scores.toString());
                    end.addProperty("winRoomId", pk.senderScore == pk.receiverScore ? 0
                            : pk.senderScore > pk.receiverScore ? pk.sendRoomId : pk.receiveRoomId);
                    end.addProperty("triggerTime", System.currentTimeMillis());
                    for (long roomId : new long[]{pk.sendRoomId, pk.receiveRoomId}) {
                        socket.pushRoom(roomId, "VideoPkEnd", end, 0, 0);
                    }
                }
            }
        });
        java.util.concurrent.CompletableFuture.delayedExecutor(pk.overTime - pk.startTime, java.util.concurrent.TimeUnit.MILLISECONDS).execute(() -> {
            synchronized (state) {
                if (pk.state == 1) {
                    pk.state = 2;
                    JsonObject over = state.videoPkState(pk);
                    over.remove("agoraTokens");
                    over.addProperty("triggerTime", System.currentTimeMillis());
                    for (long roomId : new long[]{pk.sendRoomId, pk.receiveRoomId}) {
                        state.rooms.get(roomId).videoPk = null;
                        socket.pushRoom(roomId, "VideoPkOver", over, 0, 0);
                    }
                }
            }
        });
    }

    /**
     * A broadcasting host asks for a random PK (already in one: 540005): he is paired with another
     * broadcasting host free of PKs (none: 540003), whose side the server plays: after five seconds
     * (time for the caller to cancel the search), unless the caller cancelled, that host agrees and the PK starts as an agreed invite does.
     */
    private static Object sendRandomVideoPkInvite(Call c) {
        User u = c.user();
        Room mine = liveRoomOf(c, u.userId);
        if (mine.videoPk != null && mine.videoPk.state < 2) {
            throw new Failure(540005, null);
        }
        List<Room> free = new ArrayList<>();
        for (Room r : c.state().rooms.values()) {
            if (r != mine && r.roomType == 15 && r.videoLive == 1 && r.userId != u.userId
                    && (r.videoPk == null || r.videoPk.state == 2)) {
                free.add(r);
            }
        }
        if (free.isEmpty()) {
            throw new Failure(540003, null);
        }
        Room theirs = free.get(new java.util.Random().nextInt(free.size()));
        StubState.VideoPk pk = new StubState.VideoPk();
        pk.requestNumber = "pk" + System.currentTimeMillis() + "-" + u.userId;
        pk.sender = u.userId;
        pk.sendRoomId = mine.roomId;
        pk.receiver = theirs.userId;
        pk.receiveRoomId = theirs.roomId;
        mine.videoPk = pk;
        theirs.videoPk = pk;
        c.state().videoPks.add(pk);
        StubState state = c.state();
        StubSocket socket = c.socket();
        java.util.concurrent.ScheduledExecutorService clock = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-random-pk");
            t.setDaemon(true);
            return t;
        });
        clock.schedule(() -> {
            synchronized (state) {
                if (pk.state == 0 && mine.videoPk == pk && theirs.videoPk == pk) {
                    startVideoPk(state, socket, pk);
                }
            }
            clock.shutdown();
        }, 5000, java.util.concurrent.TimeUnit.MILLISECONDS);
        return 1;
    }

    /** The sender withdraws his unanswered invite (none: 540002); both rooms are free again. */
    private static Object cancelVideoPkInvite(Call c) {
        User u = c.user();
        Room mine = liveRoomOf(c, u.userId);
        StubState.VideoPk pk = mine.videoPk;
        if (pk == null || pk.state != 0 || pk.sender != u.userId) {
            throw new Failure(540002, null);
        }
        mine.videoPk = null;
        c.state().rooms.get(pk.receiveRoomId).videoPk = null;
        return 1;
    }

    /** PKRoomInfo of the room roomId (the other side of the caller's PK): its room, host and both scores. */
    private static Object pkVideoRoomInfo(Call c) {
        User u = c.user();
        Room r = room(c);
        User host = c.state().users.get(r.userId);
        JsonObject pkRoom = c.state().roomBean(r);
        pkRoom.addProperty("cipher", r.cipher);
        pkRoom.addProperty("surfing", 0);
        pkRoom.addProperty("followed", u.followedRooms.contains(r.roomId));
        JsonObject o = c.state().userBrief(host);
        o.add("pkRoom", pkRoom);
        o.addProperty("surfing", 0);
        o.add("dressBean", UserHandlers.dressBean(c.state(), host));
        o.add("medalBeans", new JsonArray());
        o.addProperty("comSurfing", String.valueOf(host.userId));
        o.addProperty("region", host.region);
        JsonObject ranks = new JsonObject();
        StubState.VideoPk pk = r.videoPk;
        if (pk != null && pk.state == 1) {
            for (long roomId : new long[]{pk.sendRoomId, pk.receiveRoomId}) {
                JsonObject rank = new JsonObject();
                rank.addProperty("score", roomId == pk.sendRoomId ? pk.senderScore : pk.receiverScore);
                rank.add("rankUsers", new JsonArray());
                ranks.add(String.valueOf(roomId), rank);
            }
        }
        o.add("pkRankInfo", ranks);
        o.add("videoPkConfigBean", new JsonObject());
        return o;
    }

    /** Gold given in a room playing a video PK counts for its side; both rooms hear "VideoPkScore". */
    private static void videoPkScore(Call c, Room r, long value) {
        StubState.VideoPk pk = r.videoPk;
        if (pk == null || pk.state != 1 || value <= 0 || System.currentTimeMillis() >= pk.endTime) {
            return;
        }
        if (r.roomId == pk.sendRoomId) {
            pk.senderScore += value;
        } else {
            pk.receiverScore += value;
        }
        JsonObject score = new JsonObject();
        score.addProperty(String.valueOf(pk.sendRoomId), String.valueOf(pk.senderScore));
        score.addProperty(String.valueOf(pk.receiveRoomId), String.valueOf(pk.receiverScore));
        JsonObject info = new JsonObject();
        info.addProperty("roomId", r.roomId);
        info.addProperty("score", score.toString());
        for (long roomId : new long[]{pk.sendRoomId, pk.receiveRoomId}) {
            c.socket().pushRoom(roomId, "VideoPkScore", info, 0, 0);
        }
    }

    /** A host ends his running video PK (none: 540001); both rooms hear "VideoPkClose" with the scores. */
    private static Object closeVideoPk(Call c) {
        User u = c.user();
        Room mine = liveRoomOf(c, u.userId);
        StubState.VideoPk pk = mine.videoPk;
        if (pk == null || pk.state != 1) {
            throw new Failure(540001, null);
        }
        pk.state = 2;
        pk.closedBy = u.userId;
        JsonObject info = c.state().sender(u, mine.roomId);
        JsonObject scores = new JsonObject();
        scores.addProperty(String.valueOf(pk.sendRoomId), pk.senderScore);
        scores.addProperty(String.valueOf(pk.receiveRoomId), pk.receiverScore);
        info.addProperty("room_scores", scores.toString());
        JsonObject state = c.state().videoPkState(pk);
        for (String k : new String[]{"sendRoomId", "sender", "receiveRoomId", "receiver", "startTime", "endTime", "overTime", "pkTime"}) {
            info.add(k, state.get(k));
        }
        info.addProperty("round", pk.requestNumber);
        for (long roomId : new long[]{pk.sendRoomId, pk.receiveRoomId}) {
            c.state().rooms.get(roomId).videoPk = null;
            c.socket().pushRoom(roomId, "VideoPkClose", info, u.userId, 0);
        }
        return "";
    }

    private static void dropRocketBox(Call c, User sender, Room r, JsonObject rule) {
        int id = c.state().rocketBoxes.size() + 1;
        long now = System.currentTimeMillis();
        JsonObject box = new JsonObject();
        box.addProperty("boxId", id);
        box.addProperty("boxStatus", 1);
        box.addProperty("createTime", now);
        box.addProperty("robTime", now + rule.get("robAfterMs").getAsLong());
        box.addProperty("endTime", now + rule.get("lastsMs").getAsLong());
        box.addProperty("goodsNum", rule.get("shares").getAsInt());
        box.addProperty("goodsValue", rule.get("value").getAsInt());
        box.addProperty("roomId", r.roomId);
        box.addProperty("userId", sender.userId);
        box.addProperty("nickName", sender.nickName);
        box.addProperty("headPic", sender.headPicUrl);
        box.addProperty("sex", sender.sex);
        box.addProperty("shares", rule.get("shares").getAsInt());
        box.add("robbers", new JsonArray());
        c.state().rocketBoxes.put(id, box);
        JsonObject info = c.state().sender(sender, r.roomId);
        for (String k : new String[]{"boxId", "boxStatus", "endTime", "robTime"}) {
            info.add(k, box.get(k));
        }
        info.addProperty("time", now);
        c.socket().pushRoom(r.roomId, "CreateGiftBox", info, sender.userId, 0);
    }

    /** RoomRocketBoxBean of a box as the user sees it. */
    private static JsonObject boxBean(JsonObject box, User u) {
        JsonObject o = box.deepCopy();
        o.remove("shares");
        o.remove("robbers");
        boolean robbed = false;
        for (JsonElement e : box.getAsJsonArray("robbers")) {
            robbed |= e.getAsJsonObject().get("userId").getAsLong() == u.userId;
        }
        o.addProperty("robFlag", robbed);
        o.addProperty("lootAll", box.get("shares").getAsInt() == 0);
        o.addProperty("countDownTime", Math.max(0, box.get("robTime").getAsLong() - System.currentTimeMillis()) / 1000);
        return o;
    }

    /**
     * One share of the box's gold for the caller: 330007 when the caller robbed it already or it is
     * not open yet, 330004 when it is empty or over. The last share empties it ("GiftBoxLootAll").
     */
    private static Object robBox(Call c) {
        User u = c.user();
        JsonObject box = c.state().rocketBoxes.get((int) c.num("boxId", -1));
        long now = System.currentTimeMillis();
        if (box == null || box.get("shares").getAsInt() <= 0 || box.get("endTime").getAsLong() <= now) {
            throw new Failure(330004, null);
        }
        for (JsonElement e : box.getAsJsonArray("robbers")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == u.userId) {
                throw new Failure(330007, null);
            }
        }
        if (box.get("robTime").getAsLong() > now) {
            throw new Failure(330007, null);
        }
        int shares = box.get("shares").getAsInt();
        int value = box.get("goodsValue").getAsInt() / box.get("goodsNum").getAsInt();
        box.addProperty("shares", shares - 1);
        u.gold += value;
        JsonObject got = new JsonObject();
        got.addProperty("id", box.getAsJsonArray("robbers").size() + 1);
        got.addProperty("boxId", box.get("boxId").getAsInt());
        got.addProperty("createTime", now);
        got.addProperty("goldValue", value);
        got.addProperty("goodsId", 0);
        got.addProperty("goodsType", 1);
        got.addProperty("robUser", u.userId);
        JsonObject robber = got.deepCopy();
        robber.addProperty("userId", u.userId);
        robber.addProperty("nickName", u.nickName);
        robber.addProperty("headPic", u.headPicUrl);
        box.getAsJsonArray("robbers").add(robber);
        if (shares - 1 == 0) {
            JsonObject info = c.state().sender(u, box.get("roomId").getAsLong());
            info.add("boxId", box.get("boxId"));
            c.socket().pushRoom(box.get("roomId").getAsLong(), "GiftBoxLootAll", info, u.userId, 0);
        }
        return got;
    }

    /**
     * Opens a super-winner game in the caller's room (one open game a room: 140000 otherwise) with
     * the entry "cost" and "count" as sent; the creator joins and pays the cost (70001 without the
     * gold). The room hears "SuperWinnerNewInit"; answers the CreateWinnerGameBean.
     */
    private static Object initWinner(Call c) {
        User u = c.user();
        Room r = ownRoom(c, u);
        for (JsonObject g : c.state().winnerGames.values()) {
            if (g.get("roomId").getAsLong() == r.roomId && g.get("state").getAsInt() == 0) {
                throw new Failure(140000, null);
            }
        }
        int cost = (int) c.num("cost", 0);
        if (u.gold < cost) {
            throw new Failure(70001, null);
        }
        u.gold -= cost;
        long id = c.state().winnerGames.size() + 1;
        JsonObject game = new JsonObject();
        game.addProperty("superWinnerId", id);
        game.addProperty("roomId", r.roomId);
        game.addProperty("userId", u.userId);
        game.addProperty("cost", cost);
        game.addProperty("count", c.num("count", 0));
        game.addProperty("state", 0);
        game.addProperty("createTime", System.currentTimeMillis());
        JsonArray players = new JsonArray();
        players.add(u.userId);
        game.add("players", players);
        JsonObject stakes = new JsonObject();
        stakes.addProperty(String.valueOf(u.userId), 1);
        game.add("stakes", stakes);
        c.state().winnerGames.put(id, game);
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("superWinnerId", id);
        info.addProperty("cost", cost);
        c.socket().pushRoom(r.roomId, "SuperWinnerNewInit", info, u.userId, 0);
        JsonObject o = new JsonObject();
        o.addProperty("superWinnerId", id);
        o.addProperty("cost", cost);
        JsonObject self = new JsonObject();
        self.addProperty("userId", u.userId);
        self.addProperty("winPercent", "100%");
        o.add("self", self);
        return o;
    }

    /** The open (state 0) super-winner game of the id; 200002 when there is none. */
    private static JsonObject openWinner(Call c) {
        JsonObject g = c.state().winnerGames.get(c.num("superWinnerId", 0));
        if (g == null || g.get("state").getAsInt() != 0) {
            throw new Failure(200002, null);
        }
        return g;
    }

    /** The gold in the game's pot: every stake paid the cost. */
    private static long winnerPot(JsonObject g) {
        long stakes = 0;
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("stakes").entrySet()) {
            stakes += e.getValue().getAsLong();
        }
        return stakes * g.get("cost").getAsLong();
    }

    /** Each player's chance to win (a fraction, as text): their stakes over all stakes. */
    private static JsonArray winChances(JsonObject g) {
        JsonArray list = new JsonArray();
        double all = winnerPot(g) / (double) g.get("cost").getAsLong();
        for (JsonElement id : g.getAsJsonArray("players")) {
            JsonObject d = new JsonObject();
            d.addProperty("userId", id.getAsLong());
            d.addProperty("winPercent", String.valueOf(g.getAsJsonObject("stakes").get(id.getAsString()).getAsLong() / all));
            list.add(d);
        }
        return list;
    }

    /** The game as the WinnerResultBean: players in join order, "users" by id, the pot and chances. */
    private static JsonObject winnerResult(StubState state, JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"superWinnerId", "userId", "state", "cost", "count", "createTime", "startTime", "endTime"}) {
            if (g.has(k)) o.add(k, g.get(k));
        }
        JsonArray players = g.getAsJsonArray("players");
        o.addProperty("currentCount", players.size());
        o.addProperty("gold", winnerPot(g));
        o.add("joinSortList", players);
        o.add("dieSortList", g.has("dieSortList") ? g.get("dieSortList") : new JsonArray());
        JsonObject users = new JsonObject();
        for (JsonElement id : players) {
            User p = state.users.get(id.getAsLong());
            JsonObject w = new JsonObject();
            w.addProperty("userId", p.userId);
            w.addProperty("nickName", p.nickName);
            w.addProperty("headPic", p.headPicUrl);
            users.add(id.getAsString(), w);
        }
        o.add("users", users);
        o.add("list", winChances(g));
        return o;
    }

    /**
     * The caller pays the cost into the game's pot: a new player takes a seat (200005 when all
     * "count" are taken), a player already in adds a stake (chips). The room hears
     * "UserJoinNewSuperWinner" with the pot, the players and everyone's chance; answers the chances.
     */
    private static Object joinWinner(Call c) {
        User u = c.user();
        JsonObject g = openWinner(c);
        JsonArray players = g.getAsJsonArray("players");
        JsonObject stakes = g.getAsJsonObject("stakes");
        String key = String.valueOf(u.userId);
        if (!stakes.has(key) && players.size() >= g.get("count").getAsInt()) {
            throw new Failure(200005, null);
        }
        long cost = g.get("cost").getAsLong();
        if (u.gold < cost) {
            throw new Failure(70001, null);
        }
        u.gold -= cost;
        if (!stakes.has(key)) {
            players.add(u.userId);
        }
        stakes.addProperty(key, (stakes.has(key) ? stakes.get(key).getAsLong() : 0) + 1);
        JsonArray wins = winChances(g);
        long roomId = g.get("roomId").getAsLong();
        JsonObject info = c.state().sender(u, roomId);
        info.addProperty("gold", winnerPot(g));
        info.addProperty("count", players.size());
        info.addProperty("state", 0);
        info.addProperty("winPercents", wins.toString());
        c.socket().pushRoom(roomId, "UserJoinNewSuperWinner", info, u.userId, 0);
        return wins;
    }

    /**
     * The creator starts the game (140047 for another, 200006 with fewer than 2 players): the winner
     * is drawn by stakes and gets the whole pot; the others drop out in a random order, one every
     * 7.5 s, the winner last ("dieSortList"). The room hears "SuperWinnerStartNew" (the result as
     * JSON text in "data") now and "SuperWinnerNewReward" when the last one has dropped out.
     */
    private static Object startWinner(Call c) {
        User u = c.user();
        JsonObject g = openWinner(c);
        if (g.get("userId").getAsLong() != u.userId) {
            throw new Failure(140047, null);
        }
        JsonArray players = g.getAsJsonArray("players");
        if (players.size() < 2) {
            throw new Failure(200006, null);
        }
        long pot = winnerPot(g);
        long ticket = java.util.concurrent.ThreadLocalRandom.current().nextLong(pot / g.get("cost").getAsLong());
        long winnerId = 0;
        List<Long> out = new ArrayList<>();
        for (JsonElement id : players) {
            ticket -= g.getAsJsonObject("stakes").get(id.getAsString()).getAsLong();
            if (ticket < 0 && winnerId == 0) {
                winnerId = id.getAsLong();
            } else {
                out.add(id.getAsLong());
            }
        }
        java.util.Collections.shuffle(out);
        out.add(winnerId);
        JsonArray die = new JsonArray();
        out.forEach(die::add);
        User winner = c.state().users.get(winnerId);
        winner.gold += pot;
        long now = System.currentTimeMillis();
        g.addProperty("state", 1);
        g.addProperty("winnerId", winnerId);
        g.addProperty("startTime", now);
        g.addProperty("endTime", now + 7500L * (players.size() - 1));
        g.add("dieSortList", die);
        long roomId = g.get("roomId").getAsLong();
        JsonObject result = winnerResult(c.state(), g);
        JsonObject info = c.state().sender(u, roomId);
        info.addProperty("data", result.toString());
        c.socket().pushRoom(roomId, "SuperWinnerStartNew", info, u.userId, 0);
        StubState state = c.state();
        StubSocket socket = c.socket();
        java.util.concurrent.CompletableFuture.delayedExecutor(7500L * (players.size() - 1),
                java.util.concurrent.TimeUnit.MILLISECONDS).execute(() -> {
            synchronized (state) {
                g.addProperty("state", 2);
                JsonObject reward = state.sender(winner, roomId);
                reward.addProperty("gold", pot);
                socket.pushRoom(roomId, "SuperWinnerNewReward", reward, winner.userId, 0);
            }
        });
        return result;
    }

    /** The creator calls the open game off: every stake is paid back; the room hears "UserDismissSuperWinnerNew". */
    private static Object dismissWinner(Call c) {
        User u = c.user();
        JsonObject g = openWinner(c);
        if (g.get("userId").getAsLong() != u.userId) {
            throw new Failure(140047, null);
        }
        for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("stakes").entrySet()) {
            c.state().users.get(Long.parseLong(e.getKey())).gold += e.getValue().getAsLong() * g.get("cost").getAsLong();
        }
        g.addProperty("state", 3);
        long roomId = g.get("roomId").getAsLong();
        c.socket().pushRoom(roomId, "UserDismissSuperWinnerNew", c.state().sender(u, roomId), u.userId, 0);
        return "";
    }

    /** The stake of a guess game: the gift's price times the count. */
    private static long stake(Call c, long goodsId, long num) {
        JsonObject gift = c.state().gift(goodsId);
        if (gift == null) {
            throw new Failure(140000, null);
        }
        return gift.get("price").getAsLong() * num;
    }

    /** A new game in the room: the creator's hand ("type") and the stake, paid now. */
    private static Object createGuess(Call c) {
        User u = c.user();
        Room r = room(c);
        int type = (int) c.num("type", 0);
        if (type < 1 || type > 3) {
            throw new Failure(140000, null);
        }
        long goodsId = c.num("goodsId", -1);
        long num = Math.max(1, c.num("goodsNum", 1));
        long cost = stake(c, goodsId, num);
        if (u.gold < cost) {
            throw new Failure(70001, null);
        }
        u.gold -= cost;
        JsonObject g = new JsonObject();
        g.addProperty("guessId", "g" + (c.state().guessGames.size() + 1));
        g.addProperty("userId", u.userId);
        g.addProperty("headImage", u.headPicUrl);
        g.addProperty("userNick", u.nickName);
        g.addProperty("nickName", u.nickName);
        g.addProperty("sex", u.sex);
        g.addProperty("roomId", r.roomId);
        g.addProperty("createTime", System.currentTimeMillis());
        g.addProperty("endTime", System.currentTimeMillis() + 600_000);
        g.addProperty("guessType", type);
        g.addProperty("goodsId", goodsId);
        g.addProperty("goodsNum", num);
        g.addProperty("state", 1);
        c.state().guessGames.put(g.get("guessId").getAsString(), g);
        JsonObject info = c.state().sender(u, r.roomId);
        info.addProperty("goodsId", goodsId);
        info.addProperty("state", 1);
        for (long member : r.members) {
            if (member != u.userId) {   // the creator's app adds her own line
                c.socket().pushRoomTo(r.roomId, member, "UserCreateGuessGame", info, u.userId);
            }
        }
        JsonObject o = g.deepCopy();
        o.addProperty("current", u.gold);
        return o;
    }

    /**
     * Another member plays "guessId" with a hand ("type"), paying the same stake. Rock (1) beats
     * scissors (3), paper (2) beats rock, scissors beat paper: the winner gets both gifts in the
     * backpack; a draw pays both back. The creator hears "StartGuessGame" (the joiner's hand against
     * his), the room who won ("WinnerGuessGame", the winner's name as teamUserName) or a draw.
     * Answers the GuessGameBean with both hands and the winner.
     */
    private static Object joinGuess(Call c) {
        User u = c.user();
        JsonObject g = c.state().guessGames.get(c.str("guessId"));
        if (g == null || g.get("state").getAsInt() != 1 || g.get("userId").getAsLong() == u.userId) {
            throw new Failure(140000, null);
        }
        int type = (int) c.num("type", 0);
        if (type < 1 || type > 3) {
            throw new Failure(140000, null);
        }
        long goodsId = g.get("goodsId").getAsLong();
        long num = g.get("goodsNum").getAsLong();
        long cost = stake(c, goodsId, num);
        if (u.gold < cost) {
            throw new Failure(70001, null);
        }
        u.gold -= cost;
        User creator = c.state().users.get(g.get("userId").getAsLong());
        int other = g.get("guessType").getAsInt();
        long winner = 0;
        String winnerName = null;
        if (type != other) {
            boolean joinerWins = (type == 1 && other == 3) || (type == 2 && other == 1) || (type == 3 && other == 2);
            User w = joinerWins ? u : creator;
            winner = w.userId;
            winnerName = w.nickName;
            w.bag.merge(goodsId, (int) num * 2, Integer::sum);
        } else {
            u.gold += cost;
            creator.gold += cost;
        }
        g.addProperty("state", 2);
        g.addProperty("teamUserId", u.userId);
        g.addProperty("teamGuessType", type);
        g.addProperty("winnerUserId", winner);
        JsonObject info = c.state().sender(u, g.get("roomId").getAsLong());
        info.addProperty("goodsId", goodsId);
        info.addProperty("state", 2);
        info.addProperty("winner", winner);
        info.addProperty("teamUserName", winnerName);
        // the creator's panel plays the game out: the joiner's hand against the creator's
        JsonObject start = info.deepCopy();
        start.addProperty("guessId", g.get("guessId").getAsString());
        start.addProperty("guessType", type);
        start.addProperty("teamGuessType", other);
        c.socket().pushRoomTo(g.get("roomId").getAsLong(), creator.userId, "StartGuessGame", start, u.userId);
        c.socket().pushRoom(g.get("roomId").getAsLong(), winner == 0 ? "DrawGuessGame" : "WinnerGuessGame", info, u.userId, 0);
        JsonObject o = g.deepCopy();
        o.addProperty("guessType", type);
        o.addProperty("teamGuessType", other);
        o.addProperty("winner", winner);
        o.addProperty("current", u.gold);
        return o;
    }

    /** Milliseconds the user still waits before the next plane. */
    private static long planeWait(Call c, User u) {
        long until = c.state().planeCoolUntil.getOrDefault(u.userId, 0L);
        return Math.max(0, until - System.currentTimeMillis());
    }

    /**
     * A plane with "content" from room "roomId": 250002 while the sender's wait runs, 70001
     * without the gold. Everybody hears "RoomPaperPlane"; answers the DatingPlaneCostBean.
     */
    private static Object sendPlane(Call c) {
        User u = c.user();
        Room r = room(c);
        JsonObject rule = c.state().seed.paperPlane;
        if (planeWait(c, u) > 0) {
            throw new Failure(250002, null);
        }
        long price = c.state().seed.staticResources.getAsJsonObject("prices").getAsJsonObject("info")
                .getAsJsonObject("PLANE").get("goldPrice").getAsLong();
        if (u.gold < price) {
            throw new Failure(70001, null);
        }
        u.gold -= price;
        u.riches += price;
        long cool = rule.get("coolSeconds").getAsLong();
        c.state().planeCoolUntil.put(u.userId, System.currentTimeMillis() + cool * 1000);
        JsonObject plane = new JsonObject();
        plane.addProperty("userId", u.userId);
        plane.addProperty("nickName", u.nickName);
        plane.addProperty("headPic", u.headPicUrl);
        plane.addProperty("sex", u.sex);
        plane.addProperty("birthday", u.birthday);
        plane.addProperty("content", c.str("content"));
        plane.addProperty("message", c.str("content"));
        plane.addProperty("roomId", r.roomId);
        plane.addProperty("roomUserCount", r.members.size());
        plane.addProperty("regionId", u.region);
        c.state().planes.add(plane);
        c.socket().pushAll("RoomPaperPlane", plane);
        JsonObject o = new JsonObject();
        o.addProperty("balanceCount", u.gold);
        o.addProperty("balanceType", 1);
        o.addProperty("collingTime", cool * 1000);
        o.addProperty("forbidTime", 0);
        return o;
    }

    /** The caller's own room ("roomId"); another's answers 140047. */
    private static Room ownRoom(Call c, User u) {
        Room r = room(c);
        if (r.userId != u.userId) {
            throw new Failure(140047, null);
        }
        return r;
    }

    static Room room(Call c) {
        Room r = c.state().rooms.get(c.num("roomId", -1));
        if (r == null) {
            throw new Failure(140023, null);
        }
        return r;
    }

    /** The turntable of the type (0 ordinary, 1 senior). */
    private static JsonObject turntable(Call c, long type) {
        if (c.state().seed.turntables != null) {
            for (JsonElement e : c.state().seed.turntables) {
                if (e.getAsJsonObject().get("type").getAsLong() == type) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Failure(140000, null);
    }

    private static JsonObject turntableById(Call c, long id) {
        if (c.state().seed.turntables != null) {
            for (JsonElement e : c.state().seed.turntables) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw new Failure(140000, null);
    }

    private static int freeLeft(User u, JsonObject table) {
        int free = table.has("freeNum") ? table.get("freeNum").getAsInt() : 0;
        return Math.max(0, free - u.freeDrawsUsed.getOrDefault(table.get("id").getAsLong(), 0));
    }

    /** RoomLuckyPoolBean: the prizes, the price of one draw and the caller's free draws left. */
    private static JsonObject pool(Call c, JsonObject table, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", table.get("id").getAsInt());
        o.addProperty("price", table.get("price").getAsInt());
        o.addProperty("freeNum", freeLeft(u, table));
        o.add("attrs", table.get("attrs"));
        return o;
    }

    /** The chance of a prize: its "odds" where its rate is a fruit machine's multiple of the bet. */
    private static double odds(JsonObject attr) {
        return (attr.has("odds") ? attr.get("odds") : attr.get("rate")).getAsDouble();
    }

    /**
     * Draws num prizes by their rates (a fruit machine's rate is its multiple of the bet: its prizes
     * are drawn by their "odds"); a gift goes to the caller's backpack, a purse (type 1) to
     * the caller's gold; each goes into the draw record, the first with what the draw cost (0 when free). Answers the LuckyResultBean list, one entry per prize won with its count.
     */
    private static JsonArray draw(Call c, User u, JsonObject table, int num, long cost) {
        JsonArray attrs = table.getAsJsonArray("attrs");
        double total = 0;
        for (JsonElement e : attrs) {
            total += odds(e.getAsJsonObject());
        }
        Map<Integer, Integer> won = new LinkedHashMap<>();
        for (int i = 0; i < num; i++) {
            double pick = c.state().random.nextDouble() * total;
            int chosen = attrs.size() - 1;
            for (int k = 0; k < attrs.size(); k++) {
                pick -= odds(attrs.get(k).getAsJsonObject());
                if (pick < 0) {
                    chosen = k;
                    break;
                }
            }
            won.merge(chosen, 1, Integer::sum);
        }
        long roomId = u.inRoom;
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, Integer> e : won.entrySet()) {
            JsonObject a = attrs.get(e.getKey()).getAsJsonObject();
            long goods = a.get("goods").getAsLong();
            if (a.get("type").getAsInt() == 1) {
                // a purse of coins: its price in gold
                u.gold += a.get("price").getAsLong() * e.getValue();
            } else {
                u.bag.merge(goods, e.getValue(), Integer::sum);
            }
            JsonObject r = new JsonObject();
            r.addProperty("userId", u.userId);
            r.addProperty("turntableId", table.get("id").getAsInt());
            r.addProperty("goods", goods);
            r.addProperty("type", a.get("type").getAsInt());
            r.addProperty("num", e.getValue());
            r.addProperty("poolId", table.get("id").getAsInt());
            r.addProperty("poolType", table.get("type").getAsInt());
            r.addProperty("goodsImage", a.get("goodsImage").getAsString());
            r.add("goodName", a.get("goodName"));
            r.addProperty("price", a.get("price").getAsInt());
            out.add(r);
            JsonObject d = new JsonObject();
            d.addProperty("roomId", roomId);
            d.addProperty("userId", u.userId);
            d.addProperty("userName", u.nickName);
            d.addProperty("goodsId", goods);
            d.addProperty("goodsNum", e.getValue());
            d.addProperty("goodsType", a.get("type").getAsInt());
            d.addProperty("price", a.get("price").getAsInt());
            d.addProperty("createTime", System.currentTimeMillis());
            d.addProperty("turntableId", table.get("id").getAsInt());
            d.add("goodsName", a.get("goodName"));
            d.addProperty("cost", cost);
            cost = 0;
            c.state().luckyDraws.add(d);
        }
        return out;
    }
}
