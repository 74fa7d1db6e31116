package com.fenmelor.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.room.dialog.RareGiftBagDialog;
import com.fenmelor.social.Screens;
import com.fenmelor.user.activity.MyWalletActivity;

import org.junit.Test;

/**
 * J30, rare gift bag: the first task list holding the server's rare gift bag opens it by itself
 * with its prizes, its countdown and what the user has recharged; the recharge line leads to the
 * wallet.
 */
public class RareGiftBagTest extends RoomTestBase {

    @Test
    public void rareGiftBagShowsTheOfferAndLeadsToTheWallet() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 0);   // the game tab
        // the game tab opens the bag by itself the first time it shows (a task of type 1)
        RareGiftBagDialog bag = awaitFragment(main, RareGiftBagDialog.class);
        View sheet = program.call(() -> bag.getDialog().getWindow().getDecorView());
        awaitRowShowing(() -> sheet, "Crown");
        RecyclerView gifts = sheet.findViewById(R.id.giftList);
        assertEquals(2, (int) program.call(() -> gifts.getAdapter().getItemCount()));   // Crown and 5 Hearts
        program.waitFor("the countdown", () -> texts(sheet).stream().anyMatch(t -> t.startsWith("Disappears in 23:")));
        String recharged = program.call(() -> ((TextView) sheet.findViewById(R.id.countText)).getText().toString());
        assertTrue(recharged, recharged.equals("Recharged: 0"));

        program.click(sheet, R.id.countText);
        await(MyWalletActivity.class);
    }
}
