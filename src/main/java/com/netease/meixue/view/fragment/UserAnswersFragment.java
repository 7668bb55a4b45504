/*
 * Shows a paged list of answers in a RecyclerView, driven by AnswersPresenter, which calls back
 * into setAnswers, showError and showEmpty. The presenter is injected in onCreate and attached in
 * onCreateView. The list, the adapter and the first load are set up in onActivityCreated, after
 * the views are bound. Taps and praise toggles inside list items reach the fragment as events on a
 * private RxBus that is shared with the AnswerListController; the fragment logs analytics events
 * and then opens question or answer screens, or passes praise changes to the presenter. Paging
 * uses an EndlessScrollController, whose load trigger is reset after every load, whether it
 * succeeds or fails.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.AnswerListController;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.AnswerClickEvent;
import com.netease.meixue.event.TitleHolder;
import com.netease.meixue.event.TitleSubtitle;
import com.netease.meixue.event.ToggleText;
import com.netease.meixue.presenter.AnswersPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class UserAnswersFragment extends BaseTrackingFragment implements AnswersPresenter.AnswersView {

    @Inject
    AnswersPresenter mPresenter;

    @BindView(R.id.user_answers_state)
    StateView mStateView;

    @BindView(R.id.user_answers_list)
    RecyclerView mRecyclerView;

    /**
     * Created once per fragment and handed to the adapter in setupViews; events that list items
     * post on it arrive at the subscriptions made in subscribeEvents.
     */
    private RxBus mHelper = RxBus.newInstance();
    /**
     * Holds the four bus subscriptions. clear() is used instead of unsubscribe(), so the same
     * composite can still accept new subscriptions when the view is created again.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private AnswerListController mAdapter;

    private EndlessScrollController mPagingHelper;

    public UserAnswersFragment() {
        super();

        // Built in the constructor, so it already exists when setupViews passes it to the adapter
        // and attaches it to the list.
        mPagingHelper = new EndlessScrollController() {

            @Override
            public LoadMoreModelBase buildLoadingModel() {
                // The loading row carries a fixed id, so every loading model it builds has the
                // same id.
                return new LoadMoreModel()
                        .withId(37546511L);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls mPresenter.attachView; without it mPresenter
        // would still be null there.
        getComponent(AccountComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_answers, container, false);
        ButterKnife.bind(this, rootView);

        // From here until detachView in onDestroyView, presenter callbacks update this fragment's
        // views.
        mPresenter.attachView(this);

        // Subscribes once per view. onDestroyView unsubscribes these.
        subscribeEvents();
        return rootView;
    }

    private void setupViews() {
        // Retry for state 99003 puts back the same state that is shown before the first load, then
        // asks for the list again with true, as the first load does.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);

                mPresenter.loadAnswers(true);
            }
        });

        // The adapter shares the bus and the paging helper; injecting it right after construction
        // fills its injected members before the RecyclerView uses it.
        mAdapter = new AnswerListController(mHelper, mPagingHelper, true);
        getComponent(AccountComponent.class).inject(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The load-more listener is the only caller that passes false, so later pages are
        // requested only through scrolling.
        mPagingHelper.attachToLinearLayout(mRecyclerView, mAdapter, linearLayoutManager,
                new EndlessScrollController.LoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        mPresenter.loadAnswers(false);
                    }
                });

        mStateView.showState(99001);

        mPresenter.loadAnswers(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views and the attached presenter are ready before
        // the first load starts.
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching stops presenter callbacks from touching views that no longer exist, and
        // clearing the subscriptions stops bus events from reaching them.
        mPresenter.detachView();
        unsubscribeEvents();
    }

    @Override
    public void setAnswers(List<Answer> answers, boolean showMore) {
        // Hides the state overlay and re-arms paging before the list is replaced. showEmpty then
        // shows state 99004 only if the adapter ends up with no items; for example, an empty first
        // page first hides the overlay and then shows that state.
        mStateView.animateHide(0L, 0L);
        mPagingHelper.resetLoadTriggered();
        mAdapter.setAnswers(answers, showMore);
        showEmpty();
    }

    @Override
    public void showError(Throwable throwable) {
        // Re-arming the trigger lets a failed page be requested again by scrolling. With no items
        // shown, the error fills the state view; otherwise a toast shows the message, and nothing
        // is shown when throwable is null.
        mPagingHelper.resetLoadTriggered();

        if (mAdapter.getCount() == 0) {
            ErrorHandler.handleError(throwable, mStateView);
        } else if (throwable != null) {
            ToastManager.getInstance().show(throwable.getMessage());
        }
    }

    @Override
    public void showEmpty() {
        if (mAdapter.getCount() == 0) {
            mStateView.showState(99004);
        }
    }

    private void subscribeEvents() {
        // Clearing first means a second call replaces the subscriptions instead of doubling them,
        // which would run each handler twice per event.
        mSubscriptions.clear();

        mSubscriptions.add(mHelper.toObservable(AnswerClickEvent.class)
                .subscribe(new Action1<AnswerClickEvent>() {
                    @Override
                    public void call(AnswerClickEvent event) {
                        // Only action 1 is tracked and opened here.
                        if (event.action == 1) {
                            trackAnswerClick(event.questionId, event.answerId, event.position);
                        }
                    }
                }));

        mSubscriptions.add(mHelper.toObservable(TitleHolder.class)
                .subscribe(new Action1<TitleHolder>() {
                    @Override
                    public void call(TitleHolder event) {
                        // event.title is used as the question id: it is both the "id" attribute of
                        // the OnQuestion event and the argument to openQuestionDetail. A null
                        // title means nothing is logged or opened.
                        if (event.title != null) {
                            AnalyticsTracker.trackEventWithAttrs(
                                    "OnQuestion",
                                    ((BaseTrackingFragment) getParentFragment()).getPageId(),
                                    getAppPageId(),
                                    AnalyticsTracker.buildMap(
                                            "LocationValue", String.valueOf(event.position),
                                            "type", String.valueOf(30),
                                            "id", event.title)
                            );

                            getUserRepository().openQuestionDetail(getEventTarget(), event.title);
                        }
                    }
                }));

        mSubscriptions.add(mHelper.toObservable(ToggleText.class)
                .subscribe(new Action1<ToggleText>() {
                    @Override
                    public void call(ToggleText toggleText) {
                        // When enabled is true the event is logged as a cancel, otherwise as a
                        // praise. In both cases the presenter receives the text and the flag
                        // unchanged.
                        if (toggleText.enabled) {
                            AnalyticsTracker.trackEventWithId(
                                    "OnPraiseAnswerCancel",
                                    ((BaseTrackingFragment) getParentFragment()).getPageId(),
                                    getAppPageId()
                            );
                        } else {
                            AnalyticsTracker.trackEventWithId(
                                    "OnPraiseAnswer",
                                    ((BaseTrackingFragment) getParentFragment()).getPageId(),
                                    getAppPageId()
                            );
                        }
                        mPresenter.updatePraise(toggleText.text, toggleText.enabled);
                    }
                }));

        mSubscriptions.add(mHelper.toObservable(TitleSubtitle.class)
                .subscribe(new Action1<TitleSubtitle>() {
                    @Override
                    public void call(TitleSubtitle titleSubtitle) {
                        // count is one-based against the presenter's list; count 3 reads index 2.
                        // title stays null if the list, the answer or its question is missing.
                        int position = titleSubtitle.count - 1;

                        String title = null;
                        if (mPresenter.getAnswers() != null &&
                                mPresenter.getAnswers().get(position) != null &&
                                mPresenter.getAnswers().get(position).question != null) {
                            title = mPresenter.getAnswers().get(position).question.title;
                        }

                        AnalyticsTracker.trackEventWithId(
                                "OnCommentAnswer",
                                ((BaseTrackingFragment) getParentFragment()).getPageId(),
                                getAppPageId()
                        );

                        getUserRepository().openAnswerDetailsCompact(getEventTarget(), titleSubtitle.title, 1, title, true);
                    }
                }));

    }

    private void unsubscribeEvents() {
        // After clear() the composite stays usable, so subscribeEvents can add to it again for the
        // next view.
        if (mSubscriptions != null && !mSubscriptions.isUnsubscribed()) {
            mSubscriptions.clear();
        }
    }

    private void trackAnswerClick(String qid, String aid, int position) {
        AnalyticsTracker.trackEventWithAttrs(
                "OnAnswer",
                ((BaseTrackingFragment) getParentFragment()).getPageId(),
                getAppPageId(),
                AnalyticsTracker.buildMap(
                        "LocationValue", String.valueOf(position),
                        "type", String.valueOf(35),
                        "id", aid)
        );

        // position is one-based like TitleSubtitle.count; position 1 reads the presenter's answer
        // at index 0 to find its question title.
        int answerIndex = position - 1;
        String title = null;
        if (mPresenter.getAnswers() != null &&
                mPresenter.getAnswers().get(answerIndex) != null &&
                mPresenter.getAnswers().get(answerIndex).question != null) {
            title = mPresenter.getAnswers().get(answerIndex).question.title;
        }

        getUserRepository().openAnswerDetails(getEventTarget(), aid, 1, null, null, title);
    }

    private Object getEventTarget() {
        // Screens open from the parent fragment when it is a BaseTrackingFragment, and otherwise
        // from the fragment's context.
        Object target = getParentFragment();

        if (target == null || !(target instanceof BaseTrackingFragment)) {
            target = getContext();
        }
        return target;
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
        // Only praise results are handled; the resource id and the positive flag go to
        // presenter.praise, and any other summary is ignored.
        if (summary instanceof PraiseSummary) {
            PraiseSummary praiseSummary = (PraiseSummary) summary;
            mPresenter.praise(praiseSummary.getResourceId(), praiseSummary.isPositive());
        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean retry, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().show(message);
        }

        // For a failed praise, the answer is looked up by resource id and its row is redrawn from
        // the adapter; -1 means it is not in the list, so nothing is refreshed.
        if (summary instanceof PraiseSummary) {
            PraiseSummary praiseSummary = (PraiseSummary) summary;
            int position = mPresenter.indexOfAnswer(praiseSummary.getResourceId());
            if (position > -1) {
                mAdapter.refreshItem(position);
            }
        }
    }

}
