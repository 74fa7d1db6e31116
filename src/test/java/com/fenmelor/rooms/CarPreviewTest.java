package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.user.activity.CarMallActivity;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Preview: in the car mall Lina taps the Night comet: the preview fetches the car's
 * animation from the server, plays it once and closes when the play ends.
 */
public class CarPreviewTest extends RoomTestBase {

    @Test
    public void previewTheNightComet() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        MeActivity me = com.fenmelor.account.Screens.me(program, main);
        program.click(me, R.id.num_7f0a0dff);
        CarMallActivity mall = await(CarMallActivity.class);

        tapRow(mall, "Night comet");
        // the play may end before a look: take the preview among the dialogs shown so far
        AtomicReference<Dialog> preview = new AtomicReference<>();
        program.waitFor("the preview", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.findViewById(R.id.svga_image_view) != null) preview.set(d);
            }
            return preview.get() != null;
        });
        SVGAImageView player = preview.get().findViewById(R.id.svga_image_view);
        program.waitFor("the preview played and closed", () -> player.getVideoItem() != null && !preview.get().isShowing());
        assertEquals(10, player.getVideoItem().getFrames());
    }
}
