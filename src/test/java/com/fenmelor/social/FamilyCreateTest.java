/*
 * Drives the whole family-creation flow for seeded user 1101 and then checks the server's state.
 * Before launch it grants camera and media permissions and puts a picture in place so the gallery
 * pick has something to choose, and it records her gold. It then walks from Me to the family page,
 * the logo intro and the creation form. The name and the declaration are filled through the shared
 * input helper, and the logo is picked through the crop screen. After submitting, it waits until a
 * family owned by 1101 exists and compares its name, slogan, image path and the 1000 gold taken.
 */
package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityCreateFamilyBinding;
import com.fenmelor.databinding.ActivityFamily2Binding;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.CreateFamilyActivity;
import com.fenmelor.home.activity.CreateFamilyLogoActivity;
import com.fenmelor.home.activity.Family2Activity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.NewFamilyActivity;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.login.activity.PicCropActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.EditInputActivity;

import org.junit.Test;

/**
 * Create: Noor, in no family, sees the families there are on Me's family page and creates
 * one: its name and declaration typed, its logo picked from the gallery; the server has her
 * family, with her as its leader, and the family's price (the price table's) out of her gold.
 */
public class FamilyCreateTest extends StartTestBase {

    /**
     * Passed to program.click as a view id on MeActivity; the click opens Family2Activity.
     */
    private static final int MY_FAMILY = 2131365377;

    /**
     * Returns the first family whose ownerId is 1101, or null while none exists yet. The stream
     * runs while holding the monitor of server.state(), so the families map is read under the same
     * lock as any code that synchronizes on that object.
     */
    private StubState.Family hers() {
        synchronized (server.state()) {
            return server.state().families.values().stream().filter(f -> f.ownerId == 1101L).findFirst().orElse(null);
        }
    }

    /** Types into the input screen and saves (its toolbar's menu). */
    private void input(String text) {
        // Each call waits for EditInputActivity, sets et_input on the main thread, and taps the
        // toolbar item whose text is the Save string. It returns only once CreateFamilyActivity is
        // back on top, plus 1100 ms of settling, so the next tap on the form lands on a resumed
        // screen.
        Activity edit = await(EditInputActivity.class);
        program.onMain(() -> ((EditText) edit.findViewById(R.id.et_input)).setText(text));
        Screens.tapText(program, edit.findViewById(R.id.toolbar), edit.getString(R.string.save));
        await(CreateFamilyActivity.class);
        program.settle(1100);
    }

    @Test
    public void createsAFamilyWithALogoFromTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("logo.jpg", 0x2266aa);
        StubState.User noor = seededUser(1101);
        long noorGold = noor.gold;
        signedInEarlier(noor);
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.avatarImage);
        program.click(await(MeActivity.class), MY_FAMILY);
        ActivityFamily2Binding page = Screens.binding(await(Family2Activity.class));
        program.waitFor("the create entry", () -> page.container.getVisibility() == View.VISIBLE);
        Screens.awaitText(program, page.getRoot(), "Cairo Crew");
        program.tap(page.container);
        program.click(await(CreateFamilyLogoActivity.class), R.id.next_button);

        CreateFamilyActivity create = await(CreateFamilyActivity.class);
        ActivityCreateFamilyBinding form = Screens.binding(create);
        // The price text is checked before anything is filled in. The 1000 shown here is the same
        // amount that the gold assertion at the end expects to be taken.
        assertEquals("( x1000)", program.call(() -> form.coinText.getText().toString()));   // the price table's CREATE_FAMILY
        program.settle(1100);
        program.tap(form.bottomLayout);
        input("Nile Stars");
        program.tap(form.topLayout);
        input("Music by the river");
        program.tap(form.hintText);
        Screens.chooseInSheet(program, create.getString(R.string.photo));
        program.click(await(PicCropActivity.class), R.id.tv_save);
        program.waitFor("the logo picked", () -> form.imageView.getDrawable() != null);
        await(CreateFamilyActivity.class);
        program.settle(1100);
        program.tap(form.clickLayout);

        // hers() is called again for each assertion instead of being kept. Each call finds the
        // same family by ownerId, because only one family is ever created for 1101.
        program.waitFor("Noor's family on the server", () -> hers() != null);
        assertEquals("Nile Stars", hers().familyName);
        assertEquals("Music by the river", hers().slogan);
        // The expected path is built from the stored family's own "family" field, so it holds only
        // when the saved image name follows that field.
        assertEquals("family/" + hers().family + ".png", hers().familyImage);   // the logo sent
        // noorGold was read from the seeded user before sign-in, and the current value is read
        // inside onServer from that same object. A drop of exactly 1000 passes; for example, 5000
        // before must give 4000 after.
        assertEquals(noorGold - 1000, (long) Screens.onServer(server, () -> noor.gold));
        await(NewFamilyActivity.class);
    }
}
