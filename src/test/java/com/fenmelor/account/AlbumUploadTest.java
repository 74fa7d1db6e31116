package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

/**
 * U17: Lina adds a picture from her phone's gallery to her album: on her profile the album row's
 * first cell asks for a photo; the server keeps it and the row shows it. A like Omar gave her
 * shows as the new-like dot.
 */
public class AlbumUploadTest extends StartTestBase {

    @Test
    public void linaAddsAPhotoFromTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("sunset.jpg", 0xcc4400);
        // Omar liked her profile (the praise table's gift 3001): her own profile shows a new like.
        com.fenmelor.social.Screens.asUser(server, seededUser(1002), "user_praise", "toUserId=1001&giftId=3001");
        signedInEarlier(seededUser(1001));
        launch();
        program.click(Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0697);
        UserProfileActivity mine = await(UserProfileActivity.class);
        Screens.awaitText(program, mine, mine.getString(R.string.more)); // her album row, laid out
        program.waitFor("the new-like dot", () -> mine.findViewById(R.id.likePoint).isShown());
        program.clickWhenShown("her album's first row", () -> {
            // the album row is in the profile list's header: lay the list out as the screen shows it
            View more = Screens.findPart(mine.getWindow().getDecorView(), mine.getString(R.string.more));
            RecyclerView photos = mine.findViewById(R.id.rl_photo);
            return more == null || photos == null ? null : photos.getChildAt(0);
        });
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), mine.getString(R.string.photo));

        program.waitFor("the photo stored", () -> {
            synchronized (server.state()) {
                return seededUser(1001).album.size() == 1;
            }
        });
        program.waitFor("the photo in her row", () -> {
            Screens.findPart(mine.getWindow().getDecorView(), mine.getString(R.string.more));
            RecyclerView photos = mine.findViewById(R.id.rl_photo);
            return photos != null && photos.getAdapter().getItemCount() == 2;
        });
        assertEquals(1, seededUser(1001).album.size());
    }
}
