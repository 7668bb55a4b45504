/*
 * Shows the user's collected answers in a pull-to-refresh list that pages in more answers on
 * scroll, and acts on taps on list items. onAttach injects the presenter and adapter, then links
 * the adapter to a private RxBus and to the load-more controller. onCreateView sets up the refresh
 * header, the list and the load-more listener, and onActivityCreated subscribes to item events
 * before asking for the first page. The presenter reports back through showAnswers and showError,
 * and through onSuccess and onFailure for praise and favor actions. A FavorSummary success or an
 * inactive StatusItem on the shared bus removes that answer and, when MyCollectionActivity hosts
 * this fragment, asks it to reload.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.adapter.FavorAnswerController;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.IdTitle;
import com.netease.meixue.event.StatusItem;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.detail.NamedImageItem;
import com.netease.meixue.detail.ScoredItem;
import com.netease.meixue.detail.ShareParams;
import com.netease.meixue.presenter.AnswerListPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.AnswerListView;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Arrays;

import javax.inject.Inject;

public class MyCollectionAnswerFragment extends BaseTrackingFragment implements AnswerListView {
    @Inject
    AnswerListPresenter favorAnswerPresenter;

    @Inject
    FavorAnswerController answerAdapter;

    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.answer_list)
    RecyclerView mAnswerList;

    /**
     * Handed to the adapter through setDisplayHelper; the subscriptions in onActivityCreated listen on it,
     * except the StatusItem one, which uses the shared RxBus instance.
     */
    private RxBus rxBus = RxBus.newInstance();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Drives endless scrolling for the list. Each loading row it builds carries the same fixed id,
     * 37546511L.
     */
    private EndlessScrollController listHelper = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills favorAnswerPresenter and answerAdapter, so it must come before the three
        // calls below that use them.
        AndroidSupportInjection.inject(this);
        favorAnswerPresenter.attachView(this);
        answerAdapter.setDisplayHelper(rxBus);
        answerAdapter.setCallback(listHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_collection_answer, container, false);
        ButterKnife.bind(this, root);

        // Sets the empty state's drawable and text before any data arrives.
        mStateView.showEmpty(R.drawable.empty_answer, getString(R.string.empty_collect_answer));
        final in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mAnswerList);

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh asks for a reload from the start, while onLoadMore below passes
                // false to go on to the next page.
                favorAnswerPresenter.loadAnswers(true);
            }
        });

        // Turning off change animations stops an item from cross-fading each time it is updated in
        // place, such as after setPraised.
        if (mAnswerList.getItemAnimator() instanceof android.support.v7.widget.SimpleItemAnimator) {
            ((android.support.v7.widget.SimpleItemAnimator) mAnswerList.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mAnswerList.setLayoutManager(layoutManager);
        mAnswerList.setAdapter(answerAdapter);
        // listHelper calls this listener when the list needs more rows; loadAnswers(false)
        // continues paging instead of restarting.
        listHelper.attachToLinearLayout(mAnswerList, answerAdapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                favorAnswerPresenter.loadAnswers(false);
            }
        });

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Subscriptions are collected so onDestroy can drop them all together.
        subscriptions.add(rxBus.toObservable(NamedImageItem.class).subscribe(new rx.functions.Action1<NamedImageItem>() {
            @Override
            public void call(NamedImageItem namedImageItem) {
                // LocationValue is one-based, so an item at index 0 is logged as "1".
                AnalyticsTracker.trackClickEvent("OnQuestion", getPageId(), 35, namedImageItem.name, null, getAppPageId(), com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(namedImageItem.index + 1)));
                getUserRepository().openQuestionDetail(MyCollectionAnswerFragment.this, namedImageItem.name);
            }
        }));

        subscriptions.add(rxBus.toObservable(ShareParams.class).subscribe(new rx.functions.Action1<ShareParams>() {
            @Override
            public void call(ShareParams shareParams) {
                // As above, a count of 4 is logged as LocationValue "5".
                AnalyticsTracker.trackClickEvent("OnAnswer", getPageId(), 35, shareParams.name, null, getAppPageId(), com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(shareParams.count + 1)));

                getUserRepository().openAnswerDetailsCompact(MyCollectionAnswerFragment.this,
                        shareParams.name, 1, shareParams.url, shareParams.selected);
            }
        }));

        subscriptions.add(rxBus.toObservable(UserEntry.class).subscribe(new rx.functions.Action1<UserEntry>() {
            @Override
            public void call(UserEntry userEntry) {
                // getAnswer may return null for the position, in which case a null id is logged,
                // while navigation still uses userEntry.user.id.
                Answer answer = answerAdapter.getAnswer(userEntry.position);
                String answerId = (answer == null) ? null : answer.id;
                AnalyticsTracker.trackClickEvent("OnUserDetail", getPageId(), 35, answerId, null, getAppPageId(), com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(userEntry.position + 1)));

                String userId = userEntry.user.id;
                getUserRepository().openUserHome(MyCollectionAnswerFragment.this, userId);
            }
        }));

        subscriptions.add(rxBus.toObservable(ScoredItem.class).subscribe(new rx.functions.Action1<ScoredItem>() {
            @Override
            public void call(ScoredItem item) {
                // Passes the item's title and checked flag straight to the presenter, with no
                // change to the list here.
                favorAnswerPresenter.loadRelated(item.title, item.checked);
            }
        }));

        subscriptions.add(rxBus.toObservable(IdTitle.class).subscribe(new rx.functions.Action1<IdTitle>() {
            @Override
            public void call(IdTitle idTitle) {
                showAnswerOperations(idTitle);
            }
        }));

        // This one listens on the shared RxBus rather than the private one, and keeps only
        // StatusItems whose code is 35.
        subscriptions.add(RxBus.getInstance().toObservable(StatusItem.class).filter(new rx.functions.Func1<StatusItem, Boolean>() {
            @Override
            public Boolean call(StatusItem statusItem) {
                return statusItem.code == 35;
            }
        }).subscribe(new rx.functions.Action1<StatusItem>() {
            @Override
            public void call(StatusItem statusItem) {
                // Only an inactive status removes the answer, keyed by statusItem.text; an active
                // one does nothing.
                if (!statusItem.active) {
                    answerAdapter.removeAnswer(statusItem.text);
                    if (getFragmentActivity() instanceof MyCollectionActivity) {
                        ((MyCollectionActivity) getFragmentActivity()).loadData();
                    }
                }
            }
        }));

        // Requests the first page from the start once the views exist; the result arrives in
        // showAnswers or showError.
        favorAnswerPresenter.loadAnswers(true);
    }

    /**
     * Builds a list dialog from the favor_answer_operations array. Position 0 opens the answer,
     * position 1 asks to remove it from favorites, and any other position only dismisses the
     * dialog.
     */
    private void showAnswerOperations(IdTitle idTitle) {
        final OperationAdapter operationAdapter = new OperationAdapter();
        operationAdapter.addItems(Arrays.asList(getResources().getStringArray(R.array.favor_answer_operations)));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity()).adapter(operationAdapter, null).build();
        operationAdapter.getPositionSubject().subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                dialog.dismiss();
                switch (integer) {
                    case 0:
                        // The IdTitle's title is used as the answer id for both actions.
                        navigateToAnswer(idTitle.getTitle());
                        break;
                    case 1:
                        confirmRemoveFavor(idTitle.getTitle());
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Looks the id up in the adapter, so an id that is no longer listed does nothing. A missing
     * question is passed as an empty string rather than null.
     */
    private void navigateToAnswer(String id) {
        Answer answer = answerAdapter.findAnswer(id);
        if (answer != null) {
            String question = (answer.question == null) ? "" : answer.question.title;
            getNavigator().openAnswerDetails(this, answer.id, 1,
                    answer.abtest, answer.pvid, question);
        }
    }

    /**
     * deleteAnswer runs only on the positive button; cancelling leaves the favorite in place.
     */
    private void confirmRemoveFavor(final String answerId) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_confirm_title)
                .content(R.string.dialog_remove_answer_from_favor_content)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        favorAnswerPresenter.deleteAnswer(answerId);
                    }
                }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() unsubscribes every subscription collected in onActivityCreated but leaves
        // subscriptions able to take new ones.
        favorAnswerPresenter.release();
        subscriptions.clear();
    }

    @Override
    public void getTitleArg() {
        mStateView.showState(99001);
    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(Throwable e) {
        // The error state replaces the list only when answerAdapter.getItemCount() is not positive; the toast
        // is shown either way.
        if (answerAdapter.getItemCount() <= 0) {
            mStateView.showError(e);
        }
        getFragmentActivity().showToastMessage(e);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void showAnswers(Pagination<Answer> answers, boolean fromBegin) {
        // The refresh indicator is stopped for every result, whether it came from a pull, a
        // load-more or the first load.
        mPtrFrameLayout.refreshComplete();
        // Old answers are cleared only when the result starts from the beginning. Otherwise the
        // existing answers stay and setAnswers gets the new page together with hasNext.
        if (fromBegin) {
            answerAdapter.clearAnswers();
        }
        answerAdapter.setAnswers(answers.list, answers.hasNext);
        // With an empty adapter, state 99004 is shown; otherwise the state view is hidden, but
        // only if it is currently visible.
        if (answerAdapter.getItemCount() == 0) {
            mStateView.showState(99004);
        } else if (mStateView.getVisibility() == View.VISIBLE) {
            mStateView.hide();
        }
    }


    @Override
    public String getPageId() {
        return "MyFavorAnswer";
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
        // A praise result updates that answer's praised flag. A favor result removes the answer,
        // shows state 99004 if the list is now empty, and reloads MyCollectionActivity when it is
        // the host.
        if (summary instanceof PraiseSummary) {
            answerAdapter.setPraised(((PraiseSummary) summary).getResourceId(), summary.isPositive());
        } else if (summary instanceof FavorSummary) {
            answerAdapter.removeAnswer(((FavorSummary) summary).getResourceId());
            if (answerAdapter.getItemCount() == 0) {
                mStateView.showState(99004);
            }
            if (getFragmentActivity() instanceof MyCollectionActivity) {
                ((MyCollectionActivity) getFragmentActivity()).loadData();
            }
        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean positive, String error) {
        // A failed praise re-applies summary.isPositive() to the answer, and every failure shows
        // the error text as a toast.
        if (summary instanceof PraiseSummary) {
            answerAdapter.setPraised(((PraiseSummary) summary).getResourceId(), summary.isPositive());
        }
        ToastManager.getInstance().show(error);
    }
}
