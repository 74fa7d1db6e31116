/*
 * Signs Lina in, opens the feedback screen from Me, types a message and a contact, and submits.
 * Once Me is back, it checks the first feedback held by the stub server for her user id, the text
 * and the contact.
 */
package com.fenmelor.account;

import static org.junit.Assert.assertEquals;


import com.fenmelor.R;
import com.fenmelor.home.activity.MainActivity;
import com.fenmelor.home.activity.MeActivity;
import com.fenmelor.start.StartTestBase;
import com.fenmelor.stub.server.StubState;
import com.fenmelor.user.activity.FeedbackActivity;

import org.junit.Test;

/** From the Me hub Lina sends a problem report with her contact; the server keeps it. */
public class FeedbackTest extends StartTestBase {

    @Test
    public void linaSendsFeedback() {
        signedInEarlier(seededUser(1001));
        launch();
        MainActivity main = await(MainActivity.class);
        MeActivity me = Screens.me(program, main);
        program.click(me, R.id.num_7f0a0a03);

        FeedbackActivity feedback = await(FeedbackActivity.class);
        program.type(feedback, R.id.et_input, "The gift panel does not open");
        program.type(feedback, R.id.et_phone, "lina@example.com");
        // The submit control is found by its label text, not by an id.
        Screens.tapText(program, feedback, feedback.getString(R.string.feedback_submit));

        // Me coming back is the cue that submitting finished; the server's list is read only after
        // that.
        await(MeActivity.class);
        // get(0) relies on this report being the first feedback the server holds.
        StubState.Feedback sent = server.state().feedbacks.get(0);
        assertEquals(1001L, sent.userId);
        assertEquals("The gift panel does not open", sent.content);
        assertEquals("lina@example.com", sent.contact);
    }
}
