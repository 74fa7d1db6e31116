package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.PhotoAlbumActtivity;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

/**
 * Lina adds a picture from her phone's gallery to her album: on her profile the album row's
 * first cell asks for a photo; the server keeps it and the row shows it. The two likes Omar gave her
 * show as the new-like dot, and her like history lists him with both; his row opens his profile.
 * Held in her album, the photo offers Delete, which removes it.
 */
public class AlbumUploadTest extends StartTestBase {

    @Test
    public void linaAddsAPhotoFromTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("sunset.jpg", 0xcc4400);
        // Omar liked her profile twice (the praise table's gift 3001): her own profile shows a new like.
        com.fenmelor.social.Screens.asUser(server, seededUser(1002), "user_praise", "toUserId=1001&giftId=3001");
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

        program.click(mine, R.id.tvGoodBt);   // her likes, counted
        com.fenmelor.user.activity.PraiseHistoryActivity history = await(com.fenmelor.user.activity.PraiseHistoryActivity.class);
        program.waitFor("Omar's two likes in her history, beside his picture", () -> {
            View row = com.fenmelor.social.Screens.rowShowing(history.findViewById(R.id.rcl_view), "Omar");
            android.graphics.Rect head = new android.graphics.Rect(), count = new android.graphics.Rect();
            return row != null && "2".equals(((android.widget.TextView) row.findViewById(R.id.tv_praise_count)).getText().toString())
                    && row.findViewById(R.id.iv_head_pic).getGlobalVisibleRect(head)
                    && row.findViewById(R.id.tv_praise_count).getGlobalVisibleRect(count) && head.right <= count.left;
        });
        // his row, tapped where it shows, opens his profile
        program.clickWhenShown("Omar's row", () -> com.fenmelor.social.Screens.rowShowing(history.findViewById(R.id.rcl_view), "Omar"));
        program.waitFor("Omar's profile", () -> program.top() instanceof UserProfileActivity && program.top() != mine);
        UserProfileActivity omar = (UserProfileActivity) program.top();
        program.waitFor("Omar's card", () -> "Omar".equals(program.text(omar, R.id.tvNickname)));
        program.onMain(omar::onBackPressed);
        await(com.fenmelor.user.activity.PraiseHistoryActivity.class);
        program.onMain(history::onBackPressed);

        // her album: holding the photo offers Delete (no preview opens over it), which removes it
        Screens.tapText(program, mine, mine.getString(R.string.more));
        PhotoAlbumActtivity album = await(PhotoAlbumActtivity.class);
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        program.waitFor("her photo on screen", () -> grid.getChildCount() == 1 && grid.getChildAt(0).getHeight() > 0
                && grid.getChildAt(0).getGlobalVisibleRect(new android.graphics.Rect()));
        program.hold(program.call(() -> grid.getChildAt(0)), 800);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), album.getString(R.string.delete));
        program.waitFor("the photo deleted", () -> {
            synchronized (server.state()) {
                return seededUser(1001).album.isEmpty();
            }
        });
        assertSame(album, program.top());
    }
}
