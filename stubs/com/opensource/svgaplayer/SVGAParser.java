// Stand-in for SVGAPlayer-Android (not served): SVGAParser. Loads an SVGA movie from assets, a
// stream or a URL on a worker thread, decodes it with SVGAMovieDecoder and reports the result on
// the main thread through ParseCompletion (onError when the source is missing or not an SVGA file).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes each movie without any cache: this stub ignores the cacheKey passed to
 * decodeFromInputStream, whereas SVGAPlayer-Android uses it to cache the parsed movie.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "SVGAParser");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (context == null || name == null) {
            deliverError(callback);
            return;
        }
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(SVGAMovieDecoder.decode(SVGAMovieDecoder.readAll(in)), callback);
            } catch (Exception e) {
                deliverError(callback);
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream) {
        if (inputStream == null) {
            deliverError(callback);
            return;
        }
        EXECUTOR.execute(() -> {
            try {
                deliver(SVGAMovieDecoder.decode(SVGAMovieDecoder.readAll(inputStream)), callback);
            } catch (Exception e) {
                deliverError(callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        if (url == null) {
            deliverError(callback);
            return;
        }
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                if (connection.getResponseCode() / 100 != 2) {
                    deliverError(callback);
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    deliver(SVGAMovieDecoder.decode(SVGAMovieDecoder.readAll(in)), callback);
                }
            } catch (Exception e) {
                deliverError(callback);
            } finally {
                if (connection != null) connection.disconnect();
            }
        });
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onComplete(entity));
        }
    }

    private static void deliverError(ParseCompletion callback) {
        if (callback != null) {
            MAIN.post(callback::onError);
        }
    }
}
