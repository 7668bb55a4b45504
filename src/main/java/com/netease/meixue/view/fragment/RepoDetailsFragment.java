/*
 * Drives the repo detail screen. RepoDetailPresenter loads the repo, comments, next repo and
 * recommendations, then calls back into the RepoDetailView methods here. Those methods feed
 * RepoController for the list and RepoProductAdapter for the product drawer. Rows, the drawer and
 * the author header post click events on the page-local rxBus, and subscribeRowEvents turns each
 * event type into navigation, sharing, comment or want actions. The bottom bar and the comment
 * input take turns at the bottom edge. Views and subscriptions live from onCreateView to
 * onDestroyView, which tears them down.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.adapter.RepoController;
import com.netease.meixue.adapter.RepoProductAdapter;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.ResourceSummary;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.collection.CollectProduct;
import com.netease.meixue.event.product.ProductBlank;
import com.netease.meixue.event.product.ProductMediaCard;
import com.netease.meixue.decoration.ItemDecorBase;
import com.netease.meixue.epoxy.AuthorHolder;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.event.AccountChangeEvent;
import com.netease.meixue.event.ClickTrigger;
import com.netease.meixue.event.CommentPosition;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.EnabledHolder;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.event.NameWrapper;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.event.SortOrder;
import com.netease.meixue.event.TagHolder;
import com.netease.meixue.event.TextHolder;
import com.netease.meixue.event.TextItem;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.model.ResourceImageModel;
import com.netease.meixue.model2.ChannelLinkItem;
import com.netease.meixue.model2.CollectionDisplayEvent;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ScreenshotShareHelper;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.RepoDetailsActivity;
import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.FloatingHeaderController;
import com.netease.meixue.di.component.RepoComponent;
import com.netease.meixue.mapper.ProductMapper2;
import com.netease.meixue.mapper.RepoMapper;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.RepoDetailPresenter;
import com.netease.meixue.social.special.ShareRepoCardView;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.BottomActionBar;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.PartialBitmapView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Body of the repo detail screen (RepoDetailsActivity): the repo contents in a list, a drawer with
 * the repo's products, and the comments. The arguments carry "repoContent" and "repoArgument".
 */
public class RepoDetailsFragment extends BaseTrackingFragment
        implements RepoDetailPresenter.RepoDetailView, CollectionPresenter2.HolderHost {

    /**
     * A boolean key, read from the arguments and from the editor's result intent, that asks for
     * the guided share once the repo shows.
     */
    private static final String SHARE_INFO_ARGUMENT = "shareInfoArgument";
    /** Request codes: the editor (reloads on return), the cover's photo choice, the share dialog. */
    private static final int REQUEST_EDIT = 1;
    private static final int REQUEST_SHARE = 2;
    private static final int REQUEST_COVER = 3;

    /**
     * Injected at the start of onCreateView, before any of them is used; the presenter calls back
     * into this view after attachView.
     */
    @Inject RepoDetailPresenter repoPresenter;
    @Inject RepoController repoAdapter;
    @Inject RepoProductAdapter sideBarAdapter;
    @Inject AccountManager userSession;
    @Inject RepoMapper repoModelMapper;
    @Inject ProductMapper2 dataStore;
    @Inject SharedPreferences preferences;
    @Inject RxBus injectedBus;
    @Inject CollectionPresenter2 productCollectPresenter;
    @Inject ClickManager userProvider;

    @BindView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_menu_layout) View mDrawerMenu;
    @BindView(R.id.navigator_header) PartialBitmapView mHeaderImage;
    @BindView(R.id.root_container) View mRootContainer;
    @BindView(R.id.product_count) TextView mProductMenuCount;
    @BindView(R.id.main_layout) View mMainLayout;
    @BindView(R.id.state_view) StateView mStateView;
    @BindView(R.id.rv_repo_details) RecyclerView mRepoDetails;
    @BindView(R.id.product_navigator) RecyclerView mSideBar;
    @BindView(R.id.bottom_bar) BottomActionBar bottomActionBar;
    @BindView(R.id.share_container) ViewGroup shareContainer;
    @BindView(R.id.toolbar_base) Toolbar mToolBar;
    @BindView(R.id.share_repo_view) ShareRepoCardView repoView;
    @BindView(R.id.rl_comment_content_panel) CommentInputView mCommentInputLayout;
    @BindView(R.id.author_layout) View mAuthorLayout;
    @BindView(R.id.fl_add_all_to_collections) View flAddAllToCollections;
    @BindView(R.id.next_repo_layout) View mNextRepoLayout;
    @BindView(R.id.next_repo_cover) BeautyImageView mNextRepoCover;
    @BindView(R.id.next_repo_title) TextView mNextRepoTitle;

    /**
     * Kept so onDestroyView can null the views bound by ButterKnife.
     */
    private Unbinder unbinder;

    /**
     * This page's own bus, handed to the list, the drawer, the author header and the collection
     * presenter, so that their events stay within this page (as on the note page).
     */
    private final RxBus rxBus = RxBus.newInstance();
    /**
     * Holds every rxBus subscription made in subscribeRowEvents. clear() in onDestroyView
     * unsubscribes them and leaves the composite usable if the view is created again.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * The floating author header; it is bound in showRepo and bound again when the follow state
     * changes.
     */
    private AuthorHolder authorHolder;
    /**
     * A one-shot request for the guided share. It is set from the arguments or the editor's
     * result, and reset in showRepo right before the share opens.
     */
    private boolean shareInfoRequested;
    /**
     * Makes bindBottomBarClicks run only on the first showRepo. The repo is reloaded after each
     * edit, and a second run would bind the bar's clicks again.
     */
    private boolean barClicksBound;

    @Override
    public String getPageId() {
        // Serves as the tracking page id and as the page source for collecting, the bottom bar and
        // the comment input.
        return "RepoDetail";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first, because every injected field below is used while the view is
        // built.
        getComponent(RepoComponent.class).inject(this);
        View view = inflater.inflate(R.layout.fragment_repo_details, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The page's own toolbar is the action bar: the up arrow and the share item.
        getFragmentActivity().setSupportActionBar(mToolBar);
        if (getFragmentActivity().getSupportActionBar() != null) {
            getFragmentActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getFragmentActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        setHasOptionsMenu(true);

        productCollectPresenter.attach(getContext(), rxBus, this);
        productCollectPresenter.setPageSource(getPageId());

        mRepoDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        mRepoDetails.setAdapter(repoAdapter);
        mSideBar.setLayoutManager(new LinearLayoutManager(getContext()));
        mSideBar.setAdapter(sideBarAdapter);
        sideBarAdapter.setViewConfig(rxBus);
        // Rows get the current user id, the page bus as their router, this fragment as tag, and
        // the praise presenter for comment likes.
        repoAdapter.setUserId(getCurrentUserId());
        repoAdapter.setRouter(rxBus);
        repoAdapter.setTag(this);
        repoAdapter.setCommentCallback(userProvider.getPraisePresenter());
        // The list fills the screen width; tall image slices are sized against it.
        repoAdapter.setSpanCount(getResources().getDisplayMetrics().widthPixels);
        bindBottomBar();
        mCommentInputLayout.setPageId(getPageId());
        // Starts in the bar state: the input is gone and the bottom bar is visible.
        setCommentInputVisible(false);

        authorHolder = new AuthorHolder();
        authorHolder.attachView(mAuthorLayout);
        // The author header may float over the list only when the repo and its author are loaded
        // and the first visible row is at most 4. Scrolled to row 5, it is not allowed to show.
        new FloatingHeaderController(mAuthorLayout, mRepoDetails) {
            @Override
            protected boolean isShowAllowed(int direction) {
                return repoAdapter.getRepo() != null && repoAdapter.getRepo().getAuthor() != null
                        && ((LinearLayoutManager) mRepoDetails.getLayoutManager()).findFirstVisibleItemPosition() <= 4;
            }
        };

        flAddAllToCollections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAllToCollections();
            }
        });

        // Only a present key overrides the default of false.
        if (getArguments() != null && getArguments().containsKey(SHARE_INFO_ARGUMENT)) {
            shareInfoRequested = getArguments().getBoolean(SHARE_INFO_ARGUMENT);
        }

        // Only a RepoDetailsActivity host routes back presses here; onDestroyView removes the
        // handler.
        if (getActivity() instanceof RepoDetailsActivity) {
            ((RepoDetailsActivity) getActivity()).setBackHandler(new BaseActivity.BackHandler() {
                @Override
                public boolean handleBackPress() {
                    // The drawer, then the comment input, close before the page does.
                    if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        mDrawerLayout.closeDrawer(GravityCompat.END);
                        // The handler returns false once it has closed the drawer or the input,
                        // and true only when neither was open.
                        return false;
                    }
                    if (mCommentInputLayout != null && mCommentInputLayout.getVisibility() == View.VISIBLE) {
                        setCommentInputVisible(false);
                        return false;
                    }
                    return true;
                }
            });
        }

        // Bus handlers and attachView are set up before loadRepo, so every callback and row event
        // has its receiver in place.
        subscribeRowEvents();
        repoPresenter.getShareHelper().bindParams(productCollectPresenter);
        repoPresenter.attachView(this);
        // The state view stays until showRepo, showContent, showError or showEmpty replaces it.
        mStateView.showState(99001);
        repoPresenter.loadRepo();
        return view;
    }

    /**
     * Edit stays hidden until showRepo knows whether the user is the author. Summaries from the
     * bar's own clicks go through onSuccess, the same as the presenter's.
     */
    private void bindBottomBar() {
        bottomActionBar.setEditVisible(false);
        bottomActionBar.setup(getPageId(), userProvider, new BottomActionBar.SummaryClickListener() {
            @Override
            public void onSummaryClick(BaseClickSummary summary) {
                onSuccess(summary);
            }
        });
    }

    /** The bar's click bindings, made once the repo is shown (as the comment click was). */
    private void bindBottomBarClicks() {
        // Opens all comments of the repo with its author id; nothing happens while no repo is
        // loaded.
        bottomActionBar.bindCommentClick(new LoggingSubscriber() {
            @Override
            public void onNext(Object ignored) {
                Repo repo = repoAdapter.getRepo();
                if (repo != null) {
                    String authorId = repo.getAuthor() == null ? null : repo.getAuthor().id;
                    getUserRepository().openAllComments(RepoDetailsFragment.this, ResourceType.REPO, repo.getId(), authorId,
                            false, repo.getCommentCount(), true, true, null, true);
                }
            }
        });
        bottomActionBar.bindProductCountClick(new LoggingSubscriber() {
            @Override
            public void onNext(Object ignored) {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });
        bottomActionBar.bindEditClick(new LoggingSubscriber() {
            @Override
            public void onNext(Object ignored) {
                // Only the author may edit; the editor's result comes back as REQUEST_EDIT in
                // onActivityResult.
                if (repoPresenter.isAuthor()) {
                    getUserRepository().openEditRepoFromFragment(RepoDetailsFragment.this, repoPresenter.getRepoId(),
                            false, REQUEST_EDIT);
                }
            }
        });
    }

    /** The events that the list's rows and the drawer post on this page's bus. */
    private void subscribeRowEvents() {
        subscriptions.add(rxBus.toObservable(SortOrder.class).subscribe(new rx.functions.Action1<SortOrder>() {
            @Override
            public void call(SortOrder event) {
                // The share row: the repo card goes straight to the chosen channel.
                if (repoAdapter.getRepo() != null) {
                    repoPresenter.shareRepoCard(event.order, RepoDetailsFragment.this, repoView, null);
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(ShowTrigger.class).subscribe(new rx.functions.Action1<ShowTrigger>() {
            @Override
            public void call(ShowTrigger event) {
                // Opens the input for a new top-level comment, not a reply.
                showCommentInput(null);
            }
        }));

        subscriptions.add(rxBus.toObservable(CommentPosition.class).subscribe(new rx.functions.Action1<CommentPosition>() {
            // The last menu dialog and its position subscription are kept across events so that a
            // new menu can drop the previous listener.
            private com.afollestad.materialdialogs.MaterialDialog dialog;
            private rx.Subscription subscription;

            @Override
            public void call(CommentPosition event) {
                Repo repo = repoAdapter.getRepo();
                final Comment comment = event.getComment();
                if (repo == null || comment == null) {
                    return;
                }
                // Example: user A viewing a repo by B, on a comment written by A, gets
                // my_comment_operations. A signed-out user, whose id is null, always gets
                // comment_operations.
                String userId = userSession.getUserId();
                String authorId = repo.getAuthor() == null ? null : repo.getAuthor().id;
                // The repo's author and the comment's author may delete it (my_comment_operations:
                // reply, copy, delete); everyone else may reply or copy.
                int res = userId != null && (userId.equals(authorId)
                        || (comment.user != null && userId.equals(comment.user.id)))
                        ? R.array.my_comment_operations : R.array.comment_operations;
                OperationAdapter adapter = new OperationAdapter();
                adapter.setItems(com.google.common.collect.Lists.newArrayList(getResources().getStringArray(res)));
                dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                        .adapter(adapter, null)
                        .show();
                // Unsubscribing the previous menu's subject stops an older adapter from acting on
                // a stale comment.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                subscription = adapter.getPositionSubject().subscribe(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer pos) {
                        // Positions follow the array order: 0 replies, 1 copies, 2 deletes. Delete
                        // asks again before calling the presenter, whose result returns through
                        // onCommentDeleted.
                        dialog.dismiss();
                        switch (pos) {
                            case 0:
                                showCommentInput(comment);
                                break;
                            case 1:
                                DeviceUtils.copyToClipboard(getContext(), comment.content);
                                break;
                            case 2:
                                new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                                        .title(R.string.hint_dialog_title)
                                        .content(R.string.delete_comment_confirm)
                                        .positiveText(R.string.confirm)
                                        .negativeText(R.string.cancel)
                                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(com.afollestad.materialdialogs.MaterialDialog materialDialog,
                                                    com.afollestad.materialdialogs.DialogAction action) {
                                                repoPresenter.deleteComment(comment.id);
                                            }
                                        })
                                        .show();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }));

        subscriptions.add(rxBus.toObservable(ClickTrigger.class).subscribe(new rx.functions.Action1<ClickTrigger>() {
            @Override
            public void call(ClickTrigger event) {
                Repo repo = repoAdapter.getRepo();
                if (repo != null) {
                    String authorId = repo.getAuthor() == null ? null : repo.getAuthor().id;
                    // Opens the same comment list as the bar's comment click, here through
                    // getNavigator().
                    getNavigator().openAllComments(RepoDetailsFragment.this, ResourceType.REPO, repo.getId(), authorId,
                            false, repo.getCommentCount(), true, true, null, true);
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(ItemDecorBase.class).subscribe(new rx.functions.Action1<ItemDecorBase>() {
            @Override
            public void call(ItemDecorBase holder) {
                // Any ItemDecorBase on the page bus toggles following the repo's author.
                toggleFollow();
            }
        }));

        subscriptions.add(rxBus.toObservable(ValueWrapper.class).subscribe(new rx.functions.Action1<ValueWrapper>() {
            @Override
            public void call(ValueWrapper event) {
                // The event's value is passed to openUserHome as the user to open.
                getNavigator().openUserHome(RepoDetailsFragment.this, event.getValue());
            }
        }));

        subscriptions.add(rxBus.toObservable(CollectionDisplayEvent.class).subscribe(new rx.functions.Action1<CollectionDisplayEvent>() {
            @Override
            public void call(CollectionDisplayEvent event) {
                handleWantBuy(event);
            }
        }));

        subscriptions.add(rxBus.toObservable(VideoPlaybackState.class).subscribe(new rx.functions.Action1<VideoPlaybackState>() {
            @Override
            public void call(VideoPlaybackState state) {
                // A product card: its product page.
                getNavigator().openProductDetail(
                        RepoDetailsFragment.this, state.getUrl(), state.getPath(), state.isLoading(), state.isPaused());
            }
        }));

        subscriptions.add(rxBus.toObservable(ImageClickEvent.class).subscribe(new rx.functions.Action1<ImageClickEvent>() {
            @Override
            public void call(ImageClickEvent event) {
                showImageBrowser(event);
            }
        }));

        subscriptions.add(rxBus.toObservable(TagHolder.class).subscribe(new rx.functions.Action1<TagHolder>() {
            @Override
            public void call(TagHolder event) {
                // An event without a tag is ignored.
                if (event.getTag() != null) {
                    getNavigator().openTagPage(RepoDetailsFragment.this, event.getTag().getId());
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(TextHolder.class).subscribe(new rx.functions.Action1<TextHolder>() {
            @Override
            public void call(TextHolder event) {
                // The footer's skincare category is a tag.
                if (!TextUtils.isEmpty(event.getText())) {
                    // The text itself is passed as the tag; empty text opens nothing.
                    getNavigator().openTagPage(RepoDetailsFragment.this, event.getText());
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(TextItem.class).subscribe(new rx.functions.Action1<TextItem>() {
            @Override
            public void call(TextItem item) {
                // A note card in the repo opens the note.
                if (!TextUtils.isEmpty(item.text)) {
                    // Empty text opens nothing; otherwise the text is passed as the note to open.
                    getNavigator().openNoteDetails(RepoDetailsFragment.this, item.text, false);
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(NameWrapper.class).subscribe(new rx.functions.Action1<NameWrapper>() {
            @Override
            public void call(NameWrapper event) {
                // A content the app can't show: its fallback link.
                if (!TextUtils.isEmpty(event.getName())) {
                    // The name is what PushRouter opens; an empty one is ignored.
                    PushRouter.open(getContext(), event.getName());
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(ChannelLinkItem.class).subscribe(new rx.functions.Action1<ChannelLinkItem>() {
            @Override
            public void call(ChannelLinkItem event) {
                ChannelLink link = event.getLink();
                if (link != null && !TextUtils.isEmpty(link.url)) {
                    // Opens the link's url with route extras mapped from the whole link; a missing
                    // link or empty url is ignored.
                    PushRouter.open(getContext(), link.url, ChannelLinkMapper.toRouteExtra(link));
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(EnabledHolder.class).subscribe(new rx.functions.Action1<EnabledHolder>() {
            @Override
            public void call(EnabledHolder event) {
                // Records the buy section expanding or collapsing, together with the resource and
                // the current user.
                AnalyticsTracker.trackEvent(
                        event.isEnabled() ? "OnExpandBuy" : "OnShrinkBuy",
                        getPageId(),
                        getResourceType(),
                        getResourceId(),
                        null,
                        getAppComponent().getUserId(),
                        null
                );
            }
        }));

        subscriptions.add(rxBus.toObservable(RepoTrackData.class).subscribe(new rx.functions.Action1<RepoTrackData>() {
            @Override
            public void call(RepoTrackData event) {
                // A recommended repo.
                getNavigator().openRepoDetails(RepoDetailsFragment.this, event.name);
            }
        }));

        subscriptions.add(rxBus.toObservable(ProductMediaCard.class).subscribe(new rx.functions.Action1<ProductMediaCard>() {
            @Override
            public void call(ProductMediaCard event) {
                showProductInList(event.getMedia());
            }
        }));

        subscriptions.add(rxBus.toObservable(ProductBlank.class).subscribe(new rx.functions.Action1<ProductBlank>() {
            @Override
            public void call(ProductBlank event) {
                // The author's cover: a photo to replace it.
                if (repoPresenter.isAuthor()) {
                    // The chosen photo comes back as REQUEST_COVER in onActivityResult.
                    getUserRepository().openPhotoChooseFromFragment(RepoDetailsFragment.this, REQUEST_COVER, null);
                }
            }
        }));
    }

    /** A drawer row: the drawer closes, the list scrolls to that product and highlights it. */
    private void showProductInList(ProductMedia media) {
        // The drawer closes even when there is nothing to show.
        mDrawerLayout.closeDrawer(GravityCompat.END);
        if (media == null) {
            return;
        }
        // A negative position means the card is not in the list. The product is still highlighted,
        // but the list does not scroll. Offset 0 puts a found card at the top.
        int position = repoAdapter.findModelPosition(media);
        if (media.product != null) {
            repoAdapter.highlightProduct(media.product.getId());
        }
        if (position >= 0) {
            ((LinearLayoutManager) mRepoDetails.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * Collects every product card of the repo as a product id with its sku id, or null when there
     * is no sku. It hands them to the collection presenter in one call. Cards are not
     * deduplicated, and a repo with no product cards makes no call.
     */
    private void addAllToCollections() {
        Repo repo = repoAdapter.getRepo();
        if (repo == null || repo.getContents() == null) {
            return;
        }
        List<CollectProduct> products = new ArrayList<>();
        for (Media media : repo.getContents()) {
            if (media instanceof ProductMedia && ((ProductMedia) media).product != null) {
                Product product = ((ProductMedia) media).product;
                products.add(new CollectProduct(product.getId(), product.getSku() == null ? null : product.getSku().getId()));
            }
        }
        if (!products.isEmpty()) {
            productCollectPresenter.addProducts(products);
        }
    }

    private void handleWantBuy(CollectionDisplayEvent event) {
        if (repoAdapter.getRepo() == null) {
            return;
        }
        // reportRepo adds the want (image, product, sku), shareToChannel removes it (product, sku).
        if (event.isGrassed()) {
            repoPresenter.reportRepo(event.getSkuName(), event.getProductId(), event.getSkuId());
        } else {
            repoPresenter.shareToChannel(event.getProductId(), event.getSkuId());
        }
    }

    /** Marks the repo's product cards of that product and sku as wanted or not. */
    private void markWanted(String productId, String skuId, boolean wanted) {
        Repo repo = repoAdapter.getRepo();
        // Without a product id nothing can match, so nothing changes.
        if (repo == null || repo.getContents() == null || productId == null) {
            return;
        }
        for (Media media : repo.getContents()) {
            if (media instanceof ProductMedia && ((ProductMedia) media).product != null) {
                Product product = ((ProductMedia) media).product;
                String sku = product.getSku() == null ? null : product.getSku().getId();
                // Skus are compared with TextUtils.equals, so a null skuId matches only cards
                // whose product has no sku. For example, product p1 with skuId null updates p1
                // cards without a sku, but not those with one.
                if (productId.equals(product.getId()) && TextUtils.equals(sku, skuId)) {
                    product.setGrassed(wanted);
                }
            }
        }
        repoAdapter.highlightProduct(null);
    }

    /**
     * Acts only when isNotLoggedIn() is true. A followed author is unfollowed through
     * removeFavorite; otherwise addFavorite is called. The change comes back in onFavoriteChanged.
     */
    private void toggleFollow() {
        if (isNotLoggedIn()) {
            Repo repo = repoAdapter.getRepo();
            User user = repo == null ? null : repo.getAuthor();
            if (user != null) {
                if (user.followed) {
                    repoPresenter.removeFavorite(user.id);
                } else {
                    repoPresenter.addFavorite(user.id);
                }
            }
        }
    }

    private void showImageBrowser(ImageClickEvent event) {
        Repo repo = repoAdapter.getRepo();
        if (repo == null || repo.getContents() == null) {
            return;
        }
        // The event carries the content's position; the browser takes the repo's images in order.
        ArrayList<ResourceImageModel> images = new ArrayList<>();
        // Example: contents [image, product, image, image] with event position 2 give images from
        // indices 0, 2 and 3. At index 2 one image has been collected, so start is 1. A position
        // on a non-image leaves start at 0.
        int start = 0;
        List<Media> contents = repo.getContents();
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof ImageMedia) {
                if (i == event.getPosition()) {
                    start = images.size();
                }
                ImageMedia media = (ImageMedia) contents.get(i);
                ResourceImageModel model = new ResourceImageModel();
                model.setType(ResourceType.REPO);
                model.setId(repo.getId());
                model.setUrl(media.url);
                model.setTitle(repo.getTitle());
                if (repo.getAuthor() != null) {
                    model.setAuthorId(repo.getAuthor().id);
                    model.setAuthorName(repo.getAuthor().name);
                }
                images.add(model);
            }
        }
        // Index and total are set in a second pass, because the total is known only after all
        // images are collected.
        for (int i = 0; i < images.size(); i++) {
            images.get(i).setIndex(i);
            images.get(i).setTotal(images.size());
        }
        // A repo without images opens no browser.
        if (!images.isEmpty()) {
            ResourcePhotoBrowseDialogFragment.newInstance(images, start).show(getFragmentManager(), "imageFlow");
        }
    }

    private void showCommentInput(final Comment comment) {
        // Proceeds only when isNotLoggedIn() is true.
        if (!isNotLoggedIn()) {
            return;
        }
        // The hint and reply target are set only when the input opens; while it is already open,
        // they stay as they are.
        if (mCommentInputLayout.getVisibility() != View.VISIBLE) {
            setCommentInputVisible(true);
            if (comment == null) {
                mCommentInputLayout.setCommentInputHint("");
            }
            mCommentInputLayout.setReply(comment);
        }
        // The listener is replaced on every call, so a send replies to the comment given most
        // recently, or posts top-level when that was null.
        mCommentInputLayout.setCommentInputListener(new CommentInputView.CommentInputListener() {
            @Override
            public boolean shouldIntercept() {
                return false;
            }

            @Override
            public void onSend(String input, List<Image> images) {
                // The text is read from the view, not from the input argument. An empty text only
                // raises a toast, and a sent comment's result arrives in onCommentPosted.
                String text = mCommentInputLayout.getCommentInputText();
                if (TextUtils.isEmpty(text)) {
                    ToastManager.getInstance().show(getString(R.string.empty_comment_toast));
                } else {
                    repoPresenter.submitComment(text, images, comment == null ? null : comment.id);
                }
            }
        });
    }

    /** The comment input and the bottom bar take turns at the bottom. */
    private void setCommentInputVisible(boolean visible) {
        if (visible) {
            mCommentInputLayout.setVisibility(View.VISIBLE);
            mCommentInputLayout.showInput();
            bottomActionBar.setVisibility(View.GONE);
        } else {
            mCommentInputLayout.setVisibility(View.GONE);
            mCommentInputLayout.hideInput();
            bottomActionBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every method of this callback has an empty body, so share outcomes change nothing on the
     * page.
     */
    private ShareResultCallback shareCallback() {
        return new ShareResultCallback() {
            @Override
            public void onComplete(String platform, int shareType) {
            }

            @Override
            public void onComplete(String resultInfo, String platform, int shareType) {
            }

            @Override
            public void onCancel(String resultInfo, String platform, int shareType) {
            }

            @Override
            public void onError(String resultInfo, String platform, int shareType, String msg) {
            }
        };
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The share item, R.id.action_share, is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_product_details, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            Repo repo = repoAdapter.getRepo();
            // Only an author sharing a private repo is asked first. A non-author, or anyone on a
            // public repo, shares at once without the guide.
            if (repo != null && repo.isPrivate() && repoPresenter.isAuthor()) {
                // A private repo is made public first; showShareInfo then shares it.
                new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext())
                        .title(R.string.hint_dialog_title)
                        .content(R.string.set_to_open_warning)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(com.afollestad.materialdialogs.MaterialDialog materialDialog,
                                    com.afollestad.materialdialogs.DialogAction action) {
                                repoPresenter.loadShareInfo(repoPresenter.getRepoId());
                            }
                        })
                        .show();
            } else {
                repoPresenter.shareWithPage(this, repoView, false, REQUEST_SHARE, shareCallback());
            }
            // Share is consumed here; any other item goes to the base class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The drawer menu consumes its clicks, so they do not reach the list below it. */
    void disableDrawerMenuClickThrough() {
    }

    @Override
    public void onResume() {
        super.onResume();
        repoPresenter.resume();
        productCollectPresenter.start();
        // Screenshots taken while the page is resumed offer a share, and onPause stops the watch.
        // With no repo loaded, no share starts.
        trackingHelper.startWatching(mRootContainer, new ScreenshotShareHelper.OnScreenshotListener() {
            @Override
            public void onShareSelected(int shareType, String bodyText, SpecialShareScreenshotView template) {
                if (repoAdapter.getRepo() != null) {
                    repoPresenter.shareScreenshot(shareType, bodyText, RepoDetailsFragment.this, template, null);
                }
            }
        });
    }

    @Override
    public void onPause() {
        // The presenter and the screenshot watch pause before the base pause, mirroring onResume.
        repoPresenter.pause();
        trackingHelper.stopWatching();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Bus handlers and the collection presenter are cleared first, so no event reaches a view
        // that unbind is about to null. The back handler is then removed so the activity stops
        // calling into this view.
        subscriptions.clear();
        productCollectPresenter.clear();
        if (getActivity() instanceof RepoDetailsActivity) {
            ((RepoDetailsActivity) getActivity()).setBackHandler(null);
        }
        // Pending presenter work is cancelled before the views it would update are unbound.
        repoPresenter.cancel();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_EDIT:
                // Back from the editor: the page reloads, and a publish asks for the share guide.
                if (resultCode == Activity.RESULT_OK) {
                    // The flag changes only when the editor sends the key; otherwise an earlier
                    // request stays.
                    if (data != null && data.hasExtra(SHARE_INFO_ARGUMENT)) {
                        shareInfoRequested = data.getBooleanExtra(SHARE_INFO_ARGUMENT, false);
                    }
                    // The reload runs through showRepo again, which consumes shareInfoRequested.
                    repoPresenter.loadRepo();
                }
                break;
            case REQUEST_COVER:
                // No data or an empty path list leaves the cover as it is; only the first path
                // goes to insertImage.
                if (data != null) {
                    List<String> paths = data.getStringArrayListExtra("photo_chosen");
                    if (paths != null && !paths.isEmpty()) {
                        repoPresenter.insertImage(paths.get(0));
                    }
                }
                break;
            // REQUEST_SHARE and any other code do nothing here.
            default:
                break;
        }
    }

    /**
     * Binds the repo with the optional RepoContent argument. For a non-null repo it then fills the
     * bar, the drawer and the author header, loads comments, and may open the guided share. A null
     * repo only hides the state view and is bound as null.
     */
    @Override
    public void showRepo(final Repo repo) {
        mStateView.hide();
        RepoContent content = getArguments() != null
                ? (RepoContent) getArguments().getParcelable("repoContent") : null;
        repoAdapter.bindRepo(repo, content);
        if (repo != null) {
            // The bar state carries the repo's id, counts, and liked, praised and private flags.
            bottomActionBar.bindState(new BottomActionBar.ActionState(repo.getId(), 3, repo.getCommentCount(),
                    repo.getCollectCount(), repo.getPraiseCount(), repo.isLiked(), repo.isPraised(), repo.isPrivate()));
            if (!barClicksBound) {
                barClicksBound = true;
                bindBottomBarClicks();
            }
            // Edit shows only for the author; bindBottomBar had hidden it.
            bottomActionBar.setEditVisible(repoPresenter.isAuthor());
            trackingHelper.setShareInfo(getPageId(), repo.getId(), 3);
            // The drawer lists the repo's products.
            sideBarAdapter.clearItems();
            // Example: five contents of which two are ProductMedia give a drawer of two, a count
            // text of "2" and a visible add-all button. None hides the button. Null contents count
            // as empty.
            for (Media media : repo.getContents() != null ? repo.getContents() : new ArrayList<Media>()) {
                if (media instanceof ProductMedia) {
                    sideBarAdapter.addItem(media);
                }
            }
            sideBarAdapter.notifyDataSetChanged();
            int productCount = sideBarAdapter.getItemCount();
            mProductMenuCount.setText(String.valueOf(productCount));
            bottomActionBar.setProductCount(productCount > 0, productCount);
            flAddAllToCollections.setVisibility(productCount > 0 ? View.VISIBLE : View.GONE);
            if (repo.getAuthor() != null) {
                // On the author's own view the header gets false as its second argument; for
                // anyone else it gets true.
                boolean self = TextUtils.equals(repo.getAuthor().id, getCurrentUserId());
                authorHolder.bindUser(repo.getAuthor(), !self, rxBus);
            }
            // Comments are requested after each repo load, including the reload after an edit.
            repoPresenter.loadComments();
            // After a publish or an edit the share opens with its guide, once.
            if (shareInfoRequested) {
                shareInfoRequested = false;
                repoPresenter.shareWithPage(this, repoView, true, REQUEST_SHARE, shareCallback());
            }
        }
    }

    @Override
    public void showComments(Pagination<Comment> comments) {
        // The comment just posted stays in view even when the first page doesn't hold it yet.
        if (repoPresenter.isCommentPosted() && repoPresenter.getPostedComment() != null && comments != null) {
            // Example: after posting comment c9, a first page of c1 to c20 lacks it, so c9 goes in
            // at index 0. If the page already lists c9, it is left alone. A null list is replaced
            // by an empty one first.
            Comment posted = repoPresenter.getPostedComment();
            boolean listed = false;
            if (comments.list == null) {
                comments.list = new ArrayList<>();
            }
            for (Comment c : comments.list) {
                // Using |= keeps scanning the whole page; null comments and null ids never match.
                listed |= c != null && c.id != null && c.id.equals(posted.id);
            }
            if (!listed) {
                comments.list.add(0, posted);
            }
        }
        // A null page leaves the bar's count as it was and still goes to the adapter.
        if (comments != null) {
            bottomActionBar.updateComment(comments.total);
        }
        repoAdapter.updateComments(comments);
    }

    @Override
    public void showResourceSummary(final ResourceSummary summary) {
        // The bar shows the author's next repo (repo/{id}/next); a tap opens it.
        mNextRepoLayout.setVisibility(summary != null ? View.VISIBLE : View.GONE);
        if (summary != null) {
            mNextRepoTitle.setText(summary.getTitle());
            mNextRepoCover.setImage(summary.getImageUrl());
            mNextRepoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNavigator().openRepoDetails(RepoDetailsFragment.this, summary.getId());
                }
            });
        }
    }

    @Override
    public void showRecommend(List<Repo> repos) {
        repoAdapter.updateRecommends(repos);
    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {
        // The repo was made public: its toast, then the share of the now-public repo.
        ToastManager.getInstance().show(R.string.repo_to_public);
        Repo repo = repoAdapter.getRepo();
        if (repo != null) {
            // The local repo and the bar are marked public, so a later share tap skips the confirm
            // dialog.
            repo.setPrivate(false);
            bottomActionBar.bindState(new BottomActionBar.ActionState(repo.getId(), 3, repo.getCommentCount(),
                    repo.getCollectCount(), repo.getPraiseCount(), repo.isLiked(), repo.isPraised(), false));
            repoPresenter.shareWithPage(this, repoView, false, REQUEST_SHARE, shareCallback());
        }
    }

    @Override
    public void onCommentPosted(boolean success, Comment comment) {
        // The input view is told the outcome either way. On success the input closes and comments
        // reload, and showComments then keeps the posted comment in view.
        mCommentInputLayout.onCommentResult(success);
        if (success) {
            setCommentInputVisible(false);
            repoPresenter.loadComments();
        } else {
            showToast(getString(R.string.fragments_comment_failed));
        }
    }

    @Override
    public void onCommentDeleted(String commentId) {
        // Deleting reloads the comments instead of removing the row locally.
        repoPresenter.loadComments();
    }

    @Override
    public void showUploadProgress() {
        getFragmentActivity().showLoadingDialog(true);
    }

    @Override
    public void hideUploadProgress() {
        getFragmentActivity().dismissLoadingDialog();
    }

    @Override
    public void onImageUploaded(Image image) {
        // The new cover goes into the header.
        Repo repo = repoAdapter.getRepo();
        if (repo != null && image != null) {
            // Both the cover image and its url are set before the adapter redraws.
            repo.setCover(image);
            repo.setImageUrl(image.getUri());
            repoAdapter.notifyRepoChanged();
        }
    }

    @Override
    public void onSuccess(BaseClickSummary summary) {
        // Favor and praise results go out on the app-wide RxBus.getInstance(), not on the page
        // bus. A want result updates this page's product cards.
        if (summary instanceof FavorSummary) {
            FavorSummary favorSummary = (FavorSummary) summary;
            RxBus.getInstance().post(new AccountChangeEvent(
                    favorSummary.isPositive(), favorSummary.getResourceType(), favorSummary.getResourceId()));
        } else if (summary instanceof PraiseSummary) {
            PraiseSummary praiseSummary = (PraiseSummary) summary;
            RxBus.getInstance().post(new ContentPageEvent(
                    praiseSummary.isPositive(), praiseSummary.getType(), praiseSummary.getResourceId()));
        } else if (summary instanceof GrowGrassSummary) {
            GrowGrassSummary grassSummary = (GrowGrassSummary) summary;
            markWanted(grassSummary.getProductId(), grassSummary.getSkuId(), grassSummary.isPositive());
        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean isTimeout, String errorMsg) {
        // The want went back (SummaryCallback flipped it): the card shows the state it has.
        if (summary instanceof GrowGrassSummary && !isTimeout) {
            // Only a failure that is not a timeout reaches here; on a timeout the cards keep their
            // state.
            GrowGrassSummary grassSummary = (GrowGrassSummary) summary;
            markWanted(grassSummary.getProductId(), grassSummary.getSkuId(), grassSummary.isPositive());
        }
        // A null message shows no toast.
        if (errorMsg != null) {
            ToastManager.getInstance().show(errorMsg);
        }
    }

    @Override
    public void onFavoriteChanged(String id, boolean followed) {
        // The change is applied to the repo's author and toasted. The header is then bound again
        // with true, as showRepo does for a viewer who is not the author.
        Repo repo = repoAdapter.getRepo();
        User author = repo == null ? null : repo.getAuthor();
        if (author != null) {
            author.followed = followed;
            ToastManager.getInstance().show(getString(followed ? R.string.follow_success_toast : R.string.unfollow_success_toast));
            authorHolder.bindUser(author, true, rxBus);
            repoAdapter.notifyRepoChanged();
        }
    }

    @Override
    public void showHolder(DialogHolder holder, String tag) {
        // Called by the collection presenter through HolderHost; the holder is shown in a sized
        // dialog under the given tag.
        showDialogFragment(tag, SizedHolderDialogFragment.newInstance(holder));
    }

    @Override
    public void onRequestError(String err) {
        showToast(err);
    }

    @Override
    public void showContent() {
        mStateView.hide();
    }

    @Override
    public void showError(Throwable e) {
        mStateView.showError(e);
    }

    @Override
    public void showEmpty() {
        mStateView.showState(99004);
    }

    @Override
    public void getMessageArg() {
    }

    @Override
    public void getTitleArg() {
    }

    @Override
    public Context getViewContext() {
        // getContext() returns null once the fragment is detached, so late in the lifecycle the
        // presenter may get null here.
        return getContext();
    }
}
