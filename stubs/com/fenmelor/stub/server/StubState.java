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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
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
        /** The device's push token (gather_fcm_token). */
        public String fcmToken = "";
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
        /** Game sign-in: days signed in a row and the last day signed (yyyyMMdd, "" never). */
        public int gameSignDays;
        public String gameSignDay = "";
        /** The last day the game tasks' treasure chest was opened (yyyyMMdd, "" never). */
        public String gameChestDay = "";
        /** The first-visit game coins are still to be given (accounts registered here). */
        public boolean firstGameAwardDue;
        /** New-user room entry rewards: the day (yyyyMMdd) and how many that day. */
        public String roomRewardDay = "";
        public int roomRewards;
        /** End of the user's rare gift bag offer (ms), 0 before it is first offered. */
        public long rareGiftBagEnd;
        public long charm;
        public long riches;
        /** The user's level (LevelInfoBean, the room level some host rights need) and its score. */
        public int level = 1;
        public long levelScore;
        /** What the user has recharged in all, in US cents (some room games need a minimum). */
        public int rechargedCents;
        public long registerTime;
        public long activeTime;
        public List<Long> friends = new ArrayList<>();
        public Set<Long> followedRooms = new LinkedHashSet<>();
        /** Likes received on the profile. */
        public long praises;
        /** Each like received on the profile: {liker, time}, oldest first. */
        public List<long[]> praiseLog = new ArrayList<>();
        /** Likes already counted to the owner as new (user_temp_praise). */
        public long praisesSeen;
        /** Times this user met each other user in a room (one joined while the other was in it). */
        public Map<Long, Integer> met = new LinkedHashMap<>();
        /** Users this user blocked (security_black), oldest first. */
        public Set<Long> blocked = new LinkedHashSet<>();
        /** Privacy switches: do not disturb, online status shown, tracking allowed. */
        public boolean disturb;
        public boolean onlineShow;
        public boolean tracked;
        /** Special IDs the user holds, personal and from the family ("" none), and which one shows (1 personal, 0 family). */
        public String selfSurfing = "";
        public String familySurfing = "";
        public int surfingShow = 1;
        /** Noble experience, and the part of it counting toward keeping the level. */
        public long nobleScore;
        public long nobleStayScore;
        /** The user's invite code (made on first ask). */
        public String inviteCode;
        /** Medals won: medal id -> level (1 silver, 2 gold...). */
        public Map<Long, Integer> medals = new LinkedHashMap<>();
        /** Won medals the user wears (user_medal_dress). */
        public Set<Long> wornMedals = new LinkedHashSet<>();
        /** Soul-gem bonds this user made. */
        public List<SoulGem> soulGems = new ArrayList<>();
        /** Album photos, newest last. */
        public List<Photo> album = new ArrayList<>();
        /** Free gashapon draws left. */
        public int freeDraws;
        /** Dress-up goods owned: goodsId -> end of its time (ms). */
        public Map<Long, Long> goods = new LinkedHashMap<>();
        /** Room backgrounds bought: resource id -> end of its time (ms), 0 for ever; newest last. */
        public Map<Long, Long> backgrounds = new LinkedHashMap<>();
        /** Users who asked to become this user's friend and have no answer yet, oldest first. */
        public Set<Long> applies = new LinkedHashSet<>();
        /** The user's CP (couple), 0 for none. */
        public long cpUserId;
        /** Friends who asked to become this user's CP and have no answer yet. */
        public Set<Long> cpApplies = new LinkedHashSet<>();
        /** Rooms the user joined as a member (user_join_member_room_online, quit_room_member). */
        public Set<Long> memberRooms = new LinkedHashSet<>();
        /** Who invited the user (update_invite_user_info), or 0. */
        public long inviterId;
        /** Who recalled the user (accept_recall_code), or 0. */
        public long recalledBy;
        /** End of an admin's ban (ms, StubServer.ban), 0 for none: sign-in is refused until then. */
        public long bannedUntil;
        /** The sex was changed once (user_update_sex allows one change). */
        public boolean sexChanged;
        /** A coin trader, listed to the users of the trader's region (recharge_supplier_list). */
        public boolean trader;
        /** Invitation commission not collected yet / collected so far (recharge_reward). */
        public long inviteGold;
        public long inviteDiamond;
        public long inviteGoldReceived;
        public long inviteDiamondReceived;
        /** Host-agency application (apply_proxy): 0 none, 1 waiting for review, 2 approved; its form fields. */
        public int agencyState;
        public String agencyName;
        public String agencyPhone;
        public long agencyCountry;
        public int agencyPictures;
        /** Backpack: gift id -> count (lucky-draw prizes and the like). */
        public Map<Long, Integer> bag = new LinkedHashMap<>();
        /** Gifts received (the profile's gift wall): gift id -> {how many, the last sender}. */
        public Map<Long, long[]> giftWall = new LinkedHashMap<>();
        /** Golden-house symbols the user holds: symbol (1-3) -> count. */
        public Map<Integer, Integer> symbols = new LinkedHashMap<>();
        /** Lucky draws the user has used of each turntable's free ones: turntable id -> count. */
        public Map<Long, Integer> freeDrawsUsed = new LinkedHashMap<>();
        /** The user turned the lucky-draw broadcast off (update_turntable_notice). */
        public boolean luckyNoticeOff;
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
        /** The background the owner put up (image url) and its animation, "" for none. */
        public String roomBackground = "";
        public String roomBackgroundPag = "";
        public long roomTagId;
        public long roomCountryId;
        public int roomType;
        public int micCount = 8;
        public long heat;
        /** Gold spent on gifts in the room. */
        public long balance;
        /** Gifts given in the room, in order: {sender, receiver, gold, time ms} (the room's rank). */
        public List<long[]> gifts = new ArrayList<>();
        /** Days (yyyy-MM-dd) whose turnover reward the owner claimed (room_stream_reward). */
        public Set<String> rewardDays = new LinkedHashSet<>();
        public Set<Long> members = new LinkedHashSet<>();
        public long[] mics;
        /** Users invited into the room by its members (invite_join_room). */
        public Set<Long> invited = new LinkedHashSet<>();
        /** Seats the owner locked (micState 2): nobody else may take them. */
        public Set<Integer> lockedSeats = new LinkedHashSet<>();
        /** Seats whose microphone the owner closed (micState 3). */
        public Set<Integer> closedSeats = new LinkedHashSet<>();
        /** How guests take seats: 1 members of the fan club only, 2 by application (the owner seats them), else at once. */
        public int applyMicModel;
        /** Members invited to a seat (invite_up_mic), by seat number. */
        public Map<Long, Integer> micInvites = new LinkedHashMap<>();
        /** Guests waiting for a seat in application mode, in order. */
        public Set<Long> applies = new LinkedHashSet<>();
        /** When each waiting guest applied (by the guest's id). */
        public Map<Long, Long> applyTimes = new LinkedHashMap<>();
        /** The room's fan club: members who paid memberCost gold to join. */
        public Set<Long> fans = new LinkedHashSet<>();
        public int memberCost = 100;
        /** 1: the chat area is shown, 0: the owner hid it. */
        public int chatArea = 1;
        /** The room's admins, appointed by the owner. */
        public Set<Long> admins = new LinkedHashSet<>();
        /** Users the owner put out of the room (kick_room_v2): they may not come back in. */
        public Set<Long> kicked = new LinkedHashSet<>();
        /** Members the owner has barred from the room's chat. */
        public Set<Long> chatBanned = new LinkedHashSet<>();
        /** Special faces thrown in the room (special_face; face 0: send_room_dice), in order: {userId, face, value}. */
        public List<long[]> faces = new ArrayList<>();
        /** Bombs thrown in the room (room_mic_bomb), in order: {userId, seat index, target userId}. */
        public List<long[]> bombs = new ArrayList<>();
        /** A video room (type 15) whose host is broadcasting: 1 (RoomInfoBean.videoLive). */
        public int videoLive;
        /** The co-hosting feature of the room (RoomInfoBean.videoLinkSwitch): 1 on. */
        public int videoLinkSwitch = 1;
        /** Guests may ask to join the host on video (co-hosting): 1 on. */
        public int videoApplyMicSwitch;
        /** Co-hosting applications the host reviews (1) or not; members' applications alike. */
        public int videoApplyMicModel;
        public int videoMemberApplyMicModel;
        /** The voice-room PK: type (1 gift, 2 popularity), its end (ms) and the teams' scores; 0 none. */
        public int pkType;
        public long pkEnd;
        public int redScore;
        public int blueScore;
        /** The video-live PK the room's host is invited to or plays, or null. */
        public transient VideoPk videoPk;
        /** Mic "fire power": shown or not, and each seat's heat (the seed may give some). */
        public boolean micHotShow;
        public long[] micHot;
    }

    /**
     * A video-live PK between two broadcasting hosts: the sender's invite (state 0), the match once
     * the receiver agrees (1: scores are the gold given in each room since the start), and its close
     * (2, closedBy the host who ended it). Times in ms.
     */
    public static class VideoPk {
        public String requestNumber;
        public long sender;
        public long sendRoomId;
        public long receiver;
        public long receiveRoomId;
        public int state;
        public long startTime;
        public long endTime;
        public long overTime;
        public long pkTime;
        public long senderScore;
        public long receiverScore;
        public long closedBy;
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
        /** "unpaid", or "paid" once its channel reported the payment. */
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

    /** One private chat message as the server received it (send_text, send_face...). */
    public static class ChatMessage {
        public long fromUserId;
        public long toUserId;
        /** The message type the app's IM messages carry, e.g. "PrivateText", "FriendDynamicFace". */
        public String type;
        public String content;
        /** The gold a gift was worth, 0 for other messages. */
        public long value;
        /** A voice clip's length in milliseconds, 0 for other messages. */
        public long duration;
        public long time;
    }

    /** One post of the circle feed (topic_feed_*), or of a family's time feed when familyId is set. */
    public static class Feed {
        public String feedId;
        public long userId;
        public String content = "";
        public List<String> images = new ArrayList<>();
        /** The bytes of each picture as uploaded, in the order of images. */
        public List<byte[]> pictures = new ArrayList<>();
        public long topicId;
        /** Only the author's friends see it. */
        public boolean isFriendSee;
        public long familyId;
        public long createTime;
        /** The post this one forwards (topic_feed_quote), or null. */
        public String quoteFeedId;
        public Set<Long> likes = new LinkedHashSet<>();
        /** When each like was given (by the liker's id). */
        public Map<Long, Long> likeTimes = new LinkedHashMap<>();
        public List<Comment> comments = new ArrayList<>();
        /** Gifts given on the post: {sender, gift id, number, time}. */
        public List<long[]> gifts = new ArrayList<>();
        /** The users it was shared with (topic_feed_share). */
        public List<Long> sharedTo = new ArrayList<>();
    }

    /** A family: its leader, members (leader first), pending applications and followers. */
    public static class Family {
        public long family;
        public long ownerId;
        public String familyName;
        public String slogan = "";
        public String familyImage;
        /** 0: anyone may apply; the leader agrees. */
        public int joinType;
        public long score;
        public List<Long> members = new ArrayList<>();
        public Set<Long> applies = new LinkedHashSet<>();
        public Set<Long> followers = new LinkedHashSet<>();
        public Set<Long> signedIn = new LinkedHashSet<>();
        /** Members the leader made managers. */
        public Set<Long> managers = new LinkedHashSet<>();
        /** Members put out, until when they may not apply again (Long.MAX_VALUE: for good). */
        public Map<Long, Long> kicked = new LinkedHashMap<>();
        /** What members brought the family's score: {member, points, time}. */
        public List<long[]> contributions = new ArrayList<>();
    }

    /** A comment on a feed post. */
    public static class Comment {
        public long id;
        public long userId;
        public String content;
        public long createTime;
        /** The comment this one replies under (0: a comment on the post itself). */
        public long parentId;
        /** The comment or reply this one answers (0: none). */
        public long toId;
        public Set<Long> likes = new LinkedHashSet<>();
        /** When each like was given (by the liker's id). */
        public Map<Long, Long> likeTimes = new LinkedHashMap<>();
    }

    /** A room event (ActiveInfoBean): planned in a room, subscribed to by users. */
    public static class Event {
        public String activityId;
        public long roomId;
        public long userId;
        public String activityTitle;
        public String activityImage = "";
        public long createTime;
        public long beginTime;
        public long endTime;
        public int rank;
        public int discoveryPage;
        public Set<Long> subscribers = new LinkedHashSet<>();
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
        /** When each member's client last said it is still there (joined or beat). */
        public Map<Long, Long> beats = new LinkedHashMap<>();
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
        /** The receive mode the sender picked (1 or 2). */
        public int sendType = 1;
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
        /** Room activity entries (room_activity_entry): image, page (an htmlKey), type, regions. */
        JsonArray roomActivities;
        /**
         * The boards' prizes by key (rank_riches_day_prize...): RanksPrizeBean rows, first place
         * first, each with the regions it is offered in.
         */
        JsonObject rankPrizes;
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
        /** NoblePowersConfigBean rows, level 1 first: the rights of each noble level. */
        JsonArray nobleRights;
        /** GoodsBean rows of the dress-up and car malls (id: the mall item, goodsId: the goods). */
        JsonArray mallGoods;
        /** GameCoinProductBean rows: game coins (chip) sold for gold. */
        JsonArray gameCoinProducts;
        /** UserGameSignInfoAward rows: the game coins (number) of each day of the sign-in week. */
        JsonArray gameSignAwards;
        /** Game coins in the daily treasure chest of the game tasks (user_game_draw_box). */
        long gameChestCoins;
        /** Game coins given once, on a new account's first visit to the games (draw_first_task_award). */
        long firstGameCoins;
        /** The rare gift bag: "hours" it lasts, its TaskState (prizes in awardBeans). */
        JsonObject rareGiftBag;
        /** The gift a new user gets for a room entry (goodsId, number), up to three a day. */
        JsonObject newUserRoomReward;
        /** The new user's recharge offer: "hours" it runs from registration, NewFirstRechargeListBean's fields. */
        JsonObject newUserRecharge;
        /** The recharge gifts of a day, week and month (FirstRechargeBean's lists): each tier's total (US$) and awardBeans. */
        JsonObject rechargeGifts;
        /** RewardGradBean rows, lowest first: the share of a day's room turnover each grade gives. */
        JsonArray streamRewardGrades;
        /** Gold given for one diamond by balance_exchange. */
        long diamondGoldRate;
        List<Feed> feeds;
        List<Family> families;
        /** Lucky-draw turntables (RoomLuckyPoolBean plus "type": 0 ordinary, 1 senior, "freeNum"). */
        JsonArray turntables;
        /** The golden house's gifts: {id, goodsId, attrBeans: [{symbolId, num}]} (symbols each takes). */
        JsonArray synthesisGifts;
        /** The wait between two dating planes of one sender (s); the price is the prices table's PLANE. */
        JsonObject paperPlane;
        List<GameRoom> thirdGameRooms;
        List<RedPacket> redPackets;
        Ferris ferris;
        /** RoomGameInfoBean rows: the H5 games offered in rooms. */
        JsonArray roomGames;
    }

    private static final Gson GSON = new Gson();

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    /** Room events by activityId, oldest first. */
    public final Map<String, Event> events = new LinkedHashMap<>();
    final Map<Long, GameRoom> thirdGameRooms = new LinkedHashMap<>();
    final Map<Long, RedPacket> redPackets = new LinkedHashMap<>();
    final Ferris ferris;
    /** phone -> last SMS code sent to it. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** device -> failed account logins in a row, and the picture code last shown to it. */
    final Map<String, Integer> loginFailures = new LinkedHashMap<>();
    final Map<String, String> imageCodes = new LinkedHashMap<>();
    /** NetEase device token -> the device id issued for it (netease_device_id). */
    final Map<String, String> deviceIds = new LinkedHashMap<>();
    /** Balance changes, oldest first. */
    public final List<Record> records = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** The usage events the app reports (business_report), as the JSON it sends, oldest first. */
    public final List<String> businessReports = new ArrayList<>();
    /** Gashapon prizes drawn, oldest first: {userId, userName, goodsId, star, num}. */
    public final List<JsonObject> draws = new ArrayList<>();
    /** Private chat messages, oldest first. */
    public final List<ChatMessage> chats = new ArrayList<>();
    /** The files private messages carry (pictures, voice clips) by the path sent as info.filePath. */
    public final Map<String, byte[]> chatFiles = new LinkedHashMap<>();
    /** Families by id. */
    public final Map<Long, Family> families = new LinkedHashMap<>();
    /** Feed posts by id, oldest first. */
    public final Map<String, Feed> feeds = new LinkedHashMap<>();
    /** Notices the server made (a big gift's), newest first, before the seeded ones. */
    public final List<JsonObject> notices = new ArrayList<>();
    /** Every lucky-draw prize won, oldest first (LuckyHistoryBean fields plus userName, type). */
    public final List<JsonObject> luckyDraws = new ArrayList<>();
    /** Rocket boxes by id: RoomRocketBoxBean fields plus "shares" (gold left per rob) and "robbers". */
    public final Map<Integer, JsonObject> rocketBoxes = new LinkedHashMap<>();
    /** Dating planes sent, newest last (DatingPlaneBean), and each sender's next allowed time (ms). */
    public final List<JsonObject> planes = new ArrayList<>();
    /** Super-winner games by id: roomId, creator, cost, count, "players" (user ids), state 0 open. */
    public final Map<Long, JsonObject> winnerGames = new LinkedHashMap<>();
    /** Finger-guessing games by guessId (GuessGameBean fields; state 1 open, 2 played). */
    public final Map<String, JsonObject> guessGames = new LinkedHashMap<>();
    /** Video-live PKs between hosts, in the order of their invites. */
    public final List<VideoPk> videoPks = new ArrayList<>();
    final Map<Long, Long> planeCoolUntil = new LinkedHashMap<>();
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
        if (seed.families != null) {
            for (Family f : seed.families) {
                families.put(f.family, f);
            }
        }
        if (seed.feeds != null) {
            for (Feed f : seed.feeds) {
                feeds.put(f.feedId, f);
            }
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
                for (long member : g.members) {
                    g.beats.put(member, System.currentTimeMillis());
                }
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
        u.firstGameAwardDue = true;
        users.put(u.userId, u);
        return u;
    }

    /** Today's day as the server counts days (yyyyMMdd). */
    static String day() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** The new-user room entry rewards the user got today. */
    int dayRoomRewards(User u) {
        return day().equals(u.roomRewardDay) ? u.roomRewards : 0;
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

    /**
     * The RTC channel's broadcasters (the channel is the room id): the host of a video room who is in
     * it and broadcasting.
     */
    public synchronized List<Integer> rtcBroadcasters(String channel) {
        List<Integer> out = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (String.valueOf(r.roomId).equals(channel) && r.roomType == 15 && r.videoLive == 1
                    && r.members.contains(r.userId)) {
                out.add((int) r.userId);
            }
        }
        return out;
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
        if (u.userId == r.userId) {
            r.videoLive = 0;
        }
    }

    // ------------------------------------------------------------------ beans

    /** UserBean (module_base api/bean/login), as login, completion and self_info answer it. */
    /** The user's special IDs and the one shown (comSurfing): the chosen special ID if held, else the user id. */
    static void addSurfing(JsonObject o, User u) {
        String shown = u.surfingShow == 0 ? u.familySurfing : u.selfSurfing;
        o.addProperty("comSurfing", shown.isEmpty() ? String.valueOf(u.userId) : shown);
        o.addProperty("selfSurfing", u.selfSurfing);
        o.addProperty("familySurfing", u.familySurfing);
    }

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
        addSurfing(o, u);
        o.addProperty("dayReward", dayRoomRewards(u));
        // a host (the owner of a room) may go live on video
        o.addProperty("videoRights", rooms.values().stream().anyMatch(r -> r.userId == u.userId));
        o.addProperty("disturb", u.disturb);
        o.addProperty("onlineShow", u.onlineShow);
        o.addProperty("tracked", u.tracked);
        o.addProperty("richesLevel", level(u.riches));
        o.addProperty("charmLevel", level(u.charm));
        o.add("levelInfoBean", levelInfo(u));
        o.add("nobleUserBean", UserHandlers.noble(this, u));
        User inviter = users.get(u.inviterId);
        if (inviter != null) {
            o.addProperty("inviteUserCode", HubHandlers.inviteCode(inviter));
        }
        JsonObject info = new JsonObject();
        info.addProperty("headPicUrl", u.headPicUrl);
        info.addProperty("nickName", u.nickName);
        o.add("userInfo", info);
        return o;
    }

    /** LevelInfoBean: the user's level and its score. */
    static JsonObject levelInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("level", u.level);
        o.addProperty("score", u.levelScore);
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

    /** The viewer's tie to the user, as the app reads friendState: 2 friends, 1 a request sent, 0 none. */
    static int friendState(User viewer, User u) {
        if (viewer == null) {
            return 0;
        }
        return viewer.friends.contains(u.userId) ? 2 : u.applies.contains(viewer.userId) ? 1 : 0;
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
        o.addProperty("applyMicModel", r.applyMicModel);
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
        o.addProperty("roomBackground", r.roomBackground);
        o.addProperty("roomBackgroundPag", r.roomBackgroundPag);
        o.addProperty("weekContribution", r.balance);
        o.addProperty("totalContribution", r.balance);
        o.addProperty("surfing", r.roomId);
        o.addProperty("comSurfing", String.valueOf(r.roomId));
        o.addProperty("followed", viewer != null && viewer.followedRooms.contains(r.roomId));
        o.addProperty("pageShow", 1);
        o.addProperty("roomChatArea", r.chatArea);
        JsonObject member = new JsonObject();
        member.addProperty("roomId", r.roomId);
        member.addProperty("cost", r.memberCost);
        member.addProperty("memberCount", r.fans.size());
        o.add("memberBean", member);
        o.addProperty("videoLive", r.videoLive);
        o.addProperty("videoLinkSwitch", r.videoLinkSwitch);
        o.addProperty("videoApplyMicSwitch", r.videoApplyMicSwitch);
        o.addProperty("videoApplyMicModel", r.videoApplyMicModel);
        o.addProperty("videoMemberApplyMicModel", r.videoMemberApplyMicModel);
        o.addProperty("roomMicHotShow", r.micHotShow);
        for (JsonElement e : seed.gameRooms) {
            JsonObject g = e.getAsJsonObject();
            if (r.roomType == 16 && g.get("roomId").getAsLong() == r.roomId) {
                o.addProperty("suddenGameId", g.get("suddenGameId").getAsLong());
                o.addProperty("suddenGameType", g.get("suddenGameType").getAsInt());
                o.addProperty("tickets", g.get("tickets").getAsString());
            }
        }
        if (r.pkEnd > System.currentTimeMillis()) {
            JsonObject pk = new JsonObject();
            pk.addProperty("roomId", r.roomId);
            pk.addProperty("pkStatus", 1);
            pk.addProperty("pkType", r.pkType);
            pk.addProperty("redScore", r.redScore);
            pk.addProperty("blueScore", r.blueScore);
            pk.addProperty("overTime", r.pkEnd - System.currentTimeMillis());
            o.add("pkRoomStatus", pk);
        }
        if (r.videoPk != null && r.videoPk.state == 1) {
            o.add("videoPkStateBean", videoPkState(r.videoPk));
        }
        User owner = users.get(r.userId);
        if (owner != null) {
            JsonObject user = userBrief(owner);
            user.addProperty("region", owner.region);
            o.add("user", user);
            // what the host wears
            o.add("dressBean", UserHandlers.dressBean(this, owner));
        }
        return o;
    }

    /** RoomInfoBean.VideoPkStateBean (and the AgreeVideoPkInvite message) of a running video PK. */
    JsonObject videoPkState(VideoPk pk) {
        JsonObject o = new JsonObject();
        o.addProperty("sender", pk.sender);
        o.addProperty("sendRoomId", pk.sendRoomId);
        o.addProperty("receiver", pk.receiver);
        o.addProperty("receiveRoomId", pk.receiveRoomId);
        o.addProperty("startTime", pk.startTime);
        o.addProperty("endTime", pk.endTime);
        o.addProperty("overTime", pk.overTime);
        o.addProperty("pkTime", pk.pkTime);
        o.addProperty("round", pk.requestNumber);
        // RTC tokens of the two sides, "roomId_userId" (the stand-in RTC takes any token)
        JsonObject tokens = new JsonObject();
        tokens.addProperty(pk.sendRoomId + "_" + pk.sender, "rtc-" + pk.sendRoomId + "-" + pk.sender);
        tokens.addProperty(pk.receiveRoomId + "_" + pk.receiver, "rtc-" + pk.receiveRoomId + "-" + pk.receiver);
        o.add("agoraTokens", tokens);
        return o;
    }

    /** MicInfo of one seat (index from 0; the app numbers seats from 1). */
    JsonObject micInfo(Room r, int index) {
        JsonObject o = new JsonObject();
        o.addProperty("roomId", r.roomId);
        o.addProperty("micNumber", index + 1);
        o.addProperty("micState", r.lockedSeats.contains(index) ? 2 : r.closedSeats.contains(index) ? 3 : 0);
        o.addProperty("micShow", 0);
        o.addProperty("micHot", r.micHot != null && index < r.micHot.length ? r.micHot[index] : 0);
        User u = users.get(r.mics[index]);
        if (u != null) {
            JsonObject user = userBrief(u);
            user.addProperty("roomId", r.roomId);
            o.add("user", user);
        }
        return o;
    }

    /** The seats; a video room where guests join the host holds only the taken ones (the app adds the free one). */
    JsonArray micInfos(Room r) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < r.mics.length; i++) {
            if (r.roomType != 15 || r.videoApplyMicSwitch != 1 || r.mics[i] != 0) {
                a.add(micInfo(r, i));
            }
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
