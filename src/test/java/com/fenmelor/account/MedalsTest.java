package com.fenmelor.account;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.MedalActivity;
import com.fenmelor.user.adapter.MedalAdapter;

import org.junit.Test;

/** U15: Lina, who won the gold "Top gifter", opens her medals: every medal is listed, hers as owned. */
public class MedalsTest extends StartTestBase {

    @Test
    public void linaSeesHerMedalAmongAll() {
        seededUser(1001).medals.put(501L, 2);
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.onMain(() -> MeActivity.Companion.jumpActivity(main));
        MeActivity me = await(MeActivity.class);
        program.click(me, R.id.num_7f0a07ef);

        MedalActivity medals = await(MedalActivity.class);
        Screens.awaitText(program, medals, "Top gifter");
        Screens.awaitText(program, medals, "Night owl");
        String owned = program.call(() -> {
            RecyclerView list = medals.findViewById(R.id.recyclerView);
            StringBuilder s = new StringBuilder();
            for (Object o : ((MedalAdapter) list.getAdapter()).getData()) {
                MedalAdapter.MedalItem item = (MedalAdapter.MedalItem) o;
                if (item.isAlready) s.append(item.getNameText()).append(" ");
            }
            return s.toString().trim();
        });
        assertEquals("Top gifter", owned);
    }
}
