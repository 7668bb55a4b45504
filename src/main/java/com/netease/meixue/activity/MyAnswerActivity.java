/*
 * Shows the user's own answers in a paged list with pull-to-refresh, a load-more row and a state
 * view that covers loading, error and empty screens. The presenter is asked for pages through
 * loadAnswers and reports back through showAnswers, showError and onAnswerDeleted. Rows report
 * clicks on a private RxBus, and bindEvents turns those into navigation, an operations menu or
 * tracking. The answer count passed in the intent only drives the title and is lowered by one for
 * each deleted answer.
 */
package com.netease.meixue.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.AnswerListController;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.AnswerClickEvent;
import com.netease.meixue.event.TitleHolder;
import com.netease.meixue.presenter.MyAnswerPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.AndroidInjection;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class MyAnswerActivity extends BaseActivity {

    private AnswerListController adapter;

    @BindView(R.id.my_answer_ptr)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.my_answer_state)
    StateView mStateView;

    @BindView(R.id.my_answer_list)
    RecyclerView mRecyclerView;

    @Inject
    MyAnswerPresenter presenter;

    private RxBus eventBus = RxBus.newInstance();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Count read from the launching intent and shown in the title; afterwards only onAnswerDeleted
     * changes it.
     */
    private int answersCount;

    /**
     * The load-more row uses a fixed model id, so it keeps the same identity each time the list is
     * rebuilt.
     */
    private EndlessScrollController listController = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    /**
     * onCreate reads this count back with a default of 0, and a count of 0 gives the plain title.
     */
    public static Intent createIntent(Context context, int answersCount) {
        Intent intent = new Intent(context, MyAnswerActivity.class);
        intent.putExtra("intent_key_answers_count", answersCount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_answer);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        presenter.attachView(this);

        bindEvents();
        setIsToolbarVisible(true);
        showToolbarBottomLine(true);

        answersCount = getIntent().getIntExtra("intent_key_answers_count", 0);

        updateTitle();
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.loadAnswers(true);
            }
        });
        // The retry click switches back to state 99001, the same state shown on first load, and
        // reloads from the start.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.loadAnswers(true);
            }
        });

        adapter = new AnswerListController(eventBus, listController, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The end-of-list trigger asks for the next page with loadAnswers(false), while refresh,
        // retry and first load pass true.
        listController.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadAnswers(false);
            }
        });
        mStateView.showState(99001);
        presenter.loadAnswers(true);
    }

    /**
     * A count above 0 fills the title template, so 5 shows the template with 5; 0 or less falls
     * back to the plain title.
     */
    private void updateTitle() {
        if (answersCount > 0) {
            setToolbarTitle(getString(R.string.activity_title_my_answer_template, String.valueOf(answersCount)));
        } else {
            setToolbarTitle(getString(R.string.activity_title_my_answer));
        }
    }

    public void bindEvents() {
        subscriptions.clear();
        subscriptions.add(eventBus.toObservable(AnswerClickEvent.class).subscribe(
                new Action1<AnswerClickEvent>() {
                    @Override
                    public void call(AnswerClickEvent event) {
                        // Action 1 opens the answer and action 2 the operations menu; other
                        // actions are ignored.
                        if (event.action == 1) {
                            openAnswerPage(event.questionId, event.answerId, event.position);
                        } else if (event.action == 2) {
                            showOperationsDialog(event.questionId, event.answerId, event.position);
                        }
                    }
                }
        ));
        subscriptions.add(eventBus.toObservable(TitleHolder.class).subscribe(
                new Action1<TitleHolder>() {
                    @Override
                    public void call(TitleHolder event) {
                        // Only holders with a title are tracked, as type 30, and opened; the title
                        // serves as both the tracked id and the argument to openQuestionDetail.
                        if (event.title != null) {
                            AnalyticsTracker.trackEventWithAttrs("OnQuestion", getPageId(), getCurrentUserId(), AnalyticsTracker.buildMap(
                                    "LocationValue", String.valueOf(event.position),
                                    "type", String.valueOf(30),
                                    "id", event.title));
                            getNavigator().openQuestionDetail(MyAnswerActivity.this, event.title);
                        }
                    }
                }
        ));
    }

    private void showOperationsDialog(final String questionId, final String answerId, final int position) {
        OperationAdapter adapter = new OperationAdapter();
        adapter.setItems(Arrays.asList(getResources().getStringArray(R.array.my_answers_operations)));

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .build();
        // The menu is dismissed before the choice is handled, so the delete confirmation does not
        // appear on top of it.
        adapter.getPositionSubject().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer operation) {
                dialog.dismiss();
                onOperationSelected(operation, questionId, answerId, position);
            }
        });
        dialog.show();
    }

    private void openAnswerPage(String questionId, String answerId, int position) {
        AnalyticsTracker.trackEventWithAttrs("OnAnswer", getPageId(), getCurrentUserId(), AnalyticsTracker.buildMap(
                "LocationValue", String.valueOf(position),
                "type", String.valueOf(35),
                "id", answerId));

        String questionTitle = null;
        // position is one past the index in the presenter's list: position 3 reads element 2 for
        // the question title, which stays null if the list or the question is missing.
        if (presenter.getAnswers() != null && presenter.getAnswers().get(position - 1) != null
                && presenter.getAnswers().get(position - 1).question != null) {
            questionTitle = presenter.getAnswers().get(position - 1).question.title;
        }
        getNavigator().openAnswerDetails(this, answerId, 1, null, null, questionTitle);
    }

    private void onOperationSelected(Integer operation, final String questionId, final String answerId, final int position) {
        // Index 0 of the operations array opens the answer; any other index asks for confirmation
        // before deleting.
        if (operation == 0) {
            // check answers
            openAnswerPage(questionId, answerId, position);
        } else {
            new MaterialDialog.Builder(this)
                    .title(R.string.dialog_confirm_title)
                    .content(R.string.dialog_delete_answer_content)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            presenter.deleteAnswer(answerId);
                        }
                    }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
        subscriptions.unsubscribe();
    }

    public void showAnswers(List<Answer> answers, boolean hasMore) {
        mStateView.animateHide(0, 0);
        mPtrFrameLayout.refreshComplete();

        adapter.setAnswers(answers, hasMore);
        updateEmptyState();
    }

    /**
     * Clearing the controller's load flag lets a later scroll try load-more again. With an empty
     * list the error fills the state view; otherwise the rows stay and a non-null error's message
     * is toasted.
     */
    public void showError(Throwable throwable) {
        listController.resetLoadTriggered();

        mPtrFrameLayout.refreshComplete();
        if (adapter.getItemCount() == 0) {
            ErrorHandler.showError(throwable, mStateView);
        } else if (throwable != null) {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    public void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            mStateView.showState(99004);
        }
    }

    @Override
    public String getPageId() {
        return "MyAnswerList";
    }

    /**
     * Lowers the count, then drops the answer from the presenter's list and redraws with the
     * presenter's current hasMore; for example, a count of 1 becomes 0 and the title reverts to
     * the plain one.
     */
    public void onAnswerDeleted(String answerId) {
        answersCount--;
        updateTitle();
        presenter.removeAnswer(answerId);
        showAnswers(presenter.getAnswers(), presenter.isHasMore());
    }
}
