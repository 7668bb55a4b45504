/*
 * Checks the messages screen: each tab lists what another account did to the signed-in account's
 * notes, and the system notice. Each test creates comments, favours, likes or notes through the
 * API with one seeded account's token. It then signs in as the other account, opens
 * MyMessagesActivity and waits for the text in the tab's list. Everything the test created is
 * deleted in a finally block, so the seeded data stays as it was for other tests.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.meixue.R;
import com.netease.meixue.view.activity.MyMessagesActivity;
import com.netease.meixue.view.activity.NoteDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiStubServer;

/** Me → messages: what others did to one's notes, and the system's notice, each in its tab. */
public class MessagesTest extends FeatureTest {

    /**
     * Waits until the given list shows the text; the list is looked up again on each poll.
     */
    private static void awaitIn(Activity screen, int list, String text) {
        await(text, () -> texts(screen.findViewById(list)).contains(text));
    }

    @Test
    public void tabsShowTheSystemNoticeTheReplyTheMentionAndTheFavour() {
        String mia = token(MIA_MOBILE, MIA_PASSWORD);
        // The reply mentions the other account, so it is expected both among received comments and
        // among mentions.
        JsonObject reply = call("POST", "comment/v2", mia,
                "{\"resId\":\"5005\",\"resType\":2,\"content\":\"Mine came today @Lin\"}").getAsJsonObject();
        call("POST", "v2/favor", mia, "resId=5005");
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity messages = open(MyMessagesActivity.createIntent(app(), 1));
            awaitIn(messages, R.id.lrcv_systemnotice, "Your note was picked for the spring list.");
            awaitIn(messages, R.id.rcv_received_comment, "Mine came today @Lin");
            awaitIn(messages, R.id.rcv_received_mention, "Mine came today @Lin");
            awaitIn(messages, R.id.lrcv_notification, "Coral is my spring colour.");
        } finally {
            // The reply and the favour are removed even when a check fails.
            call("DELETE", "comment/" + reply.get("id").getAsString(), mia, null);
            call("DELETE", "v2/favor?resId=5005", mia, null);
        }
    }

    @Test
    public void commentsListACommentOnANoteWithPictures() {
        String mia = token(MIA_MOBILE, MIA_PASSWORD), lin = token(LIN_MOBILE, LIN_PASSWORD);
        // The note's image URL points at the API stub server's storage path, so the picture is
        // served locally.
        String note = call("POST", "v2/note", mia, "{\"productId\":\"4001\",\"emotion\":1,\"text\":\"Two coats\","
                + "\"images\":[{\"key\":\"n5001.jpg\",\"url\":\"" + ApiStubServer.rootUrl() + "nos/n5001.jpg\"}]}")
                .getAsJsonObject().get("id").getAsString();
        JsonObject reply = call("POST", "comment/v2", lin,
                "{\"resId\":\"" + note + "\",\"resType\":2,\"content\":\"Lovely shade\"}").getAsJsonObject();
        try {
            signIn(MIA_MOBILE, MIA_PASSWORD);
            awaitIn(open(MyMessagesActivity.createIntent(app(), 1)), R.id.rcv_received_comment, "Lovely shade");
        } finally {
            // The comment is deleted before the note it belongs to.
            call("DELETE", "comment/" + reply.get("id").getAsString(), lin, null);
            call("DELETE", "my/note/" + note, mia, null);
        }
    }

    @Test
    public void aReplySentFromCommentsIsPostedAndTheBoxClears() {
        String mia = token(MIA_MOBILE, MIA_PASSWORD), lin = token(LIN_MOBILE, LIN_PASSWORD);
        // more received comments than the screen holds, the one answered on top
        List<String> earlier = new ArrayList<>();
        // Seven earlier comments fill more than one screen; the comment answered is posted last,
        // so it is on top.
        for (int i = 1; i <= 7; i++) {
            earlier.add(call("POST", "comment/v2", mia, "{\"resId\":\"5005\",\"resType\":2,\"content\":\"Swatch " + i + "\"}")
                    .getAsJsonObject().get("id").getAsString());
        }
        String comment = call("POST", "comment/v2", mia, "{\"resId\":\"5005\",\"resType\":2,\"content\":\"Which shade?\"}")
                .getAsJsonObject().get("id").getAsString();
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity messages = open(MyMessagesActivity.createIntent(app(), 1));
            awaitIn(messages, R.id.rcv_received_comment, "Which shade?");
            clickText(messages.findViewById(R.id.rcv_received_comment), "Which shade?");
            // Tapping the comment opens an action list; item 0 is chosen and opens the reply box
            // the next lines type into.
            AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
            actions.getListView().performItemClick(actions.getListView().getChildAt(0), 0, 0);
            idle();
            type(messages, R.id.et_input, "Coral");
            tap(messages.findViewById(R.id.tv_send));
            // A sent reply empties the input box and hides the comment panel.
            await("the reply box to clear and close", () -> ((TextView) messages.findViewById(R.id.et_input)).length() == 0
                    && messages.findViewById(R.id.rl_comment_content_panel).getVisibility() == View.GONE);
            // The reply is the first entry in the answered comment's list of replies.
            assertEquals("Coral", call("GET", "v3/comments?resId=" + comment, lin, null).getAsJsonObject()
                    .getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        } finally {
            // The replies' ids are not known from the UI, so they are listed from the server and
            // deleted one by one.
            for (JsonElement reply : call("GET", "v3/comments?resId=" + comment, lin, null).getAsJsonObject().getAsJsonArray("list")) {
                call("DELETE", "comment/" + reply.getAsJsonObject().get("id").getAsString(), lin, null);
            }
            call("DELETE", "comment/" + comment, mia, null);
            for (String id : earlier) {
                call("DELETE", "comment/" + id, mia, null);
            }
        }
    }

    @Test
    public void touchingALikeNoticeOpensTheLikedNote() {
        String mia = token(MIA_MOBILE, MIA_PASSWORD);
        // The like is made by the other account so that a notice reaches the signed-in one.
        call("POST", "praise", mia, "resId=5005");
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity messages = open(MyMessagesActivity.createIntent(app(), 3));
            awaitIn(messages, R.id.lrcv_notification, "liked your note");
            shadowOf(app()).clearNextStartedActivities();
            clickText(messages.findViewById(R.id.lrcv_notification), "liked your note");
            // Touching the notice starts the note's screen, with the liked note's id in the
            // noteIdExtraKey extra.
            Intent note = started();
            assertEquals(NoteDetailsActivity.class.getName(), note.getComponent().getClassName());
            assertEquals("5005", note.getStringExtra("noteIdExtraKey"));
        } finally {
            call("DELETE", "praise?resId=5005", mia, null);
        }
    }
}
