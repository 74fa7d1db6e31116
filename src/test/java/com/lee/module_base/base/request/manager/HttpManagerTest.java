/*
 * Runs LoginRequest calls end to end against a JDK HttpServer on a loopback port, and points
 * UrlManager's keys at that server before each test. The handler answers each path with the body
 * stored in answers under the path's name, so a test sets the envelope it wants, fires the request
 * and waits for the Outcome callback. ModuleBaseTest.await lets that callback run by idling the
 * main looper. The tests pin how code zero, a missing data field, non-zero codes and a plain HTTP
 * 500 map to onSuccess or onError.
 */
package com.lee.module_base.base.request.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lee.module_base.ModuleBaseTest;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.request.LoginRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The envelope {code, data, ext, timestamp} as the request facades see it: the facade's Retrofit
 * call, HttpManager.HttpRequestFunc, then RequestCallback on the main thread. The server is a
 * local HTTP endpoint answering each key with a fixed body.
 */
public class HttpManagerTest extends ModuleBaseTest {

    /**
     * Created in startServer on a fresh free port for every test and stopped in stopServer, which
     * is why UrlManager is pointed at it again each time.
     */
    private HttpServer server;
    /**
     * Maps a path without its leading slash to a response body. It is concurrent because the
     * server's handler thread reads it while the test thread writes it.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /** Records the one outcome of a request. */
    static final class Outcome<T> extends RequestCallback<T> {
        /**
         * Each callback writes done last and done is volatile, so a poll that sees true also sees
         * the data or error written before it.
         */
        volatile boolean done;
        T data;
        ApiException error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onError(ApiException bean) {
            error = bean;
            done = true;
        }
    }

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // For example, /self_info gives the key self_info. A key with no stored body gets a
            // 500 with the plain text body "down", which the minus-9 test relies on.
            String body = answers.get(ex.getRequestURI().getPath().substring(1));
            byte[] bytes = (body == null ? "down" : body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
            // Passing the exact byte count sends a fixed Content-Length. Closing the stream in the
            // try-with-resources ends the exchange.
            ex.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Only these two keys are mapped, and both lead to this server. They are the URLs that the
        // two LoginRequest calls used below look up.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Map<String, String> urls = new HashMap<>();
        urls.put("self_info", base + "self_info");
        urls.put("send_server_time", base + "send_server_time");
        UrlManager.put(urls);
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Waits at most await's ten seconds and then fails with "timed out waiting for: the request's
     * callback".
     */
    private static <T> Outcome<T> awaitOutcome(Outcome<T> outcome) {
        await("the request's callback", () -> outcome.done);
        return outcome;
    }

    /**
     * Code 0 with a data object: data is parsed into the facade's UserBean and handed to
     * onSuccess, and onError is not called.
     */
    @Test
    public void codeZeroDeliversTheTypedData() {
        answers.put("self_info", "{\"code\":0,\"data\":{\"userId\":1001,\"token\":\"tok-1001\",\"nickName\":\"Mira\"},"
                + "\"ext\":{},\"timestamp\":1700000000000}");
        Outcome<UserBean> outcome = new Outcome<>();
        LoginRequest.getMySelfInfo(outcome);
        awaitOutcome(outcome);
        assertNull(outcome.error);
        assertEquals(1001, outcome.data.getUserId());
        assertEquals("tok-1001", outcome.data.getToken());
        assertEquals("Mira", outcome.data.getNickName());
    }

    /**
     * An explicit null data and an absent data field both count as success. onSuccess runs with
     * null rather than onError being called.
     */
    @Test
    public void codeZeroWithoutDataIsASuccessWithNull() {
        answers.put("send_server_time", "{\"code\":0,\"data\":null,\"ext\":{},\"timestamp\":1700000000000}");
        Outcome<String> outcome = new Outcome<>();
        LoginRequest.getServerTime(outcome);
        awaitOutcome(outcome);
        assertNull(outcome.error);
        assertNull(outcome.data);

        // The same without the data field at all.
        answers.put("send_server_time", "{\"code\":0}");
        Outcome<String> bare = new Outcome<>();
        LoginRequest.getServerTime(bare);
        awaitOutcome(bare);
        assertNull(bare.error);
        assertNull(bare.data);
    }

    @Test
    public void anErrorCodeBecomesAnApiExceptionCarryingItsTypedDataAndExt() {
        // 120000: profile not completed; the answer still carries the UserBean (token, userId).
        answers.put("self_info", "{\"code\":120000,\"data\":{\"userId\":1002,\"token\":\"tok-1002\"},"
                + "\"ext\":{\"len\":\"60\"},\"timestamp\":1700000000000}");
        Outcome<UserBean> outcome = new Outcome<>();
        LoginRequest.getMySelfInfo(outcome);
        awaitOutcome(outcome);
        assertNull(outcome.data);
        // A non-zero code goes to onError. The data object is still parsed into the facade's type
        // and exposed through getDataInfo, while ext comes back as a map.
        assertEquals(120000, outcome.error.getCode());
        assertTrue(outcome.error.getDataInfo() instanceof UserBean);
        assertEquals(1002, ((UserBean) outcome.error.getDataInfo()).getUserId());
        assertEquals("tok-1002", ((UserBean) outcome.error.getDataInfo()).getToken());
        // String.valueOf compares the text "60" whether the map holds the value as a string or as
        // a number.
        assertEquals("60", String.valueOf(((Map<?, ?>) outcome.error.getExt()).get("len")));

        // 401 without data: the code alone.
        answers.put("self_info", "{\"code\":401,\"data\":null,\"timestamp\":1700000000000}");
        Outcome<UserBean> expired = new Outcome<>();
        LoginRequest.getMySelfInfo(expired);
        awaitOutcome(expired);
        assertEquals(401, expired.error.getCode());
        assertNull(expired.error.getDataInfo());
    }

    @Test
    public void aFailureOutsideTheEnvelopeIsCodeMinus9() {
        answers.remove("self_info"); // the server answers HTTP 500 with a plain text body
        Outcome<UserBean> outcome = new Outcome<>();
        LoginRequest.getMySelfInfo(outcome);
        awaitOutcome(outcome);
        assertNotNull(outcome.error);
        // Any failure before a JSON envelope is read, here the handler's 500 with a text body,
        // reaches onError with code -9 and no data.
        assertEquals(-9, outcome.error.getCode());
        assertNull(outcome.data);
    }
}
