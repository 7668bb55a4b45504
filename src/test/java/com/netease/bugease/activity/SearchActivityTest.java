/*
 * Robolectric test of the member search screen: members added on the local server for the app key
 * load into the static result list, typing a name moves the adapter's selection to the match, and
 * tapping that row returns the member's name and numeric key as the activity result.
 */
package com.netease.bugease.activity;

import static com.netease.bugease.BugEaseTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;

import com.netease.bugease.BugEaseTestSupport;
import com.netease.bugease.adapter.AssociateListAdapter;
import com.netease.bugease.stub.ReportServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void typedNameSelectsTheMemberAndTapReturnsIt() throws Exception {
        ReportServerStub server = BugEaseTestSupport.server();
        server.addMember("key-search", "Alice", "alice@example.test", 7);
        server.addMember("key-search", "Bob", "bob@example.test", 8);
        BugEaseTestSupport.init("key-search", 0);
        final SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();

        // Two members were added, so two results means loading has finished.
        await(() -> SearchActivity.searchResults.size() == 2);
        AssociateListAdapter adapter = (AssociateListAdapter)
                ((HeaderViewListAdapter) activity.associateList.getAdapter()).getWrappedAdapter();
        activity.searchEdit.setText("Bob");
        int position = adapter.getSelectedPosition();
        assertEquals("Bob", adapter.getItemAt(position).name);
        // The selected position is passed as both position and id, as a row tap would.
        activity.associateList.performItemClick(null, position, position);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Bob", result.getStringExtra("name"));
        assertEquals(8, result.getIntExtra("key", -1));
    }
}
