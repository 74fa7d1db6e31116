/*
 * Two tests act on family 301 as its leader, seeded user 1002. The first sets up an application by
 * user 1101 before launch, so the family page's badge reads "1". It then renames the family
 * through the settings screen, makes member 1003 a manager and puts her out for good from the
 * members list, and checks that the server refuses her new join request with code 230010. Finally
 * it approves 1101 from the applications screen. The second test sets up a post by 1003 in the
 * family's time feed and puts her out from that post's more menu. Every server check reads family
 * 301 through crew() inside Screens.onServer.
 */
package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenmelor.R;
import com.fenmelor.databinding.ActivityFamily2Binding;
import com.fenmelor.databinding.ActivityFamilyEditBinding;
import com.fenmelor.databinding.ActivityFeedDetailBinding;
import com.fenmelor.databinding.ActivityUpdateFamilyBinding;
import com.fenmelor.databinding.FragmentFeedBinding;
import com.fenmelor.home.activity.Family2Activity;
import com.fenmelor.home.activity.FamilyApplyActivity;
import com.fenmelor.home.activity.FamilyEditActivity;
import com.fenmelor.home.activity.FamilyManagerActivity;
import com.fenmelor.home.activity.FeedDetailActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.home.activity.UpdateFamilyActivity;
import com.fenmelor.home.fragment.FamilyTimeFragment;
import com.fenmelor.home.fragment.FeedFragment;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/**
 * The leader: Omar opens his family from Me, renames it (the server keeps the new name), sees
 * his members (he makes Sara a manager, opens her profile from her avatar, then puts her out for
 * good: the server keeps both and refuses her new application), and agrees to Noor's application
 * (she becomes a member).
 */
public class FamilyLeaderTest extends StartTestBase {

    /** Me's "my family" row. */
    private static final int MY_FAMILY = 2131365377;

    /**
     * Reads family 301 straight from the state map without a lock. Every caller in this class
     * wraps it in Screens.onServer.
     */
    private StubState.Family crew() {
        return server.state().families.get(301L);
    }

    @Test
    public void leaderRenamesSeesMembersAndAgreesToAnApplication() {
        // The application is made on the server as user 1101 before the leader signs in, so it is
        // already pending when the family page first loads and the badge counts it.
        Screens.asUser(server, seededUser(1101), "family_apply_join", "family=301");
        signedInEarlier(seededUser(1002));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.avatarImage);
        MeActivity me = await(MeActivity.class);
        program.waitFor("Omar's family", () -> com.lee.module_base.base.manager.UserManager.getInstance()
                .getUserBean().getFamilyBean() != null);
        program.click(me, MY_FAMILY);
        Family2Activity family = await(Family2Activity.class);
        ActivityFamily2Binding page = Screens.binding(family);
        program.waitFor("the application badge", () -> page.label.getVisibility() == View.VISIBLE
                && "1".equals(page.label.getText().toString()));
        program.tap(page.rightImage);

        UpdateFamilyActivity settings = await(UpdateFamilyActivity.class);
        ActivityUpdateFamilyBinding rows = Screens.binding(settings);
        program.tap(rows.layoutMiddle);
        FamilyEditActivity edit = await(FamilyEditActivity.class);
        ActivityFamilyEditBinding form = Screens.binding(edit);
        // The new name is set on the main thread rather than typed, then saved through the
        // toolbar's Save item. It is checked on the server, not on screen.
        program.onMain(() -> form.editText.setText("Cairo Crew United"));
        Screens.tapText(program, form.toolBar, edit.getString(R.string.save));
        program.waitFor("the new name on the server", () -> Screens.onServer(server,
                () -> "Cairo Crew United".equals(crew().familyName)));

        program.onMain(edit::onBackPressed);
        await(UpdateFamilyActivity.class);
        program.settle(1100);
        program.tap(rows.layoutMembers);
        FamilyManagerActivity members = await(FamilyManagerActivity.class);
        View list = members.getWindow().getDecorView();
        Screens.awaitText(program, members, "Sara");
        Screens.clickInRow(program, list, "Sara", R.id.manage_view);
        // The confirm dialog is found by its tv_sure_dialog view and confirmed through that same
        // id. The same pattern is used for the eject confirmation below.
        program.click(program.awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        program.waitFor("Sara a manager", () -> Screens.onServer(server, () -> crew().managers.contains(1003L)));
        androidx.recyclerview.widget.RecyclerView memberList = Screens.<com.fenmelor.databinding.ActivityFamilyManagerBinding>binding(members).memberList;
        // Keeps a reference to the adapter's data list before the profile is opened. The later
        // wait compares it with !=, so it passes only once the adapter holds a new list object,
        // not when the old list changes in place.
        Object shown = program.call(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) memberList.getAdapter()).getData());
        Screens.clickInRow(program, list, "Sara", R.id.iv_head);
        program.onMain(await(com.fenmelor.user.activity.UserProfileActivity.class)::onBackPressed);
        await(FamilyManagerActivity.class);
        // back on the list, it loads its members again: a tap while the new rows are bound goes nowhere
        program.waitFor("the members reloaded", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) memberList.getAdapter()).getData() != shown
                && !memberList.hasPendingAdapterUpdates());
        // The eject sheet's permanent option is chosen here. That choice is what the later join
        // request by 1003 is expected to be refused for.
        Screens.clickInRow(program, list, "Sara", R.id.iv_eject);
        Screens.chooseInSheet(program, members.getString(R.string.kicked_out_of_the_family_permanent));
        program.click(program.awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        program.waitFor("Sara out of the family", () -> Screens.onServer(server, () -> !crew().members.contains(1003L)));
        // put out for good: her new application is refused
        assertTrue(Screens.asUser(server, seededUser(1003), "family_apply_join", "family=301").contains("\"code\":230010"));
        program.onMain(members::onBackPressed);

        await(UpdateFamilyActivity.class);
        program.settle(1100);
        program.tap(rows.layoutBottom);
        FamilyManagerActivity requests = await(FamilyManagerActivity.class);
        com.fenmelor.databinding.ActivityFamilyManagerBinding manage = Screens.binding(requests);
        program.tap(manage.addButton);
        FamilyApplyActivity applies = await(FamilyApplyActivity.class);
        // The approve button is taken from the row whose text includes "Noor" on the applications
        // screen.
        Screens.clickInRow(program, applies.getWindow().getDecorView(), "Noor", R.id.tv_approve);
        program.waitFor("Noor in the family", () -> Screens.onServer(server, () -> crew().members.contains(1101L)));
        // After approval the pending applications must be empty. The count of 2 holds only if,
        // once 1003 is removed and 1101 is added, exactly one other member remains besides 1101.
        assertTrue(Screens.onServer(server, () -> crew().applies.isEmpty()));
        assertEquals(2, (int) Screens.onServer(server, () -> crew().members.size()));
    }

    /** From a member's post, the leader puts its writer out of the family for good. */
    @Test
    public void leaderPutsOutAPostsWriterFromThePost() {
        // The post is created on the server as user 1003 before the leader signs in, so
        // FamilyTimeFragment shows it on its first load.
        Screens.asUser(server, seededUser(1003), "family_time_create", "family=301&content=Tea+at+eight");
        signedInEarlier(seededUser(1002));
        launch();
        MainActivity main = await(MainActivity.class);
        Screens.tab(program, main, 1);
        FragmentFeedBinding feed = Screens.binding(Screens.fragment(program, main, FeedFragment.class));
        program.tap(feed.avatarImage);
        MeActivity me = await(MeActivity.class);
        program.waitFor("Omar's family", () -> com.lee.module_base.base.manager.UserManager.getInstance()
                .getUserBean().getFamilyBean() != null);
        program.click(me, MY_FAMILY);
        Family2Activity family = await(Family2Activity.class);
        FamilyTimeFragment time = Screens.fragment(program, family, FamilyTimeFragment.class);
        Screens.awaitText(program, time.getView(), "Tea at eight");
        Screens.clickRow(program, time.getView(), "Tea at eight");
        FeedDetailActivity detail = await(FeedDetailActivity.class);
        ActivityFeedDetailBinding views = Screens.binding(detail);
        // The visibility of feedLayout is taken as the sign that the post has loaded before the
        // more button is tapped.
        program.waitFor("the post", () -> views.feedLayout.getVisibility() == View.VISIBLE);
        program.tap(views.moreButton);
        Screens.chooseInSheet(program, detail.getString(R.string.kicked_out_of_the_family_permanent));
        program.click(program.awaitDialogWith(R.id.tv_sure_dialog), R.id.tv_sure_dialog);
        // Only the server's member set is checked; what the post screen shows after the ejection
        // is not.
        program.waitFor("Sara out of the family", () -> Screens.onServer(server, () -> !crew().members.contains(1003L)));
    }
}
