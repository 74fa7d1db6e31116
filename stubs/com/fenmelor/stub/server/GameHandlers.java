// Stands in for the app's backend: the games of the local stand-in server (quick match of the game
// tab, H5 game rooms, Sud room games, red packets, the Ferris wheel), computed from the seeded state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Ferris;
import com.fenmelor.stub.server.StubState.GameRoom;
import com.fenmelor.stub.server.StubState.RedPacket;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class GameHandlers {

    /** Error code: the user is not in that game room, or has not joined its game. */
    private static final int GAME_NOT_JOINABLE = 520010;

    private GameHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // Quick match: the busiest game room of the game at the chosen ticket, or none.
        routes.put("match_sudden_game_room", GameHandlers::match);
        // Creating a game room: the user's own room (a new one if none) becomes a room playing the
        // Sud game at the chosen playground, and shows in the game room list.
        routes.put("create_sudden_room_game", GameHandlers::createGameRoom);
        // Playing in a game room: the game SDK's login code, then joining (the user is listed among
        // the room's players), readying (the ticket's game coins are paid; the room hears it) and
        // quitting.
        routes.put("sudden_game_short_token", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("code", "sud-" + c.user().userId + "-" + System.currentTimeMillis());
            return o;
        });
        routes.put("user_sudden_game_join", GameHandlers::joinGame);
        routes.put("user_sudden_game_ready", GameHandlers::readyGame);
        routes.put("user_make_sudden_game_start", GameHandlers::startGame);
        routes.put("query_sudden_game_state", c -> {
            JsonObject g = listedGameRoom(c.state(), c.num("roomId", -1));
            if (g == null) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("gameRound", g.has("gameRoundId") ? g.get("gameRoundId").getAsString() : "");
            o.addProperty("gameState", g.get("suddenGameState").getAsInt());
            o.addProperty("multiple", 1);
            JsonArray ready = new JsonArray();
            if (g.has("ready")) {
                g.getAsJsonArray("ready").forEach(e -> ready.add(e.getAsJsonObject().get("userId")));
            }
            o.add("readyPlayer", ready);
            o.addProperty("roomId", g.get("roomId").getAsLong());
            o.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
            o.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
            o.addProperty("tickets", ticketOf(g.get("tickets").getAsString()));
            return o;
        });
        routes.put("user_sudden_game_quit", c -> {
            User u = c.user();
            JsonObject g = listedGameRoom(c.state(), c.num("roomId", -1));
            if (g != null) {
                removeUser(g.getAsJsonArray("players"), u.userId);
                removeUser(g.getAsJsonArray("ready"), u.userId);
            }
            return new JsonObject();
        });
        // The caller's friends who are in a game room now, each with the room and its game.
        routes.put("user_friend_online_game_rooms", c -> {
            User u = c.user();
            JsonArray rows = new JsonArray();
            for (long id : u.friends) {
                User f = c.state().users.get(id);
                Room r = f == null ? null : c.state().rooms.get(f.inRoom);
                JsonObject g = r == null ? null : listedGameRoom(c.state(), r.roomId);
                if (g != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("friendUserId", f.userId);
                    o.addProperty("friendUserName", f.nickName);
                    o.addProperty("friendUserPic", f.headPicUrl);
                    o.addProperty("roomId", r.roomId);
                    o.addProperty("roomTitle", r.roomTitle);
                    o.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
                    o.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
                    o.addProperty("tickets", g.get("tickets").getAsString());
                    rows.add(o);
                }
            }
            return rows;
        });
        // H5 games of a room (RoomGameSlice): those of the user's region; group games need a
        // recharge of at least minConsume (cents) to join.
        routes.put("user_region_game_resource", c -> {
            User u = c.user();
            JsonArray games = new JsonArray();
            JsonArray groupGames = new JsonArray();
            for (JsonElement e : c.state().seed.roomGames) {
                JsonObject g = e.getAsJsonObject();
                boolean mine = false;
                for (JsonElement r : g.getAsJsonArray("regions")) {
                    mine |= r.getAsLong() == u.region;
                }
                if (mine) {
                    (g.get("groupType").getAsInt() == 1 ? groupGames : games).add(g);
                }
            }
            JsonObject o = new JsonObject();
            o.add("games", games);
            o.add("groupGames", groupGames);
            return o;
        });
        routes.put("user_join_game_rights", c -> {
            User u = c.user();
            JsonObject g = roomGame(c);
            int min = g.get("consumeLimit").getAsInt() == 1 ? g.get("minConsume").getAsInt() : 0;
            JsonObject o = new JsonObject();
            o.addProperty("allow", u.rechargedCents >= min ? 1 : 0);
            o.addProperty("minConsume", min);
            o.addProperty("userUsd", u.rechargedCents);
            return o;
        });
        routes.put("user_join_game_by_notice", GameHandlers::roomGame);
        routes.put("query_game_notice", c -> new JsonArray());
        registerRedPackets(routes);
        registerFerris(routes);
        // H5 game rooms (GameRoomManager / GameActivity). A member stays in a room while the app's
        // heartbeat says so; one still in another room is answered 350007 with that room's id.
        routes.put("third_game_room_join", c -> {
            User u = c.user();
            GameRoom g = gameRoom(c);
            for (GameRoom other : c.state().thirdGameRooms.values()) {
                if (other != g && other.members.contains(u.userId)) {
                    throw new StubServer.Failure(350007, String.valueOf(other.gameRoomId));
                }
            }
            g.members.add(u.userId);
            g.beats.put(u.userId, System.currentTimeMillis());
            return String.valueOf(g.gameRoomId);
        });
        routes.put("query_third_game_room", c -> gameRoomBean(c, gameRoom(c)));
        routes.put("third_game_room_heart_beat", c -> {
            GameRoom g = gameRoom(c);
            if (!g.members.contains(c.user().userId)) {
                throw new StubServer.Failure(350005, null);
            }
            g.beats.put(c.user().userId, System.currentTimeMillis());
            return "";
        });
        // A member's chat line ("content", of "messageType": GameRoomText or GameRoomFace): the
        // room, the sender too, hears it as that message type.
        routes.put("third_game_room_message", c -> {
            User u = c.user();
            GameRoom g = gameRoom(c);
            if (!g.members.contains(u.userId)) {
                throw new StubServer.Failure(350005, null);
            }
            String type = c.str("messageType");
            if (!"GameRoomText".equals(type) && !"GameRoomFace".equals(type)) {
                throw new StubServer.Failure(140000, null);
            }
            JsonObject info = c.state().sender(u, g.gameRoomId);
            info.addProperty("message", c.str("content"));
            c.socket().pushRoom(g.gameRoomId, type, info, u.userId, 0);
            return "";
        });
        routes.put("third_game_room_quit", c -> {
            leaveGameRoom(gameRoom(c), c.user().userId);
            return "";
        });
        // Taking a seat (micNum, or the first free one when that is taken) for the room's fee.
        routes.put("third_game_room_bet", c -> {
            User u = c.user();
            GameRoom g = gameRoom(c);
            if (!g.members.contains(u.userId)) {
                throw new StubServer.Failure(350005, null);
            }
            int seat = (int) c.num("micNum", 0) - 1;
            if (seat < 0 || seat >= g.seats.length || g.seats[seat] != 0) {
                seat = -1;
                for (int i = 0; i < g.seats.length && seat < 0; i++) {
                    if (g.seats[i] == u.userId || g.seats[i] == 0) {
                        seat = i;
                    }
                }
            }
            if (seat < 0) {
                throw new StubServer.Failure(350009, null);
            }
            if (g.seats[seat] != u.userId) {
                if (u.gold < g.costGold) {
                    throw new StubServer.Failure(70001, null);
                }
                u.gold -= g.costGold;
                g.seats[seat] = u.userId;
            }
            JsonObject o = new JsonObject();
            o.addProperty("balance", u.gold);
            o.addProperty("current", u.gold);
            o.addProperty("type", 2);
            o.addProperty("micNum", seat + 1);
            o.addProperty("currentUserCount", g.members.size());
            return o;
        });
        // An invitation reaches the friend as a "GameRoomInvite" push.
        routes.put("game_room_invite_user", c -> {
            User u = c.user();
            GameRoom g = gameRoom(c);
            User friend = c.state().users.get(c.num("inviteUser", -1));
            if (friend == null) {
                throw new StubServer.Failure(140001, null);
            }
            JsonObject info = c.state().sender(u, 0);
            info.addProperty("headPic", u.headPicUrl);
            info.addProperty("regionId", String.valueOf(friend.region));
            info.addProperty("gameRoomId", g.gameRoomId);
            info.addProperty("gameType", Integer.parseInt(g.gameType));
            info.addProperty("currentCount", seated(g));
            info.addProperty("micNumber", g.maxMic);
            c.socket().pushUser(friend.userId, "GameRoomInvite", info, u.userId);
            return "";
        });
        routes.put("game_room_send_gift", c -> gameRoomGift(c, false));
        routes.put("game_room_send_special_gift", c -> gameRoomGift(c, true));
    }

    /**
     * A member sends goodsNum of gift goodsId to each of toUserIds (comma-separated; none: every
     * other member) in the game room: gold (a backpack gift: the backpack's count) moves from the
     * sender (riches) to the receivers (charm and diamonds); the room hears "GameRoomSendGift".
     */
    private static Object gameRoomGift(Call c, boolean fromBag) {
        User u = c.user();
        GameRoom g = gameRoom(c);
        if (!g.members.contains(u.userId)) {
            throw new StubServer.Failure(350005, null);
        }
        JsonObject gift = c.state().gift(c.num("goodsId", -1));
        if (gift == null) {
            throw new StubServer.Failure(140000, null);
        }
        int number = (int) Math.max(1, c.num("goodsNum", 1));
        List<User> receivers = RoomHandlers.receivers(c, u, new LinkedHashSet<>(), g.members);
        long goodsId = gift.get("id").getAsLong();
        long each = gift.get("price").getAsLong() * number;
        if (fromBag) {
            int held = u.bag.getOrDefault(goodsId, 0);
            if (held < number * receivers.size()) {
                throw new StubServer.Failure(90001, null);
            }
            u.bag.put(goodsId, held - number * receivers.size());
            u.riches += each * receivers.size();
        } else {
            RoomHandlers.pay(u, each * receivers.size());
        }
        for (User m : receivers) {
            RoomHandlers.receive(m, each);
            RoomHandlers.received(m, u, gift, number);
            JsonObject info = RoomHandlers.giftInfo(c, u, g.gameRoomId, gift, number, m);
            info.addProperty("time", System.currentTimeMillis());
            for (long id : g.members) {
                if (id != u.userId) {
                    c.socket().pushRoomTo(g.gameRoomId, id, "GameRoomSendGift", info, u.userId);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("balance", u.gold);
        o.addProperty("currentBalance", u.gold);
        o.addProperty("level", StubState.level(u.riches));
        o.addProperty("currentUserCount", g.members.size());
        return o;
    }

    // ------------------------------------------------------------------ red packets

    /** A "grab later" packet (sendType 2) opens to grabs this long after it is sent. */
    private static final long RED_PACKET_LATER_MS = 8_000;

    static void registerRedPackets(Map<String, Handler> routes) {
        // Sending: the gold leaves the sender, the room hears of the packet.
        routes.put("user_send_red_packet", c -> {
            User u = c.user();
            Room room = c.state().rooms.get(c.num("roomId", -1));
            long gold = c.num("redPacketGold", 0);
            int count = (int) c.num("redPacketCount", 0);
            if (room == null) {
                throw new StubServer.Failure(140023, null);
            }
            if (gold <= 0 || count <= 0 || gold < count) {
                throw new StubServer.Failure(500001, null);
            }
            if (u.gold < gold) {
                throw new StubServer.Failure(70001, null);
            }
            u.gold -= gold;
            RedPacket p = new RedPacket();
            p.redPacketId = 5001;
            while (c.state().redPackets.containsKey(p.redPacketId)) {
                p.redPacketId++;
            }
            p.roomId = room.roomId;
            p.sender = u.userId;
            p.redPacketType = (int) c.num("redPacketType", 1);
            p.redPacketText = c.str("redPacketText");
            p.sendType = (int) c.num("sendType", 1);
            p.gold = gold;
            p.count = count;
            p.sendTime = System.currentTimeMillis();
            p.robTime = p.sendType == 2 ? p.sendTime + RED_PACKET_LATER_MS : 0;
            c.state().redPackets.put(p.redPacketId, p);
            JsonObject info = c.state().sender(u, room.roomId);
            info.addProperty("redPacketId", p.redPacketId);
            info.addProperty("redPacketText", p.redPacketText);
            c.socket().pushRoom(room.roomId, "SendRoomRedPacket", info, u.userId, 0);
            JsonObject o = new JsonObject();
            o.addProperty("balanceType", 2);
            o.addProperty("currentBalance", u.gold);
            o.addProperty("updateBalance", gold);
            return o;
        });
        // The room's packets the user can still grab.
        routes.put("list_room_rob_packet", c -> {
            User u = c.user();
            long roomId = c.num("roomId", -1);
            JsonArray list = new JsonArray();
            for (RedPacket p : c.state().redPackets.values()) {
                if (p.roomId == roomId && p.robbed.size() < p.count && !p.robbed.containsKey(u.userId)) {
                    list.add(redPacketBean(c, p, u));
                }
            }
            return list;
        });
        routes.put("user_red_packet_state", c -> {
            User u = c.user();
            RedPacket p = redPacket(c);
            User sender = c.state().users.get(p.sender);
            JsonObject o = new JsonObject();
            o.addProperty("redPacketId", p.redPacketId);
            o.addProperty("expire", false);
            o.addProperty("lootAll", p.robbed.size() >= p.count);
            o.addProperty("rob", p.robbed.size() < p.count && !p.robbed.containsKey(u.userId));
            o.addProperty("snatched", p.robbed.containsKey(u.userId));
            o.addProperty("sender", p.sender);
            o.addProperty("nickName", sender == null ? "" : sender.nickName);
            o.addProperty("headPicUrl", sender == null ? "" : sender.headPicUrl);
            o.addProperty("surfing", (int) p.sender);
            o.addProperty("comSurfing", String.valueOf(p.sender));
            o.addProperty("userType", 0);
            // the packet's place among the room's packets, oldest first
            int position = 0;
            for (RedPacket other : c.state().redPackets.values()) {
                if (other.roomId == p.roomId && other.redPacketId < p.redPacketId) {
                    position++;
                }
            }
            o.addProperty("position", position);
            return o;
        });
        // A grab: an equal share of the gold (the last grabber takes what is left) moves to the user.
        routes.put("user_rob_red_packet", c -> {
            User u = c.user();
            RedPacket p = redPacket(c);
            if (p.robbed.containsKey(u.userId)) {
                throw new StubServer.Failure(500004, null);
            }
            if (p.robbed.size() >= p.count) {
                throw new StubServer.Failure(500008, null);
            }
            if (p.robTime > System.currentTimeMillis()) {
                throw new StubServer.Failure(500010, null);
            }
            long taken = 0;
            for (long g : p.robbed.values()) {
                taken += g;
            }
            long share = p.robbed.size() == p.count - 1 ? p.gold - taken : p.gold / p.count;
            p.robbed.put(u.userId, share);
            p.robTimes.put(u.userId, System.currentTimeMillis());
            if (p.robbed.size() == p.count) {
                p.lootAllTime = System.currentTimeMillis();
            }
            u.gold += share;
            return redPacketBean(c, p, u);
        });
        routes.put("query_red_packet_detail", c -> redPacketBean(c, redPacket(c), c.user()));
        routes.put("receive_red_packet_history", c -> redPacketRecord(c, false));
        routes.put("send_red_packet_history", c -> redPacketRecord(c, true));
    }

    private static RedPacket redPacket(Call c) {
        RedPacket p = c.state().redPackets.get(c.num("redPacketId", -1));
        if (p == null) {
            throw new StubServer.Failure(500007, null);
        }
        return p;
    }

    /** RobUserBean of one grab; the luckiest grab (most gold) has luck 1. */
    private static JsonObject robUser(Call c, RedPacket p, long userId) {
        User u = c.state().users.get(userId);
        long best = 0;
        for (long g : p.robbed.values()) {
            best = Math.max(best, g);
        }
        JsonObject o = new JsonObject();
        o.addProperty("robRedPacketGold", p.robbed.get(userId));
        o.addProperty("redPacketFee", 0);
        o.addProperty("redPacketId", p.redPacketId);
        o.addProperty("userId", userId);
        o.addProperty("robTime", p.robTimes.getOrDefault(userId, 0L));
        o.addProperty("luck", p.robbed.size() == p.count && p.robbed.get(userId) == best ? 1 : 0);
        o.addProperty("nickName", u == null ? "" : u.nickName);
        o.addProperty("userType", 0);
        o.addProperty("headPicUrl", u == null ? "" : u.headPicUrl);
        o.addProperty("comSurfing", String.valueOf(userId));
        o.addProperty("surfing", (int) userId);
        return o;
    }

    /** RedPacketInfoBean as the viewer sees it (self: the viewer's own grab). */
    private static JsonObject redPacketBean(Call c, RedPacket p, User viewer) {
        User sender = c.state().users.get(p.sender);
        JsonObject o = new JsonObject();
        o.addProperty("redPacketId", p.redPacketId);
        o.addProperty("redPacketType", p.redPacketType);
        o.addProperty("redPacketText", p.redPacketText);
        o.addProperty("redPacketCount", String.valueOf(p.count));
        o.addProperty("redPacketFeePercent", "0");
        o.addProperty("sender", p.sender);
        o.addProperty("nickName", sender == null ? "" : sender.nickName);
        o.addProperty("headPicUrl", sender == null ? "" : sender.headPicUrl);
        o.addProperty("robTime", p.robTime);
        o.addProperty("lootAllTime", p.lootAllTime);
        JsonArray robUsers = new JsonArray();
        for (long id : p.robbed.keySet()) {
            robUsers.add(robUser(c, p, id));
        }
        o.add("robUsers", robUsers);
        if (p.robbed.containsKey(viewer.userId)) {
            o.add("self", robUser(c, p, viewer.userId));
        }
        return o;
    }

    /** RedPacketRecord: the packets the user sent, or the grabs the user made, a page at a time. */
    private static JsonObject redPacketRecord(Call c, boolean sent) {
        User u = c.user();
        JsonArray all = new JsonArray();
        long gold = 0;
        int luck = 0;
        for (RedPacket p : c.state().redPackets.values()) {
            if (sent ? p.sender != u.userId : !p.robbed.containsKey(u.userId)) {
                continue;
            }
            User sender = c.state().users.get(p.sender);
            long robbed = 0;
            for (long g : p.robbed.values()) {
                robbed += g;
            }
            // sent: the packet's gold and what was grabbed of it; received: the user's grab
            long amount = sent ? p.gold : p.robbed.get(u.userId);
            gold += amount;
            if (!sent && robUser(c, p, u.userId).get("luck").getAsInt() == 1) {
                luck++;
            }
            JsonObject i = new JsonObject();
            i.addProperty("groupId", p.roomId);
            i.addProperty("lootAllTime", p.lootAllTime);
            i.addProperty("redPacketCount", p.count);
            i.addProperty("redPacketGold", p.gold);
            i.addProperty("robRedPacketGold", sent ? robbed : amount);
            i.addProperty("redPacketFee", 0);
            i.addProperty("userId", u.userId);
            i.addProperty("redPacketId", p.redPacketId);
            i.addProperty("redPacketText", p.redPacketText);
            i.addProperty("redPacketType", p.redPacketType);
            i.addProperty("refundTime", 0);
            i.addProperty("robTime", sent ? p.robTime : p.robTimes.getOrDefault(u.userId, 0L));
            i.addProperty("sendTime", p.sendTime);
            i.addProperty("roomId", p.roomId);
            i.addProperty("sender", p.sender);
            i.addProperty("state", p.robbed.size() >= p.count ? 2 : 1);
            i.addProperty("nickName", sender == null ? "" : sender.nickName);
            i.addProperty("headPicUrl", sender == null ? "" : sender.headPicUrl);
            all.add(i);
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickName", u.nickName);
        o.addProperty("headPicUrl", u.headPicUrl);
        o.addProperty("pageNo", c.num("pageNo", 1));
        o.addProperty("pageSize", c.num("pageSize", 20));
        o.addProperty("redPacketCount", all.size());
        o.addProperty("redPacketGold", gold);
        o.addProperty("sender", u.userId);
        o.addProperty("luckCont", luck);
        o.add("list", HomeHandlers.slice(all, c.num("pageNo", 1), c.num("pageSize", 20)));
        return o;
    }

    // ------------------------------------------------------------------ Ferris wheel

    static void registerFerris(Map<String, Handler> routes) {
        routes.put("lottery_game_current_game_info", c -> {
            c.user();
            Ferris f = ferris(c);
            JsonObject o = new JsonObject();
            o.addProperty("gameBetTime", f.betSeconds);
            o.addProperty("gameWaitTime", f.drawSeconds);
            o.addProperty("gameId", f.gameId);
            o.addProperty("gameName", "Ferris wheel");
            o.add("gameOptions", f.options);
            o.add("gameOptionTypes", f.optionTypes);
            o.addProperty("gamePrice", f.gamePrice);
            o.addProperty("gameRoomId", f.gameRoomId);
            o.addProperty("gameStatus", f.status);
            o.addProperty("gameType", 1);
            o.addProperty("betOptionMoney", f.betOptionMoney);
            o.addProperty("betOptionNum", f.betOptionNum);
            return o;
        });
        routes.put("lottery_game_status_info", c -> {
            User u = c.user();
            Ferris f = ferris(c);
            JsonObject o = new JsonObject();
            JsonArray mine = new JsonArray();
            for (Map.Entry<String, Long> e : f.bets.getOrDefault(u.userId, new LinkedHashMap<>()).entrySet()) {
                JsonObject b = new JsonObject();
                b.addProperty("money", e.getValue());
                b.addProperty("optionId", e.getKey());
                b.addProperty("optionImage", option(f, e.getKey()).get("optionImage").getAsString());
                mine.add(b);
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : f.options) {
                String id = e.getAsJsonObject().get("optionId").getAsString();
                long money = 0;
                int stars = 0;
                for (Map<String, Long> userBets : f.bets.values()) {
                    if (userBets.containsKey(id)) {
                        money += userBets.get(id);
                        stars++;
                    }
                }
                JsonObject b = new JsonObject();
                b.addProperty("money", money);
                b.addProperty("optionId", id);
                b.addProperty("starNum", stars);
                all.add(b);
            }
            o.add("betRecordBeans", mine);
            o.add("optionBetBeans", all);
            o.addProperty("endTime", f.endTime);
            o.addProperty("gameId", f.gameId);
            o.addProperty("gameRoomId", Long.parseLong(f.gameRoomId));
            o.addProperty("gameStatus", f.status);
            o.addProperty("gameType", 1);
            o.addProperty("hotOption", hotOption(f));
            o.addProperty("rounds", f.rounds);
            return o;
        });
        routes.put("lottery_game_latest_result", c -> {
            JsonArray a = new JsonArray();
            for (String r : ferris(c).results) {
                a.add(r);
            }
            return a;
        });
        routes.put("lottery_game_user_join_room", c -> {
            User u = c.user();
            Ferris f = ferris(c);
            f.players.add(u.userId);
            JsonArray a = new JsonArray();
            for (long id : f.players) {
                User p = c.state().users.get(id);
                JsonObject o = new JsonObject();
                o.addProperty("userId", String.valueOf(id));
                o.addProperty("headPicUrl", p == null ? "" : p.headPicUrl);
                a.add(o);
            }
            return a;
        });
        // A bet spends the user's gold on one option of the running round.
        routes.put("lottery_game_user_bet", c -> {
            User u = c.user();
            Ferris f = ferris(c);
            String optionId = c.str("optionId");
            long price = c.num("price", 0);
            if (f.status != 1 || option(f, optionId) == null || price <= 0) {
                throw new StubServer.Failure(450001, null);
            }
            Map<String, Long> mine = f.bets.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
            if (!mine.containsKey(optionId) && mine.size() >= Integer.parseInt(f.betOptionNum)) {
                throw new StubServer.Failure(450005, null);
            }
            if (mine.getOrDefault(optionId, 0L) + price > Long.parseLong(f.betOptionMoney)) {
                throw new StubServer.Failure(450006, null);
            }
            if (u.gold < price) {
                throw new StubServer.Failure(70001, null);
            }
            u.gold -= price;
            mine.merge(optionId, price, Long::sum);
            JsonObject star = new JsonObject();
            star.addProperty("optionId", optionId);
            star.addProperty("rounds", String.valueOf(f.rounds));
            star.addProperty("star", 1);
            c.socket().pushRoom(Long.parseLong(f.gameRoomId), "LotteryGameOptionStar", star, u.userId, 0);
            JsonObject o = new JsonObject();
            o.addProperty("balance", String.valueOf(u.gold));
            // current: the gold the user has now; betTotalMoney: the user's bets on this option
            o.addProperty("current", String.valueOf(u.gold));
            o.addProperty("userId", String.valueOf(u.userId));
            o.addProperty("betTotalMoney", String.valueOf(mine.get(optionId)));
            o.addProperty("betOptionId", Integer.parseInt(optionId));
            return o;
        });
        routes.put("lottery_game_user_bet_record", c -> {
            List<JsonObject> mine = ferris(c).records.getOrDefault(c.user().userId, new ArrayList<>());
            JsonArray all = new JsonArray();
            mine.forEach(all::add);
            long size = c.num("size", 20);
            long index = c.num("index", 1);
            JsonObject o = new JsonObject();
            o.addProperty("index", index);
            o.addProperty("length", size);
            o.addProperty("page", index);
            o.addProperty("pageSize", size);
            o.addProperty("pageCount", (all.size() + size - 1) / Math.max(1, size));
            o.addProperty("total", all.size());
            o.add("list", HomeHandlers.slice(all, index, size));
            return o;
        });
        routes.put("lottery_game_user_rank_list", c -> {
            JsonObject o = new JsonObject();
            o.add("userRanks", ranks(c.state(), ferris(c)));
            return o;
        });
    }

    /** The wheel, its rounds kept turning by a clock of the server's own once somebody looks at it. */
    private static Ferris ferris(Call c) {
        Ferris f = c.state().ferris;
        if (!f.running) {
            f.running = true;
            f.endTime = System.currentTimeMillis() + f.betSeconds * 1000;
            StubState state = c.state();
            StubSocket socket = c.socket();
            ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "stub-server-ferris");
                t.setDaemon(true);
                return t;
            });
            clock.scheduleWithFixedDelay(() -> {
                synchronized (state) {
                    turn(state, socket, System.currentTimeMillis());
                }
            }, 200, 200, TimeUnit.MILLISECONDS);
        }
        return f;
    }

    /** Ends the betting or the drawing when its time is up. */
    static void turn(StubState state, StubSocket socket, long now) {
        Ferris f = state.ferris;
        long group = Long.parseLong(f.gameRoomId);
        if (now < f.endTime) {
            return;
        }
        if (f.status == 1) {
            f.status = 2;
            f.endTime = now + f.drawSeconds * 1000;
            JsonObject wait = new JsonObject();
            wait.addProperty("gameStatus", 2);
            wait.addProperty("endTime", f.endTime);
            wait.addProperty("rounds", String.valueOf(f.rounds));
            socket.pushRoom(group, "LotteryGameWaitOpenPrize", wait, 0, 0);
            return;
        }
        // The draw: a random option wins; its bettors get their bet times its odds.
        JsonObject win = f.options.get(new java.util.Random().nextInt(f.options.size())).getAsJsonObject();
        String winId = win.get("optionId").getAsString();
        long odds = win.get("optionOdds").getAsLong();
        JsonArray winners = new JsonArray();
        for (Map.Entry<Long, Map<String, Long>> e : f.bets.entrySet()) {
            long prize = e.getValue().getOrDefault(winId, 0L) * odds;
            User u = state.users.get(e.getKey());
            if (prize > 0 && u != null) {
                u.gold += prize;
                f.won.merge(u.userId, prize, Long::sum);
                JsonObject w = new JsonObject();
                w.addProperty("money", String.valueOf(prize));
                JsonArray opts = new JsonArray();
                e.getValue().keySet().forEach(opts::add);
                w.add("betOptions", opts);
                w.addProperty("userId", u.userId);
                winners.add(w);
            }
            JsonObject record = new JsonObject();
            JsonArray betOptions = new JsonArray();
            for (Map.Entry<String, Long> b : e.getValue().entrySet()) {
                JsonObject r = new JsonObject();
                r.addProperty("money", b.getValue());
                r.addProperty("optionId", b.getKey());
                r.addProperty("optionImage", option(f, b.getKey()).get("optionImage").getAsString());
                betOptions.add(r);
            }
            record.add("betOptions", betOptions);
            record.addProperty("gameBeginTime", f.endTime - (f.betSeconds + f.drawSeconds) * 1000);
            record.addProperty("rounds", f.rounds);
            record.addProperty("winningAmount", prize);
            record.addProperty("winningOption", Integer.parseInt(winId));
            record.addProperty("winningOptionImage", win.get("optionImage").getAsString());
            record.addProperty("winningStatus", prize > 0 ? 1 : 0);
            f.records.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(0, record);
        }
        f.results.add(0, win.get("optionImage").getAsString());
        f.bets.clear();
        int drawn = f.rounds;
        f.rounds++;
        f.status = 1;
        f.endTime = now + f.betSeconds * 1000;
        JsonObject prize = new JsonObject();
        prize.addProperty("gameStatus", 1);
        prize.addProperty("endTime", f.endTime);
        prize.addProperty("rounds", f.rounds);
        prize.addProperty("roundNumber", drawn);
        prize.addProperty("winningOptionImage", win.get("optionImage").getAsString());
        prize.add("winningList", winners);
        prize.add("ranks", ranks(state, f));
        socket.pushRoom(group, "LotteryGameOpenPrize", prize, 0, 0);
    }

    private static JsonObject option(Ferris f, String optionId) {
        for (JsonElement e : f.options) {
            if (e.getAsJsonObject().get("optionId").getAsString().equals(optionId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The option with the most gold on it this round ("" when nobody bet). */
    private static String hotOption(Ferris f) {
        Map<String, Long> sums = new LinkedHashMap<>();
        for (Map<String, Long> userBets : f.bets.values()) {
            userBets.forEach((k, v) -> sums.merge(k, v, Long::sum));
        }
        String hot = "";
        long best = 0;
        for (Map.Entry<String, Long> e : sums.entrySet()) {
            if (e.getValue() > best) {
                best = e.getValue();
                hot = e.getKey();
            }
        }
        return hot;
    }

    /** FerrisRankItem rows: the biggest winners first. */
    private static JsonArray ranks(StubState state, Ferris f) {
        List<Map.Entry<Long, Long>> list = new ArrayList<>(f.won.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray a = new JsonArray();
        int rank = 1;
        for (Map.Entry<Long, Long> e : list) {
            User u = state.users.get(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("headPic", u == null ? "" : u.headPicUrl);
            o.addProperty("nickName", u == null ? "" : u.nickName);
            o.addProperty("rank", rank++);
            o.addProperty("score", e.getValue());
            o.addProperty("userId", e.getKey());
            a.add(o);
        }
        return a;
    }

    // ------------------------------------------------------------------ H5 game rooms

    /** The app beats once a minute; a member silent for three minutes has left. */
    private static final long GAME_ROOM_SILENCE_MS = 180_000;

    private static GameRoom gameRoom(Call c) {
        long now = System.currentTimeMillis();
        for (GameRoom room : c.state().thirdGameRooms.values()) {
            for (long member : new ArrayList<>(room.members)) {
                if (now - room.beats.getOrDefault(member, 0L) > GAME_ROOM_SILENCE_MS) {
                    leaveGameRoom(room, member);
                }
            }
        }
        GameRoom g = c.state().thirdGameRooms.get(c.num("gameRoomId", -1));
        if (g == null) {
            throw new StubServer.Failure(350005, null);
        }
        return g;
    }

    private static void leaveGameRoom(GameRoom g, long userId) {
        g.members.remove(userId);
        g.beats.remove(userId);
        for (int i = 0; i < g.seats.length; i++) {
            if (g.seats[i] == userId) {
                g.seats[i] = 0;
            }
        }
    }

    private static int seated(GameRoom g) {
        int n = 0;
        for (long id : g.seats) {
            if (id != 0) {
                n++;
            }
        }
        return n;
    }

    /** GameRoomBean: the room, its seated players (micNum counts from 1) and where its game is. */
    private static JsonObject gameRoomBean(Call c, GameRoom g) {
        JsonObject o = new JsonObject();
        o.addProperty("gameRoomId", g.gameRoomId);
        o.addProperty("gameRoomName", g.gameRoomName);
        o.addProperty("gameType", g.gameType);
        o.addProperty("gameUrl", c.server.url() + g.gameUrl);
        o.addProperty("wssUrl", c.server.wsUrl() + "/game");
        o.addProperty("masterId", g.masterId);
        o.addProperty("createUserId", g.masterId);
        o.addProperty("maxMic", g.maxMic);
        o.addProperty("minUsers", g.minUsers);
        o.addProperty("costGold", g.costGold);
        o.addProperty("roomState", g.roomState);
        o.addProperty("playerCount", seated(g));
        o.addProperty("userCount", g.members.size());
        JsonArray players = new JsonArray();
        for (int i = 0; i < g.seats.length; i++) {
            User u = c.state().users.get(g.seats[i]);
            if (u != null) {
                JsonObject p = new JsonObject();
                p.addProperty("gameRoomId", g.gameRoomId);
                p.addProperty("userId", u.userId);
                p.addProperty("nickName", u.nickName);
                p.addProperty("headPic", u.headPicUrl);
                p.addProperty("sex", u.sex);
                p.addProperty("micNum", i + 1);
                players.add(p);
            }
        }
        o.add("gameUsers", players);
        return o;
    }

    private static Object match(Call c) {
        c.user();
        long gameId = c.num("suddenGameId", -1);
        long ticket = ticketOf(c.str("tickets"));
        Room best = null;
        for (JsonElement e : c.state().seed.gameRooms) {
            JsonObject g = e.getAsJsonObject();
            Room r = c.state().rooms.get(g.get("roomId").getAsLong());
            if (r == null || g.get("suddenGameId").getAsLong() != gameId
                    || ticketOf(g.get("tickets").getAsString()) != ticket || r.members.size() >= r.micCount) {
                continue;
            }
            if (best == null || r.members.size() > best.members.size()) {
                best = r;
            }
        }
        return best == null ? null : c.state().roomBean(best);
    }

    private static Object createGameRoom(Call c) {
        User u = c.user();
        StubState state = c.state();
        JsonObject game = null;
        for (JsonElement e : state.seed.gameRegions) {
            if (e.getAsJsonObject().get("gameId").getAsLong() == c.num("suddenGameId", -1)) {
                game = e.getAsJsonObject();
            }
        }
        if (game == null) {
            throw new StubServer.Failure(140060, null);
        }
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
            r.roomTitle = u.nickName + "'s room";
            r.roomPicUrl = u.headPicUrl;
            r.mics = new long[r.micCount];
            state.rooms.put(id, r);
        }
        r.roomType = 16;
        r.cipher = c.str("cipher");
        JsonObject listed = null;
        for (JsonElement e : state.seed.gameRooms) {
            if (e.getAsJsonObject().get("roomId").getAsLong() == r.roomId) {
                listed = e.getAsJsonObject();
            }
        }
        if (listed == null) {
            listed = new JsonObject();
            state.seed.gameRooms.add(listed);
        }
        listed.addProperty("roomId", r.roomId);
        listed.addProperty("userId", u.userId);
        listed.addProperty("roomTitle", r.roomTitle);
        listed.addProperty("roomPicUrl", r.roomPicUrl);
        listed.addProperty("userHeadPic", u.headPicUrl);
        listed.addProperty("suddenGameType", game.get("gameType").getAsInt());
        listed.addProperty("suddenGameId", game.get("gameId").getAsLong());
        listed.addProperty("suddenGameState", 0);
        listed.addProperty("gameType", game.get("gameType").getAsInt());
        listed.addProperty("gameState", 0);
        listed.addProperty("roomUserCount", r.members.size());
        listed.addProperty("micCount", r.micCount);
        listed.addProperty("roomState", r.cipher.isEmpty() ? 1 : 2);
        listed.addProperty("tickets", c.str("tickets"));
        listed.addProperty("cipher", r.cipher);
        listed.addProperty("roomCountryId", r.roomCountryId);
        listed.addProperty("sex", u.sex);
        listed.add("players", new JsonArray());
        return state.roomBean(r);
    }

    private static JsonObject listedGameRoom(StubState state, long roomId) {
        for (JsonElement e : state.seed.gameRooms) {
            if (e.getAsJsonObject().get("roomId").getAsLong() == roomId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasUser(JsonArray users, long userId) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private static void removeUser(JsonArray users, long userId) {
        if (users == null) {
            return;
        }
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).getAsJsonObject().get("userId").getAsLong() == userId) {
                users.remove(i);
            }
        }
    }

    /** The user joins the game of the game room she is in. */
    private static Object joinGame(Call c) {
        User u = c.user();
        Room r = c.state().rooms.get(c.num("roomId", -1));
        JsonObject g = listedGameRoom(c.state(), c.num("roomId", -1));
        if (r == null || g == null || r.roomType != 16 || !r.members.contains(u.userId)) {
            throw new StubServer.Failure(GAME_NOT_JOINABLE, null);
        }
        JsonArray players = g.getAsJsonArray("players");
        if (!hasUser(players, u.userId)) {
            JsonObject p = new JsonObject();
            p.addProperty("userId", u.userId);
            p.addProperty("headPicUrl", u.headPicUrl);
            players.add(p);
        }
        g.addProperty("roomUserCount", r.members.size());
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.roomId);
        o.addProperty("userId", u.userId);
        return o;
    }

    /**
     * A joined player readies up: she pays the room's ticket in game coins (once a round) and the
     * room is told (SuddenGameReady, and SuddenGameRoomUserChange with the count of ready players).
     */
    private static Object readyGame(Call c) {
        User u = c.user();
        long roomId = c.num("roomId", -1);
        JsonObject g = listedGameRoom(c.state(), roomId);
        if (g == null || !hasUser(g.getAsJsonArray("players"), u.userId)) {
            throw new StubServer.Failure(GAME_NOT_JOINABLE, null);
        }
        if (!g.has("ready")) {
            g.add("ready", new JsonArray());
        }
        JsonArray ready = g.getAsJsonArray("ready");
        long ticket = ticketOf(g.get("tickets").getAsString());
        long paid = 0;
        if (!hasUser(ready, u.userId)) {
            if (u.chip < ticket) {
                throw new StubServer.Failure(UserHandlers.LOW_GAME_COINS, null);
            }
            c.state().move(u, 3, -ticket, UserHandlers.CONSUME_GAME_COIN);
            paid = ticket;
            JsonObject p = new JsonObject();
            p.addProperty("userId", u.userId);
            ready.add(p);
            JsonObject info = new JsonObject();
            info.addProperty("roomId", roomId);
            info.addProperty("userId", u.userId);
            info.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
            info.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
            c.socket().pushRoom(roomId, "SuddenGameReady", info, u.userId, 0);
            JsonObject change = new JsonObject();
            change.addProperty("gameRoundId", "");
            change.addProperty("roomId", roomId);
            change.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
            change.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
            change.addProperty("currentPlayers", ready.size());
            change.addProperty("minPlayers", 2);
            c.socket().pushRoom(roomId, "SuddenGameRoomUserChange", change, u.userId, 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("currentChip", u.chip);
        o.addProperty("updateChip", paid);
        o.addProperty("userId", u.userId);
        return o;
    }

    /**
     * A ready player starts the round once every joined player is ready, two at least (the app's
     * codes 520006 and 520015 otherwise). The room hears SuddenGameStart with the pot (every paid
     * ticket); the game itself runs on the game's own servers, so the round is played out here by
     * the server's clock: after a short while a random ready player wins the pot and the room
     * hears SuddenGameSettle with each player's result.
     */
    private static Object startGame(Call c) {
        User u = c.user();
        long roomId = c.num("roomId", -1);
        JsonObject g = listedGameRoom(c.state(), roomId);
        JsonArray ready = g == null || !g.has("ready") ? new JsonArray() : g.getAsJsonArray("ready");
        if (!hasUser(ready, u.userId)) {
            throw new StubServer.Failure(GAME_NOT_JOINABLE, null);
        }
        if (ready.size() < g.getAsJsonArray("players").size()) {
            throw new StubServer.Failure(520006, null);
        }
        if (ready.size() < 2) {
            throw new StubServer.Failure(520015, null);
        }
        String round = roomId + "-" + System.currentTimeMillis();
        long pot = ticketOf(g.get("tickets").getAsString()) * ready.size();
        g.addProperty("gameRoundId", round);
        g.addProperty("suddenGameState", 2);
        g.addProperty("gameState", 2);
        JsonObject info = new JsonObject();
        info.addProperty("roomId", roomId);
        info.addProperty("userId", u.userId);
        info.addProperty("gameRoundId", round);
        info.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
        info.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
        info.addProperty("triggerTime", System.currentTimeMillis());
        info.addProperty("winMaxChip", pot);
        JsonArray players = new JsonArray();
        ready.forEach(e -> players.add(e.getAsJsonObject().get("userId")));
        info.add("players", players);
        c.socket().pushRoom(roomId, "SuddenGameStart", info, u.userId, 0);
        StubState state = c.state();
        StubSocket socket = c.socket();
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stub-server-sudden-game");
            t.setDaemon(true);
            return t;
        });
        clock.schedule(() -> {
            synchronized (state) {
                settle(state, socket, g, round, pot);
            }
            clock.shutdown();
        }, 1500, TimeUnit.MILLISECONDS);
        return new JsonObject();
    }

    /** The round's end: the winner takes the pot, the players' readiness is cleared for the next. */
    static void settle(StubState state, StubSocket socket, JsonObject g, String round, long pot) {
        JsonArray ready = g.getAsJsonArray("ready");
        int winner = new java.util.Random().nextInt(ready.size());
        JsonArray list = new JsonArray();
        for (int i = 0; i < ready.size(); i++) {
            User p = state.users.get(ready.get(i).getAsJsonObject().get("userId").getAsLong());
            long ticket = ticketOf(g.get("tickets").getAsString());
            if (i == winner) {
                state.move(p, 3, pot, UserHandlers.CONSUME_GAME_COIN);
            }
            JsonObject r = new JsonObject();
            r.addProperty("userId", p.userId);
            r.addProperty("nickName", p.nickName);
            r.addProperty("headPicUrl", p.headPicUrl);
            r.addProperty("sex", p.sex);
            r.addProperty("winChip", i == winner ? pot - ticket : -ticket);
            r.addProperty("score", i == winner ? 1 : 0);
            r.addProperty("award", i == winner ? pot : 0);
            r.addProperty("rank", i == winner ? 1 : 2);
            r.addProperty("isAi", 0);
            list.add(r);
        }
        long roomId = g.get("roomId").getAsLong();
        JsonObject result = new JsonObject();
        result.addProperty("contain", true);
        result.addProperty("gameRoundId", round);
        result.add("list", list);
        result.addProperty("roomId", roomId);
        result.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
        result.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
        JsonObject info = new JsonObject();
        info.addProperty("gameRoomResult", result.toString());
        info.addProperty("gameRoundId", round);
        info.addProperty("roomId", roomId);
        info.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
        info.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
        info.addProperty("triggerTime", System.currentTimeMillis());
        g.add("ready", new JsonArray());
        g.addProperty("suddenGameState", 0);
        g.addProperty("gameState", 0);
        socket.pushRoom(roomId, "SuddenGameSettle", info, 0, 0);
    }

    private static JsonObject roomGame(Call c) {
        for (JsonElement e : c.state().seed.roomGames) {
            if (e.getAsJsonObject().get("id").getAsLong() == c.num("gameId", -1)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(520001, null);
    }

    /** The ticket of a TicketBean / PlayGroundsBean JSON ("{level, ticket, multiple}"), 0 when absent. */
    static long ticketOf(String json) {
        try {
            JsonObject o = StubState.parse(json).getAsJsonObject();
            return o.has("ticket") ? o.get("ticket").getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
