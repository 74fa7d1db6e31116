package com.fenmelor.roomplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import com.fenmelor.databinding.FragmentHeadPlaneSendBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.fragment.HeadPlaneSendFragment;
import com.fenmelor.stub.server.StubState;
import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;
import com.lee.module_base.base.manager.UserManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * R20: from the room the user sends a dating plane (100 gold); the server takes the gold, the
 * plane flies to every app (the plane manager of this one receives it) and the gold left shows; the
 * sender then waits a minute for the next one.
 */
public class DatingPlaneTest extends RoomPlayBase {

    @Test
    public void sendAPlaneFromTheRoom() throws Exception {
        RoomActivity room = enterRoom(1001, 2001);
        StubState.User lina = seededUser(1001);
        AtomicReference<DatingPlaneBean> arrived = new AtomicReference<>();
        Observer<DatingPlaneBean> watch = arrived::set;
        program.onMain(() -> DatingPlaneMessageManager.get().registerOne(watch));

        fromMenu(room, R.string.dating_plane);
        HeadPlaneSendFragment send = awaitFragment(room, HeadPlaneSendFragment.class);
        FragmentHeadPlaneSendBinding binding = send.binding;
        assertEquals("100", program.call(() -> binding.tvPrice.getText().toString()));
        long before = lina.gold;
        program.onMain(() -> binding.etContent.setText("Come sing with us"));
        program.onMain(() -> binding.btnSend.performClick());

        program.waitFor("the plane", () -> arrived.get() != null);
        assertEquals("Come sing with us", arrived.get().getMessage());
        assertEquals(2001, arrived.get().getRoomId());
        assertEquals(before - 100, lina.gold);
        assertEquals(1, server.state().planes.size());
        program.waitFor("the gold left shown", () -> UserManager.getInstance().getGold() == lina.gold);

        // tapped again, the menu tells the sender to wait the server's minute for the next plane
        fromMenu(room, R.string.dating_plane);
        program.waitFor("the wait", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Send again in"));
        String wait = ShadowToast.getTextOfLatestToast();
        assertTrue(wait, wait.matches("Send again in 0(1:00|0:5\\d)s"));
    }
}
