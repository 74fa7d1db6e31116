package com.lee.module_base.base.rongCloud.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmelor.stub.server.StubServer;
import com.fenmelor.stub.server.StubState;
import com.google.gson.JsonObject;
import com.lee.module_base.ModuleBaseTest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.RoomMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomUpMicMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The long connection against the stand-in backend's socket: the "0" → "1" → token "100" → "2"
 * handshake, the join of the current room ("200" → "201"), and pushed "204" frames decoded
 * (frame → RoomMessage → BodyBean → MessageBean → info) into the message bean of their type.
 * WsManager keeps its socket for the process, so one server serves the whole class.
 */
public class WsManagerTest extends ModuleBaseTest {

    private static StubServer server;
    private final List<Object> posted = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onRoomJoin(RoomJoinMessage m) {
        posted.add(m);
    }

    @Subscribe
    public void onRoomOut(RoomOutMessage m) {
        posted.add(m);
    }

    @Subscribe
    public void onUpMic(RoomUpMicMessage m) {
        posted.add(m);
    }

    @Before
    public void connect() {
        // The program builds its HTTP layer first; that creates the shared Gson the socket decodes with.
        HttpManager.getInstance();
        if (server == null) {
            server = StubServer.start();
            Map<String, String> urls = new HashMap<>();
            urls.put("ws_uri", server.wsUrl());
            urls.put("ws_third_token", server.url() + "ws_third_token");
            UrlManager.put(urls);
        }
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
        WsManager.getInstance().disConnect();
        AudioRoomManager.getInstance().setRoomId(-1);
        RoomMessageManager.getInstance().clear();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    private static JsonObject user(long userId, String nickName) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("nickName", nickName);
        info.addProperty("roomId", 0);
        info.addProperty("userCount", 7);
        return info;
    }

    private <T> T awaitPosted(Class<T> type, String nickName) {
        await(type.getSimpleName() + " of " + nickName, () -> find(type, nickName) != null);
        return find(type, nickName);
    }

    private <T> T find(Class<T> type, String nickName) {
        for (Object o : posted) {
            if (type.isInstance(o) && nickName.equals(((com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage) o).nickName)) {
                return type.cast(o);
            }
        }
        return null;
    }

    @Test
    public void theTokenedSocketJoinsTheCurrentRoomAndDecodesItsMessages() {
        StubState.User me = server.users().get(0);
        long roomId = server.rooms().get(0).roomId;
        long otherRoom = server.rooms().get(1).roomId;
        UserManager.getInstance().saveWSToken("ws-" + me.token);
        AudioRoomManager.getInstance().setRoomId(roomId);

        WsManager.getInstance().init();
        // The server lists no groups in its "2"; the client joins its current room by itself.
        await("the join acknowledged with 201", () -> WsManager.getInstance().isJoinRoom());
        assertTrue(WsManager.getInstance().isWsConnected());

        // A message of another room the socket also listens to is dropped ... (leaving a group
        // clears the join flag, so the next 201 is the one of the second room)
        WsManager.getInstance().leaveChatRoom("0");
        WsManager.getInstance().joinRoom(String.valueOf(otherRoom));
        await("the second join", () -> WsManager.getInstance().isJoinRoom());
        server.pushRoom(otherRoom, "RoomUserQuit", user(2001, "elsewhere"), 2001, 0);
        // ... while the current room's arrive, each as its own bean.
        server.pushRoom(roomId, "RoomUserQuit", user(2002, "Quitter"), 2002, 0);
        RoomOutMessage out = awaitPosted(RoomOutMessage.class, "Quitter");
        assertEquals(2002, out.userId);
        assertEquals(7, out.getUserCount());
        assertTrue("kept in the room's chat list", RoomMessageManager.getInstance().getMessageHistory().contains(out));
        assertEquals(null, find(RoomOutMessage.class, "elsewhere"));

        server.pushRoom(roomId, "RoomUserJoin", user(2003, "Joiner"), 2003, 0);
        assertEquals(2003, awaitPosted(RoomJoinMessage.class, "Joiner").userId);

        // The three mic types share one bean; the frame's type is written back into it.
        server.pushRoom(roomId, "RoomUserQuitMic", user(2004, "OffMic"), 2004, 0);
        assertEquals("RoomUserQuitMic", awaitPosted(RoomUpMicMessage.class, "OffMic").type);
    }

    @Test
    public void aRefusedTokenClosesTheSocket() {
        UserManager.getInstance().saveWSToken("ws-not-a-session");
        WsManager.getInstance().init();
        await("the socket open", () -> WsManager.getInstance().isWsConnected());
        // The server answers the token with code 401: the client drops the connection (and asks
        // for a new token) instead of joining anything.
        await("the socket closed", () -> !WsManager.getInstance().isWsConnected());
        assertFalse(WsManager.getInstance().isJoinRoom());
    }
}
