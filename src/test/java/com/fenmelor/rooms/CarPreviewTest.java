package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.user.activity.CarMallActivity;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * R7 (preview): in the car mall Lina taps the Night comet: the preview fetches the car's
 * animation from the server, plays it once and closes when the play ends.
 */
public class CarPreviewTest extends RoomTestBase {

    @Test
    public void previewTheNightComet() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> MeActivity.Companion.jumpActivity(main));
        MeActivity me = await(MeActivity.class);
        program.click(me, R.id.num_7f0a0dff);
        CarMallActivity mall = await(CarMallActivity.class);

        View row = awaitRowShowing(mall, "Night comet");
        program.onMain(row::performClick);
        View root = awaitDialogWith(R.id.svga_image_view);
        Dialog preview = program.call(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.getWindow() != null && d.getWindow().getDecorView() == root) return d;
            }
            return null;
        });
        SVGAImageView player = root.findViewById(R.id.svga_image_view);
        program.waitFor("the preview played and closed", () -> player.getVideoItem() != null && !preview.isShowing());
        assertEquals(10, player.getVideoItem().getFrames());
    }
}
