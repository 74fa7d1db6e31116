package com.fenmelor.account;

import static org.junit.Assert.assertEquals;

import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.user.activity.EditInputActivity;
import com.fenmelor.user.activity.UserEditActivity;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;

/** U2: Lina renames herself on the edit screen (from Me); the server stores the new name. */
public class EditProfileTest extends StartTestBase {

    @Test
    public void linaChangesHerNickname() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        program.click(Screens.me(program, main), R.id.num_7f0a0690);
        UserEditActivity edit = await(UserEditActivity.class);
        program.waitFor("her name", () -> "Lina".equals(program.text(edit, R.id.tv_nick_name)));

        program.click(edit, R.id.item_nick_name);
        EditInputActivity input = await(EditInputActivity.class);
        assertEquals("Lina", program.text(input, R.id.et_input));
        program.type(input, R.id.et_input, "Lina Moon");
        program.click(input, R.id.toolBarMenu);

        UserEditActivity back = await(UserEditActivity.class);
        assertEquals("Lina Moon", program.text(back, R.id.tv_nick_name));
        assertEquals("Lina Moon", seededUser(1001).nickName);
        assertEquals("Lina Moon", UserManager.getInstance().getUserBean().nickName);
    }
}
