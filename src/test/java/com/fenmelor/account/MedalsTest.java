package com.fenmelor.account;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.Program;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.MedalActivity;
import com.fenmelor.user.activity.MedalDetailActivity;

import org.junit.Test;

/**
 * Lina, who won the gold "Top gifter", opens her medals: every medal is listed, and the wear
 * popup offers hers alone. She wears it there, which the server keeps; its detail shows, level by
 * level, her wealth against the level's goal and the level's prize, from the server's progress.
 */
public class MedalsTest extends StartTestBase {

    @Test
    public void linaSeesHerMedalAmongAll() {
        signedInEarlier(seededUser(1001));
        launch();
        MeActivity me = Screens.me(program, await(MainActivity.class));
        program.click(me, R.id.num_7f0a07ef);

        MedalActivity medals = await(MedalActivity.class);
        Screens.awaitText(program, medals, "Top gifter");
        Screens.awaitText(program, medals, "Night owl");

        // only owned medals can be worn: the wear popup offers hers alone, and wearing it wears Top gifter
        program.click(medals, R.id.popup_button);
        PopupWindow popup = program.call(() -> shadowOf(app).getLatestPopupWindow());
        RecyclerView add = popup.getContentView().findViewById(R.id.recycler_medal_add);
        program.waitFor("one medal offered to wear", () -> add.getChildCount() == 1);
        program.clickWhenShown("her medal to add", () -> add.getChildAt(0));
        program.waitFor("the medal worn", () -> {
            synchronized (server.state()) {
                return seededUser(1001).wornMedals.contains(501L);
            }
        });
        program.click(popup.getContentView(), R.id.iv_medal_close);
        program.waitFor("the popup closed", () -> !popup.isShowing());
        program.settle(600); // the medal list ignores a tap within 500 ms of the last one

        Screens.tapText(program, medals, "Top gifter");
        MedalDetailActivity detail = await(MedalDetailActivity.class);
        Screens.awaitText(program, detail, "Wealth 10000/10000");
        Screens.awaitText(program, detail, "Reward: 500 gold");
        program.settle(600); // the level icons ignore a tap within 500 ms of the last one
        program.click(detail, R.id.num_7f0a07ea); // the second level
        Screens.awaitText(program, detail, "Wealth 52000/100000");
        Screens.awaitText(program, detail, "Reward: 5000 gold");
    }
}
