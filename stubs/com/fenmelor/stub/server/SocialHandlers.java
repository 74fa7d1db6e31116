// Stands in for the app's backend: the social side of the local stand-in server (home tab
// settings, friends, private chat, circle and family feeds, rankings, families), computed from
// the state.
package com.fenmelor.stub.server;

import com.fenmelor.stub.server.StubServer.Call;
import com.fenmelor.stub.server.StubServer.Handler;
import com.fenmelor.stub.server.StubState.Room;
import com.fenmelor.stub.server.StubState.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class SocialHandlers {

    private SocialHandlers() {
    }

    static void register(Map<String, Handler> routes) {
        // The Live tab is offered only where there are live (video) rooms; the stand-in's rooms
        // are all voice rooms.
        routes.put("room_video_label_config", c -> false);
    }
}
