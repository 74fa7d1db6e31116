package com.fenmelor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import java.io.IOException;

import com.fenmelor.R;
import com.fenmelor.home.activity.NewFamilyActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.user.activity.MedalDetailActivity;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.user.activity.UserProfileActivity;

import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.base.manager.AudioRoomManager;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Lina opens Omar's profile (found by the rooms tab's search); the card shows what the server
 * keeps of him: his country, that he is her friend (chat, not "add"), how often they met in rooms
 * and his CP, Lina, whose picture opens her profile, and his family, whose card opens its page; his
 * gift wall, counting the gifts Sara sent him, and the gift panel Send gift opens on screen; the two medals he wears, side by side, his room's
 * card, which takes her into his room, and his medal wall on the glory page.
 * She likes him, told the like's price from the server's praise table, which the server charges
 * and counts; then she blocks him, which the server keeps and the profile closes on.
 */
public class UserProfileTest extends StartTestBase {

    @Test
    public void linaSeesOmarsProfileFromTheServer() {
        signedInEarlier(seededUser(1001));
        // the seed: they met in rooms three times before; Omar won the gold "Top gifter" and the "Night owl" and wears both
        // a device's MediaPlayer refuses the empty path the room's background clears its video with
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException("no such file"));
        // Sara sends Omar three roses and two hearts in a private chat
        com.fenmelor.social.Screens.asUser(server, seededUser(1003), "send_gift", "friend_user_id=1002&gift_id=3001&gift_num=3");
        com.fenmelor.social.Screens.asUser(server, seededUser(1003), "send_gift", "friend_user_id=1002&gift_id=3002&gift_num=2");
        launch();
        MainActivity main = await(MainActivity.class);
        UserProfileActivity profile = Screens.profile(program, main, "omar", "Omar");
        program.waitFor("Omar's card", () -> "Omar".equals(program.text(profile, R.id.tvNickname)));
        program.waitFor("his worn medal", () -> profile.findViewById(R.id.medalView).isShown()
                && profile.findViewById(R.id.medalView).getHeight() > 0);
        program.waitFor("his two worn medals side by side", () -> {
            android.graphics.Rect first = new android.graphics.Rect(), second = new android.graphics.Rect();
            return profile.findViewById(R.id.svga_medal2).isShown()
                    && profile.findViewById(R.id.svga_medal1).getGlobalVisibleRect(first) && !first.isEmpty()
                    && profile.findViewById(R.id.svga_medal2).getGlobalVisibleRect(second) && !second.isEmpty()
                    && first.right <= second.left && first.top == second.top;
        });
        assertEquals("1,128", program.text(profile, R.id.tvCharmValue));   // 900 and Sara's 228
        assertEquals("7,000", program.text(profile, R.id.tvWealthValue));
        assertEquals("Cairo nights host", program.text(profile, R.id.tvIndividualitySignature));
        assertEquals(profile.getString(R.string.chat), program.text(profile, R.id.tvAddBuddy));
        String together = profile.getString(R.string.text_friend_face_to_face_time, "3");
        program.waitFor("their time together", () -> together.equals(program.text(profile, R.id.browseNum)));
        assertEquals("Egypt", program.call(() -> ((android.widget.TextView) profile.findViewById(R.id.countryView)
                .findViewById(R.id.tv_country_name)).getText().toString()));

        // His gift wall, with the footer a visitor gets below it, counts what Sara sent.
        Screens.awaitText(program, profile, profile.getString(R.string.top_announcement_gift));
        Screens.awaitText(program, profile, "x3");
        Screens.awaitText(program, profile, "x2");

        // His relations: his CP Lina and his family, whose page opens.
        program.waitFor("his CP and family", () -> "Lina".equals(program.text(profile, R.id.cp_name))
                && "Cairo Crew".equals(program.text(profile, R.id.family_name)));
        program.clickWhenShown("his family", () -> profile.findViewById(R.id.family_avatar));
        NewFamilyActivity family = await(NewFamilyActivity.class);
        Screens.awaitText(program, family, "Cairo Crew");
        program.onMain(family::onBackPressed);
        await(UserProfileActivity.class);

        program.waitFor("his CP's picture", () -> profile.findViewById(R.id.ivCpHead).getVisibility() == View.VISIBLE);
        program.clickWhenShown("his CP in his relations", () -> profile.findViewById(R.id.cp_avatar));
        program.waitFor("Lina's profile", () -> program.top() != profile && program.top() instanceof UserProfileActivity);
        UserProfileActivity cp = (UserProfileActivity) program.top();
        program.waitFor("Lina's card", () -> "Lina".equals(program.text(cp, R.id.tvNickname)));
        program.onMain(cp::onBackPressed);
        await(UserProfileActivity.class);
        // His room's card: she enters his room from his profile, and comes back.
        program.clickWhenShown("his room's card", () -> profile.findViewById(R.id.layout_my_room));
        RoomActivity room = await(RoomActivity.class);
        program.waitFor("Lina in Cairo nights", () -> server.rooms().stream()
                .anyMatch(r -> r.roomId == 2002L && r.members.contains(1001L)));
        program.waitFor("the room's info", () -> AudioRoomManager.getInstance().getRoomId() == 2002L);
        program.settle(500);
        program.onMain(room::onBackPressed);
        await(UserProfileActivity.class);
        // leaving her first room, the rooms tab's game-room tip shows once; she taps it away
        program.waitFor("the game-room tip", () -> {
            PopupWindow tip = shadowOf(app).getLatestPopupWindow();
            return tip != null && tip.isShowing() && tip.getContentView().findViewById(R.id.game_room_layout) != null;
        });
        program.click(program.call(() -> shadowOf(app).getLatestPopupWindow().getContentView()), R.id.game_room_layout);
        // His glory page: the medal wall shows his medal by name.
        program.click(profile, R.id.glory);
        Screens.awaitText(program, profile, "Top gifter");

        program.waitFor("the loading over", () -> !com.lee.module_base.view.LoadingDialog.getInstance(profile).isShowing());
        program.click(profile, R.id.clLike);
        View tip = program.awaitDialog().getWindow().getDecorView();
        Screens.awaitText(program, tip, "Liking costs 10 coins");
        Screens.tapText(program, tip, profile.getString(R.string.sure));
        StubState.User omar = seededUser(1002);
        program.waitFor("the like", () -> {
            synchronized (server.state()) {
                return omar.praises == 1;
            }
        });
        assertEquals(49990, seededUser(1001).gold);

        // Send gift opens the gift panel over the foot of his profile, whole within the window; the back key closes it.
        program.clickWhenShown("Send gift", () -> profile.findViewById(R.id.cl_gift_giving));
        View panel = ((com.fenmelor.user.view.SendGiftPanel) profile.findViewById(R.id.sendGiftPanel)).getGiftPanel();
        program.waitFor("the gift panel on screen", () -> {
            android.graphics.Rect shown = new android.graphics.Rect();
            View window = profile.getWindow().getDecorView();
            return panel.isShown() && panel.getHeight() > 0 && panel.getGlobalVisibleRect(shown)
                    && shown.height() == panel.getHeight() && shown.top >= 0 && shown.bottom <= window.getHeight();
        });
        program.onMain(profile::onBackPressed);
        program.waitFor("the gift panel closing", () -> !((com.fenmelor.user.view.SendGiftPanel) profile.findViewById(R.id.sendGiftPanel)).isShow());

        program.click(profile.findViewById(R.id.toolbar), R.id.toolBarMenuIcon);
        Screens.tapText(program, program.awaitDialog().getWindow().getDecorView(), profile.getString(R.string.block_v2));
        View confirm = program.awaitDialogWith(R.id.tv_sure_dialog);
        program.click(confirm, R.id.tv_sure_dialog);
        program.waitFor("the profile closed", profile::isFinishing);
        assertTrue(seededUser(1001).blocked.contains(1002L));
    }

    /** Noor rides the Night comet: her profile shows the car by its name. */
    @Test
    public void linaSeesTheCarNoorRides() {
        signedInEarlier(seededUser(1001));
        launch();
        UserProfileActivity profile = Screens.profile(program, await(MainActivity.class), "noor", "Noor");
        program.waitFor("Noor's card", () -> "Noor".equals(program.text(profile, R.id.tvNickname)));
        Screens.awaitText(program, profile, "Night comet");
    }

    /** On her own glory page Lina opens her medal: its detail pages only through her medals, Top gifter alone, no arrow on. */
    @Test
    public void linaOpensHerMedalFromHerGloryPage() {
        signedInEarlier(seededUser(1001));
        launch();
        MeActivity me = Screens.me(program, await(MainActivity.class));
        program.click(me, R.id.num_7f0a0697);
        UserProfileActivity profile = await(UserProfileActivity.class);
        program.click(profile, R.id.glory);
        Screens.tapText(program, profile, "Top gifter");

        MedalDetailActivity detail = await(MedalDetailActivity.class);
        Screens.awaitText(program, detail, "Wealth 10000/10000");
        assertFalse(program.call(() -> detail.findViewById(R.id.arrow_left).isShown()));
        assertFalse(program.call(() -> detail.findViewById(R.id.arrow_right).isShown()));
    }
}
