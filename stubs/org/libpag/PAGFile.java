// Stand-in for libpag's PAGFile (com.tencent.tav:libpag), whose decoder is native. A PAGFile here
// remembers where it came from and the texts and images replaced in it; it decodes nothing.
package org.libpag;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {

    public interface LoadListener {
        void onLoad(PAGFile file);
    }

    private final String path;
    private final Map<Integer, PAGText> texts = new HashMap<>();
    private final Map<Integer, PAGImage> images = new HashMap<>();
    private final Map<String, PAGImage> imagesByName = new HashMap<>();

    PAGFile(String path) {
        this.path = path;
    }

    public static int MaxSupportedTagLevel() {
        return 0;
    }

    /** Returns null for an empty path, as the real loader does for a file it cannot open. */
    public static PAGFile Load(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new PAGFile(path);
    }

    public static PAGFile Load(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return new PAGFile("");
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new PAGFile("assets://" + fileName);
    }

    /** The listener is called on the main thread, with null when the path is empty. */
    public static void LoadAsync(String path, LoadListener listener) {
        final PAGFile file = Load(path);
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoad(file));
        }
    }

    public String path() {
        return path;
    }

    public int tagLevel() {
        return 0;
    }

    public int numTexts() {
        return texts.size();
    }

    public int numImages() {
        return images.size() + imagesByName.size();
    }

    public int numVideos() {
        return 0;
    }

    public PAGText getTextData(int index) {
        return texts.get(index);
    }

    public void replaceText(int index, PAGText text) {
        if (text == null) {
            texts.remove(index);
        } else {
            texts.put(index, text);
        }
    }

    public void replaceImage(int index, PAGImage image) {
        if (image == null) {
            images.remove(index);
        } else {
            images.put(index, image);
        }
    }

    public void replaceImageByName(String layerName, PAGImage image) {
        if (image == null) {
            imagesByName.remove(layerName);
        } else {
            imagesByName.put(layerName, image);
        }
    }

    /** The image last put under layerName, or null. */
    public PAGImage getImageByName(String layerName) {
        return imagesByName.get(layerName);
    }

    public void setDuration(long duration) {
        this.durationMicros = duration;
    }

    public PAGFile copyOriginal() {
        return new PAGFile(path);
    }
}
