package com.fenmelor.games;

import com.fenmelor.stub.server.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Another user's client: one form POST to the stand-in server under that user's token. */
final class OtherUser {

    private OtherUser() {
    }

    /** Posts name=value pairs to the endpoint key and returns the answer's text. */
    static String post(StubServer server, String token, String key, String... pairs) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
            HttpURLConnection http = (HttpURLConnection) new URL(server.url() + key).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("X-Token", token);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                in.transferTo(body);
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            throw new AssertionError("POST " + key + " failed", e);
        }
    }
}
