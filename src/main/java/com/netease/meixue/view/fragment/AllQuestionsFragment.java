/*
 * Shows a list of questions with pull-to-refresh and endless scrolling, driven by an injected
 * QuestionListPresenter that calls back into showQuestions and showError. Item taps travel from
 * the list controller over a fragment-private RxBus to handlers in onCreate, which open screens
 * and record analytics. Answer changes posted on the shared RxBus are forwarded to the presenter.
 * Subscriptions are made in onCreate, views are bound in onCreateView, and the list and first load
 * are set up in onActivityCreated.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.R;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.data.model.Question;
import com.netease.meixue.di.component.QuestionComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.QuestionListController;
import com.netease.meixue.event.AnswerItem;
import com.netease.meixue.event.AnswerPublishedEvent;
import com.netease.meixue.event.KeyValue;
import com.netease.meixue.event.QuestionEntry;
import com.netease.meixue.event.StringItem;
import com.netease.meixue.presenter.QuestionListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.state.StateView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class AllQuestionsFragment extends BaseTrackingFragment {

    @BindView(R.id.all_questions_ptr)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.all_questions_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_questions_state)
    StateView mStateView;

    @Inject
    QuestionListPresenter presenter;

    private QuestionListController adapter;
    private EndlessScrollController listConfig = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };
    /**
     * Holds every bus subscription made in onCreate, so onDestroy can end them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * This bus is handed only to QuestionListController, so the item events subscribed to in
     * onCreate come from this list.
     */
    private RxBus eventBus = RxBus.newInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before setView, so presenter is set when it is
        // first used.
        getComponent(QuestionComponent.class).inject(this);
        super.onCreate(savedInstanceState);
        presenter.setView(this);
        // Drops subscriptions from an earlier run. After unsubscribe() in onDestroy, this composite
        // unsubscribes anything added to it right away.
        subscriptions.clear();
        subscriptions.add(eventBus.toObservable(QuestionEntry.class).subscribe(new Action1<QuestionEntry>() {
            @Override
            public void call(QuestionEntry questionEntry) {
                // Entries that are null or carry no question are ignored.
                if (null != questionEntry && null != questionEntry.question) {
                    getNavigator().openQuestionDetailFromSource(AllQuestionsFragment.this, questionEntry.question.id, questionEntry.question.abtest, questionEntry.question.pvid);
                    // The position is reported one higher, so the first item, at position 0, is
                    // tracked as LocationValue "1".
                    AnalyticsTracker.trackClickEvent("OnQuestion", getPageId(), 30, questionEntry.question.id, null, getCurrentUserId(), AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(questionEntry.position + 1)}));

                }
            }
        }));
        subscriptions.add(eventBus.toObservable(AnswerItem.class).subscribe(new Action1<AnswerItem>() {
            @Override
            public void call(AnswerItem answerItem) {
                // Uses the tapped answer's id, abtest and pvid; the other two arguments are fixed.
                getNavigator().openAnswerDetails(AllQuestionsFragment.this, answerItem.answer.id, 1, answerItem.answer.abtest, answerItem.answer.pvid, null);
                AnalyticsTracker.trackEventWithId("OnMyAnswer", getPageId(), getCurrentUserId());

            }
        }));

        // Listens on the shared bus rather than the private one, so a KeyValue posted from any
        // screen reaches this list. An event with a null value is ignored; any other value is
        // passed to presenter.clearAnswer.
        subscriptions.add(RxBus.getInstance().toObservable(KeyValue.class).subscribe(new Action1<KeyValue>() {
            @Override
            public void call(KeyValue keyValue) {
                if (keyValue.value != null) {
                    presenter.clearAnswer(keyValue.value);
                }
            }
        }));

        // 发布答案后,更新列表
        subscriptions.add(RxBus.getInstance().toObservable(AnswerPublishedEvent.class).subscribe(new Action1<AnswerPublishedEvent>() {
            @Override
            public void call(AnswerPublishedEvent publishedEvent) {
                // Only events that ask for a reload and name a question reach the presenter, which
                // gets that question id together with the new answer id.
                if (publishedEvent.shouldReload() && publishedEvent.getQuestionId() != null) {
                    presenter.setAnswer(publishedEvent.getQuestionId(), publishedEvent.getAnswerId());
                }
            }
        }));
        subscriptions.add(eventBus.toObservable(StringItem.class).subscribe(new Action1<StringItem>() {
            @Override
            public void call(StringItem stringItem) {
                // Edit requests are acted on only while the fragment is visible to the user;
                // others are dropped.
                if (getUserVisibleHint()) {
                    getNavigator().openEditAnswerWithId(AllQuestionsFragment.this, stringItem.value);
                    AnalyticsTracker.trackEventWithId("OnNewAnswer", getPageId(), getCurrentUserId());
                }
            }
        }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mPtrFrameLayout, mRecyclerView and mStateView stay null until ButterKnife.bind assigns
        // them, so inflation and binding must come first.
        View view = inflater.inflate(com.netease.meixue.R.layout.fragment_all_questions, container, false);
        ButterKnife.bind(this, view);
        // Tapping the state view in state 99003 shows state 99001 and calls loadQuestions(true).
        mStateView.setClickListener(99003, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateView.showState(99001);
                        presenter.loadQuestions(true);
                    }
                });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        // The header is both drawn and registered as a UI handler, so it receives the pull and
        // refresh callbacks.
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull calls loadQuestions(true), while the end-of-list listener and the initial
                // load below pass false.
                presenter.loadQuestions(true);
            }
        });

        // The adapter gets the private eventBus, which produces the item events subscribed to in
        // onCreate.
        adapter = new QuestionListController(eventBus, listConfig);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        listConfig.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadQuestions(false);
            }
        });
        // The first load starts only after the adapter is attached, so a result arriving in
        // showQuestions finds adapter already set.
        mStateView.showState(99001);
        presenter.loadQuestions(false);
    }

    public void showQuestions(List<Question> questions, boolean canLoadMore) {
        mPtrFrameLayout.refreshComplete();
        adapter.setQuestions(questions, canLoadMore);
        // The adapter is updated even for a null or empty result. An empty result shows state
        // 99004, while any non-empty list hides the state view.
        if (questions == null || questions.size() == 0) {
            mStateView.showState(99004);
        } else {
            mStateView.animateHide(0L, 0L);
        }
    }

    public void showError(Throwable e) {
        mPtrFrameLayout.refreshComplete();
        // The second argument tells the state view whether the list already has items: true after
        // a page has loaded, false before any has.
        mStateView.handleError(getContext(), adapter.getItemCount() != 0, e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarded so that the presenter follows the fragment's foreground state.
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends every subscription added in onCreate, including those on the shared bus.
        subscriptions.unsubscribe();
        presenter.pause();
    }

    @Override
    public String getPageId() {
        // Page id sent with every analytics event this fragment records.
        return "QuestionList";
    }
}
