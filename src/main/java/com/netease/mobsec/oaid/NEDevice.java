/*
 * NEDevice is a process-wide singleton that, once `init` succeeds, fetches a `Result` token for a
 * 32-character code through a `NetworkClient`. `init` must come first: it checks the environment,
 * starts a `DeviceInfoUploader`, initialises `DeviceInfoProvider`, sets the volatile `initialized`
 * flag from `EnvironmentChecker` and builds `client`. Each `getToken` overload reads that flag.
 * The synchronous overloads refuse to run on the main looper thread. The callback overloads run
 * `requestToken` on one background thread and post the `Result` back to the main thread. Failures
 * come back as numeric codes wrapped by `Result.fromCode`.
 */
package com.netease.mobsec.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.mobsec.xs.network.Result;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NEDevice {

    public NetworkClient client;
    public volatile boolean initialized = false;
    /**
     * Bound to the main looper, so every posted callback runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so asynchronous token requests run one at a time, in the order they
     * were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holder idiom: the JVM creates `instance` when `get()` first touches this class, and class
     * initialisation makes that creation thread-safe.
     */
    public static class SingletonHolder {
        public static final NEDevice instance = new NEDevice();
    }

    public static NEDevice get() {
        return SingletonHolder.instance;
    }

    /**
     * Synchronized so two threads cannot run the setup at the same time. Return codes: 1007 for a
     * null context, 1008 when the environment check fails, 1010 when the uploader throws, 1011
     * when the flag ends up false, and 200 otherwise.
     */
    public synchronized int init(Context context) {
        if (context == null) {
            return 1007;
        }

        if (DeviceUtils2.checkEnvironment(context) && !DeviceUtils2.isDisabled()) {
            // A second call after a successful init returns 200 without repeating any setup.
            if (initialized) {
                return 200;
            }

            // If this throws, the method returns 1010 before `initialized` can change, so every
            // later `getToken` keeps reporting 1003.
            try {
                new DeviceInfoUploader(new RequestCollector(), new HttpTransport())
                        .init(context, decodeString(new char[]{}, ""), null, null);
            } catch (Exception exception) {
                return 1010;
            }

            // Exceptions in this block are ignored. The result depends only on the value
            // `initialized` holds afterwards.
            try {
                DeviceInfoProvider.init(context);
                initialized = com.netease.mobsec.xs.poly.EnvironmentChecker.e6615a3e4d79(context);
                client = new NetworkClient(context.getApplicationContext(), decodeString(new char[]{}, ""), 5000);
            } catch (Exception e) {
            }

            if (!initialized) {
                return 1011;
            }

            return 200;
        }

        return 1008;
    }

    /**
     * Refreshes the provider before it reads the two ids, so each request uses current values. A
     * null or empty `extra` is sent as "". The five feature flags are fixed: true, then false four
     * times.
     */
    public final Result requestToken(final String code, final String extra) {

        DeviceInfoProvider.refresh();

        String primaryId = DeviceInfoProvider.getPrimaryId();
        String secondaryId = DeviceInfoProvider.getSecondaryId();
        if (TextUtils.isEmpty(extra)) {
            return client.fetchToken(primaryId, secondaryId, code, "", true, false, false, false, false);
        } else {
            return client.fetchToken(primaryId, secondaryId, code, extra, true, false, false, false, false);
        }
    }

    public String getSDKVersion() {
        return decodeString(new char[]{}, "");
    }

    public final Result getToken(final String code) {
        return getToken(code, "");
    }

    /**
     * The checks run in order: not initialised gives 1003, main thread gives 1006, then the code
     * check. For example, a 31-character code on a worker thread after init gives 1007.
     */
    public final Result getToken(final String code, final String extra) {
        int result;
        if (!initialized) {
            result = 1003;
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            result = 1006;
        } else {
            if (TextUtils.isEmpty(code) || code.length() != 32) {
                result = 1007;
            } else {
                return requestToken(code, extra);
            }
        }
        return Result.fromCode(result);
    }

    public void getToken(final String code, final NECallback callback) {
        getToken(code, "", callback);
    }

    /**
     * There is no main-thread check here, because the network work runs on `executor`. The
     * callback is invoked on the caller's thread for every early error.
     */
    public void getToken(final String code, final String extra, final NECallback callback) {

        // A null callback throws at once, because there would be nowhere to deliver a result code.
        if (callback == null) {
            throw new NEDeviceErrorException(decodeString(new char[]{}, ""));
        }

        int result;
        if (!initialized) {
            result = 1003;
        } else {
            if (TextUtils.isEmpty(code) || code.length() != 32) {
                result = 1007;
            } else {
                // If `execute` throws, for example on rejection, the callback gets 1008
                // synchronously on the caller's thread.
                try {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            final Result result = requestToken(code, extra);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResult(result);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    callback.onResult(Result.fromCode(1008));
                }
                // Returns so the callback is not called a second time with the leftover `result`
                // code below.
                return;
            }
        }

        callback.onResult(Result.fromCode(result));
    }

    // Decodes an obfuscated string with the given key.
    public static String decodeString(char[] arrayOfChar, String dKey) {
        // Rewrites the caller's array in place and builds the `String` from it, so the array
        // cannot be reused afterwards. A char above 0xFF is XORed with the low byte of a key char.
        // Any other char goes through fixed rotate, add and XOR steps, is XORed with a key char
        // and is masked to one byte. The key is cycled by `j % i`.
        int i = dKey.length();
        for (int j = 0; j < arrayOfChar.length; j++) {
            char c = arrayOfChar[j];
            if (c > '\u00FF') {
                arrayOfChar[j] =
                        (char) ((0xFFFF & (c ^ (0xFF & dKey.charAt(j % i)))));
            } else {
                int l = (c << 7 | c >> 1) & 0xFF;
                int m = ((l + j & 0xFF ^ j) & 0xFF) + 149 & 0xFF;
                int n = ((m << 7 & 0xFF ^ m >> 1 & 0xFF) & 0xFF) - 107 & 0xFF;
                arrayOfChar[j] = (char) (((n << 5 & 0xFF | n >> 3 & 0xFF) & 0xFF ^ dKey.charAt(j % i)) & 0xFF);
            }
        }
        return new String(arrayOfChar);
    }
}
