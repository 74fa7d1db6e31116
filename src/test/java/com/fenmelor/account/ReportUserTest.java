/*
 * Drives a signed-in user through a search to Omar's profile, opens the toolbar menu's report
 * entry, picks a category, types a reason and submits. It then checks the stub server's stored
 * report for the reporter, the reported user, the category and the text, and waits for the profile
 * screen again.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.ReportActvity;
import com.fenmelor.user.activity.UserProfileActivity;

import org.junit.Test;

/** On Omar's profile Lina opens the menu, reports him for harassment, and the server files it. */
public class ReportUserTest extends StartTestBase {

    @Test
    public void linaReportsOmarFromHisProfile() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        UserProfileActivity profile = Screens.profile(program, main, "omar", "Omar");
        program.waitFor("Omar's card", () -> "Omar".equals(program.text(profile, R.id.tvNickname)));
        // The toolbar menu is tapped only after the profile's loading dialog is no longer showing.
        program.waitFor("the loading over", () -> !com.lee.module_base.view.LoadingDialog.getInstance(profile).isShowing());
        program.click(profile.findViewById(R.id.toolbar), R.id.toolBarMenuIcon);
        Dialog menu = program.awaitDialog();
        Screens.tapText(program, menu.getWindow().getDecorView(), menu.getContext().getString(R.string.to_report));

        ReportActvity report = await(ReportActvity.class);
        Screens.tapText(program, report, "Harassment");
        program.type(report, R.id.et_text_content, "Insults in the room chat");
        program.click(report, R.id.tv_up_report);

        program.waitFor("the report", () -> {
            synchronized (server.state()) {
                // Exactly one filed report ends the wait, so a duplicate submission keeps it
                // waiting.
                return server.state().reports.size() == 1;
            }
        });
        StubState.Report filed = server.state().reports.get(0);
        assertEquals(1001L, filed.fromUserId);
        assertEquals("1002", filed.beReportedUserId);
        // The tapped category, Harassment, is expected to arrive as type 3.
        assertEquals(3, filed.reportType);
        assertEquals("Insults in the room chat", filed.content);
        await(UserProfileActivity.class);
    }
}
