package com.netease.meixue.screens;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.netease.meixue.R;

import org.junit.Test;

/** Note details, opened by the navigator's intent: the note loads; like and comment reach the server. */
public class NoteDetailsTest extends ScreenTestBase {

    private static final String NOTE = "5001";

    private static boolean praised(String token) throws Exception {
        return call("GET", "note/" + NOTE, token).getAsJsonObject("result").get("praised").getAsBoolean();
    }

    private static boolean hasComment(String text) throws Exception {
        for (JsonElement c : call("GET", "v3/comments?resId=" + NOTE, null).getAsJsonObject("result")
                .getAsJsonArray("list")) {
            if (text.equals(c.getAsJsonObject().get("content").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static Activity openNote() throws Exception {
        return open(navigate(n -> n.openNoteDetailsById(app(), NOTE)));
    }

    @Test
    public void likeReachesServer() throws Exception {
        String token = signIn("13800000002", "secret2");
        boolean before = praised(token);
        Activity note = openNote();
        // the bottom bar shows the loaded note's praise count
        await("the note's praise count", () -> ((TextView) note.findViewById(R.id.tv_praise)).getText().toString()
                .matches(".*\\d.*"));
        note.findViewById(R.id.ll_praise).performClick();
        await("praise on the server", () -> praised(token) != before);
    }

    @Test
    public void commentIsPosted() throws Exception {
        signIn("13800000002", "secret2");
        Activity note = openNote();
        awaitText(note, "Rich but not greasy");
        RecyclerView list = note.findViewById(R.id.rv_note_details);
        View entry = null;
        for (int i = 0; i < 40 && entry == null; i++) {
            entry = list.findViewById(R.id.comment_hint);
            if (entry == null) {
                list.scrollBy(0, 400);
                idle(100);
            }
        }
        assertNotNull("no comment entry in the note", entry);
        while (entry.getParent() != list) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        idle(200);
        String text = "Trying it tonight " + System.nanoTime();
        ((EditText) note.findViewById(R.id.et_input)).setText(text);
        note.findViewById(R.id.tv_send).performClick();
        await("the comment on the server", () -> hasComment(text));
    }
}
