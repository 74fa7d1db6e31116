package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.user.activity.UserProfileActivity;

import com.fenmelor.start.StartTestBase;
import org.junit.Test;

/**
 * U1: Lina opens Omar's profile (route user_profile); the card shows what the server keeps of him:
 * his country, and that he is her friend (chat, not "add").
 */
public class UserProfileTest extends StartTestBase {

    @Test
    public void linaSeesOmarsProfileFromTheServer() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> com.lee.module_base.router.DidoRouter.getInstance().build("user_profile")
                .withString("userId", "1002").navigation(main));
        UserProfileActivity profile = await(UserProfileActivity.class);
        program.waitFor("Omar's card", () -> "Omar".equals(program.text(profile, R.id.tvNickname)));
        assertEquals("900", program.text(profile, R.id.tvCharmValue));
        assertEquals("7,000", program.text(profile, R.id.tvWealthValue));
        assertEquals("Cairo nights host", program.text(profile, R.id.tvIndividualitySignature));
        assertEquals(profile.getString(R.string.chat), program.text(profile, R.id.tvAddBuddy));
        assertEquals("Egypt", program.call(() -> ((android.widget.TextView) profile.findViewById(R.id.countryView)
                .findViewById(R.id.tv_country_name)).getText().toString()));
    }
}
