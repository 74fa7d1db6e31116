/*
 * NTESCSDevice is a singleton that, after `initV2` succeeds, fetches a `Result` token with the app
 * key, secret and feature flags that `initV2` stored in static fields. `initV2` validates its
 * arguments, picks an endpoint, starts a `DeviceInfoUploader`, copies the settings from
 * `NTESCSConfig`, sets `initialized` from `EnvironmentChecker`, builds `client` and clamps the
 * cache lifetime. `getToken` first looks in `TokenCache`. On a miss it calls `requestToken`. A
 * successful token is stored for `cacheMinutes` when that value is above zero. The callback path
 * runs the request on a single background thread and caches the token and invokes the callback on
 * the main thread.
 */
package com.netease.mobsec.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.mobsec.xs.network.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NTESCSDevice {

    public NetworkClient client;
    public volatile boolean initialized = false;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * A value of 0 turns token caching off. It is set only when init succeeds and always stays
     * within 0..59.
     */
    public static volatile int cacheMinutes = 0;

    public static class SingletonHolder {
        public static final NTESCSDevice instance = new NTESCSDevice();
    }

    /**
     * These statics are written only by `initV2` and read by `requestToken`. Until init they hold
     * the defaults shown here.
     */
    public static String appKey = "";
    public static String secret = "";
    public static boolean devInfoEnabled = true;
    public static boolean overseas = false;
    public static boolean collectWifiInfo = false;
    public static boolean collectLocationInfo = false;
    public static boolean collectGatewayInfo = true;

    public static NTESCSDevice get() {
        return SingletonHolder.instance;
    }

    /**
     * The deprecated `boolean` wrappers return true only for code 200. All error codes collapse to
     * false.
     */
    @Deprecated
    public boolean init(Context context, String appKey) {
        return initV2(context, appKey, "", null) == 200;
    }

    @Deprecated
    public boolean init(Context context, String appKey, String secret) {
        return initV2(context, appKey, secret, null) == 200;
    }

    @Deprecated
    public boolean init(Context context, String appKey, String secret, NTESCSConfig config) {
        return initV2(context, appKey, secret, config) == 200;
    }

    public int initV2(Context context, String appKey) {
        return initV2(context, appKey, "", null);
    }

    public int initV2(Context context, String appKey, String secret) {
        return initV2(context, appKey, secret, null);
    }

    /**
     * Returns 1007 for a null context or an empty app key, 1008 when the environment check fails,
     * 1009 for an invalid custom URL, 1010 when the uploader throws, 1011 when the flag ends up
     * false, and 200 otherwise.
     */
    public synchronized int initV2(Context context, String appKey, String secret, NTESCSConfig config) {
        if (context == null || TextUtils.isEmpty(appKey)) {
            return 1007;
        }

        if (DeviceUtils2.checkEnvironment(context) && !DeviceUtils2.isDisabled()) {
            if (initialized) {
                return 200;
            }

            // A null config is replaced by the default so that the getters below always have an
            // object to read.
            if (config == null) {
                config = new NTESCSConfig();
            }

            // A non-empty custom URL must pass `isValidUrl`, otherwise the method returns 1009. An
            // empty one is replaced by one of two built-in endpoints, chosen by `isOverseas`.
            String url = config.getUrl();
            if (!TextUtils.isEmpty(url)) {
                if (!DeviceUtils2.isValidUrl(url)) {
                    return 1009;
                }
            } else {
                if (config.isOverseas()) {
                    url = decodeString(new char[]{}, "");
                } else {
                    url = decodeString(new char[]{}, "");
                }
            }

            try {
                final String decode = decodeString(new char[]{}, "");
                new DeviceInfoUploader(new RequestCollector(), new HttpTransport())
                        .init(context, decode, null, null);
            } catch (Exception e) {
                return 1010;
            }

            try {
                DeviceInfoProvider.init(context);

                // All config values are read into locals before any static is written. If a getter
                // throws, the catch below skips every assignment and the statics keep their
                // earlier values.
                final boolean isDevInfoEnabled = config.isDevInfo();
                final boolean isCollectOverseasEnabled = config.isOverseas();
                final boolean isCollectWifiInfo = config.getCollectWifiInfo();
                final boolean isCollectLocationInfo = config.getCollectLocationInfo();
                final boolean isCollectGatewayInfo = config.getCollectGatewayInfo();

                NTESCSDevice.appKey = appKey;
                NTESCSDevice.secret = secret;
                devInfoEnabled = isDevInfoEnabled;
                overseas = isCollectOverseasEnabled;
                collectWifiInfo = isCollectWifiInfo;
                collectLocationInfo = isCollectLocationInfo;
                collectGatewayInfo = isCollectGatewayInfo;

                initialized = com.netease.mobsec.xs.poly.EnvironmentChecker.e6615a3e4d79(context);
                // The client takes the application context and the timeout from the config.
                client = new NetworkClient(context.getApplicationContext(), url, config.getTimeout());

                if (initialized) {
                    // Token cache lifetime in minutes, kept within 0..59
                    cacheMinutes = config.getCacheTime();
                    // For example, a cache time of 120 becomes 59, -5 becomes 0, and 30 stays 30.
                    if (cacheMinutes <= 0) {
                        cacheMinutes = 0;
                    } else if (cacheMinutes >= 59) {
                        cacheMinutes = 59;
                    }
                }
            } catch (Exception exception) {
            }

            if (!initialized) {
                return 1011;
            } else {
                return 200;
            }
        }

        return 1008;
    }

    /**
     * Sends the ids read after `refresh`, together with the static key, secret and flags stored by
     * `initV2`.
     */
    public final Result requestToken() {

        DeviceInfoProvider.refresh();

        final String token1 = DeviceInfoProvider.getPrimaryId();
        final String token2 = DeviceInfoProvider.getSecondaryId();

        return client.fetchToken(
                token1, token2, appKey, secret,
                devInfoEnabled, overseas, collectWifiInfo, collectLocationInfo, collectGatewayInfo);
    }

    public String getSDKVersion() {
        return decodeString(new char[]{}, "");
    }

    /**
     * A cache hit returns 200 with the cached token and makes no network call. The main-thread
     * check still comes first, so even cached tokens are refused on the main thread with 1006.
     */
    public final Result getToken() {
        int result;
        if (!initialized) {
            result = 1003;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            result = 1006;
        } else {
            String token = TokenCache.getToken();
            if (!TextUtils.isEmpty(token)) {
                return new Result(200, token);
            }
            Result returnResult = requestToken();
            // Only code 200 is cached. The `L` makes the arithmetic `long`: 5 minutes gives 5 × 60
            // × 1000 = 300000 ms.
            if (returnResult.getCode() == 200 && cacheMinutes > 0) {
                TokenCache.setToken(returnResult.getToken(), cacheMinutes * 60 * 1000L);
            }
            return returnResult;

        }
        return Result.fromCode(result);
    }

    /**
     * A cache hit, or the not-initialised 1003, invokes the callback synchronously on the caller's
     * thread. A network result arrives later on the main thread.
     */
    public void getToken(final NECallback callback) {

        if (callback == null) {
            throw new NEDeviceErrorException(decodeString(new char[]{}, ""));
        }

        if (!initialized) {
            callback.onResult(Result.fromCode(1003));
            return;
        }

        String token = TokenCache.getToken();
        if (!TextUtils.isEmpty(token)) {
            callback.onResult(new Result(200, token));
            return;
        }

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final Result result = requestToken();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The token is cached on the main thread before the callback runs, so
                            // a `getToken` called inside the callback already sees it.
                            if (result.getCode() == 200 && cacheMinutes > 0) {
                                TokenCache.setToken(result.getToken(), cacheMinutes * 60 * 1000L);
                            }
                            callback.onResult(result);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // When `execute` throws, the callback gets 1008 synchronously on the caller's thread.
            callback.onResult(Result.fromCode(1008));
        }
    }

    // Decodes an obfuscated string with the given key.
    public static String decodeString(char[] arrayOfChar, String dKey) {
        // This uses the same scheme as `NEDevice.decodeString`, but the constants differ (130 and
        // 126), so the two methods give different output for the same input.
        int i = dKey.length();
        for (int j = 0; j < arrayOfChar.length; j++) {
            char c = arrayOfChar[j];
            if (c > '\u00FF') {
                arrayOfChar[j] =
                        (char) ((0xFFFF & (c ^ (0xFF & dKey.charAt(j % i)))));
            } else {
                int l = (c << 7 | c >> 1) & 0xFF;
                int m = ((l + j & 0xFF ^ j) & 0xFF) + 130 & 0xFF;
                int n = ((m << 7 & 0xFF ^ m >> 1 & 0xFF) & 0xFF) - 126 & 0xFF;
                arrayOfChar[j] = (char) (((n << 5 & 0xFF | n >> 3 & 0xFF) & 0xFF ^ dKey.charAt(j % i)) & 0xFF);
            }
        }
        return new String(arrayOfChar);
    }
}
