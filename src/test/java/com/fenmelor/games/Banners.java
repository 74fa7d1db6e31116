package com.fenmelor.games;

import android.view.View;

import com.fenmelor.room.view.notify.GameInviteView;
import com.fenmelor.start.Program;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A finger waiting for an invitation banner. The banner shows 3 s of the program's clock, which
 * moves with the real one: on a busy machine (or across the long step that starts the app) it can
 * come and go between two looks. So the windows the program adds are watched as they are laid
 * out (WindowManagerGlobal's list of roots is swapped for one that reports additions; it holds
 * the same roots and works as before), and the finger acts on the banner once it has slid in
 * (0.5 s), while it shows.
 */
final class Banners {

    private static Consumer<GameInviteView> next;

    private Banners() {
    }

    /** Runs act (on the main thread) on the next invitation banner that shows; call on the main thread. */
    @SuppressWarnings("unchecked")
    static void onNextInvite(Consumer<GameInviteView> act) {
        next = act;
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            if (views.get(instance) instanceof Watched) return;
            views.set(instance, new Watched((List<View>) views.get(instance)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the next invitation banner (its content) once it shows; the flag says when it was tapped. */
    static boolean[] tapNextInvite(Program program) {
        boolean[] tapped = {false};
        program.onMain(() -> onNextInvite(banner -> tapped[0] = Program.touchIfTouchable(banner.getChildAt(0))));
        return tapped;
    }

    private static final class Watched extends ArrayList<View> {
        Watched(List<View> roots) {
            super(roots);
        }

        @Override
        public boolean add(View root) {
            if (root instanceof GameInviteView) {
                GameInviteView banner = (GameInviteView) root;
                root.postDelayed(() -> {
                    Consumer<GameInviteView> act = next;
                    if (act != null && banner.isAttachedToWindow()) {
                        next = null;
                        act.accept(banner);
                    }
                }, 600);
            }
            return super.add(root);
        }
    }
}
