/*
 * Shows one answer's details in a RecyclerView built by AnswerController, with comments paged in
 * through AnswerDetailsPresenter. In onCreate the presenter is attached with a bus that belongs to
 * this fragment, and subscribeEvents registers handlers on it. Those handlers react to events
 * posted on the bus: they open photos, user pages, product pages and links, show comment menus,
 * forward follow, grass and add actions to the presenter, and log analytics. The answer id lives
 * in the arguments Bundle, and a load starts only when that id differs from answerId, the id of
 * the last load. Public callbacks such as showAnswerData, onLoadError, onAnswerRefreshed and
 * onMoreAnswers rebind the adapter and update the hosting AnswerDetailsActivity.
 */
package com.netease.meixue.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.adapter.AnswerController;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.LoadMoreModel;
import com.netease.meixue.epoxy.LoadMoreModelBase;
import com.netease.meixue.event.CommentPosition;
import com.netease.meixue.event.EnabledHolder;
import com.netease.meixue.event.LabelItem;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.event.UserEntry;
import com.netease.meixue.event.UserFlag;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.event.product.ProductHolder;
import com.netease.meixue.collection.CollectMoveResult;
import com.netease.meixue.collection.CollectRemoveResult;
import com.netease.meixue.model2.ChannelLinkItem;
import com.netease.meixue.model2.CollectionDisplayEvent;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.model.AnswerAppData;
import com.netease.meixue.presenter.AnswerDetailsPresenter;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.ExternalLinkChecker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.AnswerDetailAuthorView;
import com.netease.meixue.view.TopViewRevealRecyclerView;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.support.AndroidSupportInjection;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Acts as the click listener so grass results keep product flags in the cached answer current, and
 * as HolderHost so dialog holders can be shown as sized dialog fragments.
 */
public class AnswerDetailsFragment extends BaseTrackingFragment
        implements BaseClickPresenter.ClickListener<BaseClickSummary>, CollectionPresenter2.HolderHost {

    @BindView(R.id.recyclerview)
    TopViewRevealRecyclerView mRecyclerView;

    @BindView(R.id.top_author)
    AnswerDetailAuthorView mTopAuthorView;

    @Inject
    AnswerDetailsPresenter presenter;

    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * This one bus is handed to the presenter, the adapter and the top author view, and the
     * handlers in subscribeEvents listen on it.
     */
    private RxBus rxBus = RxBus.newInstance();

    /**
     * Created in onActivityCreated, so the bus handlers and public methods that touch it need the
     * view to exist.
     */
    private AnswerController adapter;
    private Dialog loadingDialog;
    /**
     * Set only when the user picks the reply entry of a comment menu, and kept until the next such
     * choice; publishComment sends it along with the new comment.
     */
    private Comment selectedComment;
    /**
     * Id of the answer whose load was last started. It is compared with the argument id to skip
     * reloading the same answer, and clearAnswerId resets it.
     */
    private String answerId;
    /**
     * Holds every bus handler registered in subscribeEvents. It is released only through
     * releaseSubscriptions, not in onPause or onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * The pending first load started in onActivityCreated; onPause cancels it.
     */
    private rx.Subscription subscription;
    private LinearLayoutManager layoutManager;

    /**
     * Drives endless scrolling of the comment list; the loading row always gets the same fixed
     * model id, so the placeholder keeps one identity across rebinds.
     */
    private EndlessScrollController detailController = new EndlessScrollController() {
        @Override
        public LoadMoreModelBase buildLoadingModel() {
            return new LoadMoreModel().withId(37546511L);
        }
    };

    /** The activity turns comment paging off on a page it scrolls away from, and on again. */
    private boolean loadMoreEnabled = true;

    /**
     * An empty Bundle from the start lets setAnswerArguments write keys before the host supplies
     * anything.
     */
    public AnswerDetailsFragment() {
        setArguments(new Bundle());
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, because presenter is null until this call; attach then
        // hands it this fragment and the shared bus.
        AndroidSupportInjection.inject(this);
        presenter.attach(this, rxBus);

        // Passes the id, A/B test value and pvid into the presenter, which may have been stored
        // earlier by setAnswerArguments.
        Bundle args = getArguments();
        if (args != null) {
            presenter.setArguments(args.getString("k_answer_id"),
                    args.getString("k_answer_abtest"),
                    args.getString("k_answer_pvid"));
        }

        subscribeEvents(rxBus);
    }


    /**
     * Registers one handler per event type. The first five handlers listen on the rxBus argument
     * and the rest on the fragment's own field; onCreate passes the same bus to both.
     */
    public void subscribeEvents(RxBus rxBus) {
        // Drops handlers from an earlier call so a second call does not run every action twice.
        subscriptions.clear();

        subscriptions.add(rxBus.toObservable(LabelItem.class)
                .subscribe(new rx.functions.Action1<LabelItem>() {
                    @Override
                    public void call(LabelItem label) {

                        // Keeps only one photo browser open: the old one is dismissed before the
                        // reference is replaced.
                        if (photoBrowseDialog != null) {
                            photoBrowseDialog.dismiss();
                        }

                        // Finds the tapped image by its url in the adapter's list. An unknown url
                        // gives -1, which opens at index 0; for example, with urls a, b, c and
                        // label b the browser opens at index 1.
                        int pos = adapter.getImageUrls().indexOf(label.label);
                        String[] urls = new String[adapter.getImageUrls().size()];
                        urls = adapter.getImageUrls().toArray(urls);

                        photoBrowseDialog =
                                PhotoBrowseDialogFragment.newInstance(urls, pos < 0 ? 0 : pos);
                        photoBrowseDialog.show(getChildFragmentManager(), "ansImages");
                    }
                })
        );

        subscriptions.add(rxBus.toObservable(CommentPosition.class)
                .subscribe(new rx.functions.Action1<CommentPosition>() {
                    @Override
                    public void call(CommentPosition commentPosition) {
                        // Comments with no user id get no menu.
                        if (commentPosition.getComment() == null
                                || commentPosition.getComment().user == null
                                || commentPosition.getComment().user.id == null) {
                            return;
                        }
                        // The answer's author may manage any comment on it: when the author id
                        // equals getAppPageId(), the edit menu appears even on other users'
                        // comments.
                        boolean isAuthor =
                                presenter.getAnswer() != null && presenter.getAnswer().author != null && presenter.getAnswer().author.id != null
                                        && presenter.getAnswer().author.id.equals(getAppPageId());
                        boolean isCurrentUserComment =
                                commentPosition.getComment().user.id.equals(getAppPageId()) || isAuthor;
                        showCommentMenu(isCurrentUserComment, commentPosition.getComment());
                        AnalyticsTracker.trackClickEvent("OnComment", getTrackId(), 0,
                                null, null, getAppPageId(), null);
                    }
                })
        );

        subscriptions.add(rxBus.toObservable(UserEntry.class)
                .subscribe(new rx.functions.Action1<UserEntry>() {
                    @Override
                    public void call(UserEntry userEntry) {

                        // Entries without a user are ignored. The click is logged with CurrentType
                        // 35 and the current answer id, which is null before an answer has loaded.
                        if (userEntry.user != null) {
                            getUserRepository().openUserHome(AnswerDetailsFragment.this, userEntry.user.id);

                            Answer answer = presenter.getAnswer();
                            AnalyticsTracker.trackClickEvent("OnAnswerUserDetail", getTrackId(), 1, userEntry.user.id, null, getAppPageId(),
                                    AnalyticsTracker.buildMap(new String[]{"CurrentType", String.valueOf(35), "CurrentId", answer != null ? answer.id : null}));

                        }
                    }
                })
        );

        subscriptions.add(rxBus.toObservable(ValueWrapper.class)
                .subscribe(new rx.functions.Action1<ValueWrapper>() {
                    @Override
                    public void call(ValueWrapper v) {
                        // Works like the UserEntry handler, but takes the user id straight from
                        // the wrapped value.
                        getUserRepository().openUserHome(AnswerDetailsFragment.this, v.getValue());

                        Answer answer = presenter.getAnswer();
                        AnalyticsTracker.trackClickEvent("OnAnswerUserDetail", getTrackId(), 1, v.getValue(), null, getAppPageId(),
                                AnalyticsTracker.buildMap(new String[]{"CurrentType", String.valueOf(35), "CurrentId", answer != null ? answer.id : null}));
                    }
                })
        );

        subscriptions.add(rxBus.toObservable(UserFlag.class)
                .subscribe(new rx.functions.Action1<UserFlag>() {
                    @Override
                    public void call(UserFlag userFlag) {
                        // checkLogin runs first, so toggleFollow is never reached while logged
                        // out. The event name reflects the state before the toggle: a followed
                        // user logs OnFollowCancel.
                        if (checkLogin() && userFlag.user != null) {
                            AnalyticsTracker.trackClickEvent(userFlag.followed ? "OnFollowCancel" : "OnFollow", getTrackId(), 0, null, null, getAppPageId(), null);
                            presenter.toggleFollow();
                        }
                    }
                }));

        subscriptions.add(this.rxBus.toObservable(CollectionDisplayEvent.class)
                .subscribe(new rx.functions.Action1<CollectionDisplayEvent>() {
                    @Override
                    public void call(CollectionDisplayEvent displayEvent) {

                        // The event's sku name, product id and sku id are passed in that order,
                        // into setGrassState's productId, skuId and skuRemark parameters.
                        setGrassState(displayEvent.getSkuName(), displayEvent.getProductId(),
                                displayEvent.getSkuId(), displayEvent.isGrassed());
                        AnalyticsTracker.trackEventWithId(displayEvent.isGrassed() ? "OnGrass" : "OnGrassCancel", getTrackId(), getAppPageId());
                    }
                })
        );

        subscriptions.add(this.rxBus.toObservable(ProductHolder.class)
                .subscribe(new rx.functions.Action1<ProductHolder>() {
                    @Override
                    public void call(ProductHolder holder) {
                        presenter.addProduct(holder);
                        AnalyticsTracker.trackEventWithId("OnAdd", getTrackId(), getAppPageId());
                    }
                }));

        // Reads the path as the sku id and the url as the product id. Loading, paused and neither
        // state each log a different event, and loading logs type 4 without a sku or 13 with one.
        // In all three cases product detail then opens, with both flags passed on.
        subscriptions.add(this.rxBus.toObservable(VideoPlaybackState.class).subscribe(new rx.functions.Action1<VideoPlaybackState>() {
            @Override
            public void call(VideoPlaybackState videoState) {
                Answer answer = presenter.getAnswer();
                String skuId = videoState.getPath();
                String productId = videoState.getUrl();
                if (videoState.isLoading()) {

                    AnalyticsTracker.trackClickEvent("OnSalePlatform", getTrackId(), TextUtils.isEmpty(skuId) ? 4 : 13, productId, skuId,
                            getAppPageId(), AnalyticsTracker.buildMap("CurrentType", String.valueOf(35), "CurrentId", answer != null ? answer.id : null,
                                    "onsale", String.valueOf(videoState.position)));
                } else if (videoState.isPaused()) {
                    TrackBuilder.create().fromSource(getTrackId()).setEventName("OnNotes").send();
                } else {
                    AnalyticsTracker.trackEventWithId("OnProduct", getTrackId(), getAppPageId());
                }
                getUserRepository().openProductDetail(getContext(), videoState.getUrl(), videoState.getPath(), videoState.isLoading(), videoState.isPaused());
            }
        }));

        subscriptions.add(this.rxBus.toObservable(CollectMoveResult.class)
                        .subscribe(new rx.functions.Action1<CollectMoveResult>() {
                            @Override
                            public void call(CollectMoveResult result) {
                                // Only status 23 shows the progress dialog; any other status is
                                // ignored.
                                if (result.status == 23) {
                                    showProgressDialog();
                                }
                            }
                        })
        );

        subscriptions.add(this.rxBus.toObservable(ShowTrigger.class).subscribe(new rx.functions.Action1<ShowTrigger>() {
            @Override
            public void call(ShowTrigger showTrigger) {
                // The comment input opens only inside AnswerDetailsActivity and only after
                // checkLogin passes.
                if (getActivity() != null && getActivity() instanceof AnswerDetailsActivity && checkLogin()) {
                    ((AnswerDetailsActivity) getActivity()).setCommentInputVisible(true);
                }
            }
        }));

        subscriptions.add(this.rxBus.toObservable(CollectRemoveResult.class).subscribe(new rx.functions.Action1<CollectRemoveResult>() {
            @Override
            public void call(CollectRemoveResult result) {
                // Acts only on successful removals from a collection of type 1, and marks the
                // first listed product and sku key as grassed.
                if (result.success && result.collections != null && result.collections.type == 1) {

                    String productId = result.products.get(0).productId;
                    String skuId = result.products.get(0).skuKey;
                    setProductGrassed(productId, skuId);

                }
            }
        }));

        subscriptions.add(this.rxBus.toObservable(ChannelLinkItem.class).subscribe(new rx.functions.Action1<ChannelLinkItem>() {
            @Override
            public void call(ChannelLinkItem linkItem) {
                ChannelLink channelLink = linkItem.getLink();
                String url = channelLink == null ? null : channelLink.url;
                // Links without a url do nothing. LocationValue is 1-based, so position 0 is
                // logged as 1; WakeType is APP when the link can open in a native app, and Html
                // otherwise.
                if (!TextUtils.isEmpty(url)) {

                    PushRouter.open(getContext(), url, ChannelLinkMapper.convert(channelLink));

                    boolean isAppLink = ExternalLinkChecker.canOpenInNativeApp(channelLink);
                    AnalyticsTracker.trackEventWithAttrs("OnChannel", getTrackId(), getAppPageId(),
                            AnalyticsTracker.buildMap("url", url, "LocationValue", String.valueOf(linkItem.getPosition() + 1), "WakeType", isAppLink ? "APP" : "Html",
                                    "Channel", channelLink.channelName, "id", getResourceId(), "type", String.valueOf(4),
                                    "ref1_type", String.valueOf(getLastPageType()), "ref1_id", getLastPageResId()));

                }
            }
        }));

        subscriptions.add(this.rxBus.toObservable(EnabledHolder.class).subscribe(new rx.functions.Action1<EnabledHolder>() {
            @Override
            public void call(EnabledHolder enabledHolder) {
                // Only logs expand or shrink according to the flag; it uses getPageId and the user
                // id, not getTrackId.
                AnalyticsTracker.trackClickEvent(enabledHolder.isEnabled() ? "OnExpandBuy" : "OnShrinkBuy", getPageId(), getResourceType(), getResourceId(), null, getAppComponent().getUserId(), null);
            }
        }));
    }

    /**
     * The dialog is built on first use and reused on later calls. onDestroy dismisses it.
     */
    private void showProgressDialog() {
        // Built lazily with a progress style and no cancel, so the user cannot dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(getActivity()).content(R.string.create_repo_content)
                    .progress(true, 0)
                    .cancelable(false).build();
        }
        loadingDialog.show();
    }

    /**
     * Grassing passes all three values to sendComment. Un-grassing calls submitReport with only
     * skuId and skuRemark, so productId goes unused in that branch.
     */
    private void setGrassState(String productId, String skuId, String skuRemark, boolean grassed) {
        if (grassed) {//收藏
            presenter.sendComment(productId, skuId, skuRemark);
        } else {
            presenter.submitReport(skuId, skuRemark);
        }
    }

    private void setProductGrassed(String productId, String skuId) {
        updateProductGrassed(productId, skuId, true);
    }

    /**
     * Walks the cached answer's media looking for a ProductMedia whose product id equals productId
     * and whose sku id matches. The flag changes and the adapter row refreshes only when the value
     * differs, and the walk stops at the first match either way.
     */
    private void updateProductGrassed(String productId, String skuId, boolean grassed) {
        Answer answer = presenter.getAnswer();
        if (answer != null && answer.medias != null) {
            int size = answer.medias.size();
            for (int i = 0; i < size; i++) {
                if (answer.medias.get(i) instanceof ProductMedia) {
                    ProductMedia productMedia = (ProductMedia) answer.medias.get(i);
                    Product product = productMedia.product;
                    if (product != null) {
                        String pId = product.getId();
                        String sId = product.getSku() == null ? null : product.getSku().getId();
                        // A null skuId matches only a product with no sku. For example, skuId null
                        // against sku s1 does not match, while skuId s1 against sku s1 does.
                        if (productId.equals(pId) && ((skuId == null && sId == null) || (skuId != null && skuId.equals(sId)))) {
                            if (product.isGrassed() != grassed) {
                                product.setGrassed(grassed);
                                adapter.updateProductPraised(product.getId());
                            }
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_details_layout, container, false);
        ButterKnife.bind(this, view);
        // A click registered for state 99003 switches the view to state 99001 and calls loadAnswer
        // again.
        mStateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStateView.showState(99001);
                presenter.loadAnswer();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Links the top author view to the list with 86dp converted to pixels for this device.
        mRecyclerView.setRevealView(mTopAuthorView, DeviceUtils.dpToPx(getContext(), 86));
        // The adapter shares the bus and the endless scroll controller, so rows post their events
        // to the handlers above.
        adapter = new AnswerController(rxBus, detailController, presenter.getClickHandler(), getUserRepository(),
                getAppComponent(), getFragmentActivity());

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        detailController.attachToLinearLayout(mRecyclerView, adapter, layoutManager, new EndlessScrollController.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While paging is off, the trigger is reset instead of loading, so a later scroll
                // can fire it again after setLoadMoreEnabled(true).
                if (!loadMoreEnabled) {
                    detailController.resetLoadTriggered();
                    return;
                }
                presenter.loadMoreComments();
            }
        });

        mStateView.showState(99001);
        final String answer = getArguments().getString("k_answer_id");
        // After a one-tick 500 ms timer, the presenter is reset and reloaded on the main thread,
        // and only then is answerId recorded. If onPause cancels the wait, answerId keeps its old
        // value and onResume performs the load.
        if (answer != null && !answer.equals(this.answerId)) {
            subscription =
                    rx.Observable.timer(500L, TimeUnit.MILLISECONDS).throttleFirst(1L, TimeUnit.SECONDS)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1<Long>() {
                                @Override
                                public void call(Long aLong) {
                                    presenter.reset();
                                    presenter.loadAnswer();
                                    AnswerDetailsFragment.this.answerId = answer;
                                }
                            });
        }
    }

    public void setRevealed(boolean revealed) {
        mRecyclerView.setRevealed(revealed);
    }

    public void loadData() {
        presenter.loadAnswer();
    }

    private PhotoBrowseDialogFragment photoBrowseDialog;

    /**
     * type picks the follow-up. Type 1 updates the activity's bottom bar, menu, share count and
     * question, sets the reveal range, shows the top author and loads hot comments. Type 2 loads
     * more comments. Types 2 and 3 also scroll the activity to the last answer when this fragment
     * is the current one.
     */
    public void showAnswerData(AnswerAppData answer, int type) {
        mStateView.animateHide(0, 0);
        adapter.bindAnswer(answer);

        if (type == 1) {
            if (answer.answer != null)
                ((AnswerDetailsActivity) getActivity()).updateBottomActionBar(getAnswerId(), answer.answer);

            ((AnswerDetailsActivity) getActivity()).refreshMenuIfCurrent(getAnswerId());
            ((AnswerDetailsActivity) getActivity()).updateShareCount(answer.answer.socialStat != null ? answer.answer.socialStat.shareCount : 0,
                    getAnswerId());
            ((AnswerDetailsActivity) getActivity()).onQuestionLoaded(answer.answer.id,
                    (answer.answer.question != null) ? answer.answer.question.title : null,
                    (answer.answer.question != null) ? answer.answer.question.answerCount : 0,
                    (answer.answer.question != null) ? answer.answer.question.id : null);
            // The range runs from row 0 to the last header row; with 3 header rows it is 0 to 2.
            mRecyclerView.setRevealRange(0, false, adapter.getHeaderCount() - 1, true);
            if (answer.answer.author != null) {
                mTopAuthorView.setVisibility(View.VISIBLE);
                mTopAuthorView.bindAuthor(rxBus, answer.answer.author, getAppComponent());
            }
            presenter.loadHotComments();

        } else if (type == 2) {
            presenter.loadMoreComments();
        }

        if ((type == 3 || type == 2)
                && getActivity() instanceof AnswerDetailsActivity
                && ((AnswerDetailsActivity) getActivity()).isCurrentFragment(this)) {
            ((AnswerDetailsActivity) getActivity()).scrollToLastAnswer();
        }
    }

    /**
     * Reports a successful comment to the activity, rebinds, then puts the first row after the
     * headers at the top; with 4 headers the list jumps to position 4. The comment count is then
     * updated from the presenter's answer.
     */
    public void onAnswerRefreshed(AnswerAppData answerAppData) {
        ((AnswerDetailsActivity) getActivity()).onCommentResult(true);
        adapter.bindAnswer(answerAppData);
        if (mRecyclerView.getLayoutManager() != null && adapter.getHeaderCount() > 0) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(adapter.getHeaderCount(), 0);
        }
        ((AnswerDetailsActivity) getActivity()).updateCommentCount(presenter.getAnswer(), true, getAnswerId());
    }

    /**
     * Empty messages are not shown, but the activity is always told that commenting failed.
     */
    public void showErrorToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().show(msg);
        }

        ((AnswerDetailsActivity) getActivity()).onCommentResult(false);
    }

    /**
     * Always writes all four keys into args. Reloads only when the presenter is already injected
     * and the id is new; otherwise onCreate and onActivityCreated read these values later.
     * mStateView is null before the view exists.
     */
    public void setAnswerArguments(String answerId, String abTest, String pvid, boolean isInit) {
        Bundle args = getArguments();
        args.putString("k_answer_id", answerId);
        args.putString("k_answer_abtest", abTest);
        args.putString("k_answer_pvid", pvid);
        args.putBoolean("k_is_init", isInit);

        // The presenter is null before onCreate. When it exists, new values reach it before reset
        // and loadAnswer so the load uses them, and answerId is recorded last.
        if (presenter != null && answerId != null && !answerId.equals(this.answerId)) {
            presenter.setArguments(args.getString("k_answer_id"),
                    args.getString("k_answer_abtest"),
                    args.getString("k_answer_pvid"));

            if (mStateView != null) {
                mStateView.showState(99001);
            }
            presenter.reset();
            presenter.loadAnswer();
            this.answerId = answerId;
        }
    }

    /**
     * With two or more answer items already in the adapter, the list keeps its content. Below
     * that, the list is hidden and ErrorHandler shows the error in the state view. Code 401 toasts
     * answer_deleted_toast and finishes the activity only when k_is_init is set, and otherwise
     * shows nothing. Any other error with a non-empty message is toasted.
     */
    public void onLoadError(Throwable e) {
        mStateView.animateHide(0, 0);
        if (adapter.getAnswerItemCount() < 2) {
            mRecyclerView.setRevealed(false);
            ErrorHandler.handle(e, mStateView);
        }
        if (e instanceof ApiException && ((ApiException) e).code == 401) {
            if (getArguments().getBoolean("k_is_init")) {
                ToastManager.getInstance().show(R.string.answer_deleted_toast);
                if (getArguments() != null && getArguments().getBoolean("k_is_init")) {
                    getActivity().finish();
                }
            }
        } else if (!TextUtils.isEmpty(e.getMessage())) {

            ToastManager.getInstance().show(e.getMessage());
        }
    }

    /**
     * selectedComment may still hold the last comment chosen for reply.
     */
    public void publishComment(String content, List<Image> imageList) {
        presenter.addComment(content, imageList, selectedComment);
    }

    /**
     * edit picks between the two string arrays. Any reply target on the activity is cleared first.
     * Position 0 replies after login, 1 copies the text, 2 asks to delete, and any other position
     * does nothing.
     */
    private void showCommentMenu(boolean edit, final Comment comment) {
        ((AnswerDetailsActivity) getActivity()).setReplyComment(null);
        int arrayId = edit ? R.array.op_current_user_comments : R.array.op_comments;

        OperationAdapter adapter = new OperationAdapter();
        adapter.addItems(Arrays.asList(getResources().getStringArray(arrayId)));
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .adapter(adapter, null).build();

        // The dialog closes before the chosen action runs.
        adapter.getPositionSubject().subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer position) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        if (checkLogin()) {
                            selectedComment = comment;
                            ((AnswerDetailsActivity) getActivity()).setCommentInputVisible(true);
                            ((AnswerDetailsActivity) getActivity()).setReplyComment(comment);
                        }
                        break;
                    case 1:
                        DeviceUtils.copyToClipboard(getContext(), comment.content);
                        ToastManager.getInstance().show(R.string.toast_comment_to_clipboard);
                        break;
                    case 2:
                        confirmDeleteComment(comment);
                        break;
                }
            }
        });
        dialog.show();

    }

    /**
     * Deletion starts only after confirmation. The loading dialog shown here is dismissed in
     * onMoreAnswers, onMoreError or onDestroy.
     */
    private void confirmDeleteComment(final Comment comment) {
        new MaterialDialog.Builder(getActivity()).title(R.string.dialog_confirm_title)
                .content(R.string.delete_comment_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        // The request is sent before the loading dialog appears.
                        presenter.deleteComment(comment.id);
                        ((BaseActivity) getActivity()).showLoadingDialog(false);
                    }
                })
                .show();
    }

    /**
     * Makes the next onActivityCreated or setAnswerArguments reload even when the id is unchanged.
     */
    public void clearAnswerId() {
        answerId = null;
    }

    @Override
    public void onPause() {
        if (subscription != null) subscription.unsubscribe();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the first load again when onPause cancelled it before it ran.
        String answer = getArguments().getString("k_answer_id");
        // subscription is non-null only if onActivityCreated started a wait. A finished wait is
        // also unsubscribed, but then answerId already equals the argument, so nothing reloads.
        if (subscription != null && subscription.isUnsubscribed() && answer != null && !answer.equals(this.answerId)) {
            presenter.reset();
            presenter.loadAnswer();
            this.answerId = answer;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (photoBrowseDialog != null) photoBrowseDialog.dismiss();

        if (loadingDialog != null) loadingDialog.dismiss();

        // Detaching the presenter happens after both dialogs are dismissed; the activity's loading
        // dialog is closed last.
        presenter.detach();

        ((BaseActivity) getActivity()).dismissLoadingDialog();
    }

    /**
     * Ends the bus handlers for good: once a CompositeSubscription is unsubscribed, later add
     * calls unsubscribe immediately, so subscribeEvents cannot register handlers again.
     */
    public void releaseSubscriptions() {
        subscriptions.unsubscribe();
    }


    @Override
    public void onSuccess(BaseClickSummary baseClickSummary) {
        // Success applies the summary's positive flag to the matching product.
        if (baseClickSummary instanceof GrowGrassSummary) {
            updateProductGrassed(((GrowGrassSummary) baseClickSummary).getProductId(), ((GrowGrassSummary) baseClickSummary).getSkuId(),
                    ((GrowGrassSummary) baseClickSummary).isPositive());
        }
    }

    @Override
    public void onFailure(BaseClickSummary baseClickSummary, boolean result, String msg) {
        // Failure with result true leaves the flags untouched; with result false the positive flag
        // is applied.
        if (baseClickSummary instanceof GrowGrassSummary && !result) {
            updateProductGrassed(((GrowGrassSummary) baseClickSummary).getProductId(), ((GrowGrassSummary) baseClickSummary).getSkuId(),
                    ((GrowGrassSummary) baseClickSummary).isPositive());
        }
    }

    /**
     * The list row and the top author view both refresh, and the top view reads the author from
     * the presenter's current answer.
     */
    public void updateAuthorView(boolean followed) {
        adapter.updateFollowState(followed);
        mTopAuthorView.bindAuthor(rxBus, presenter.getAnswer() != null ? presenter.getAnswer().author : null,
                getAppComponent());
    }

    /**
     * Returns an empty string when there are no arguments, and null when the id key was never set.
     */
    public String getAnswerId() {
        Bundle args = getArguments();
        return (args == null) ? "" : args.getString("k_answer_id");
    }

    public Answer getAnswer() {
        // Returns null before injection instead of failing.
        return presenter != null ? presenter.getAnswer() : null;
    }

    /**
     * Changes the cached answer in place, adding diff to the count; praiseCount 10 with diff -1
     * becomes 9. Nothing is redrawn here.
     */
    public void updatePraise(boolean state, int diff) {
        Answer answer = presenter.getAnswer();
        if (answer != null) {
            answer.praised = state;
            if (answer.socialStat != null) {
                answer.socialStat.praiseCount += diff;
            }
        }
    }

    /**
     * Same pattern as updatePraise, applied to the collected flag and collectCount.
     */
    public void updateCollect(boolean state, int diff) {
        Answer answer = presenter.getAnswer();
        if (answer != null) {
            answer.collected = state;
            if (answer.socialStat != null) {
                answer.socialStat.collectCount += diff;
            }
        }
    }

    /**
     * Comment paging elsewhere depends on loadMoreEnabled, but this scroll ignores it.
     */
    public void scrollToLastItem() {
        // Does nothing until onActivityCreated has created layoutManager. The target index is the number of items
        // before the comments.
        if (layoutManager != null)
            layoutManager.scrollToPositionWithOffset(adapter.getItemCountBeforeComments(), DeviceUtils.dpToPx(getContext(), 50));
    }

    public void onMoreAnswers(AnswerAppData answerAppData) {
        ((BaseActivity) getActivity()).dismissLoadingDialog();
        // Rebinds the adapter with the data it received.
        adapter.bindAnswer(answerAppData);
    }

    public void onMoreError(Throwable t) {
        ((BaseActivity) getActivity()).dismissLoadingDialog();
        // A null error or an empty message only closes the dialog.
        if (t != null && !TextUtils.isEmpty(t.getMessage())) {
            ToastManager.getInstance().show(t.getMessage());
        }
    }

    @Override
    public void showHolder(DialogHolder holder, String tag) {
        // The holder is wrapped in a sized dialog fragment and shown under the given tag.
        showDialogFragment(tag, SizedHolderDialogFragment.newInstance(holder));
    }

    /**
     * Page id used by most analytics calls in this fragment.
     */
    private String getTrackId() {
        return AnalyticsTracker.getPageId(this);
    }
}
