// Stand-in for SVGAPlayer-Android (not served): the SVGA file decoder behind SVGAParser.
// Reads SVGA 2.x (zlib-deflated protobuf MovieEntity), and SVGA 1.x zip archives (movie.binary
// protobuf or movie.spec JSON, plus the PNG images). Vector shapes and audio are not read: image
// sprites with their alpha, layout and transform per frame are what SVGADrawable draws.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class SVGAMovieDecoder {

    private SVGAMovieDecoder() {
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes a whole SVGA file; throws IOException when the bytes are not an SVGA movie. */
    static SVGAVideoEntity decode(byte[] data) throws IOException {
        if (data == null || data.length < 4) {
            throw new IOException("empty svga data");
        }
        if (data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            return decodeZip(data);
        }
        byte[] movie;
        try {
            movie = inflate(data);
        } catch (DataFormatException e) {
            movie = data;
        }
        SVGAVideoEntity entity = new SVGAVideoEntity();
        readMovieEntity(new ProtoReader(movie), entity, null);
        if (entity.getFrames() <= 0 && entity.sprites.isEmpty()) {
            throw new IOException("no svga movie in data");
        }
        return entity;
    }

    private static byte[] inflate(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated zlib stream");
                }
                out.write(buf, 0, n);
            }
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    private static SVGAVideoEntity decodeZip(byte[] data) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) continue;
                String name = entry.getName();
                int slash = name.lastIndexOf('/');
                if (slash >= 0) name = name.substring(slash + 1);
                files.put(name, readAll(zip));
            }
        }
        SVGAVideoEntity entity = new SVGAVideoEntity();
        byte[] binary = files.get("movie.binary");
        if (binary != null) {
            readMovieEntity(new ProtoReader(binary), entity, files);
            return entity;
        }
        byte[] spec = files.get("movie.spec");
        if (spec == null) {
            throw new IOException("svga zip without movie.binary or movie.spec");
        }
        try {
            readSpec(new JSONObject(new String(spec, StandardCharsets.UTF_8)), entity, files);
        } catch (Exception e) {
            throw new IOException("bad movie.spec", e);
        }
        return entity;
    }

    // ---- protobuf (svga.proto MovieEntity) ----

    private static void readMovieEntity(ProtoReader r, SVGAVideoEntity entity, Map<String, byte[]> files)
            throws IOException {
        float width = 0, height = 0;
        int fps = 0, frames = 0;
        while (r.hasMore()) {
            int tag = r.readTag();
            int field = tag >>> 3;
            if (field == 2 && (tag & 7) == 2) { // params
                ProtoReader p = r.readMessage();
                while (p.hasMore()) {
                    int t = p.readTag();
                    switch (t >>> 3) {
                        case 1: width = p.readFloat(t); break;
                        case 2: height = p.readFloat(t); break;
                        case 3: fps = (int) p.readVarint(); break;
                        case 4: frames = (int) p.readVarint(); break;
                        default: p.skip(t);
                    }
                }
            } else if (field == 3 && (tag & 7) == 2) { // images map entry
                ProtoReader e = r.readMessage();
                String key = null;
                byte[] value = null;
                while (e.hasMore()) {
                    int t = e.readTag();
                    if ((t >>> 3) == 1) key = new String(e.readBytes(), StandardCharsets.UTF_8);
                    else if ((t >>> 3) == 2) value = e.readBytes();
                    else e.skip(t);
                }
                if (key != null && value != null) {
                    putImage(entity, key, value, files);
                }
            } else if (field == 4 && (tag & 7) == 2) { // sprites
                entity.sprites.add(readSprite(r.readMessage()));
            } else {
                r.skip(tag);
            }
        }
        entity.setMovieParams(width, height, fps, frames);
    }

    private static void putImage(SVGAVideoEntity entity, String key, byte[] value, Map<String, byte[]> files) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
        if (bitmap == null && files != null) {
            // 1.x archives store the file name in the map and the PNG as a separate entry.
            String name = new String(value, StandardCharsets.UTF_8);
            byte[] png = files.get(name.endsWith(".png") ? name : name + ".png");
            if (png != null) bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        }
        if (bitmap != null) {
            entity.images.put(key, bitmap);
        }
    }

    private static SVGAVideoEntity.Sprite readSprite(ProtoReader r) throws IOException {
        SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
        while (r.hasMore()) {
            int tag = r.readTag();
            int field = tag >>> 3;
            // Fields other than the image key and frames, including the library's matteKey, are
            // skipped, so mask information is lost.
            if (field == 1) {
                sprite.imageKey = new String(r.readBytes(), StandardCharsets.UTF_8);
            } else if (field == 2 && (tag & 7) == 2) {
                sprite.frames.add(readFrame(r.readMessage()));
            } else {
                r.skip(tag);
            }
        }
        return sprite;
    }

    private static SVGAVideoEntity.Frame readFrame(ProtoReader r) throws IOException {
        SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
        while (r.hasMore()) {
            int tag = r.readTag();
            int field = tag >>> 3;
            if (field == 1) {
                frame.alpha = r.readFloat(tag);
            } else if (field == 2 && (tag & 7) == 2) {
                ProtoReader l = r.readMessage();
                float x = 0, y = 0, w = 0, h = 0;
                while (l.hasMore()) {
                    int t = l.readTag();
                    switch (t >>> 3) {
                        case 1: x = l.readFloat(t); break;
                        case 2: y = l.readFloat(t); break;
                        case 3: w = l.readFloat(t); break;
                        case 4: h = l.readFloat(t); break;
                        default: l.skip(t);
                    }
                }
                frame.layout.set(x, y, x + w, y + h);
            } else if (field == 3 && (tag & 7) == 2) {
                ProtoReader m = r.readMessage();
                float[] v = {1, 0, 0, 1, 0, 0}; // a b c d tx ty
                while (m.hasMore()) {
                    int t = m.readTag();
                    int f = t >>> 3;
                    if (f >= 1 && f <= 6) v[f - 1] = m.readFloat(t);
                    else m.skip(t);
                }
                frame.transform = toMatrix(v[0], v[1], v[2], v[3], v[4], v[5]);
            } else {
                // A frame's clip path is skipped as well, so the library's per-frame clipping is
                // lost along with the shapes.
                r.skip(tag);
            }
        }
        return frame;
    }

    private static Matrix toMatrix(float a, float b, float c, float d, float tx, float ty) {
        Matrix matrix = new Matrix();
        matrix.setValues(new float[]{a, c, tx, b, d, ty, 0f, 0f, 1f});
        return matrix;
    }

    // ---- JSON movie.spec (SVGA 1.x) ----

    private static void readSpec(JSONObject spec, SVGAVideoEntity entity, Map<String, byte[]> files) {
        JSONObject movie = spec.optJSONObject("movie");
        double width = 0, height = 0;
        int fps = 20, frames = 0;
        if (movie != null) {
            JSONObject viewBox = movie.optJSONObject("viewBox");
            if (viewBox != null) {
                width = viewBox.optDouble("width", 0);
                height = viewBox.optDouble("height", 0);
            }
            fps = movie.optInt("fps", 20);
            frames = movie.optInt("frames", 0);
        }
        JSONObject images = spec.optJSONObject("images");
        if (images != null) {
            for (Iterator<String> it = images.keys(); it.hasNext(); ) {
                String key = it.next();
                String file = images.optString(key, key);
                byte[] png = files.get(file.endsWith(".png") ? file : file + ".png");
                if (png == null) png = files.get(key + ".png");
                if (png != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                    if (bitmap != null) entity.images.put(key, bitmap);
                }
            }
        }
        JSONArray sprites = spec.optJSONArray("sprites");
        if (sprites != null) {
            for (int i = 0; i < sprites.length(); i++) {
                JSONObject s = sprites.optJSONObject(i);
                if (s == null) continue;
                SVGAVideoEntity.Sprite sprite = new SVGAVideoEntity.Sprite();
                sprite.imageKey = s.optString("imageKey", null);
                JSONArray fs = s.optJSONArray("frames");
                if (fs != null) {
                    for (int j = 0; j < fs.length(); j++) {
                        JSONObject f = fs.optJSONObject(j);
                        SVGAVideoEntity.Frame frame = new SVGAVideoEntity.Frame();
                        if (f != null) {
                            frame.alpha = (float) f.optDouble("alpha", 0);
                            JSONObject l = f.optJSONObject("layout");
                            if (l != null) {
                                float x = (float) l.optDouble("x", 0), y = (float) l.optDouble("y", 0);
                                frame.layout.set(x, y, x + (float) l.optDouble("width", 0),
                                        y + (float) l.optDouble("height", 0));
                            }
                            JSONObject t = f.optJSONObject("transform");
                            if (t != null) {
                                frame.transform = toMatrix((float) t.optDouble("a", 1), (float) t.optDouble("b", 0),
                                        (float) t.optDouble("c", 0), (float) t.optDouble("d", 1),
                                        (float) t.optDouble("tx", 0), (float) t.optDouble("ty", 0));
                            }
                        }
                        sprite.frames.add(frame);
                    }
                }
                entity.sprites.add(sprite);
            }
        }
        entity.setMovieParams(width, height, fps, frames);
    }

    /** Minimal protobuf wire-format reader. */
    private static final class ProtoReader {
        private final byte[] buf;
        private int pos;
        private final int end;

        ProtoReader(byte[] buf) {
            this(buf, 0, buf.length);
        }

        ProtoReader(byte[] buf, int start, int end) {
            this.buf = buf;
            this.pos = start;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        int readTag() throws IOException {
            int tag = (int) readVarint();
            if (tag == 0) throw new IOException("bad protobuf tag");
            return tag;
        }

        long readVarint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) throw new IOException("truncated varint");
                byte b = buf[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return result;
            }
            throw new IOException("varint too long");
        }

        float readFloat(int tag) throws IOException {
            if ((tag & 7) == 5) {
                if (pos + 4 > end) throw new IOException("truncated fixed32");
                int bits = (buf[pos] & 0xff) | (buf[pos + 1] & 0xff) << 8 | (buf[pos + 2] & 0xff) << 16
                        | (buf[pos + 3] & 0xff) << 24;
                pos += 4;
                return Float.intBitsToFloat(bits);
            }
            skip(tag);
            return 0f;
        }

        byte[] readBytes() throws IOException {
            int len = (int) readVarint();
            if (len < 0 || pos + len > end) throw new IOException("truncated bytes");
            byte[] out = new byte[len];
            System.arraycopy(buf, pos, out, 0, len);
            pos += len;
            return out;
        }

        ProtoReader readMessage() throws IOException {
            int len = (int) readVarint();
            if (len < 0 || pos + len > end) throw new IOException("truncated message");
            ProtoReader sub = new ProtoReader(buf, pos, pos + len);
            pos += len;
            return sub;
        }

        void skip(int tag) throws IOException {
            switch (tag & 7) {
                case 0: readVarint(); break;
                case 1: pos += 8; break;
                case 2: {
                    int len = (int) readVarint();
                    pos += len;
                    break;
                }
                case 5: pos += 4; break;
                default: throw new IOException("unsupported wire type " + (tag & 7));
            }
            if (pos > end) throw new IOException("truncated field");
        }
    }
}
