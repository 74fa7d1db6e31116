// Stand-in for libpag's PAGComposition (com.tencent.tav:libpag); the real class is backed by native
// code that cannot load on a JVM. It only keeps its size and duration.
package org.libpag;

public class PAGComposition {
    int width;
    int height;
    long durationMicros;

    protected PAGComposition() {
    }

    public static PAGComposition Make(int width, int height) {
        PAGComposition composition = new PAGComposition();
        composition.width = width;
        composition.height = height;
        return composition;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void setContentSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Duration in microseconds. The stand-in decodes no content, so this is 0 unless set. */
    public long duration() {
        return durationMicros;
    }

    public int numChildren() {
        return 0;
    }
}
