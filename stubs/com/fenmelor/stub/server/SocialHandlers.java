// Stands in for the app's backend: the social side of the local stand-in server (home tab
// settings, friends, private chat, circle and family feeds, rankings, families), computed from
// the state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class SocialHandlers {

    /** Answer codes the app's ErrorCodeHandler.handleFriendErrorCode names. */
    static final int ALREADY_APPLIED = 10006;
    static final int ALREADY_FRIENDS = 10009;
    /** Answer code the post pages name for a post that does not exist (any more). */
    static final int NO_SUCH_FEED = 400003;
    /** The family feed detail's "this post no longer exists" (FeedDetailActivity). */
    static final int NO_SUCH_FAMILY_FEED = 230016;
    /** Answer codes of the stand-in: no such family, the caller is in a family already. */
    static final int NO_SUCH_FAMILY = 140300;
    static final int ALREADY_IN_FAMILY = 140301;
    static final int NOT_A_MEMBER = 140302;
    /** Answer codes of the stand-in: signed in today already; the leader may not leave. */
    static final int ALREADY_SIGNED_IN = 140303;
    static final int LEADER_STAYS = 140304;
    /** The app's codes (FamilyViewModel.handleError) for one put out of the family for 7 days, for good. */
    static final int KICKED_FOR_DAYS = 230009;
    static final int KICKED_FOR_GOOD = 230010;
    /** Answer code of the stand-in for acting on another user's post. */
    static final int NOT_YOURS = 140201;
    /** Answer code for agreeing to an application that is not (or no longer) there. */
    static final int FRIEND_NO_APPLY = 140100;
    /** Answer code of the stand-in for a keyword check that finds a banned word; the words it bans. */
    static final int BANNED_KEYWORD = 140101;
    static final java.util.List<String> BANNED_WORDS = java.util.Arrays.asList("beer", "wine", "casino", "gamble");

    private SocialHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // The Live tab is offered only while a video room (type 15) is broadcasting.
        routes.put("room_video_label_config", c -> !liveRooms(c).isEmpty());
        routes.put("query_recommend_video_rooms", c -> {
            JsonArray rows = new JsonArray();
            for (Room r : liveRooms(c)) {
                rows.add(c.state().roomBean(r));
            }
            return HomeHandlers.slice(rows, c.num("pageNo", 1), c.num("pageSize", 50));
        });

        // Friends: an application waits on the other user's list until agreed or refused.
        // Users to make friends with: of the asked sex and region, the most recently active first,
        // those active before "time" (0 = from the newest); the caller is left out.
        routes.put("recommend_user_list", c -> {
            User me = c.user();
            long sex = c.num("sex", 0);
            long region = c.num("region", 0);
            long before = c.num("time", 0);
            java.util.List<User> found = new java.util.ArrayList<>();
            for (User u : c.state().users.values()) {
                if (u.completed && u.userId != me.userId && u.sex == sex && u.region == region
                        && (before == 0 || u.activeTime < before)) {
                    found.add(u);
                }
            }
            found.sort((a, b) -> Long.compare(b.activeTime, a.activeTime));
            JsonArray rows = new JsonArray();
            for (User u : found) {
                JsonObject row = infoBean(c.state(), u);
                row.addProperty("friendUserId", u.userId);
                row.addProperty("signature", u.signature);
                row.addProperty("userCountry", u.userCountry);
                row.addProperty("lastLoginTime", u.activeTime);
                rows.add(row);
            }
            return HomeHandlers.slice(rows, 1, 20);
        });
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
        // Each asked friend's last activity (FriendActiveBean), as the friends list shows it.
        routes.put("active_list", c -> {
            User u = c.user();
            JsonArray rows = new JsonArray();
            for (String id : c.str("friend_user_ids").split(",")) {
                User f = c.state().users.get(parse(id));
                if (f != null && u.friends.contains(f.userId)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("friendUserId", f.userId);
                    row.addProperty("lastUpdateTime", f.activeTime);
                    rows.add(row);
                }
            }
            return rows;
        });
        // How many friends sit in a room now (OnlineBean), with the picture of the first one's room.
        routes.put("user_room_online", c -> {
            User u = c.user();
            JsonObject o = new JsonObject();
            int count = 0;
            for (long id : u.friends) {
                User f = c.state().users.get(id);
                Room r = f == null ? null : c.state().rooms.get(f.inRoom);
                if (r != null && count++ == 0) {
                    o.addProperty("roomPicUrl", r.roomPicUrl);
                }
            }
            o.addProperty("count", count);
            return o;
        });
        // Which of the asked friends sit in a room now, each with the room (FriendOnlineBean).
        routes.put("room_user_in_room", c -> {
            User u = c.user();
            JsonArray rows = new JsonArray();
            for (String id : c.str("userIds").split(",")) {
                User f = c.state().users.get(parse(id));
                Room r = f == null || !u.friends.contains(f.userId) ? null : c.state().rooms.get(f.inRoom);
                if (r != null) {
                    JsonObject row = new JsonObject();
                    row.add("user", c.state().userBrief(f));
                    row.add("model", c.state().roomBean(r));
                    rows.add(row);
                }
            }
            return rows;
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
        // CP state with a friend: 2 the two are a CP, 0 not.
        routes.put("user_friend_cp", c -> c.user().cpUserId == other(c, "friend_user_id").userId ? 2 : 0);
        // Becoming a CP: the gift it takes, a friend's application paid with it, the friend's
        // answer (friend_user_id the applicant), and ending it.
        routes.put("gift_cp", c -> cpGift(c.state()).get("id").getAsLong());
        routes.put("apply_cp", SocialHandlers::applyCp);
        routes.put("agree_cp", c -> {
            User u = c.user();
            User from = other(c, "friend_user_id");
            if (!u.cpApplies.remove(from.userId)) {
                throw new StubServer.Failure(FRIEND_NO_APPLY, null);
            }
            if (u.cpUserId != 0 || from.cpUserId != 0) {
                throw new StubServer.Failure(u.cpUserId != 0 ? 10027 : 10028, null);
            }
            u.cpUserId = from.userId;
            from.cpUserId = u.userId;
            return null;
        });
        routes.put("cancel_cp", c -> {
            User u = c.user();
            User cp = other(c, "friend_user_id");
            if (u.cpUserId != cp.userId) {
                throw new StubServer.Failure(10030, null);
            }
            u.cpUserId = 0;
            cp.cpUserId = 0;
            return null;
        });
        // Private chat: the server keeps each message; friends grow
        // closer by one intimacy point a message (and a gift's gold).
        routes.put("send_text", c -> chat(c, "PrivateText", c.str("message")));
        routes.put("send_face", c -> chat(c, "FriendDynamicFace", c.str("message")));
        // The GIF search checks its words first (refused when one is banned); a GIF found is sent
        // as its address (message_url), with the words that found it.
        routes.put("check_key_word", c -> {
            c.user();
            String text = c.str("dynamicText");
            for (String word : text.toLowerCase(java.util.Locale.ROOT).split("\\s+")) {
                if (BANNED_WORDS.contains(word)) {
                    throw new StubServer.Failure(BANNED_KEYWORD, null);
                }
            }
            return text;
        });
        routes.put("send_search_gif", c -> {
            JsonObject info = new JsonObject();
            info.addProperty("dynamicText", c.str("dynamicText"));
            return privateMessage(c, c.user(), other(c, "friend_user_id"), "PrivateDynamicPicture", c.str("message_url"), 0, info);
        });
        // A picture or a voice clip (multipart message_file) is stored as a file of the server's.
        routes.put("send_pic", c -> media(c, "PrivatePicture", "png"));
        routes.put("send_voice", c -> media(c, "PrivateVoice", "aac"));
        // Circle feed: newest first; friend-only posts go to the author's friends alone.
        routes.put("topic_feed_recommend_new", c -> {
            long topic = c.num("topicId", 0);
            return feedList(c, f -> f.familyId == 0 && (topic <= 0 || f.topicId == topic), 1, c.num("size", 20));
        });
        routes.put("topic_feed_recommend_top", c -> feedList(c, f -> false, 1, 20));
        routes.put("topic_feed_square_feed", c -> feedList(c, f -> f.familyId == 0, c.num("index", 1), c.num("length", 20)));
        routes.put("topic_feed_friend_feed", c -> {
            User u = c.user();
            return feedList(c, f -> f.familyId == 0 && (f.userId == u.userId || u.friends.contains(f.userId)),
                    c.num("index", 1), c.num("length", 20));
        });
        routes.put("topic_feed_profile_feed", c -> {
            long author = c.num("userId", -1);
            return feedList(c, f -> f.familyId == 0 && f.userId == author, c.num("index", 1), c.num("length", 20));
        });
        routes.put("topic_feed_create", c -> {
            User u = c.user();
            StubState.Feed f = new StubState.Feed();
            f.feedId = String.valueOf(5001 + c.state().feeds.size());
            while (c.state().feeds.containsKey(f.feedId)) {
                f.feedId = String.valueOf(Long.parseLong(f.feedId) + 1);
            }
            f.userId = u.userId;
            f.content = c.str("content");
            f.isFriendSee = c.bool("isFriendSee");
            f.topicId = c.num("topicId", 0);
            f.familyId = c.num("familyId", 0);
            for (int i = 0; i < c.files.size(); i++) {
                f.images.add("feed/" + f.feedId + "_" + (i + 1) + ".png");
            }
            f.pictures.addAll(c.files.values());
            f.createTime = System.currentTimeMillis();
            c.state().feeds.put(f.feedId, f);
            JsonObject o = new JsonObject();
            o.addProperty("feedId", f.feedId);
            o.addProperty("userId", u.userId);
            o.addProperty("family", f.familyId);
            o.addProperty("type", "text");
            o.addProperty("createTime", f.createTime);
            o.addProperty("lastUpdateTime", f.createTime);
            return o;
        });
        // Forwarding a post: a post of the caller's own quoting it.
        routes.put("topic_feed_quote", c -> {
            User u = c.user();
            StubState.Feed quoted = feed(c);
            StubState.Feed f = new StubState.Feed();
            f.feedId = String.valueOf(5001 + c.state().feeds.size());
            while (c.state().feeds.containsKey(f.feedId)) {
                f.feedId = String.valueOf(Long.parseLong(f.feedId) + 1);
            }
            f.userId = u.userId;
            f.content = c.str("content");
            f.isFriendSee = c.bool("isFriendSee");
            f.quoteFeedId = quoted.feedId;
            f.createTime = System.currentTimeMillis();
            c.state().feeds.put(f.feedId, f);
            JsonObject o = new JsonObject();
            o.addProperty("feedId", f.feedId);
            o.addProperty("userId", u.userId);
            o.addProperty("type", "text");
            o.addProperty("createTime", f.createTime);
            o.addProperty("lastUpdateTime", f.createTime);
            return o;
        });
        // Circle notices of the asked types: others' comments on the caller's posts, replies to her comments,
        // likes of her posts and comments, gifts on her posts, and posts and comments that mention her.
        routes.put("be_replay_list", c -> {
            User u = c.user();
            java.util.List<String> types = java.util.Arrays.asList(c.str("type").split(","));
            String mention = "\u300a<" + u.userId + "==";
            java.util.List<JsonObject> all = new java.util.ArrayList<>();
            for (StubState.Feed f : c.state().feeds.values()) {
                if (f.familyId != 0) {
                    continue;
                }
                if (f.userId == u.userId) {
                    for (long liker : f.likes) {
                        if (liker != u.userId && types.contains("like")) {
                            all.add(notice(c, f, "like", liker, f.likeTimes.getOrDefault(liker, f.createTime), f.content, null));
                        }
                    }
                    for (long[] g : f.gifts) {
                        if (types.contains("sendGift")) {
                            all.add(notice(c, f, "sendGift", g[0], g[3], f.content,
                                    "{\"giftId\":" + g[1] + ",\"giftNum\":" + g[2] + "}"));
                        }
                    }
                } else if (f.content.contains(mention) && types.contains("relationFeed")) {
                    all.add(notice(c, f, "relationFeed", f.userId, f.createTime, f.content, f.content));
                }
                for (StubState.Comment m : f.comments) {
                    StubState.Comment to = null;
                    for (StubState.Comment each : f.comments) {
                        to = each.id == m.toId ? each : to;
                    }
                    if (m.userId == u.userId) {
                        for (long liker : m.likes) {
                            if (liker != u.userId && types.contains("likeComment")) {
                                all.add(notice(c, f, "likeComment", liker, m.likeTimes.getOrDefault(liker, m.createTime), m.content, null));
                            }
                        }
                        continue;
                    }
                    String type = to != null && to.userId == u.userId ? "replay"
                            : f.userId == u.userId && m.parentId == 0 ? "comment"
                            : m.content.contains(mention) ? "relationComment" : null;
                    if (type != null && types.contains(type)) {
                        JsonObject row = commentBean(c, f, m);
                        row.addProperty("type", type);
                        row.addProperty("toUserId", u.userId);
                        row.addProperty("beReplayContent", "replay".equals(type) ? to.content : f.content);
                        all.add(row);
                    }
                }
            }
            all.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            JsonArray rows = new JsonArray();
            all.forEach(rows::add);
            JsonObject o = StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("size", 10)), rows.size());
            o.addProperty("index", c.num("index", 1));
            return o;
        });
        routes.put("topic_feed_query", c -> feedBean(c, feed(c)));
        routes.put("topic_feed_like", c -> {
            StubState.Feed f = feed(c);
            if (f.likes.add(c.user().userId)) {
                f.likeTimes.put(c.user().userId, System.currentTimeMillis());
            }
            return feedBean(c, f);
        });
        routes.put("topic_feed_delete_like", c -> {
            feed(c).likes.remove(c.user().userId);
            return null;
        });
        routes.put("topic_feed_delete", c -> {
            StubState.Feed f = feed(c);
            if (f.userId != c.user().userId) {
                throw new StubServer.Failure(NOT_YOURS, null);
            }
            c.state().feeds.remove(f.feedId);
            return null;
        });
        routes.put("topic_feed_comment", c -> {
            StubState.Feed f = feed(c);
            StubState.Comment m = new StubState.Comment();
            m.id = 1;
            for (StubState.Feed each : c.state().feeds.values()) {
                m.id += each.comments.size();
            }
            m.userId = c.user().userId;
            m.content = c.str("content");
            m.createTime = System.currentTimeMillis();
            f.comments.add(m);
            return commentBean(c, f, m);
        });
        routes.put("topic_feed_comment_list", c -> {
            StubState.Feed f = feed(c);
            JsonArray rows = new JsonArray();
            for (int i = f.comments.size() - 1; i >= 0; i--) {
                if (f.comments.get(i).parentId == 0) {
                    rows.add(commentBean(c, f, f.comments.get(i)));
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20)), rows.size());
        });
        // A reply under a comment (beReplayId: the comment, or a reply under it).
        routes.put("topic_feed_comment_replay", c -> {
            long to = c.num("beReplayId", -1);
            for (StubState.Feed f : c.state().feeds.values()) {
                for (StubState.Comment parent : f.comments) {
                    if (parent.id == to) {
                        StubState.Comment m = new StubState.Comment();
                        m.id = 1;
                        for (StubState.Feed each : c.state().feeds.values()) {
                            m.id += each.comments.size();
                        }
                        m.userId = c.user().userId;
                        m.content = c.str("content");
                        m.createTime = System.currentTimeMillis();
                        m.parentId = parent.parentId == 0 ? parent.id : parent.parentId;
                        m.toId = parent.id;
                        f.comments.add(m);
                        return commentBean(c, f, m);
                    }
                }
            }
            throw new StubServer.Failure(NO_SUCH_FEED, null);
        });
        // Liking a comment or reply, and taking the like back.
        routes.put("topic_feed_comment_like", c -> {
            StubState.Feed f = commentFeed(c);
            StubState.Comment m = comment(f, c.num("commentId", -1));
            if (m.likes.add(c.user().userId)) {
                m.likeTimes.put(c.user().userId, System.currentTimeMillis());
            }
            return commentBean(c, f, m);
        });
        routes.put("topic_feed_comment_delete_like", c -> {
            comment(commentFeed(c), c.num("commentId", -1)).likes.remove(c.user().userId);
            return null;
        });
        // The replies under a comment, newest first.
        routes.put("topic_feed_comment_replay_list", c -> {
            long parent = c.num("commentId", -1);
            JsonArray rows = new JsonArray();
            for (StubState.Feed f : c.state().feeds.values()) {
                for (int i = f.comments.size() - 1; i >= 0; i--) {
                    if (f.comments.get(i).parentId == parent) {
                        rows.add(commentBean(c, f, f.comments.get(i)));
                    }
                }
            }
            return rows;
        });
        routes.put("topic_feed_like_list", c -> {
            StubState.Feed f = feed(c);
            JsonArray rows = new JsonArray();
            for (long id : f.likes) {
                User liker = c.state().users.get(id);
                if (liker != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id);
                    row.addProperty("createTime", f.likeTimes.getOrDefault(id, f.createTime));
                    row.add("userInfoBean", infoBean(c.state(), liker));
                    rows.add(row);
                }
            }
            return StubServer.page(rows, rows.size());
        });
        // The posts forwarding a post, newest first.
        routes.put("topic_feed_quote_list", c -> {
            StubState.Feed f = feed(c);
            java.util.List<StubState.Feed> quotes = new java.util.ArrayList<>(c.state().feeds.values());
            quotes.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            JsonArray rows = new JsonArray();
            for (StubState.Feed each : quotes) {
                User by = c.state().users.get(each.userId);
                if (f.feedId.equals(each.quoteFeedId) && by != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", each.feedId);
                    row.addProperty("feedId", each.feedId);
                    row.addProperty("userId", each.userId);
                    row.addProperty("content", each.content);
                    row.addProperty("createTime", each.createTime);
                    row.add("userInfoBean", infoBean(c.state(), by));
                    rows.add(row);
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20)), rows.size());
        });
        // A gift on a circle post: gold from the giver to the post's author.
        routes.put("topic_feed_send_gift", c -> {
            User u = c.user();
            StubState.Feed f = feed(c);
            User author = c.state().users.get(f.userId);
            if (author == null || author == u) {
                throw new StubServer.Failure(NOT_YOURS, null);
            }
            payGift(c, u, author, f);
            JsonObject o = new JsonObject();
            o.addProperty("balance", u.gold);
            o.addProperty("level", StubState.level(u.riches));
            return o;
        });
        // The gifts given on a post, newest first.
        routes.put("topic_feed_send_gift_list", c -> {
            StubState.Feed f = feed(c);
            JsonArray rows = new JsonArray();
            for (int i = f.gifts.size() - 1; i >= 0; i--) {
                long[] g = f.gifts.get(i);
                User by = c.state().users.get(g[0]);
                if (by != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("feedId", f.feedId);
                    row.addProperty("userId", by.userId);
                    row.addProperty("giftId", g[1]);
                    row.addProperty("giftNum", g[2]);
                    row.addProperty("createTime", g[3]);
                    row.add("userInfoBean", infoBean(c.state(), by));
                    rows.add(row);
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20)), rows.size());
        });
        // Sharing a post with a friend: a private message (TopicFeedShare) naming the post.
        routes.put("topic_feed_share", c -> {
            User u = c.user();
            StubState.Feed f = feed(c);
            User to = other(c, "toUserId");
            User author = c.state().users.get(f.userId);
            JsonObject info = new JsonObject();
            if (author != null) {
                info.addProperty("feedUserNike", author.nickName);
                info.addProperty("feedUserHeadPic", f.images.isEmpty() ? author.headPicUrl : f.images.get(0));
            }
            JsonObject feed = new JsonObject();
            feed.addProperty("feedId", f.feedId);
            feed.addProperty("content", f.content);
            info.add("feed", feed);
            privateMessage(c, u, to, "TopicFeedShare", f.content, 0, info);
            f.sharedTo.add(to.userId);
            return null;
        });
        // Rankings of users (rankType 1 riches, 2 charm, 4 the coins won on the lucky turntable). The
        // stand-in keeps totals only, so the day and week boards (periodType 0 / 1) rank the same totals.
        // With a roomId: the room's rank; rankType 6 with the family id as roomId: the family's members.
        routes.put("rank_list", c -> {
            if (c.num("rankType", 1) == 6) {
                return familyMemberRank(c);
            }
            if (c.num("roomId", 0) > 0) {
                return RoomHandlers.roomRank(c);
            }
            User me = c.user();
            long type = c.num("rankType", 1);
            Map<Long, Long> won = new java.util.HashMap<>();
            for (JsonObject d : c.state().luckyDraws) {
                if (d.get("goodsType").getAsInt() == 1) {
                    won.merge(d.get("userId").getAsLong(), d.get("price").getAsLong() * d.get("goodsNum").getAsInt(), Long::sum);
                }
            }
            java.util.function.ToLongFunction<User> score = u -> type == 4 ? won.getOrDefault(u.userId, 0L) : type == 2 ? u.charm : u.riches;
            java.util.List<User> ranked = new java.util.ArrayList<>();
            for (User u : c.state().users.values()) {
                if (u.completed && score.applyAsLong(u) > 0) {
                    ranked.add(u);
                }
            }
            ranked.sort((a, b) -> Long.compare(score.applyAsLong(b), score.applyAsLong(a)));
            JsonArray ranks = new JsonArray();
            JsonObject self = rankRow(me, score.applyAsLong(me), 0);
            for (int i = 0; i < ranked.size() && i < 50; i++) {
                User u = ranked.get(i);
                JsonObject row = rankRow(u, score.applyAsLong(u), i + 1);
                ranks.add(row);
                if (u.userId == me.userId) {
                    self = row;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("rankType", type == 4 ? 4 : type == 2 ? 2 : 1);
            o.add("ranks", ranks);
            o.add("self", self);
            return o;
        });
        // The kings of a board (rankType 1 riches, 2 charm): the user leading it, for today's date.
        // The stand-in keeps totals only, so there is one king, leading the day and week alike.
        routes.put("rank_global", c -> {
            boolean charm = c.num("rankType", 1) == 2;
            User king = null;
            for (User u : c.state().users.values()) {
                if (u.completed && (charm ? u.charm : u.riches) > 0
                        && (king == null || (charm ? u.charm > king.charm : u.riches > king.riches))) {
                    king = u;
                }
            }
            JsonArray rows = new JsonArray();
            if (king != null && c.num("index", 1) == 1) {
                JsonObject row = rankRow(king, charm ? king.charm : king.riches, 1);
                row.addProperty("rankCount", 1);
                row.addProperty("rankTime", Long.parseLong(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT)
                        .format(new java.util.Date())));
                rows.add(row);
            }
            return StubServer.page(rows, rows.size());
        });
        // Rooms by the gold spent on gifts in them (the stand-in keeps totals, so every period
        // ranks the same); self is the caller's own room.
        routes.put("rank_room_info", c -> {
            User me = c.user();
            JsonArray ranks = roomBoard(c);
            JsonObject o = new JsonObject();
            o.add("ranks", ranks);
            for (JsonElement e : ranks) {
                if (c.state().rooms.get(e.getAsJsonObject().get("roomId").getAsLong()).userId == me.userId) {
                    o.add("self", e);
                }
            }
            return o;
        });
        routes.put("room_rank_global", c -> {
            JsonArray ranks = roomBoard(c);
            return StubServer.page(HomeHandlers.slice(ranks, c.num("index", 1), c.num("length", 20)), ranks.size());
        });
        // CPs by their intimacy (every period ranks the same totals); self is the caller's own CP.
        routes.put("rank_user_cp", c -> {
            User me = c.user();
            JsonArray ranks = cpBoard(c);
            JsonObject self = null;
            for (JsonElement e : ranks) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("userId").getAsLong() == me.userId || row.get("toUserId").getAsLong() == me.userId) {
                    self = row;
                }
            }
            if (self == null) {
                self = new JsonObject();
                self.addProperty("userId", me.userId);
                self.addProperty("nickName", me.nickName);
                self.addProperty("headPic", me.headPicUrl);
                self.addProperty("surfing", me.userId);
                self.addProperty("rank", 0);
                self.addProperty("score", 0);
            }
            JsonObject o = new JsonObject();
            o.add("ranks", ranks);
            o.add("self", self);
            return o;
        });
        // The CP kings, for today's date, as rank_global's.
        routes.put("cp_rank_global", c -> {
            JsonArray ranks = cpBoard(c);
            for (com.google.gson.JsonElement row : ranks) {
                row.getAsJsonObject().addProperty("rankTime", Long.parseLong(new java.text.SimpleDateFormat("yyyyMMdd",
                        java.util.Locale.ROOT).format(new java.util.Date())));
            }
            return StubServer.page(HomeHandlers.slice(ranks, c.num("index", 1), c.num("length", 20)), ranks.size());
        });
        // The prizes of each board and period for its top places, as offered in the caller's region.
        for (String board : new String[]{"riches", "charm", "cp", "room"}) {
            for (String period : new String[]{"day", "week"}) {
                routes.put("rank_" + board + "_" + period + "_prize", SocialHandlers::rankPrizes);
            }
        }
        // Families.
        routes.put("rank_family_list", c -> {
            User me = c.user();
            java.util.List<StubState.Family> all = new java.util.ArrayList<>(c.state().families.values());
            all.sort((a, b) -> Long.compare(b.score, a.score));
            JsonArray ranks = new JsonArray();
            JsonObject self = null;
            for (int i = 0; i < all.size(); i++) {
                JsonObject row = familyRankRow(all.get(i), i + 1);
                ranks.add(row);
                if (all.get(i).members.contains(me.userId)) {
                    self = row;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("rankType", c.num("rankType", 0));
            o.add("ranks", ranks);
            if (self != null) {
                o.add("self", self);
            }
            return o;
        });
        routes.put("family_info", c -> familyBean(c, family(c)));
        routes.put("family_user_list", c -> {
            StubState.Family f = family(c);
            JsonArray rows = new JsonArray();
            for (long id : f.members) {
                User m = c.state().users.get(id);
                if (m != null) {
                    rows.add(memberRow(c, m, memberType(f, m.userId)));
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20)), rows.size());
        });
        routes.put("family_apply_join", c -> {
            User u = c.user();
            StubState.Family f = family(c);
            for (StubState.Family each : c.state().families.values()) {
                if (each.members.contains(u.userId)) {
                    throw new StubServer.Failure(ALREADY_IN_FAMILY, null);
                }
            }
            long until = f.kicked.getOrDefault(u.userId, 0L);
            if (until > System.currentTimeMillis()) {
                throw new StubServer.Failure(until == Long.MAX_VALUE ? KICKED_FOR_GOOD : KICKED_FOR_DAYS, null);
            }
            f.applies.add(u.userId);
            return null;
        });
        routes.put("family_apply_list", c -> {
            StubState.Family f = family(c);
            JsonArray rows = new JsonArray();
            for (long id : f.applies) {
                User m = c.state().users.get(id);
                if (m != null) {
                    rows.add(memberRow(c, m, -1));
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20)), rows.size());
        });
        routes.put("family_agree_join", c -> {
            StubState.Family f = led(c);
            User m = other(c, "userId");
            if (!f.applies.remove(m.userId)) {
                throw new StubServer.Failure(FRIEND_NO_APPLY, null);
            }
            for (StubState.Family each : c.state().families.values()) {
                if (each.members.contains(m.userId)) {
                    throw new StubServer.Failure(ALREADY_IN_FAMILY, null);
                }
            }
            f.members.add(m.userId);
            return null;
        });
        routes.put("family_reject_join", c -> {
            led(c).applies.remove(c.num("userId", -1));
            return null;
        });
        routes.put("family_create", c -> {
            User u = c.user();
            for (StubState.Family each : c.state().families.values()) {
                if (each.members.contains(u.userId)) {
                    throw new StubServer.Failure(ALREADY_IN_FAMILY, null);
                }
            }
            long price = price(c, "CREATE_FAMILY");
            if (u.gold < price) {
                throw new StubServer.Failure(70001, null);
            }
            u.gold -= price;
            StubState.Family f = new StubState.Family();
            f.family = 301;
            while (c.state().families.containsKey(f.family)) {
                f.family++;
            }
            f.ownerId = u.userId;
            f.familyName = c.str("familyName");
            f.slogan = c.str("familySlogan");
            f.joinType = (int) c.num("joinType", 0);
            f.familyImage = c.files.containsKey("familyImage") ? "family/" + f.family + ".png" : "";
            f.members.add(u.userId);
            c.state().families.put(f.family, f);
            return familyBean(c, f);
        });
        routes.put("family_update", c -> {
            StubState.Family f = led(c);
            f.familyName = c.str("familyName");
            f.slogan = c.str("familySlogan");
            f.joinType = (int) c.num("joinType", f.joinType);
            if (c.files.containsKey("familyImage")) {
                f.familyImage = "family/" + f.family + "_" + System.currentTimeMillis() + ".png";
            }
            return familyBean(c, f);
        });
        routes.put("family_out", c -> {
            User u = c.user();
            StubState.Family f = family(c);
            if (!f.members.contains(u.userId)) {
                throw new StubServer.Failure(NOT_A_MEMBER, null);
            }
            if (f.ownerId == u.userId) {
                throw new StubServer.Failure(LEADER_STAYS, null);
            }
            f.members.remove(u.userId);
            f.signedIn.remove(u.userId);
            f.managers.remove(u.userId);
            return null;
        });
        routes.put("family_follow", c -> {
            family(c).followers.add(c.user().userId);
            return null;
        });
        // The leader makes a member a manager (type 1) or a member again (type 2).
        routes.put("family_set_type", c -> {
            StubState.Family f = led(c);
            User m = member(c, f);
            if (c.num("type", 2) == 1) {
                f.managers.add(m.userId);
            } else {
                f.managers.remove(m.userId);
            }
            return null;
        });
        // The leader puts out a manager or member, a manager a member ("day": how long, 0 for good).
        routes.put("family_kick_out", c -> {
            StubState.Family f = family(c);
            User m = member(c, f);
            if (memberType(f, c.user().userId) >= memberType(f, m.userId)) {
                throw new StubServer.Failure(NOT_YOURS, null);
            }
            f.members.remove(m.userId);
            f.signedIn.remove(m.userId);
            f.managers.remove(m.userId);
            long days = c.num("day", 0);
            f.kicked.put(m.userId, days == 0 ? Long.MAX_VALUE : System.currentTimeMillis() + days * 86_400_000L);
            return null;
        });
        // The members by what they brought the family (sort 1: this week, 2: all along), most first.
        routes.put("family_user_score_list", c -> {
            StubState.Family f = family(c);
            long since = c.num("sort", 1) == 1 ? java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY)
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() : 0;
            java.util.List<Map.Entry<Long, Long>> ranked = rankedMembers(f, since);
            JsonArray rows = new JsonArray();
            for (Map.Entry<Long, Long> e : ranked) {
                User m = c.state().users.get(e.getKey());
                if (m != null) {
                    JsonObject row = memberRow(c, m, memberType(f, m.userId));
                    row.addProperty("score", e.getValue());
                    rows.add(row);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20)));
            return o;
        });
        // A gift on a family time post: gold from the giver to the post's author; it adds to the
        // family's score and the giver's part in it; the author hears of it.
        routes.put("family_send_gift", c -> {
            User u = c.user();
            StubState.Feed post = feed(c);
            StubState.Family f = c.state().families.get(post.familyId);
            User author = c.state().users.get(post.userId);
            if (f == null || !f.members.contains(u.userId)) {
                throw new StubServer.Failure(NOT_A_MEMBER, null);
            }
            if (author == null || author == u) {
                throw new StubServer.Failure(NOT_YOURS, null);
            }
            long[] given = payGift(c, u, author, post);
            long cost = given[4];
            long number = given[2];
            f.score += cost;
            f.contributions.add(new long[]{u.userId, cost, System.currentTimeMillis()});
            JsonObject info = familyNotice(c, f, post, u);
            info.addProperty("goodId", given[1]);
            info.addProperty("number", number);
            StubServer.pushIm(author.userId, -8, "RoamblueNoticeMessage", "FamilyFeedSendGift", info);
            JsonObject o = new JsonObject();
            o.addProperty("balance", u.gold);
            o.addProperty("level", StubState.level(u.riches));
            return o;
        });
        // Signing in once a day: the member gets chips by the order of signing, the family score.
        routes.put("family_sign_in", c -> {
            User u = c.user();
            StubState.Family f = family(c);
            if (!f.members.contains(u.userId)) {
                throw new StubServer.Failure(NOT_A_MEMBER, null);
            }
            if (!f.signedIn.add(u.userId)) {
                throw new StubServer.Failure(ALREADY_SIGNED_IN, null);
            }
            int rank = f.signedIn.size();
            int chip = Math.max(10, 60 - 10 * rank);
            u.chip += chip;
            f.score += chip;
            f.contributions.add(new long[]{u.userId, chip, System.currentTimeMillis()});
            JsonObject o = new JsonObject();
            o.addProperty("chip", chip);
            o.addProperty("rank", rank);
            return o;
        });
        // Members who are in a room now.
        routes.put("family_online_users", c -> {
            StubState.Family f = family(c);
            JsonArray rows = new JsonArray();
            for (long id : f.members) {
                User m = c.state().users.get(id);
                if (m != null && m.inRoom != 0) {
                    rows.add(memberRow(c, m, memberType(f, m.userId)));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", rows.size());
            o.add("users", HomeHandlers.slice(rows, 1, c.num("size", 20)));
            return o;
        });
        // The family's rooms: its members' own rooms that have people in them now.
        routes.put("family_member_rooms", c -> {
            StubState.Family f = family(c);
            return familyRooms(c, r -> f.members.contains(r.userId) && !r.members.isEmpty());
        });
        // The rooms the family's members are in now.
        routes.put("family_user_rooms", c -> {
            StubState.Family f = family(c);
            return familyRooms(c, r -> r.members.stream().anyMatch(f.members::contains));
        });
        routes.put("family_global_search", c -> {
            String q = c.str("condition").trim().toLowerCase(java.util.Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (StubState.Family f : c.state().families.values()) {
                if (!q.isEmpty() && (String.valueOf(f.family).equals(q)
                        || f.familyName.toLowerCase(java.util.Locale.ROOT).contains(q))) {
                    rows.add(familySearchRow(c, f));
                }
            }
            return rows;
        });
        // Families the caller is not in, highest score first.
        routes.put("family_recommend_list", c -> {
            User u = c.user();
            java.util.List<StubState.Family> all = new java.util.ArrayList<>(c.state().families.values());
            all.removeIf(f -> f.members.contains(u.userId));
            all.sort((a, b) -> Long.compare(b.score, a.score));
            JsonArray rows = new JsonArray();
            for (StubState.Family f : all) {
                rows.add(familySearchRow(c, f));
            }
            return rows;
        });
        // All families (the family page's "all families" tab), highest score first, a page at a time.
        routes.put("family_list", c -> {
            java.util.List<StubState.Family> all = new java.util.ArrayList<>(c.state().families.values());
            all.sort((a, b) -> Long.compare(b.score, a.score));
            JsonArray rows = new JsonArray();
            for (StubState.Family f : all) {
                rows.add(familyBean(c, f));
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 30)), rows.size());
        });
        routes.put("family_info_user", c -> {
            User u = c.user();
            for (StubState.Family f : c.state().families.values()) {
                if (f.members.contains(u.userId)) {
                    return familyBean(c, f);
                }
            }
            return null;
        });
        // A family's time feed: its members' posts, newest first; only members read and like it.
        routes.put("family_time_feed_list", c -> {
            User u = c.user();
            StubState.Family f = family(c);
            if (!f.members.contains(u.userId)) {
                throw new StubServer.Failure(NOT_A_MEMBER, null);
            }
            java.util.List<StubState.Feed> all = new java.util.ArrayList<>();
            for (StubState.Feed each : c.state().feeds.values()) {
                if (each.familyId == f.family) {
                    all.add(each);
                }
            }
            all.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            JsonArray rows = new JsonArray();
            for (StubState.Feed each : all) {
                rows.add(familyFeedBean(c, f, each));
            }
            return HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20));
        });
        // One post of a family's time feed, as its detail shows it.
        routes.put("family_time_feed", c -> {
            StubState.Feed each = c.state().feeds.get(c.str("feedId"));
            StubState.Family f = each == null ? null : c.state().families.get(each.familyId);
            if (f == null) {
                throw new StubServer.Failure(NO_SUCH_FAMILY_FEED, null);
            }
            return familyFeedBean(c, f, each);
        });
        // The users who liked a family time post.
        routes.put("family_time_like_list", c -> {
            JsonArray rows = new JsonArray();
            for (long id : feed(c).likes) {
                User liker = c.state().users.get(id);
                if (liker != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", id);
                    row.addProperty("headPicUrl", liker.headPicUrl);
                    row.addProperty("sex", liker.sex);
                    rows.add(row);
                }
            }
            return HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20));
        });
        routes.put("family_time_like", c -> {
            User u = c.user();
            StubState.Feed f = feed(c);
            StubState.Family family = c.state().families.get(f.familyId);
            if (family == null || !family.members.contains(u.userId)) {
                throw new StubServer.Failure(NOT_A_MEMBER, null);
            }
            if (f.likes.add(u.userId) && f.userId != u.userId) {
                StubServer.pushIm(f.userId, -8, "RoamblueNoticeMessage", "FamilyFeedLike", familyNotice(c, family, f, u));
            }
            return null;
        });
        routes.put("family_time_create", c -> {
            User u = c.user();
            StubState.Family family = family(c);
            if (!family.members.contains(u.userId)) {
                throw new StubServer.Failure(NOT_A_MEMBER, null);
            }
            StubState.Feed f = new StubState.Feed();
            f.feedId = String.valueOf(5101 + c.state().feeds.size());
            while (c.state().feeds.containsKey(f.feedId)) {
                f.feedId = String.valueOf(Long.parseLong(f.feedId) + 1);
            }
            f.userId = u.userId;
            f.content = c.str("content");
            f.familyId = family.family;
            for (int i = 0; i < c.files.size(); i++) {
                f.images.add("feed/" + f.feedId + "_" + (i + 1) + ".png");
            }
            f.pictures.addAll(c.files.values());
            f.createTime = System.currentTimeMillis();
            c.state().feeds.put(f.feedId, f);
            JsonObject o = new JsonObject();
            o.addProperty("feedId", f.feedId);
            o.addProperty("family", family.family);
            o.addProperty("userId", u.userId);
            o.addProperty("userType", u.userId == family.ownerId ? 0 : 2);
            o.addProperty("type", f.images.isEmpty() ? "text" : "image");
            o.addProperty("createTime", f.createTime);
            o.addProperty("lastUpdateTime", f.createTime);
            return o;
        });
        routes.put("family_time_comment", c -> {
            User u = c.user();
            StubState.Feed f = feed(c);
            StubState.Family family = c.state().families.get(f.familyId);
            if (family == null || !family.members.contains(u.userId)) {
                throw new StubServer.Failure(NOT_A_MEMBER, null);
            }
            StubState.Comment m = new StubState.Comment();
            m.id = 1;
            for (StubState.Feed each : c.state().feeds.values()) {
                m.id += each.comments.size();
            }
            m.userId = u.userId;
            m.content = c.str("content");
            m.createTime = System.currentTimeMillis();
            f.comments.add(m);
            if (f.userId != u.userId) {
                JsonObject info = familyNotice(c, family, f, u);
                info.addProperty("message", m.content);
                StubServer.pushIm(f.userId, -8, "RoamblueNoticeMessage", "FamilyFeedComment", info);
            }
            return replayBean(c, family, m);
        });
        // The gifts given on a family time post, newest first (ReplayBeansBean of type sendGift).
        routes.put("family_time_gift_list", c -> {
            StubState.Feed f = feed(c);
            StubState.Family family = c.state().families.get(f.familyId);
            JsonArray rows = new JsonArray();
            for (int i = f.gifts.size() - 1; i >= 0; i--) {
                long[] g = f.gifts.get(i);
                User by = c.state().users.get(g[0]);
                if (by != null && family != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", f.feedId + "-" + i);
                    o.addProperty("userId", by.userId);
                    o.addProperty("type", "sendGift");
                    o.addProperty("giftId", g[1]);
                    o.addProperty("giftNum", g[2]);
                    o.addProperty("createTime", g[3]);
                    o.addProperty("userType", memberType(family, by.userId));
                    o.add("userInfoBean", infoBean(c.state(), by));
                    rows.add(o);
                }
            }
            return HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20));
        });
        routes.put("family_time_comment_list", c -> {
            StubState.Feed f = feed(c);
            StubState.Family family = c.state().families.get(f.familyId);
            JsonArray rows = new JsonArray();
            for (int i = f.comments.size() - 1; i >= 0; i--) {
                rows.add(replayBean(c, family, f.comments.get(i)));
            }
            return HomeHandlers.slice(rows, c.num("index", 1), c.num("length", 20));
        });
        // The caller's intimacy with each of the given friends (friend_user_ids, comma separated).
        routes.put("intimacy_list", c -> {
            User u = c.user();
            JsonArray rows = new JsonArray();
            for (String id : c.str("friend_user_ids").split(",")) {
                if (!id.trim().isEmpty() && u.friends.contains(Long.parseLong(id.trim()))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("friendUserId", Long.parseLong(id.trim()));
                    row.addProperty("intimacy", intimacy(c.state(), u.userId, Long.parseLong(id.trim())));
                    rows.add(row);
                }
            }
            return rows;
        });
        routes.put("friend_is_friend", c -> c.user().friends.contains(c.num("friend_user_id", -1)));
    }

    /** Stores a private message from the caller to friend_user_id; answers SendTextMessageBean. */
    private static Object chat(Call c, String type, String content) {
        return privateMessage(c, c.user(), other(c, "friend_user_id"), type, content, 0, new JsonObject());
    }

    /** A private picture or voice clip: the uploaded file gets a path of the server's, sent as info.filePath. */
    private static Object media(Call c, String type, String extension) {
        User u = c.user();
        User to = other(c, "friend_user_id");
        if (!c.files.containsKey("message_file")) {
            throw new StubServer.Failure(140000, null);
        }
        String path = "chat/" + u.userId + "_" + (c.state().chats.size() + 1) + "." + extension;
        c.state().chatFiles.put(path, c.files.get("message_file"));
        JsonObject info = new JsonObject();
        info.addProperty("filePath", path);
        info.addProperty("time", c.num("time", 0));
        return privateMessage(c, u, to, type, "", 0, info);
    }

    /**
     * Stores a private message (a gift's worth "value" in gold) and has the IM server hand it to
     * the two users' devices (ChatTextMessage JSON, info with the extra fields); answers the
     * friends' intimacy and its level.
     */
    static JsonObject privateMessage(Call c, User u, User to, String type, String content, long value, JsonObject info) {
        StubState.ChatMessage m = new StubState.ChatMessage();
        m.fromUserId = u.userId;
        m.toUserId = to.userId;
        m.type = type;
        m.content = content;
        m.value = value;
        m.duration = info.has("time") ? info.get("time").getAsLong() : 0;
        m.time = System.currentTimeMillis();
        c.state().chats.add(m);
        info.addProperty("message", content);
        info.addProperty("userId", u.userId);
        info.addProperty("nickName", u.nickName);
        info.addProperty("headPic", u.headPicUrl);
        info.addProperty("sex", u.sex);
        info.addProperty("toUserId", to.userId);
        info.addProperty("toNickName", to.nickName);
        info.addProperty("toHeadPic", to.headPicUrl);
        info.addProperty("toSex", to.sex);
        JsonObject im = new JsonObject();
        im.addProperty("type", type);
        im.addProperty("fromUserId", u.userId);
        im.addProperty("toUserId", to.userId);
        im.addProperty("time", m.time);
        im.add("info", info);
        JsonObject category = new JsonObject();
        category.addProperty("extra", "");
        category.addProperty("messageChannel", "2");
        category.addProperty("objectName", "RoamblueMessage");
        com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendC2CFromServer(String.valueOf(u.userId),
                String.valueOf(to.userId), im.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), category.toString());
        long intimacy = intimacy(c.state(), u.userId, to.userId);
        JsonObject o = new JsonObject();
        o.addProperty("intimacy", u.friends.contains(to.userId) ? intimacy : 0);
        o.addProperty("level", StubState.level(intimacy));
        return o;
    }

    /** The gift a CP application takes: the dearest plain (not special) gift of the gift table. */
    static JsonObject cpGift(StubState state) {
        JsonObject best = null;
        for (JsonElement e : state.seed.staticResources.getAsJsonObject("gift").getAsJsonArray("info")) {
            JsonObject g = e.getAsJsonObject();
            if (!g.has("special") && (best == null || g.get("price").getAsLong() > best.get("price").getAsLong())) {
                best = g;
            }
        }
        return best;
    }

    /** A CP application to a friend (friend_user_id) with the CP gift (goodsId): paid like a gift, kept for the friend's answer. */
    private static Object applyCp(Call c) {
        User u = c.user();
        User to = other(c, "friend_user_id");
        if (!u.friends.contains(to.userId)) {
            throw new StubServer.Failure(140004, null);
        }
        if (u.cpUserId != 0 || to.cpUserId != 0) {
            throw new StubServer.Failure(u.cpUserId != 0 ? 10027 : 10028, null);
        }
        if (to.cpApplies.contains(u.userId)) {
            throw new StubServer.Failure(10026, null);
        }
        JsonObject gift = c.state().gift(c.num("goodsId", -1));
        if (gift == null) {
            throw new StubServer.Failure(140000, null);
        }
        long cost = gift.get("price").getAsLong();
        RoomHandlers.pay(u, cost);
        RoomHandlers.receive(to, cost);
        RoomHandlers.received(to, u, gift, 1);
        to.cpApplies.add(u.userId);
        long intimacy = intimacy(c.state(), u.userId, to.userId);
        JsonObject o = new JsonObject();
        o.addProperty("intimacy", intimacy);
        o.addProperty("level", StubState.level(intimacy));
        o.addProperty("balance", u.gold);
        o.addProperty("current", u.gold);
        o.addProperty("friendUserId", to.userId);
        return o;
    }

    /** Two users' intimacy: a point for each message between them plus the gold of their gifts. */
    static long intimacy(StubState state, long a, long b) {
        long intimacy = 0;
        for (StubState.ChatMessage each : state.chats) {
            if ((each.fromUserId == a && each.toUserId == b) || (each.fromUserId == b && each.toUserId == a)) {
                intimacy += 1 + each.value;
            }
        }
        return intimacy;
    }

    /** Video rooms broadcasting now. */
    static java.util.List<Room> liveRooms(Call c) {
        return HomeHandlers.rooms(c, r -> r.roomType == 15 && r.videoLive == 1);
    }

    /** The post named by feedId; code NO_SUCH_FEED otherwise. */
    /** A FamilyFeedBean: the post with its family and the poster's role in it. */
    static JsonObject familyFeedBean(Call c, StubState.Family f, StubState.Feed each) {
        JsonObject row = feedBean(c, each);
        row.addProperty("family", f.family);
        row.addProperty("userType", memberType(f, each.userId));
        row.add("replayBeans", new JsonArray());
        return row;
    }

    static StubState.Feed feed(Call c) {
        StubState.Feed f = c.state().feeds.get(c.str("feedId"));
        if (f == null) {
            throw new StubServer.Failure(NO_SUCH_FEED, null);
        }
        return f;
    }

    /** A FriendCircleBean {list} of the posts passing the filter that the caller may see. */
    static JsonObject feedList(Call c, java.util.function.Predicate<StubState.Feed> filter, long page, long size) {
        User u = c.user();
        java.util.List<StubState.Feed> all = new java.util.ArrayList<>();
        for (StubState.Feed f : c.state().feeds.values()) {
            boolean visible = !f.isFriendSee || f.userId == u.userId || u.friends.contains(f.userId);
            if (visible && filter.test(f)) {
                all.add(f);
            }
        }
        all.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        JsonArray rows = new JsonArray();
        for (StubState.Feed f : all) {
            rows.add(feedBean(c, f));
        }
        JsonObject o = new JsonObject();
        o.add("list", HomeHandlers.slice(rows, page, size));
        return o;
    }

    /** CircleRecommendBean of a post as the caller sees it. */
    static JsonObject feedBean(Call c, StubState.Feed f) {
        User viewer = c.userOrNull();
        JsonObject o = new JsonObject();
        o.addProperty("feedId", f.feedId);
        o.addProperty("userId", f.userId);
        o.addProperty("content", f.content);
        o.add("images", StubServer.GSON.toJsonTree(f.images));
        o.addProperty("topicId", f.topicId);
        o.addProperty("isFriendSee", f.isFriendSee);
        o.addProperty("isLike", viewer != null && f.likes.contains(viewer.userId));
        o.addProperty("likeNumber", f.likes.size());
        o.addProperty("replyNumber", f.comments.size());
        o.addProperty("sendGiftNumber", f.gifts.size());
        o.addProperty("shareNumber", f.sharedTo.size());
        int quotes = 0;
        for (StubState.Feed each : c.state().feeds.values()) {
            if (f.feedId.equals(each.quoteFeedId)) {
                quotes++;
            }
        }
        StubState.Feed quoted = f.quoteFeedId == null ? null : c.state().feeds.get(f.quoteFeedId);
        if (quoted != null) {
            o.addProperty("quoteFeedId", quoted.feedId);
            JsonObject q = new JsonObject();
            q.addProperty("feedId", quoted.feedId);
            q.addProperty("userId", quoted.userId);
            q.addProperty("content", quoted.content);
            q.add("images", StubServer.GSON.toJsonTree(quoted.images));
            q.addProperty("createTime", quoted.createTime);
            User by = c.state().users.get(quoted.userId);
            if (by != null) {
                q.add("infoBean", infoBean(c.state(), by));
            }
            o.add("quoteFeedModel", q);
        }
        o.addProperty("quoteNumber", quotes);
        o.addProperty("status", 1);
        o.addProperty("type", f.images.isEmpty() ? "text" : "image");
        o.addProperty("createTime", f.createTime);
        o.addProperty("lastUpdateTime", f.createTime);
        User author = c.state().users.get(f.userId);
        if (author != null) {
            o.add("infoBean", infoBean(c.state(), author));
            o.addProperty("friendState", StubState.friendState(viewer, author));
        }
        return o;
    }

    /** The post holding the comment named by "commentId". */
    static StubState.Feed commentFeed(Call c) {
        for (StubState.Feed f : c.state().feeds.values()) {
            if (f.comments.stream().anyMatch(m -> m.id == c.num("commentId", -1))) {
                return f;
            }
        }
        throw new StubServer.Failure(NO_SUCH_FEED, null);
    }

    static StubState.Comment comment(StubState.Feed f, long id) {
        return f.comments.stream().filter(m -> m.id == id).findFirst().get();
    }

    /** A circle notice (BeReplayListBean.ListBean) of another user's deed on the caller's post or comment. */
    static JsonObject notice(Call c, StubState.Feed f, String type, long by, long time, String about, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("id", f.feedId + "_" + type + "_" + by + "_" + time);
        o.addProperty("feedId", f.feedId);
        o.addProperty("type", type);
        o.addProperty("userId", by);
        o.addProperty("toUserId", c.user().userId);
        o.addProperty("createTime", time);
        o.addProperty("beReplayContent", about);
        if (content != null) {
            o.addProperty("content", content);
        }
        User author = c.state().users.get(by);
        if (author != null) {
            o.add("userInfoBean", infoBean(c.state(), author));
        }
        return o;
    }

    static JsonObject commentBean(Call c, StubState.Feed f, StubState.Comment m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(m.id));
        o.addProperty("commentId", String.valueOf(m.id));
        o.addProperty("feedId", f.feedId);
        o.addProperty("userId", m.userId);
        o.addProperty("content", m.content);
        o.addProperty("createTime", m.createTime);
        o.addProperty("type", "text");
        o.addProperty("isLike", m.likes.contains(c.user().userId));
        o.addProperty("likeNumber", m.likes.size());
        o.addProperty("replyNumber", f.comments.stream().filter(each -> each.parentId == m.id).count());
        User author = c.state().users.get(m.userId);
        if (author != null) {
            o.add("userInfoBean", infoBean(c.state(), author));
        }
        // A comment is addressed to the post's author; a reply to the comment it answers.
        o.addProperty("toUserId", f.userId);
        for (StubState.Comment to : f.comments) {
            User toUser = to.id == m.toId ? c.state().users.get(to.userId) : null;
            if (toUser != null) {
                o.addProperty("toUserId", toUser.userId);
                o.add("toUserInfoBean", infoBean(c.state(), toUser));
                o.addProperty("beReplayContent", to.content);
            }
        }
        if (m.parentId == 0) {
            // a comment on the post carries the replies under it, newest first
            JsonArray replies = new JsonArray();
            for (int i = f.comments.size() - 1; i >= 0; i--) {
                if (f.comments.get(i).parentId == m.id) {
                    replies.add(commentBean(c, f, f.comments.get(i)));
                }
            }
            o.add("replayBeans", replies);
        }
        return o;
    }

    /** The family named by the "family" parameter; code NO_SUCH_FAMILY otherwise. */
    static StubState.Family family(Call c) {
        StubState.Family f = c.state().families.get(c.num("family", -1));
        if (f == null) {
            throw new StubServer.Failure(NO_SUCH_FAMILY, null);
        }
        return f;
    }

    /** One page ("page", "size") of the rooms passing the filter, as RoomBean rows. */
    private static JsonObject familyRooms(Call c, java.util.function.Predicate<Room> filter) {
        JsonArray rows = new JsonArray();
        for (Room r : HomeHandlers.rooms(c, filter)) {
            rows.add(c.state().roomBean(r));
        }
        return StubServer.page(HomeHandlers.slice(rows, c.num("page", 1), c.num("size", 20)), rows.size());
    }

    /** The gold price of a service in the static prices table (0 when it has none). */
    static long price(Call c, String service) {
        JsonObject prices = c.state().seed.staticResources.getAsJsonObject("prices").getAsJsonObject("info");
        return prices.has(service) ? prices.getAsJsonObject(service).get("goldPrice").getAsLong() : 0;
    }

    /** The member of the family named by "userId" (the leader aside); NOT_A_MEMBER otherwise. */
    static User member(Call c, StubState.Family f) {
        User m = other(c, "userId");
        if (!f.members.contains(m.userId) || m.userId == f.ownerId) {
            throw new StubServer.Failure(NOT_A_MEMBER, null);
        }
        return m;
    }

    /** FamilyMessageBean of what a member did on a family time post, for the post's author. */
    static JsonObject familyNotice(Call c, StubState.Family f, StubState.Feed post, User by) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", by.userId);
        o.addProperty("nickName", by.nickName);
        o.addProperty("headPic", by.headPicUrl);
        o.addProperty("sex", by.sex);
        o.addProperty("birthday", by.birthday);
        o.addProperty("userType", memberType(f, by.userId));
        o.addProperty("toUserId", post.userId);
        o.addProperty("message", "");
        JsonObject feed = new JsonObject();
        feed.addProperty("feedId", post.feedId);
        feed.addProperty("id", post.feedId);
        feed.addProperty("family", f.family);
        feed.addProperty("userId", post.userId);
        feed.addProperty("content", post.content);
        feed.add("images", StubServer.GSON.toJsonTree(post.images));
        feed.addProperty("createTime", post.createTime);
        feed.addProperty("type", post.images.isEmpty() ? "text" : "image");
        o.add("Feed", feed);
        return o;
    }

    /** The family named by "family", which the caller leads; NOT_YOURS otherwise. */
    static StubState.Family led(Call c) {
        StubState.Family f = family(c);
        if (f.ownerId != c.user().userId) {
            throw new StubServer.Failure(NOT_YOURS, null);
        }
        return f;
    }

    /** A member's type in the family: 0 the leader, 1 a manager, 2 a member. */
    static int memberType(StubState.Family f, long userId) {
        return userId == f.ownerId ? 0 : f.managers.contains(userId) ? 1 : 2;
    }

    /** FamilyMemberBean of a user (type 0 leader, 1 manager, 2 member, -1 applicant). */
    static JsonObject memberRow(Call c, User m, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", m.userId);
        row.addProperty("type", type);
        row.addProperty("applyTime", m.activeTime);
        row.addProperty("score", 0);
        row.add("infoBean", infoBean(c.state(), m));
        return row;
    }

    /** FamilySearchBean of a family. */
    static JsonObject familySearchRow(Call c, StubState.Family f) {
        JsonObject o = new JsonObject();
        o.addProperty("family", f.family);
        o.addProperty("familyImage", f.familyImage);
        o.addProperty("familyName", f.familyName);
        o.addProperty("familyUserId", f.ownerId);
        o.addProperty("slogan", f.slogan);
        o.addProperty("surfing", String.valueOf(f.family));
        o.addProperty("comSurfing", String.valueOf(f.family));
        o.addProperty("joinType", f.applies.contains(c.user().userId) ? 1 : 0);
        o.addProperty("userCount", f.members.size());
        User owner = c.state().users.get(f.ownerId);
        if (owner != null) {
            o.addProperty("headPicUrl", owner.headPicUrl);
            o.addProperty("sex", owner.sex);
        }
        return o;
    }

    /** FamilyFeedBean.ReplayBeansBean of a comment on a family post. */
    static JsonObject replayBean(Call c, StubState.Family family, StubState.Comment m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(m.id));
        o.addProperty("userId", m.userId);
        o.addProperty("type", "comment");
        o.addProperty("content", m.content);
        o.addProperty("createTime", m.createTime);
        o.addProperty("userType", family != null ? memberType(family, m.userId) : 2);
        User author = c.state().users.get(m.userId);
        if (author != null) {
            o.add("userInfoBean", infoBean(c.state(), author));
        }
        return o;
    }

    /** A family's row on the family board (RanksBean / SelfBean family fields). */
    static JsonObject familyRankRow(StubState.Family f, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("familyId", f.family);
        o.addProperty("familyName", f.familyName);
        o.addProperty("familyImage", f.familyImage);
        o.addProperty("familySlogan", f.slogan);
        o.addProperty("familyUserCount", f.members.size());
        o.addProperty("rank", rank);
        o.addProperty("score", f.score);
        return o;
    }

    /** FamilyBean as the caller sees it (userStatus 0 outsider, 1 applied, 2 member). */
    static JsonObject familyBean(Call c, StubState.Family f) {
        User me = c.user();
        JsonObject o = new JsonObject();
        o.addProperty("family", f.family);
        o.addProperty("familyName", f.familyName);
        o.addProperty("familyImage", f.familyImage);
        o.addProperty("slogan", f.slogan);
        o.addProperty("familyUserId", f.ownerId);
        o.addProperty("familyUserNum", f.members.size());
        o.addProperty("userCount", f.members.size());
        o.addProperty("joinType", f.joinType);
        o.addProperty("score", f.score);
        o.addProperty("surfing", f.family);
        o.addProperty("comSurfing", String.valueOf(f.family));
        o.addProperty("isFollow", f.followers.contains(me.userId));
        o.addProperty("followCount", f.followers.size());
        o.addProperty("isSignIn", f.signedIn.contains(me.userId));
        boolean member = f.members.contains(me.userId);
        o.addProperty("userStatus", member ? 2 : f.applies.contains(me.userId) ? 1 : 0);
        o.addProperty("userType", member ? memberType(f, me.userId) : -1);
        User owner = c.state().users.get(f.ownerId);
        if (owner != null) {
            o.addProperty("headPicUrl", owner.headPicUrl);
            o.addProperty("sex", owner.sex);
        }
        return o;
    }

    /** RankCpBean.RanksBean rows of the CPs, closest first. */
    static JsonArray cpBoard(Call c) {
        java.util.List<long[]> pairs = new java.util.ArrayList<>();
        for (User u : c.state().users.values()) {
            if (u.cpUserId > u.userId && c.state().users.containsKey(u.cpUserId)) {
                pairs.add(new long[]{u.userId, u.cpUserId, intimacy(c.state(), u.userId, u.cpUserId)});
            }
        }
        pairs.sort((a, b) -> Long.compare(b[2], a[2]));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < pairs.size(); i++) {
            User a = c.state().users.get(pairs.get(i)[0]);
            User b = c.state().users.get(pairs.get(i)[1]);
            JsonObject o = new JsonObject();
            o.addProperty("userId", a.userId);
            o.addProperty("nickName", a.nickName);
            o.addProperty("headPic", a.headPicUrl);
            o.addProperty("sex", a.sex);
            o.addProperty("surfing", a.userId);
            o.addProperty("comSurfing", String.valueOf(a.userId));
            o.add("dressBean", infoBean(c.state(), a).get("dressBean"));
            o.addProperty("toUserId", b.userId);
            o.addProperty("toUserNickName", b.nickName);
            o.addProperty("toUserHeadPic", b.headPicUrl);
            o.addProperty("toUserSex", b.sex);
            o.addProperty("toUserSurfing", b.userId);
            o.add("toUserDressBean", infoBean(c.state(), b).get("dressBean"));
            o.addProperty("rank", i + 1);
            o.addProperty("score", pairs.get(i)[2]);
            rows.add(o);
        }
        return rows;
    }

    /**
     * RanksPrizeBean rows of the call's board and period (its key), first place first: those the
     * seed offers in the region asked for (the caller's own when none is given).
     */
    static JsonArray rankPrizes(Call c) {
        JsonPrimitive region = new JsonPrimitive(c.num("region", c.user().region));
        JsonArray rows = new JsonArray();
        JsonObject table = c.state().seed.rankPrizes;
        if (table != null && table.has(c.key)) {
            for (JsonElement e : table.getAsJsonArray(c.key)) {
                JsonObject prize = e.getAsJsonObject();
                if (prize.getAsJsonArray("regions").contains(region)) {
                    JsonObject o = new JsonObject();
                    o.add("id", prize.get("id"));
                    o.add("awardBeans", prize.get("awardBeans"));
                    rows.add(o);
                }
            }
        }
        return rows;
    }

    /** RankRoomBean.RanksBean rows of the rooms where gifts were given, most gold first. */
    static JsonArray roomBoard(Call c) {
        java.util.List<Room> all = new java.util.ArrayList<>();
        for (Room r : c.state().rooms.values()) {
            if (r.balance > 0) {
                all.add(r);
            }
        }
        all.sort((a, b) -> Long.compare(b.balance, a.balance));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < all.size(); i++) {
            Room r = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("roomId", r.roomId);
            o.addProperty("roomName", r.roomTitle);
            o.addProperty("roomImage", r.roomPicUrl);
            o.addProperty("surfing", String.valueOf(r.roomId));
            o.addProperty("comSurfing", String.valueOf(r.roomId));
            o.addProperty("rank", i + 1);
            o.addProperty("score", r.balance);
            o.addProperty("online", !r.members.isEmpty());
            JsonObject level = new JsonObject();
            level.addProperty("level", StubState.level(r.balance));
            level.addProperty("score", r.balance);
            o.add("levelInfoBean", level);
            o.add("dressBean", new JsonObject());
            rows.add(o);
        }
        return rows;
    }

    /**
     * A family's members (rank_list, rankType 6, roomId the family) by what they brought the family
     * today (periodType 0) or this week (1), most first.
     */
    private static Object familyMemberRank(Call c) {
        User me = c.user();
        StubState.Family f = c.state().families.get(c.num("roomId", -1));
        if (f == null) {
            throw new StubServer.Failure(NO_SUCH_FAMILY, null);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        long since = (c.num("periodType", 0) == 1 ? today.with(java.time.DayOfWeek.MONDAY) : today)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        java.util.List<Map.Entry<Long, Long>> ranked = rankedMembers(f, since);
        JsonArray ranks = new JsonArray();
        JsonObject self = rankRow(me, 0, 0);
        for (Map.Entry<Long, Long> e : ranked) {
            User m = c.state().users.get(e.getKey());
            if (m != null) {
                JsonObject row = rankRow(m, e.getValue(), ranks.size() + 1);
                ranks.add(row);
                if (m.userId == me.userId) {
                    self = row;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("rankType", 6);
        o.add("ranks", ranks);
        o.add("self", self);
        return o;
    }

    /** A family's members by what they brought it since the time (ms), most first. */
    private static java.util.List<Map.Entry<Long, Long>> rankedMembers(StubState.Family f, long since) {
        Map<Long, Long> scores = new java.util.LinkedHashMap<>();
        for (long id : f.members) {
            scores.put(id, 0L);
        }
        for (long[] each : f.contributions) {
            if (each[2] >= since && scores.containsKey(each[0])) {
                scores.merge(each[0], each[1], Long::sum);
            }
        }
        java.util.List<Map.Entry<Long, Long>> ranked = new java.util.ArrayList<>(scores.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return ranked;
    }

    /** RanksBean / SelfBean row of a user on a board (rank 0: not on it). */
    static JsonObject rankRow(User u, long score, int rank) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("nickName", u.nickName);
        o.addProperty("headPic", u.headPicUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("userCountry", u.userCountry);
        o.addProperty("surfing", String.valueOf(u.userId));
        o.addProperty("comSurfing", String.valueOf(u.userId));
        o.addProperty("rank", rank);
        o.addProperty("score", score);
        JsonObject rc = new JsonObject();
        rc.addProperty("riches", u.riches);
        rc.addProperty("charm", u.charm);
        rc.addProperty("richesLevel", StubState.level(u.riches));
        rc.addProperty("charmLevel", StubState.level(u.charm));
        o.add("richesAndCharm", rc);
        JsonObject level = new JsonObject();
        level.addProperty("level", StubState.level(u.riches));
        level.addProperty("score", u.riches);
        o.add("levelInfoBean", level);
        return o;
    }

    /** InfoBean (api/bean/user) of a user. */
    static JsonObject infoBean(StubState state, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("nickName", u.nickName);
        o.addProperty("headPicUrl", u.headPicUrl);
        o.addProperty("sex", u.sex);
        o.addProperty("birthday", u.birthday);
        o.addProperty("surfing", String.valueOf(u.userId));
        o.addProperty("roomId", u.inRoom);
        o.addProperty("isOnlineRoom", u.inRoom != 0);
        // Author info always carries the level (the circle rows read it unchecked).
        JsonObject level = new JsonObject();
        level.addProperty("level", StubState.level(u.riches));
        level.addProperty("score", u.riches);
        o.add("levelInfoBean", level);
        JsonObject richAndCharm = new JsonObject();
        richAndCharm.addProperty("riches", u.riches);
        richAndCharm.addProperty("charm", u.charm);
        richAndCharm.addProperty("richesLevel", StubState.level(u.riches));
        richAndCharm.addProperty("charmLevel", StubState.level(u.charm));
        o.add("richesAndCharm", richAndCharm);
        // Noble info (no noble rank here) names the user; the post detail page requires it.
        JsonObject noble = new JsonObject();
        noble.addProperty("userId", u.userId);
        noble.addProperty("nobleType", 0);
        o.add("nobleInfoBean", noble);
        // What the user wears; member rows hand it to the head view.
        o.add("dressBean", UserHandlers.dressBean(state, u));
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

    /**
     * The giver pays the post's author the request's gift (giftId, giftNum) and the post keeps it:
     * {giver, gift, number, time, cost}.
     */
    private static long[] payGift(Call c, User u, User author, StubState.Feed post) {
        JsonObject gift = c.state().gift(c.num("giftId", -1));
        if (gift == null) {
            throw new StubServer.Failure(140000, null);
        }
        long number = Math.max(1, c.num("giftNum", 1));
        long cost = gift.get("price").getAsLong() * number;
        RoomHandlers.pay(u, cost);
        RoomHandlers.receive(author, cost);
        RoomHandlers.received(author, u, gift, number);
        long[] given = {u.userId, gift.get("id").getAsLong(), number, System.currentTimeMillis(), cost};
        post.gifts.add(java.util.Arrays.copyOf(given, 4));
        return given;
    }
}
