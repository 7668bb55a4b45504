package com.netease.meixue.screens;

import android.app.Activity;
import android.widget.EditText;

import com.netease.meixue.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The advice feedback form, opened by the navigator's intent: a filled form is sent and the screen closes. */
public class FeedbackTest extends ScreenTestBase {

    private static android.support.v7.widget.Toolbar toolbar(android.view.View view) {
        if (view instanceof android.support.v7.widget.Toolbar) {
            return (android.support.v7.widget.Toolbar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.support.v7.widget.Toolbar found = toolbar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void adviceIsSent() throws Exception {
        signIn("13800000002", "secret2");
        Activity form = open(navigate(n -> n.openFeedbackAdvice(app())));
        ((EditText) form.findViewById(R.id.et_feedback_advice_description)).setText("The search box forgets my words");
        ((EditText) form.findViewById(R.id.et_feedback_advice_contact)).setText("mia@example.com");
        idle(200);
        // the send action in the screen's toolbar
        android.support.v7.widget.Toolbar bar = toolbar(form.getWindow().getDecorView());
        bar.getMenu().performIdentifierAction(R.id.action_send, 0);
        await("the sent form closing", () -> form.isFinishing()
                && form.getString(R.string.feedback_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
