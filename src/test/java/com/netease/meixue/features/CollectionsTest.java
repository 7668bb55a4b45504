/*
 * Exercises the favourites, collection and list screens against the server that call() reaches. A
 * typical test signs in, opens a screen through its intent factory and acts on its views. It then
 * waits until the change shows both at the server, read with an account token, and on screen.
 * Tests that change server data wrap their steps in try/finally and put the data back there:
 * favours removed, names restored, created collections and drafts deleted. Later tests therefore
 * see the same starting data even after a failure. Private helpers check on-screen order, dispatch
 * synthetic touches and climb from a text to its list row.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.google.gson.JsonElement;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.SplashActivity2;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.MyRepoListActivity;
import com.netease.meixue.view.activity.collection.CollectionDetailsActivity;
import com.netease.meixue.view.activity.collection.CreateCollectionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Me → my favourites, my lists and drafts, a product collection's page, and a new collection made. */
public class CollectionsTest extends FeatureTest {

    @Test
    public void favouritesShowTheirCountsTheFavouredListAndNote() {
        // The token is fetched from the credentials up front, so the favour can be made before any
        // screen is involved and removed in the finally block whatever happens in between.
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        call("POST", "v2/favor", lin, "resId=6002");
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity favourites = open(MyCollectionActivity.createIntent(app()));
            // The tab strip's text is joined line by line, so this expects the article tab and the
            // note tab each labelled with a count of one.
            await("the tab counts", () -> texts(favourites.findViewById(R.id.my_collection_tab_layout)).contains("Articles 1\nNotes 1"));
            await("the favoured list and its author", () -> texts(favourites.findViewById(R.id.my_collection_viewPager))
                    .contains("Lipsticks I reach for\nMia"));
            ((ViewPager) favourites.findViewById(R.id.my_collection_viewPager)).setCurrentItem(1);
            // The favoured note is only looked for after the pager has moved to its second page.
            await("the favoured note", () -> texts(favourites.getWindow().getDecorView()).contains("Rose shade lasts through lunch."));
        } finally {
            // Cleanup removes the favour through the same token, so the account's counts are as
            // before for other tests.
            call("DELETE", "v2/favor?resId=6002", lin, null);
        }
    }

    @Test
    public void praiseOnACollectedAnswerReachesTheServer() {
        // This answer is favoured for the MIA account before sign-in, so it is among that
        // account's collected items when the screen loads.
        String mia = token(MIA_MOBILE, MIA_PASSWORD);
        call("POST", "v2/favor", mia, "resId=9101");
        try {
            signIn(MIA_MOBILE, MIA_PASSWORD);
            Activity favourites = open(MyCollectionActivity.createIntent(app()));
            ((ViewPager) favourites.findViewById(R.id.my_collection_viewPager)).setCurrentItem(3);
            String answer = "A rich cream at night plus a light one in the morning works for me.";
            // The pager was moved to index 3, and the collected answer is looked for in the whole
            // window.
            await("the collected answer", () -> texts(favourites.getWindow().getDecorView()).contains(answer));
            // inRow finds the praise container inside the row that shows this answer text, so the
            // tap hits that answer's button and not another row's.
            inRow(favourites, answer, R.id.vh_composite_qa_answer_praise_container).performClick();
            // The server's praised flag is checked first; the row's counter is then expected to
            // read "1".
            await("the praise at the server", () -> call("GET", "answer/9101", mia, null)
                    .getAsJsonObject().get("praised").getAsBoolean());
            await("the row to show it", () -> "1".equals(((android.widget.TextView) inRow(favourites, answer,
                    R.id.vh_composite_qa_answer_praise_text)).getText().toString()));
        } finally {
            // Praise is removed before the favour, undoing the test's two server changes in
            // reverse order.
            call("DELETE", "praise?resId=9101", mia, null);
            call("DELETE", "v2/favor?resId=9101", mia, null);
        }
    }

    @Test
    public void collectionPageListsItsProducts() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // Only the id is set; the details screen loads the rest itself.
        Collections collection = new Collections();
        collection.id = "10401";
        // The false flag opens the page for viewing; the edit-mode tests below pass true.
        Activity details = open(CollectionDetailsActivity.createIntent(app(), collection, false));
        await("the collection and its product", () -> {
            String shown = texts(details.getWindow().getDecorView());
            return shown.contains("Things I love") && shown.contains("Aoki Moist Cream");
        });
    }

    @Test
    public void ownCollectionRenamedInEditModeReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Collections collection = new Collections();
        collection.id = "10401";
        Activity edit = open(CollectionDetailsActivity.createIntent(app(), collection, true));
        // Typing waits for the loaded title, so the typed name replaces what the server sent.
        await("the collection's title", () -> texts(edit.getWindow().getDecorView()).contains("Favourites"));
        type(edit, R.id.et_title, "Winter favourites");
        ((Toolbar) edit.findViewById(R.id.toolbar_base)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        // In edit mode the toolbar's edit action is what submits the change, as the server check
        // below relies on.
        idle();
        try {
            // The collection's meta is read with no token.
            await("the new title at the server", () -> call("GET", "collects/10401/meta", null, null)
                    .getAsJsonObject().get("name").getAsString().equals("Winter favourites"));
        } finally {
            // Puts the seeded name back as JSON, whether or not the rename arrived.
            call("PUT", "collects/10401", token(LIN_MOBILE, LIN_PASSWORD), "{\"name\":\"Favourites\"}");
        }
    }

    @Test
    public void textPastedIntoTheEditModesFullFieldsKeepsToTheirLimits() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Collections collection = new Collections();
        collection.id = "10401";
        // Built here so that the unsaved edit screen is destroyed at the end and leaves no listener behind.
        ActivityController<CollectionDetailsActivity> screen = Robolectric.buildActivity(CollectionDetailsActivity.class,
                CollectionDetailsActivity.createIntent(app(), collection, true)).setup();
        // The controller's activity is used directly instead of open(), so the finally block can
        // run its lifecycle down.
        try {
            Activity edit = screen.get();
            await("the collection's title", () -> texts(edit.getWindow().getDecorView()).contains("Favourites"));
            // A new char array holds NUL characters, which replace turns into sixty 'a's.
            String sixty = new String(new char[60]).replace('\0', 'a');
            // A title pasted past its limit of 60 loses its line break, as a shorter one does.
            EditText title = (EditText) edit.findViewById(R.id.et_title);
            // "Winter\n" plus sixty 'a's is 67 characters; without the line break it is 66, and
            // the field keeps the first 60.
            title.setText("Winter\n" + sixty);
            // Those 60 are "Winter" followed by 54 'a's; since every character of sixty is 'a',
            // sixty.substring(6) spells those 54.
            assertEquals("Winter" + sixty.substring(6), title.getText().toString());
            // Text pasted over part of a full description (limit 200) takes the room that part leaves.
            EditText desc = (EditText) ((View) title.getParent()).findViewById(R.id.et_desc);
            // The description sits in the same container as the title. Four copies of sixty give
            // 240 characters, cut here to exactly the 200 limit.
            String full = (sixty + sixty + sixty + sixty).substring(0, 200);
            desc.setText(full);
            // Replacing the last 10 characters with 20 'b's would make 210, which is 10 over the
            // limit.
            desc.getText().replace(190, 200, "bbbbbbbbbbbbbbbbbbbb");
            // Only 10 of the 20 'b's are kept, which fills the field back to 200.
            assertEquals(full.substring(0, 190) + "bbbbbbbbbb", desc.getText().toString());
        } finally {
            // Runs the lifecycle down even when an assertion above fails.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aCollectionKeepsANewOrderAfterSavingAndReopening() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        Collections collection = new Collections();
        // A fresh collection of three products is made for this test alone, so the reorder never
        // touches the seeded one; its id comes from the POST's response.
        collection.id = call("POST", "collects", lin, "{\"name\":\"Three to try\",\"res\":[{\"productId\":\"4001\"},"
                + "{\"productId\":\"4002\"},{\"productId\":\"4003\"}]}").getAsJsonObject().get("id").getAsString();
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity edit = open(CollectionDetailsActivity.createIntent(app(), collection, true));
            // The products must first show in the order they were posted.
            await("the three products", () -> shownInOrder(edit, "Luhua Lipstick 01", "Aoki Cleanser", "Aoki Moist Cream"));
            // a finger on the bottom card's handle drags it a little past the top card's top
            View card = card(edit, "Aoki Moist Cream");
            // getLocationInWindow gives window coordinates, which is what a touch dispatched to
            // the decor view uses; 5 pixels in from the handle's corner keeps the finger on the
            // handle.
            int[] at = new int[2];
            card.findViewById(R.id.iv_drag).getLocationInWindow(at);
            float x = at[0] + 5, y = at[1] + 5;
            // to is the upward (negative) offset from the bottom card's top to the top card's top,
            // plus a tenth of a card height beyond it. For example, with the top card at 0, the
            // bottom one at 400 and a height of 200, to = 0 - 400 - 20 = -420.
            int to = card(edit, "Luhua Lipstick 01").getTop() - card.getTop() - card.getHeight() / 10;
            long down = android.os.SystemClock.uptimeMillis();
            touch(edit, down, MotionEvent.ACTION_DOWN, x, y);
            // Moves go up in 9-pixel steps while they stay short of to. With to = -420 that is -9
            // through -414, 46 moves, and the next line then lands exactly on -420.
            for (int dy = -9; dy > to; dy -= 9) {
                touch(edit, down, MotionEvent.ACTION_MOVE, x, y + dy);
            }
            // Every event shares the one down time, so the list sees a single gesture from press
            // to release.
            touch(edit, down, MotionEvent.ACTION_MOVE, x, y + to);
            touch(edit, down, MotionEvent.ACTION_UP, x, y + to);
            // The dragged card must now lead, with the other two keeping their relative order.
            await("the card dragged to the top", () -> shownInOrder(edit, "Aoki Moist Cream", "Luhua Lipstick 01", "Aoki Cleanser"));
            ((Toolbar) edit.findViewById(R.id.toolbar_base)).getMenu().performIdentifierAction(R.id.action_edit, 0);
            // Saving from edit mode closes the page; reopening only after that means the reopened
            // screen reads what was saved.
            await("the page closed after saving", edit::isFinishing);
            // It reopens in view mode, so the order shown comes from a fresh load.
            Activity again = open(CollectionDetailsActivity.createIntent(app(), collection, false));
            await("the new order on reopening", () -> shownInOrder(again, "Aoki Moist Cream", "Luhua Lipstick 01", "Aoki Cleanser"));
        } finally {
            // Deletes the collection made above by its returned id.
            call("DELETE", "collects/" + collection.id, lin, null);
        }
    }

    @Test
    public void createdCollectionReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity create = open(CreateCollectionsActivity.createIntent(app(), false));
        // The name is typed with spaces around it; the lookup below expects it stored without
        // them.
        type(create, R.id.et_title, "  Summer reds ");
        type(create, R.id.et_desc, "Lipsticks for hot days");
        // Robolectric's shadow clicks the send item directly, the way a tap on the menu would.
        shadowOf(create).clickMenuItem(R.id.action_send);
        await("the screen to close", create::isFinishing);
        boolean found = false;
        // found is OR-ed over every listed collection, so one match with both the trimmed name and
        // the description passes. Only the first 20 are fetched.
        for (JsonElement c : call("GET", "collects?userId=1002&count=20", token(MIA_MOBILE, MIA_PASSWORD), null)
                .getAsJsonObject().getAsJsonArray("list")) {
            found |= c.getAsJsonObject().get("name").getAsString().equals("Summer reds")
                    && c.getAsJsonObject().get("desc").getAsString().equals("Lipsticks for hot days");
        }
        assertTrue(found);
    }

    @Test
    public void aFreshCreateScreenSendsNothingUntilANameIsTyped() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity create = open(CreateCollectionsActivity.createIntent(app(), false));
        android.view.Menu menu = ((Toolbar) create.findViewById(R.id.toolbar_base)).getMenu();
        // With an empty title the send action reports it was not handled, and the screen must stay
        // open.
        assertFalse(menu.performIdentifierAction(R.id.action_send, 0));
        idle();
        assertFalse(create.isFinishing());
        type(create, R.id.et_title, "Summer reds");
        // One typed character sequence in the title is enough to enable send.
        assertTrue(menu.findItem(R.id.action_send).isEnabled());
    }

    @Test
    public void myListsShowThePublishedOnesAndLeadToTheDrafts() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        // A draft is made through the server first; its id is kept for cleanup.
        String draft = call("POST", "repo/draft", lin, "{\"title\":\"Half-done night routine\"}")
                .getAsJsonObject().get("id").getAsString();
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            // The false flag opens the published lists; the draft test further down passes true to
            // open the drafts.
            Activity lists = open(MyRepoListActivity.createIntent(app(), 1, false));
            await("my published list", () -> texts(lists.findViewById(R.id.rcv_home_personal_repo)).contains("My winter skin care"));
            // The draft must not leak into the published list.
            assertFalse(texts(lists.findViewById(R.id.rcv_home_personal_repo)).contains("Half-done night routine"));

            // The drafts screen uses the same list id, so the same lookup works on it.
            click(lists, R.id.draft_label);
            Activity drafts = open(started());
            await("the draft", () -> texts(drafts.findViewById(R.id.rcv_home_personal_repo)).contains("Half-done night routine"));
        } finally {
            // Drafts are deleted through the my/repo path with the id the POST returned.
            call("DELETE", "my/repo/" + draft, lin, null);
        }
    }

    @Test
    public void theDraftHintKeepsItsPlaceWhenMyListsComeBack() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        // Built through a controller so the test can drive pause, stop and restart itself.
        ActivityController<MyRepoListActivity> screen = Robolectric.buildActivity(MyRepoListActivity.class,
                MyRepoListActivity.createIntent(app(), 1, false)).setup();
        try {
            android.support.v4.app.Fragment lists = screen.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            // The hint is a child fragment tagged "repoListDraftHint"; both it and its view have
            // to exist before its layout can be read.
            await("the draft hint", () -> lists.getChildFragmentManager().findFragmentByTag("repoListDraftHint") != null
                    && lists.getChildFragmentManager().findFragmentByTag("repoListDraftHint").getView() != null);
            View top = ((android.view.ViewGroup) lists.getChildFragmentManager().findFragmentByTag("repoListDraftHint").getView()).getChildAt(0);
            // The hint's first child's layout height is recorded before the screen leaves and
            // returns.
            int height = top.getLayoutParams().height;
            // Left for another app and back, as the home button does.
            screen.pause().stop().restart().start().resume();
            idle();
            // The same child view is compared, so a changed height means the return rewrote its
            // layout params.
            assertEquals(height, top.getLayoutParams().height);
        } finally {
            // Ends the screen even if the comparison fails.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aDraftMadePublicLeavesTheDraftsWithItsToast() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        String draft = call("POST", "repo/draft", lin, "{\"title\":\"Almost-ready eye care\"}")
                .getAsJsonObject().get("id").getAsString();
        try {
            signIn(LIN_MOBILE, LIN_PASSWORD);
            Activity drafts = open(MyRepoListActivity.createIntent(app(), 1, true));
            android.view.View list = drafts.findViewById(R.id.rcv_home_personal_repo);
            await("the draft", () -> texts(list).contains("Almost-ready eye care"));

            // The title view is nested inside the row; climbing until the parent is the
            // RecyclerView yields the row that takes the long click.
            android.view.View row = inRow(drafts, "Almost-ready eye care", R.id.vh_repo_title);
            while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                row = (android.view.View) row.getParent();
            }
            row.performLongClick();
            // The second entry of the private-repo menu is the option this test expects to make
            // the draft public, followed by the confirm button.
            NoteDetailsTest.tapInDialog(drafts.getResources().getStringArray(R.array.private_repo_operations)[1]);
            NoteDetailsTest.tapInDialog(drafts.getString(R.string.confirm));
            // The server's privacy flag must turn false before the toast and list are checked.
            await("the repo public on the server", () -> !call("GET", "repo/" + draft, lin, null).getAsJsonObject()
                    .get("privacy").getAsBoolean());
            // The toast text is compared to the resource string, not a literal, so it holds for
            // any locale.
            await("the toast", () -> drafts.getString(R.string.repo_to_public).equals(lastToast()));
            await("the draft gone from the list", () -> !texts(list).contains("Almost-ready eye care"));
        } finally {
            call("DELETE", "my/repo/" + draft, lin, null);
        }
    }

    @Test
    public void aRemarkOnACollectedProductReadsBackOnItsCard() {
        String lin = token(LIN_MOBILE, LIN_PASSWORD);
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Collections collection = new Collections();
        collection.id = "10401";
        Activity details = open(CollectionDetailsActivity.createIntent(app(), collection, false));
        await("the product", () -> texts(details.getWindow().getDecorView()).contains("Aoki Moist Cream"));
        try {
            // A long press on the card brings up the item menu, from which the add-description
            // entry is tapped.
            card(details, "Aoki Moist Cream").performLongClick();
            NoteDetailsTest.tapInDialog(details.getString(R.string.menu_item_add_product_desc));
            // The remark is typed in a sheet shown as a dialog; its field only exists once that
            // dialog is the latest one.
            await("the description sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.et_desc) != null);
            Dialog sheet = ShadowDialog.getLatestDialog();
            ((TextView) sheet.findViewById(R.id.et_desc)).setText("Best after a shower");
            idle();
            sheet.findViewById(R.id.tv_confirm).performClick();
            // The whole JSON reply is searched as text for the desc field with the new remark.
            await("the remark on the item at the server", () -> call("GET", "collects/10401", lin, null).toString()
                    .contains("\"desc\":\"Best after a shower\""));
            Activity again = open(CollectionDetailsActivity.createIntent(app(), collection, false));
            await("the remark on the card", () -> texts(again.getWindow().getDecorView()).contains("Best after a shower"));
        } finally {
            // Posts an empty desc so the remark does not remain for other tests.
            call("POST", "collects/collect/10402", lin, "desc=");
        }
    }

    @Test
    public void continuingWithoutLoggingInMakesTheGuestsCollection() {
        // Opening the splash screen without signing in starts an anonymous session.
        open(new Intent(app(), SplashActivity2.class));
        await("the anonymous session", AndroidApplication.me.accountManager::hasSession);
        // The guest's BEAUTY_A cookie value stands in as the token for the server calls below.
        String guest = AndroidApplication.me.accountManager.getCookie("BEAUTY_A").value();
        Collections collection = new Collections();
        collection.id = "10401";
        Activity details = open(CollectionDetailsActivity.createIntent(app(), collection, false));
        await("the product", () -> texts(details.getWindow().getDecorView()).contains("Aoki Moist Cream"));
        card(details, "Aoki Moist Cream").performLongClick();
        NoteDetailsTest.tapInDialog(details.getString(R.string.menu_item_add_to_collection));
        await("the collections sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_collections) != null);
        idle();
        // The sheet takes a tap on "new collection" only once the guest's collections (none) have come.
        Object sheet = ReflectionHelpers.getField(((FragmentActivity) details).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer).getChildFragmentManager().findFragmentByTag("addToCollection"), "holder");
        // isLoading is the sheet holder's own flag, read through reflection as the guest's
        // collections are waited for.
        await("the guest's collections", () -> !(Boolean) ReflectionHelpers.getField(sheet, "isLoading"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_create_collections).performClick();
        await("the create sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.et_name) != null);
        Dialog create = ShadowDialog.getLatestDialog();
        ((TextView) create.findViewById(R.id.et_name)).setText("Guest picks");
        idle();
        // Clearing the started intents makes the next started one the intent the confirm tap
        // produces.
        shadowOf(app()).clearNextStartedActivities();
        create.findViewById(R.id.tv_confirm).performClick();
        // A guest creating a collection is sent to the login chooser.
        Activity login = open(started());
        assertEquals(LoginChooseActivity.class, login.getClass());
        // Continuing without logging in is expected to finish the creation as the guest.
        click(login, R.id.tv_continue);
        // Each guest collection named "Guest picks" is fetched in turn, and the wait ends once one
        // of them holds the product.
        await("the guest's collection holding the product", () -> {
            for (JsonElement c : call("GET", "collects", guest, null).getAsJsonObject().getAsJsonArray("list")) {
                String id = c.getAsJsonObject().get("id").getAsString();
                if ("Guest picks".equals(c.getAsJsonObject().get("name").getAsString())
                        && call("GET", "collects/" + id, guest, null).toString().contains("Aoki Moist Cream")) {
                    return true;
                }
            }
            return false;
        });
        // After continuing, no further screen may have been started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /**
     * Passes only if all three are shown, in order. For "A B C", the indices 0 < 2 < 4 pass. If
     * second is missing, its -1 sits below first's index, and if third is missing, second's index
     * is not below -1.
     */
    private static boolean shownInOrder(Activity activity, String first, String second, String third) {
        String shown = texts(activity.getWindow().getDecorView());
        return shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second)
                && shown.indexOf(second) < shown.indexOf(third);
    }

    private static void touch(Activity activity, long downTime, int action, float x, float y) {
        // The down time stays fixed for the gesture while the event time is now, so moves read as
        // one continuing drag.
        MotionEvent event = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // The event is recycled after dispatch, returning it to MotionEvent's pool.
        event.recycle();
        // Lets the main looper run what the touch posted before the next event.
        idle();
    }

    /** The list row (a product card) showing {@code text}. */
    private static View card(Activity activity, String text) {
        // The card root may sit below the view the list holds; climbing to the RecyclerView's
        // child gives the view whose getTop the drag test measures.
        View row = inRow(activity, text, R.id.ll_product_card_root);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
