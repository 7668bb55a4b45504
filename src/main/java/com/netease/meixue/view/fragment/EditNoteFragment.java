/*
 * Runs the screen for writing or editing a note about a product: text, star rating, content and
 * feeling tags, photos, price, purchase channel and the chosen product, all kept in the Note held
 * by NotePublishPresenter. The fragment acts as the presenter's view. User input is written into
 * the presenter's Note, and the presenter calls back showNote, showTags, showProductImage,
 * showCurrencies and the publish callbacks to refresh the widgets. The starting note comes from
 * saved instance state, then tag arguments, then a Gson draft in local settings, in that order.
 * The draft is rewritten every few seconds until publishing succeeds or the view is destroyed, and
 * the pickers for photos, tags, products, mentions, price and channel all report back through
 * onActivityResult, keyed by request code.
 */
package com.netease.meixue.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ImageCandidateAdapter;
import com.netease.meixue.adapter.holder.EmotionHolder;
import com.netease.meixue.data.adapter.ImageTypeAdapter;
import com.netease.meixue.data.model.Currency;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteCreate;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.PurchaseWay;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.UserProduct;
import com.netease.meixue.di.component.NoteDetailsComponent;
import com.netease.meixue.tag2.*;
import com.netease.meixue.event.RowIndex;
import com.netease.meixue.mapper.NoteMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.model.NoteModel;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.presenter.NotePublishPresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.EditNoteActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.SizedHolderDialogFragment;
import com.netease.meixue.view.dialogfragment.holder.NotePriceInputHolder;
import com.netease.meixue.view.dialogfragment.holder.NoteProductDetailHolder;
import com.netease.meixue.view.dialogfragment.holder.NotePurchaseWayHolder;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.FlowLayout;
import com.netease.meixue.view.widget.HitDelegateView;
import com.netease.meixue.view.widget.drag.ImageDragCallback;
import com.netease.meixue.view.widget.state.StateView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the presenter's view, watches root layout changes to tell when the soft keyboard opens
 * or closes, and receives hits from the emotion strip as a fractional offset.
 */
public class EditNoteFragment extends BaseTrackingFragment implements View.OnLayoutChangeListener, NotePublishPresenter.NotePublishView, HitDelegateView.HitListener {
    private static final  String TAG = EditNoteFragment.class.getSimpleName();

    /**
     * Fragment-manager tag under which the photo browser dialog is shown when an image row is
     * tapped.
     */
    private static final String IMAGE_SUBMIT = "noteEditImages";

    /**
     * Argument key for an existing note's id. The key alone makes getPageId return "NoteEdit",
     * while onCreate turns on edit mode only when the value is non-empty.
     */
    private static final String NOTE_ID_EXTRA = "noteIdArg";
    private static final String PRODUCT_EXTRA = "productArg";
    private static final String FEELING_TAG_EXTRA = "feelingTagListArg";
    private static final String TAGS_EXTRA = "tagListArg";
    /**
     * Instance-state key under which onSaveInstanceState stores the current note as a NoteModel
     * parcel, so that onCreateView can rebuild it first.
     */
    private static final String NOTE_BUNDLE_EXTRA = "noteBundleKey";
    private static final String CHOOSE_PRODUCT_ALLOWED_EXTRA = "chooseProductAllowed";
    private static final String SKU_EXTRA = "skuArg";
    private static final String EMOTION_EXTRA = "emotionArg";
    private static final String TRIAL_ID_EXTRA = "trialIdArgument";
    /**
     * Preference flag that is true or absent until showNote first displays the choose-product
     * hint; showNote then writes false, so the hint is shown once per install of these settings.
     */
    private static final String LS_NOTE_CHOOSE_PRODUCT_HINT = "ls_noteChooseProductHint";

    /**
     * Preference key for the draft, which is the Gson JSON of the presenter's Note;
     * NOTE_EDIT_MODE_KEY stores beside it whether that draft belonged to an edit of an existing
     * note.
     */
    public static final String NOTE_DRAFT_STORAGE_KEY = "ls_noteDraft";
    public static final String NOTE_EDIT_MODE_KEY = "ls_noteModification";
    /**
     * Period in seconds between draft writes; startAutoSave uses it both as the first delay and as
     * the interval.
     */
    public static final int AUTO_SAVE_PERIOD = 5;
    /**
     * Built in onCreateView over the emotion layout and used to show the rating; onHit and
     * showNote both rebind it.
     */
    private EmotionHolder emotionHolder;

    public static Bundle createNoteIdArgs(String noteId) {
        Bundle bundle = new Bundle();
        bundle.putString(NOTE_ID_EXTRA, noteId);
        return bundle;
    }

    /**
     * The feelingTags list is cast to ArrayList, so the caller must pass an ArrayList instance or
     * null; any other List type fails with a ClassCastException.
     */
    public static Bundle createProductArgs(ProductSummaryModel product, SkuNoteModel sku, int emotion, List<TagModel> feelingTags, String trialId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PRODUCT_EXTRA, product);
        bundle.putParcelable(SKU_EXTRA, sku);
        bundle.putInt(EMOTION_EXTRA, emotion);
        bundle.putParcelableArrayList(FEELING_TAG_EXTRA, (ArrayList) feelingTags);
        bundle.putString(TRIAL_ID_EXTRA, trialId);
        return bundle;
    }

    /**
     * Copies the tags into a new ArrayList, so a list of any type can be stored as a parcelable
     * array list; onCreateView turns these into a fresh note through createNoteFromTags.
     */
    public static Bundle createTagArgs(List<TagModel> tags) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(TAGS_EXTRA, Lists.newArrayList(tags));
        return bundle;
    }

    /**
     * Reads the id that showNoteCreated puts on the result intent after a new note is published in
     * create mode.
     */
    public static String getNoteIdExtra(Intent intent) {
        return intent.getStringExtra(NOTE_ID_EXTRA);
    }

    @Inject
    NotePublishPresenter presenter;
    @Inject
    ImageCandidateAdapter imageAdapter;
    @Inject
    NoteMapper noteMapper;
    @Inject
    TagMapper tagMapper;
    @Inject
    RxBus rxBus;

    /**
     * Shared store for the draft JSON, the edit-mode flag and the one-time hint flag.
     */
    @Named("localSettings")
    @Inject
    SharedPreferences localSettings;

    @BindView(R.id.emotion_hit_delegate)
    HitDelegateView mEmotionHitDelegate;

    @BindView(R.id.rv_image_candidate)
    RecyclerView mImageCandidate;

    @BindView(R.id.iv_product_image)
    BeautyImageView mProductImage;

    @BindView(R.id.et_note_text)
    EditText mNoteText;

    @BindView(R.id.content_hint)
    TextView mContentHint;

    @BindView(R.id.create_note_tips)
    TextView mNoteTips;

    @BindView(R.id.tv_price)
    TextView mPrice;

    @BindView(R.id.scroll_view)
    ScrollView mScrollView;

    @BindView(R.id.v_disable_mask)
    View mMask;

    @BindView(R.id.btn_choose_product)
    View mChooseBtn;

    @BindView(R.id.choose_product_hint)
    View mChooseProductHint;

    @BindView(R.id.tag_container)
    FlowLayout mTagContainer;

    @BindView(R.id.tv_emotion)
    TextView mEmotion;

    @BindView(R.id.ll_emotion_layout)
    ViewGroup mEmotionLayout;

    @BindView(R.id.feeling_tag_container)
    FlowLayout feelingTagContainer;

    @BindView(R.id.root_container)
    View mRootContainer;

    @BindView(R.id.rl_add_content_panel)
    View mAddContentPanel;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.tv_buy_way)
    TextView tvPurchaseView;

    /**
     * Periodic draft-save subscription; it is null while auto save is not running, which lets
     * cancelAutoSave be called more than once.
     */
    private Subscription autoSaveSubscription;

    /**
     * Kept from onCreateOptionsMenu so that updateProductImage can re-run onPrepareOptionsMenu and
     * refresh the save item's enabled state.
     */
    private Menu menu;

    /**
     * Holds the RowIndex subscription made in onCreate; it is cleared there first and unsubscribed
     * in onDestroyView.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Subscription to the adapter's add and remove clicks, made in onCreateView and unsubscribed
     * in onDestroyView.
     */
    private Subscription imageSubscription;
    /**
     * The RxBus singleton carries RowIndex taps and serves as the adapter's image loader, while
     * the injected rxBus field carries the events posted after publishing.
     */
    private RxBus eventBus = RxBus.getInstance();
    /**
     * Uses ImageTypeAdapter for Image fields so that the abstract image type survives the draft
     * round trip; it is built in onCreate because loadDraft in onCreateView needs it.
     */
    private Gson gson;

    /**
     * Comes from a non-empty note-id argument or from the stored draft flag; showNoteCreated uses
     * it to choose the shape of the activity result.
     */
    private boolean isEditMode;
    /**
     * When false, onChooseProduct ignores taps and the title switches to the edit title; the value
     * is kept across recreation through instance state.
     */
    private boolean chooseProductAllowed;
    private boolean keyboardVisible;

    /**
     * One fifth of the screen height in pixels; a root-height change larger than this counts as
     * the keyboard opening or closing.
     */
    private int scrollThreshold;
    private MaterialDialog loadingDialog;
    private PhotoBrowseDialogFragment photoBrowseDialog;
    // hashes
    private String initialContent;

    /**
     * Null until the presenter calls showCurrencies; inputPrice and the price result both check
     * for null before use.
     */
    private List<Currency> currencies;

    /**
     * Last hint text passed to updateHint, which may be null; it decides whether mNoteTips shows
     * and whether showNoteTips opens a dialog.
     */
    private String noteTips;

    @OnClick
    void addTags() {
        // Hides the keyboard and moves focus to the root so the note text stops holding focus
        // before the tag picker opens.
        View view = getFragmentActivity().getCurrentFocus();
        if (view != null) {
            getFragmentActivity().hideSoftKeyboard(view);
        }
        mRootContainer.requestFocus();

        // Gives the picker both content tags and selected feeling tags, so it starts with
        // everything already on the note.
        List<Tag> existing = new ArrayList<>();
        existing.addAll(presenter.getTags());// content tags
        existing.addAll(presenter.selectedTags);// feeling tags

        ArrayList<String> products = Lists.newArrayList(new String[]{presenter.getProductId()});
        // The emotion-specific tag suggestions come from the presenter for the note's current
        // rating; the result comes back in case 2 of onActivityResult.
        getUserRepository().openAddTagWithExtraForResult(this, existing, presenter.getTagsForEmotion(presenter.getNote().getEmotion()), 10, false, products, 2, getPageId(), 2);
        AnalyticsTracker.trackClickEvent("OnTagEdit", getPageId(), 0, null, null, getCurrentUserId(), null);
    }

    @OnClick
    void disableOnClickOfChildren() {

    }

    @OnClick
    void hideSoftKeyboard() {
        // Checks the activity for null because the fragment may be detached when the click
        // arrives.
        BaseActivity activity = getFragmentActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                activity.hideSoftKeyboard(view);
            }
        }
    }

    @OnClick
    void selectAtUser() {
        // The chosen account comes back in case 7 of onActivityResult and is inserted by
        // insertMention.
        getUserRepository().openMention(this, 7);
    }

    /**
     * Maps the hit position into five equal bands running from rating 5 down to 1. For example, an
     * offset of 0.1 gives 5, 0.5 gives 3 and 0.85 gives 1.
     */
    @Override
    public void onHit(float decimalOffset) {
        mNoteText.clearFocus();

        int emotion;
        if (decimalOffset < .2) {
            emotion = 5;
        } else if (decimalOffset < .4) {
            emotion = 4;
        } else if (decimalOffset < .6) {
            emotion = 3;
        } else if (decimalOffset < .8) {
            emotion = 2;
        } else {
            emotion = 1;
        }

        Note note = presenter.getNote();

        // Selected feeling tags belong to one rating, so they are dropped only when the rating
        // actually changes; tapping the same rating again keeps them.
        if (emotion != note.getEmotion()) {
            note.setEmotion(emotion);
            presenter.selectedTags.clear();
        }

        // Rebinds and redraws on every hit, even if the rating is unchanged, so the feeling tag
        // row always matches the rating shown.
        emotionHolder.bindRating(emotion, false);
        renderFeelingTags(presenter.getTagsForEmotion(emotion));
        AnalyticsTracker.trackClickEvent("Ongoals", getPageId(), 0, null, null, getCurrentUserId(),
                com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(emotion)));
    }

    @OnClick
    void onChooseProduct() {
        // Blocked in edit mode, where onCreate sets chooseProductAllowed to false unless saved
        // state says otherwise.
        if (chooseProductAllowed) {
            mNoteText.clearFocus();
            getUserRepository().openProductSelect(this, 1, 3);
        }
    }

    /**
     * Builds the product detail dialog from the note's catalog product or user-entered product,
     * whichever fields are present.
     */
    @OnClick
    void onProductImageClicked() {
        mNoteText.clearFocus();
        Note note = presenter.getNote();

        //set up name
        String productName = null;
        Product product = note.getProduct();
        NameMap nameMap = product == null ? null : product.getNameMap();
        // The first entry of the name map is used as the display name and the second, if present,
        // as the comment.
        if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
            productName = nameMap.productNameList.get(0);
        }
        UserProduct fakeProduct = note.getUserProduct();
        // A user product replaces the catalog name. For example, brand "B" with name "N" shows "B
        // N", and with no brand just "N".
        if (fakeProduct != null) {
            if (fakeProduct.getBrandName() != null) {
                productName = fakeProduct.getBrandName() + " " + fakeProduct.getName();
            } else {
                productName = fakeProduct.getName();
            }
        }

        //set up image url
        String productImageUrl = null;
        // User-defined products never get an image URL, so the dialog receives null for them.
        if (product != null && product.getProductType() != ProductType.USER_DEFINED) {
            productImageUrl = product.getImageUrl();
        }

        //set up comment
        String productComment = null;
        if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > 1) {
            productComment = nameMap.productNameList.get(1);
        }

        boolean supportAddNote = false;
        // Because && binds tighter than ||, this is true for a user-defined catalog product or for
        // any note that has a user product.
        if (product != null && product.getProductType() == ProductType.USER_DEFINED || fakeProduct != null) {
            supportAddNote = true;
        }

        showDialogFragment("product_detail", SizedHolderDialogFragment.newInstance(
            new NoteProductDetailHolder(getContext(), productImageUrl, productName, productComment, chooseProductAllowed, supportAddNote)));
    }

    @OnClick
    void inputPurchaseWay() {
        mNoteText.clearFocus();
        // Falls back to an empty string when either the note or its purchase way is missing, so
        // the holder always receives a non-null value.
        String purchaseWay = presenter.getNote() == null ? "" : presenter.getNote().getPurchaseWay() == null ? "" : presenter.getNote().getPurchaseWay().name;

        NotePurchaseWayHolder holder = new NotePurchaseWayHolder(getContext(), purchaseWay);
        // The holder is injected through the component before it is wrapped and shown.
        getComponent(NoteDetailsComponent.class).injectNotePurchaseWayHolder(holder);
        SizedHolderDialogFragment fragment = SizedHolderDialogFragment.newInstance(holder);
        // Target request code 4 brings the chosen channel back to case 4 of onActivityResult.
        fragment.setTargetFragment(this, 4);
        showDialogFragment("purchase_way", fragment);
        AnalyticsTracker.trackClickEvent("OnChannel", getPageId(), 0, null, null, getCurrentUserId(), null);
    }

    @OnClick
    void inputPrice() {
        mNoteText.clearFocus();
        Currency curCurrency = presenter.getNote().getCurrency();
        // Preselects the currency whose name matches the note's currency, and falls back to index
        // 0 when there is no match or no list. For example, a match at the third entry gives 2.
        int defaultIndex = 0;
        if (curCurrency != null && currencies != null) {
            for (Currency c : currencies) {
                if (TextUtils.equals(c.getName(), curCurrency.getName())) {
                    defaultIndex = currencies.indexOf(c);
                    break;
                }
            }
        }

        SizedHolderDialogFragment fragment = SizedHolderDialogFragment.newInstance(new NotePriceInputHolder(getContext(), currencies, presenter.getNote().getPrice(), defaultIndex));
        // Target request code 5 brings the price and currency position back to case 5 of
        // onActivityResult.
        fragment.setTargetFragment(this, 5);
        showDialogFragment("input_price", fragment);
        AnalyticsTracker.trackClickEvent("OnPrice", getPageId(), 0, null, null, getCurrentUserId(), null);
    }

    public EditNoteFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For example, a screen 1920 pixels high gives a threshold of 384 pixels.
        scrollThreshold = getResources().getDisplayMetrics().heightPixels / 5;

        // Clears any earlier subscriptions before adding the RowIndex listener again.
        subscriptions.clear();

        subscriptions.add(eventBus.toObservable(RowIndex.class).subscribe(new Action1<RowIndex>() {
            @Override
            public void call(RowIndex rowIndex) {
                // A tap with no images on the note opens nothing.
                if (presenter.getNote() == null || presenter.getNote().getImages() == null || presenter.getNote().getImages().size() == 0)
                    return;
                String[] images = new String[presenter.getNote().getImages().size()];
                for (int i = 0; i < presenter.getNote().getImages().size(); i++) {
                    images[i] = presenter.getNote().getImages().get(i).getUri();
                }

                // Turns the note's image URIs into an array and opens the browser at the tapped
                // row; a negative index opens the first image.
                photoBrowseDialog = PhotoBrowseDialogFragment.newInstance(images, rowIndex.index >= 0 ? rowIndex.index : 0);
                photoBrowseDialog.show(getFragmentManager(), IMAGE_SUBMIT);
            }
        }));

        gson = new GsonBuilder().registerTypeAdapter(Image.class, new ImageTypeAdapter()).create();

        getFragmentActivity().setIsToolbarVisible(true);
        // Injection must come before attach and before anything below touches presenter,
        // localSettings or the mappers.
        getComponent(NoteDetailsComponent.class).injectEditNoteFragment(this);
        presenter.attach(this);

        if (getArguments() != null) {
            String noteId = getArguments().getString(NOTE_ID_EXTRA, "");
            // An empty note id does not count as editing, although getPageId still reports
            // "NoteEdit" when the key is present.
            isEditMode = !TextUtils.isEmpty(noteId);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(CHOOSE_PRODUCT_ALLOWED_EXTRA)) {
            // A restored value wins; otherwise product choice is allowed only when the fragment is
            // not editing an existing note.
            chooseProductAllowed = savedInstanceState.getBoolean(CHOOSE_PRODUCT_ALLOWED_EXTRA);
        } else {
            chooseProductAllowed = isEditMode ? false : true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Note note = presenter.getNote();
        // Stores the live note so that onCreateView rebuilds it ahead of tag arguments or the
        // draft.
        NoteModel noteModel = noteMapper.toNoteModel(note);
        outState.putParcelable(NOTE_BUNDLE_EXTRA, noteModel);
        outState.putBoolean(CHOOSE_PRODUCT_ALLOWED_EXTRA, chooseProductAllowed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_note, container, false);
        ButterKnife.bind(this, view);

        // Layout changes of the root drive keyboard detection in onLayoutChange.
        mRootContainer.addOnLayoutChangeListener(this);

        getFragmentActivity().setTitle(R.string.create_note_title);
        ((EditNoteActivity) getFragmentActivity()).setBackInterceptor(new BaseActivity.BackHandler() {
            @Override
            public boolean handleBackPress() {
                boolean allowLeave;
                // Hashes the same three displayed fields that showNote hashed into initialContent,
                // so any change to text, price or channel is detected.
                String currentHash = presenter.computeNoteHash(mNoteText.getText().toString()
                        , mPrice.getText().toString()
                        , tvPurchaseView.getText().toString());
                // With no baseline, meaning showNote never ran, the back press leaves at once;
                // otherwise a changed hash opens a confirm dialog.
                if ((initialContent != null && !initialContent.equals(currentHash))) {
                    // user has inputted something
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
                            }).show();
                    // Returning false keeps the activity open; only the dialog's positive button
                    // finishes it.
                    allowLeave = false;
                } else {
                    allowLeave = true;
                }
                return allowLeave;
            }
        });

        // Limits the purchase channel text to 30 characters.
        InputFilter[] filterArray = {InputFilters.maxLengthFilter(30, null)};
        tvPurchaseView.setFilters(filterArray);

        // Nine images at most, the same total that the photo picker limit below works from.
        imageAdapter.setMaxCount(9);
        imageAdapter.setPresenter(presenter);
        imageAdapter.setImageLoader(eventBus);

        emotionHolder = new EmotionHolder(mEmotionLayout);

        /*
      scrollview scrolls down when the note text gets focus
     */
        RxView.focusChanges(mNoteText).subscribe(new Action1<Boolean>() {
            private boolean commentLogged = false;
            private Subscription scrollSubscription;

            @Override
            public void call(Boolean hasFocus) {
                if (hasFocus) {
                    // Waits 200 ms so the layout can settle, then scrolls on the main thread by
                    // the emotion layout's height, which brings the text area toward the top.
                    scrollSubscription = Observable.just("").delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            mScrollView.smoothScrollTo(0, mEmotionLayout.getHeight());
                            // Each delayed scroll unsubscribes itself once it has run.
                            scrollSubscription.unsubscribe();
                        }
                    });
                }
                // The comment event is logged at most once for the life of this listener, the
                // first time focus changes while the text is non-empty.
                if (!commentLogged && !TextUtils.isEmpty(mNoteText.getText())) {
                    AnalyticsTracker.trackClickEvent("InputComment", getPageId(), 0, null, null, getCurrentUserId(), null);
                    commentLogged = true;
                }

            }
        });

        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(mNoteText).subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textViewAfterTextChangeEvent) {
                String noteText = mNoteText.getText().toString();
                // Every edit is written into the note at once, so the auto-saved draft and publish
                // both see the latest text.
                presenter.getNote().setText(noteText);

                if (TextUtils.isEmpty(noteText)) {
                    mContentHint.setVisibility(View.VISIBLE);
                } else {
                    mContentHint.setVisibility(View.GONE);
                }

                // Tips show only when a hint exists and the text is non-empty, the same rule
                // updateHint applies.
                if (!TextUtils.isEmpty(noteTips)) {
                    if (TextUtils.isEmpty(noteText)) {
                        mNoteTips.setVisibility(View.GONE);
                    } else {
                        mNoteTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        setHasOptionsMenu(true);

        mEmotionHitDelegate.setOnHitListener(this);

        // Three columns with a 3.5 dp bottom gap under each cell; the ItemTouchHelper lets the
        // adapter reorder images by dragging.
        mImageCandidate.addItemDecoration(new SpacingItemDecoration(DeviceUtils.dpToPx(getActivity(), 3.5F)));
        mImageCandidate.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mImageCandidate.setAdapter(imageAdapter);
        ImageDragCallback callback = new ImageDragCallback(imageAdapter, imageAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(mImageCandidate);

        int buttonHeight = getResources().getDimensionPixelSize(R.dimen.choose_product_button_height);
        ((RelativeLayout.LayoutParams) mMask.getLayoutParams()).topMargin = buttonHeight;

        imageSubscription = imageAdapter.getSelectedImages().subscribe(new Action1<Image>() {
            @Override
            public void call(Image image) {
                // A null image means the add slot was tapped; otherwise the image is the one to
                // remove.
                if (null == image) {
                    // add image
                    List<String> selectedUris = Lists.newArrayList();
                    int serverImages = 0;
                    for (Image i : imageAdapter.getItems()) {
                        if (i.isLocal()) {
                            selectedUris.add(i.getUri());
                        } else {
                            serverImages++;
                        }
                    }
                    // Local images are passed back as the current selection, and the limit
                    // subtracts images already on the server. For example, 3 server images leave
                    // room for 6.
                    getUserRepository().openPhotoChooseFromFragmentWithLimit(EditNoteFragment.this, 8976, selectedUris, 9 - serverImages);
                    AnalyticsTracker.trackClickEvent("Onaddpic", getPageId(), 0, null, null, getCurrentUserId(), null);
                } else {
                    // remove image
                    imageAdapter.removeImage(image);
                    presenter.removeImage(image);
                    AnalyticsTracker.trackClickEvent("Ondelpic", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
            }
        });

        Note note = null;

        // Chooses the starting note from saved state first, then from tag arguments, then from the
        // draft.
        if (savedInstanceState != null && savedInstanceState.containsKey(NOTE_BUNDLE_EXTRA)) {
            NoteModel noteModel = savedInstanceState.getParcelable(NOTE_BUNDLE_EXTRA);
            note = noteMapper.toNote(noteModel);
        } else {
            if (getArguments() != null && getArguments().containsKey(TAGS_EXTRA)) {
                note = createNoteFromTags();
            } else {
                note = loadDraft();
            }
        }

        // Currencies arrive later through showCurrencies, which fills in a default currency if the
        // note has none.
        presenter.loadCurrencies();


        // With no note yet, the state view stays shown until showNote hides it; product arguments
        // go to prepareProductNote, and otherwise the presenter's saveNote is called.
        if (note == null) {
            mStateView.showState(99001);
            if (getArguments() != null && getArguments().containsKey(PRODUCT_EXTRA)) {
                applyProductArgs();
                chooseProductAllowed = true;
            } else {
                presenter.saveNote();
            }

        } else {
            presenter.setNote(note);
            showNote(note);
        }

        // The title is set to the create title earlier and is replaced here when product choice is
        // not allowed.
        if (!chooseProductAllowed) {
            getFragmentActivity().setTitle(R.string.edit_note_title);
        }

        // Starts after the note is in place, so the first save five seconds later writes real
        // content.
        startAutoSave();
        return view;
    }

    /**
     * Also restores isEditMode from the stored flag; a parse failure resets it to false and
     * returns null, which sends onCreateView down the no-note path.
     */
    private Note loadDraft() {
        Note note = null;
        if (localSettings.contains(NOTE_DRAFT_STORAGE_KEY)) {
            isEditMode = localSettings.getBoolean(NOTE_EDIT_MODE_KEY, false);
            String json = localSettings.getString(NOTE_DRAFT_STORAGE_KEY, null);
            if (json != null) {
                try {
                    note = gson.fromJson(json, Note.class);
                } catch (JsonSyntaxException e) {
                    isEditMode = false;
                    Log.e(TAG, e.getMessage());
                }
            }
        }
        return note;
    }

    private void startAutoSave() {
        cancelAutoSave();
        // Ticks on the main thread, so saveDraft reads the note on the same thread that edits it;
        // the first write comes after one full period.
        autoSaveSubscription = Observable.interval(AUTO_SAVE_PERIOD, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                saveDraft();
            }
        });
    }

    private void cancelAutoSave() {
        if (autoSaveSubscription != null) {
            autoSaveSubscription.unsubscribe();
            autoSaveSubscription = null;
        }
    }

    /**
     * Does nothing while there is no note, and writes the JSON and edit flag in one apply so they
     * stay paired.
     */
    private void saveDraft() {
        Note note = presenter.getNote();
        if (note != null) {
            Log.d(TAG, "auto saving note...");
            localSettings.edit().putString(NOTE_DRAFT_STORAGE_KEY, gson.toJson(note))
                    .putBoolean(NOTE_EDIT_MODE_KEY, isEditMode)
                    .apply();
        }
    }

    private void clearDraft() {
        // Removes only the JSON; loadDraft checks for that key alone, so a leftover edit-mode flag
        // is ignored.
        localSettings.edit().remove(NOTE_DRAFT_STORAGE_KEY).apply();
    }

    private void applyProductArgs() {
        ProductSummaryModel product = getArguments().getParcelable(PRODUCT_EXTRA);
        ArrayList<TagModel> feelingTags = getArguments().getParcelableArrayList(FEELING_TAG_EXTRA);
        SkuNoteModel sku = getArguments().getParcelable(SKU_EXTRA);
        // The emotion defaults to 0 when the argument is missing.
        int emotion = getArguments().getInt(EMOTION_EXTRA, 0);
        String trialId = getArguments().getString(TRIAL_ID_EXTRA);
        presenter.prepareProductNote(presenter.buildProduct(product, sku), emotion, feelingTags, trialId);
    }

    private Note createNoteFromTags() {
        // A fresh note carrying only the argument tags, mapped from TagModel to Tag.
        Note note = new Note();
        ArrayList<TagModel> tags = getArguments().getParcelableArrayList(TAGS_EXTRA);
        note.setTags(tagMapper.modelsToTags(tags));
        return note;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_note, menu);
        this.menu = menu;
        // The same page id that drives analytics also picks between the save and publish labels
        // for the action.
        if (getPageId().equals("NoteEdit")) {
            this.menu.findItem(R.id.action_save).setTitle(R.string.action_save);
        } else {
            this.menu.findItem(R.id.action_save).setTitle(R.string.action_publish);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        Note note = presenter.getNote();
        MenuItem item = menu.findItem(R.id.action_save);

        // Saving is enabled only once the note has a catalog product or a user product.
        if (note == null || (null == note.getProduct() && null == note.getUserProduct())) {
            item.setEnabled(false);
        } else {
            item.setEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        if (item.getItemId() == R.id.action_save) {
            // Hides the keyboard before publishing; false is the flag value used for a normal
            // publish from the menu.
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                getFragmentActivity().hideSoftKeyboard(view);
            }
            presenter.publishNote(false);
            AnalyticsTracker.trackClickEvent("OnPublish", getPageId(), 0, null, null, getCurrentUserId(), null);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the image and event subscriptions, cancels presenter work, dismisses an open
        // photo browser, stops auto save and removes the draft.
        imageSubscription.unsubscribe();
        presenter.cancel();
        subscriptions.unsubscribe();
        if (photoBrowseDialog!=null){
            photoBrowseDialog.dismiss();
        }
        cancelAutoSave();
        clearDraft();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8976:
                // Keeps the server images first, then appends every chosen path as a new local
                // image, which works because the picker was given the current local selection. For
                // example, 2 server images and 3 chosen paths give 5 images.
                if (data != null) {
                    List<Image> tempImages = new ArrayList<>();
                    for (Image i : imageAdapter.getItems()) {
                        if (!i.isLocal()) {
                            tempImages.add(i);
                        }
                    }
                    tempImages.addAll(Lists.transform(data.getStringArrayListExtra("photo_chosen"), new Function<String, Image>() {
                        @Override
                        public Image apply(String path) {
                            return new NosImage(null, path);
                        }
                    }));

                    imageAdapter.clearItems();
                    // Replaces the adapter contents and the note's image list with the same list
                    // so that both agree.
                    imageAdapter.addItems(tempImages);

                    presenter.getNote().setImages(tempImages);
                }
                break;
            case 2:
                if (data != null) {
                    // Rebuilds the selections from the picker result: feeling tags become the
                    // selected tags and the rest become content tags.
                    presenter.selectedTags.clear();

                    List<TagModel> models = data.getParcelableArrayListExtra("tagListExtraKey");
                    List<Tag> contentTags = new ArrayList<>();
                    List<Tag> feelingTags = new ArrayList<>();
                    for (TagModel m : models) {
                        if (m.isFeelingTag()) {
                            feelingTags.add(tagMapper.modelToTag(m));
                        } else {
                            contentTags.add(tagMapper.modelToTag(m));
                        }
                    }

                    presenter.selectedTags.addAll(feelingTags);

                    presenter.setTags(contentTags);
                    // renderTags also redraws the feeling tags, whose cap depends on the number of
                    // content tags.
                    renderTags(presenter.getTags());

                    AnalyticsTracker.trackClickEvent("OnaddTag", getPageId(), 0, null, null, getCurrentUserId(), null);
                }
                break;
            case 3:
                if (data != null) {
                    ProductSummaryModel product = data.getParcelableExtra("product_parcelable");
                    SkuNoteModel sku = data.getParcelableExtra("sku_parcelable");
                    // The sku id is sent with the tracking event, or null when no sku was chosen.
                    String skuId = sku != null ? sku.getId() : null;

                    Note previous = presenter.getNote();
                    // Read before selectProduct, since that call changes the note.
                    boolean hadProduct = previous != null && previous.getProduct() != null;
                    presenter.selectProduct(product, sku);
                    Note note = presenter.getNote();
                    // The event name depends on whether the note had a product before the
                    // selection.
                    AnalyticsTracker.trackClickEvent(note == null ? null :
                            !hadProduct ?
                                    "OnaddProduct" :
                                    "OnchangeProduct", getPageId(), 0, null, skuId, getCurrentUserId(), null);
                }
                break;
            case 7:
                if (data != null) {
                    String account = data.getStringExtra("extra_mention_user");
                    // An empty or missing account is ignored.
                    if (!TextUtils.isEmpty(account)) {
                        insertMention(account);
                    }
                }
                break;
            case 4:
                if (data != null) {
                    String purchaseWay = data.getStringExtra("purchase_way");
                    // Shows the chosen channel and stores it on the note as a new PurchaseWay
                    // holding only the name.
                    tvPurchaseView.setText(purchaseWay);
                    PurchaseWay pw = new PurchaseWay();
                    pw.name = purchaseWay;
                    presenter.getNote().setPurchaseWay(pw);
                }
                break;
            case 5:
                if (data != null) {
                    String price = data.getStringExtra("input_price");
                    Currency currency = null;
                    if (currencies != null && !currencies.isEmpty()) {
                        // The currency is used only when the position is in range. For example,
                        // position 4 with 3 currencies leaves the note's currency unchanged and
                        // shows the price without a currency.
                        int position = data.getIntExtra("currency_position", 0);
                        if (position < currencies.size()) {
                            currency = currencies.get(position);
                            presenter.getNote().setCurrency(currency);
                        }
                    }
                    presenter.getNote().setPrice(price);
                    AnalyticsTracker.trackClickEvent("Inputprice_note", getPageId(), 0, null, null, getCurrentUserId(), null);
                    mPrice.setText(formatPrice(price, currency));
                }
                break;
        }
    }

    private void insertMention(String account) {
        String content = mNoteText.getText().toString();
        // Replaces the selected range with the account and puts the cursor after it. For example,
        // "abcd" with the cursor at 2 and "xy" becomes "abxycd" with the cursor at 4.
        int selectionStart = mNoteText.getSelectionStart();
        int selectionEnd = mNoteText.getSelectionEnd();
        content = content.substring(0, selectionStart) + account + content.substring(selectionEnd);
        mNoteText.setText(content);
        mNoteText.setSelection(selectionStart + account.length());
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnInsertAt").putParam("text", account).send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the keyboard 200 ms after resuming if a text field has focus; the activity null
        // check covers a detach during the delay.
        final View focused = getActivity().getCurrentFocus();
        if (focused instanceof EditText) {
            focused.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseActivity activity = getFragmentActivity();
                    if (activity != null) {
                        activity.showSoftKeyboard(focused);
                    }
                }
            }, 200);
        }
    }

    @Override
    public void showNote(Note note) {
        if (note != null) {
            // Drops tags flagged for removal before the note is shown or hashed.
            removeAutoRemoveTags(note);
            Product p = note.getProduct();
            String productId = p == null ? null : p.getId();
            String skuId = p != null && p.getSku() != null ? p.getSku().getId() : null;
            // Asks the presenter for tags for this product and sku; they arrive through showTags
            // and showSelectedTags.
            presenter.loadTags(productId, skuId);

            mStateView.hide();
            mRootContainer.setVisibility(View.VISIBLE);

            // The flag is written false before the hint is shown, so the hint appears only on the
            // first showNote.
            if (localSettings.getBoolean(LS_NOTE_CHOOSE_PRODUCT_HINT, true)) {
                localSettings.edit().putBoolean(LS_NOTE_CHOOSE_PRODUCT_HINT, false).apply();
                // show tip: choose product
                mChooseProductHint.setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(1f, 0f);
                // The hint stays fully visible for 2000 ms, fades over 500 ms, and the listener
                // then sets it to GONE.
                animation.setStartOffset(2000);
                animation.setDuration(500);
                mChooseProductHint.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mChooseProductHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                animation.start();
            } else {
                mChooseProductHint.setVisibility(View.GONE);
            }

            updateProductImage(note);
            bindProduct(note);
            emotionHolder.bindRating(note.getEmotion(), false);
            renderFeelingTags(presenter.getTagsForEmotion(note.getEmotion()));
            if (note.getImages() != null) {
                imageAdapter.addItems(note.getImages());
            }
            // Setting the text fires the text-change listener, which writes the same text back
            // into the note and updates the hint views.
            mNoteText.setText(note.getText());

            Currency curCurrency = note.getCurrency();
            mPrice.setText(formatPrice(note.getPrice(), curCurrency));
            renderTags(note.getTags());
            tvPurchaseView.setText(note.getPurchaseWay() == null ? "" : note.getPurchaseWay().name);
            //set unmodified-content hash
            initialContent = presenter.computeNoteHash(mNoteText.getText().toString()
                    , mPrice.getText().toString()
                    , tvPurchaseView.getText().toString());
        }
    }

    /**
     * Keeps only the tags whose isAutoRemoveWhenEdit is false and replaces the note's tags with
     * them.
     */
    private void removeAutoRemoveTags(Note note) {
        if (note.getTags() == null) {
            return;
        }
        List<Tag> autoRemoveTags = Lists.newArrayList();
        for (Tag tag : note.getTags()) {
            if (!tag.isAutoRemoveWhenEdit()) {
                autoRemoveTags.add(tag);
            }
        }
        note.setTags(autoRemoveTags);
    }

    @Override
    public void updateNote(final Note note) {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.hint_dialog_title)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm_note_edit)
                .content(R.string.load_note_warning)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        presenter.setNote(note);
                        showNote(note);
                    }
                }).show();
    }

    private void renderTags(List<Tag> tags) {
        // Redraws content tags as selected chips, and hides the container when there are none.
        mTagContainer.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            mTagContainer.setVisibility(View.GONE);
        } else {
            mTagContainer.setVisibility(View.VISIBLE);

            for (final Tag tag : tags) {
                // The rank comes from indexOf, so equal tags share the index of the first one.
                addTagView(mTagContainer, tag, true, true, tags.indexOf(tag), false);
            }
        }

        renderFeelingTags(presenter.getTagsForEmotion(presenter.getNote().getEmotion()));
    }

    private void renderFeelingTags(List<Tag> tags) {
        // Selected feeling tags are drawn first and the remaining suggestions after them, all
        // under one shared cap.
        feelingTagContainer.removeAllViews();
        if (tags == null || tags.isEmpty()) {
            feelingTagContainer.setVisibility(View.GONE);
        } else {
            List<Tag> unionTags = new ArrayList<>();
            // The cap is whatever room 10 tags leave after the content tags. For example, 7
            // content tags allow 3 feeling tags.
            int maxSize = 10 - presenter.getTags().size();
            int size = 0;
            unionTags.addAll(tags);

            feelingTagContainer.setVisibility(View.VISIBLE);

            if (presenter.selectedTags != null) {
                // Removes the already-selected tags from the suggestions so none is drawn twice.
                unionTags.removeAll(presenter.selectedTags);
                size = addFeelingTags(presenter.selectedTags, true, size, maxSize);
            }
            addFeelingTags(unionTags, false, size, maxSize);
        }
    }

    /**
     * Returns the running count so the second call continues from where the first stopped.
     */
    private int addFeelingTags(List<Tag> tags, boolean selected, int size, int maxSize) {
        for (final Tag tag : tags) {
            // Tags already among the content tags are skipped and do not count toward the cap.
            if (presenter.getTags().contains(tag)) {
                continue;
            }

            // Counts before checking, so with a cap of 3 and 2 already drawn, the next tag makes 3
            // and is drawn, and the one after makes 4 and stops the loop.
            size++;
            if (size > maxSize) {
                break;
            }

            addTagView(feelingTagContainer, tag, true, selected, tags.indexOf(tag), true);
        }
        return size;
    }

    /**
     * Inflates a tag chip; when clickable, a tap toggles its selected state and adds or removes
     * the tag in the presenter's feeling or content list, depending on the emotion flag.
     */
    private void addTagView(ViewGroup container, final Tag tag, boolean clickable, boolean selected, final int rankIndex, final boolean emotion) {
        TextView tView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_selectable_tag, container, false);
        if (clickable) {
            tView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());

                    Note note = presenter.getNote();
                    String noteId = note == null ? null : note.getId();
                    String actionName;
                    if (v.isSelected()) {
                        if (emotion) {
                            presenter.addSelectedTag(tag);
                        } else {
                            presenter.addTag(tag);
                        }
                        actionName = "OnTag";
                    } else {
                        if (emotion) {
                            presenter.removeSelectedTag(tag);
                        } else {
                            presenter.removeTag(tag);
                        }
                        actionName = "OnTagCancel";
                    }
                    AnalyticsTracker.trackClickEvent(actionName, getPageId(), 2, noteId, null, getCurrentUserId(),
                            com.google.common.collect.ImmutableMap.of("LocationValue", String.valueOf(rankIndex + 1)));
                }
            });
        }

        // Chips drawn as selected are registered with the presenter here, so drawing the list and
        // the presenter's lists agree from the start.
        if (clickable && selected) {
            if (emotion) {
                presenter.addSelectedTag(tag);
            } else {
                presenter.addTag(tag);
            }
            tView.setSelected(true);
        }
        tView.setText(tag.getName());
        container.addView(tView);
    }

    private void bindProduct(Note note) {
        Product product = note.getProduct();
        // Without a product id the hint is reset to the default; otherwise the presenter's answer
        // arrives through showProductImage.
        if (product == null || TextUtils.isEmpty(product.getId())) {
            updateHint((String) null);
            return;
        }
        String skuId = product.getSku() != null ? product.getSku().getId() : null;
        presenter.loadProductImageUrl(product.getId(), skuId);
    }

    private void updateProductImage(Note note) {
        // Switches between the choose-product button with its mask and the product image, and
        // re-runs the menu check so the save action follows the product state.
        Product product = note.getProduct();
        UserProduct userProduct = note.getUserProduct();
        String imageUrl = product == null ? null : product.getImageUrl();
        // refresh the enabled state of the save action
        if (menu != null) {
            onPrepareOptionsMenu(menu);
        }
        if (product == null && userProduct == null) {
            mChooseBtn.setVisibility(View.VISIBLE);
            mMask.setVisibility(View.VISIBLE);
            mProductImage.setVisibility(View.GONE);
        } else {
            mProductImage.setVisibility(View.VISIBLE);
            mChooseBtn.setVisibility(View.GONE);
            mMask.setVisibility(View.GONE);
            mProductImage.setVisibility(View.VISIBLE);
            // By operator precedence, the default image is shown for a user-defined product or
            // whenever the URL is empty.
            if (product != null && product.getProductType() == ProductType.USER_DEFINED || TextUtils.isEmpty(imageUrl)) {
                mProductImage.showDefaultImage();
            } else {
                mProductImage.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.FIT_CENTER);
                mProductImage.setImage(imageUrl);
            }
        }
    }

    @Override
    public void showProductImage(String productId, String skuId, String url) {
        Note note = presenter.getNote();
        if (note == null) {
            updateHint((String) null);
            return;
        }

        Product product1 = note.getProduct();
        if (product1 == null || TextUtils.isEmpty(product1.getId()) || !product1.getId().equals(productId)) {
            updateHint((String) null);
            return;
        }
        // A match means both skus are absent, or both exist with equal ids; one present and one
        // absent counts as a mismatch.
        if (skuId == null && product1.getSku() == null) { // no sku
            updateHint(url);
        } else if (skuId != null && product1.getSku() != null && skuId.equals(product1.getSku().getId())) {
            updateHint(url);
        } else {
            updateHint((String) null);
        }
    }

    @Override
    public void showTags(List<Tag> tags) {
        if (tags == null) {
            tags = Lists.newArrayList();
        }
        // Content tags are replaced only while fewer than 10 feeling tags are selected; a null
        // list is treated as empty.
        if (presenter.selectedTags == null || presenter.selectedTags.size() < 10) {
            presenter.setTags(tags);
            renderTags(tags);
        }
    }

    @Override
    public void showSelectedTags(List<Tag> tags) {
        renderFeelingTags(tags);
    }

    private void updateHint(String hint) {
        // Stores the hint for the text listener and showNoteTips; an empty hint restores the
        // default text and hides the tips.
        noteTips = hint;
        if (TextUtils.isEmpty(hint)) {
            mContentHint.setText(R.string.note_text_hint);
            mNoteTips.setVisibility(View.GONE);
        } else {
            mContentHint.setText(hint);
            if (TextUtils.isEmpty(mNoteText.getText())) {
                mNoteTips.setVisibility(View.GONE);
            } else {
                mNoteTips.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getTitleArg() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(getActivity())
                    .content(R.string.create_note_content)
                    .progress(true, 0)
                    .cancelable(false)
                    .build();
        }
        loadingDialog.show();
    }

    @Override
    public void getMessageArg() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showCurrencies(List<Currency> currencies) {
        // Stores the list for the price dialog and gives the note the first currency when it has
        // none; this assumes the note is already set.
        this.currencies = currencies;
        Note note = presenter.getNote();
        if (note.getCurrency() == null && currencies.size() > 0) {
            note.setCurrency(currencies.get(0));
        }
    }

    @Override
    public void showNoteCreated(NoteCreate note, boolean hasProductImage) {
        // Stops auto save before clearing so that no later tick writes the published note back as
        // a draft.
        cancelAutoSave();
        clearDraft();

        ToastManager.getInstance().show(getString(R.string.published_toast));

        // An edit returns the share flag and rating; a new note returns its id and rating and also
        // opens the note details.
        if (isEditMode) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean("shareInfoArgument", note.shareInfo != null);
            bundle.putInt("starRankExtraKey", note.emotion);
            intent.putExtras(bundle);
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra(NOTE_ID_EXTRA, note.id);
            intent.putExtra("starRankExtraKey", note.emotion);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getUserRepository().openNoteDetails(getActivity(), note.id, note.shareInfo != null);
        }

        // Posts three events on the injected bus, then finishes the activity.
        rxBus.post(new TextTag(note.id));
        rxBus.post(new Keyword(note.id, note.emotion));
        rxBus.post(new ImageTag2());

        getActivity().finish();
    }

    @Override
    public void showPublishSuccess() {
        // Without a network only a toast is shown; otherwise each image still marked local is
        // counted as a failed upload.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastManager.getInstance().show(getString(R.string.request_result_in_no_network));
            return;
        }
        Note note = presenter.getNote();
        int imageUploadFailed = 0;
        if (note.getImages() != null) {
            for (Image i : note.getImages()) {
                if (i.isLocal()) {
                    imageUploadFailed++;
                }
            }
        }
        // show dialog to retry
        if (imageUploadFailed > 0) {
            // "Ignore" calls publishNote with true and "retry" calls it with false; the dialog
            // shows the count of local images.
            new MaterialDialog.Builder(getActivity())
                    .content(getString(R.string.repo_image_failure_content, imageUploadFailed))
                    .negativeText(R.string.ignore)
                    .positiveText(R.string.retry)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            presenter.publishNote(true);
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            presenter.publishNote(false);
                        }
                    }).show();
        } else {
            // '取消，重试' dialog
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.repo_failure_content)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.retry)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            presenter.publishNote(false);
                        }
                    }).show();
        }
    }

    @Override
    public void showWarning(int resId) {
        ToastManager.getInstance().show(getString(resId));
        // scroll to top
        mScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(Throwable e) {
        // Shows the error's message when there is one, and closes the screen only while the root
        // container is GONE; showNote makes it visible.
        if (e != null) {
            ToastManager.getInstance().show(e.getMessage());
        }
        if (mRootContainer.getVisibility() == View.GONE) {
            getActivity().finish();
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @OnClick
    void showNoteTips() {
        // Only a stored hint opens the dialog, which clears the tips text and shows at most 5
        // lines, cut off with an ellipsis.
        if (!TextUtils.isEmpty(noteTips)) {
            mNoteTips.setText("");
            MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(R.string.tips_title)
                    .content(noteTips)
                    .build();
            TextView tv = dialog.getContentView();
            if (tv != null) {
                tv.setMaxLines(5);
                tv.setEllipsize(TextUtils.TruncateAt.END);
            }
            dialog.show();
        }
    }

    @Override
    public String getPageId() {
        String pageId;
        // The key alone decides the page id, even when its value is empty.
        if (getArguments() != null && getArguments().containsKey(NOTE_ID_EXTRA)) {
            pageId = "NoteEdit";
        } else {
            pageId = "NoteCreate";
        }
        return pageId;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A shrink larger than the threshold counts as the keyboard opening, and the add-content
        // panel shows only while the note text has focus; a matching growth counts as it closing.
        if (oldBottom - bottom > scrollThreshold) {
            keyboardVisible = true;
            if (getActivity().getCurrentFocus() == mNoteText) {
                setAddContentPanelVisible(true);
            } else {
                setAddContentPanelVisible(false);
            }
        } else if (bottom - oldBottom > scrollThreshold) {
            keyboardVisible = false;
            // When the panel was visible, a layout request is posted so the root lays out again
            // once the panel is gone.
            boolean needsRelayout = mAddContentPanel.getVisibility() == View.VISIBLE;
            setAddContentPanelVisible(false);
            // lay out again after the panel is hidden
            if (needsRelayout) {
                mRootContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        mRootContainer.requestLayout();
                    }
                });
            }
        }
    }

    private void setAddContentPanelVisible(boolean visible) {
        mAddContentPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private String formatPrice(String price, Currency curCurrency) {
        // An empty price gives "", a null currency leaves the bare price, and a name equal to the
        // currency_rmb string becomes ¥. For example, price "99" with that currency gives "¥ 99".
        if (TextUtils.isEmpty(price)) {
            price = "";
        } else if (curCurrency != null) {
            String currencyName = curCurrency.getName();
            if (TextUtils.equals(getString(R.string.currency_rmb), currencyName)) {
                currencyName = "¥";
            }
            price = currencyName + " " + price;
        }
        return price;
    }

    /**
     * Adds the same bottom gap under every grid item; onCreateView passes 3.5 dp converted to
     * pixels.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int bottomSpacing;

        public SpacingItemDecoration(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = bottomSpacing;
        }
    }
}
