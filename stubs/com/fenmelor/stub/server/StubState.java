// Stands in for the app's backend (its data side): the in-memory state of the local stand-in
// server, seeded from seed.json beside this file, and the beans the app parses built from it.
package com.fenmelor.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Users, rooms, follows and SMS codes of the stand-in server. Every access goes through the
 * server's lock (handlers run one at a time), so nothing here synchronizes on its own.
 */
public class StubState {

    /** One account. Server-only fields (password, coins, identities) never go out as they are. */
    public static class User {
        public long userId;
        public String token;
        public String nickName;
        public String headPicUrl;
        public int sex;
        public long birthday;
        public String signature = "";
        public String userCountry = "";
        public long region;
        public String language = "";
        /** False until the profile is completed (user_init / user_auto_init). */
        public boolean completed;
        public String account;
        public String password;
        public String phone;
        /** registerType + ":" + identity given by a sign-in provider (third_login). */
        public String thirdKey;
        public long gold;
        public long diamond;
        public long charm;
        public long riches;
        /** What the user has recharged in all, in US cents (some room games need a minimum). */
        public int rechargedCents;
        public long registerTime;
        public long activeTime;
        public List<Long> friends = new ArrayList<>();
        public Set<Long> followedRooms = new LinkedHashSet<>();
        /** Room the user is in, or 0. */
        public transient long inRoom;
    }

    /** One voice room. mics[i] holds the user id on seat i, 0 when the seat is free. */
    public static class Room {
        public long roomId;
        public long userId;
        public String roomTitle;
        public String roomNotice = "";
        public String roomPicUrl;
        public String cipher = "";
        public long roomTagId;
        public long roomCountryId;
        public int roomType;
        public int micCount = 8;
        public long heat;
        /** Gold spent on gifts in the room. */
        public long balance;
        public Set<Long> members = new LinkedHashSet<>();
        public long[] mics;
    }

    /** One H5 game room (a third-party web game): seats[i] holds the user on seat i + 1, 0 when free. */
    public static class GameRoom {
        public long gameRoomId;
        public String gameRoomName;
        public String gameType;
        /** The game page, relative to the server's address. */
        public String gameUrl;
        public long masterId;
        public int maxMic = 4;
        public int minUsers = 2;
        public int costGold;
        /** GameRoomManager's states: 1 waiting, 2 ready, 3 playing, 4 over. */
        public int roomState = 1;
        public long[] seats;
        /** Everybody in the room, seated or watching. */
        public Set<Long> members = new LinkedHashSet<>();
        /** The chat of the room, oldest first ("userId: text"). */
        public List<String> messages = new ArrayList<>();
    }

    /** A red packet sent in a room: gold split among count grabbers; robbed maps grabber -> gold. */
    public static class RedPacket {
        public long redPacketId;
        public long roomId;
        public long sender;
        /** 1 plain, 3 pass phrase (redPacketText), 4 for the room's followers only. */
        public int redPacketType = 1;
        public String redPacketText = "";
        public long gold;
        public int count;
        public long sendTime;
        /** Grabbing opens at this time (0: at once). */
        public long robTime;
        public long lootAllTime;
        public Map<Long, Long> robbed = new LinkedHashMap<>();
        public Map<Long, Long> robTimes = new LinkedHashMap<>();
    }

    /**
     * The Ferris-wheel betting game: rounds of betSeconds of betting, then drawSeconds of drawing;
     * bets maps user -> (optionId -> gold) for the current round.
     */
    public static class Ferris {
        public long gameId = 1;
        /** Also the socket group of the game's pushes. */
        public String gameRoomId = "9001";
        public JsonArray options;
        public JsonArray optionTypes;
        public String gamePrice = "[]";
        public String betOptionNum = "6";
        public String betOptionMoney = "50000";
        public long betSeconds = 30;
        public long drawSeconds = 5;
        public int rounds = 1;
        /** 1 betting, 2 drawing. */
        public int status = 1;
        public long endTime;
        public Map<Long, Map<String, Long>> bets = new LinkedHashMap<>();
        /** Winning options' images, newest first. */
        public List<String> results = new ArrayList<>();
        /** Gold won per user over all rounds. */
        public Map<Long, Long> won = new LinkedHashMap<>();
        /** FerrisBetRecordItem rows per user, newest first. */
        public Map<Long, List<JsonObject>> records = new LinkedHashMap<>();
        public Set<Long> players = new LinkedHashSet<>();
        transient boolean running;
    }

    /** Shape of seed.json. */
    static class Seed {
        Map<String, Object> bootstrap;
        /** Gold a newly registered user starts with. */
        long newUserGold;
        List<String> urlKeys;
        List<String> htmlKeys;
        List<String> listKeys;
        List<String> pagedKeys;
        List<User> users;
        List<Room> rooms;
        JsonObject staticResources;
        JsonArray gameRegions;
        JsonArray gameRooms;
        JsonArray notices;
        List<GameRoom> thirdGameRooms;
        List<RedPacket> redPackets;
        Ferris ferris;
        /** RoomGameInfoBean rows: the H5 games offered in rooms. */
        JsonArray roomGames;
    }

    private static final Gson GSON = new Gson();

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    final Map<Long, GameRoom> thirdGameRooms = new LinkedHashMap<>();
    final Map<Long, RedPacket> redPackets = new LinkedHashMap<>();
    final Ferris ferris;
    /** phone -> last SMS code sent to it. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final Seed seed;
    private final Random random = new Random();
    private long nextUserId = 1;

    StubState(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            users.put(u.userId, u);
            nextUserId = Math.max(nextUserId, u.userId + 1);
        }
        for (Room r : seed.rooms) {
            if (r.mics == null || r.mics.length != r.micCount) {
                long[] mics = new long[r.micCount];
                if (r.mics != null) {
                    System.arraycopy(r.mics, 0, mics, 0, Math.min(r.mics.length, mics.length));
                }
                r.mics = mics;
            }
            rooms.put(r.roomId, r);
            for (long member : r.members) {
                User u = users.get(member);
                if (u != null) {
                    u.inRoom = r.roomId;
                }
            }
        }
        if (seed.thirdGameRooms != null) {
            for (GameRoom g : seed.thirdGameRooms) {
                long[] seats = new long[g.maxMic];
                if (g.seats != null) {
                    System.arraycopy(g.seats, 0, seats, 0, Math.min(g.seats.length, seats.length));
                }
                g.seats = seats;
                thirdGameRooms.put(g.gameRoomId, g);
            }
        }
        ferris = seed.ferris != null ? seed.ferris : new Ferris();
        if (seed.redPackets != null) {
            for (RedPacket p : seed.redPackets) {
                redPackets.put(p.redPacketId, p);
            }
        }
    }

    /**
     * Reads the seed: the file named by the system property "stub.seed", else seed.json on the
     * class path beside this class, else stubs/com/fenmelor/stub/server/seed.json under the
     * working directory (stubs/ is a source root, its data files may not be copied to classes).
     */
    static StubState load() {
        try {
            String path = System.getProperty("stub.seed");
            if (path != null && !path.isEmpty()) {
                return fromJson(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            }
            InputStream in = StubState.class.getResourceAsStream("seed.json");
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new StubState(GSON.fromJson(reader, Seed.class));
                }
            }
            File file = new File("stubs/com/fenmelor/stub/server/seed.json");
            return fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server: cannot read its seed.json", e);
        }
    }

    static StubState fromJson(String json) {
        return new StubState(GSON.fromJson(json, Seed.class));
    }

    // ------------------------------------------------------------------ users

    User userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    /** The WebSocket token handed out by ws_third_token is derived from the login token. */
    static String wsToken(User u) {
        return "ws-" + u.token;
    }

    User userByWsToken(String wsToken) {
        if (wsToken != null && wsToken.startsWith("ws-")) {
            return userByToken(wsToken.substring(3));
        }
        return null;
    }

    User userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            String v = "account".equals(field) ? u.account : "phone".equals(field) ? u.phone : u.thirdKey;
            if (value.equals(v)) {
                return u;
            }
        }
        return null;
    }

    /** A new account with no completed profile yet; it gets a random default head picture. */
    User createUser() {
        User u = new User();
        u.userId = nextUserId++;
        u.token = newToken(u.userId);
        u.nickName = "";
        u.headPicUrl = "head/default_" + (1 + random.nextInt(4)) + ".png";
        u.registerTime = System.currentTimeMillis();
        u.activeTime = u.registerTime;
        users.put(u.userId, u);
        return u;
    }

    String newToken(long userId) {
        return "tok-" + userId + "-" + Long.toHexString(random.nextLong() & 0xffffffffL);
    }

    String newSmsCode(String phone) {
        // Six digits: the app's code screen (Phone2Activity) accepts codes of six characters.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    // ------------------------------------------------------------------ rooms

    /** Seat index of the user in the room, or -1. */
    static int seatOf(Room r, long userId) {
        for (int i = 0; i < r.mics.length; i++) {
            if (r.mics[i] == userId) {
                return i;
            }
        }
        return -1;
    }

    void leaveRoom(User u, Room r) {
        r.members.remove(u.userId);
        int seat = seatOf(r, u.userId);
        if (seat >= 0) {
            r.mics[seat] = 0;
        }
        if (u.inRoom == r.roomId) {
            u.inRoom = 0;
        }
    }

    // ------------------------------------------------------------------ beans

    /** UserBean (module_base api/bean/login), as login, completion and self_info answer it. */
    JsonObject userBean(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("token", u.token);
        o.addProperty("nickName", u.nickName);
        o.addProperty("headPicUrl", u.headPicUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("signature", u.signature);
        o.addProperty("region", u.region);
        o.addProperty("userCountry", u.userCountry);
        o.addProperty("registerTime", u.registerTime);
        o.addProperty("activeTime", u.activeTime);
        o.addProperty("userType", 0);
        o.addProperty("surfing", String.valueOf(u.userId));
        o.addProperty("comSurfing", String.valueOf(u.userId));
        o.addProperty("dayReward", 0);
        o.addProperty("videoRights", false);
        o.addProperty("richesLevel", level(u.riches));
        o.addProperty("charmLevel", level(u.charm));
        JsonObject info = new JsonObject();
        info.addProperty("headPicUrl", u.headPicUrl);
        info.addProperty("nickName", u.nickName);
        o.add("userInfo", info);
        return o;
    }

    /** The sender fields every room message carries (RoomContentMessage). */
    JsonObject sender(User u, long roomId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("headPic", u.headPicUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("roomId", roomId);
        o.addProperty("country", u.userCountry);
        o.addProperty("surfing", String.valueOf(u.userId));
        o.addProperty("richesLevel", level(u.riches));
        o.addProperty("charmLevel", level(u.charm));
        return o;
    }

    /** MicInfo.UserBean, RoomUsersBean and the like share these fields. */
    JsonObject userBrief(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("headPicUrl", u.headPicUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("userCountry", u.userCountry);
        o.addProperty("surfing", String.valueOf(u.userId));
        return o;
    }

    /** RoomBean, as the room lists answer it. */
    JsonObject roomBean(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.roomId);
        o.addProperty("userId", r.userId);
        o.addProperty("roomTitle", r.roomTitle);
        o.addProperty("roomNotice", r.roomNotice);
        o.addProperty("roomPicUrl", r.roomPicUrl);
        o.addProperty("roomTagId", r.roomTagId);
        o.addProperty("roomCountryId", r.roomCountryId);
        o.addProperty("roomType", r.roomType);
        o.addProperty("roomState", r.cipher.isEmpty() ? 1 : 2);
        o.addProperty("roomUserCount", r.members.size());
        o.addProperty("roomHeat", String.valueOf(r.heat));
        o.addProperty("micCount", r.micCount);
        o.addProperty("gold", r.balance);
        User owner = users.get(r.userId);
        if (owner != null) {
            o.addProperty("userHeadPic", owner.headPicUrl);
            o.addProperty("sex", owner.sex);
        }
        JsonArray micUsers = new JsonArray();
        for (long id : r.mics) {
            User u = users.get(id);
            if (u != null) {
                JsonObject m = new JsonObject();
                m.addProperty("userId", u.userId);
                m.addProperty("headPic", u.headPicUrl);
                micUsers.add(m);
            }
        }
        o.add("micUsers", micUsers);
        int women = 0;
        for (long id : r.members) {
            User u = users.get(id);
            if (u != null && u.sex == 2) {
                women++;
            }
        }
        o.addProperty("womanCount", women);
        return o;
    }

    /** RoomInfoBean for the room as the given user sees it. */
    JsonObject roomInfo(Room r, User viewer) {
        JsonObject o = roomBean(r);
        o.addProperty("cipher", r.cipher);
        o.addProperty("roomBackground", "");
        o.addProperty("weekContribution", r.balance);
        o.addProperty("totalContribution", r.balance);
        o.addProperty("surfing", r.roomId);
        o.addProperty("comSurfing", String.valueOf(r.roomId));
        o.addProperty("followed", viewer != null && viewer.followedRooms.contains(r.roomId));
        o.addProperty("pageShow", 1);
        o.addProperty("roomChatArea", 1);
        User owner = users.get(r.userId);
        if (owner != null) {
            JsonObject user = userBrief(owner);
            user.addProperty("region", owner.region);
            o.add("user", user);
        }
        return o;
    }

    /** MicInfo of one seat. */
    JsonObject micInfo(Room r, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.roomId);
        o.addProperty("micNumber", index);
        o.addProperty("micState", 0);
        o.addProperty("micShow", 0);
        User u = users.get(r.mics[index]);
        if (u != null) {
            JsonObject user = userBrief(u);
            user.addProperty("roomId", r.roomId);
            o.add("user", user);
        }
        return o;
    }

    JsonArray micInfos(Room r) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < r.mics.length; i++) {
            a.add(micInfo(r, i));
        }
        return a;
    }

    /** userType in rooms: owner 1, everybody else -1 (the mic message's own comment). */
    static int userType(Room r, long userId) {
        return r.userId == userId ? 1 : -1;
    }

    /** The gift of the seed's static gift table with this id (a GiftItemBean), or null. */
    JsonObject gift(long giftId) {
        JsonObject table = seed.staticResources == null ? null : seed.staticResources.getAsJsonObject("gift");
        if (table == null) {
            return null;
        }
        for (JsonElement e : table.getAsJsonArray("info")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("id").getAsLong() == giftId) {
                return g;
            }
        }
        return null;
    }

    /** A plain level curve: each level needs ten times more than the one before. */
    static int level(long points) {
        int level = 0;
        long need = 100;
        while (points >= need && level < 50) {
            level++;
            need *= 10;
        }
        return level;
    }

    // ------------------------------------------------------------------ views for tests

    public synchronized List<User> userList() {
        return new ArrayList<>(users.values());
    }

    public synchronized List<Room> roomList() {
        return new ArrayList<>(rooms.values());
    }

    public synchronized List<GameRoom> gameRoomList() {
        return new ArrayList<>(thirdGameRooms.values());
    }

    public synchronized List<RedPacket> redPacketList() {
        return new ArrayList<>(redPackets.values());
    }

    /** The user's bets (optionId -> gold) on the Ferris wheel's running round. */
    public synchronized Map<String, Long> ferrisBets(long userId) {
        return new LinkedHashMap<>(ferris.bets.getOrDefault(userId, new LinkedHashMap<>()));
    }

    static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }
}
