package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityFriendCreateBinding;
import com.fenmelor.databinding.FragmentMainFriendBinding;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.friend.CircleDetailsActivity;
import com.fenmelor.home.activity.friend.CreateCircleActivity;
import com.fenmelor.home.fragment.friend.FriendMainFragment;
import com.fenmelor.home.fragment.friend.RecommendsFragment;
import com.fenmelor.login.activity.PicCropActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.view.LoadingDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The discover tab's recommended posts show Omar's post; Noor writes a post of her own with a
 * picture from her phone's gallery, adds a second and a third by the grid's add tile and takes the first
 * out by its delete; the server has both posts (hers with the two pictures left, each its own, not
 * copies of the last) and its detail page shows it with its two pictures, each as posted.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the crops draw the pictures for real, so two pictures' files differ
public class CircleFeedTest extends StartTestBase {

    private StubState.Feed postBy(long userId) {
        synchronized (server.state()) {
            return server.state().feeds.values().stream().filter(f -> f.userId == userId).findFirst().orElse(null);
        }
    }

    /** The view of the post's picture grid at the position (a picture, or the add tile last), or null. */
    private static View tile(ActivityFriendCreateBinding form, int position, int viewId) {
        View row = form.imageRecycler.getLayoutManager().findViewByPosition(position);
        return row == null ? null : row.findViewById(viewId);
    }

    /** The colour at the middle of the detail page's picture at the position, as drawn; 0 before it is. */
    private static int middleOfPicture(CircleDetailsActivity details, int position) {
        RecyclerView grid = details.findViewById(R.id.rv_forwarder_img);
        View row = grid.getLayoutManager() == null ? null : grid.getLayoutManager().findViewByPosition(position);
        View picture = row == null ? null : row.findViewById(R.id.img);
        if (picture == null || picture.getWidth() == 0) return 0;
        Bitmap b = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void feedShowsPostsAndANewPostReachesTheServer() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("karaoke.jpg", 0x8844cc);
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 2);
        FriendMainFragment discover = Screens.fragment(program, main, FriendMainFragment.class);
        RecommendsFragment recommended = Screens.fragment(program, main, RecommendsFragment.class);
        Screens.awaitText(program, recommended.getView(), "Anyone up for karaoke tonight?");

        FragmentMainFriendBinding tabs = Screens.binding(discover);
        program.tap(tabs.imageOne);
        CreateCircleActivity create = await(CreateCircleActivity.class);
        ActivityFriendCreateBinding form = Screens.binding(create);
        program.onMain(() -> form.commentInput.setText("First night in the app, hello!"));
        program.tap(form.pictureButton);
        program.step();
        Screens.chooseInSheet(program, create.getString(R.string.photo));
        program.click(await(PicCropActivity.class), R.id.tv_save);
        program.waitFor("the picture in the post's grid", () -> form.imageRecycler.getAdapter().getItemCount() == 2);
        program.putPicture("beach.jpg", 0x33aa55);
        program.clickWhenShown("the grid's add tile", () -> tile(form, 1, R.id.add_img));
        Screens.chooseInSheet(program, create.getString(R.string.photo));
        program.click(await(PicCropActivity.class), R.id.tv_save);
        program.waitFor("two pictures in the post's grid", () -> form.imageRecycler.getAdapter().getItemCount() == 3);
        program.putPicture("sunset.jpg", 0xdd6622);
        program.clickWhenShown("the grid's add tile", () -> tile(form, 2, R.id.add_img));
        Screens.chooseInSheet(program, create.getString(R.string.photo));
        program.click(await(PicCropActivity.class), R.id.tv_save);
        program.waitFor("three pictures in the post's grid", () -> form.imageRecycler.getAdapter().getItemCount() == 4);
        program.clickWhenShown("the first picture's delete", () -> tile(form, 0, R.id.imageView_delete));
        program.waitFor("two pictures left in the grid", () -> form.imageRecycler.getAdapter().getItemCount() == 3);
        // as a user looks at the picture: the crop's loading dialog is gone before she publishes
        program.waitFor("the crop's loading dialog gone", () ->
                !(ShadowDialog.getLatestDialog() instanceof LoadingDialog) || !ShadowDialog.getLatestDialog().isShowing());
        program.tap(form.publishText);
        program.waitFor("Noor's post on the server", () -> postBy(1101L) != null);
        assertEquals("First night in the app, hello!", postBy(1101L).content);
        assertEquals(2, postBy(1101L).images.size());
        // the beach and the sunset each went up as its own picture, not two copies of the last
        assertFalse(Arrays.equals(postBy(1101L).pictures.get(0), postBy(1101L).pictures.get(1)));

        CircleDetailsActivity details = await(CircleDetailsActivity.class);
        Screens.awaitText(program, details, "First night in the app, hello!");
        // the detail page shows the beach and the sunset, each as it was posted
        program.waitFor("the post's two pictures drawn apart on its page", () -> {
            int first = middleOfPicture(details, 0), second = middleOfPicture(details, 1);
            return first != 0 && second != 0 && first != second;
        });
    }

    /** In a left-to-right language a recommended post's text starts at the left edge, as its lines read. */
    @Test
    public void postTextStartsAtTheLeft() {
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 2);
        RecommendsFragment recommended = Screens.fragment(program, main, RecommendsFragment.class);
        Screens.awaitText(program, recommended.getView(), "Anyone up for karaoke tonight?");
        program.waitFor("the post's text laid out from the left edge", () -> {
            TextView text = (TextView) Screens.shown(recommended.getView(), R.id.tv_content);
            return text != null && text.getLayout() != null
                    && "Anyone up for karaoke tonight?".contentEquals(text.getText())
                    && text.getLayout().getLineLeft(0) == 0;
        });
    }
}
