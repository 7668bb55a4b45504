/*
 * Shows the user's followed questions through a QuestionsController set as the RecyclerView
 * adapter, with an endless-scroll helper asking the presenter for more pages. onCreate injects the
 * presenter, links it to this view and subscribes to two buses: QuestionEntry row events from the
 * bus shared with the controller, and QuestionFlag follow changes from RxBus.getInstance().
 * onCreateView binds views and sets up the state view's retry. onActivityCreated builds the
 * controller and list and starts the first load. The presenter answers through showQuestions and
 * showError, and onDestroy detaches it and clears the subscriptions.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.di.component.FollowComponent;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.epoxy.controllers.QuestionsController;
import com.netease.meixue.event.QuestionEntry;
import com.netease.meixue.event.QuestionFlag;
import com.netease.meixue.presenter.FollowQuestionsPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.state.StateView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class FollowQuestionsFragment extends BaseTrackingFragment {

    @Inject
    FollowQuestionsPresenter presenter;

    @BindView(R.id.follow_questions_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.follow_questions_state)
    StateView mStateView;

    private QuestionsController controller;

    /**
     * Created with RxBus.newInstance() and handed to the controller in onActivityCreated; the
     * QuestionEntry subscription reads from it.
     */
    private RxBus rxBus = RxBus.newInstance();

    /**
     * Holds both bus subscriptions. clear() unsubscribes them and leaves the composite usable, so
     * onCreate can clear it before adding again.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private EndlessScrollController endlessScrollController = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            // A fixed id keeps the loading row the same model each time the controller rebuilds.
            return new LoadMoreModel()
                    .withId(37546511L);
        }
    };


    public static FollowQuestionsFragment newInstance() {
        FollowQuestionsFragment fragment = new FollowQuestionsFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before setView, which needs the injected
        // presenter.
        getComponent(FollowComponent.class).injectFollowQuestionsFragment(this);
        super.onCreate(savedInstanceState);
        presenter.setView(this);

        subscriptions.clear();

        subscriptions.add(rxBus.toObservable(QuestionEntry.class)
                .subscribe(new rx.functions.Action1<QuestionEntry>() {
                    @Override
                    public void call(QuestionEntry question) {

                        Question q = question.question;
                        int position = question.position;
                        // Events without a question are dropped. Type 1 tracks a click with a
                        // one-based LocationValue (position 0 sends "1") and opens the question
                        // detail with its abtest and pvid. Type 2 opens the delete menu, and any
                        // other type does nothing.
                        if (q != null) {
                            switch (question.type) {
                                case 1:
                                    AnalyticsTracker.trackClickEvent("OnQuestion",
                                            getPageId(),
                                            30,
                                            q.id,
                                            null,
                                            getAppPageId(),
                                            AnalyticsTracker.buildMap(new String[]{"LocationValue",
                                                    String.valueOf(position + 1)}));

                                    getUserRepository().openQuestionDetailFromSource(FollowQuestionsFragment.this, q.id, q.abtest, q.pvid);

                                    break;
                                case 2:
                                    showDeleteMenu(q.id);
                                    break;
                                default:

                                    break;
                            }
                        }

                    }
                }));

        subscriptions.add(RxBus.getInstance().toObservable(QuestionFlag.class)
                .subscribe(new rx.functions.Action1<QuestionFlag>() {
                    @Override
                    public void call(QuestionFlag questionFlag) {
                        // The presenter records the new follow state. When the parent is
                        // BrandsAndTagsFragment, its tab 2 count moves by one: from 5, following
                        // gives 6 and unfollowing gives 4.
                        if (questionFlag.question != null) {
                            presenter.setFollowed(questionFlag.question, questionFlag.selected);
                            if (getParentFragment() instanceof BrandsAndTagsFragment) {
                                BrandsAndTagsFragment fragment = (BrandsAndTagsFragment) getParentFragment();

                                int count = fragment.getTabCount(2);
                                fragment.setTabCount(2, count + (questionFlag.selected ? 1 : -1));
                            }
                        }

                    }
                }));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_follow_questions, container, false);
        ButterKnife.bind(this, rootView);
        mStateView.showEmpty(R.drawable.empty_content, AndroidApplication.me.getString(R.string.empty_follow_questions));
        // This retry path loads with true. The scroll-driven loads and the first load in onActivityCreated pass
        // false.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state view is switched to 99001 before the request, so it changes as soon as
                // retry is tapped.
                FollowQuestionsFragment.this.mStateView.setState(99001);
                presenter.loadPage(true);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller and list are built here, once the bound views exist. The controller gets
        // the fragment's bus, so events it posts there reach the QuestionEntry subscription.
        controller = new QuestionsController(rxBus, endlessScrollController);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(controller);
        endlessScrollController.attachToLinearLayout(mRecyclerView, controller, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadPage(false);
            }
        });
        presenter.loadPage(false);
    }

    /**
     * Builds a list dialog from del_array, and every pick dismisses it first. Only position 0 goes
     * on to a confirmation, whose positive button removes the question through the presenter and
     * then tracks the event.
     */
    private void showDeleteMenu(final String questionId) {

        OperationAdapter adapter = new OperationAdapter();
        adapter.addItems(Arrays.asList(getResources().getStringArray(R.array.del_array)));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .adapter(adapter, null).build();
        adapter.getPositionSubject().subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer pos) {
                dialog.dismiss();
                switch (pos) {
                    case 0:
                        new MaterialDialog.Builder(getActivity())
                                .content(R.string.delete_question_confirm)
                                .positiveText(R.string.confirm)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        FollowQuestionsFragment.this.presenter.removeQuestion(questionId);
                                        AnalyticsTracker.trackClickEvent("OnFollowQuestionCancel", getPageId(), 0, null, null, getAppPageId(), null);
                                    }
                                }).show();
                        break;
                    default:
                        break;
                }
            }
        });

        dialog.show();
    }

    public void showQuestions(List<Question> questions, boolean hasNext) {
        // Null or empty results switch the state view to 99004 and anything else hides it; the
        // controller receives the list either way, null included.
        if (questions == null || questions.size() == 0) {
            mStateView.setState(99004);
        } else {
            mStateView.animateHide(0L, 0L);
        }
        controller.setQuestions(questions, hasNext);
    }

    public void showError(Throwable e) {
        // handleError receives whether the controller already holds any items.
        mStateView.handleError(getContext(), controller.getItemCount() != 0, e);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's onStart and onStop are paired with the fragment's resume and pause.
        presenter.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        subscriptions.clear();
    }

    @Override
    public String getPageId() {
        return "MyFavQuestionList";
    }

    /**
     * Removes the question from the presenter's list and, under BrandsAndTagsFragment, lowers the
     * tab 2 count by one, for example from 3 to 2.
     */
    public void onQuestionRemoved(String questionId) {
        presenter.removeFromList(questionId);
        if (getParentFragment() instanceof BrandsAndTagsFragment) {
            BrandsAndTagsFragment fragment = (BrandsAndTagsFragment) getParentFragment();
            fragment.setTabCount(2, fragment.getTabCount(2) - 1);
        }
    }
}
