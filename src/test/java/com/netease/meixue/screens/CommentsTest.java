package com.netease.meixue.screens;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.netease.meixue.R;

import org.junit.Test;

/** The comments list of a note, opened by the navigator's intent: a comment is posted, then deleted, on the server. */
public class CommentsTest extends ScreenTestBase {

    private static final String NOTE = "5002";

    private static boolean onServer(String text) throws Exception {
        for (JsonElement c : call("GET", "v3/comments?resId=" + NOTE, null).getAsJsonObject("result")
                .getAsJsonArray("list")) {
            if (text.equals(c.getAsJsonObject().get("content").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void postThenDeleteComment() throws Exception {
        signIn("13800000002", "secret2");
        Activity comments = open(navigate(n -> n.openAllComments(app(), 2, NOTE, "Rose shade", false)));
        String text = "Lasts for me too " + System.nanoTime();
        ((EditText) comments.findViewById(R.id.et_input)).setText(text);
        comments.findViewById(R.id.tv_send).performClick();
        await("the comment on the server", () -> onServer(text));
        awaitText(() -> comments.findViewById(R.id.comments_list), text);

        tapText(comments.findViewById(R.id.comments_list), text);
        tapText(dialog(), comments.getResources().getStringArray(R.array.op_current_user_comments)[2]);
        tapText(dialog(), comments.getString(R.string.confirm));
        await("the comment gone from the server", () -> !onServer(text));
    }
}
