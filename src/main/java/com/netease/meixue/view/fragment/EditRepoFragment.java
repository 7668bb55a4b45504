/*
 * Runs the screen for creating or editing a repo whose contents alternate text blocks with
 * inserted images or products. The repo is restored, in priority order, from saved state, from
 * caller tags, from a stored draft or from presenter.loadRepo. It is handed to the adapter, and
 * row events arriving on the adapter bus become presenter edits. Each insert first records the
 * focused text row and its selection, then opens a picker, and onActivityResult splits that text
 * through the presenter and refreshes the list. Draft auto-save, the leave check on back press and
 * the save path all read the Repo from presenter.getRepo. The presenter then calls back to show
 * progress, failure or the created result, and that last callback closes the activity.
 */
package com.netease.meixue.view.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.adapter.RepoEditAdapter;
import com.netease.meixue.adapter.holder.EditRepoHolder;
import com.netease.meixue.data.adapter.ImageTypeAdapter;
import com.netease.meixue.data.adapter.MediaTypeAdapter;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.RepoCreate;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.util.RepoTypeChecker;
import com.netease.meixue.di.component.RepoComponent;
import com.netease.meixue.event.PageState;
import com.netease.meixue.event.product.ProductLinkItem;
import com.netease.meixue.event.product.ProductSpacer;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapper2;
import com.netease.meixue.mapper.RepoMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.model.MediaModel;
import com.netease.meixue.model.RepoModel;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.presenter.RepoEditPresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.EditRepoActivity;
import com.netease.meixue.view.activity.ReorderContentActivity;
import com.netease.meixue.view.dialogfragment.ConfigurableDialogFragment;
import com.netease.meixue.view.dialogfragment.EditingRepoTipsDialogFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Three roles meet here: the layout listener on the root detects the soft keyboard, the global
 * focus listener decides whether the add-content panel shows, and the RepoEditView methods receive
 * presenter callbacks.
 */
public class EditRepoFragment extends BaseTrackingFragment implements View.OnLayoutChangeListener, ViewTreeObserver.OnGlobalFocusChangeListener, RepoEditPresenter.RepoEditView {

    /**
     * Log tag, used only for the insertion-flags debug line.
     */
    private static final String tag = EditRepoFragment.class.getSimpleName();

    /**
     * Holds the auto-saved draft under ls_repoDraft, plus several one-time flags
     * (ls_repoDraftEditTip, ls_repoImageContent, ls_repoAddProduct, ls_repoPrivacyHint). Each flag
     * defaults to true and is written false the first time its hint is shown.
     */
    @Inject
    @Named("localSettings")
    SharedPreferences localSettings;

    @Inject
    RxBus eventBus;

    /**
     * Owns the Repo being edited. Every read in this fragment goes through presenter.getRepo, and
     * most edits go through its methods.
     */
    @Inject
    RepoEditPresenter presenter;

    /**
     * Row 0 is a header, so a content index is the adapter position minus one. The adapter's bus
     * carries the row views and ProductSpacer events that onCreateView subscribes to.
     */
    @Inject
    RepoEditAdapter adapter;

    @Inject
    RepoMapper repoMapper;

    @Inject
    MediaMapper mediaMapper;

    @Inject
    ProductMapper2 summaryMapper;

    @Inject
    ProductMapper productMapper;

    @Inject
    SkuNoteMapper skuMapper;

    @Inject
    TagMapper tagMapper;

    @Inject
    ImageTagMapper imageTagMapper;

    /**
     * Content index (adapter position minus one) of the text row that had focus when an insert
     * began. It is set by captureFocusedEditText and read by addMediaContents, insertMention and
     * focusFirstEditableRow.
     */
    private int focusedRowIndex;
    /**
     * Selection range inside that focused text row, captured together with focusedRowIndex. It is
     * passed to presenter.splitTextAt, or used as the span that a mention replaces.
     */
    private int selectionStart, selectionEnd;
    /**
     * Minimum change in the root's bottom, in pixels, that counts as the keyboard opening or
     * closing. onCreateView sets it to a fifth of the screen height.
     */
    private int keyboardHeightThreshold;
    /**
     * Adapter position of the image row whose tag editor is open. It is stored so the
     * request-code-6 result can find the same ImageMedia again.
     */
    private int imageEditPosition;

    @BindView(R.id.draft_warning)
    View mDraftWarning;

    @BindView(R.id.ll_repo_edit_root_layout)
    ViewGroup mRootContainer;

    @BindView(R.id.rv_repo_edit_content)
    RecyclerView mEditRepo;

    @BindView(R.id.rl_add_content_panel)
    ViewGroup mAddContentPanel;

    @BindView(R.id.add_product_label)
    TextView mAddProductLabel;

    @BindView(R.id.anchor)
    View mAnchor;

    @BindView(R.id.insert_product_tip)
    View mInsertTip;

    @BindView(R.id.repo_hint)
    View mRepoHint;

    @BindView(R.id.publish_btn)
    View mPublishBtn;

    /**
     * True while the last large layout shrink has not been undone by a large growth. It picks the
     * hide-keyboard menu and gates the add panel in onGlobalFocusChanged.
     */
    private boolean keyboardShown = false;

    /**
     * Read from the toDetailsBundleKey argument and true when absent. showCreated uses it to
     * choose between opening the repo details and returning a result to the caller.
     */
    private boolean returnToDetails = true;

    /**
     * Timer that saves the draft every five seconds. It exists only between onResume and onPause.
     */
    private rx.Subscription draftSaveSubscription;
    /**
     * Built lazily by loadDraft or saveDraft with the Media and Image type adapters, so both read
     * and write drafts in the same JSON form.
     */
    private com.google.gson.Gson gson;
    /**
     * Digest of the repo as shown. The back handler compares it against the current digest; while
     * it is still null, no leave dialog is ever shown.
     */
    private String originalDigest;

    /**
     * Progress dialog created by getTitleArg and reused until getMessageArg dismisses it and
     * clears the field.
     */
    private MaterialDialog loadingDialog;

    /**
     * Arguments for editing an existing repo. toDetailsBundleKey feeds returnToDetails, and the
     * presence of repoIdBundleKey makes getPageId report RepoEdit before any repo is loaded.
     */
    public static Bundle buildRepoArgs(String repoId, boolean toDetails) {
        Bundle args = new Bundle();
        args.putString("repoIdBundleKey", repoId);
        args.putBoolean("toDetailsBundleKey", toDetails);
        return args;
    }

    /**
     * Arguments for a new repo pre-filled with tags. onCreateView prefers these over a stored
     * draft, though not over saved instance state.
     */
    public static Bundle buildTagArgs(List<TagModel> tags) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("tagListArg", Lists.newArrayList(tags));
        return args;
    }

    /**
     * Before a repo exists, only the arguments decide: a repo id gives RepoEdit, otherwise
     * RepoCreate. Once a repo exists, a private repo is EditDraft even without an id; a public one
     * is RepoEdit when it has an id and RepoCreate otherwise.
     */
    @Override
    public String getPageId() {
        Repo existingRepo = presenter.getRepo();
        if (existingRepo == null) {
            if (getArguments() != null && getArguments().containsKey("repoIdBundleKey")) {
                return "RepoEdit";
            } else {
                return "RepoCreate";
            }
        } else {
            if (existingRepo.isPrivate()) {
                return "EditDraft";
            } else if (!TextUtils.isEmpty(existingRepo.getId())) {
                return "RepoEdit";
            } else {
                return "RepoCreate";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must run before the presenter, adapter or mappers below are touched. Every
        // injected field is null until then.
        getComponent(RepoComponent.class).inject(this);
        getFragmentActivity().setTitle(R.string.create_repo_title);
        setHasOptionsMenu(true);
        getFragmentActivity().setIsToolbarVisible(true);
        View repoView = inflater.inflate(R.layout.fragment_edit_repo, container, false);
        ButterKnife.bind(this, repoView);

        ((EditRepoActivity) getActivity()).setBackInterceptor(new BaseActivity.BackHandler() {
            @Override
            public boolean handleBackPress() {
                boolean notChanged = true;
                Repo currentRepo = presenter.getRepo();
                // The digest covers only the title and the contents. Changes to tags, cover or
                // privacy alone do not trigger a dialog.
                if (originalDigest != null && !originalDigest.equals(computeRepoDigest(currentRepo))) {
                    if (TextUtils.isEmpty(currentRepo.getId())) {
                        showLeaveRepoDialog();
                    } else {
                        showLeaveNoteDialog();
                    }
                    notChanged = false;
                }
                return notChanged;
            }
        });

        // The view must be attached before presenter.loadRepo below, which may call showRepo back.
        presenter.setView(this);
        // Layout changes of the root container are how onLayoutChange detects the soft keyboard.
        mRootContainer.addOnLayoutChangeListener(this);
        mEditRepo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEditRepo.setAdapter(adapter);

        // Adapter rows post their clicked or focused view on the bus. The view id picks the
        // action, so each branch below handles one kind of row.
        adapter.getBus().toObservable(View.class).subscribe(new rx.functions.Action1<View>() {
            // Makes each tracked event fire once per view id for the life of this subscriber. For
            // example, the first text edit is tracked, but later edits of any text row are not.
            private Set<Integer> seenIds = com.facebook.common.internal.Sets.newHashSet();

            @Override
            public void call(final View view) {
                switch (view.getId()) {
                    case R.id.et_text:
                        // Adjust the rows once the pending layout pass has run.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                adjustRowsForFlags(view);
                                if (!seenIds.contains(view.getId())) {
                                    seenIds.add(view.getId());
                                    AnalyticsTracker.trackClickEvent("OnEdittext_repo", getPageId(), 0, null, null, getAppPageId(), null);
                                }
                            }
                        });
                        break;

                    case R.id.ed_repo_edit_title:
                        // Resets the title highlight that saveRepo turns to the accent colour when
                        // the title is empty.
                        adapter.setHeaderProgress(Color.LTGRAY);
                        // Tracked only once the title is non-empty. The event name depends on
                        // whether the repo is new (InputTitle) or already has an id
                        // (OnChangeTitle).
                        if (!TextUtils.isEmpty(presenter.getRepo().getTitle())
                                && !seenIds.contains(view.getId())) {
                            seenIds.add(view.getId());
                            AnalyticsTracker.trackClickEvent(TextUtils.isEmpty(presenter.getRepo().getId()) ? "InputTitle" : "OnChangeTitle", getPageId(), 0, null, null, getAppPageId(), null);
                        }
                        break;

                    case R.id.product_container:
                        // Remove product.
                        removeContentAt(view);
                        break;

                    case R.id.replace_cover_btn:
                    case R.id.tv_repo_edit_add_cover:
                        // Add or replace cover.
                        openCoverPicker();
                        break;

                    case R.id.tag_layout:
                        openTagPicker(presenter.getTags(), false, 1);
                        break;

                    case R.id.privacy_option:
                        // Ticking the option makes the repo private and turns off timeline
                        // creation. Unticking does the reverse.
                        Repo repo = presenter.getRepo();
                        if (repo != null) {
                            boolean isChecked = ((CheckBox) view).isChecked();
                            repo.setCreateTimeline(!isChecked);
                            repo.setPrivate(isChecked);
                            AnalyticsTracker.trackClickEvent(isChecked ? "Ontofeeds" : "Oncancel_tofeeds", getPageId(), 0, null, null, getAppPageId(), null);
                        }
                        break;

                    case R.id.rl_image_layout:
                        // The row's integer tag decides the action: 0 removes the image, while any
                        // other value opens the image tag editor for that row.
                        int position = (int) view.getTag();
                        if (position != 0) {
                            openImageTagEditor(view);
                        } else {
                            removeContentAt(view);
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // Tapping the spacer between products opens the reorder page, which may do nothing if the
        // repo has too few items.
        adapter.getBus().toObservable(ProductSpacer.class).subscribe(new rx.functions.Action1<ProductSpacer>() {
            @Override
            public void call(ProductSpacer productSpacer) {
                openReorderPage();
            }
        });

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, a screen 1920 pixels tall gives a threshold of 384, so only a resize of
        // more than 384 pixels counts as a keyboard change.
        keyboardHeightThreshold = metrics.heightPixels / 5;

        Repo repo = null;
        boolean hasDraft = false;
        if (getArguments() != null) {
            // The default of true applies both when the argument is missing and when there are no
            // arguments at all.
            returnToDetails = getArguments().getBoolean("toDetailsBundleKey", true);
        }

        // The repo comes from, in priority order: state saved by onSaveInstanceState, tags from
        // buildTagArgs, the stored draft, then presenter.loadRepo. Only the draft path sets
        // hasDraft.
        if (savedInstanceState != null && savedInstanceState.containsKey("repoBundleKey")) {
            RepoModel repoModel = savedInstanceState.getParcelable("repoBundleKey");
            repo = repoMapper.toRepo(repoModel);
        } else if (getArguments() != null && getArguments().containsKey("tagListArg")) {
            // Create a new repo with tags passed from caller.
            List<TagModel> tags = getArguments().getParcelableArrayList("tagListArg");
            repo = createRepoWithTags(tags);
        } else {
            repo = loadDraft();
            hasDraft = repo != null;
        }

        // With nothing local, the presenter loads the repo and is expected to deliver it through
        // showRepo.
        if (repo == null) {
            presenter.loadRepo();
        } else {
            showRepo(repo);
            // showRepo has just stored the real digest. Replacing it with an empty one means any
            // computed digest differs, so a restored draft always asks before leaving.
            if(hasDraft){
                originalDigest = "";
            }
            // The presenter must hold the same instance the adapter shows, because later edits and
            // saves read presenter.getRepo.
            presenter.setRepo(repo);
        }

        // At high density or below, the add-product button uses the shorter product label.
        if (getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            mAddProductLabel.setText(R.string.product);
        }

        return repoView;
    }

    /**
     * Quit dialog for a repo that already has an id. The positive button finishes the activity
     * without saving, and cancel keeps editing.
     */
    private void showLeaveNoteDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.hint_dialog_title)
                .content(R.string.leaving_note_editing_warning)
                .negativeText(R.string.cancel)
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getActivity().finish();
                    }
                })
                .show();
    }

    /**
     * Leave dialog for a new repo. The negative button finishes without saving. The positive
     * button calls presenter.saveRepo with true as its second argument, the same value
     * saveRepo(true) passes for a draft.
     */
    private void showLeaveRepoDialog() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.hint_dialog_title)
                .content(R.string.leaving_repo_editing_warning)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        getActivity().finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.saveRepo(false, true);
                    }
                })
                .show();
    }

    /**
     * Only new repos without an id get these hints. The layout hint shows once, guarded by
     * ls_repoDraftEditTip, and the draft-limit warning appears whenever the user has 50 or more
     * drafts.
     */
    private void showDraftHints(Repo repo) {
        if (TextUtils.isEmpty(repo.getId())) {
            if (localSettings.getBoolean("ls_repoDraftEditTip", true)) {
                localSettings.edit().putBoolean("ls_repoDraftEditTip", false).apply();
                new ConfigurableDialogFragment.Builder()
                        .setGravity(Gravity.TOP | Gravity.END)
                        .setLayoutId(R.layout.dialog_repo_draft_hint)
                        .build()
                        .show(getChildFragmentManager(), "draftHint");
            }

            // A missing current user counts as zero drafts, so no warning is shown.
            int draftCount = appComponent.getCurrentUser() == null ? 0 : appComponent.getCurrentUser().draftCount;
            if (draftCount >= 50) {
                mDraftWarning.setVisibility(View.VISIBLE);
                // Fade the warning out after 2 seconds.
                AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
                // The warning stays fully visible for 2000 ms, fades over 500 ms and is hidden in
                // onAnimationEnd, about 2.5 seconds after it appears.
                animation.setStartOffset(2000);
                animation.setDuration(500);
                animation.setInterpolator(new LinearInterpolator());
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mDraftWarning.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                mDraftWarning.startAnimation(animation);
            }
        }
    }

    private void openReorderPage() {
        // Reordering needs more than one non-text item.
        Repo repo = presenter.getRepo();
        // Three items are a single text, media, text run, so there is nothing to reorder. Five
        // items give media at indexes 1 and 3, and the page opens with two entries.
        if (repo == null || repo.getContents() == null || repo.getContents().size() <= 3) {
            return;
        }
        List<MediaModel> medias = new ArrayList<>();
        // Non-text items sit at the odd positions between the text blocks.
        for (int i = 1; i < repo.getContents().size(); i += 2) {
            medias.add(mediaMapper.toMediaModel(repo.getContents().get(i)));
        }
        // The reordered list comes back under request code 7 and is rebuilt by setMediaContents.
        getUserRepository().openReorderContent(this, medias, 7);
    }

    /**
     * The presenter adds or drops empty text placeholders around the edited row and returns bit
     * flags describing what changed; this method translates them into precise adapter
     * notifications.
     */
    private void adjustRowsForFlags(View view) {
        int count = adapter.getItemCount();

        // The EditText's parent is the row view. Subtracting one turns its adapter position into a
        // content index for the presenter.
        int adapterPosition = mEditRepo.getChildAdapterPosition((View) view.getParent()) - 1;
        int flags = presenter.insertTextPlaceholders(adapterPosition);
        Log.d(tag, "Flags = " + flags);

        // Flags combine bits: 1 means a row inserted two rows below, 2 one row below, 4 a row
        // removed two below, and 8 the row at the position itself. 3 and 12 are the only
        // combinations handled; any other value sends no notification.
        switch (flags) {
            case 0:
                break;
            case 1:
                adapter.notifyItemInserted(adapterPosition + 2);
                break;
            case 2:
                adapter.notifyItemInserted(adapterPosition + 1);
                break;
            case 3:
                adapter.notifyItemInserted(adapterPosition + 1);
                adapter.notifyItemInserted(adapterPosition + 3);
                break;
            case 4:
                adapter.notifyItemRemoved(adapterPosition + 2);
                break;
            case 8:
                adapter.notifyItemRemoved(adapterPosition);
                break;
            case 12:
                adapter.notifyItemRemoved(adapterPosition);
                adapter.notifyItemRemoved(adapterPosition + 1);
                break;
            default:
                break;
        }

        // The threshold is the item count of a repo with a single text row: header plus text, plus
        // the footer when there is one.
        int threshold = adapter.hasFooter() ? 3 : 2;
        int newCount = adapter.getItemCount();
        // Crossing into or out of that single-text state changes whether the first rows show
        // expanded, so their holders are refreshed. For example, with a footer, going from 3 items
        // to 4 triggers the refresh.
        if (flags != 0
                && (count == threshold || newCount == threshold)) {
            refreshEditHolders();
            AnalyticsTracker.trackClickEvent("InputContent", getPageId(), 0, null, null, getAppPageId(), com.google.common.collect.ImmutableMap.of("text", "1"));
        }
    }

    /**
     * A position of 0 is the header and -1 means the view is not attached; both are ignored.
     */
    private void openImageTagEditor(View view) {
        imageEditPosition = mEditRepo.getChildAdapterPosition(view);
        if (imageEditPosition >= 1) {
            // Only ImageMedia rows open the editor. The result is applied under request code 6,
            // using the position stored in imageEditPosition.
            Media media = presenter.getRepo().getContents().get(imageEditPosition - 1);
            if (media instanceof ImageMedia) {
                ImageMedia imageMedia = (ImageMedia) media;
                getUserRepository().openEditImageTagForResult(this, imageMedia.url, imageMedia.isLocal(), imageTagMapper.toImageTagModelList(imageMedia.imageTags), 6);
            }
        }
    }

    /**
     * Removal goes through the presenter, which may also merge the surrounding text. Because of
     * that, the whole list is refreshed rather than one row.
     */
    private void removeContentAt(View view) {
        int adapterPos = mEditRepo.getChildAdapterPosition(view);
        if (adapterPos >= 1) {
            // Modify adapter position to content position.
            int pos = adapterPos - 1;
            presenter.removeMedia(pos);
            // Removing an image or product can change which kind of item supplies the cover.
            updateCoverImageSource();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The chosen photo returns under request code 8994. The event name depends on whether the repo
     * already has an id.
     */
    private void openCoverPicker() {
        getUserRepository().openPhotoChooseFromFragment(this, 8994, null);
        AnalyticsTracker.trackClickEvent(TextUtils.isEmpty(presenter.getRepo().getId()) ? "OnSettingcover" : "OnChangecover", getPageId(), 0, null, null, getAppPageId(), null);
    }

    /**
     * Passes the current tags and the catalogue product ids found in the contents. The callers
     * pass action 1 from the tag row and 4 from saveRepo, and onActivityResult applies tag lists
     * under request codes 1 and 4.
     */
    private void openTagPicker(List<Tag> prevTags, boolean forPublishing, int action) {
        Repo repo = presenter.getRepo();
        if (repo != null) {
            // Extract product ids from repo contents.
            List<String> productIds = Lists.newArrayList();
            if (repo.getContents() != null) {
                for (Media media : repo.getContents()) {
                    if (media instanceof ProductMedia) {
                        Product product = ((ProductMedia) media).product;
                        // User-defined products and products without an id are left out of the id
                        // list.
                        if (product != null
                                && product.getProductType() != ProductType.USER_DEFINED
                                && !TextUtils.isEmpty(product.getId())) {
                            productIds.add(product.getId());
                        }
                    }
                }
            }
            getUserRepository().openAddTagForResult(this, prevTags, 10, forPublishing, productIds, 3, getPageId(), action);

            if (!TextUtils.isEmpty(presenter.getRepo().getId())) {
                AnalyticsTracker.trackClickEvent("OnaddTag2", getPageId(), 0, null, null, getAppPageId(), null);
            }
        }
    }

    /**
     * Only adapter positions 1 and 2 can be the first text row. Each visible one is expanded
     * exactly when the list is in the single-text state.
     */
    private void refreshEditHolders() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mEditRepo.getLayoutManager();
        for (int i = 1; i < 3; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child != null) {
                EditRepoHolder holder = (EditRepoHolder) mEditRepo.getChildViewHolder(child);
                if (adapter.hasFooter()) {
                    holder.setExpanded(adapter.getItemCount() == 3);
                } else {
                    holder.setExpanded(adapter.getItemCount() == 2);
                }
            }
        }
    }

    /**
     * A new repo starts with one empty text block, the caller's tags and public visibility.
     * Timeline creation is turned on.
     */
    private Repo createRepoWithTags(List<TagModel> tagList) {
        Repo newRepo = new Repo();
        newRepo.setContents(Lists.newArrayList(new Media[]{new TextMedia("")}));
        newRepo.setTags(tagMapper.modelsToTags(tagList));
        // Auto enable create timeline.
        newRepo.setCreateTimeline(true);

        newRepo.setPrivate(false);
        return newRepo;
    }

    /**
     * Returns null when no draft is stored or its JSON is malformed. Either way the caller falls
     * back to presenter.loadRepo.
     */
    private Repo loadDraft() {
        Repo repo = null;
        if (localSettings.contains("ls_repoDraft")) {
            if (gson == null) {
                gson = createGson();
            }
            try {
                String draft = localSettings.getString("ls_repoDraft", null);
                repo = gson.fromJson(draft, Repo.class);
            } catch (com.google.gson.JsonSyntaxException e) {
                // Ignore a draft that can't be parsed.
            }
        }
        return repo;
    }

    /**
     * The Media and Image adapters are registered so the list of mixed media types can be written
     * and read back as the right subclasses.
     */
    private com.google.gson.Gson createGson() {
        return new com.google.gson.GsonBuilder()
                .registerTypeAdapter(Media.class, new MediaTypeAdapter())
                .registerTypeAdapter(Image.class, new ImageTypeAdapter())
                .create();
    }

    /**
     * Cancelling first keeps a second onResume from leaving two timers running. The interval runs
     * on the main thread, so saveDraft reads the repo on the same thread that edits it.
     */
    private void startDraftAutoSave() {
        stopDraftAutoSave();
        draftSaveSubscription = rx.Observable
                .interval(5L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        saveDraft();
                    }
                });
    }

    private void stopDraftAutoSave() {
        if (draftSaveSubscription != null) {
            draftSaveSubscription.unsubscribe();
        }
    }

    /**
     * Overwrites the single stored draft with the whole repo as JSON. Nothing is written while no
     * repo is loaded.
     */
    private void saveDraft() {
        Repo repo = presenter.getRepo();
        if (repo != null) {
            if (gson == null) {
                gson = createGson();
            }
            localSettings.edit().putString("ls_repoDraft", gson.toJson(repo)).apply();
        }
    }

    /**
     * Draft storage lasts only until onDestroy. A draft is found again at start-up only if the
     * fragment was not destroyed normally.
     */
    private void clearDraft() {
        localSettings.edit().remove("ls_repoDraft").apply();
    }

    /**
     * The parcelable model saved here is the first source onCreateView checks when the fragment is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Repo repo = presenter.getRepo();
        if (repo != null) {
            RepoModel repoModel = repoMapper.toRepoModel(repo);
            outState.putParcelable("repoBundleKey", repoModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startDraftAutoSave();
        final View focusedView = getActivity().getCurrentFocus();
        if (focusedView instanceof EditText) {
            // The 100 ms delay lets the window settle after resuming, then brings the keyboard
            // back for the text field that still holds focus.
            focusedView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getFragmentActivity().showSoftKeyboard(focusedView);
                }
            }, 100);
        }
        // Registered while resumed and removed in onPause, so focus changes are ignored in the
        // background.
        mRootContainer.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopDraftAutoSave();
        mRootContainer.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    /**
     * Cancels presenter work and the timer before clearing the draft, so no tick can write it
     * back.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cancel();
        stopDraftAutoSave();
        // Drop the locally auto-saved draft.
        clearDraft();
    }

    /**
     * No menu is shown until a repo exists. While the keyboard is up, only the hide-keyboard menu
     * shows; otherwise new or private repos get the create menu and published repos the edit menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Repo repo = presenter == null ? null : presenter.getRepo();
        if (repo != null) {
            int menuId = R.menu.menu_hide_keyboard;
            if (!keyboardShown) {
                boolean create = TextUtils.isEmpty(repo.getId());
                boolean isPrivate = repo.isPrivate();
                menuId = create || isPrivate ? R.menu.menu_create_repo : R.menu.menu_edit_repo;
            }
            inflater.inflate(menuId, menu);
        }
    }

    /**
     * An empty or blank title blocks saving and highlights the header. Titles made only of spaces
     * count as empty.
     */
    private void saveRepo(boolean asDraft) {
        Repo repo = presenter.getRepo();
        if (repo == null || repo.getTitle() == null
                || TextUtils.isEmpty(repo.getTitle().trim())) {
            ToastManager.getInstance().show(getString(R.string.empty_title_toast));
            adapter.setHeaderProgress(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorAccent));
        } else {
            boolean noId = TextUtils.isEmpty(repo.getId());
            int draftCount = appComponent.getCurrentUser() == null ? 0 : appComponent.getCurrentUser().draftCount;
            // A new draft is refused at 50 or more drafts, and the user is offered to publish
            // instead. Existing repos skip this check.
            if (asDraft && noId && draftCount >= 50) {
                showMaxDraftWarning();
            } else if (noId) {
                // For a new repo, privacy records draft versus publish. Saving then waits for the
                // tag picker result under request code 4.
                repo.setPrivate(asDraft);
                openTagPicker(repo.getTags(), true, 4);
                AnalyticsTracker.trackClickEvent("OnNext", getPageId(), 0, null, null, getAppPageId(), null);
            } else {
                // Existing repos save straight away. The event tracked depends on draft versus
                // publish.
                presenter.saveRepo(false, asDraft);
                if (asDraft) {
                    AnalyticsTracker.trackClickEvent("OnDraft", getPageId(), 3, repo.getId(), null, getAppPageId(), null);
                } else {
                    AnalyticsTracker.trackClickEvent("OnOK_repo2", getPageId(), 0, null, null, getAppPageId(), null);
                }
            }
        }
    }

    /**
     * The positive button retries as a publish, which no longer hits the draft limit. The negative
     * button leaves without saving.
     */
    private void showMaxDraftWarning() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.hint_dialog_title)
                .content(R.string.max_draft_warning)
                .positiveText(R.string.publish)
                .negativeText(R.string.give_up)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        saveRepo(false);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (getFragmentActivity() != null) {
                            getFragmentActivity().finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                saveRepo(false);
                break;
            case R.id.action_preview:
                previewRepo();
                break;
            case R.id.action_save_as_draft:
                saveRepo(true);
                break;
            case R.id.action_hide:
                hideKeyboard();
                break;
            default:
                break;
        }
        // Every handled item still falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    void onShowHint() {
        (new EditingRepoTipsDialogFragment()).show(getChildFragmentManager(), "editingTips");
    }

    /**
     * Does nothing until a repo is loaded. It then tracks the submit and takes the same path as
     * the save menu item.
     */
    @OnClick
    void onPublishRepo() {
        Repo repo = presenter.getRepo();
        if (repo != null) {
            AnalyticsTracker.trackClickEvent("OnSubmit", getPageId(), 3, repo.getId(), null, getAppPageId(), null);
            saveRepo(false);
        }
    }

    /**
     * Hides the keyboard, refreshes the product count and opens the details page with a copy as a
     * model. A positive result under request code 5 saves the repo.
     */
    private void previewRepo() {
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            getFragmentActivity().hideSoftKeyboard(focusedView);
        }
        Repo repo = presenter.getRepo();
        presenter.updateProductCount();
        RepoModel repoModel = repoMapper.toRepoModel(repo);
        getUserRepository().openRepoDetailsFromFragment(this, repoModel, 5);
        AnalyticsTracker.trackClickEvent("OnPreview", getPageId(), 3, repo.getId(), null, getAppPageId(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code below matches a picker opened earlier in this fragment. Results
        // without data are ignored by every branch except the preview result, code 5.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the first chosen photo becomes the cover. The presenter checks its size, and
            // the header row is refreshed.
            case 8994:
                if (data != null) {
                    List<String> paths = data.getStringArrayListExtra("photo_chosen");
                    if (paths != null && paths.size() > 0) {
                        presenter.setCover(paths.get(0));
                        presenter.checkCoverSize(getContext(), paths.get(0));
                        adapter.notifyItemChanged(0);
                    }
                }
                break;

            // New images are trimmed so the repo never exceeds 99 in total. For example, with 97
            // images present and 5 picked, the last 3 picks are dropped and the limit toast is
            // shown.
            case 8976:
                if (data != null) {
                    List<String> imagePaths = data.getStringArrayListExtra("photo_chosen");
                    List<Media> mediaList = Lists.newArrayList();
                    for (String path : imagePaths) {
                        ImageMedia image = new ImageMedia();
                        image.url = path;

                        // The pixel size is read from the file. GIFs also record their byte count
                        // from the file length.
                        Point p = ImageUtils.getImageSize(path);
                        image.width = p.x;
                        image.height = p.y;
                        if (path.toLowerCase().endsWith(".gif")) {
                            image.byteCount = new File(path).length();
                        }

                        mediaList.add(image);
                    }

                    int imageCount = 0;
                    for (Media m : presenter.getRepo().getContents()) {
                        if (m instanceof ImageMedia) {
                            ++imageCount;
                        }
                    }

                    boolean exceedsImageCount = mediaList.size() > 99 - imageCount;
                    while (mediaList.size() > 99 - imageCount) {
                        mediaList.remove(mediaList.size() - 1);
                    }
                    if (mediaList.size() > 0) {
                        addMediaContents(mediaList);
                        // The first image insert ever moves focus to the inserted row, guarded by
                        // ls_repoImageContent.
                        if (localSettings.getBoolean("ls_repoImageContent", true)) {
                            focusFirstEditableRow();
                            localSettings.edit().putBoolean("ls_repoImageContent", false).apply();
                        }
                        AnalyticsTracker.trackClickEvent("InputContent", getPageId(), 0, null, null, getAppPageId(), com.google.common.collect.ImmutableMap.of("pic", "1"));
                    }
                    if (exceedsImageCount) {
                        ToastManager.getInstance().show(getString(R.string.image_exceeded_warning, 99));
                    }
                }
                break;

            // Replaces the tags of the image stored in imageEditPosition and updates the tag
            // display on that row's holder.
            case 6:
                if (data != null) {
                    ArrayList tags = data.getParcelableArrayListExtra("imageTagsExtraKey");
                    if (imageEditPosition >= 1) {
                        Media media = presenter.getRepo().getContents().get(imageEditPosition - 1);
                        if (media instanceof ImageMedia) {
                            ((ImageMedia) media).imageTags = imageTagMapper.toImageTagList((Collection) tags);
                            EditRepoHolder editRepoHolder = (EditRepoHolder) mEditRepo
                                    .findViewHolderForAdapterPosition(imageEditPosition);
                            editRepoHolder.setImageTags(((ImageMedia) media).imageTags);
                        }
                    }
                }
                break;

            // The reorder page returns the full media list. The text blocks are rebuilt empty
            // around it.
            case 7:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    setMediaContents(ReorderContentActivity.parseContentList(data));
                }
                break;

            // A product without an id, or with a SKU that has no id, is turned into a user-defined
            // product. Its id, image and note count are cleared, and its name list is built from
            // the product name plus an optional SKU description.
            case 3:
                if (data != null) {
                    ProductSummaryModel productModel = data.getParcelableExtra("product_parcelable");
                    if (productModel != null) {
                        List<Media> contentList = Lists.newArrayList();
                        SkuNoteModel skuNoteModel = data.getParcelableExtra("sku_parcelable");
                        Product product = productMapper.toProduct(productModel);
                        if (skuNoteModel != null) {
                            product.setSku(skuMapper.modelToSkuSummary(skuNoteModel));
                        }
                        if (TextUtils.isEmpty(product.getId()) || (product.getSku() != null && TextUtils.isEmpty(product.getSku().getId()))) {
                            product.setId(null);
                            product.setImageUrl(null);
                            product.setNoteCount(0);
                            product.setProductType(ProductType.USER_DEFINED);
                            NameMap nameMap = new NameMap();
                            nameMap.productNameList = Lists.newArrayList(new String[]{product.getZhName()});
                            SkuSummary sku = product.getSku();
                            if (sku != null) {
                                String title = getString(R.string.product_sku_desc_template, sku.getSkuProperty(), sku.getZhName());
                                nameMap.productNameList.add(title);
                            }
                            product.setNameMap(nameMap);
                        }

                        // A product already in the repo is not added twice; the user gets a
                        // duplicate warning instead.
                        if (presenter.containsProduct(product)) {
                            ToastManager.getInstance().show(R.string.duplicate_product_warning);
                        } else {
                            contentList.add(new ProductMedia(product));
                            addMediaContents(contentList);
                            String productId = product.getId() == null ? "null" : product.getId();
                            String skuId = skuNoteModel != null ? skuNoteModel.getId() : null;
                            AnalyticsTracker.trackClickEvent("InputContent", getPageId(), 0, null, skuId, getAppPageId(), com.google.common.collect.ImmutableMap.of("ProductId", productId));
                        }
                    }
                }
                break;

            // Confirming from the preview saves with the repo's current privacy, unless the title
            // is empty, in which case the header is highlighted.
            case 5:
                if (resultCode == Activity.RESULT_OK) {
                    Repo repo = presenter.getRepo();
                    if (repo == null || TextUtils.isEmpty(repo.getTitle())) {
                        ToastManager.getInstance().show(getString(R.string.empty_title_toast));
                        adapter.setHeaderProgress(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    } else {
                        presenter.saveRepo(false, repo.isPrivate());
                    }
                }
                break;

            // Tag edits from the tag row only update the tags and the header.
            case 1:
                if (data != null) {
                    List<TagModel> tagModels = data.getParcelableArrayListExtra("tagListExtraKey");
                    if (tagModels != null) {
                        presenter.setTags(tagMapper.modelsToTags(tagModels));
                        adapter.notifyItemChanged(0);
                    }
                }
                break;

            // The tag picker opened by saveRepo applies the returned tags, then saves only on
            // RESULT_OK, with the privacy that saveRepo set.
            case 4:
                if (data != null) {
                    List<TagModel> tagModels = data.getParcelableArrayListExtra("tagListExtraKey");
                    if (tagModels != null) {
                        presenter.setTags(tagMapper.modelsToTags(tagModels));
                        adapter.notifyItemChanged(0);
                    }
                }
                if (resultCode == Activity.RESULT_OK) {
                    Repo repo = presenter.getRepo();
                    presenter.saveRepo(false, repo.isPrivate());
                }
                break;

            // A chosen user name replaces the text captured by selectAtUser.
            case 8:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String mention = data.getStringExtra("extra_mention_user");
                    if (!TextUtils.isEmpty(mention)) {
                        insertMention(mention);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * The focused row's adapter position is its content index plus one. If that row is no longer
     * laid out, the text is not inserted, but the event is still tracked.
     */
    private void insertMention(String mention) {
        EditRepoHolder repoHolder = (EditRepoHolder) mEditRepo.findViewHolderForAdapterPosition(focusedRowIndex + 1);
        if (repoHolder != null) {
            repoHolder.replaceText(mention, selectionStart, selectionEnd);
        }
        TrackBuilder.create()
                .fromSource(getPageId())
                .setEventName("OnInsertAt")
                .putParam("text", mention)
                .send();
    }

    /**
     * Rebuilds the contents as an empty text block before, between and after the given media. For
     * example, two media give text, m1, text, m2, text.
     */
    private void setMediaContents(List<MediaModel> mediaModels) {
        Repo repo = presenter.getRepo();
        if (mediaModels != null && repo != null) {
            List<Media> medias = Lists.newArrayList();
            medias.add(new TextMedia(""));
            for (MediaModel model : mediaModels) {
                medias.add(mediaMapper.toMedia(model));
                medias.add(new TextMedia(""));
            }
            repo.setContents(medias);
            adapter.setRepo(repo);
            presenter.setRepo(repo);
        }
    }

    /**
     * After 100 ms, so the list has laid out, it scans the three rows after the insertion point
     * and focuses the first product or image row found. An exception also ends the scan.
     */
    private void focusFirstEditableRow() {
        mEditRepo.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 1; i <= 3; i++) {
                    try {
                        RecyclerView.ViewHolder holder = mEditRepo.findViewHolderForAdapterPosition(focusedRowIndex + i);
                        // Skip rows that are not an inserted product or image.
                        if (holder == null || holder.itemView.getId() != R.id.product_container && holder.itemView.getId() != R.id.rl_image_layout) {
                            continue;
                        }

                        holder.itemView.requestFocus();
                    } catch (Exception ignore) {
                    }
                    break;
                }
            }
        }, 100);
    }

    /**
     * The presenter splits the focused text block at the captured selection and places the media
     * between the halves. The cover source and the whole list are then refreshed.
     */
    private void addMediaContents(List<Media> mediaContents) {
        presenter.splitTextAt(focusedRowIndex, selectionStart, selectionEnd, mediaContents);
        updateCoverImageSource();
        adapter.notifyDataSetChanged();

    }

    /**
     * A cover source of 1 is never changed here. Otherwise the first image wins with 2 and stops
     * the scan, provided the repo type supports image covers; a product sets 3 but a later image
     * can still override it; neither gives 0. For example, text, product, text, image on a
     * supporting type gives 2.
     */
    private void updateCoverImageSource() {
        Repo repo = presenter.getRepo();
        if (repo.getCoverImageSource() != 1) {
            int coverSource = 0;
            for (Media media : repo.getContents()) {
                if (RepoTypeChecker.supportsImageCover(repo.getType()) && media instanceof ImageMedia) {
                    coverSource = 2;
                    break;
                } else if (media instanceof ProductMedia) {
                    coverSource = 3;
                }
            }
            repo.setCoverImageSource(coverSource);
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom that moves up by more than the threshold means the keyboard opened. The add
        // panel then shows only if a text row has focus, and the hint and publish button are
        // hidden.
        if (oldBottom - bottom > keyboardHeightThreshold) {
            keyboardShown = true;
            if (isEditTextFocused(getActivity().getCurrentFocus())) {
                setAddPanelVisible(true);
            } else {
                setAddPanelVisible(false);
            }
            mRepoHint.setVisibility(View.GONE);
            mPublishBtn.setVisibility(View.GONE);
        } else if (bottom - oldBottom > keyboardHeightThreshold) {
            // The keyboard may have finished hiding.
            keyboardShown = false;
            // The panel's visibility is read before hiding it, so the root is laid out again only
            // when the panel actually disappears.
            boolean needLayout = mAddContentPanel.getVisibility() == View.VISIBLE;
            setAddPanelVisible(false);

            if (needLayout) {
                // Lay the root out again once the add panel is hidden.
                mRootContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        mRootContainer.requestLayout();
                    }
                });
            }
            mRepoHint.setVisibility(View.VISIBLE);
            mPublishBtn.setVisibility(View.VISIBLE);
        }
        // Called on every layout change, so onCreateOptionsMenu can swap between the hide-keyboard
        // menu and the save menus as keyboardShown flips.
        if (getFragmentActivity() != null) {
            getFragmentActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Showing the panel the first time ever also flashes the insert tip, guarded by
     * ls_repoAddProduct. Hiding the panel always hides the tip and its anchor too.
     */
    private void setAddPanelVisible(boolean visible) {
        if (visible) {
            mAddContentPanel.setVisibility(View.VISIBLE);
            if (localSettings.getBoolean("ls_repoAddProduct", true)) {
                mAnchor.setVisibility(View.VISIBLE);
                mInsertTip.setVisibility(View.VISIBLE);
                localSettings.edit().putBoolean("ls_repoAddProduct", false).apply();
                // The four keyframes split the 2000 ms evenly, so the tip stays opaque for about
                // 1333 ms and fades out over the last 667 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(mInsertTip, "alpha", 1, 1, 1, 0);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mInsertTip.setVisibility(View.GONE);
                        mAnchor.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                animator.setDuration(2000);
                animator.start();
            }
        } else {
            mAddContentPanel.setVisibility(View.GONE);
            mAnchor.setVisibility(View.GONE);
            mInsertTip.setVisibility(View.GONE);
        }
    }

    /**
     * The panel follows focus but needs the keyboard to be up as well. Focusing a text row while
     * the keyboard is down keeps the panel hidden.
     */
    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (isEditTextFocused(newFocus) && keyboardShown) {
            setAddPanelVisible(true);
        } else {
            setAddPanelVisible(false);
        }
    }

    /**
     * Only the row text fields, id et_text, count; the title field and a null focus do not.
     */
    private boolean isEditTextFocused(View v) {
        if (v != null && v.getId() == R.id.et_text) {
            return true;
        }
        return false;
    }

    /**
     * Records where an insert will go. It returns false and leaves the old values in place when
     * the focus is not on a content text row, and then the add buttons do nothing.
     */
    private boolean captureFocusedEditText() {
        View v = getActivity().getCurrentFocus();
        boolean success = false;
        if (v != null && v.getId() == R.id.et_text) {
            View holderView = (View) v.getParent();
            focusedRowIndex = mEditRepo.getChildAdapterPosition(holderView) - 1;
            selectionStart = ((EditText) v).getSelectionStart();
            selectionEnd = ((EditText) v).getSelectionEnd();
            success = true;
        }
        return success;
    }

    @OnClick
    void addPhotos() {
        if (captureFocusedEditText()) {
            Repo repo = presenter.getRepo();
            int imageCount = 0;
            if (repo.getContents() != null) {
                for (Media m : repo.getContents()) {
                    if (m instanceof ImageMedia) {
                        ++imageCount;
                    }
                }
            }

            // The picker limit is whatever room remains under 99 images. onActivityResult trims
            // the results again anyway.
            getUserRepository().openPhotoChooseFromFragmentWithLimit(this, 8976, Lists.newArrayList(), 99 - imageCount);
        }
    }

    @OnClick
    void addProduct() {
        if (captureFocusedEditText()) {
            getUserRepository().openProductSelect(this, 2, 3);
        }
    }

    @OnClick
    void selectAtUser() {
        if (captureFocusedEditText()) {
            getUserRepository().openMention(this, 8);
        }
    }

    /**
     * Toggles the soft input rather than hiding it directly. The hide menu item that calls it is
     * offered only while keyboardShown is true.
     */
    @OnClick
    void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /* View Interface Implementation */

    @Override
    public void showRepo(Repo repo) {
        // Before showing, it strips tags marked for removal on edit and titles the page for an
        // existing draft or repo. It then refreshes the menu, shows the privacy hint once for new
        // repos, records the digest the back handler compares against, and shows the draft hints.
        if (repo != null) {
            removeAutoRemoveTags(repo);
            if (!TextUtils.isEmpty(repo.getId())) {
                if (repo.isPrivate()) {
                    getFragmentActivity().setTitle(R.string.edit_draft_title);
                } else {
                    getFragmentActivity().setTitle(R.string.edit_repo_title);
                }
            }
            adapter.setRepo(repo);
            getActivity().invalidateOptionsMenu();
            if (TextUtils.isEmpty(repo.getId()) && localSettings.getBoolean("ls_repoPrivacyHint", true)) {
                showPrivacyHintDialog();
                localSettings.edit().putBoolean("ls_repoPrivacyHint", false).apply();
            }

            originalDigest = computeRepoDigest(repo);
            showDraftHints(repo);
        }
    }

    /**
     * Replaces the tag list with a new list holding only the tags not flagged
     * isAutoRemoveWhenEdit.
     */
    private void removeAutoRemoveTags(Repo repo) {
        if (repo.getTags() != null) {
            List<Tag> tags = Lists.newArrayList();
            for (Tag tag : repo.getTags()) {
                if (!tag.isAutoRemoveWhenEdit()) {
                    tags.add(tag);
                }
            }
            repo.setTags(tags);
        }
    }

    /**
     * One-time hint, shown only for new repos, guarded by ls_repoPrivacyHint in showRepo.
     */
    private void showPrivacyHintDialog() {
        new ConfigurableDialogFragment.Builder()
                .setLayoutId(R.layout.dialog_edit_repo_hint)
                .setGravity(Gravity.BOTTOM | Gravity.START)
                .build()
                .show(getChildFragmentManager(), "dialogTag");
    }

    /**
     * Called after a successful save. It shows a toast, routes to details or sets the caller's
     * result, posts page and product-link events on the bus, then finishes the activity.
     */
    @Override
    public void showCreated(RepoCreate repoCreate) {
        int draftCount = appComponent.getCurrentUser() == null ? 0 : appComponent.getCurrentUser().draftCount;
        // Mode 2 with exactly 46 drafts shows the approaching-limit toast instead of the plain
        // saved toast.
        if (repoCreate.mode == 2 && draftCount == 46) {
            ToastManager.getInstance().show(R.string.max_number_of_draft_approaching_toast);
        } else {
            ToastManager.getInstance().show(R.string.saved_toast);
        }
        // Both branches pass whether the created repo came with share info.
        if (returnToDetails) {
            getUserRepository().openRepoDetailsWithFlag(this, repoCreate.id, repoCreate.shareInfo != null);
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("shareInfoArgument", repoCreate.shareInfo != null);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        int page = 0;
        // Mode 2 posts page 1, mode 4 posts page -1, and any other mode posts no PageState.
        switch (repoCreate.mode) {
            case 2:
                page = 1;
                break;

            case 4:
                page = -1;
                break;

            default:
                page = 0;
                break;
        }

        if (page != 0) {
            PageState pageState = new PageState();
            pageState.setPage(page);
            eventBus.post(pageState);
        }

        eventBus.post(new ProductLinkItem(repoCreate.id));

        getActivity().finish();
    }

    /**
     * With no network, it only shows a toast. Otherwise it counts local images, the cover
     * included, to choose a dialog: with local images, the negative button calls publish(true) and
     * the positive publish(false); without them, only retry, publish(false), is offered.
     */
    @Override
    public void hideProgress() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastManager.getInstance().show(getString(R.string.request_result_in_no_network));
        } else {
            Repo repo = presenter.getRepo();
            // The cover adds one to the count when it is a local image. For example, a local cover
            // plus two local content images shows a count of 3.
            int localImageCount = repo.getCover() != null && repo.getCover().isLocal() ? 1 : 0;
            for (Media image : repo.getContents()) {
                if (image instanceof ImageMedia) {
                    if (((ImageMedia) image).isLocal()) {
                        ++localImageCount;
                    }
                }
            }

            if (localImageCount > 0) {
                new MaterialDialog.Builder(getActivity())
                        .content(getString(R.string.repo_image_failure_content, localImageCount))
                        .negativeText(R.string.ignore)
                        .positiveText(R.string.retry)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                presenter.publish(true);
                            }
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.publish(false);
                    }
                }).show();
            } else {
                new MaterialDialog.Builder(getActivity())
                        .content(R.string.repo_failure_content)
                        .negativeText(R.string.cancel)
                        .positiveText(R.string.retry).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.publish(false);
                    }
                }).show();
            }
        }
    }

    /**
     * Shows a non-cancelable indeterminate progress dialog, creating it only if none is pending.
     */
    @Override
    public void getTitleArg() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.create_repo_content)
                    .progress(true, 0).cancelable(false).build();
        }
        loadingDialog.show();
    }

    /**
     * Dismisses and drops the dialog, so the next getTitleArg builds a fresh one.
     */
    @Override
    public void getMessageArg() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showEmpty() {
    }

    /**
     * A null error is ignored. Otherwise its message is shown as a toast.
     */
    @Override
    public void showError(Throwable e) {
        if (e != null) {
            ToastManager.getInstance().show(e.getMessage());
        }
    }

    /**
     * The presenter receives the hosting activity as its context.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Returns a hex MD5 of the title plus, after a bar, each content's text, image url or product
     * and SKU ids. A null repo, or a missing MD5 algorithm, gives an empty digest.
     */
    private String computeRepoDigest(Repo repo) {
        String digest = "";
        if (repo != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(repo.getTitle() == null ? "" : repo.getTitle());
            if (repo.getContents() != null) {
                sb.append("|");
                for (Media m : repo.getContents()) {
                    if (m instanceof TextMedia) {
                        sb.append(((TextMedia) m).content);
                    } else if (m instanceof ImageMedia) {
                        sb.append(((ImageMedia) m).url);
                    } else if (m instanceof ProductMedia) {
                        Product p = ((ProductMedia) m).product;
                        // Products contribute their id and SKU id joined by a bar. User-defined
                        // products have no id and add only the bar and SKU part.
                        sb.append(p == null || TextUtils.isEmpty(p.getId()) ? "" : p.getId());
                        sb.append("|").append(p == null || p.getSku() == null ? "" : p.getSku().getId());
                    }
                }
            }

            try {
                MessageDigest md = MessageDigest.getInstance("md5");
                byte[] bytes = md.digest(sb.toString().getBytes(Charset.forName("utf-8")));
                sb = new StringBuilder();
                for (byte b : bytes) {
                    // Two lowercase hex digits per byte. The 16-byte MD5 result becomes a
                    // 32-character string, which can never equal the empty digest set for drafts.
                    sb.append(String.format("%02x", b & 0xFF));
                }
                digest = sb.toString();
            } catch (NoSuchAlgorithmException e) {
                digest = "";
            }
        }
        return digest;
    }
}
