/*
 * Opens the all-comments screen through a comments link and checks it against the server. The
 * tests cover the listing, a reply to a tapped comment, and a comment posted and then deleted from
 * its own menu. Replies are confirmed through the tapped comment's replyCount, and plain comments
 * through NoteDetailsTest.comments for the note.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.AllCommentsActivity;

import org.junit.Test;

/** All comments of a note from the comments link: the list, a reply, and a comment posted and deleted there. */
public class CommentsTest extends FeatureTest {

    @Test
    public void linkListsTheNotesComments() {
        // The link names the note the comments belong to; the screen it opens must be the
        // all-comments one.
        Activity comments = openLink("nemeixue://comments/2/5001");
        assertEquals(AllCommentsActivity.class, comments.getClass());
        await("the seeded comment", () -> texts(comments.findViewById(R.id.comments_list))
                .contains("Thanks, adding it to my list!"));
    }

    @Test
    public void replyGoesToTheCommentTapped() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity comments = openLink("nemeixue://comments/2/5001");
        View list = comments.findViewById(R.id.comments_list);
        String seeded = "Thanks, adding it to my list!";
        await("the seeded comment", () -> texts(list).contains(seeded));

        clickText(list, seeded);
        // The first entry of the comment menu is the one this test uses as reply.
        NoteDetailsTest.tapInDialog(comments.getResources().getStringArray(R.array.op_comments)[0]);
        type(comments, R.id.et_input, "Glad it helps");
        click(comments, R.id.tv_send);
        // The reply is counted on comment 9201, the one tapped, not posted as a new comment.
        await("the reply on the server", () -> call("GET", "comment/9201", null, null).getAsJsonObject()
                .get("replyCount").getAsInt() == 1);
        await("the reply listed", () -> texts(list).contains("Glad it helps"));

        type(comments, R.id.et_input, "Back again");
        click(comments, R.id.tv_send);
        // After a reply is sent, the next send goes to the note itself.
        await("the next comment on the note itself", () -> NoteDetailsTest.comments("5001").contains("Back again"));
        // The tapped comment's replyCount stays 1, so the second message did not become a reply.
        assertEquals(1, call("GET", "comment/9201", null, null).getAsJsonObject().get("replyCount").getAsInt());
    }

    @Test
    public void commentIsPostedThenDeleted() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity comments = openLink("nemeixue://comments/2/5002");
        View list = comments.findViewById(R.id.comments_list);
        String text = "Lasts for me too";
        type(comments, R.id.et_input, text);
        click(comments, R.id.tv_send);
        await("the comment on the server", () -> NoteDetailsTest.comments("5002").contains(text));
        await("the comment listed", () -> texts(list).contains(text));

        clickText(list, text);
        // The third entry of the own-comment menu is the delete this test uses, and the confirm
        // dialog follows it.
        NoteDetailsTest.tapInDialog(comments.getResources().getStringArray(R.array.op_current_user_comments)[2]);
        NoteDetailsTest.tapInDialog(comments.getString(R.string.confirm));
        await("the comment gone from the server", () -> !NoteDetailsTest.comments("5002").contains(text));
        await("the comment gone from the list", () -> !texts(list).contains(text));
    }
}
