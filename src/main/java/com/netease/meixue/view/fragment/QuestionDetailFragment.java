/*
 * Shows one question and its answer list, driven by QuestionDetailPresenter. onCreate injects and
 * configures the presenter and subscribes to events. onActivityCreated builds the list controller
 * and requests the question, and the presenter then calls showQuestion, which requests answers
 * that arrive in showAnswers. Two buses carry events: a private bus shared with the list
 * controller and the sort view for taps inside this screen, and the global RxBus.getInstance() for
 * edits, deletions, new answers, reloads and follow changes. Several handlers change the question
 * held by the presenter in place and then redraw the controller, and onDestroy releases the
 * onCreate subscriptions together.
 */
package com.netease.meixue.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.di.component.QuestionComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.QuestionDetailsController;
import com.netease.meixue.event.AnswerEntry;
import com.netease.meixue.event.AnswerItem;
import com.netease.meixue.event.AnswerPublishedEvent;
import com.netease.meixue.event.AnswerRef;
import com.netease.meixue.event.CategorySelectEvent;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.event.IdTextPair;
import com.netease.meixue.event.KeyValue;
import com.netease.meixue.event.QuestionFlag;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.event.ValueLabel;
import com.netease.meixue.event.common.ReloadEvent;
import com.netease.meixue.presenter.QuestionDetailPresenter;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.QuestionSortView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class QuestionDetailFragment extends BaseTrackingFragment
        implements BaseClickPresenter.ClickListener<PraiseSummary> {

    @BindView(R.id.question_detail_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.question_detail_state)
    StateView mStateView;

    @BindView(R.id.question_detail_menu_mask)
    View mMenuMask;

    @BindView(R.id.question_detail_bottom_publish_entry)
    View mBottomBar;

    @BindView(R.id.question_detail_bottom_icon)
    ImageView mBottomIcon;

    @BindView(R.id.question_detail_bottom_text)
    TextView mBottomText;

    @BindView(R.id.create_answer_layout)
    View mCreateAnswerLayout;

    @BindView(R.id.question_detail_outer_sort)
    QuestionSortView mOuterSortView;

    @Inject
    QuestionDetailPresenter presenter;

    /**
     * List controller, built in onActivityCreated; it gets the private bus, so taps on its rows
     * reach the handlers registered in onCreate.
     */
    private QuestionDetailsController adapter;

    /**
     * Holds at most one progress dialog, because showLoadingDialog dismisses any earlier one
     * before building a new one.
     */
    private MaterialDialog loadingDialog;

    /**
     * Built in onCreateView and handed to the presenter each time the share action runs.
     */
    private ShareResultCallback shareListener;

    /**
     * Found in onPrepareOptionsMenu; until then updateShareCount writes nothing.
     */
    private TextView shareCountView;

    /**
     * Subscriptions made in onCreate are collected here so onDestroy can deal with them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Private to this fragment instance, unlike RxBus.getInstance(), so sort and row events from
     * this screen are not seen by other subscribers.
     */
    private RxBus rxBus = RxBus.newInstance();

    /**
     * Adds a loading row while more answers are fetched; the fixed id keeps that row's identity
     * the same each time it is built.
     */
    private EndlessScrollController loadMoreHelper = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    /**
     * Injects, attaches the presenter, passes the question id and source, then subscribes to both
     * buses. The question id must be set before onActivityCreated calls loadQuestion.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // Injection has to come first, because presenter is null until then and every line below
        // uses it.
        getComponent(QuestionComponent.class).inject(this);
        presenter.attachView(this);

        String questionId = getArguments().getString("question_id");
        presenter.setQuestionId(questionId);

        String abTest = getArguments().getString("question_abtest");
        String pvId = getArguments().getString("question_pvid");
        presenter.setSource(abTest, pvId);

        // Clearing unsubscribes and removes earlier handlers but leaves the composite usable, so a
        // repeated onCreate does not stack duplicate handlers.
        subscriptions.clear();

        // Sort change: valueLabel.index is applied to the presenter, the controller and the outer
        // sort view before the first page is requested again.
        subscriptions.add(rxBus.toObservable(ValueLabel.class).subscribe(new Action1<ValueLabel>() {
            @Override
            public void call(ValueLabel valueLabel) {
                AnalyticsTracker.trackClickEvent("OnSort", getPageId(), 0, null, null, getAppPageId(), null);
                boolean needUpdate = presenter.updatePage(valueLabel.index);
                adapter.setSpanCount(valueLabel.index);
                mOuterSortView.setSortType(valueLabel.index);
                presenter.loadAnswers(true);
                // The dialog appears only when the presenter reports a page change; showAnswers or
                // showError closes it.
                if (needUpdate) {
                    showLoadingDialog();
                }
            }
        }));

        // Opening an answer row; position is zero-based, so LocationValue is position + 1, e.g.
        // the third row sends 3.
        subscriptions.add(rxBus.toObservable(AnswerItem.class).subscribe(new Action1<AnswerItem>() {
            @Override
            public void call(AnswerItem answerItem) {
                if (answerItem != null && answerItem.answer != null) {
                    String questionId = QuestionDetailFragment.this.getArguments().getString("question_id");
                    String answerId = answerItem.answer.id;
                    String title = presenter.getQuestion().title;
                    getUserRepository().openAnswerDetailsAnimated(QuestionDetailFragment.this, answerId, presenter.getPage(),
                            answerItem.answer.abtest, answerItem.answer.pvid, title, true);

                    AnalyticsTracker.trackClickEvent("OnAnswer", getPageId(), 35, answerId, null, getAppPageId(),
                            AnalyticsTracker.buildMap(
                                    "CurrentType", String.valueOf(30),
                                    "CurrentId", questionId,
                                    "LocationValue", String.valueOf(answerItem.position + 1)
                            ));
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(ContentPageEvent.class).subscribe(new Action1<ContentPageEvent>() {
            @Override
            public void call(ContentPageEvent contentPageEvent) {
                // Like or unlike from a row; if the request fails, onFailure sets the row back.
                presenter.likeAnswer(contentPageEvent.isPositive(), contentPageEvent.getResourceId());
                AnalyticsTracker.trackClickEvent(contentPageEvent.isPositive() ? "OnZan" : "OnZanCancel", getPageId(), 0, null, null, getAppPageId(), null);
            }
        }));

        // An answer changed elsewhere replaces its row in the controller.
        subscriptions.add(RxBus.getInstance().toObservable(AnswerRef.class).subscribe(new Action1<AnswerRef>() {
            @Override
            public void call(AnswerRef answerRef) {
                if (answerRef != null && answerRef.answer != null) {
                    adapter.updateAnswer(answerRef.answer);
                }
            }
        }));

        // KeyValue.key names a removed answer; the answer count drops by one and answered is
        // reset, so the bottom bar switches back to the create-answer layout.
        subscriptions.add(RxBus.getInstance().toObservable(KeyValue.class).subscribe(new Action1<KeyValue>() {
            @Override
            public void call(KeyValue keyValue) {
                presenter.removeAnswer(keyValue.key);
                if (null != presenter.getQuestion()) {
                    presenter.getQuestion().answerCount--;
                    adapter.updateModels();
                    mOuterSortView.setAnswerCount(presenter.getQuestion().answerCount);

                    presenter.getQuestion().answered = false;
                    updateBottomBar(presenter.getQuestion());
                }
            }
        }));

        subscriptions.add(RxBus.getInstance().toObservable(AnswerPublishedEvent.class).subscribe(new Action1<AnswerPublishedEvent>() {
            @Override
            public void call(AnswerPublishedEvent answerPublishedEvent) {
                // A full reload happens only when the event asks for it, but the bottom bar is
                // refreshed either way from the question the presenter holds at that moment.
                if (answerPublishedEvent.shouldReload()) {
                    mStateView.showState(99001);
                    presenter.loadQuestion();
                }
                updateBottomBar(presenter.getQuestion());
            }
        }));

        subscriptions.add(rxBus.toObservable(UserEntry.class).subscribe(new Action1<UserEntry>() {
            @Override
            public void call(UserEntry userEntry) {
                if (userEntry.user != null) {
                    QuestionDetailFragment.this.getUserRepository().openUserHome(QuestionDetailFragment.this, userEntry.user.id);

                    // LocationValue is again the zero-based position plus one; CurrentId is null
                    // while no question is loaded.
                    AnalyticsTracker.trackEventWithAttrs("OnUserDetail", getPageId(), getAppPageId(),
                            AnalyticsTracker.buildMap(
                                    "LocationValue", String.valueOf(userEntry.position + 1),
                                    "type", String.valueOf(1),
                                    "id", userEntry.user.id,
                                    "CurrentType", String.valueOf(30),
                                    "CurrentId", presenter.getQuestion() != null ? presenter.getQuestion().id : null));
                }
            }
        }));

        // The comment entry of an answer opens the compact answer details rather than the animated
        // view used for answer taps.
        subscriptions.add(rxBus.toObservable(AnswerEntry.class).subscribe(new Action1<AnswerEntry>() {
            @Override
            public void call(AnswerEntry answerEntry) {
                if (answerEntry != null && answerEntry.answer != null) {
                    String answerId = answerEntry.answer.id;
                    String title = presenter.getQuestion().title;
                    getUserRepository().openAnswerDetailsCompact(QuestionDetailFragment.this, answerId, 1, title, true);

                    AnalyticsTracker.trackClickEvent("OnComment", getPageId(), 35, answerEntry.answer.id, null, getAppPageId(),
                            AnalyticsTracker.buildMap(
                                    "CurrentType", String.valueOf(30),
                                    "CurrentId", presenter.getQuestion() != null ? presenter.getQuestion().id : null,
                                    "LocationValue", String.valueOf(answerEntry.position + 1)
                            ));
                }
            }
        }));

        // Any reload request shows the loading state and fetches the question again, just like the
        // retry button.
        subscriptions.add(RxBus.getInstance().toObservable(ReloadEvent.class).subscribe(new Action1<ReloadEvent>() {
            @Override
            public void call(ReloadEvent reloadEvent) {
                if (reloadEvent != null) {
                    mStateView.showState(99001);
                    presenter.loadQuestion();
                }
            }
        }));

        // Runs only when isNotLoggedIn() returns true; the tracked name comes from the follow
        // state before the toggle, and then the opposite state is requested.
        subscriptions.add(rxBus.toObservable(QuestionFlag.class).subscribe(new Action1<QuestionFlag>() {
            @Override
            public void call(QuestionFlag questionFlag) {
                if (isNotLoggedIn() && questionFlag != null) {
                    AnalyticsTracker.trackClickEvent(presenter.isFollowed() ? "OnFollowQuestionCancel" : "OnFollowQuestion",
                            getPageId(), 0, null, null, getAppPageId(), null);
                    presenter.toggleFollow(!presenter.isFollowed());
                }
            }
        }));

        subscriptions.add(RxBus.getInstance().toObservable(IdTextPair.class).subscribe(new Action1<IdTextPair>() {
            @Override
            public void call(IdTextPair idTextPair) {
                // Only an event with id 30, the value getResourceType returns, whose text equals
                // this question's id marks the question followed; events for other items are
                // ignored.
                String questionId = presenter.getQuestion() != null ? presenter.getQuestion().id : null;
                if (idTextPair.getId() == 30 && presenter.getQuestion() != null
                        && idTextPair.getText() != null && idTextPair.getText().equals(questionId)) {
                    presenter.getQuestion().followed = true;
                    adapter.updateModels();
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(CategorySelectEvent.class).subscribe(new Action1<CategorySelectEvent>() {
            @Override
            public void call(CategorySelectEvent categoryEvent) {
                userRepository.openCompositeQa(QuestionDetailFragment.this, categoryEvent.getCategory().id);
            }
        }));

        subscriptions.add(rxBus.toObservable(ImageClickEvent.class).subscribe(new Action1<ImageClickEvent>() {
            @Override
            public void call(ImageClickEvent imageClickEvent) {
                // The browser gets a one-element array holding just the tapped image, plus the
                // event's position.
                String[] images = {imageClickEvent.getImageUrl()};
                PhotoBrowseDialogFragment.newInstance(images, imageClickEvent.getPosition())
                        .show(QuestionDetailFragment.this.getChildFragmentManager(), "questionImage");
            }
        }));
    }

    /**
     * Inflates and binds views, configures the toolbar and back button, and connects the sort view
     * to the private bus. It also builds the share callback used by onOptionsItemSelected.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_question_detail_layout, container, false);
        ButterKnife.bind(this, rootView);

        // The toolbar and back arrow belong to the host activity, so they are set up again each
        // time the view is created.
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentActivity().onBackPressed();
            }
        });
        setHasOptionsMenu(true);

        // Taps in the floating sort view post to the private bus and reach the ValueLabel handler.
        mOuterSortView.setRxBus(rxBus);
        mOuterSortView.setMenuHideMask(mMenuMask);

        // The retry action of the error state repeats the first load.
        mStateView.setClickListener(99003, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mStateView.showState(99001);
                        presenter.loadQuestion();
                    }
                });

        shareListener = new ShareResultCallback() {
            @Override
            public void onComplete(String type, String share, int id) {
                ToastManager.getInstance().show(R.string.social_share_success);
                // A completed share raises the local count, then passes the question id and the
                // share's id to loadAnswerComments.
                incrementShareCount();
                presenter.loadAnswerComments(presenter.getQuestion() != null ? presenter.getQuestion().id : null, id);
            }

            @Override
            public void onComplete(String provider, int reqCode) {

            }

            @Override
            public void onError(String type, String share, int id, String errMsg) {
                ToastManager.getInstance().show(R.string.social_share_fail);
            }

            @Override
            public void onCancel(String type, String share, int id) {
                ToastManager.getInstance().show(R.string.social_share_cancel);
            }
        };
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getFragmentActivity().setToolbarTitle(R.string.question_label);
        // The listener only reads the layout manager when a scroll happens, and the manager is set
        // below before any scroll can occur.
        setupScrollListener();

        // Built here, after onCreateView has bound mMenuMask, which the controller receives; the
        // bus handlers that call adapter depend on this having run.
        adapter = new QuestionDetailsController(rxBus, loadMoreHelper, getUserRepository(),
                getAppComponent(), mMenuMask, this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // Near the end of the list, answers are requested with false, unlike the reloads after a
        // sort change or a loaded question, which pass true.
        loadMoreHelper.attachToLinearLayout(mRecyclerView, adapter, manager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadAnswers(false);
            }
        });
        mRecyclerView.setAdapter(adapter);

        // The loading state stays until showAnswers hides it or showLoadError shows an error.
        mStateView.showState(99001);
        presenter.loadQuestion();
    }

    /**
     * Called once the question loads; the answers request starts here, so answers are always
     * requested after the question arrives. A null socialStat gives a share count of 0, which
     * updateShareCount shows as empty text.
     */
    public void showQuestion(Question question) {
        adapter.setQuestion(question);
        presenter.loadAnswers(true);
        updateBottomBar(question);
        updateShareCount(question.socialStat != null ? question.socialStat.shareCount : 0);
        mOuterSortView.setAnswerCount(question.answerCount);
    }

    /**
     * Closes the sort dialog, gives the page and eof to the controller, and hides the loading
     * state with no delay and no duration.
     */
    public void showAnswers(List<Answer> answers, boolean eof) {
        dismissLoadingDialog();
        adapter.setAnswers(answers, eof);
        mStateView.animateHide(0L, 0L);
    }


    /**
     * question must not be null; if answered, the icon and text show the view-my-answer entry,
     * otherwise only the create-answer layout shows.
     */
    private void updateBottomBar(Question question) {
        if (question.answered) {
            mCreateAnswerLayout.setVisibility(View.GONE);
            mBottomText.setVisibility(View.VISIBLE);
            mBottomIcon.setVisibility(View.VISIBLE);
            mBottomText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorThemeAccent));
            mBottomIcon.setImageResource(R.drawable.question_detail_view_my);
            mBottomText.setText(R.string.view_my_answer);
        } else {
            mCreateAnswerLayout.setVisibility(View.VISIBLE);
            mBottomText.setVisibility(View.GONE);
            mBottomIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any loading dialog; a toast appears only when the throwable carries a non-empty
     * message.
     */
    public void showError(Throwable throwable) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            ToastManager.getInstance().showMessage(throwable.getMessage());
        }
    }

    /**
     * Once the first visible row is past position 0, the floating sort view shows and the toolbar
     * takes the question title, or the generic label while the title is null; back at row 0 the
     * sort view hides and the generic label returns.
     */
    private void setupScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                //noinspection ConstantConditions
                if (lm.findFirstVisibleItemPosition() > 0) {
                    mOuterSortView.setVisibility(View.VISIBLE);
                    getFragmentActivity().setToolbarTitle(presenter.getTitle() != null ?
                            presenter.getTitle() : AndroidApplication.me.getString(R.string.question_label));
                } else {
                    mOuterSortView.setVisibility(View.GONE);
                    getFragmentActivity().setToolbarTitle(R.string.question_label);
                }
            }
        });
    }

    @SuppressLint("InflateParams")
    @OnClick
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.question_detail_bottom_publish_entry:

                // If an answer exists, it opens; otherwise the answer editor opens only when
                // isNotLoggedIn() returns true, and nothing happens in any other case.
                if (presenter.isAnswered()) {
                    getUserRepository().openAnswerDetails(this, presenter.getAnswerId(), 1, null, null, presenter.getTitle());

                    AnalyticsTracker.trackClickEvent("OnMyAnswer", getPageId(), 0, null, null, getAppPageId(), null);

                } else if (isNotLoggedIn()) {
                    getUserRepository().openEditAnswerWithId(this, getArguments().getString("question_id"));

                    AnalyticsTracker.trackClickEvent("OnNewAnswer", getPageId(), 0, null, null, getAppPageId(), null);

                }
                break;
            default:
                break;
        }
    }

    private void showLoadingDialog() {
        // Dismissing first means the reference to an old dialog is never overwritten while that
        // dialog is still on screen.
        dismissLoadingDialog();
        loadingDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .content(R.string.loading_dialog_content)
                .build();
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // The field is not nulled, so a later call dismisses the same dialog again.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, pairing with stopTracking on every pause.
        presenter.resetState();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopTracking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Requests are cancelled and the onCreate handlers removed, so no callback reaches the
        // fragment after destruction.
        presenter.cancelRequests();
        subscriptions.unsubscribe();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_question_detail, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The share item uses a custom action view; its count label is found here, and any count
        // set before this point is not shown until the next update.
        final MenuItem item = menu.findItem(R.id.action_share);
        View view = item.getActionView();
        shareCountView = (TextView) view.findViewById(R.id.share_count);

        // Clicks on a custom action view are not delivered as menu selections, so they are
        // forwarded to onOptionsItemSelected by hand.
        RxView.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                QuestionDetailFragment.this.onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Request code 3 must match the check in onActivityResult.
            presenter.shareQuestion(shareListener, 3);
        }
        // every menu event is consumed here
        return true;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only a successful result for request 3 counts as a share; cancellations and other codes
        // leave the count as it is.
        if (reqCode == 3 && resultCode == Activity.RESULT_OK) {
            incrementShareCount();
        }
    }

    /**
     * Posts QuestionFlag on the global bus, while this fragment listens for QuestionFlag only on
     * its private bus, so the post does not trigger its own toggle handler.
     */
    public void setFollowed(boolean followed) {
        presenter.setFollowed(followed);
        adapter.updateModels();
        RxBus.getInstance().post(new QuestionFlag(presenter.getQuestion(), followed));
    }

    @Override
    public void onSuccess(PraiseSummary success) {
        // do nothing
    }

    @Override
    public void onFailure(PraiseSummary failure, boolean retry, String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showMessage(message);
        }
        // Sets the row back to the opposite of the failed request, e.g. a failed like leaves the
        // answer unliked.
        adapter.setAnswerPraised(failure.getResourceId(), !failure.isPositive());
    }

    public void showLoadError(Throwable throwable) {
        // The state view shows the error only when ErrorHandler.handle returns true.
        if (ErrorHandler.handle(throwable, getActivity())) {
            mStateView.handleError(getContext(), false, throwable);
        }
    }

    /**
     * Changes the shared question in place, so later redraws keep the new count; nothing happens
     * if the question or its stats are missing.
     */
    private void incrementShareCount() {
        if (presenter.getQuestion() != null && presenter.getQuestion().socialStat != null) {
            presenter.getQuestion().socialStat.shareCount++;
            updateShareCount(presenter.getQuestion().socialStat.shareCount);
        }
    }

    private void updateShareCount(int count) {
        if (shareCountView != null) {
            // Zero shows as no text rather than a digit; other counts go through formatCount10k.
            if (count == 0) {
                shareCountView.setText("");
            } else {
                shareCountView.setText(StringUtils.formatCount10k(getContext(), count));
            }
        }
    }

    @Override
    public String getPageId() {
        return "QuestionDetail";
    }

    @Override
    public String getResourceId() {
        return getArguments().getString("question_id");
    }

    /**
     * 30 is also the id checked in the IdTextPair handler and the CurrentType sent with tracked
     * clicks.
     */
    @Override
    public int getResourceType() {
        return 30;
    }

}
