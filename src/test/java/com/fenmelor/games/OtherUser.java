package com.fenmelor.games;

import com.fenmelor.social.Screens;
import com.fenmelor.stub.server.StubServer;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Another user's client: one form POST to the stand-in server under that user's token. */
final class OtherUser {

    private OtherUser() {
    }

    /** Posts name=value pairs to the endpoint key and returns the answer's text. */
    static String post(StubServer server, String token, String key, String... pairs) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(pairs[i], StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        return Screens.asUser(server, token, key, form.toString());
    }

    /**
     * The user (by token) invites the invitee to the game room the moment the invitee's socket is
     * signed in to the server (a thread watching the server's connections), as a friend's invite
     * that comes while her app is still starting.
     */
    static void inviteOnceOnline(StubServer server, String token, String gameRoomId, long invitee) {
        Thread watch = new Thread(() -> {
            while (server.socket().sessions().stream().noneMatch(s -> s.userId() == invitee)) {
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
            post(server, token, "game_room_invite_user", "gameRoomId", gameRoomId, "inviteUser", String.valueOf(invitee));
        }, "invite-once-online");
        watch.setDaemon(true);
        watch.start();
    }
}
