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
        /** Game coins. */
        public long chip;
        public long charm;
        public long riches;
        public long registerTime;
        public long activeTime;
        public List<Long> friends = new ArrayList<>();
        public Set<Long> followedRooms = new LinkedHashSet<>();
        /** Likes received on the profile. */
        public long praises;
        /** Noble experience, and the part of it counting toward keeping the level. */
        public long nobleScore;
        public long nobleStayScore;
        /** The user's invite code (made on first ask) and who invited the user (0: nobody). */
        public String inviteCode;
        public long invitedBy;
        /** Medals won: medal id -> level (1 silver, 2 gold...). */
        public Map<Long, Integer> medals = new LinkedHashMap<>();
        /** Soul-gem bonds this user made. */
        public List<SoulGem> soulGems = new ArrayList<>();
        /** Album photos, newest last. */
        public List<Photo> album = new ArrayList<>();
        /** Free gashapon draws left. */
        public int freeDraws;
        /** Dress-up goods owned: goodsId -> end of its time (ms). */
        public Map<Long, Long> goods = new LinkedHashMap<>();
        /** Goods bought but not yet activated: goodsId -> days they last once first used. */
        public Map<Long, Integer> unopened = new LinkedHashMap<>();
        /** Activated goods the user wears (one per goods type). */
        public Set<Long> worn = new LinkedHashSet<>();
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

    /** A soul-gem bond: soul gems (gift goodsId) sent to another user, and the points they made. */
    public static class SoulGem {
        public long toUserId;
        public long goodsId;
        public long score;
        public long since;
    }

    /** A photo of a user's album. */
    public static class Photo {
        public String id;
        public String uri;
        public long time;
        public long visitCount;
        public Set<Long> praisedBy = new LinkedHashSet<>();
    }

    /** A change of one balance (type 1 diamonds, 2 gold), as the wallet's history shows it. */
    public static class Record {
        public long userId;
        public int type;
        /** Signed: positive added, negative taken. */
        public long amount;
        /** What moved it: the key of the static copy-writing table that names it. */
        public int consumeType;
        public long time;
    }

    /** A recharge order; it stays "unpaid" until its channel reports a payment. */
    public static class Order {
        public long localOrderId;
        public long userId;
        public long productId;
        public String platformProductId;
        public int productType;
        public long balanceCount;
        public String money;
        public String state = "unpaid";
        public long createTime;
    }

    /** A report of a user, room, post or comment (report_user_room). */
    public static class Report {
        public long fromUserId;
        public String beReportedUserId;
        public String roomId;
        public String feedId;
        /** 1 user, 2 room, ... (the app's beReportType). */
        public String beReportType;
        public int reportType;
        public String content;
        public int images;
    }

    /** A problem report sent from the feedback screen. */
    public static class Feedback {
        public long userId;
        public String contact;
        public String content;
        public String source;
        public int images;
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
        /** RechargeProductsBean rows; productType is the pay channel (2 Google Play...). */
        JsonArray rechargeProducts;
        /** Balance changes made before the server started. */
        List<Record> records;
        /** The gashapon machine (GashaponInfoBean.DataBean without freeNum): prices, prize attrs. */
        JsonObject gashapon;
        /** NobelLevelBean rows, level 1 first: the experience to reach and to keep each level. */
        JsonArray nobleLevels;
        /** GoodsBean rows of the dress-up and car malls (id: the mall item, goodsId: the goods). */
        JsonArray mallGoods;
        /** GameCoinProductBean rows: game coins (chip) sold for gold. */
        JsonArray gameCoinProducts;
        /** Gold given for one diamond by balance_exchange. */
        long diamondGoldRate;
    }

    private static final Gson GSON = new Gson();

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    /** phone -> last SMS code sent to it. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Balance changes, oldest first. */
    public final List<Record> records = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Gashapon prizes drawn, oldest first: {userId, userName, goodsId, star, num}. */
    public final List<JsonObject> draws = new ArrayList<>();
    final Seed seed;
    final Random random = new Random();
    private long nextUserId = 1;

    StubState(Seed seed) {
        this.seed = seed;
        for (User u : seed.users) {
            users.put(u.userId, u);
            nextUserId = Math.max(nextUserId, u.userId + 1);
        }
        if (seed.records != null) {
            records.addAll(seed.records);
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

    /** Moves one balance of the user (type 1 diamonds, 2 gold, 3 game coins) and records the change. */
    Record move(User u, int type, long amount, int consumeType) {
        if (type == 1) {
            u.diamond += amount;
        } else if (type == 3) {
            u.chip += amount;
        } else {
            u.gold += amount;
        }
        Record r = new Record();
        r.userId = u.userId;
        r.type = type;
        r.amount = amount;
        r.consumeType = consumeType;
        r.time = System.currentTimeMillis();
        records.add(r);
        return r;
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
        o.add("nobleUserBean", UserHandlers.noble(this, u));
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

    static JsonElement parse(String json) {
        return JsonParser.parseString(json);
    }
}
