// Part of the libpag stand-in (com.tencent.tav:libpag is native): the play/pause/stop state shared by
// PAGView and PAGImageView. Nothing is rendered, so an animation takes no time: play() reports start,
// one update, a repeat for every further loop and the end, all posted to the main thread. A repeat
// count of 0 or less loops forever, so only start and update are reported until stop() or pause().
package org.libpag;

import android.os.Handler;
import android.os.Looper;

final class StandInPlayback {

    interface Events {
        void start();

        void update();

        void repeat();

        void end();

        void cancel();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Events events;
    private int repeatCount = 1;
    private boolean playing;
    private int generation;
    private double progress;

    StandInPlayback(Events events) {
        this.events = events;
    }

    int repeatCount() {
        return repeatCount;
    }

    void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    boolean isPlaying() {
        return playing;
    }

    double progress() {
        return progress;
    }

    void setProgress(double progress) {
        this.progress = Math.max(0d, Math.min(1d, progress));
    }

    void play() {
        if (playing) {
            return;
        }
        playing = true;
        final int current = ++generation;
        final int loops = repeatCount;
        main.post(() -> {
            if (current != generation) {
                return;
            }
            events.start();
            if (current != generation) {
                return;
            }
            events.update();
            if (loops <= 0) {
                return;
            }
            for (int i = 1; i < loops; i++) {
                if (current != generation) {
                    return;
                }
                events.repeat();
            }
            if (current != generation) {
                return;
            }
            playing = false;
            progress = 1d;
            generation++;
            events.end();
        });
    }

    void pause() {
        if (playing) {
            playing = false;
            generation++;
        }
    }

    void stop() {
        boolean wasPlaying = playing;
        playing = false;
        progress = 0d;
        generation++;
        if (wasPlaying) {
            main.post(events::cancel);
        }
    }
}
