// Stands in for the app's backend: the user part of the local stand-in server (wallet products and
// orders, diamond -> gold exchange, balance history), computed from the seeded state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Failure;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Order;
import com.fenmelor.stub.server.StubState.Record;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class UserHandlers {

    /** Play's code for an unknown product; the app shows its "request failed" toast. */
    static final int NO_SUCH_PRODUCT = 120040;
    /** The exchange needs a positive multiple of 10 the user has (the app's own rule). */
    static final int BAD_AMOUNT = 70002;
    /** Low balance. */
    static final int LOW_BALANCE = 70001;
    /** A noble level that is not in the table. */
    static final int NO_SUCH_LEVEL = 120006;
    /** A report without a type or text. */
    static final int BAD_REPORT = 120005;
    /** A special ID the user does not hold was chosen to show. */
    static final int BAD_SURFING = 120005;
    /** consumeType of an exchange's records (key of the copy-writing table). */
    static final int CONSUME_EXCHANGE = 3;
    /** consumeType of a game-coin purchase's records. */
    static final int CONSUME_GAME_COIN = 4;
    /** consumeType of a gashapon draw's records. */
    static final int CONSUME_GASHAPON = 6;
    /** consumeType of a mall purchase's records. */
    static final int CONSUME_GOODS = 5;
    /** Error code: too few game coins. */
    static final int LOW_GAME_COINS = 70101;
    /** consumeType of a profile like's records. */
    static final int CONSUME_PRAISE = 8;
    /** Error code: the goods' time is over. */
    static final int GOODS_EXPIRED = 190007;
    /** consumeType of the game coins a daily sign-in gives. */
    static final int CONSUME_GAME_SIGN = 7;
    /** Error code: the user signed in today already. */
    static final int SIGNED_TODAY = 70102;
    /** consumeType of the game coins of the tasks' treasure chest and of the first visit. */
    static final int CONSUME_GAME_TASK = 9;
    /** Error code: the treasure chest was opened today already. */
    static final int CHEST_OPENED_TODAY = 70104;
    /** Error code: the new user's recharge offer has ended (or never ran for the user). */
    static final int OFFER_ENDED = 70103;
    static final long DAY = 86_400_000L;

    /** The day as the app writes a sign-in day (yyyyMMdd, the device's zone). */
    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Days signed in a row up to today or yesterday; a missed day starts the week again. */
    private static int signedDays(User u) {
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() - DAY));
        return today().equals(u.gameSignDay) || yesterday.equals(u.gameSignDay) ? u.gameSignDays : 0;
    }

    /** End (ms) of the user's new-user recharge offer, a failure once it has ended. */
    private static long newUserOfferEnd(StubState state, User u) {
        JsonObject offer = state.seed.newUserRecharge;
        long end = offer == null ? 0 : u.registerTime + offer.get("hours").getAsLong() * 3_600_000L;
        if (end <= System.currentTimeMillis()) {
            throw new Failure(OFFER_ENDED, null);
        }
        return end;
    }

    private UserHandlers() {
    }

    /** Whole US$ of the user's orders paid since the day began (the order's money is in cents). */
    private static int paidSince(Call c, User u, LocalDate day) {
        long from = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int cents = 0;
        for (Order o : c.state().orders) {
            if (o.userId == u.userId && "paid".equals(o.state) && o.createTime >= from) {
                cents += Integer.parseInt(o.money);
            }
        }
        return cents / 100;
    }

    /** Each tier's schedule (what was paid) and state (1: its total reached). */
    private static void tiers(JsonArray list, int paid) {
        for (JsonElement e : list) {
            JsonObject tier = e.getAsJsonObject();
            tier.addProperty("schedule", paid);
            tier.addProperty("state", paid >= tier.get("total").getAsInt() ? 1 : 0);
        }
    }

    static void register(Map<String, Handler> routes) {
        // Wallet: the extra channels of the user's region (RechargeRegionBean); Google Play (2) is
        // always offered by the app itself.
        routes.put("region_recharge_product", c -> {
            User u = c.user();
            long region = c.num("region", u.region);
            JsonArray rows = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (JsonElement e : products(c)) {
                JsonObject p = e.getAsJsonObject();
                int type = p.get("productType").getAsInt();
                long only = p.has("region") ? p.get("region").getAsLong() : 0;
                if (type != 2 && (only == 0 || only == region) && seen.add(type)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("region", region);
                    row.addProperty("productType", type);
                    row.addProperty("productDesc", "");
                    row.addProperty("createTime", 0);
                    row.addProperty("updateTime", 0);
                    rows.add(row);
                }
            }
            return rows;
        });
        // The products of the asked channels, keyed by channel type.
        routes.put("recharge_products_all_list", c -> {
            c.user();
            JsonObject byType = new JsonObject();
            for (String t : c.str("productTypes").split(",")) {
                JsonArray list = new JsonArray();
                for (JsonElement e : products(c)) {
                    if (e.getAsJsonObject().get("productType").getAsString().equals(t.trim())) {
                        list.add(e);
                    }
                }
                if (list.size() > 0) {
                    byType.add(t.trim(), list);
                }
            }
            return byType;
        });
        routes.put("recharge_products_list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : products(c)) {
                if (e.getAsJsonObject().get("productType").getAsString().equals(c.str("productType"))) {
                    list.add(e);
                }
            }
            return list;
        });
        // An order for the product; nothing is credited until its channel reports a payment.
        // Coin traders (GoldCoinTradeRechargeBean rows) of the caller's region.
        routes.put("recharge_supplier_list", c -> {
            long region = c.num("region", c.user().region);
            JsonArray rows = new JsonArray();
            for (User t : c.state().users.values()) {
                if (t.trader && t.region == region) {
                    JsonObject o = c.state().userBrief(t);
                    o.addProperty("loginName", t.nickName);
                    o.addProperty("region", t.region);
                    o.addProperty("activeTime", t.activeTime);
                    rows.add(o);
                }
            }
            return rows;
        });
        routes.put("recharge_order", c -> {
            User u = c.user();
            JsonObject product = null;
            for (JsonElement e : products(c)) {
                if (e.getAsJsonObject().get("platformId").getAsString().equals(c.str("productId"))) {
                    product = e.getAsJsonObject();
                }
            }
            if (product == null) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            Order o = new Order();
            o.localOrderId = 9_000_000L + c.state().orders.size() + 1;
            o.userId = u.userId;
            o.productId = product.get("id").getAsLong();
            o.platformProductId = product.get("platformId").getAsString();
            o.productType = product.get("productType").getAsInt();
            o.balanceCount = product.get("balanceCount").getAsLong();
            o.money = product.get("currency").getAsString();
            o.createTime = System.currentTimeMillis();
            c.state().orders.add(o);
            return orderBean(o);
        });
        // Diamonds -> gold: the preview, then the exchange itself (one BalanceExchangeBean per
        // balance moved: type 1 diamonds, 2 gold; update.type 1 added, 2 taken).
        routes.put("exchange_count", c -> {
            c.user();
            long count = c.num("count", 0);
            JsonObject o = new JsonObject();
            o.addProperty("goldCount", count * c.state().seed.diamondGoldRate);
            o.addProperty("riches", 0);
            return o;
        });
        // Reports (multipart: text fields, reportImages files) and feedback.
        routes.put("report_user_room", c -> {
            StubState.Report r = new StubState.Report();
            r.fromUserId = c.user().userId;
            r.beReportedUserId = c.str("beReportedUserId");
            r.roomId = c.str("roomId");
            r.feedId = c.str("feedId");
            r.beReportType = c.str("beReportType");
            r.reportType = (int) c.num("reportType", 0);
            r.content = c.str("reportContent");
            r.images = c.files.size();
            if (r.reportType <= 0 || r.content.length() < 5) {
                throw new Failure(BAD_REPORT, null);
            }
            c.state().reports.add(r);
            return String.valueOf(c.state().reports.size());
        });
        routes.put("feedback", c -> {
            StubState.Feedback f = new StubState.Feedback();
            f.userId = c.user().userId;
            f.contact = c.str("contact");
            f.content = c.str("content");
            f.source = c.str("source");
            f.images = c.files.size();
            if (f.content.isEmpty()) {
                throw new Failure(BAD_REPORT, null);
            }
            c.state().feedbacks.add(f);
            return String.valueOf(c.state().feedbacks.size());
        });
        // Profile likes: each costs the liker the price of the praise table's gift, and counts
        // on the liked user's profile (SendGiftResultBean: the liker's gold, the new count).
        routes.put("user_praise", c -> {
            User u = c.user();
            User liked = c.state().users.get(c.num("toUserId", -1));
            JsonObject praise = staticInfo(c.state(), "praise");
            if (liked == null || praise == null || praise.get("id").getAsLong() != c.num("giftId", -1)) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            long price = praise.get("price").getAsLong();
            if (price > u.gold) {
                throw new Failure(LOW_BALANCE, null);
            }
            c.state().move(u, 2, -price, CONSUME_PRAISE);
            liked.praises++;
            liked.praiseLog.add(new long[] {u.userId, System.currentTimeMillis()});
            JsonObject o = new JsonObject();
            o.addProperty("currentBalance", u.gold);
            o.addProperty("praiseCount", liked.praises);
            return o;
        });
        // The owner's like history: one row per liker (PraiseHistoryBean), how often and when last, newest first.
        routes.put("user_praise_history", c -> {
            User u = c.user();
            java.util.Map<Long, long[]> byLiker = new java.util.LinkedHashMap<>();
            for (long[] p : u.praiseLog) {
                long[] row = byLiker.computeIfAbsent(p[0], k -> new long[2]);
                row[0]++;
                row[1] = Math.max(row[1], p[1]);
            }
            JsonArray rows = new JsonArray();
            byLiker.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue()[1], a.getValue()[1])).forEach(e -> {
                User by = c.state().users.get(e.getKey());
                if (by != null) {
                    JsonObject user = c.state().userBrief(by);
                    user.addProperty("lastLoginTime", by.activeTime);
                    JsonObject row = new JsonObject();
                    row.add("user", user);
                    row.addProperty("praiseCount", e.getValue()[0]);
                    row.addProperty("updateTime", e.getValue()[1]);
                    rows.add(row);
                }
            });
            return StubServer.page(HomeHandlers.slice(rows, c.num("pageNo", 1), c.num("pageSize", 20)), rows.size());
        });
        // The owner's new likes: those received since the owner last asked (the profile's dot).
        routes.put("user_temp_praise", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("praiseCount", u.praises - u.praisesSeen);
            u.praisesSeen = u.praises;
            return o;
        });
        // A profile's "time together": how often the caller and the user met in a room.
        routes.put("user_brush_info", c -> String.valueOf(c.user().met.getOrDefault(c.num("toUserId", -1), 0)));
        // Blacklist: blocking a user (from a profile or a room's user card), the list a page at a
        // time (rows as FriendInfoBean and BlackInfoBean read them), and unblocking.
        routes.put("security_black", c -> {
            User u = c.user();
            User other = c.state().users.get(c.num("userId", -1));
            if (other == null || other == u) {
                throw new Failure(120011, null);
            }
            u.blocked.add(other.userId);
            return String.valueOf(u.blocked.size());
        });
        routes.put("black_list", c -> {
            User u = c.user();
            JsonArray all = new JsonArray();
            for (long id : u.blocked) {
                User b = c.state().users.get(id);
                if (b != null) {
                    JsonObject row = c.state().userBrief(b);
                    row.addProperty("friendUserId", b.userId);
                    row.addProperty("userId", String.valueOf(b.userId));
                    row.addProperty("headPicUrl", b.headPicUrl);
                    row.addProperty("signature", b.signature);
                    row.addProperty("disturb", b.disturb);
                    row.addProperty("surfing", b.userId);
                    row.addProperty("userState", 0);
                    row.addProperty("userType", 0);
                    all.add(row);
                }
            }
            return detailPage(all, c.num("page", 1), c.num("pageSize", 20));
        });
        routes.put("security_cancel_black", c -> {
            User u = c.user();
            for (String id : c.str("userIds").split(",")) {
                try {
                    u.blocked.remove(Long.parseLong(id.trim()));
                } catch (NumberFormatException ignored) {
                    // not a user id
                }
            }
            return String.valueOf(u.blocked.size());
        });
        // Privacy switches (PrivacySettingActivity): each key stores its one flag.
        routes.put("user_update_disturb", c -> {
            c.user().disturb = c.bool("disturb");
            return null;
        });
        routes.put("update_user_online_show", c -> {
            c.user().onlineShow = c.bool("onlineShow");
            return null;
        });
        // Which special ID shows (ChangeIDDialog): surfingShow 1 the personal one, 0 the family's; the user must hold it.
        routes.put("update_user_surfing_show", c -> {
            User u = c.user();
            int show = (int) c.num("surfingShow", -1);
            String chosen = show == 1 ? u.selfSurfing : show == 0 ? u.familySurfing : "";
            if (chosen.isEmpty()) {
                throw new Failure(BAD_SURFING, null);
            }
            u.surfingShow = show;
            return null;
        });
        routes.put("update_user_tracked", c -> {
            c.user().tracked = c.bool("tracked");
            return null;
        });
        // The account's sign-in name, if one is bound (UserBindBean: bindState 1 bound, 2 not).
        routes.put("query_user_bind_account_info", c -> {
            User u = c.user();
            boolean bound = u.account != null && !u.account.isEmpty() && u.password != null;
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.userId);
            o.addProperty("bindState", bound ? 1 : 2);
            o.addProperty("salt", "");
            o.addProperty("userAccount", bound ? u.account : "");
            return o;
        });
        // Deleting one's own account: it and its session are gone.
        routes.put("user_cancellation_self", c -> {
            User u = c.user();
            c.state().users.remove(u.userId);
            return String.valueOf(u.userId);
        });
        // Album: a user's photos a page at a time, newest first; a visit and a like are counted.
        routes.put("user_page_alum_list", c -> {
            User viewer = c.user();
            User owner = c.state().users.get(c.num("userId", viewer.userId));
            if (owner == null) {
                throw new Failure(120011, null);
            }
            JsonArray all = new JsonArray();
            for (int i = owner.album.size() - 1; i >= 0; i--) {
                all.add(photoBean(owner.album.get(i), viewer));
            }
            JsonObject o = new JsonObject();
            o.add("list", HomeHandlers.slice(all, c.num("pageNo", 1), c.num("pageSize", 20)));
            return o;
        });
        // The photos a profile shows (PhotoAlbumDataBean rows), newest first.
        routes.put("user_top_alum_list", c -> {
            User viewer = c.user();
            User owner = c.state().users.get(c.num("userId", viewer.userId));
            if (owner == null) {
                throw new Failure(120011, null);
            }
            JsonArray rows = new JsonArray();
            for (int i = owner.album.size() - 1; i >= 0; i--) {
                rows.add(photoBean(owner.album.get(i), viewer));
            }
            return rows;
        });
        // A photo uploaded to one's album (multipart "alum"); PhotoBean of the stored photo.
        routes.put("add_user_album", c -> {
            User u = c.user();
            if (!c.files.containsKey("alum")) {
                throw new Failure(BAD_REPORT, null);
            }
            StubState.Photo p = new StubState.Photo();
            p.time = System.currentTimeMillis();
            p.id = u.userId + "-" + System.nanoTime();
            p.uri = "album/" + p.id + ".jpg";
            u.album.add(p);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.id);
            o.addProperty("time", String.valueOf(p.time));
            o.addProperty("uri", p.uri);
            o.addProperty("verifyCode", "0");
            o.addProperty("verifyUrl", p.uri);
            return o;
        });
        routes.put("delete_user_album", c -> {
            User u = c.user();
            if (!u.album.removeIf(p -> p.id.equals(c.str("id")))) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            return c.str("id");
        });
        routes.put("update_alum_visit_count", c -> {
            c.user();
            StubState.Photo p = photo(c, c.str("id"));
            p.visitCount++;
            return String.valueOf(p.visitCount);
        });
        routes.put("update_alum_praise_count", c -> {
            User u = c.user();
            StubState.Photo p = photo(c, c.str("id"));
            if (c.bool("cancel")) {
                p.praisedBy.remove(u.userId);
            } else {
                p.praisedBy.add(u.userId);
            }
            return String.valueOf(p.praisedBy.size());
        });
        // Invitations: the user's own code (made on first ask), and entering the inviter's code.
        // Gashapon: the machine, the latest prizes, paid and free draws.
        routes.put("Gashapon_Info", c -> {
            JsonObject g = c.state().seed.gashapon;
            if (g == null) {
                return null;
            }
            JsonObject o = g.deepCopy();
            o.addProperty("freeNum", c.user().freeDraws);
            return o;
        });
        routes.put("gashapon_latest", c -> {
            JsonArray rows = new JsonArray();
            for (int i = c.state().draws.size() - 1; i >= 0 && rows.size() < 20; i--) {
                rows.add(c.state().draws.get(i));
            }
            return rows;
        });
        routes.put("gashapon_start", c -> draw(c, false));
        routes.put("gashapon_start_free", c -> draw(c, true));
        // Noble levels (NobelLevelBean: upgradeNum, stayNum per level).
        routes.put("noble_info_level", c -> {
            JsonArray levels = c.state().seed.nobleLevels;
            return levels == null ? new JsonArray() : levels;
        });
        // The rights of one noble level (nobleType 1..7, NoblePowersConfigBean).
        routes.put("get_noble_rights_config", c -> {
            JsonArray rights = c.state().seed.nobleRights;
            int level = (int) c.num("nobleType", 0);
            if (rights == null || level < 1 || level > rights.size()) {
                throw new Failure(NO_SUCH_LEVEL, null);
            }
            return rights.get(level - 1);
        });
        // Gold -> game coins.
        routes.put("list_game_coin_product", c -> {
            JsonArray list = new JsonArray();
            if (c.state().seed.gameCoinProducts != null) {
                for (JsonElement e : c.state().seed.gameCoinProducts) {
                    if (e.getAsJsonObject().get("productState").getAsInt() == 1) {
                        list.add(e);
                    }
                }
            }
            return list;
        });
        routes.put("user_buy_game_coin", c -> {
            User u = c.user();
            JsonObject product = null;
            if (c.state().seed.gameCoinProducts != null) {
                for (JsonElement e : c.state().seed.gameCoinProducts) {
                    if (e.getAsJsonObject().get("id").getAsLong() == c.num("productId", -1)) {
                        product = e.getAsJsonObject();
                    }
                }
            }
            if (product == null) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            long gold = product.get("gold").getAsLong();
            long chip = product.get("chip").getAsLong();
            if (gold > u.gold) {
                throw new Failure(LOW_BALANCE, null);
            }
            c.state().move(u, 2, -gold, CONSUME_GAME_COIN);
            c.state().move(u, 3, chip, CONSUME_GAME_COIN);
            JsonObject o = new JsonObject();
            o.addProperty("goldUpdate", gold);
            o.addProperty("chipUpdate", chip);
            o.addProperty("currentGold", u.gold);
            o.addProperty("currentChip", u.chip);
            return o;
        });
        // Game rewards: the daily tasks of the game tab (GameTaskBean) and the week of daily
        // sign-in (UserGameSignInfoBean), whose day gives the seeded number of game coins.
        routes.put("game_task_list_info", c -> {
            User u = c.user();
            JsonArray tasks = new JsonArray();
            JsonObject sign = new JsonObject();
            sign.addProperty("taskType", 2);
            sign.addProperty("taskStatus", today().equals(u.gameSignDay) ? 1 : 0);
            sign.addProperty("taskName", "Daily sign-in");
            sign.addProperty("taskImage", "res/task/sign.png");
            // The rare gift bag: a recharge offer lasting the seeded hours from its first listing.
            JsonObject bag = c.state().seed.rareGiftBag;
            if (bag != null && u.rareGiftBagEnd == 0) {
                u.rareGiftBagEnd = System.currentTimeMillis() + bag.get("hours").getAsLong() * 3_600_000L;
            }
            if (bag != null && u.rareGiftBagEnd > System.currentTimeMillis()) {
                JsonObject rare = new JsonObject();
                rare.addProperty("taskType", 1);
                rare.addProperty("taskStatus", 0);
                rare.addProperty("taskName", "Rare gift bag");
                rare.addProperty("taskImage", "res/task/rare.png");
                rare.addProperty("endTime", u.rareGiftBagEnd);
                tasks.add(rare);
            }
            tasks.add(sign);
            // The daily treasure chest: open (0) until opened today (1).
            JsonObject chest = new JsonObject();
            chest.addProperty("taskType", 3);
            chest.addProperty("taskStatus", today().equals(u.gameChestDay) ? 1 : 0);
            chest.addProperty("taskName", "Treasure chest");
            chest.addProperty("taskImage", "res/task/chest.png");
            tasks.add(chest);
            return tasks;
        });
        // The rare gift bag's prizes and what the user has recharged so far (RareGiftBagBean);
        // an end time of 0 when the user has no offer running.
        routes.put("game_recharge_balance_info", c -> {
            User u = c.user();
            JsonObject bag = c.state().seed.rareGiftBag;
            JsonObject o = new JsonObject();
            if (bag != null && u.rareGiftBagEnd > System.currentTimeMillis()) {
                JsonObject task = bag.getAsJsonObject("taskState").deepCopy();
                task.addProperty("total", u.rechargedCents / 100);
                o.add("taskState", task);
                o.addProperty("endTime", u.rareGiftBagEnd);
            } else {
                o.addProperty("endTime", 0);
            }
            return o;
        });
        // The new user's recharge offer: it runs the seeded hours from the user's registration;
        // recharge_add_chance answers its end (ms) while it runs.
        routes.put("recharge_add_chance", c -> newUserOfferEnd(c.state(), c.user()));
        // Its schedule (NewFirstRechargeListBean): each seeded offer with what the user has
        // recharged toward it (schedule, US cents) and state 1 once that reaches its total.
        routes.put("recharge_new_user_schedule", c -> {
            User u = c.user();
            newUserOfferEnd(c.state(), u);
            JsonObject o = c.state().seed.newUserRecharge.deepCopy();
            o.remove("hours");
            for (JsonElement e : o.getAsJsonArray("taskState")) {
                JsonObject task = e.getAsJsonObject();
                int total = task.get("total").getAsInt();
                task.addProperty("schedule", Math.min(u.rechargedCents, total));
                task.addProperty("state", u.rechargedCents >= total ? 1 : 0);
            }
            return o;
        });
        // The recharge gifts of the day, week (from Monday) and month (FirstRechargeBean): each seeded
        // tier with what the user has paid in the period (schedule, whole US$, from paid orders) and
        // state 1 once that reaches the tier's total.
        routes.put("recharge_user_schedule", c -> {
            User u = c.user();
            LocalDate today = LocalDate.now();
            JsonObject o = c.state().seed.rechargeGifts.deepCopy();
            tiers(o.getAsJsonArray("dailyList"), paidSince(c, u, today));
            tiers(o.getAsJsonArray("weeklyList"), paidSince(c, u, today.with(DayOfWeek.MONDAY)));
            tiers(o.getAsJsonArray("monthlyList"), paidSince(c, u, today.withDayOfMonth(1)));
            return o;
        });
        // Opening the day's treasure chest gives its seeded game coins, once a day.
        routes.put("user_game_draw_box", c -> {
            User u = c.user();
            if (today().equals(u.gameChestDay)) {
                throw new Failure(CHEST_OPENED_TODAY, null);
            }
            u.gameChestDay = today();
            c.state().move(u, 3, c.state().seed.gameChestCoins, CONSUME_GAME_TASK);
            return c.state().seed.gameChestCoins;
        });
        // The game coins of a new account's first visit to the games, once; 0 afterwards (and for
        // accounts older than this server).
        routes.put("draw_first_task_award", c -> {
            User u = c.user();
            if (!u.firstGameAwardDue) {
                return 0;
            }
            u.firstGameAwardDue = false;
            c.state().move(u, 3, c.state().seed.firstGameCoins, CONSUME_GAME_TASK);
            return c.state().seed.firstGameCoins;
        });
        routes.put("user_game_sign_info", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("signDayNum", signedDays(u));
            o.addProperty("lastSignDay", u.gameSignDay);
            JsonArray awards = c.state().seed.gameSignAwards;
            o.add("awards", awards == null ? new JsonArray() : awards);
            return o;
        });
        routes.put("user_game_sign", c -> {
            User u = c.user();
            if (today().equals(u.gameSignDay)) {
                throw new Failure(SIGNED_TODAY, null);
            }
            int day = signedDays(u) % 7 + 1;
            JsonArray awards = c.state().seed.gameSignAwards;
            for (JsonElement e : awards == null ? new JsonArray() : awards) {
                if (e.getAsJsonObject().get("signDayNum").getAsInt() == day) {
                    c.state().move(u, 3, e.getAsJsonObject().get("number").getAsLong(), CONSUME_GAME_SIGN);
                }
            }
            u.gameSignDays = day;
            u.gameSignDay = today();
            return day;
        });
        // Dress-up / car mall. The code names no endpoint keys for the goods; these are the keys
        // PendantService asks for.
        routes.put("mall_goods_list", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : mallGoods(c.state())) {
                if (c.str("goodsType").isEmpty()
                        || e.getAsJsonObject().get("goodsType").getAsString().equals(c.str("goodsType"))) {
                    list.add(e);
                }
            }
            return list;
        });
        // Buys a mall item for oneself, or as a present for a friend (mall_send_friend): its
        // price is charged and it goes, not yet activated, into the owner's warehouse.
        routes.put("mall_buy_goods", c -> buyGoods(c, c.user()));
        routes.put("mall_send_friend", c -> {
            User friend = c.state().users.get(c.num("friendUserId", -1));
            if (friend == null) {
                throw new Failure(120011, null);
            }
            return buyGoods(c, friend);
        });
        // First use of a warehouse item: its days start now and the user wears it.
        routes.put("dress_up_first", c -> {
            User u = c.user();
            long goodsId = c.num("goodsId", -1);
            Integer days = u.unopened.remove(goodsId);
            if (days == null) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            long now = System.currentTimeMillis();
            u.goods.put(goodsId, Math.max(now, u.goods.getOrDefault(goodsId, now)) + days * DAY);
            wear(c.state(), u, goodsId);
            return specialBean(c.state(), u, goodsId, true);
        });
        // Wears (status 1) or takes off (status 0) an activated item that has time left.
        routes.put("dress_up_status", c -> {
            User u = c.user();
            long goodsId = c.num("goodsId", -1);
            Long end = u.goods.get(goodsId);
            if (end == null) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            if (end <= System.currentTimeMillis()) {
                throw new Failure(GOODS_EXPIRED, null);
            }
            if (c.num("status", 0) == 1) {
                wear(c.state(), u, goodsId);
            } else {
                u.worn.remove(goodsId);
            }
            return specialBean(c.state(), u, goodsId, true);
        });
        // Trades a not yet activated warehouse item for game coins: its chip value times number.
        routes.put("dress_up_exchange", c -> {
            User u = c.user();
            long goodsId = c.num("goodsId", -1);
            JsonObject info = goodsInfo(c.state(), goodsId);
            if (!u.unopened.containsKey(goodsId) || info == null) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            long number = Math.max(1, c.num("number", 1));
            u.unopened.remove(goodsId);
            long chip = info.has("chipNum") ? info.get("chipNum").getAsLong() : 0;
            c.state().move(u, 3, chip * number, CONSUME_GOODS);
            JsonObject o = new JsonObject();
            o.addProperty("type", 3);
            o.addProperty("current", u.chip);
            return o;
        });
        // Medals: wearing (isCurrent true) or taking off a won medal; a medal's levels, each with
        // the user's progress on the medal's measure (its table's "measure": riches or charm),
        // the level's goal and prize (MedalDetailBean rows).
        routes.put("user_medal_dress", c -> {
            User u = c.user();
            long medalId = c.num("goodsId", -1);
            if (!u.medals.containsKey(medalId)) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            if (c.bool("isCurrent")) {
                u.wornMedals.add(medalId);
            } else {
                u.wornMedals.remove(medalId);
            }
            return medals(u, true);
        });
        routes.put("user_medal_progress", c -> {
            User u = c.state().users.get(c.num("userId", c.user().userId));
            JsonObject medal = null;
            JsonArray table = c.state().seed.staticResources.getAsJsonObject("medal").getAsJsonArray("info");
            for (JsonElement e : table) {
                if (e.getAsJsonObject().get("id").getAsLong() == c.num("goodsId", -1)) {
                    medal = e.getAsJsonObject();
                }
            }
            if (u == null || medal == null) {
                throw new Failure(NO_SUCH_PRODUCT, null);
            }
            long measure = "charm".equals(medal.get("measure").getAsString()) ? u.charm : u.riches;
            JsonArray rows = new JsonArray();
            for (JsonElement e : medal.getAsJsonArray("level")) {
                JsonObject level = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("current", Math.min(measure, level.get("goal").getAsLong()));
                o.addProperty("total", level.get("goal").getAsLong());
                o.addProperty("prize", level.get("prize").getAsLong());
                rows.add(o);
            }
            return rows;
        });
        // Balance history (recharge_detail).
        routes.put("consume_detail", UserHandlers::consumeDays);
        routes.put("consume_balance", UserHandlers::consumeDay);
        // How many are in each of the rooms (room history): {roomId: count}.
        routes.put("batch_room_user_count", c -> {
            JsonObject o = new JsonObject();
            for (String id : c.str("roomIds").split(",")) {
                try {
                    Room r = c.state().rooms.get(Long.parseLong(id.trim()));
                    if (r != null) {
                        o.addProperty(String.valueOf(r.roomId), String.valueOf(r.members.size()));
                    }
                } catch (NumberFormatException ignored) {
                    // not a room id
                }
            }
            return o;
        });
        // Followed rooms (route follow).
        routes.put("follow_room_list", UserHandlers::followedRooms);
        routes.put("balance_exchange", c -> {
            User u = c.user();
            long count = c.num("count", 0);
            if (count <= 0 || count % 10 != 0) {
                throw new Failure(BAD_AMOUNT, null);
            }
            if (count > u.diamond) {
                throw new Failure(LOW_BALANCE, null);
            }
            long gold = count * c.state().seed.diamondGoldRate;
            c.state().move(u, 1, -count, CONSUME_EXCHANGE);
            c.state().move(u, 2, gold, CONSUME_EXCHANGE);
            JsonArray rows = new JsonArray();
            rows.add(exchanged(u.diamond, 1, count, 2));
            rows.add(exchanged(u.gold, 2, gold, 1));
            return rows;
        });
    }

    /** The caller's records of one balance type, newest first. */
    private static List<Record> records(Call c, User u, long type) {
        List<Record> list = new ArrayList<>();
        for (Record r : c.state().records) {
            if (r.userId == u.userId && r.type == type) {
                list.add(r);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    static String day(long time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }

    /** One page of rows: {index, length, list, page, pageCount, pageSize, total}. */
    private static JsonObject detailPage(JsonArray all, long page, long size) {
        JsonArray rows = HomeHandlers.slice(all, page, size);
        JsonObject o = StubServer.page(rows, all.size());
        o.addProperty("index", page);
        o.addProperty("length", rows.size());
        o.addProperty("page", page);
        o.addProperty("pageSize", size);
        o.addProperty("pageCount", size < 1 ? 1 : (all.size() + size - 1) / size);
        return o;
    }

    /** DaysDetailBean: per day of the asked balance, what came in and what went out. */
    private static Object consumeDays(Call c) {
        User u = c.user();
        long type = c.num("detailType", 2);
        Map<String, long[]> days = new LinkedHashMap<>();
        for (Record r : records(c, u, type)) {
            long[] d = days.computeIfAbsent(day(r.time), k -> new long[]{0, 0, r.time - r.time % 86_400_000L});
            if (r.amount >= 0) {
                d[0] += r.amount;
            } else {
                d[1] -= r.amount;
            }
        }
        JsonArray all = new JsonArray();
        for (Map.Entry<String, long[]> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("addAmount", e.getValue()[0]);
            o.addProperty("subAmount", e.getValue()[1]);
            o.addProperty("breakUp", 0);
            o.addProperty("detailType", type);
            o.addProperty("date", e.getKey());
            o.addProperty("dateTime", e.getValue()[2]);
            all.add(o);
        }
        return detailPage(all, c.num("page", 1), c.num("pageSize", 20));
    }

    /** DayDetailBean: the records of one day (costType 0 in, 1 out). */
    private static Object consumeDay(Call c) {
        User u = c.user();
        long type = c.num("type", 2);
        JsonArray all = new JsonArray();
        for (Record r : records(c, u, type)) {
            if (!day(r.time).equals(c.str("date"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("balance", Math.abs(r.amount));
            o.addProperty("consumeType", r.consumeType);
            o.addProperty("costType", r.amount >= 0 ? 0 : 1);
            o.addProperty("createTime", r.time);
            o.addProperty("consumeTime", r.time);
            o.addProperty("detailType", type);
            o.addProperty("userId", u.userId);
            all.add(o);
        }
        return detailPage(all, c.num("page", 1), c.num("pageSize", 20));
    }

    /** {version, rooms: FollowRoomBean[]}: the rooms the caller follows, a page at a time. */
    private static Object followedRooms(Call c) {
        User u = c.user();
        JsonArray all = new JsonArray();
        for (long id : u.followedRooms) {
            Room r = c.state().rooms.get(id);
            if (r != null) {
                JsonObject o = c.state().roomInfo(r, u);
                o.addProperty("roomId", String.valueOf(r.roomId));
                o.addProperty("userId", String.valueOf(r.userId));
                o.addProperty("roomUserCount", String.valueOf(r.members.size()));
                o.addProperty("friend", u.friends.contains(r.userId));
                all.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("version", System.currentTimeMillis());
        o.add("rooms", HomeHandlers.slice(all, c.num("pageNo", 1), c.num("pageSize", 20)));
        return o;
    }

    /**
     * Draws "num" prizes (each a random attr of the machine) for the price the app names, which
     * must be the machine's one- or ten-draw price; a free draw uses one of the user's free draws.
     * Each prize is added to the user's goods for its days.
     */
    private static Object draw(Call c, boolean free) {
        User u = c.user();
        JsonObject g = c.state().seed.gashapon;
        if (g == null || g.get("id").getAsLong() != c.num("gashaponId", -1)) {
            throw new Failure(NO_SUCH_PRODUCT, null);
        }
        int num = (int) c.num("num", 1);
        long price = num == 10 ? g.get("tenPrice").getAsLong() : g.get("onePrice").getAsLong();
        if (num != 1 && num != 10) {
            throw new Failure(BAD_AMOUNT, null);
        }
        if (free) {
            if (u.freeDraws < num) {
                throw new Failure(BAD_AMOUNT, null);
            }
            u.freeDraws -= num;
        } else {
            if (price > u.gold) {
                throw new Failure(LOW_BALANCE, null);
            }
            c.state().move(u, 2, -price, CONSUME_GASHAPON);
        }
        JsonArray attrs = g.getAsJsonArray("attrs");
        JsonArray results = new JsonArray();
        long now = System.currentTimeMillis();
        for (int i = 0; i < num; i++) {
            JsonObject prize = attrs.get(c.state().random.nextInt(attrs.size())).getAsJsonObject().deepCopy();
            long goodsId = prize.get("goodsId").getAsLong();
            long from = Math.max(now, u.goods.getOrDefault(goodsId, now));
            u.goods.put(goodsId, from + prize.get("expireDay").getAsLong() * 86_400_000L);
            prize.addProperty("gashaponId", g.get("id").getAsLong());
            prize.addProperty("num", prize.get("goodsNum").getAsInt());
            prize.addProperty("userId", u.userId);
            results.add(prize);
            JsonObject record = new JsonObject();
            record.addProperty("userId", u.userId);
            record.addProperty("userName", u.nickName);
            record.addProperty("star", prize.get("starLeval").getAsInt());
            record.addProperty("num", prize.get("goodsNum").getAsInt());
            record.addProperty("goodsId", goodsId);
            c.state().draws.add(record);
        }
        return results;
    }

    private static StubState.Photo photo(Call c, String id) {
        for (User u : c.state().users.values()) {
            for (StubState.Photo p : u.album) {
                if (p.id.equals(id)) {
                    return p;
                }
            }
        }
        throw new Failure(NO_SUCH_PRODUCT, null);
    }

    /** PhotoAlbumDataBean as the viewer sees it. */
    private static JsonObject photoBean(StubState.Photo p, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("uri", p.uri);
        o.addProperty("time", String.valueOf(p.time));
        o.addProperty("fileType", 1);
        o.addProperty("verifyCode", "0");
        o.addProperty("visitCount", p.visitCount);
        o.addProperty("praiseCount", p.praisedBy.size());
        o.addProperty("isPraise", p.praisedBy.contains(viewer.userId));
        return o;
    }

    /**
     * Charges the caller the price of the mall item "dressId" (priceType 1: gold, else game
     * coins) and puts it into the owner's warehouse; SendGiftResultBean: the balance paid from.
     */
    private static Object buyGoods(Call c, User owner) {
        User u = c.user();
        JsonObject item = null;
        for (JsonElement e : mallGoods(c.state())) {
            if (e.getAsJsonObject().get("id").getAsLong() == c.num("dressId", -1)) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            throw new Failure(NO_SUCH_PRODUCT, null);
        }
        int balance = item.get("priceType").getAsInt() == 1 ? 2 : 3;
        long price = item.get("price").getAsLong();
        if (price > (balance == 2 ? u.gold : u.chip)) {
            throw new Failure(balance == 2 ? LOW_BALANCE : LOW_GAME_COINS, null);
        }
        c.state().move(u, balance, -price, CONSUME_GOODS);
        owner.unopened.merge(item.get("goodsId").getAsLong(), item.get("expireDay").getAsInt(), Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("type", balance);
        o.addProperty("current", balance == 2 ? u.gold : u.chip);
        return o;
    }

    /** Wears the goods, taking off whatever else of its type the user wore. */
    private static void wear(StubState state, User u, long goodsId) {
        String type = goodsType(state, goodsId);
        u.worn.removeIf(other -> type.equals(goodsType(state, other)));
        u.worn.add(goodsId);
    }

    /** The mall row or gashapon prize of the goods (goodsType, starLeval, expireDay...), or null. */
    static JsonObject goodsInfo(StubState state, long goodsId) {
        for (JsonElement e : mallGoods(state)) {
            if (e.getAsJsonObject().get("goodsId").getAsLong() == goodsId) {
                return e.getAsJsonObject();
            }
        }
        if (state.seed.gashapon != null) {
            for (JsonElement e : state.seed.gashapon.getAsJsonArray("attrs")) {
                if (e.getAsJsonObject().get("goodsId").getAsLong() == goodsId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String goodsType(StubState state, long goodsId) {
        JsonObject info = goodsInfo(state, goodsId);
        return info == null ? "" : info.get("goodsType").getAsString();
    }

    /** SpecialBeansBean of an owned goods: activated (times set) or not yet (times 0). */
    private static JsonObject specialBean(StubState state, User u, long goodsId, boolean opened) {
        JsonObject info = goodsInfo(state, goodsId);
        int days = info == null ? 0 : info.get("expireDay").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("number", 0);
        o.addProperty("goodsId", goodsId);
        o.addProperty("goodsType", goodsType(state, goodsId));
        o.addProperty("type", 1);
        o.addProperty("star", info == null ? 0 : info.get("starLeval").getAsInt());
        o.addProperty("chip", info != null && info.has("chipNum") ? info.get("chipNum").getAsInt() : 0);
        Long end = u.goods.get(goodsId);
        if (opened && end != null) {
            o.addProperty("status", u.worn.contains(goodsId) ? 1 : 0);
            o.addProperty("startTime", end - days * DAY);
            o.addProperty("endTime", end);
            o.addProperty("expire", days);
        } else {
            o.addProperty("status", 0);
            o.addProperty("startTime", 0);
            o.addProperty("endTime", 0);
            o.addProperty("expire", u.unopened.getOrDefault(goodsId, days));
        }
        return o;
    }

    /**
     * DressPackBean.DataBean of one goods type: currrentBeans the activated goods with time
     * left, specialBeans those not yet activated.
     */
    static JsonObject warehouse(StubState state, User u, String goodsType) {
        long now = System.currentTimeMillis();
        JsonArray current = new JsonArray();
        for (Map.Entry<Long, Long> g : u.goods.entrySet()) {
            if (g.getValue() > now && goodsType.equals(goodsType(state, g.getKey()))) {
                current.add(specialBean(state, u, g.getKey(), true));
            }
        }
        JsonArray unopened = new JsonArray();
        for (long goodsId : u.unopened.keySet()) {
            if (goodsType.equals(goodsType(state, goodsId))) {
                unopened.add(specialBean(state, u, goodsId, false));
            }
        }
        JsonObject o = new JsonObject();
        o.add("currrentBeans", current);
        o.add("specialBeans", unopened);
        return o;
    }

    /** DressUpBean field of each goods type worn on the head or the name (cars are ridden, not worn). */
    private static final Map<String, String> DRESS_FIELDS = Map.of("headPendant", "headPendantId",
            "dynamicHead", "dynamicHeadId", "badge", "badgeId", "colorfulNick", "colourNickId",
            "numberPlate", "numberPlateId");

    /** DressUpBean of what the user wears: the head picture and each worn goods with time left. */
    static JsonObject dressBean(StubState state, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("headPicImage", u.headPicUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("userId", u.userId);
        for (long goodsId : u.worn) {
            String field = DRESS_FIELDS.get(goodsType(state, goodsId));
            if (field != null && u.goods.getOrDefault(goodsId, 0L) > System.currentTimeMillis()) {
                o.addProperty(field, goodsId);
            }
        }
        return o;
    }

    private static JsonArray mallGoods(StubState state) {
        JsonArray g = state.seed.mallGoods;
        return g == null ? new JsonArray() : g;
    }

    /** MedalBean rows: the medals the user has won (or only those worn), with their levels. */
    static JsonArray medals(User u, boolean worn) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<Long, Integer> m : u.medals.entrySet()) {
            if (worn && !u.wornMedals.contains(m.getKey())) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("goodsId", m.getKey());
            o.addProperty("level", m.getValue());
            o.addProperty("medalType", 1);
            o.addProperty("startTime", 0);
            o.addProperty("endTime", 0);
            o.addProperty("lastUpdateTime", String.valueOf(u.registerTime));
            rows.add(o);
        }
        return rows;
    }

    /** ProfileSoulGemBean.DataBean rows: each bond of the user, level 1 up, 1,000 points a level. */
    static JsonArray soulGems(StubState state, User u) {
        JsonArray rows = new JsonArray();
        for (StubState.SoulGem g : u.soulGems) {
            User other = state.users.get(g.toUserId);
            if (other == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.userId);
            o.addProperty("toUserId", other.userId);
            o.addProperty("nickName", other.nickName);
            o.addProperty("headImageUrl", other.headPicUrl);
            o.addProperty("goodsId", g.goodsId);
            o.addProperty("levelScore", g.score);
            o.addProperty("level", 1 + g.score / 1000);
            o.addProperty("versionTime", g.since);
            o.addProperty("isCp", true);
            rows.add(o);
        }
        return rows;
    }

    /** NobleUserBean: the highest level whose experience the user has reached (0: none). */
    static JsonObject noble(StubState state, User u) {
        int type = 0;
        if (state.seed.nobleLevels != null) {
            for (JsonElement e : state.seed.nobleLevels) {
                if (e.getAsJsonObject().get("upgradeNum").getAsLong() <= u.nobleScore) {
                    type++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("nobleType", type);
        o.addProperty("score", u.nobleScore);
        o.addProperty("stayScore", u.nobleStayScore);
        o.addProperty("startTime", u.registerTime);
        o.addProperty("endTime", u.registerTime + 30L * 86_400_000L);
        return o;
    }

    /** The info of a seeded static table (staticResources), or null. */
    private static JsonObject staticInfo(StubState state, String table) {
        JsonObject tables = state.seed.staticResources;
        return tables == null || !tables.has(table) ? null : tables.getAsJsonObject(table).getAsJsonObject("info");
    }

    private static JsonArray products(Call c) {
        JsonArray p = c.state().seed.rechargeProducts;
        return p == null ? new JsonArray() : p;
    }

    /** RechargePlayBean. */
    private static JsonObject orderBean(Order o) {
        JsonObject b = new JsonObject();
        b.addProperty("createTime", String.valueOf(o.createTime));
        b.addProperty("orderState", o.state);
        b.addProperty("balanceCount", String.valueOf(o.balanceCount));
        b.addProperty("localOrderId", o.localOrderId);
        b.addProperty("money", o.money);
        b.addProperty("platformProductId", o.platformProductId);
        b.addProperty("updateTime", String.valueOf(o.createTime));
        b.addProperty("userId", o.userId);
        b.addProperty("paymentPageUrl", "");
        b.addProperty("approveUrl", "");
        b.addProperty("isMada", o.productType == 12);
        b.addProperty("productType", o.productType);
        return b;
    }

    private static JsonObject exchanged(long balance, int type, long moved, int direction) {
        JsonObject current = new JsonObject();
        current.addProperty("balance", balance);
        current.addProperty("type", type);
        JsonObject update = new JsonObject();
        update.addProperty("balance", moved);
        update.addProperty("type", direction);
        JsonObject o = new JsonObject();
        o.add("current", current);
        o.add("update", update);
        return o;
    }
}
