// Stands in for the app's backend: the "me" side of the home screens of the local stand-in server
// (room counts on Me, rooms joined as a member, invitations, room events, host-agency
// applications), computed from the state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class HubHandlers {

    private HubHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // Me: how many rooms the user follows / joined as a member (answered as text).
        routes.put("room_follow_count", c -> String.valueOf(c.user().followedRooms.size()));
        routes.put("user_join_room_count", c -> String.valueOf(c.user().memberRooms.size()));
        // The rooms a user (userId, else the caller) joined as a member, a page at a time.
        routes.put("list_user_room_members", c -> {
            User u = c.state().users.get(c.num("userId", c.user().userId));
            JsonArray rows = new JsonArray();
            if (u != null) {
                for (Room r : HomeHandlers.rooms(c, r -> u.memberRooms.contains(r.roomId))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r.roomId);
                    o.addProperty("roomId", r.roomId);
                    o.addProperty("roomTitle", r.roomTitle);
                    o.addProperty("roomPicUrl", r.roomPicUrl);
                    o.addProperty("roomUserCount", r.members.size());
                    o.addProperty("roomCountryId", r.roomCountryId);
                    o.addProperty("roomTagId", r.roomTagId);
                    o.addProperty("identity", r.userId == u.userId ? 1 : 0);
                    rows.add(o);
                }
            }
            return StubServer.page(HomeHandlers.slice(rows, c.num("pageNo", 1), c.num("pageSize", 20)), rows.size());
        });
    }
}
