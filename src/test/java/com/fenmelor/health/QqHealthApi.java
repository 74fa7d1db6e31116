package com.fenmelor.health;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.fenmelor.health.network.StepsCommitRequest;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The QQ Health open API as the steps upload meets it in tests: the upload's Volley queue is given
 * a network that keeps each request's URL and answers {"ret":0,"msg":"ok"}, so nothing leaves the
 * machine.
 */
public final class QqHealthApi implements Network {
    public final List<String> urls = Collections.synchronizedList(new ArrayList<String>());
    private final RequestQueue queue = new RequestQueue(new NoCache(), this, 1);

    static QqHealthApi install() throws Exception {
        QqHealthApi api = new QqHealthApi();
        api.queue.start();
        Field field = StepsCommitRequest.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        field.set(null, api.queue);
        return api;
    }

    void stop() {
        queue.stop();
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) {
        urls.add(request.getUrl());
        return new NetworkResponse("{\"ret\":0,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
    }
}
