package com.fenmelor.account;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.PhotoAlbumActtivity;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

/**
 * Lina sees Omar's photos on his profile, opens his album from there, sees his two photos and
 * likes the one nobody liked; its cell counts the like beside its icon.
 */
public class PhotoAlbumTest extends StartTestBase {

    @Test
    public void linaLikesAPhotoInOmarsAlbum() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        UserProfileActivity profile = Screens.profile(program, main, "omar", "Omar");
        // His profile shows his photos (the section a visitor sees only when there are some);
        // "More" there opens the album.
        Screens.tapText(program, profile, profile.getString(R.string.more));

        PhotoAlbumActtivity album = await(PhotoAlbumActtivity.class);
        Screens.awaitText(program, album, "9");               // the newer photo, seen 9 times
        Screens.tapInRow(program, album, "4", R.id.num_7f0a097d); // like the older one
        StubState.Photo older = seededUser(1002).album.get(0);
        program.waitFor("the like", () -> {
            synchronized (server.state()) {
                return older.praisedBy.contains(1001L);
            }
        });
        assertTrue(seededUser(1002).album.get(1).praisedBy.contains(1003L));
        // the cell counts her like beside its like icon
        RecyclerView grid = album.findViewById(R.id.recyclerView);
        program.waitFor("her like counted beside the icon", () -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                View cell = grid.getChildAt(i);
                if (!"4".equals(((TextView) cell.findViewById(R.id.tv_read_line)).getText().toString())) continue;
                TextView likes = cell.findViewById(R.id.tv_like);
                Rect icon = new Rect(), count = new Rect();
                return "1".equals(likes.getText().toString()) && cell.findViewById(R.id.num_7f0a097d).getGlobalVisibleRect(icon)
                        && likes.getGlobalVisibleRect(count) && icon.right <= count.left
                        && count.top < icon.bottom && icon.top < count.bottom;
            }
            return false;
        });
    }
}
