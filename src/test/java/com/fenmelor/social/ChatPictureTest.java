package com.fenmelor.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.fenmelor.R;
import com.fenmelor.chat.activity.ChatActivity;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;

import org.junit.Test;

/** H8, a picture: in the chat with Omar, Noor sends a picture from her gallery; the server keeps it as a message to him. */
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
    }
}
