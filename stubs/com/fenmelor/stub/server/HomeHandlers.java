// Stands in for the app's backend: the home tabs of the local stand-in server (room lists, search,
// countries, game tab, notices), computed from the seeded state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // Main's online count: the users in rooms right now.
        routes.put("list_region_line_user", c -> {
            int online = 0;
            for (Room r : c.state().roomList()) {
                online += r.members.size();
            }
            return online;
        });
        // Room tabs: every room, busiest first, one page at a time (pages count from 1).
        routes.put("room_hot_all", c -> roomPage(c, r -> true, "page", "length"));
        routes.put("room_home_abroad_all", c -> roomPage(c, r -> true, "page", "length"));
        routes.put("room_search_by_tag_id", c -> {
            long tag = c.num("tagId", -1);
            // queryType 1: rooms of the tag, 2: rooms of the country (RoomListByTagActivity); none: either
            String by = c.str("queryType");
            Predicate<Room> match = "1".equals(by) ? r -> r.roomTagId == tag
                    : "2".equals(by) ? r -> r.roomCountryId == tag
                    : r -> r.roomCountryId == tag || r.roomTagId == tag;
            JsonArray rows = roomPage(c, match, "no", "size");
            return StubServer.page(rows, count(c, match));
        });
        routes.put("room_user_follow_online", c -> {
            User u = c.user();
            return roomPage(c, r -> u.followedRooms.contains(r.roomId) && !r.members.isEmpty(), "", "");
        });
        routes.put("room_search", c -> {
            String q = c.str("condition").toLowerCase(Locale.ROOT);
            return roomPage(c, r -> !q.isEmpty() && (String.valueOf(r.roomId).equals(q)
                    || r.roomTitle.toLowerCase(Locale.ROOT).contains(q)), "", "");
        });
        routes.put("user_search", c -> {
            String q = c.str("condition").toLowerCase(Locale.ROOT);
            JsonArray rows = new JsonArray();
            for (User u : c.state().users.values()) {
                if (u.completed && !q.isEmpty() && (String.valueOf(u.userId).equals(q)
                        || u.nickName.toLowerCase(Locale.ROOT).contains(q))) {
                    JsonObject row = c.state().userBrief(u);
                    row.addProperty("friendState", StubState.friendState(c.userOrNull(), u));
                    rows.add(row);
                }
            }
            return rows;
        });
        // The rooms tab's cards: the top family, the riches and charm boards, the latest notice.
        routes.put("recommend_header_data", c -> {
            JsonObject o = new JsonObject();
            StubState.Family top = null;
            for (StubState.Family f : c.state().families.values()) {
                if (top == null || f.score > top.score) {
                    top = f;
                }
            }
            if (top != null) {
                o.add("familyRankModel", SocialHandlers.familyRankRow(top, 1));
            }
            JsonObject ranks = new JsonObject();
            JsonArray riches = board(c, false);
            JsonArray charm = board(c, true);
            ranks.add("richesDay", riches);
            ranks.add("richesWeek", riches);
            ranks.add("charmDay", charm);
            ranks.add("charmWeek", charm);
            o.add("globalRankModel", ranks);
            JsonObject latest = null;
            for (JsonElement e : c.state().seed.notices) {
                if (latest == null || e.getAsJsonObject().get("createTime").getAsLong() > latest.get("createTime").getAsLong()) {
                    latest = e.getAsJsonObject();
                }
            }
            if (latest != null) {
                o.add("bigEventModel", latest);
                o.add("noticeModel", latest);
            }
            return o;
        });
        routes.put("query_sort_country_tag", c -> table(c, "country"));
        // Game tab.
        routes.put("sudden_game_region_game", c -> c.state().seed.gameRegions);
        routes.put("list_sudden_game_rooms", HomeHandlers::gameRooms);
        routes.put("search_sudden_game_room", c -> {
            for (JsonElement e : c.state().seed.gameRooms) {
                if (e.getAsJsonObject().get("roomId").getAsString().equals(c.str("surfing"))) {
                    return e;
                }
            }
            return null;
        });
        // Notices.
        routes.put("notice_version", c -> {
            long latest = 0;
            for (JsonElement e : c.state().notices) {
                latest = Math.max(latest, e.getAsJsonObject().get("createTime").getAsLong());
            }
            for (JsonElement e : c.state().seed.notices) {
                latest = Math.max(latest, e.getAsJsonObject().get("createTime").getAsLong());
            }
            return latest;
        });
        routes.put("notice_history_page", c -> {
            // noticeType names the kinds of one notice page, comma-separated ("1,11,25,9").
            List<String> types = new ArrayList<>();
            for (String t : c.str("noticeType").split(",")) {
                if (!t.trim().isEmpty()) types.add(t.trim());
            }
            // the notices the server made (newest first), then the seeded ones
            List<JsonElement> kept = new ArrayList<>(c.state().notices);
            c.state().seed.notices.forEach(kept::add);
            JsonArray all = new JsonArray();
            for (JsonElement e : kept) {
                if (types.isEmpty() || types.contains(e.getAsJsonObject().get("type").getAsString())) {
                    all.add(e);
                }
            }
            return StubServer.page(slice(all, c.num("no", 1), c.num("size", 20)), all.size());
        });
    }

    /** The top three of the riches (or charm) board, as RanksBean rows. */
    private static JsonArray board(Call c, boolean charm) {
        List<User> ranked = new ArrayList<>();
        for (User u : c.state().users.values()) {
            if (u.completed && (charm ? u.charm : u.riches) > 0) {
                ranked.add(u);
            }
        }
        ranked.sort((a, b) -> Long.compare(charm ? b.charm : b.riches, charm ? a.charm : a.riches));
        JsonArray rows = new JsonArray();
        for (int i = 0; i < ranked.size() && i < 3; i++) {
            User u = ranked.get(i);
            rows.add(SocialHandlers.rankRow(u, charm ? u.charm : u.riches, i + 1));
        }
        return rows;
    }

    /** Rooms passing the filter, most members first, then by heat. */
    static List<Room> rooms(Call c, Predicate<Room> filter) {
        List<Room> list = new ArrayList<>();
        for (Room r : c.state().rooms.values()) {
            if (filter.test(r)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> a.members.size() != b.members.size()
                ? b.members.size() - a.members.size() : Long.compare(b.heat, a.heat));
        return list;
    }

    private static int count(Call c, Predicate<Room> filter) {
        return rooms(c, filter).size();
    }

    /** One page of RoomBean rows; empty parameter names mean "everything". */
    private static JsonArray roomPage(Call c, Predicate<Room> filter, String pageParam, String sizeParam) {
        JsonArray all = new JsonArray();
        for (Room r : rooms(c, filter)) {
            all.add(c.state().roomBean(r));
        }
        if (pageParam.isEmpty()) {
            return all;
        }
        return slice(all, c.num(pageParam, 1), c.num(sizeParam, 20));
    }

    static JsonArray slice(JsonArray all, long page, long size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 20;
        }
        JsonArray out = new JsonArray();
        for (long i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get((int) i));
        }
        return out;
    }

    /** The rows of a seeded static table (e.g. "country"). */
    private static JsonArray table(Call c, String name) {
        JsonObject tables = c.state().seed.staticResources;
        if (tables == null || !tables.has(name)) {
            return new JsonArray();
        }
        return tables.getAsJsonObject(name).getAsJsonArray("info");
    }

    /** Game rooms of one game type (0 or absent: all), a page at a time. */
    private static Object gameRooms(Call c) {
        long type = c.num("suddenGameType", 0);
        JsonArray all = new JsonArray();
        for (JsonElement e : c.state().seed.gameRooms) {
            if (type == 0 || e.getAsJsonObject().get("suddenGameType").getAsLong() == type) {
                all.add(e);
            }
        }
        return slice(all, c.num("pageNo", 1), c.num("pageSize", 20));
    }
}
