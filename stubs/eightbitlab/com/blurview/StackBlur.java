// Stand-in for BlurView (not served): the software blur both algorithm stand-ins use (three box
// blur passes, horizontal then vertical, which approximate a Gaussian).
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

final class StackBlur {

    private StackBlur() {
    }

    static Bitmap blur(Bitmap bitmap, float blurRadius) {
        int radius = Math.max(1, Math.round(blurRadius));
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        int pass = Math.max(1, radius / 3);
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, tmp, w, h, pass, true);
            boxBlur(tmp, pixels, w, h, pass, false);
        }
        Bitmap out = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static void boxBlur(int[] src, int[] dst, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[index(line, Math.max(0, Math.min(length - 1, k)), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            int size = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                dst[index(line, i, w, horizontal)] = (int) ((a / size) << 24 | (red / size) << 16 | (g / size) << 8 | (b / size));
                int out = src[index(line, Math.max(0, i - r), w, horizontal)];
                int in = src[index(line, Math.min(length - 1, i + r + 1), w, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
