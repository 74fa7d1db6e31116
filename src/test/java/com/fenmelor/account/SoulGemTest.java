package com.fenmelor.account;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.SoulGemCenterActivity;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

/**
 * Lina, who has sent Omar soul gems (hearts) worth 2,300 points, sees the gem on her
 * profile, by name and level, with the days and the date since their bond began; she opens the
 * soul-gem centre from her profile; it lists her bond with Omar, naming the gem, at level 3, and a
 * tap opens his profile.
 */
public class SoulGemTest extends StartTestBase {

    @Test
    public void linaSeesHerSoulGemBond() {
        signedInEarlier(seededUser(1001));
        launch();
        program.click(Screens.me(program, await(MainActivity.class)), R.id.num_7f0a0697);
        UserProfileActivity mine = await(UserProfileActivity.class);
        long since;
        synchronized (server.state()) {
            since = seededUser(1001).soulGems.get(0).since;   // the bond's start: 1 March 2025, midday
        }
        Screens.awaitText(program, mine, "Heart(LV3)");
        Screens.awaitText(program, mine, mine.getString(R.string.days, String.valueOf((System.currentTimeMillis() - since) / 86_400_000L + 1)));
        Screens.awaitText(program, mine, "01/03/2025" + mine.getString(R.string.to_today));
        // the soul-gem button is in the profile list's header: found while the list lays it out
        program.clickWhenShown("her soul-gem button", () -> Screens.findPart(mine.getWindow().getDecorView(),
                mine.getString(R.string.top_announcement_gift)) == null ? null : mine.findViewById(R.id.iv_soul_gem_button));

        SoulGemCenterActivity centre = await(SoulGemCenterActivity.class);
        Screens.awaitText(program, centre, "Heart(LV3)");
        program.waitFor("the bond's words beside its picture", () -> {
            android.view.View row = com.fenmelor.social.Screens.rowShowing(centre.findViewById(R.id.rcl_view), "Omar");
            android.graphics.Rect head = new android.graphics.Rect(), words = new android.graphics.Rect();
            return row != null && row.findViewById(R.id.iv_header).getGlobalVisibleRect(head)
                    && row.findViewById(R.id.tv_soul_gem).getGlobalVisibleRect(words)
                    && head.right <= words.left && words.top < head.bottom && head.top < words.bottom;
        });
        Screens.tapText(program, centre, "Omar");
        program.waitFor("Omar's profile", () -> program.top() != mine && program.top() instanceof UserProfileActivity);
        UserProfileActivity profile = (UserProfileActivity) program.top();
        program.waitFor("Omar's card", () -> "Omar".equals(program.text(profile, R.id.tvNickname)));
    }
}
