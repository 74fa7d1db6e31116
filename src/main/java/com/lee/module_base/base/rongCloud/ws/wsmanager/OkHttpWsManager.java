package com.lee.module_base.base.rongCloud.ws.wsmanager;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lee.module_base.base.rongCloud.ws.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection over OkHttp. It reconnects on its own after a failure (when built with
 * needReconnect), waiting a little longer after each attempt, until stopConnect is called.
 * Listener callbacks are delivered on the main thread.
 */
public class OkHttpWsManager {

    /**
     * Status values held in currentStatus; they are read and written through the synchronized
     * accessors below.
     */
    public static final int WS_DISCONNECTED = -1;
    public static final int WS_CONNECTING = 0;
    public static final int WS_CONNECTED = 1;
    public static final int WS_RECONNECT = 2;

    /** Normal closure code of RFC 6455. */
    private static final int CODE_NORMAL_CLOSE = 1000;
    private static final String TIP_NORMAL_CLOSE = "normal close";
    /**
     * Delay added per retry attempt, in milliseconds.
     */
    private static final long RECONNECT_INTERVAL = 2 * 1000;
    /**
     * Upper bound of the retry delay, in milliseconds.
     */
    private static final long RECONNECT_MAX_TIME = 120 * 1000;

    private final String wsUrl;
    private final boolean isNeedReconnect;
    /**
     * May be null from the builder; initWebSocket then creates a default client.
     */
    private OkHttpClient client;

    private WebSocket webSocket;
    /**
     * Built on the first connect and reused for every retry, so wsUrl is read only once.
     */
    private Request request;
    private int currentStatus = WS_DISCONNECTED;
    /** True after stopConnect, until the next startConnect. */
    private boolean isManualClose = false;
    /**
     * Retries since the last open or disconnect; tryReconnect multiplies it by RECONNECT_INTERVAL.
     */
    private int reconnectCount = 0;
    private WsStatusListener wsStatusListener;

    /**
     * Main-looper handler used both for retry timers and for passing callbacks to the main thread.
     */
    private final Handler wsMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main thread; buildConnect does nothing if a socket is already open or opening.
     */
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            buildConnect();
        }
    };

    private final WebSocketListener mWebSocketListener = new WebSocketListener() {
        @Override
        public void onOpen(@NonNull WebSocket webSocket, @NonNull final Response response) {
            OkHttpWsManager.this.webSocket = webSocket;
            setCurrentStatus(WS_CONNECTED);
            // Zeroing the count means the next lost connection retries with no delay.
            cancelReconnect();
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onOpen(response);
                }
            });
        }

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull final ByteString bytes) {
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(bytes);
                }
            });
        }

        @Override
        public void onMessage(@NonNull WebSocket webSocket, @NonNull final String text) {
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onMessage(text);
                }
            });
        }

        @Override
        public void onClosing(@NonNull WebSocket webSocket, final int code, @NonNull final String reason) {
            // Answer the peer's close frame so the connection ends and onClosed follows.
            webSocket.close(code, reason);
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosing(code, reason);
                }
            });
        }

        @Override
        public void onClosed(@NonNull WebSocket webSocket, final int code, @NonNull final String reason) {
            // After disconnect webSocket is null, so a late close of the old socket is still
            // reported but changes no status and starts no retry.
            boolean current = OkHttpWsManager.this.webSocket == webSocket;
            if (current) {
                setCurrentStatus(WS_DISCONNECTED);
            }
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onClosed(code, reason);
                }
            });
            if (current) {
                // Closed by the server: connect again unless the app asked to stop.
                tryReconnect();
            }
        }

        @Override
        public void onFailure(@NonNull WebSocket webSocket, @NonNull final Throwable t, @Nullable final Response response) {
            // If webSocket is null the failure is still handled; tryReconnect then returns early
            // when stopConnect set isManualClose.
            if (OkHttpWsManager.this.webSocket != null && OkHttpWsManager.this.webSocket != webSocket) {
                // A socket that was already replaced failed late; the current one is unaffected.
                return;
            }
            setCurrentStatus(WS_DISCONNECTED);
            runOnMain(() -> {
                if (wsStatusListener != null) {
                    wsStatusListener.onFailure(t, response);
                }
            });
            tryReconnect();
        }
    };

    /**
     * Only copies the builder settings; nothing connects until startConnect.
     */
    private OkHttpWsManager(Builder builder) {
        this.wsUrl = builder.wsUrl;
        this.isNeedReconnect = builder.needReconnect;
        this.client = builder.client;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public void setWsStatusListener(WsStatusListener wsStatusListener) {
        this.wsStatusListener = wsStatusListener;
    }

    public synchronized boolean isWsConnected() {
        return currentStatus == WS_CONNECTED;
    }

    public synchronized int getCurrentStatus() {
        return currentStatus;
    }

    public synchronized void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /**
     * Connects unless a connection is already open or being opened.
     */
    public void startConnect() {
        // Cleared before connecting so failures of the new socket are retried again.
        isManualClose = false;
        buildConnect();
    }

    /**
     * Closes the connection and stops reconnecting.
     */
    public synchronized void stopConnect() {
        // Set first, so a tryReconnect from a socket callback after this point returns without
        // posting a retry.
        isManualClose = true;
        disconnect();
    }

    private synchronized void tryReconnect() {
        if (!isNeedReconnect || isManualClose) {
            return;
        }
        setCurrentStatus(WS_RECONNECT);
        // With counts 0, 1, 2 the delays are 0, 2000 and 4000 ms; from count 60 on the delay stays
        // at 120000 ms.
        long delay = reconnectCount * RECONNECT_INTERVAL;
        wsMainHandler.postDelayed(reconnectRunnable, Math.min(delay, RECONNECT_MAX_TIME));
        // Counted after posting, so the first retry after a loss runs at once.
        reconnectCount++;
    }

    private void cancelReconnect() {
        // Drops only a pending reconnectRunnable; callbacks posted through runOnMain stay queued.
        wsMainHandler.removeCallbacks(reconnectRunnable);
        reconnectCount = 0;
    }

    private void disconnect() {
        // Nothing to close when already disconnected, but a pending retry is still dropped.
        if (currentStatus == WS_DISCONNECTED) {
            cancelReconnect();
            return;
        }
        cancelReconnect();
        WebSocket socket = webSocket;
        if (socket != null) {
            // OkHttp's close returns false when the socket is already closing, closed or failed.
            boolean isClosed = socket.close(CODE_NORMAL_CLOSE, TIP_NORMAL_CLOSE);
            if (!isClosed) {
                // The socket was already shutting down or failed; nothing further will arrive.
                socket.cancel();
                if (wsStatusListener != null) {
                    // The listener gets onClosed with the normal-close code and tip in place of a
                    // close from OkHttp.
                    runOnMain(() -> wsStatusListener.onClosed(CODE_NORMAL_CLOSE, TIP_NORMAL_CLOSE));
                }
            }
        }
        // Clearing the reference makes later callbacks of this socket count as not current in
        // onClosed.
        webSocket = null;
        setCurrentStatus(WS_DISCONNECTED);
    }

    private synchronized void buildConnect() {
        // Stops a repeated startConnect or a retry from opening a second socket; WS_DISCONNECTED
        // and WS_RECONNECT both reach the default branch.
        switch (getCurrentStatus()) {
            case WS_CONNECTED:
            case WS_CONNECTING:
                break;
            default:
                setCurrentStatus(WS_CONNECTING);
                initWebSocket();
        }
    }

    private void initWebSocket() {
        if (client == null) {
            client = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
        }
        if (request == null) {
            request = new Request.Builder().url(wsUrl).build();
        }
        // Returns at once; the outcome arrives later through mWebSocketListener.
        webSocket = client.newWebSocket(request, mWebSocketListener);
    }

    /**
     * Sends one text frame. Returns false when there is no open connection or OkHttp refused the
     * frame (e.g. the socket is closing).
     */
    public boolean sendMessage(String msg) {
        return send(msg);
    }

    public boolean sendMessage(ByteString byteString) {
        return send(byteString);
    }

    private boolean send(Object msg) {
        boolean isSend = false;
        // Without an open connection this returns false and schedules no retry.
        if (webSocket != null && currentStatus == WS_CONNECTED) {
            if (msg instanceof String) {
                isSend = webSocket.send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = webSocket.send((ByteString) msg);
            }
            // A frame OkHttp refused counts as a lost connection and schedules a retry.
            if (!isSend) {
                tryReconnect();
            }
        }
        return isSend;
    }

    private void runOnMain(Runnable runnable) {
        // Runs the callback directly when already on the main thread, otherwise posts it to the
        // main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            wsMainHandler.post(runnable);
        }
    }

    public static final class Builder {
        private String wsUrl;
        /**
         * Reconnecting is on unless the caller turns it off.
         */
        private boolean needReconnect = true;
        private OkHttpClient client;

        public Builder() {
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public OkHttpWsManager build() {
            return new OkHttpWsManager(this);
        }
    }
}
