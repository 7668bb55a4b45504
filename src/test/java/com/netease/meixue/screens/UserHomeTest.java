/*
 * Signs in, opens a user's home page from the navigator's intent, and taps follow twice; after
 * each tap it reads the server's follow flag until it flips.
 */
package com.netease.meixue.screens;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.netease.meixue.R;

import org.junit.Test;

/** A user's home page, opened by the navigator's intent: the follow button follows, then unfollows, on the server. */
public class UserHomeTest extends ScreenTestBase {

    private static boolean followed(String token) throws Exception {
        // Reads user 1003's followed flag as seen by the user who owns the token.
        return call("GET", "user/1003", token).getAsJsonObject("result").get("followed").getAsBoolean();
    }

    @Test
    public void followThenUnfollow() throws Exception {
        String token = signIn("13800000002", "secret2");
        assertFalse(followed(token));
        Activity home = open(navigate(n -> n.openUserHome(app(), "1003")));
        awaitText(home, "Kai");
        home.findViewById(R.id.follow_btn).performClick();
        await("follow on the server", () -> followed(token));
        idle(500);
        home.findViewById(R.id.follow_btn).performClick();
        await("unfollow on the server", () -> !followed(token));
    }
}
