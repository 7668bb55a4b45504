/*
 * Signs in as Lin, opens the vote screen and waits for the server's items to appear. It then taps
 * the vote button on one row and polls the server's vote list until item 9902 is flagged as voted.
 * Finally it waits for that row's button to read the finished-vote text.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;

import org.junit.Test;

/** Goods vote list: one row per item the server holds; a vote is kept by the server and shown on the row. */
public class GoodsTest extends FeatureTest {

    @Test
    public void voteListsTheServersItemsAndKeepsTheVote() {
        // Signing in first means the tap votes as Lin, and voted() reads the list back with the
        // same account's token.
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openVote(app());
        Activity vote = open(started());
        await("the vote items", () -> texts(vote.getWindow().getDecorView()).contains("Luhua Lipstick 01"));
        assertTrue(texts(vote.getWindow().getDecorView()).contains("Aoki Moist Cream"));

        // The button is looked up inside the row titled so, so the other item's vote button is
        // never pressed.
        TextView button = (TextView) inRow(vote, "Luhua Lipstick 01", R.id.tv_vote);
        button.performClick();
        await("the vote to reach the server", () -> voted("9902"));
        // The row is found again on every poll, so the check reads whichever view shows that item
        // at the time.
        await("the row to show the vote", () -> vote.getString(R.string.vote_finished).equals(
                ((TextView) inRow(vote, "Luhua Lipstick 01", R.id.tv_vote)).getText().toString()));
    }

    /**
     * Fetches the first 20 items of the vote list and returns the voteFlag of the item whose id
     * matches. An id not among those 20 reads as false.
     */
    private static boolean voted(String id) {
        for (JsonElement item : call("GET", "beautygoods/vote/list?count=20", token(LIN_MOBILE, LIN_PASSWORD), null)
                .getAsJsonObject().getAsJsonArray("list")) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject().get("voteFlag").getAsBoolean();
            }
        }
        return false;
    }
}
