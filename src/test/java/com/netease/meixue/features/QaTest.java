/*
 * Q&A feature tests. Screens are reached by deep link or through ActivityNavigator and checked by
 * their visible text via shown(); actions are confirmed on ApiStubServer through call(). Seeded
 * questions 9001 and 9002 and answer 9101 are the fixtures. Several tests post extra answers
 * through the API and remove them again by id. Two tests take control of time: one swaps the Rx
 * computation scheduler for a TestScheduler, the other idles the main looper for fifteen seconds,
 * so delayed work runs without a real wait.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.meixue.R;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.adapter.AnswerDetailsPagerAdapter;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.view.activity.AllQuestionsActivity;
import com.netease.meixue.view.activity.EditAnswerActivity;
import com.netease.meixue.view.activity.QuestionDetailActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Q&A: question and answer pages from their links, the question list, Q&A by category, my answers, the answer editor. */
public class QaTest extends FeatureTest {

    /**
     * Seeded texts: Q_CREAM belongs to question 9001, Q_LIPSTICK to 9002, and A_CREAM is answer
     * 9101 under 9001.
     */
    static final String Q_CREAM = "Which cream for very dry skin?", Q_LIPSTICK = "How to make lipstick last?";
    static final String A_CREAM = "A rich cream at night plus a light one in the morning works for me.";

    /**
     * Joins all text in the activity's view tree into one string, so checks are substring tests.
     */
    private static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    @Test
    public void questionLinkShowsTheQuestionWithItsAnswers() {
        Activity question = openLink("nemeixue://question/9001");
        assertEquals(QuestionDetailActivity.class, question.getClass());
        await("the question and its answer", () -> shown(question).contains(A_CREAM));
        assertTrue(shown(question), shown(question).contains(Q_CREAM));
        assertTrue(shown(question), shown(question).contains("My cheeks flake in winter."));
    }

    @Test
    public void answerPraiseTakenBackOnTheQuestionShowsThePraiseLabelAgain() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        Activity question = openLink("nemeixue://question/9001");
        await("the answer", () -> shown(question).contains(A_CREAM));
        // The praise label is looked up within the row that shows A_CREAM, so another answer's row
        // cannot match.
        TextView count = (TextView) inRow(question, A_CREAM, R.id.vh_question_detail_answer_praise_text);
        // With no praise the label shows the praise word instead of 0. One praise shows 1, and
        // taking it back brings the word back.
        assertEquals(question.getString(R.string.praise), count.getText().toString());
        inRow(question, A_CREAM, R.id.vh_question_detail_answer_praise).performClick();
        assertEquals("1", count.getText().toString());
        // Waits for the server before the second tap, so the undo follows a praise that was saved.
        await("the praise to reach the server", () -> answerOnServer("9101", token).get("praised").getAsBoolean());
        inRow(question, A_CREAM, R.id.vh_question_detail_answer_praise).performClick();
        assertEquals(question.getString(R.string.praise), count.getText().toString());
        await("the praise taken back on the server", () -> !answerOnServer("9101", token).get("praised").getAsBoolean());
    }

    @Test
    public void answerLinkShowsTheAnswerAndPraiseAndCollectReachTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity answer = openLink("nemeixue://answer/9101");
        assertEquals(AnswerDetailsActivity.class, answer.getClass());
        await("the answer under its question", () -> shown(answer).contains(A_CREAM));
        assertTrue(shown(answer), shown(answer).contains(Q_CREAM));

        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // The account starts without a praise on this answer, so the await below can pass only
        // because of the click.
        assertFalse(answerOnServer("9101", token).get("praised").getAsBoolean());
        click(answer, R.id.ll_praise);
        await("the praise to reach the server", () -> answerOnServer("9101", token).get("praised").getAsBoolean());
        click(answer, R.id.ll_favor);
        await("the collect to reach the server", () -> answerOnServer("9101", token).get("collected").getAsBoolean());
    }

    @Test
    public void answerPageShowsItsEditTimeInTheTimeRow() {
        Activity answer = openLink("nemeixue://answer/9101");
        // The expected text is built with the app's own formatDateTime and edit_time_template, so
        // the check does not depend on locale or time zone.
        String edited = answer.getString(R.string.edit_time_template, com.netease.meixue.utils.TimeUtils.formatDateTime(1700000001300L));
        await("the time row", () -> shown(answer).contains(edited));
        // The text must sit in the vh_answer_detail_time view, not merely somewhere on the page.
        assertEquals(edited, ((TextView) inRow(answer, edited, R.id.vh_answer_detail_time)).getText().toString());
    }

    /** An answer left before its delayed first load ran loads when the user comes back. */
    @Test
    public void anAnswerLeftBeforeItsFirstLoadLoadsOnReturn() {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler work now runs on the TestScheduler, which moves only when
        // advanced, so the delayed first load waits for advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            ActivityController<AnswerDetailsActivity> screen = Robolectric.buildActivity(AnswerDetailsActivity.class,
                    AnswerDetailsActivity.createIntent(app(), "9101", 1, null, null, null)).setup();
            // Waits until the pager and an AnswerDetailsFragment with a view exist. Pausing then
            // happens after the page is built but before its delayed load.
            await("the answer's page", () -> screen.get().findViewById(R.id.ans_details_viewPager) != null
                    && screen.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AnswerDetailsFragment && f.getView() != null));
            // The delay runs out while the screen is paused; the answer must still load once the
            // screen resumes.
            screen.pause();
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            screen.resume();
            await("the answer after the return", () -> shown(screen.get()).contains(A_CREAM));
        } finally {
            // Resets the hook even on failure, so other tests get the normal scheduler.
            RxJavaHooks.setOnComputationScheduler(null);
        }
    }

    @Test
    public void theOtherAnswersOfTheQuestionAreOneSwipeAwayAndTheFirstIsNotRepeated() {
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // A second answer to 9001 is posted first, so the answer pager has a neighbouring page.
        String id = call("POST", "question/9001/answer", token,
                "{\"medias\":[{\"type\":6,\"content\":\"Try a sleeping mask.\"}]}").getAsJsonObject().get("id").getAsString();
        Activity answer = openLink("nemeixue://answer/9101");
        ViewPager pager = (ViewPager) answer.findViewById(R.id.ans_details_viewPager);
        // Pages are looked up by position in the adapter's SparseArray; pages not created yet or
        // not laid out read as empty.
        SparseArray<AnswerDetailsFragment> pages = ((AnswerDetailsPagerAdapter) pager.getAdapter()).getFragments();
        int at = pager.getCurrentItem();
        // The other answer may sit on either side of the current page.
        await("the other answer on a neighbouring page",
                () -> page(pages, at - 1).contains("Try a sleeping mask.") || page(pages, at + 1).contains("Try a sleeping mask."));
        assertTrue(page(pages, at).contains(A_CREAM));
        // A_CREAM must not appear again on either neighbouring page.
        assertFalse(page(pages, at - 1).contains(A_CREAM) || page(pages, at + 1).contains(A_CREAM));
        call("DELETE", "answer/" + id, token, null);
    }

    /**
     * An empty string stands for both a position with no page, such as -1, and a page without a
     * view.
     */
    private static String page(SparseArray<AnswerDetailsFragment> pages, int position) {
        AnswerDetailsFragment page = pages.get(position);
        return page == null || page.getView() == null ? "" : texts(page.getView());
    }

    @Test
    public void questionListLinkListsTheServersQuestions() {
        Activity list = openLink("nemeixue://questionList");
        assertEquals(AllQuestionsActivity.class, list.getClass());
        await("both questions", () -> shown(list).contains(Q_CREAM) && shown(list).contains(Q_LIPSTICK));
    }

    @Test
    public void compositeQaShowsAnswersAndQuestionsOfTheChosenCategory() {
        new ActivityNavigator().openCompositeQa(app(), null);
        Activity qa = open(started());
        await("all categories' items", () -> shown(qa).contains(A_CREAM) && shown(qa).contains(Q_LIPSTICK));

        // Choosing Makeup must drop the 9001 question and keep Q_LIPSTICK.
        clickText(qa.findViewById(R.id.category_list), "Makeup");
        await("only the makeup question", () -> !shown(qa).contains(Q_CREAM));
        assertTrue(shown(qa), shown(qa).contains(Q_LIPSTICK));
    }

    @Test
    public void myAnswersListsTheUsersAnswersAndOneDeletedThereIsGoneFromTheServer() {
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        String id = call("POST", "question/9002/answer", token,
                "{\"medias\":[{\"type\":6,\"content\":\"Matte formulas last longer.\"}]}").getAsJsonObject().get("id").getAsString();
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openMyAnswers(app(), 0);
        Activity mine = open(started());
        await("the new answer's row", () -> shown(mine).contains(Q_LIPSTICK));

        RecyclerView list = (RecyclerView) mine.findViewById(R.id.my_answer_list);
        // Long-presses each row showing Q_LIPSTICK, which opens that row's menu dialog.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(Q_LIPSTICK)) {
                list.getChildAt(i).performLongClick();
            }
        }
        idle();
        // Choosing delete opens a confirmation MaterialDialog; its positive button carries out the
        // delete.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "delete");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await("the row to go", () -> !shown(mine).contains(Q_LIPSTICK));
        // Only the deleted row goes; the account's answer under 9001 stays.
        assertTrue(shown(mine), shown(mine).contains(Q_CREAM));
        // The new answer's id must be gone from the account's answer list on the server.
        for (JsonElement a : call("GET", "my/answers?count=20", token, null).getAsJsonObject().getAsJsonArray("list")) {
            assertFalse(id.equals(a.getAsJsonObject().get("id").getAsString()));
        }
    }

    @Test
    public void myAnswersRefreshedAfterTheLastAnswerWasDeletedElsewhereShowNone() {
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        String id = call("POST", "question/9002/answer", token,
                "{\"medias\":[{\"type\":6,\"content\":\"Matte formulas last longer.\"}]}").getAsJsonObject().get("id").getAsString();
        signIn(MIA_MOBILE, MIA_PASSWORD);
        new ActivityNavigator().openMyAnswers(app(), 0);
        Activity mine = open(started());
        await("the answer's row", () -> shown(mine).contains(Q_LIPSTICK));

        // Deleted on the server while the list is showing. autoRefresh on the pull-to-refresh
        // frame reloads the list, and the row must disappear.
        call("DELETE", "answer/" + id, token, null);
        ((PtrFrameLayout) mine.findViewById(R.id.my_answer_ptr)).autoRefresh();
        await("the row to go", () -> !shown(mine).contains(Q_LIPSTICK));
    }

    @Test
    public void myAnswersRowTappedOnItsCommentCountOpensTheAnswer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        new ActivityNavigator().openMyAnswers(app(), 0);
        Activity mine = open(started());
        await("the answer's row", () -> shown(mine).contains(Q_CREAM));
        // Cleared so that started() returns the activity opened by the tap, not earlier ones.
        shadowOf(app()).clearNextStartedActivities();
        tap(mine.findViewById(R.id.ll_comment));
        assertEquals(AnswerDetailsActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void writingAnAnswerSavesItOnTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity question = openLink("nemeixue://question/9002");
        await("the question", () -> shown(question).contains(Q_LIPSTICK));
        click(question, R.id.question_detail_bottom_publish_entry);
        Activity editor = open(started());
        assertEquals(EditAnswerActivity.class, editor.getClass());
        await("the text editor row", () -> editor.findViewById(R.id.et_text) != null);
        ((EditText) editor.findViewById(R.id.et_text)).setText("Blot, then a second coat.");
        idle();

        java.util.List<String> published = new java.util.ArrayList<>();
        // Collects the id of each AnswerPublishedEvent from RxBus. It subscribes before
        // publishing, so no event is missed.
        rx.Subscription events = com.netease.meixue.utils.RxBus.getInstance().toObservable(
                com.netease.meixue.event.AnswerPublishedEvent.class).subscribe(e -> published.add(e.getAnswerId()));
        shadowOf(app()).clearNextStartedActivities();
        shadowOf(editor).clickMenuItem(R.id.action_publish);
        await("the editor to close", editor::isFinishing);
        String saved = null;
        // Finds the saved answer by its text together with the second account's author id, 1002.
        for (JsonElement a : call("GET", "question/9002/answers?count=20", null, null).getAsJsonObject().getAsJsonArray("list")) {
            JsonObject answer = a.getAsJsonObject();
            if ("Blot, then a second coat.".equals(answer.get("description").getAsString())
                    && "1002".equals(answer.getAsJsonObject("author").get("id").getAsString())) {
                saved = answer.get("id").getAsString();
            }
        }
        assertTrue("the answer on the server", saved != null);
        // Publishing follows the question; its answer does not run the publish handling again.
        String mia = token(MIA_MOBILE, MIA_PASSWORD);
        try {
            await("the question followed", () -> call("GET", "question/9002", mia, null).getAsJsonObject().get("followed").getAsBoolean());
            // Keeps running the main looper for 800 ms of real time, so any repeated publish
            // handling has a chance to run before the counts are taken.
            long end = System.currentTimeMillis() + 800;
            while (System.currentTimeMillis() < end) {
                idle();
            }
            events.unsubscribe();
            // Exactly one publish event, for the saved answer.
            assertEquals(java.util.Collections.singletonList(saved), published);
            java.util.List<String> opened = new java.util.ArrayList<>();
            // Drains the started-activity queue, keeping only answer-detail screens; exactly one
            // must open, for the saved answer.
            for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (AnswerDetailsActivity.class.getName().equals(next.getComponent().getClassName())) {
                    opened.add(next.getStringExtra("k_start_answer_id"));
                }
            }
            assertEquals(java.util.Collections.singletonList(saved), opened);
        } finally {
            // Unfollows the question again, since publishing followed it.
            call("DELETE", "follow?resId=9002", mia, null);
        }
    }

    @Test
    public void theAuthorEditsHerAnswerFromItsPageAndThePageShowsTheServersNewText() {
        String token = token(LIN_MOBILE, LIN_PASSWORD);
        String id = call("POST", "question/9002/answer", token,
                "{\"medias\":[{\"type\":6,\"content\":\"Use a liner first.\"}]}").getAsJsonObject().get("id").getAsString();
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity answer = openLink("nemeixue://answer/" + id);
        await("her answer", () -> shown(answer).contains("Use a liner first."));

        shadowOf(answer).clickMenuItem(R.id.action_edit);
        // The edit menu item starts the editor; its intent is kept so the editor's result can be
        // returned to this page.
        Intent edit = started();
        Activity editor = open(edit);
        assertEquals(EditAnswerActivity.class, editor.getClass());
        // The editor must be prefilled with the answer's current text before that text is
        // replaced.
        await("the answer's text in the editor", () -> editor.findViewById(R.id.et_text) != null
                && "Use a liner first.".equals(((EditText) editor.findViewById(R.id.et_text)).getText().toString()));
        ((EditText) editor.findViewById(R.id.et_text)).setText("Use a liner, then blot.");
        idle();
        shadowOf(editor).clickMenuItem(R.id.action_publish);
        await("the editor to close", editor::isFinishing);
        assertEquals("Use a liner, then blot.", answerOnServer(id, token).get("description").getAsString());

        // Once the editor's result is handed back, the page must show the new text.
        shadowOf(answer).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await("the page to show the new text", () -> shown(answer).contains("Use a liner, then blot."));
        call("DELETE", "answer/" + id, token, null);
    }

    @Test
    public void theEditorsDraftIsSavedEveryFifteenSecondsAndComesBackAfterAnEndedProcess() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        new ActivityNavigator().openEditAnswerWithId(app(), "9002");
        Activity editor = open(started());
        await("the text editor row", () -> editor.findViewById(R.id.et_text) != null);
        ((EditText) editor.findViewById(R.id.et_text)).setText("Half-written tip");
        // Moves the main looper's clock on by fifteen seconds, enough for the periodic draft save
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));

        // The first screen never reached onDestroy (the process ended): the next editor starts from its draft.
        new ActivityNavigator().openEditAnswer(app());
        Activity again = open(started());
        await("the draft's text", () -> again.findViewById(R.id.et_text) != null
                && "Half-written tip".equals(((EditText) again.findViewById(R.id.et_text)).getText().toString()));
    }

    @Test
    public void aBlankAnswerIsNotSent() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        new ActivityNavigator().openEditAnswerWithId(app(), "9001");
        Activity editor = open(started());
        await("the text editor row", () -> editor.findViewById(R.id.et_text) != null);
        ((EditText) editor.findViewById(R.id.et_text)).setText("\n  \n");
        idle();
        // Counted before publishing, so the later check shows that no answer was added.
        int answers = answerCount("9001");

        shadowOf(editor).clickMenuItem(R.id.action_publish);
        assertEquals(editor.getString(R.string.empty_answer_toast), lastToast());
        assertFalse(editor.isFinishing());
        // Lets any queued send run before the server count is read again.
        idle();
        assertEquals(answers, answerCount("9001"));
    }

    private static int answerCount(String question) {
        // Counts the answers in one page of at most 20.
        return call("GET", "question/" + question + "/answers?count=20", null, null).getAsJsonObject().getAsJsonArray("list").size();
    }

    private static JsonObject answerOnServer(String id, String token) {
        // Reads the answer with the given account's token, so praised and collected reflect that
        // account.
        return call("GET", "answer/" + id, token, null).getAsJsonObject();
    }
}
