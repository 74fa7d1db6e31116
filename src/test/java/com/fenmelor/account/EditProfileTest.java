/*
 * One session as Omar on the edit screen: rename, delete a photo, two sex changes, and a birthday.
 * After each step it checks the screen, the stub server's user and, for the name, the app's cached
 * user. After the rename, every step uses the edit activity awaited on return (back), not the
 * first instance. The birthday checks are computed from today's calendar, so the expected age is
 * worked out at run time.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.social.Screens;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.EditInputActivity;
import com.fenmelor.user.activity.UserEditActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Omar renames himself on the edit screen (from Me); the server stores the new name. The
 * screen's album grid shows his two photos from the server; he deletes one, which the server
 * removes. He changes his sex once; a second change is refused. He sets his birthday to this day
 * of an earlier year, and Me shows the age he turns today.
 */
public class EditProfileTest extends StartTestBase {

    @Test
    public void omarEditsHisProfile() {
        StubState.User omar = seededUser(1002);
        signedInEarlier(omar);
        launch();
        MainActivity main = await(MainActivity.class);
        // Fully qualified because the simple name Screens is imported from com.fenmelor.social;
        // me() is called on the account package's Screens.
        program.click(com.fenmelor.account.Screens.me(program, main), R.id.num_7f0a0690);
        UserEditActivity edit = await(UserEditActivity.class);
        // The name arrives from the server, so the input is opened only once it is shown.
        program.waitFor("his name", () -> "Omar".equals(program.text(edit, R.id.tv_nick_name)));

        program.click(edit, R.id.item_nick_name);
        EditInputActivity input = await(EditInputActivity.class);
        assertEquals("Omar", program.text(input, R.id.et_input));
        program.type(input, R.id.et_input, "Omar Star");
        program.click(input, R.id.toolBarMenu);

        UserEditActivity back = await(UserEditActivity.class);
        assertEquals("Omar Star", program.text(back, R.id.tv_nick_name));
        assertEquals("Omar Star", omar.nickName);
        assertEquals("Omar Star", UserManager.getInstance().getUserBean().nickName);

        // his two photos and the "add" cell; the older one is deleted
        RecyclerView photos = back.findViewById(R.id.rv_photos);
        // 3 means the two server photos plus the add cell; after the delete it must drop to 2.
        program.waitFor("his photos", () -> photos.getAdapter().getItemCount() == 3);
        // Child 0 is the older photo; the server keeping only p-1002-2 afterwards confirms which
        // one went.
        program.clickWhenShown("his older photo", () -> photos.getChildAt(0));
        Screens.chooseInSheet(program, back.getString(R.string.delete));
        program.waitFor("the photo gone from the grid", () -> photos.getAdapter().getItemCount() == 2);
        // Read under the server state's lock, as the other tests do whenever they read the stub
        // server's users.
        synchronized (server.state()) {
            assertEquals(1, omar.album.size());
            assertEquals("p-1002-2", omar.album.get(0).id);
        }

        program.click(back, R.id.item_sex);
        Screens.chooseInSheet(program, back.getString(R.string.female));
        program.waitFor("the new sex", () -> back.getString(R.string.female).equals(program.text(back, R.id.tv_sex)));
        // Choosing female stores 2 on the server.
        assertEquals(2, omar.sex);
        program.click(back, R.id.item_sex);
        Screens.chooseInSheet(program, back.getString(R.string.male));
        // The refusal is seen only as this toast; the screen and the server both still say female
        // (2).
        String once = back.getString(R.string.sex_only_change_one);
        program.waitFor("the second change refused", () -> once.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(back.getString(R.string.female), program.text(back, R.id.tv_sex));
        assertEquals(2, omar.sex);

        // the wheels rolled to today, then the year back: his birthday falls today
        String before = program.text(back, R.id.tv_birthday);
        program.click(back, R.id.item_birthday);
        View picker = program.awaitDialog().getWindow().getDecorView();
        // The shown wheels are collected in depth-first order, and index 0 is the one that is
        // swiped back alone.
        List<WheelView> wheels = program.call(() -> wheels(picker, new ArrayList<>()));
        for (WheelView wheel : wheels) {
            program.swipe(wheel, 0, -3000);
        }
        // Only this wheel moves back, so month and day stay on today's, which the asserts below
        // check.
        program.swipe(wheels.get(0), 0, 600);
        com.fenmelor.account.Screens.tapText(program, () -> picker, back.getString(R.string.time_picker_confirm));
        program.waitFor("the new birthday", () -> !before.equals(program.text(back, R.id.tv_birthday)));
        // The text is split on '-' as year, month, day. Calendar.MONTH counts from 0, hence the
        // +1: in March it returns 2, so the text must hold month 3.
        String[] day = program.text(back, R.id.tv_birthday).trim().split("-");
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.MONTH) + 1, Integer.parseInt(day[1]));
        assertEquals(today.get(Calendar.DAY_OF_MONTH), Integer.parseInt(day[2]));
        // The birthday falls today, so age is simply current year minus birth year; a birth year
        // six back gives "6".
        String age = String.valueOf(today.get(Calendar.YEAR) - Integer.parseInt(day[0]));
        // Back returns to Me, where the age is shown.
        program.click(back, R.id.toolBarBack);
        MeActivity me = await(MeActivity.class);
        program.waitFor("his age " + age, () -> age.equals(program.text(me, R.id.tv_age)));
    }

    /**
     * Walks the view tree depth-first and adds each WheelView that is shown to found, then returns
     * that same list. For a view that is not a ViewGroup the loop runs zero times.
     */
    private static List<WheelView> wheels(View v, List<WheelView> found) {
        if (v instanceof WheelView && v.isShown()) found.add((WheelView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            wheels(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }
}
