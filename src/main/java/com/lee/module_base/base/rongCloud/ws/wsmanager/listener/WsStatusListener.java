package com.lee.module_base.base.rongCloud.ws.wsmanager.listener;

import okhttp3.Response;
import okio.ByteString;

/**
 * Callbacks of OkHttpWsManager, delivered on the main thread. Every method does nothing here, so a
 * listener overrides only what it needs.
 */
public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    /**
     * Called each time a lost connection is about to be tried again.
     */
    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
