/*
 * Drives one signed-in user through the settings screen and checks each change twice: once on
 * screen, and once in the stub server's state. The version check runs before and after a newer
 * version is published, so both the toast and the update dialog are seen. The privacy switch, the
 * bound-account password and the region each go through their own activity, and the test returns
 * to Settings between them. Server fields are read inside a lock on server.state(), which waitFor
 * retries until the check holds.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.PrivacySettingActivity;
import com.fenmelor.user.activity.SelectRegionActivity;
import com.fenmelor.user.activity.SettingsActivity;
import com.fenmelor.user.activity.UserBindAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * From Me, Lina opens Settings: her version is current, and once a newer one is published the
 * version check offers it; do not
 * disturb is switched on at the server, her bound account shows and she saves a new password on it, and moving to
 * another region is stored and takes her back to Main.
 */
public class SettingsTest extends StartTestBase {

    @Test
    public void linaChangesHerSettings() {
        StubState.User lina = seededUser(1001);
        signedInEarlier(lina);
        launch();
        MeActivity me = Screens.me(program, await(MainActivity.class));
        program.click(me, R.id.num_7f0a0aed);
        SettingsActivity settings = await(SettingsActivity.class);

        program.click(settings, R.id.tv_version);
        // The toast is compared with the string resource rather than with fixed text, so the check
        // does not depend on the wording.
        program.waitFor("told she is current", () -> settings.getString(R.string.no_version_update).equals(ShadowToast.getTextOfLatestToast()));
        // Publishing version 3 only after the first check makes the second tap on tv_version open
        // an offer, and its notes are the text awaited below.
        server.publishVersion(3, "1.2.0", "Rooms now show who is speaking");
        program.click(settings, R.id.tv_version);
        View update = program.awaitDialogWith(R.id.tv_download);
        Screens.awaitText(program, update, "Rooms now show who is speaking");
        // Cancelling closes the dialog so that the following clicks reach the settings screen.
        program.click(update, R.id.tv_cancel);

        program.click(settings, R.id.tv_me_privacy_bt);
        PrivacySettingActivity privacy = await(PrivacySettingActivity.class);
        program.tap(privacy.findViewById(R.id.s_disturb));
        // The switch's effect is checked on the server's copy of the user, not only on the switch,
        // because the switch could flip without the change being stored.
        program.waitFor("do not disturb stored", () -> {
            synchronized (server.state()) {
                return lina.disturb;
            }
        });
        program.waitFor("the switch on", () -> ((CompoundButton) privacy.findViewById(R.id.s_disturb)).isChecked());
        // Only the disturb flag changes; onlineShow keeps its seeded false.
        assertFalse(lina.onlineShow);
        program.onMain(privacy::onBackPressed);

        program.click(await(SettingsActivity.class), R.id.tv_bind_account);
        UserBindAccountActivity bind = await(UserBindAccountActivity.class);
        program.waitFor("her account", () -> "lina1001".equals(program.text(bind, R.id.et_input_account)));
        // The account field is shown but disabled, so only the password can be changed here.
        assertFalse(bind.findViewById(R.id.et_input_account).isEnabled());
        program.type(bind, R.id.et_input_pwd, "newpass1001");
        Screens.tapText(program, bind, bind.getString(R.string.save));
        program.waitFor("her new password stored", () -> {
            synchronized (server.state()) {
                return "newpass1001".equals(lina.password);
            }
        });
        program.onMain(bind::onBackPressed);

        program.click(await(SettingsActivity.class), R.id.tv_region);
        SelectRegionActivity regions = await(SelectRegionActivity.class);
        Screens.tapText(program, regions, "Middle East");
        await(MainActivity.class);
        // Tapping "Middle East" stores region 2 on her server record.
        assertEquals(2, lina.region);
        // The message is the list of open screens, printed if Settings is still among them after
        // the move back to Main.
        assertTrue(program.open().toString(), !program.open().contains("SettingsActivity"));
    }
}
