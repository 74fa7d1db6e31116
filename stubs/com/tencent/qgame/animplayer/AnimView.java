// Stand-in for Tencent VAP (com.tencent.qgame.animplayer, not served): AnimView. Decoding the
// alpha-packed H.264 video needs MediaCodec and OpenGL, which the JVM host lacks, so the video
// pixels are not shown. What the view does do: read the VAP config ("vapc" box) from the mp4,
// fetch the fusion slots (images/texts) through IFetchResource, run the frame clock at the file's
// fps for the configured loops with every IAnimListener callback, draw the fetched slot contents
// at their per-frame positions, and report taps on them. A file without a vapc box fails as in VAP.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.inter.OnResourceClickListener;
import com.tencent.qgame.animplayer.mix.Resource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnimView extends FrameLayout {

    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;
    public static final int REPORT_ERROR_TYPE_CONFIG_PARSE_FAIL = 10005;

    /** One slot placement in one frame. */
    private static final class SlotFrame {
        final String srcId;
        final RectF rect;

        SlotFrame(String srcId, RectF rect) {
            this.srcId = srcId;
            this.rect = rect;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private OnResourceClickListener resourceClickListener;
    private int loop = 1;
    private volatile boolean running;
    private int session;
    private AnimConfig config;
    private final List<Resource> resources = new ArrayList<>();
    private final Map<Integer, List<SlotFrame>> slotFrames = new HashMap<>();
    private int currentFrame = -1;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void setAnimListener(IAnimListener animListener) {
        this.animListener = animListener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setOnResourceClickListener(OnResourceClickListener resourceClickListener) {
        this.resourceClickListener = resourceClickListener;
    }

    /** Number of times to play; values below 1 play once. */
    public void setLoop(int playLoop) {
        this.loop = Math.max(playLoop, 1);
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        final int id = ++session;
        running = true;
        new Thread(() -> {
            AnimConfig parsed = null;
            JSONObject json = null;
            String error = null;
            int errorType = 0;
            if (file == null || !file.isFile()) {
                errorType = REPORT_ERROR_TYPE_FILE_ERROR;
                error = "file not exists";
            } else {
                try {
                    json = readVapc(file);
                    if (json == null) {
                        errorType = REPORT_ERROR_TYPE_CONFIG_PARSE_FAIL;
                        error = "vapc box head not found";
                    } else {
                        parsed = new AnimConfig();
                        if (!parsed.parse(json)) {
                            errorType = REPORT_ERROR_TYPE_CONFIG_PARSE_FAIL;
                            error = "vapc info missing";
                            parsed = null;
                        }
                    }
                } catch (Exception e) {
                    errorType = REPORT_ERROR_TYPE_CONFIG_PARSE_FAIL;
                    error = "parse config fail " + e;
                }
            }
            final AnimConfig result = parsed;
            final JSONObject resultJson = json;
            final int type = errorType;
            final String msg = error;
            main.post(() -> {
                if (id != session) return;
                if (result == null) {
                    running = false;
                    if (animListener != null) animListener.onFailed(type, msg);
                    return;
                }
                begin(id, result, resultJson);
            });
        }, "AnimView").start();
    }

    public void stopPlay() {
        session++;
        main.removeCallbacksAndMessages(null);
        if (running) {
            finish();
        }
    }

    private void begin(int id, AnimConfig cfg, JSONObject json) {
        config = cfg;
        if (animListener != null) {
            // The Boolean returned here is ignored, so false does not stop playback in this stub,
            // unlike VAP, where returning false from onVideoConfigReady ends playback instead of
            // continuing.
            animListener.onVideoConfigReady(cfg);
        }
        resources.clear();
        slotFrames.clear();
        JSONArray src = json.optJSONArray("src");
        if (src != null) {
            for (int i = 0; i < src.length(); i++) {
                JSONObject o = src.optJSONObject(i);
                if (o != null) resources.add(new Resource(o));
            }
        }
        JSONArray frames = json.optJSONArray("frame");
        if (frames != null) {
            for (int i = 0; i < frames.length(); i++) {
                JSONObject f = frames.optJSONObject(i);
                if (f == null) continue;
                JSONArray objs = f.optJSONArray("obj");
                if (objs == null) continue;
                List<SlotFrame> list = new ArrayList<>();
                for (int j = 0; j < objs.length(); j++) {
                    JSONObject obj = objs.optJSONObject(j);
                    JSONArray r = obj == null ? null : obj.optJSONArray("frame");
                    if (r == null || r.length() < 4) continue;
                    float x = (float) r.optDouble(0), y = (float) r.optDouble(1);
                    list.add(new SlotFrame(obj.optString("srcId"),
                            new RectF(x, y, x + (float) r.optDouble(2), y + (float) r.optDouble(3))));
                }
                slotFrames.put(f.optInt("i", i), list);
            }
        }
        if (fetchResource != null) {
            for (Resource resource : resources) {
                if ("txt".equals(resource.getType())) {
                    fetchResource.fetchText(resource, text -> {
                        resource.setText(text);
                        postInvalidate();
                        return kotlin.Unit.INSTANCE;
                    });
                } else {
                    fetchResource.fetchImage(resource, bitmap -> {
                        resource.setBitmap(bitmap);
                        postInvalidate();
                        return kotlin.Unit.INSTANCE;
                    });
                }
            }
        }
        if (animListener != null) {
            animListener.onVideoStart();
        }
        int fps = cfg.getFps() > 0 ? cfg.getFps() : 20;
        long frameMs = Math.max(1L, 1000L / fps);
        int total = Math.max(cfg.getTotalFrames(), 1);
        scheduleFrame(id, 0, total, loop, frameMs);
    }

    private void scheduleFrame(int id, int frame, int total, int loopsLeft, long frameMs) {
        main.postDelayed(() -> {
            if (id != session) return;
            currentFrame = frame;
            invalidate();
            if (animListener != null) animListener.onVideoRender(frame, config);
            if (frame + 1 < total) {
                scheduleFrame(id, frame + 1, total, loopsLeft, frameMs);
            } else if (loopsLeft > 1) {
                scheduleFrame(id, 0, total, loopsLeft - 1, frameMs);
            } else {
                if (animListener != null) animListener.onVideoComplete();
                finish();
            }
        }, frame == 0 && loopsLeft == loop ? 0 : frameMs);
    }

    private void finish() {
        running = false;
        currentFrame = -1;
        invalidate();
        if (animListener != null) animListener.onVideoDestroy();
        if (fetchResource != null && !resources.isEmpty()) {
            fetchResource.releaseResource(new ArrayList<>(resources));
        }
        for (Resource resource : resources) {
            resource.setBitmap(null);
        }
    }

    /** Reads the JSON payload of the top-level "vapc" box; null when the file has none. */
    private static JSONObject readVapc(File file) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            long pos = 0;
            long length = raf.length();
            byte[] head = new byte[8];
            while (pos + 8 <= length) {
                raf.seek(pos);
                raf.readFully(head);
                long size = ((head[0] & 0xffL) << 24) | ((head[1] & 0xffL) << 16) | ((head[2] & 0xffL) << 8)
                        | (head[3] & 0xffL);
                String type = new String(head, 4, 4, StandardCharsets.ISO_8859_1);
                int headerSize = 8;
                if (size == 1) {
                    size = raf.readLong();
                    headerSize = 16;
                } else if (size == 0) {
                    size = length - pos;
                }
                if (size < headerSize) {
                    return null;
                }
                if ("vapc".equals(type)) {
                    int payload = (int) (size - headerSize);
                    byte[] data = new byte[payload];
                    raf.seek(pos + headerSize);
                    raf.readFully(data);
                    try {
                        return new JSONObject(new String(data, StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        return null;
                    }
                }
                pos += size;
            }
        }
        return null;
    }

    private float scaleX() {
        return config == null || config.getWidth() <= 0 ? 1f : getWidth() / (float) config.getWidth();
    }

    private float scaleY() {
        return config == null || config.getHeight() <= 0 ? 1f : getHeight() / (float) config.getHeight();
    }

    private Resource resourceById(String id) {
        for (Resource r : resources) {
            if (r.getId().equals(id)) return r;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<SlotFrame> slots = slotFrames.get(currentFrame);
        if (slots == null) return;
        float sx = scaleX(), sy = scaleY();
        for (SlotFrame slot : slots) {
            Resource resource = resourceById(slot.srcId);
            if (resource == null) continue;
            RectF rect = new RectF(slot.rect.left * sx, slot.rect.top * sy, slot.rect.right * sx, slot.rect.bottom * sy);
            Bitmap bitmap = resource.getBitmap();
            if (bitmap != null) {
                // The bitmap is always stretched to fill the slot rectangle, whatever fitType the
                // src entry gives, unlike VAP, which honours the slot's fitType when placing the
                // image.
                canvas.drawBitmap(bitmap, null, rect, paint);
            } else if (resource.getText() != null) {
                // Text is always drawn white, centred and sized from the slot height, ignoring any
                // color the src entry gives, unlike VAP, which draws a text slot in its own
                // configured color.
                paint.setColor(Color.WHITE);
                paint.setTextSize(rect.height() * 0.8f);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(resource.getText(), rect.centerX(), rect.centerY() + rect.height() * 0.3f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (resourceClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            List<SlotFrame> slots = slotFrames.get(currentFrame);
            if (slots != null) {
                float x = event.getX() / scaleX(), y = event.getY() / scaleY();
                for (SlotFrame slot : slots) {
                    Resource resource = resourceById(slot.srcId);
                    if (resource != null && slot.rect.contains(x, y)) {
                        resourceClickListener.onClick(resource);
                        return true;
                    }
                }
            }
        }
        return resourceClickListener != null || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }
}
