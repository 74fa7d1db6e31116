/*
 * Grants the camera and media permissions, puts a picture in the gallery, and signs Lina in. It
 * then goes from Me to the edit screen, picks Photo from the avatar sheet and saves the crop. The
 * server's head-picture URL is compared with the one taken before the run, and with the app's
 * cached user.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.login.activity.PicCropActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.UserEditActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/** Lina takes a picture from her phone's gallery as her avatar (Me, edit, avatar, Photo, crop, save). */
public class EditAvatarTest extends StartTestBase {

    @Test
    public void linaPicksHerAvatarFromTheGallery() {
        // Granted before launch so the Photo choice can reach the gallery and camera without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        // Taken before anything runs, so the later checks only need the URL to differ, not to
        // match a known form.
        String before = seededUser(1001).headPicUrl;
        program.putPicture("beach.jpg", 0xff8800);
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a0690);

        UserEditActivity edit = await(UserEditActivity.class);
        program.click(edit, R.id.item_avatar);
        Dialog sheet = program.awaitDialog();
        View choice = program.call(() -> sheet.getWindow().getDecorView());
        Screens.tapText(program, choice, "Photo");
        program.click(await(PicCropActivity.class), R.id.tv_save);

        await(UserEditActivity.class);
        // Waits because the upload and profile update can finish after the edit screen is back on
        // top.
        program.waitFor("the new avatar", () -> !before.equals(UserManager.getInstance().getUserBean().headPicUrl));
        assertNotEquals(before, seededUser(1001).headPicUrl);
        // The cached user must carry the same URL the server stored, not just any new one.
        assertEquals(seededUser(1001).headPicUrl, UserManager.getInstance().getUserBean().headPicUrl);
    }
}
