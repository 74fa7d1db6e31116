package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** A picture: in the chat with Omar, Noor sends a picture from her gallery; the server keeps it as a message to him, and her chat shows it in a row. */
public class ChatPictureTest extends StartTestBase {

    @Test
    public void aPictureFromTheGalleryReachesTheServer() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
        program.putPicture("pyramids.jpg", 0xd4a017);
        signedInEarlier(seededUser(1101));
        launch();
        MainActivity main = await(MainActivity.class);
        ChatActivity chat = Screens.chatWith(program, main, "Omar");
        program.click(chat, R.id.btn_album);

        program.waitFor("the picture on the server", () -> Screens.onServer(server, () -> !server.state().chats.isEmpty()));
        StubState.ChatMessage sent = Screens.onServer(server, () -> server.state().chats.get(0));
        assertEquals("PrivatePicture", sent.type);
        assertEquals(1101L, sent.fromUserId);
        assertEquals(1002L, sent.toUserId);

        // The chat shows the sent picture in a row a row high, not a screen tall.
        RecyclerView lines = program.call(() -> chat.findViewById(R.id.rcl_view));
        AtomicReference<View> row = new AtomicReference<>();
        program.waitFor("the sent picture in the chat", () -> {
            for (int i = 0; i < lines.getChildCount(); i++) {
                ImageView picture = lines.getChildAt(i).findViewById(R.id.iv_avatar);
                if (picture != null && picture.getDrawable() != null && picture.isShown()) row.set(lines.getChildAt(i));
            }
            return row.get() != null;
        });
        int tall = program.call(() -> lines.getRootView().getHeight());
        int h = program.call(() -> row.get().getHeight());
        assertTrue("the picture's row is " + h + " px tall in a window " + tall + " px tall", h < tall / 4);
    }
}
