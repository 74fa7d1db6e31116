// Stands in for the app's backend: start-up, sign-in, registration and own-account endpoints of the
// local stand-in server (the start chain: bootstrap tokens, third_login, user_init, self_info...).
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Failure;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/** Codes: 120000 profile not completed, 120003 wrong account or password, 120014 profile already
 * completed, 120024 SMS code does not match, 120090 picture code not typed, 120091 picture code
 * does not match (module_base UserErrorCode). */
final class LoginHandlers {

    private LoginHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        routes.put("send_server_time", c -> String.valueOf(System.currentTimeMillis()));
        routes.put("netease_device_id", LoginHandlers::deviceId);
        routes.put("send_verify_code", LoginHandlers::sendVerifyCode);
        // After IMAGE_CODE_AFTER failed account logins in a row a device must type a picture code.
        routes.put("show_image_verify_code", c -> c.state().loginFailures.getOrDefault(c.device, 0) >= IMAGE_CODE_AFTER);
        routes.put("query_account_verify_code", LoginHandlers::imageCode);
        routes.put("third_login", LoginHandlers::thirdLogin);
        routes.put("login", c -> {
            User u = c.state().userBy("account", c.str("loginName"));
            if (u == null || !c.str("password").equals(u.password)) {
                throw new Failure(120003, null);
            }
            return signedIn(c, u);
        });
        routes.put("user_init", LoginHandlers::userInit);
        routes.put("user_auto_init", LoginHandlers::autoInit);
        routes.put("self_info", c -> c.state().userBean(c.user()));
        routes.put("ws_third_token", LoginHandlers::imTokens);
        routes.put("tencent_third_token", LoginHandlers::imTokens);
        routes.put("refresh_token", c -> c.user().token);
        routes.put("user_heartbeat", c -> {
            c.user().activeTime = System.currentTimeMillis();
            return null;
        });
        routes.put("gather_fcm_token", c -> {
            c.user().fcmToken = c.str("fcmToken");
            return null;
        });
        routes.put("business_report", c -> {
            c.state().businessReports.add(c.body == null ? "" : c.body);
            return null;
        });
        // Unclaimed prizes of the recharge offer: this server runs no offers, so none.
        routes.put("activity_recharge_offer_user_prize_num", c -> {
            c.user();
            return 0;
        });
        // The wallet's offer entry: with no offer running there is none (the entry stays hidden).
        routes.put("activity_recharge_offer_entry", c -> {
            c.user();
            return null;
        });
        routes.put("user_profile", LoginHandlers::profile);
        routes.put("resource_list", LoginHandlers::staticResources);
        routes.put("new_userIds", LoginHandlers::friends);
        routes.put("user_bind_account_password", c -> {
            User u = c.user();
            User other = c.state().userBy("account", c.str("userAccount"));
            if (other != null && other != u) {
                throw new Failure(120073, null);
            }
            u.account = c.str("userAccount");
            u.password = c.str("userPassword");
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.userId);
            o.addProperty("userAccount", u.account);
            return o;
        });
        routes.put("query_user_account_exist", c -> c.state().userBy("account", c.str("userAccount")) != null);
        // Own-profile edits (user_edit): each key stores its one field.
        routes.put("user_update_nick", c -> {
            c.user().nickName = c.str("nickname");
            return c.user().nickName;
        });
        // A new avatar (multipart headPic): stored as the user's picture (UpdateAvatarBean).
        routes.put("user_update_head", c -> {
            User u = c.user();
            if (!c.files.containsKey("headPic")) {
                throw new Failure(120005, null);
            }
            JsonObject o = new JsonObject();
            o.addProperty("oldPicUrl", u.headPicUrl);
            u.headPicUrl = "head/upload_" + u.userId + "_" + System.currentTimeMillis() + ".png";
            o.addProperty("verifyCode", "");
            o.addProperty("verifyPicUrl", u.headPicUrl);
            o.addProperty("limitNoble", 1);
            return o;
        });
        routes.put("user_update_signature", c -> {
            c.user().signature = c.str("signature");
            return c.user().signature;
        });
        // The sex may be changed once (120057 after that).
        routes.put("user_update_sex", c -> {
            if (c.user().sexChanged) {
                throw new Failure(120057, null);
            }
            c.user().sexChanged = true;
            c.user().sex = (int) c.num("sex", c.user().sex);
            return String.valueOf(c.user().sex);
        });
        routes.put("user_update_birthday", c -> {
            c.user().birthday = birthday(c.str("birthday"));
            return String.valueOf(c.user().birthday);
        });
        routes.put("user_update_user_country", c -> {
            c.user().userCountry = c.str("userCountry");
            return c.user().userCountry;
        });
        routes.put("user_update_language_attr", c -> {
            c.user().language = c.str("language");
            return null;
        });
        routes.put("user_update_region_attr", c -> {
            User u = c.user();
            u.region = c.num("regionId", u.region);
            return u.region;
        });
    }

    /** DevicesBean: the device id of the NetEase device token, issued on its first request. */
    private static Object deviceId(Call c) {
        String token = c.str("token");
        if (token.isEmpty()) {
            throw new Failure(120010, null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", c.state().deviceIds.computeIfAbsent(token, t -> "dev-" + (c.state().deviceIds.size() + 1)));
        return o;
    }

    /** Keeps a fresh code for the phone (a real server would text it; here it is logged). */
    private static Object sendVerifyCode(Call c) {
        String phone = c.str("phone");
        if (phone.isEmpty()) {
            throw new Failure(120004, null);
        }
        String code = c.state().newSmsCode(phone);
        StubServer.LOG.info("stand-in server: SMS code for " + phone + " is " + code);
        return null;
    }

    /**
     * registerType "7": data {phone, verifyCode}; "16": data {userAccount, userPassword, ...};
     * any other (Facebook "1", Google "14", TikTok "17"): data is the provider's token, which
     * names the account (TikTok's is a one-time code, exchanged for the TikTok user's open id). An unknown phone or provider identity registers a new account.
     */
    private static Object thirdLogin(Call c) {
        String type = c.str("registerType");
        String data = c.str("data");
        User u;
        if ("7".equals(type)) {
            JsonObject o = json(data);
            String phone = text(o, "phone");
            String code = c.state().smsCodes.get(phone);
            if (code == null || !code.equals(text(o, "verifyCode"))) {
                throw new Failure(120024, null);
            }
            c.state().smsCodes.remove(phone);
            u = c.state().userBy("phone", phone);
            if (u == null) {
                u = c.state().createUser();
                u.phone = phone;
            }
        } else if ("16".equals(type)) {
            JsonObject o = json(data);
            Map<String, Integer> failures = c.state().loginFailures;
            if (failures.getOrDefault(c.device, 0) >= IMAGE_CODE_AFTER) {
                if (text(o, "verifyCode").isEmpty()) {
                    throw new Failure(120090, null);
                }
                // A code counts once, right or wrong.
                if (!text(o, "verifyCode").equals(c.state().imageCodes.remove(c.device))) {
                    throw new Failure(120091, null);
                }
            }
            u = c.state().userBy("account", text(o, "userAccount"));
            if (u == null || u.password == null || !u.password.equals(text(o, "userPassword"))) {
                failures.merge(c.device, 1, Integer::sum);
                throw new Failure(120003, null);
            }
            failures.remove(c.device);
        } else {
            if ("17".equals(type)) {
                // TikTok sends a one-time code: the account is that of the TikTok user it names
                data = String.valueOf(com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory.openIdOf(data));
            }
            if (type.isEmpty() || data.isEmpty() || "null".equals(data)) {
                throw new Failure(120010, null);
            }
            String key = type + ":" + data;
            u = c.state().userBy("third", key);
            if (u == null) {
                u = c.state().createUser();
                u.thirdKey = key;
            }
        }
        return signedIn(c, u);
    }

    /** Failed account logins in a row after which a device must type the picture code. */
    static final int IMAGE_CODE_AFTER = 3;

    /** Seven-segment rectangles {x, y, w, h} in a 12x20 cell: a, b, c, d, e, f, g. */
    private static final int[][] SEGMENTS = {{0, 0, 12, 2}, {10, 0, 2, 10}, {10, 10, 2, 10}, {0, 18, 12, 2},
            {0, 10, 2, 10}, {0, 0, 2, 10}, {0, 9, 12, 2}};
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A fresh four-digit code for the device, answered as a PNG picture of it (base64). */
    private static Object imageCode(Call c) {
        String code = String.format(Locale.ROOT, "%04d", c.state().random.nextInt(10000));
        c.state().imageCodes.put(c.device, code);
        BufferedImage img = new BufferedImage(4 * 16 + 4, 24, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < img.getWidth() * img.getHeight(); i++) {
            img.setRGB(i % img.getWidth(), i / img.getWidth(), 0xFFFFFF);
        }
        for (int d = 0; d < 4; d++) {
            for (int s = 0; s < 7; s++) {
                if ((DIGITS[code.charAt(d) - '0'] >> s & 1) == 0) {
                    continue;
                }
                int[] r = SEGMENTS[s];
                for (int y = r[1]; y < r[1] + r[3]; y++) {
                    for (int x = r[0]; x < r[0] + r[2]; x++) {
                        img.setRGB(4 + d * 16 + x, 2 + y, 0x000000);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /**
     * The login answer: the UserBean, or code 120000 with it while the profile is incomplete;
     * a banned account is refused (code 140038) until its ban ends.
     */
    private static Object signedIn(Call c, User u) {
        if (u.bannedUntil > System.currentTimeMillis()) {
            throw new Failure(140038, null);
        }
        u.activeTime = System.currentTimeMillis();
        if (!u.completed) {
            throw new Failure(120000, c.state().userBean(u));
        }
        return c.state().userBean(u);
    }

    /** Registration (multipart): headPic file or randomHeadPic, nickName, sex, birthday, country, inviteUserCode... */
    private static Object userInit(Call c) {
        User u = c.newcomer();
        if (u.completed) {
            throw new Failure(120014, null);
        }
        // An invite code typed at sign-up names the inviter; an unknown one is refused.
        User inviter = HubHandlers.inviter(c, u);
        if (!c.str("inviteUserCode").isEmpty() && inviter == null) {
            throw new Failure(120067, null);
        }
        if (inviter != null) {
            u.inviterId = inviter.userId;
        }
        u.nickName = c.str("nickName").isEmpty() ? "User" + u.userId : c.str("nickName");
        u.sex = (int) c.num("sex", 1);
        u.birthday = birthday(c.str("birthday"));
        u.userCountry = countryId(c, c.str("mobileCountry"));
        u.language = c.str("language");
        if (c.files.containsKey("headPic")) {
            u.headPicUrl = "head/upload_" + u.userId + ".png";
        } else if (!c.str("randomHeadPic").isEmpty()) {
            u.headPicUrl = c.str("randomHeadPic");
        }
        complete(c, u);
        return c.state().userBean(u);
    }

    /** "Skip": the account is completed with defaults. */
    private static Object autoInit(Call c) {
        User u = c.newcomer();
        if (!u.completed) {
            if (u.nickName == null || u.nickName.isEmpty()) {
                u.nickName = "User" + u.userId;
            }
            u.userCountry = countryId(c, c.str("mobileCountry"));
            u.language = c.str("language");
            complete(c, u);
        }
        return c.state().userBean(u);
    }

    private static void complete(Call c, User u) {
        u.completed = true;
        u.region = regionOf(c, u.userCountry);
        u.gold += c.state().seed.newUserGold;
        // the system account tells the new account of its reward (RegisterAward): the gold (award type 0)
        JsonObject gold = new JsonObject();
        gold.addProperty("type", 0);
        gold.addProperty("specialType", 0);
        gold.addProperty("special", 0);
        gold.addProperty("number", c.state().seed.newUserGold);
        gold.addProperty("price", 1);
        gold.addProperty("expire", 0);
        gold.addProperty("image", "");
        JsonArray awards = new JsonArray();
        awards.add(gold);
        JsonObject info = new JsonObject();
        info.add("awards", awards);
        StubServer.pushImKept(u.userId, -8, "RoamblueNoticeMessage", "RegisterAward", info);
    }

    /** IMTokenData: the IM signature and the long-connection token of the signed-in user. */
    private static Object imTokens(Call c) {
        User u = c.user();
        JsonObject o = new JsonObject();
        o.addProperty("tencent", "sig-" + u.token);
        o.addProperty("transport", StubState.wsToken(u));
        return o;
    }

    /**
     * UserProfileBean of the user named by "userId" (default: the caller). Only the sections named
     * as query keys come back; each is {code, data}. Sections this server keeps no data for come
     * back as {code: 0} without data.
     */
    /** Query name -> UserProfileBean field, where they differ. */
    private static final Map<String, String> PROFILE_FIELDS = Map.of(
            "praiseCount", "praise", "medalWareHouse", "medalWarehouse", "userFriendCp", "friendCp");

    /** Warehouse section -> goodsType of its goods. */
    private static final Map<String, String> WAREHOUSE_TYPES = Map.of(
            "carWarehouse", "car", "dressWarehouseHeadpendant", "headPendant", "dressWarehouseBadge", "badge",
            "dressWarehouseColourNick", "colorfulNick", "dressWarehouseDynamicHead", "dynamicHead",
            "dressWarehouseNumberPlate", "numberPlate");

    private static Object profile(Call c) {
        StubState state = c.state();
        User u = c.params.containsKey("userId") && !c.str("userId").isEmpty()
                ? state.users.get(c.num("userId", -1)) : c.user();
        if (u == null) {
            throw new Failure(120011, null);
        }
        User viewer = c.userOrNull();
        JsonObject o = new JsonObject();
        for (String section : c.params.keySet()) {
            if ("userId".equals(section)) {
                continue;
            }
            JsonElement data = null;
            switch (section) {
                case "gold":
                    data = new com.google.gson.JsonPrimitive(u.gold);
                    break;
                case "diamond":
                    data = new com.google.gson.JsonPrimitive(u.diamond);
                    break;
                case "chip":
                    data = new com.google.gson.JsonPrimitive(u.chip);
                    break;
                case "gift": {
                    // The backpack: each gift the user holds (special: gift id) and how many.
                    JsonArray gifts = new JsonArray();
                    for (Map.Entry<Long, Integer> e : u.bag.entrySet()) {
                        if (e.getValue() > 0) {
                            JsonObject d = new JsonObject();
                            d.addProperty("special", e.getKey());
                            d.addProperty("number", e.getValue());
                            gifts.add(d);
                        }
                    }
                    data = gifts;
                    break;
                }
                case "userSymbol": {
                    // The golden-house symbols the user holds (special: symbol) and how many.
                    JsonArray symbols = new JsonArray();
                    for (Map.Entry<Integer, Integer> e : u.symbols.entrySet()) {
                        JsonObject d = new JsonObject();
                        d.addProperty("special", e.getKey());
                        d.addProperty("number", e.getValue());
                        symbols.add(d);
                    }
                    data = symbols;
                    break;
                }
                case "user": {
                    JsonObject d = state.userBrief(u);
                    d.addProperty("signature", u.signature);
                    d.addProperty("headPic", u.headPicUrl);
                    d.addProperty("registerTime", String.valueOf(u.registerTime));
                    d.addProperty("activeTime", u.activeTime);
                    d.addProperty("region", u.region);
                    StubState.addSurfing(d, u);
                    d.addProperty("friendState", StubState.friendState(viewer, u));
                    data = d;
                    break;
                }
                case "charm": {
                    JsonObject d = new JsonObject();
                    d.addProperty("riches", u.riches);
                    d.addProperty("charm", u.charm);
                    d.addProperty("richesLevel", StubState.level(u.riches));
                    d.addProperty("charmLevel", StubState.level(u.charm));
                    data = d;
                    break;
                }
                case "userLevel":
                    data = StubState.levelInfo(u);
                    break;
                case "praiseCount": {
                    JsonObject d = new JsonObject();
                    d.addProperty("userId", u.userId);
                    d.addProperty("praiseCount", u.praises);
                    data = d;
                    break;
                }
                case "medalWareHouse":
                case "medalCurrent":
                    data = UserHandlers.medals(u, "medalCurrent".equals(section));
                    break;
                case "carWarehouse":
                case "dressWarehouseHeadpendant":
                case "dressWarehouseBadge":
                case "dressWarehouseColourNick":
                case "dressWarehouseDynamicHead":
                case "dressWarehouseNumberPlate":
                    data = UserHandlers.warehouse(state, u, WAREHOUSE_TYPES.get(section));
                    break;
                case "carCurrent": {
                    // the car the user rides in (worn, not run out), or none
                    long car = RoomHandlers.carInUse(state, u);
                    if (car != 0) {
                        JsonObject d = new JsonObject();
                        d.addProperty("goodsId", car);
                        d.addProperty("number", 1);
                        data = d;
                    }
                    break;
                }
                case "dressCurrent":
                    data = UserHandlers.dressBean(state, u);
                    break;
                case "pendantCurrent": {
                    // this server sells no profile pendants: goodsId 0, none worn
                    JsonObject d = new JsonObject();
                    d.addProperty("goodsId", 0);
                    data = d;
                    break;
                }
                case "userSoulCp":
                    data = UserHandlers.soulGems(state, u);
                    break;
                case "album": {
                    // AlbumBean rows, oldest first: id, time, uri.
                    JsonArray photos = new JsonArray();
                    for (StubState.Photo p : u.album) {
                        JsonObject d = new JsonObject();
                        d.addProperty("id", p.id);
                        d.addProperty("time", String.valueOf(p.time));
                        d.addProperty("uri", p.uri);
                        photos.add(d);
                    }
                    data = photos;
                    break;
                }
                case "userFriendCp": {
                    // The user's CP (ProfileSoulGemBean.DataBean: userId and toUserId name the CP), or none.
                    User cp = state.users.get(u.cpUserId);
                    if (cp != null) {
                        JsonObject d = new JsonObject();
                        d.addProperty("userId", cp.userId);
                        d.addProperty("toUserId", cp.userId);
                        d.addProperty("nickName", cp.nickName);
                        d.addProperty("headImageUrl", cp.headPicUrl);
                        data = d;
                    }
                    break;
                }
                case "userRelation": {
                    // The user's CP (FriendBean) and family (FamilyBean as the viewer sees it), each when held.
                    JsonObject d = new JsonObject();
                    User cp = state.users.get(u.cpUserId);
                    if (cp != null) {
                        JsonObject friend = new JsonObject();
                        friend.addProperty("toUserId", cp.userId);
                        friend.addProperty("nickName", cp.nickName);
                        friend.addProperty("headImageUrl", cp.headPicUrl);
                        d.add("friendCp", friend);
                    }
                    for (StubState.Family f : state.families.values()) {
                        if (viewer != null && f.members.contains(u.userId)) {
                            d.add("familyInfo", SocialHandlers.familyBean(c, f));
                            break;
                        }
                    }
                    data = d;
                    break;
                }
                case "giftWall": {
                    // GiftWallBean rows: each gift the user received (id), how many, and its last sender.
                    JsonArray wall = new JsonArray();
                    for (Map.Entry<Long, long[]> e : u.giftWall.entrySet()) {
                        User sender = state.users.get(e.getValue()[1]);
                        JsonObject d = new JsonObject();
                        d.addProperty("id", e.getKey());
                        d.addProperty("number", e.getValue()[0]);
                        d.addProperty("sender", e.getValue()[1]);
                        d.addProperty("headPicUrl", sender == null ? "" : sender.headPicUrl);
                        wall.add(d);
                    }
                    data = wall;
                    break;
                }
                case "userNoble":
                    data = UserHandlers.noble(state, u);
                    break;
                case "userRoom":
                    for (Room r : state.rooms.values()) {
                        if (r.userId == u.userId) {
                            JsonObject d = state.roomBean(r);
                            d.addProperty("memberCount", 0);
                            data = d;
                            break;
                        }
                    }
                    break;
                case "userInRoom": {
                    Room r = state.rooms.get(u.inRoom);
                    if (r != null) {
                        JsonObject d = state.roomBean(r);
                        d.addProperty("cipher", r.cipher);
                        d.addProperty("userId", String.valueOf(r.userId));
                        data = d;
                    }
                    break;
                }
                default:
                    break;
            }
            JsonObject part = new JsonObject();
            part.addProperty("code", 0);
            if (data != null) {
                part.add("data", data);
            }
            // A few sections are asked for under another name than the bean's field.
            o.add(PROFILE_FIELDS.getOrDefault(section, section), part);
        }
        return o;
    }

    /**
     * StaticResourceBean: each seeded table whose query parameter is present and whose version
     * differs from the one the app sent, as {version, info}.
     */
    private static Object staticResources(Call c) {
        JsonObject tables = c.state().seed.staticResources;
        JsonObject o = new JsonObject();
        if (tables == null) {
            return o;
        }
        for (Map.Entry<String, JsonElement> e : tables.entrySet()) {
            JsonObject table = e.getValue().getAsJsonObject();
            String param = table.get("param").getAsString();
            String version = table.get("version").getAsString();
            if (c.params.containsKey(param) && !version.equals(c.str(param))) {
                JsonObject answer = new JsonObject();
                answer.addProperty("version", version);
                answer.add("info", table.get("info"));
                o.add(e.getKey(), answer);
            }
        }
        return o;
    }

    /**
     * FriendListbean: the caller's friends changed after "time" (versionTime is the friend's
     * registration time), 20 at a time, in versionTime order; an empty list ends the paging.
     */
    private static Object friends(Call c) {
        User u = c.user();
        long after = c.num("time", 0);
        List<User> list = new ArrayList<>();
        for (long id : u.friends) {
            User f = c.state().users.get(id);
            if (f != null && f.registerTime > after) {
                list.add(f);
            }
        }
        list.sort((a, b) -> Long.compare(a.registerTime, b.registerTime));
        JsonArray rows = new JsonArray();
        for (User f : list.subList(0, Math.min(20, list.size()))) {
            JsonObject row = c.state().userBrief(f);
            row.addProperty("friendUserId", f.userId);
            row.addProperty("versionTime", f.registerTime);
            row.addProperty("friendTime", f.registerTime);
            row.addProperty("intimacy", SocialHandlers.intimacy(c.state(), u.userId, f.userId));
            rows.add(row);
        }
        return StubServer.page(rows, list.size());
    }

    private static JsonObject json(String text) {
        try {
            return StubState.parse(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * The user's country as the app reads it (CountryView, the profile editor): the id of the
     * country table. Registration sends the picked id as mobileCountry, or the device's code
     * ("EG") when none was picked; a code is turned into its id.
     */
    static String countryId(Call c, String sent) {
        JsonObject tables = c.state().seed.staticResources;
        if (tables != null && tables.has("country")) {
            for (JsonElement e : tables.getAsJsonObject("country").getAsJsonArray("info")) {
                if (sent.equalsIgnoreCase(text(e.getAsJsonObject(), "code"))) {
                    return text(e.getAsJsonObject(), "id");
                }
            }
        }
        return sent;
    }

    /** The region of a country of the country table (its "region"), 0 for a country it lacks. */
    static long regionOf(Call c, String countryId) {
        JsonObject tables = c.state().seed.staticResources;
        if (tables != null && tables.has("country")) {
            for (JsonElement e : tables.getAsJsonObject("country").getAsJsonArray("info")) {
                JsonObject country = e.getAsJsonObject();
                if (countryId.equals(text(country, "id")) && country.has("region")) {
                    return country.get("region").getAsLong();
                }
            }
        }
        return 0;
    }

    /** Birthday as sent: milliseconds, or a date such as 2000-01-31 or 2000/01/31; else 0. */
    static long birthday(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException ignored) {
        }
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "dd/MM/yyyy", "yyyy.MM.dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                format.setLenient(false);
                return format.parse(text.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }
}
