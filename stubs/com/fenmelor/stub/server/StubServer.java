// Stands in for the app's backend: a small working HTTP server on 127.0.0.1 (JDK
// com.sun.net.httpserver) plus the long-connection socket (StubSocket), answering every UrlManager
// key from in-memory state (StubState) seeded by seed.json.
package com.fenmelor.stub.server;

import com.fenmelor.stub.gif.GifSearchService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.agora.rtc.RtcEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * The app's server on the loopback address. Paths:
 * <ul>
 * <li>{@code /app/uri/} the bootstrap map (HostUrlBean): every UrlManager key -> {@code url() + key},
 * {@code ws_uri} -> {@link #wsUrl()}, {@code resource_host} -> {@code url() + "res/"};</li>
 * <li>{@code /<key>} one endpoint each, answered in the envelope {code, data, ext, timestamp};</li>
 * <li>{@code /res/...} resource files (the files private messages carry, the pictures posts carry,
 * else a placeholder picture for image paths).</li>
 * </ul>
 * The app reaches it through the system property {@value #BOOTSTRAP_PROPERTY}, read by
 * SplashViewModel.fetchHostUrl; {@link #start()} sets it.
 */
public class StubServer {

    public static final String BOOTSTRAP_PROPERTY = "app.bootstrap_url";
    /** navs key UrlManager.getRealHeadPath prefixes to relative resource paths. */
    public static final String RESOURCE_HOST_KEY = "resource_host";

    static final Logger LOG = Logger.getLogger("StubServer");
    /** The code of an answer to a key that has no handler. */
    static final int NO_HANDLER = 404;
    static final Gson GSON = new GsonBuilder().create();

    /** One request as the handlers see it. */
    public static final class Call {
        public final String key;
        public final String method;
        /** Query, form and multipart text fields together. */
        public final Map<String, String> params;
        /** Multipart file parts by part name. */
        public final Map<String, byte[]> files;
        /** The body as text when it is neither a form nor multipart (e.g. JSON reports). */
        public final String body;
        final String token;
        /** The device the request comes from (header X-Client-Imei). */
        final String device;
        final StubServer server;

        Call(StubServer server, String key, String method, Map<String, String> params,
             Map<String, byte[]> files, String body, String token, String device) {
            this.server = server;
            this.key = key;
            this.method = method;
            this.params = params;
            this.files = files;
            this.body = body;
            this.token = token;
            this.device = device == null ? "" : device;
        }

        public StubState state() {
            return server.state;
        }

        public StubSocket socket() {
            return server.socket;
        }

        /**
         * The user of the X-Token header. Without one the answer is code 401 (login expired); a
         * user whose profile is not completed yet gets code 120000 with the UserBean, which sends
         * the app to the completion screen.
         */
        public StubState.User user() {
            StubState.User u = newcomer();
            if (!u.completed) {
                throw new Failure(120000, server.state.userBean(u));
            }
            return u;
        }

        /** The user of the X-Token header, completed or not (the completion endpoints). */
        public StubState.User newcomer() {
            StubState.User u = server.state.userByToken(token);
            if (u == null) {
                throw new Failure(401, null);
            }
            return u;
        }

        public StubState.User userOrNull() {
            return server.state.userByToken(token);
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public long num(String name, long def) {
            try {
                return Long.parseLong(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean bool(String name) {
            return "true".equalsIgnoreCase(str(name)) || "1".equals(str(name));
        }
    }

    /** An answer with a non-zero code, e.g. new Failure(140023, null) for "no such room". */
    public static final class Failure extends RuntimeException {
        final int code;
        final Object data;

        public Failure(int code, Object data) {
            super("code " + code);
            this.code = code;
            this.data = data;
        }
    }

    /** Computes the data of one key's answer (any Gson-serialisable value, null for none). */
    public interface Handler {
        Object handle(Call call);
    }

    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * An animation file (SVGA 1.x: a zip of movie.spec and its picture): the placeholder picture
     * across a 750x500 stage for 10 frames at 10 fps (one second).
     */
    private static byte[] placeholderSvga() throws IOException {
        StringBuilder frames = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            frames.append(i == 0 ? "" : ",").append("{\"alpha\":1,\"layout\":{\"x\":0,\"y\":0,\"width\":750,\"height\":500}}");
        }
        String spec = "{\"movie\":{\"viewBox\":{\"width\":750,\"height\":500},\"fps\":10,\"frames\":10},"
                + "\"images\":{\"picture\":\"picture\"},\"sprites\":[{\"imageKey\":\"picture\",\"frames\":[" + frames + "]}]}";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("movie.spec"));
            zip.write(spec.getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new java.util.zip.ZipEntry("picture.png"));
            zip.write(PLACEHOLDER_PNG);
        }
        return out.toByteArray();
    }

    final StubState state;
    final StubSocket socket;
    /** The outside GIF search service's stand-in, started and stopped with the server. */
    private GifSearchService gifs;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        state = StubState.load();
        LoginHandlers.register(routes);
        HomeHandlers.register(routes);
        RoomHandlers.register(routes);
        UserHandlers.register(routes);
        SocialHandlers.register(routes);
        HubHandlers.register(routes);
        RoomPlayHandlers.register(routes);
        GameHandlers.register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        socket = new StubSocket(state);
    }

    /** Starts on a free port and points the app's bootstrap setting at it. */
    public static StubServer start() {
        return start(0);
    }

    /**
     * Starts on the given port (0: a free one) and points the app's bootstrap setting at it (and
     * its GIF search setting at the GIF service's stand-in).
     */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            server.socket.start();
            server.gifs = GifSearchService.start();
            RtcEngine.setBroadcasters(server.state::rtcBroadcasters);
            System.setProperty(BOOTSTRAP_PROPERTY, server.bootstrapUrl());
            LOG.info("stand-in server at " + server.url() + ", socket at " + server.wsUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot listen", e);
        }
    }

    public void stop() {
        for (V2TIMConversationListener kept : KEPT) {
            V2TIMManager.getConversationManager().removeConversationListener(kept);
        }
        KEPT.clear();
        RtcEngine.setBroadcasters(null);
        socket.stop();
        gifs.stop();
        http.stop(0);
        executor.shutdownNow();
        if (bootstrapUrl().equals(System.getProperty(BOOTSTRAP_PROPERTY))) {
            System.clearProperty(BOOTSTRAP_PROPERTY);
        }
    }

    /** Base URL, ending in "/": http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The bootstrap request's URL (the value of the app's bootstrap setting). */
    public String bootstrapUrl() {
        return url() + "app/uri/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + socket.port() + "/ws";
    }

    public StubState state() {
        return state;
    }

    /** The long-connection socket (who is connected, what was pushed). */
    public StubSocket socket() {
        return socket;
    }

    public List<StubState.User> users() {
        return state.userList();
    }

    public List<StubState.Room> rooms() {
        return state.roomList();
    }

    /** The last SMS code sent to the phone (send_verify_code), or null. */
    public String smsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The last picture code shown to the device (query_account_verify_code), or null. */
    public String imageCode(String device) {
        synchronized (state) {
            return state.imageCodes.get(device);
        }
    }

    /** Pushes a room message (frame "204") to every connection joined to the room. */
    public void pushRoom(long roomId, String messageType, JsonObject info, long fromUserId, long toUserId) {
        socket.pushRoom(roomId, messageType, info, fromUserId, toUserId);
    }

    /** Pushes a message addressed to one user (frame "400"). */
    public void pushUser(long userId, String messageType, JsonObject info, long fromUserId) {
        socket.pushUser(userId, messageType, info, fromUserId);
    }

    /**
     * An admin bans the user until the time (ms): the server keeps it (sign-in is refused until
     * then) and the system account tells them (UserForbid) over the IM.
     */
    public void ban(long userId, long until) {
        synchronized (state) {
            state.users.get(userId).bannedUntil = until;
        }
        JsonObject info = new JsonObject();
        info.addProperty("endTime", until);
        pushIm(userId, -8, "RoamblueNoticeMessage", "UserForbid", info);
    }

    /** An admin sends the user a system notice: the system account's SystemNotice over the IM. */
    public void systemNotice(long userId, String title, String content) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("content", content);
        pushIm(userId, -8, "RoamblueNoticeMessage", "SystemNotice", info);
    }

    /** An admin publishes a new version of the app: the upgrade offer the static resources carry from now on. */
    public void publishVersion(int current, String version, String introduce) {
        synchronized (state) {
            JsonObject info = state.seed.staticResources.getAsJsonObject("upgrade").getAsJsonObject("info");
            info.addProperty("current", current);
            info.addProperty("version", version);
            JsonObject words = new JsonObject();
            words.addProperty("200", introduce);
            info.add("introduce", words);
        }
    }

    /**
     * The IM server hands a message {fromUserId, toUserId, type, time, info} of the category
     * objectName (the app's CloudCustomData) to the user, when signed in to the IM.
     */
    static void pushIm(long toUserId, long fromUserId, String objectName, String type, JsonObject info) {
        if (!String.valueOf(toUserId).equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("fromUserId", fromUserId);
        m.addProperty("toUserId", toUserId);
        m.addProperty("type", type);
        m.addProperty("time", System.currentTimeMillis());
        m.add("info", info);
        V2TIMMessage message = V2TIMManager.getMessageManager().createCustomMessage(m.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject category = new JsonObject();
        category.addProperty("extra", "");
        category.addProperty("messageChannel", "2");
        category.addProperty("objectName", objectName);
        message.setCloudCustomData(category.toString());
        V2TIMManager.getMessageManager().deliverIncomingC2CMessage(String.valueOf(fromUserId), message);
    }

    /** Messages the IM server keeps for users not signed in to the IM (pushImKept), until they sign in. */
    private static final List<V2TIMConversationListener> KEPT = new CopyOnWriteArrayList<>();

    /**
     * The same, kept by the IM server until the user signs in to the IM when they are not signed in
     * now (as a message to a new account, made before its first IM sign-in).
     */
    static void pushImKept(long toUserId, long fromUserId, String objectName, String type, JsonObject info) {
        if (String.valueOf(toUserId).equals(V2TIMManager.getInstance().getLoginUser())
                && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            pushIm(toUserId, fromUserId, objectName, type, info);
            return;
        }
        V2TIMConversationListener kept = new V2TIMConversationListener() {
            @Override
            public void onSyncServerFinish() {
                if (String.valueOf(toUserId).equals(V2TIMManager.getInstance().getLoginUser())) {
                    V2TIMManager.getConversationManager().removeConversationListener(this);
                    KEPT.remove(this);
                    pushIm(toUserId, fromUserId, objectName, type, info);
                }
            }
        };
        KEPT.add(kept);
        V2TIMManager.getConversationManager().addConversationListener(kept);
    }

    /** Pushes a server-wide notice (frame "600"). */
    public void pushAll(String messageType, JsonObject info) {
        socket.pushAll(messageType, info);
    }

    /** Sends a raw frame {command, data} to every connection. */
    public void sendFrame(String command, JsonObject data) {
        socket.sendAll(command, data);
    }

    /** Runs the server alone: {@code StubServer [port]} (default: a free port), until killed. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("bootstrap url: " + server.bootstrapUrl());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/uri")) {
                respondJson(ex, envelope(0, bootstrap()));
            } else if (path.startsWith("/res/") && path.toLowerCase().endsWith(".svga")) {
                respond(ex, 200, "application/octet-stream", placeholderSvga());
            } else if (path.startsWith("/res/") && chatFile(path.substring(5)) != null) {
                respond(ex, 200, "application/octet-stream", chatFile(path.substring(5)));
            } else if (path.startsWith("/res/") && postPicture(path.substring(5)) != null) {
                respond(ex, 200, "application/octet-stream", postPicture(path.substring(5)));
            } else if (path.startsWith("/res/")) {
                boolean image = path.matches("(?i).*\\.(png|jpe?g|webp|gif)$");
                respond(ex, image ? 200 : 404, image ? "image/png" : "text/plain",
                        image ? PLACEHOLDER_PNG : "no such resource".getBytes(StandardCharsets.UTF_8));
            } else {
                String key = path.substring(1);
                if (state.seed.htmlKeys != null && state.seed.htmlKeys.contains(key)) {
                    String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + key
                            + "</title></head><body><h1>" + key + "</h1></body></html>";
                    respond(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                } else {
                    JsonObject answer = answer(key, ex);
                    RtcEngine.broadcastersChanged(); // the call may have started or ended a broadcast
                    respondJson(ex, answer);
                }
            }
        } catch (RuntimeException e) {
            LOG.warning("stand-in server failed on " + ex.getRequestURI() + ": " + e);
            respond(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** A file a private message carries, stored by the server; null when there is none. */
    private byte[] chatFile(String path) {
        synchronized (state) {
            return state.chatFiles.get(path);
        }
    }

    /** A post's picture as uploaded, at the path the post gives for it; null when there is none. */
    private byte[] postPicture(String path) {
        synchronized (state) {
            for (StubState.Feed f : state.feeds.values()) {
                int i = f.images.indexOf(path);
                if (i >= 0 && i < f.pictures.size()) {
                    return f.pictures.get(i);
                }
            }
            return null;
        }
    }

    private JsonObject answer(String key, HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String text = null;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, params, files);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0) {
            text = new String(body, StandardCharsets.UTF_8);
        }
        Call call = new Call(this, key, ex.getRequestMethod(), params, files, text,
                ex.getRequestHeaders().getFirst("X-Token"), ex.getRequestHeaders().getFirst("X-Client-Imei"));
        Handler handler = routes.get(key);
        synchronized (state) {
            if (handler == null) {
                Object empty = emptyAnswer(key);
                LOG.info("stand-in server: no handler for " + key + " " + params.keySet());
                return empty == null ? envelope(NO_HANDLER, null) : envelope(0, empty);
            }
            try {
                return envelope(0, handler.handle(call));
            } catch (Failure f) {
                return envelope(f.code, f.data);
            }
        }
    }

    /**
     * An unhandled key of seed.json's listKeys / pagedKeys answers "nothing there": an empty list
     * or page; any other unhandled key answers the error {@link #NO_HANDLER}, so that nothing is
     * reported as done that no handler did.
     */
    private Object emptyAnswer(String key) {
        if (state.seed.listKeys != null && state.seed.listKeys.contains(key)) {
            return new JsonArray();
        }
        if (state.seed.pagedKeys != null && state.seed.pagedKeys.contains(key)) {
            return page(new JsonArray(), 0);
        }
        return null;
    }

    /** BaseListBean / PageListBean payload. */
    static JsonObject page(JsonArray list, int total) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", total);
        return o;
    }

    private JsonObject bootstrap() {
        Map<String, String> navs = new LinkedHashMap<>();
        for (String key : state.seed.urlKeys) {
            navs.put(key, url() + key);
        }
        navs.put("ws_uri", wsUrl());
        navs.put(RESOURCE_HOST_KEY, url() + "res/");
        JsonObject o = GSON.toJsonTree(state.seed.bootstrap).getAsJsonObject();
        // The version names the port, so a server on another port makes the app store the map anew.
        o.addProperty("version", "stub-" + http.getAddress().getPort());
        o.add("navs", GSON.toJsonTree(navs));
        return o;
    }

    private static JsonObject envelope(int code, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
        }
        // No "ext": the app reads it two ways, as text (MoshiResultTypeAdapterFactory) and as an
        // object (BaseBean, which ErrorResponseInterceptor parses every answer into); an absent
        // ext is the one form both read, so an error's code reaches both.
        o.addProperty("timestamp", System.currentTimeMillis());
        return o;
    }

    private static void respondJson(HttpExchange ex, JsonObject o) throws IOException {
        respond(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void respond(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** multipart/form-data: text parts into params, parts with a filename into files (in order). */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, byte[]> files) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        // ISO-8859-1 maps every byte to one char, so offsets stay byte offsets.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int next = all.indexOf("\r\n" + delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                String content = part.substring(headersEnd + 4);
                String name = attribute(headers, "name");
                String filename = attribute(headers, "filename");
                if (name != null && !name.isEmpty()) {
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (filename != null) {
                        // parts of one name (the pictures of a post) are all kept: name, name#2...
                        String key = name;
                        for (int n = 2; files.containsKey(key); n++) {
                            key = name + "#" + n;
                        }
                        files.put(key, bytes);
                    } else {
                        params.put(name, new String(bytes, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private static String attribute(String headers, String name) {
        String marker = " " + name + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + name + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int start = i + marker.length();
        int end = headers.indexOf('"', start);
        return end < 0 ? null : headers.substring(start, end);
    }
}
