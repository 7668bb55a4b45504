/*
 * Shows one note: it reads the note id from the arguments, asks the injected NoteSharePresenter to
 * load it, and renders the result through NoteDetailsController in a RecyclerView, with a bottom
 * action bar and a comment input that take turns on screen. Clicks inside list items are posted to
 * a private RxBus, and onCreateView subscribes handlers for each event type, collecting them in
 * one CompositeSubscription that onDestroyView clears. The presenter answers through the view
 * callbacks such as showNote, showComments, showError and onFavoriteChanged. The lifecycle sets
 * the call order: onCreate injects and configures the controller, onCreateView binds views,
 * subscribes and starts the first load, onResume re-attaches the presenter that onPause destroys,
 * and reloads comments.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.OperationAdapter;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.mapper.ChannelLinkMapper;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.click.FavorSummary;
import com.netease.meixue.data.model.click.GrowGrassSummary;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.NoteDetailsComponent;
import com.netease.meixue.epoxy.AuthorHolder;
import com.netease.meixue.epoxy.controllers.NoteDetailsController;
import com.netease.meixue.event.AccountChangeEvent;
import com.netease.meixue.event.ClickTrigger;
import com.netease.meixue.event.CommentPosition;
import com.netease.meixue.event.CommentTarget;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.EnabledHolder;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.event.QuestionState;
import com.netease.meixue.event.ShowTrigger;
import com.netease.meixue.event.TagHolder;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.event.product.ProductHolder;
import com.netease.meixue.decoration.ItemDecorBase;
import com.netease.meixue.collection.CollectRemoveResult;
import com.netease.meixue.model2.ChannelLinkItem;
import com.netease.meixue.model2.CollectionDisplayEvent;
import com.netease.meixue.model2.CollectionRefreshEvent;
import com.netease.meixue.model2.Divider;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.mapper.ResourceImageMapper;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.NoteSharePresenter;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tracking.PageInfo;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.ExternalLinkChecker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.ScreenshotShareHelper;
import com.netease.meixue.utils.SoftKeyboardDetector;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.dialogfragment.NoteShareGuideDialogFragment;
import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.DialogHolder;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BottomActionBar;
import com.netease.meixue.view.widget.CommentInputView;
import com.netease.meixue.view.widget.FloatingHeaderController;
import com.netease.meixue.view.widget.FocusClearLinearLayoutManager;
import com.netease.meixue.view.widget.NestedParentRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements the share view that NoteSharePresenter drives and the holder host through which
 * CollectionPresenter2 asks this fragment to show dialogs via showHolder.
 */
@PageInfo(pageId = "NoteDetail")
public class NoteDetailsFragment extends BaseTrackingFragment
        implements NoteSharePresenter.NoteShareView, CollectionPresenter2.HolderHost {
    /**
     * Argument key for the note id, read both by onCreateView to decide whether to load at all and
     * by loadNote for the actual request.
     */
    public static final String NOTE_ID_ARGUMENT = "noteIdArg";

    /**
     * Key used in two places: the fragment arguments and the result intent returned by the edit
     * screen (request code 1). Either one sets shareInfoRequested.
     */
    private static final String SHARE_INFO_ARGUMENT = "shareInfoArgument";

    @BindView(R.id.main)
    View mMainLayout;
    @BindView(R.id.srv)
    StateView mStateView;
    @BindView(R.id.note_details)
    NestedParentRecyclerView mNoteDetails;
    @BindView(R.id.comment_input)
    CommentInputView mCommentInput;
    @BindView(R.id.action_bar)
    BottomActionBar mBottomBar;
    @BindView(R.id.author_layout)
    View mAuthorLayout;
    @BindView(R.id.rootContainer)
    View mRootContainer;
    @BindView(R.id.special_share_image_container)
    ViewGroup mSpecialShareImageContainer;
    @Inject
    NoteSharePresenter notePresenter;
    @Inject
    NoteDetailsController noteAdapter;
    @Inject
    AccountManager accountManager;
    @Inject
    ClickManager clickManager;
    @Inject
    RxBus eventBus;
    @Inject
    CollectionPresenter2 viewTracker;

    /**
     * Private bus for this screen only, separate from the injected eventBus and the global
     * RxBus.getInstance(). It is handed to the controller, the author holder and viewTracker, so
     * their item clicks arrive at the subscriptions made in onCreateView.
     */
    private final RxBus rxBus = RxBus.newInstance();

    private TextView shareCountView;
    /**
     * CompositeSubscription.clear() unsubscribes its members but leaves the composite usable, so a
     * view recreated after onDestroyView can add fresh subscriptions to the same instance.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Subscription on the injected eventBus, kept apart from the composite and unsubscribed
     * separately in onDestroyView.
     */
    private rx.Subscription detailSubscription;
    private rx.subjects.PublishSubject<View> clickSubject = rx.subjects.PublishSubject.create();

    private AuthorHolder authorHolder;
    /**
     * One-shot flag. It is set from the arguments or from the edit result, and showShareGuide
     * consumes it, resetting it to false, so the share guide appears at most once per request.
     */
    private boolean shareInfoRequested;
    @BindView(R.id.share_note_view)
    View shareNoteView;

    /**
     * Kept so that a guide dialog already on screen can be dismissed before a new one replaces it.
     */
    private NoteShareGuideDialogFragment shareGuideDialog;

    @Inject
    @Named("localSettings")
    SharedPreferences localSettings;

    /**
     * Created in onCreateView; onResume resets its keyboard state, which relies on the view having
     * been created first, as the fragment lifecycle ensures.
     */
    private SoftKeyboardDetector inputHelper;

    /**
     * Pixel scroll distance computed in showNote before the note reaches the controller. The
     * scroll listener acts only once getNote() is non-null, so it always reads a computed value.
     */
    private int titleThreshold;

    public NoteDetailsFragment() {
    }

    /**
     * Factory that stores the note id and the share-guide flag in the arguments, so both survive
     * fragment re-creation.
     */
    public static NoteDetailsFragment newInstance(String noteId, boolean getShareInfo) {
        Bundle args = new Bundle();
        args.putString(NOTE_ID_ARGUMENT, noteId);
        args.putBoolean(SHARE_INFO_ARGUMENT, getShareInfo);

        NoteDetailsFragment fragment = new NoteDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because every @Inject field used in the rest of this method is
        // null until then.
        getComponent(NoteDetailsComponent.class).inject(this);
        // Attaching viewTracker with the private rxBus lets its holders post into the same bus
        // this fragment listens on.
        viewTracker.attach(getContext(), rxBus, this);
        viewTracker.setPageSource(getPageId());
        noteAdapter.setNoteId(accountManager.getUserId());
        noteAdapter.setHeaderTitle(accountManager.getCurrentUser() == null ? null : accountManager.getCurrentUser().avatarUrl);
        noteAdapter.setClickHandler(rxBus);
        noteAdapter.setCommentActionHandler(clickManager.getPraisePresenter());
        noteAdapter.setPayload(this);
        // Binds viewTracker into the share use case's parameters.
        notePresenter.getShareUseCase().bindParams(viewTracker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Toolbar setup happens here, not in onAttach, because the title and back icon belong to
        // this view's lifetime.
        getFragmentActivity().setIsToolbarVisible(true);
        getFragmentActivity().setLeftIconClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the comment input before going back, so the soft keyboard does not stay up
                // over the previous screen.
                mCommentInput.hideInput();
                // getFragmentActivity() can be null once the fragment is detached, so the back
                // press is skipped in that case.
                if (getFragmentActivity() != null) {
                    getFragmentActivity().onBackPressed();
                }
            }
        });
        getFragmentActivity().setTitle(R.string.note);

        View rootView = inflater.inflate(R.layout.fragment_note_details, container, false);

        // Makes the host call onCreateOptionsMenu and onPrepareOptionsMenu, where the share button
        // and its counter are wired.
        setHasOptionsMenu(true);
        // Every @BindView field is null before this bind call, so bindBottomBar and all later view
        // access must come after it.
        ButterKnife.bind(this, rootView);

        bindBottomBar();
        mCommentInput.setPageId(getPageId());

        noteAdapter.setHeaderAction(mCommentInput.getCommentInputHint());


        // Screenshot watching begins with the view; onPause calls stopWatching. A chosen share
        // type is passed to the presenter together with the screenshot template.
        trackingHelper.startWatching(mRootContainer, new ScreenshotShareHelper.OnScreenshotListener() {
            @Override
            public void onShareSelected(int shareType, String bodyText, SpecialShareScreenshotView template) {
                notePresenter.shareScreenshot(shareType, bodyText, NoteDetailsFragment.this, template, null);
            }
        });

        authorHolder = new AuthorHolder();
        authorHolder.attachView(mAuthorLayout);

        // Starts in the collapsed state, with the input gone and the bottom bar visible.
        setCommentInputVisible(false);

        // Keep the screenshot template off screen, to the right of the visible area
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mSpecialShareImageContainer.getLayoutParams();
        // With a 1080 px wide screen, the left margin becomes 1296 px and the width 1080 px. The
        // template is laid out at full screen width but starts beyond the right edge.
        layoutParams.setMargins((int) (DeviceUtils.getScreenWidth(getContext()) * 1.2f), 0, 0, 0);
        layoutParams.width = DeviceUtils.getScreenWidth(getContext());
        mSpecialShareImageContainer.setLayoutParams(layoutParams);

        // Keeps the default false unless the key was actually supplied in the arguments.
        if (getArguments() != null && getArguments().containsKey(SHARE_INFO_ARGUMENT)) {
            shareInfoRequested = getArguments().getBoolean(SHARE_INFO_ARGUMENT);
        }

        // Only the hide event matters: when the keyboard closes, the input collapses and the
        // bottom bar comes back.
        inputHelper = new SoftKeyboardDetector(rootView);
        inputHelper.addListener(new SoftKeyboardDetector.KeyboardStateListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {

            }


            @Override
            public void onKeyboardHidden() {
                setCommentInputVisible(false);
            }

        });


        // The presenter must be attached before loadNote runs further down this method, or its
        // results would have no view to reach.
        notePresenter.attachView(this);
        mNoteDetails.setLayoutManager(new FocusClearLinearLayoutManager(getContext()));
        // Turning off change animations makes notifyItemChanged calls, such as the one in
        // onFavoriteChanged, rebind in place without the default crossfade.
        if (mNoteDetails.getItemAnimator() instanceof android.support.v7.widget.SimpleItemAnimator) {
            ((android.support.v7.widget.SimpleItemAnimator) mNoteDetails.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // totalDy is the running vertical offset, summed over scroll events. It is only updated
        // while the loaded note has a product with a non-empty product name list; other scrolls
        // are not counted.
        mNoteDetails.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Note note = noteAdapter.getNote();
                NameMap nameMap = null;
                if (note != null) {
                    Product product = note.getProduct();
                    nameMap = product == null ? null : product.getNameMap();
                    if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() != 0) {
                        // Example with a threshold of 440: scrolling 300 then 200 gives 500, so
                        // the title becomes the first product name; scrolling back 100 gives 400,
                        // below 440, so the title returns to R.string.note.
                        totalDy += dy;
                        if (totalDy >= titleThreshold) {
                            getFragmentActivity().setTitle(nameMap.productNameList.get(0));
                        } else {
                            getFragmentActivity().setTitle(R.string.note);
                        }
                        // A single scroll step of more than 10 px in either direction collapses
                        // the comment input. This only happens inside the product-name branch
                        // above.
                        if (Math.abs(dy) > 10) {
                            setCommentInputVisible(false);
                        }
                    }

                }
            }

        });
        mNoteDetails.setAdapter(noteAdapter);


        // A playback state event first picks an analytics event by state. Loading sends code 4
        // when the url is empty and 13 otherwise, pausing sends OnNotes, and any other state sends
        // ToProductNote. Whatever the branch, it then opens the product detail with the state's
        // url, path and flags. note.getId() is read directly, so the note must already be loaded.
        subscriptions.add(rxBus.toObservable(VideoPlaybackState.class).subscribe(new rx.functions.Action1<VideoPlaybackState>() {
            @Override
            public void call(VideoPlaybackState state) {
                Note note = noteAdapter.getNote();
                String url = state.getUrl();
                String label = state.getTitle();

                if (state.isLoading()) {
                    AnalyticsTracker.trackEvent(
                            "OnSalePlatform",
                            getPageId(),
                            TextUtils.isEmpty(url) ? 4 : 13,
                            label,
                            url,
                            getAppPageId(),
                            AnalyticsTracker.buildMap(
                                    "CurrentType",
                                    String.valueOf(2),
                                    "CurrentId",
                                    note.getId(),
                                    "onsale",
                                    String.valueOf(state.position))
                    );
                } else if (state.isPaused()) {
                    TrackBuilder.create()
                            .fromSource(getPageId())
                            .setEventName("OnNotes")
                            .send();
                } else {
                    AnalyticsTracker.trackEvent(
                            "ToProductNote",
                            "NoteDetail",
                            2,
                            note.getId(),
                            getAppPageId(),
                            state.getUrl(),
                            AnalyticsTracker.buildMap(new String[]{"ProductId", label}));
                }
                getNavigator().openProductDetail(
                        NoteDetailsFragment.this, state.getUrl(), state.getPath(), state.isLoading(), state.isPaused());
            }
        }));

        subscriptions.add(rxBus.toObservable(CollectionDisplayEvent.class).subscribe(new rx.functions.Action1<CollectionDisplayEvent>() {
            @Override
            public void call(CollectionDisplayEvent event) {
                handleWantBuy(event);
            }
        }));

        // Product holders announced by list items are registered with viewTracker.
        subscriptions.add(rxBus.toObservable(ProductHolder.class).subscribe(new rx.functions.Action1<ProductHolder>() {
            @Override
            public void call(ProductHolder event) {
                viewTracker.addProduct(event);
            }
        }));

        // Any ItemDecorBase event is treated as a follow toggle on the note's author.
        subscriptions.add(rxBus.toObservable(ItemDecorBase.class).subscribe(new rx.functions.Action1<ItemDecorBase>() {
            @Override
            public void call(ItemDecorBase holder) {
                toggleFollow();
            }
        }));

        subscriptions.add(rxBus.toObservable(ValueWrapper.class).subscribe(new rx.functions.Action1<ValueWrapper>() {
            @Override
            public void call(ValueWrapper event) {
                // The wrapped value is passed as the user id of the home page to open.
                getNavigator().openUserHome(NoteDetailsFragment.this, event.getValue());
            }
        }));

        subscriptions.add(rxBus.toObservable(TagHolder.class).subscribe(new rx.functions.Action1<TagHolder>() {
            @Override
            public void call(TagHolder event) {
                // Tag events without a tag are ignored.
                if (event.getTag() != null) {
                    getNavigator().openTagPage(NoteDetailsFragment.this, event.getTag().getId());
                }
            }
        }));

        // dialog and subscription are fields of this one listener object, so they persist between
        // events. The previous subscription is dropped before a new one is made, so only the
        // newest dialog's adapter can trigger an action.
        subscriptions.add(rxBus.toObservable(CommentPosition.class).subscribe(new rx.functions.Action1<CommentPosition>() {
            private com.afollestad.materialdialogs.MaterialDialog dialog;
            private rx.Subscription subscription;

            @Override
            public void call(CommentPosition event) {
                OperationAdapter adapter = new OperationAdapter();
                Note note = noteAdapter.getNote();
                final Comment comment = event.getComment();
                String userId = accountManager.getUserId();
                // Uses my_comment_operations when a logged-in user is either the note's author or
                // the comment's author, and comment_operations otherwise. A null user id, or a
                // note without an author whose commenter is someone else, falls to the general
                // list.
                int res = userId != null && (userId.equals(note.getAuthor() == null ? null : note.getAuthor().id)
                        || userId.equals(comment.user.id)) ? R.array.my_comment_operations : R.array.comment_operations;
                adapter.setItems(com.google.common.collect.Lists.newArrayList(getResources().getStringArray(res)));
                dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(getActivity())
                        .adapter(adapter, null)
                        .show();
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                subscription = adapter.getPositionSubject().subscribe(new rx.functions.Action1<Integer>() {
                    @Override
                    public void call(Integer pos) {
                        // The operations dialog is dismissed before acting, so the reply input or
                        // the confirmation dialog is not stacked under it.
                        dialog.dismiss();
                        // Positions follow the order of the chosen string array: 0 opens a reply
                        // to this comment, 1 copies its text, and 2 asks for confirmation before
                        // the presenter deletes it by id. Any other position does nothing.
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
                                                notePresenter.deleteComment(comment.id);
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

        // Opening the input from a list trigger logs the analytics event first and then starts a
        // top-level comment, since the reply target is null.
        subscriptions.add(rxBus.toObservable(ShowTrigger.class).subscribe(new rx.functions.Action1<ShowTrigger>() {
            @Override
            public void call(ShowTrigger event) {
                AnalyticsTracker.trackEvent(
                        "OnCommentInput",
                        getPageId(),
                        2,
                        noteAdapter.getNote().getId(),
                        null,
                        getAppPageId(),
                        null);

                showCommentInput((Comment) null);
            }
        }));

        // Opens the full comment list for this note, passing the author id and the current comment
        // count. Nothing happens while no note is loaded.
        subscriptions.add(rxBus.toObservable(ClickTrigger.class).subscribe(new rx.functions.Action1<ClickTrigger>() {
            @Override
            public void call(ClickTrigger event) {
                Note note = noteAdapter.getNote();
                if (note != null) {
                    getNavigator().openAllComments(
                            NoteDetailsFragment.this,
                            ResourceType.NOTE,
                            note.getId(),
                            note.getAuthor() == null ? null : note.getAuthor().id,
                            false,
                            note.getCommentCount(),
                            true,
                            true,
                            null,
                            true);
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(ImageClickEvent.class).subscribe(new rx.functions.Action1<ImageClickEvent>() {
            @Override
            public void call(ImageClickEvent event) {
                showImageBrowser(event);
            }
        }));

        subscriptions.add(rxBus.toObservable(ChannelLinkItem.class).subscribe(new rx.functions.Action1<ChannelLinkItem>() {
            @Override
            public void call(ChannelLinkItem event) {
                ChannelLink link = event.getLink();
                // Links without a url are ignored entirely, with no navigation and no analytics.
                if (link != null && !TextUtils.isEmpty(link.url)) {
                    PushRouter.open(getContext(), link.url, ChannelLinkMapper.toRouteExtra(link));

                    boolean canOpenInNativeApp = ExternalLinkChecker.canOpenInNativeApp(link);
                    // LocationValue is one-based: an item at position 0 is reported as "1".
                    // WakeType records whether the link can open in a native app or falls back to
                    // HTML.
                    AnalyticsTracker.trackEventWithAttrs(
                            "OnChannel",
                            getPageId(),
                            getAppPageId(),
                            AnalyticsTracker.buildMap(
                                    "url", link.url,
                                    "LocationValue", String.valueOf(event.getPosition() + 1),
                                    "WakeType", canOpenInNativeApp ? "APP" : "Html",
                                    "Channel", link.channelName,
                                    "id", getResourceId(),
                                    "type", String.valueOf(4),
                                    "ref1_type", String.valueOf(getLastPageType()),
                                    "ref1_id", getLastPageResId()
                            )
                    );
                }
            }
        }));

        subscriptions.add(rxBus.toObservable(EnabledHolder.class).subscribe(new rx.functions.Action1<EnabledHolder>() {
            @Override
            public void call(EnabledHolder event) {
                // The event name follows the holder's enabled flag: expanded sends OnExpandBuy,
                // shrunk sends OnShrinkBuy.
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

        // The retry click on the state view reloads the note with the loading state shown again.
        mStateView.setStateClickListener(99003, 0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadNote(true);
            }
        });

        // The first load runs only when the arguments carry a non-empty note id; otherwise the
        // screen stays in its initial state.
        if (!TextUtils.isEmpty(getArguments() == null ? null : getArguments().getString(NOTE_ID_ARGUMENT))) {
            loadNote(true);
        }

        // Listens on the injected eventBus, not the private one. Only Divider events that are
        // CollectionRefreshEvent instances are handled, and all others are dropped.
        detailSubscription = eventBus.toObservable(Divider.class).subscribe(new rx.functions.Action1<Divider>() {
            @Override
            public void call(Divider event) {
                if (event instanceof CollectionRefreshEvent) {
                    handleGrassChange((CollectionRefreshEvent) event);
                }
            }
        });

        // Clicks pushed into clickSubject are routed by view id, and only btn_follow has an
        // action.
        clickSubject.subscribe(new rx.functions.Action1<View>() {
            @Override
            public void call(View view) {
                switch (view.getId()) {
                    case R.id.btn_follow:
                        toggleFollow();
                        break;

                    default:
                        break;
                }
            }
        });


        // Adds the collection-result handler to the same composite, so onDestroyView clears it
        // together with the rest.
        subscribeCommentEvents();

        new FloatingHeaderController(mAuthorLayout, mNoteDetails) {
            @Override
            protected boolean isShowAllowed(int direction) {
                // The floating author header may show only while the first visible adapter
                // position is 4 or less. For example, position 3 allows it and position 5 keeps it
                // hidden.
                return ((LinearLayoutManager) mNoteDetails.getLayoutManager()).findFirstVisibleItemPosition() <= 4;
            }
        };

        return rootView;
    }

    /**
     * Sets up the bottom bar's praise, favor and grass buttons through clickManager, and wires
     * comment and edit clicks. Results of summary clicks are sent into onSuccess, so the bar and
     * the presenter share one handler.
     */
    private void bindBottomBar() {
        mBottomBar.setup(getPageId(), clickManager, new BottomActionBar.SummaryClickListener() {
            @Override
            public void onSummaryClick(BaseClickSummary summary) {
                onSuccess(summary);
            }
        });

        // The comment button opens the full comment list and logs OnComment_Note. It is ignored
        // until a note is loaded.
        mBottomBar.bindCommentClick(new LoggingSubscriber() {
            @Override
            public void onNext(Object ignored) {
                Note note = noteAdapter.getNote();
                if (note != null) {
                    String authorId = note.getAuthor() == null ? null : note.getAuthor().id;
                    getUserRepository().openAllComments(
                            NoteDetailsFragment.this,
                            ResourceType.NOTE,
                            note.getId(),
                            authorId,
                            false,
                            note.getCommentCount(),
                            true,
                            true,
                            null,
                            true);
                    AnalyticsTracker.trackEvent(
                            "OnComment_Note",
                            getPageId(),
                            2,
                            note.getId(),
                            null,
                            getAppPageId(),
                            null);
                }
            }
        });

        mBottomBar.bindEditClick(new LoggingSubscriber() {
            @Override
            public void onNext(Object ignored) {
                // Editing proceeds only when isNotLoggedIn() returns true. Request code 1 ties the
                // result to the reload branch in onActivityResult.
                if (isNotLoggedIn()) {
                    getUserRepository().openEditNoteFragmentForResult(NoteDetailsFragment.this, notePresenter.getNoteId(), 1);
                    AnalyticsTracker.trackEvent(
                            "Toedit_note",
                            getPageId(),
                            2,
                            notePresenter.getNoteId(),
                            null,
                            getAppPageId(),
                            null);
                }
            }
        });
    }

    /**
     * Returns early unless isNotLoggedIn() is true. The reply target and hint are set only when
     * the input is currently gone; if it is already visible they stay as they are, yet the send
     * listener below is still replaced with one bound to the new comment.
     */
    private void showCommentInput(final Comment comment) {
        if (!isNotLoggedIn()) {
            return;
        }

        if (mCommentInput.getVisibility() == View.GONE) {
            setCommentInputVisible(true);
            if (comment == null) {
                // A null comment means a top-level comment, so the reply hint is cleared.
                mCommentInput.setCommentInputHint("");
            }
            mCommentInput.setReply(comment);
        }

        mCommentInput.setCommentInputListener(new CommentInputView.CommentInputListener() {

            @Override
            public boolean shouldIntercept() {
                return false;
            }

            @Override
            public void onSend(String input, List<Image> images) {
                // The text argument is not used here; sendComment reads the text from the input
                // view again.
                sendComment(comment, images);
            }

        });

    }

    /**
     * Converts the loaded note's images into browser models and opens the browser at the clicked
     * position, then logs OnScanPic. Nothing happens when no note is loaded.
     */
    private void showImageBrowser(ImageClickEvent event) {
        Note note = noteAdapter.getNote();
        if (note != null) {
            ResourcePhotoBrowseDialogFragment.newInstance(
                    com.google.common.collect.Lists.newArrayList(new ResourceImageMapper().noteToImageModels(note)), event.getPosition())
                    .show(getFragmentManager(), "imageFlow");
            AnalyticsTracker.trackEvent(
                    "OnScanPic",
                    getPageId(),
                    3,
                    note.getId(),
                    null,
                    getAppPageId(),
                    null);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the subscriptions made in onCreateView stops a recreated view from getting a
        // second handler for every event.
        subscriptions.clear();
        if (detailSubscription != null) {
            detailSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subscriptions.clear();
        // viewTracker lives as long as the fragment, not the view, so it is cleared only here.
        viewTracker.clear();
        super.onDestroy();
    }

    /**
     * Gives the presenter the hidden share card view; showShareGuide passes the same view to
     * shareCard.
     */
    @Override
    public View getCardView() {
        return shareNoteView;
    }

    /**
     * A grassed event shares the note with the SKU name, and a non-grassed one submits a report.
     * Both then log an event labelled with the SKU id and the product id. noteAdapter.getNote() is
     * read directly, so a loaded note is required.
     */
    private void handleWantBuy(CollectionDisplayEvent event) {
        String buyId = event.getProductId();
        String eventAction = null;
        String bodyText = event.getSkuId();
        if (event.isGrassed()) {
            notePresenter.shareNote(event.getSkuName(), buyId, bodyText);
            eventAction = "OnNotedetail_WantBuy";
        } else {
            notePresenter.submitReport(buyId, bodyText);
            eventAction = "OnNotedetail_WantBuy_cancel";
        }
        AnalyticsTracker.trackEvent(
                eventAction,
                "NoteDetail",
                2,
                noteAdapter.getNote().getId(),
                bodyText,
                getAppPageId(),
                com.google.common.collect.ImmutableMap.of("ProductId", buyId));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Tapping the toolbar title scrolls the list back to the top.
        getFragmentActivity().setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 0 counts as already at the top only when its holder exists and its view's
                // top is exactly 0. A null holder or any other offset leads to scrollToPosition(0).
                RecyclerView.ViewHolder holder = mNoteDetails.findViewHolderForAdapterPosition(0);
                if (holder == null || holder.itemView != null && holder.itemView.getTop() != 0) {
                    mNoteDetails.scrollToPosition(0);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Removes the title listener so the activity no longer references this detached fragment.
        getFragmentActivity().setTitleOnClickListener(null);
        super.onDetach();
    }

    /**
     * Favor results post an AccountChangeEvent and praise results post a ContentPageEvent on the
     * global bus. For praise, a QuestionState of type 2 is also posted, carrying the note's praise
     * count in its shares field.
     */
    @Override
    public void onSuccess(BaseClickSummary summary) {
        if (summary instanceof FavorSummary) {
            FavorSummary favorSummary = (FavorSummary) summary;
            RxBus.getInstance().post(new AccountChangeEvent(
                    favorSummary.isPositive(),
                    favorSummary.getResourceType(),
                    favorSummary.getResourceId()));
        } else if (summary instanceof PraiseSummary) {
            PraiseSummary praiseSummary = (PraiseSummary) summary;
            RxBus.getInstance().post(new ContentPageEvent(
                    praiseSummary.isPositive(),
                    praiseSummary.getType(),
                    praiseSummary.getResourceId()
            ));

            Note note = noteAdapter.getNote();
            if (note != null) {
                QuestionState state = new QuestionState(2, note.getId());
                state.setShares(note.getPraiseCount());
                RxBus.getInstance().post(state);
            }
        } else if (summary instanceof GrowGrassSummary) {
            GrowGrassSummary grassSummary = (GrowGrassSummary) summary;
            Note note = noteAdapter.getNote();
            Product product = null;
            if (note != null) {
                product = note.getProduct();
            }
            if (note != null && product != null) {
                // The grass state is only applied when the result differs from the product's
                // current flag. For example, a positive result on a product that is already
                // grassed changes nothing.
                if (grassSummary.isPositive() != product.isGrassed()) {
                    if (grassSummary.isPositive()) {
                        grassProduct();
                    } else {
                        ungrassProduct();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(BaseClickSummary summary, boolean isTransient, String msg) {
        // For a grass action that failed for a non-transient reason, the summary's own positive
        // value is applied. The message toast is shown for every failure.
        if (summary instanceof GrowGrassSummary && !isTransient) {
            if (summary.isPositive()) {
                grassProduct();
            } else {
                ungrassProduct();
            }
        }
        ToastManager.getInstance().show(msg);
    }

    /**
     * Applies an external grass change only when it targets this note's product. The product ids
     * must match, and the SKU ids must either both be null or be equal. For example, product "p"
     * with SKU "s" matches an event for ("p", "s") but not ("p", null).
     */
    private void handleGrassChange(CollectionRefreshEvent event) {
        Note note = noteAdapter.getNote();
        if (note != null) {
            Product product = note.getProduct();
            String productId = product == null ? null : product.getId();
            String sku = null;
            if (!TextUtils.isEmpty(productId)) {
                sku = (product == null || product.getSku() == null) ? null : product.getSku().getId();
                if (productId.equals(event.getProductId()) && ((sku == null && event.getSkuId() == null) || (sku != null && sku.equals(event.getSkuId())))) {
                    product.setGrassed(event.isGrassed());
                    // The product model and the controller are both updated, so the model flag and
                    // the displayed state agree.
                    noteAdapter.setGrassed(event.isGrassed(), false);

                }
            }
        }
    }

    @Override
    public void onResume() {
        // onPause destroys the presenter, so it is attached again here. Comments are refreshed
        // only once a note has been loaded.
        super.onResume();
        // Marks the keyboard as hidden, matching the collapsed input after returning to the
        // screen.
        inputHelper.setKeyboardShown(false);
        notePresenter.attachView(this);
        viewTracker.start();

        if (noteAdapter.getNote() != null) {
            notePresenter.loadComments();
        }
    }

    private void toggleFollow() {
        // Proceeds only when isNotLoggedIn() is true. getNote() is dereferenced directly, so the
        // note must be loaded. The call is chosen from the author's current followed flag, which
        // onFavoriteChanged updates.
        if (isNotLoggedIn()) {
            Note note = noteAdapter.getNote();
            User user = note.getAuthor();
            if (user != null) {
                String action = user.followed ? "OnFollowCancel" : "OnFollow";
                if (user.followed) {
                    notePresenter.unlikeNote(user.id);
                } else {
                    notePresenter.likeNote(user.id);
                }
                AnalyticsTracker.trackEvent(
                        action,
                        getPageId(),
                        2,
                        note.getId(),
                        null,
                        getAppPageId(),
                        null
                );
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_note_details, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The share item uses a custom action view, and clicks on a custom action view do not
        // reach onOptionsItemSelected by themselves. The clicks subscription below forwards them.
        super.onPrepareOptionsMenu(menu);

        final MenuItem shareItem = menu.findItem(R.id.action_share);

        View actionView = shareItem.getActionView();

        shareCountView = (TextView) actionView.findViewById(R.id.share_count);
        Note note = noteAdapter.getNote();
        if (note != null) {
            // Fills the share counter as soon as the menu exists, which covers a note that loaded
            // before the menu was prepared.
            updateShareCount(note.getShareCount());
        }

        com.jakewharton.rxbinding.view.RxView.clicks(actionView).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onOptionsItemSelected(shareItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Opens the share dialog. Of the callbacks, only the two-argument onComplete has
                // an effect, raising the local share count.
                notePresenter.showShareDialog(this, false, 2, new ShareResultCallback() {
                    @Override
                    public void onComplete(String s, String s1, int i) {

                    }

                    @Override
                    public void onError(String s, String s1, int i, String s2) {

                    }

                    @Override
                    public void onCancel(String s, String s1, int i) {

                    }

                    @Override
                    public void onComplete(String s1, int i) {
                        increaseShareCount();
                    }
                });
                Note shareNote = noteAdapter.getNote();
                if (shareNote != null) {
                    AnalyticsTracker.trackEvent(
                            "OnshareNote",
                            getPageId(),
                            2,
                            shareNote.getId(),
                            null,
                            getAppPageId(),
                            null);
                }
                break;

            default:
                //no op
                break;
        }
        // Returns true for every item, so all menu selections count as handled here.
        return true;
    }

    /**
     * Raises the count on the local Note model only, then refreshes the badge from it.
     */
    private void increaseShareCount() {
        Note note = noteAdapter.getNote();
        if (note != null) {
            note.setShareCount(note.getShareCount() + 1);
            updateShareCount(note.getShareCount());
        }
    }

    /**
     * With showSLoading true, state 99001 is shown before the request; the edit-result reload
     * passes false so the current content stays visible. An empty id makes the method do nothing.
     */
    private void loadNote(boolean showSLoading) {
        final String noteId = getArguments() == null ? null : getArguments().getString(NOTE_ID_ARGUMENT);
        if (!TextUtils.isEmpty(noteId)) {
            if (showSLoading) {
                mStateView.showState(99001);
            }
            notePresenter.loadNote(noteId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the edit screen. On success it may re-arm the share guide from the
            // returned extra, then reload without the loading state.
            case 1:

                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra(SHARE_INFO_ARGUMENT)) {
                        shareInfoRequested = data.getBooleanExtra(SHARE_INFO_ARGUMENT, false);
                    }
                    loadNote(false);
                }
                break;

            // A successful result for request code 2 counts as one more share.
            case 2:

                if (resultCode == Activity.RESULT_OK) {
                    increaseShareCount();
                }
                break;


            default:
                //unknown requestCode
        }

    }

    /**
     * Runs only while shareInfoRequested is set, and clears it at once, so a later showNote does
     * not show the guide again. Any previous guide and the tracking share dialog are dismissed
     * first.
     */
    private void showShareGuide(final Note note) {
        final String pageName = getPageId();
        if (shareInfoRequested) {
            shareInfoRequested = false;
            if (shareGuideDialog != null) {
                shareGuideDialog.dismiss();
                shareGuideDialog = null;
            }
            trackingHelper.dismissShareDialog();
            shareGuideDialog = NoteShareGuideDialogFragment.newInstance(note, note.getShareInfoMap());
            shareGuideDialog.setShareArgs(pageName, note.getId(), 2);
            shareGuideDialog.setShareListener(new NoteShareGuideDialogFragment.ShareListener() {
                @Override
                public void onShareSelected(int shareType) {
                    notePresenter.shareCard(shareType, getActivity(), shareNoteView);
                    String eventAction = null;
                    // Share types 1, 2 and 6 each log their own event. Any other type still shares
                    // the card, but logs nothing.
                    switch (shareType) {
                        case 1:
                            eventAction = "OnShareWefriends";
                            break;

                        case 2:
                            eventAction = "OnShareWechat";
                            break;

                        case 6:
                            eventAction = "OnShareWeibo";
                            break;

                        default:
                            //do nothing
                    }
                    if (eventAction != null) {
                        AnalyticsTracker.trackEvent(
                                eventAction,
                                pageName,
                                2,
                                note.getId(),
                                null,
                                getAppPageId(),
                                null);
                    }
                }
            });

            shareGuideDialog.show(getFragmentManager(), "guideShare");

        }
    }

    /**
     * The input and the bottom bar are mutually exclusive: showing one always sets the other to
     * GONE.
     */
    public void setCommentInputVisible(boolean visible) {
        if (visible) {
            mCommentInput.setVisibility(View.VISIBLE);
            mCommentInput.showInput();
            mBottomBar.setVisibility(View.GONE);
        } else {
            mCommentInput.setVisibility(View.GONE);
            mCommentInput.hideInput();
            mBottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Destroying the presenter here is matched by attachView in onResume.
        notePresenter.destroy();
        trackingHelper.stopWatching();
    }

    /**
     * Does nothing until onPrepareOptionsMenu has found the counter view. A zero count clears the
     * text; any other count is formatted by formatCount10k.
     */
    private void updateShareCount(final int shareCount) {
        if (shareCountView != null) {
            if (shareCount == 0) {
                shareCountView.setText("");
            } else {
                shareCountView.setText(StringUtils.formatCount10k(getContext(), shareCount));
            }
        }
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showNote(Note note) {
        if (note != null) {
            // The note counts as the user's own when the logged-in id equals the author id. Own
            // notes show the edit button, and bindUser receives false for them.
            boolean selfNote = false;
            String authorId = note.getAuthor() == null ? null : note.getAuthor().id;
            if (accountManager.getUserId() != null && accountManager.getUserId().equals(authorId)) {
                selfNote = true;
            }
            postNoteStats(note);
            trackingHelper.setShareInfo(getPageId(), note.getId(), 2);
            updateShareCount(note.getShareCount());
            showShareGuide(note);

            authorHolder.bindUser(note.getAuthor(), !selfNote, rxBus);

            // Scroll distance after which the toolbar shows the product name instead of the page title
            titleThreshold = DeviceUtils.dpToPx(getActivity(), 110.0F);
            if (note.getImages() != null) {
                if (note.getImages().size() == 1) {
                    // Example at density 3 with a 1080 px screen and 48 px content padding: the
                    // base is 330 px. One image adds 1080 minus 96, giving 1314 px. Several images
                    // add 810 px, giving 1140 px. No images, or an empty list, leaves 330 px.
                    titleThreshold += getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.content_padding) * 2;
                } else if (note.getImages().size() > 1) {
                    titleThreshold += DeviceUtils.dpToPx(getActivity(), 270.0F);
                }
            }

            // The state view is hidden and the main layout revealed before the note goes to the
            // controller, so the first bind happens with the content visible.
            mStateView.hide();
            mMainLayout.setVisibility(View.VISIBLE);

            noteAdapter.setNote(note);
            mBottomBar.setEditVisible(selfNote);

            // Seeds the bottom bar with the loaded counts and flags, using resource type 2, the
            // value getResourceType returns.
            mBottomBar.bindState(new BottomActionBar.ActionState(
                            note.getId(), 2, note.getCommentCount(), note.getCollectCount(),
                    note.getPraiseCount(), note.isCollected(), note.isPraised(), false));

        }

    }

    /**
     * Copies the note's counters, its praised flag and its essence status into a QuestionState of
     * type 2, and posts it on the global RxBus.
     */
    private void postNoteStats(final Note note) {
        QuestionState state = new QuestionState(2, note.getId());
        state.setComments(note.getCollectCount());
        state.setFavorites(note.getCollectCount());
        state.setShares(note.getPraiseCount());
        state.setViews(note.getCommentCount());
        state.setDirty(note.isPraised());
        state.setRank(note.getEssenceStatus());
        RxBus.getInstance().post(state);
    }

    @Override
    public void showRelatedNotes(List<NoteSummary> notes) {
        noteAdapter.setRecommends(notes);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    /**
     * An empty text only shows a toast and submits nothing. A null comment submits a top-level
     * comment, and otherwise the comment is a reply to it.
     */
    private void sendComment(Comment comment, List<Image> images) {
        String input = mCommentInput.getCommentInputText();
        if (TextUtils.isEmpty(input)) {
            ToastManager.getInstance().show(getString(R.string.empty_comment_toast));
        } else {
            notePresenter.submitComment(input, images, comment);
        }
    }

    /**
     * Updates the cached author's followed flag, which toggleFollow reads next time, then rebinds
     * the header and redraws adapter item 0. getNote() is dereferenced directly, so a loaded note
     * is required.
     */
    @Override
    public void onFavoriteChanged(String noteId, boolean followed) {
        Note note = noteAdapter.getNote();
        User author = note.getAuthor();
        if (author != null) {
            author.followed = followed;
            if (followed) {
                ToastManager.getInstance().show(getString(R.string.follow_success_toast));
            } else {
                ToastManager.getInstance().show(getString(R.string.unfollow_success_toast));
            }
            authorHolder.bindUser(note.getAuthor(), true, rxBus);
            noteAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onRequestError(String message) {
        // A null message is dropped without any error display.
        if (message != null) {
            showError(new ApiException(message));
        }
    }

    private void grassProduct() {
        noteAdapter.setGrassed(true, true);
    }

    private void ungrassProduct() {
        noteAdapter.setGrassed(false, false);
    }

    /**
     * Called after a comment is accepted: the input collapses, reports success, and comments are
     * reloaded to include the new one.
     */
    @Override
    public void showComment(Comment comment) {
        setCommentInputVisible(false);
        mCommentInput.onCommentResult(true);
        notePresenter.loadComments();
    }

    /**
     * Linear search by id. Returns null for a null key or list, or when no entry has the key's id;
     * entries that are null or lack an id are skipped.
     */
    private Comment findComment(Comment key, List<Comment> comments) {
        if (comments == null || key == null) {
            return null;
        }
        for (Comment comment : comments) {
            if (comment != null && comment.id != null && comment.id.equals(key.id)) {
                return comment;
            }
        }
        return null;
    }

    @Override
    public void showError(Throwable e) {
        // The state view handles the error only when handleAuthError returns true. Its second
        // argument tells it whether the adapter already shows items.
        if (ErrorHandler.handleAuthError(e, getActivity())) {
            mStateView.handleError(getContext(), noteAdapter.getItemCount() != 0, e);
        }
    }

    @Override
    public void onCommentError(String message) {
        mCommentInput.onCommentResult(false);
    }

    /**
     * Despite its name, this shows no toast here: it reloads comments and posts a CommentTarget of
     * type 1 carrying the message on the global bus.
     */
    @Override
    public void showToast(String message) {
        notePresenter.loadComments();
        Note note = noteAdapter.getNote();
        if (note != null) {
            RxBus.getInstance().post(new CommentTarget(ResourceType.NOTE, note.getId(), 1, message));
        }
    }

    @Override
    public void showComments(Pagination<Comment> comments) {
        // The bar's comment count comes from the page total, not from the size of the list.
        mBottomBar.updateComment(comments.total);

        if (notePresenter.isCommentPending()) {
            Note note = noteAdapter.getNote();
            if (note != null) {
                // A pending comment is looked up in the comment list stored on the loaded note,
                // not in the new page. When it is found, a CommentTarget of type 0 is posted.
                Comment pending = findComment(notePresenter.getPendingComment(), note.getComments());
                if (pending != null) {
                    RxBus.getInstance().post(new CommentTarget(ResourceType.NOTE, note.getId(), 0, pending));
                }
            }
        }

        noteAdapter.updateComments(comments.total, comments.list);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public String getPageId() {
        // Matches the pageId in the @PageInfo annotation.
        return "NoteDetail";
    }

    @Override
    public String getResourceId() {
        // Falls back to the base implementation while notePresenter is still null, that is before
        // injection in onCreate.
        return (notePresenter != null) ? notePresenter.getNoteId() : super.getResourceId();
    }

    @Override
    public int getResourceType() {
        return 2;
    }

    @Override
    public void showHolder(DialogHolder holder, String tag) {
        // Called by viewTracker as its holder host; each holder is shown in its own sized dialog
        // under the given tag.
        showDialogFragment(tag, SizedHolderDialogFragment.newInstance(holder));
    }

    private void subscribeCommentEvents() {
        subscriptions.add(rxBus.toObservable(CollectRemoveResult.class).subscribe(new rx.functions.Action1<CollectRemoveResult>() {
            @Override
            public void call(CollectRemoveResult event) {
                // Only successful removals whose collections type is 1 mark the product as
                // grassed; every other result is ignored.
                if (event.success) {
                    if (event.collections != null && event.collections.type == 1) {
                        grassProduct();
                    }
                }
            }
        }));

    }
}
