/*
 * Answer editor screen: the answer is an ordered list of media items (text, images, products) held
 * by an injected list controller, and the user inserts images, products and mentions at the
 * captured text cursor, then submits through AnswerPresenter. Content comes from the
 * saved-instance bundle first, else a JSON draft in local settings, else the presenter's
 * loadAnswer, which calls back showAnswer. While the screen is resumed, a 15-second timer writes
 * the media list as a draft, and onDestroy removes it. Unsaved changes are found by comparing an
 * MD5 of the media list's JSON with draftHash, the baseline taken on load. Picker screens return
 * through onActivityResult, which inserts at the Selection recorded just before the picker was
 * opened.
 */
package com.netease.meixue.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.ProductType;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.adapter.ImageTypeAdapter;
import com.netease.meixue.data.adapter.MediaTypeAdapter;
import com.netease.meixue.di.component.DaggerAnswerComponent;
import com.netease.meixue.epoxy.controllers.NoteMediaController;
import com.netease.meixue.event.AnswerPublishedEvent;
import com.netease.meixue.event.CursorEvent;
import com.netease.meixue.event.IdTextPair;
import com.netease.meixue.event.PageIndex;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.model.MediaModel;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.presenter.AnswerPresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.logging.Logger;
import com.netease.meixue.view.AnswerView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.CenterLayoutManager;
import com.netease.meixue.view.widget.state.StateView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Implements AnswerView so the presenter can call back into this screen, and listens to layout
 * changes of mContainer to tell whether the soft keyboard has opened or closed.
 */
public class EditAnswerActivity extends BaseActivity implements View.OnLayoutChangeListener, AnswerView {

    private static final String TAG = EditAnswerActivity.class.getSimpleName();

    /**
     * Cursor state recorded before a picker opens: the adapter position of the text item plus the
     * EditText selection start and end. It is parcelled so it survives recreation while the picker
     * is open; writeToParcel and the Parcel constructor must keep the same field order.
     */
    private static class Selection implements Parcelable {
        public int position;
        public int start;
        public int end;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.position);
            dest.writeInt(this.start);
            dest.writeInt(this.end);
        }

        Selection() {
        }

        Selection(Parcel in) {
            this.position = in.readInt();
            this.start = in.readInt();
            this.end = in.readInt();
        }

        public static final Parcelable.Creator<Selection> CREATOR = new Creator<Selection>() {
            @Override
            public Selection createFromParcel(Parcel source) {
                return new Selection(source);
            }

            @Override
            public Selection[] newArray(int size) {
                return new Selection[size];
            }
        };

        @Override
        public String toString() {
            return "POSITION: " + position + " START: " + start + " END: " + end;
        }
    }

    @Inject
    NoteMediaController mediaAdapter;
    @Inject
    AnswerPresenter answerPresenter;
    @Inject
    ProductMapper productConverter;
    @Inject
    SkuNoteMapper skuConverter;
    @Inject
    MediaMapper mediaConverter;
    @Inject
    @Named("localSettings")
    SharedPreferences localSettings;

    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.medias)
    RecyclerView mMedias;
    @BindView(R.id.panel)
    View mPanel;
    @BindView(R.id.container)
    View mContainer;
    @BindView(R.id.media_container)
    ViewGroup mMediaContainer;
    @BindView(R.id.add_product_label)
    TextView mAddProductLabel;

    /**
     * Set only by captureSelection; while it is null, product, image and mention results are
     * ignored.
     */
    private Selection textSelection;
    /**
     * Private bus handed to the media controller; item views send PageIndex (remove request) and
     * CursorEvent through it to this activity.
     */
    private RxBus rxBus = RxBus.newInstance();

    private int minKeyboardHeight;
    private String questionId;
    private String answerId;

    /**
     * Baseline hash for hasUnsavedChanges: null means no baseline, so nothing counts as unsaved;
     * the empty string set by restoreDraft never equals a hex digest or null, so a restored draft
     * always counts as unsaved.
     */
    private String draftHash;
    private Subscription draftSaveSubscription;
    /**
     * Carried across recreation through the bundle; when true, showMessage opens the answer
     * details instead of returning RESULT_OK.
     */
    private boolean restoredFromDraft = false;

    /**
     * Holds the two rxBus subscriptions made in onCreate, released together in onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Progress dialog shown by hideLoading and dismissed by clearInput.
     */
    private Dialog uploadDialog;

    /**
     * A new answer: the answer id extra is null, so loadAnswer receives null.
     */
    public static Intent createIntent(Context context, String questionId) {
        return createEditIntent(context, questionId, null);
    }

    /**
     * The extra keys must match those read in onCreate and written in onSaveInstanceState.
     */
    public static Intent createEditIntent(Context context, String questionId, String answerId) {
        Intent intent = new Intent(context, EditAnswerActivity.class);
        intent.putExtra("questionIdExtraKey", questionId);
        intent.putExtra("answerIdExtraKey", answerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and setContentView, so the controller, presenter
        // and settings exist before anything below uses them.
        injectDependencies();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_answer);
        ButterKnife.bind(this);

        questionId = getIntent().getStringExtra("questionIdExtraKey");
        answerId = getIntent().getStringExtra("answerIdExtraKey");

        mediaAdapter.setClickHandler(rxBus);
        // a layout shrink larger than a fifth of the screen is taken as the soft keyboard
        minKeyboardHeight = getResources().getDisplayMetrics().heightPixels / 5;

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.edit_answer_title);

        final CenterLayoutManager layoutManager = new CenterLayoutManager(this);
        mMedias.setLayoutManager(layoutManager);
        mMedias.setAdapter(mediaAdapter);

        // Remove requests from item views open a confirmation dialog on the main thread.
        subscriptions.add(rxBus.toObservable(PageIndex.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PageIndex>() {
            @Override
            public void call(final PageIndex index) {
                confirmRemoveMedia(index.getValue());
            }
        }));

        // No observeOn here; posting to mMedias moves the work onto the UI thread. For a non-text
        // item the keyboard is hidden and the scroll waits 200 ms, while rebuildModels runs for
        // every event.
        subscriptions.add(rxBus.toObservable(CursorEvent.class)
                .subscribe(new Action1<CursorEvent>() {
                    @Override
                    public void call(final CursorEvent event) {
                        mMedias.post(new Runnable() {
                            @Override
                            public void run() {
                                // Bounds check: with 5 items, position 5 or -1 skips the scroll
                                // but still reaches rebuildModels.
                                if (event.getPosition() < mediaAdapter.getMediaList().size() &&
                                        event.getPosition() >= 0 &&
                                        !(mediaAdapter.getMediaList().get(event.getPosition()) instanceof TextMedia)) {
                                    View currentFocus = getCurrentFocus();
                                    if (currentFocus != null) {
                                        hideSoftKeyboard(currentFocus);
                                    }
                                    mMedias.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mMedias.smoothScrollToPosition(event.getPosition());
                                        }
                                    }, 200);
                                }
                                mediaAdapter.rebuildModels(event.getPosition(), event.getCount());
                            }
                        });
                    }
                }));

        // Low-density screens (240 dpi or less) get the shorter product label.
        if (getResources().getDisplayMetrics().densityDpi <= 240) {
            mAddProductLabel.setText(R.string.product);
        }

        // The view is attached before any loading so presenter callbacks have a target; a bundle
        // with a media list outranks a stored draft, which outranks a server load.
        answerPresenter.setView(this);
        if (savedInstanceState != null && savedInstanceState.containsKey("mediaListKey")) {
            restoreFromBundle(savedInstanceState);
        } else if (localSettings.contains("ls_answerDraft")) {
            restoreDraft();
        } else {
            answerPresenter.loadAnswer(answerId);
        }
    }

    /**
     * Only image and product items ask for confirmation; any other type leaves msgId at 0 and
     * nothing happens. An index past the end is ignored, and removal happens only on the positive
     * button.
     */
    private void confirmRemoveMedia(final int position) {
        List<Media> medias = mediaAdapter.getMediaList();
        if (medias == null || position >= medias.size()) {
            return;
        }
        Media media = medias.get(position);
        int msgId = 0;
        if (media instanceof ImageMedia) {
            msgId = R.string.remove_image_warning;
        } else if (media instanceof ProductMedia) {
            msgId = R.string.remove_product_warning;
        }

        if (msgId != 0) {
            new MaterialDialog.Builder(this)
                    .title(R.string.hint_dialog_title)
                    .content(msgId)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction action) {
                            mediaAdapter.removeMedia(position);
                        }
                    })
                    .show();
        }
    }

    /**
     * Rebuilds the media list from the parcelable MediaModel copies written in
     * onSaveInstanceState; textSelection and restoredFromDraft are read back separately in
     * onRestoreInstanceState.
     */
    private void restoreFromBundle(Bundle savedInstanceState) {
        this.questionId = savedInstanceState.getString("questionIdExtraKey");
        this.answerId = savedInstanceState.getString("answerIdExtraKey");
        this.draftHash = savedInstanceState.getString("draftHashKey");
        ArrayList<MediaModel> medias = savedInstanceState.getParcelableArrayList("mediaListKey");
        List<Media> mediaList = Lists.newArrayList();
        if (medias != null) {
            for (MediaModel model : medias) {
                mediaList.add(mediaConverter.toMedia(model));
            }
        }
        mediaAdapter.addMedia(mediaList);
    }

    /**
     * Takes the question and answer ids from the draft rather than the intent, and sets draftHash
     * to an empty string so leaving asks for confirmation. Malformed JSON falls back to loading
     * with a null answer id.
     */
    private void restoreDraft() {
        if (gson == null) {
            gson = buildGson();
        }
        try {
            AnswerDraft draft = gson.fromJson(localSettings.getString("ls_answerDraft", null), AnswerDraft.class);
            this.questionId = draft.questionId;
            this.answerId = draft.answerId;
            mediaAdapter.addMedia(draft.medias);
            draftHash = "";
            restoredFromDraft = true;
        } catch (com.google.gson.JsonSyntaxException e) {
            answerPresenter.loadAnswer((String) null);
        }
    }

    @Override
    protected void onResume() {
        // Paired with onPause: the layout listener and the draft timer exist only while the screen
        // is resumed.
        super.onResume();
        mContainer.addOnLayoutChangeListener(this);
        scheduleDraftSave();
        showKeyboardDelayed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Media items are converted to MediaModel so the list can be stored as a parcelable array.
        ArrayList<MediaModel> mediaList = Lists.newArrayList();
        for (Media m : mediaAdapter.getMediaList()) {
            mediaList.add(mediaConverter.toMediaModel(m));
        }
        outState.putString("questionIdExtraKey", questionId);
        outState.putString("answerIdExtraKey", answerId);
        outState.putParcelableArrayList("mediaListKey", mediaList);
        outState.putString("draftHashKey", draftHash);
        outState.putParcelable("textSelectionKey", textSelection);
        outState.putBoolean("fromAutoKey", restoredFromDraft);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onCreate, so textSelection and restoredFromDraft are restored
        // here and not in restoreFromBundle.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            textSelection = savedInstanceState.getParcelable("textSelectionKey");
            restoredFromDraft = savedInstanceState.getBoolean("fromAutoKey", false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mContainer.removeOnLayoutChangeListener(this);
        cancelDraftSave();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit_answer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Publish always consumes the click; Home asks first only when there are unsaved changes,
        // otherwise it falls through to the default handling.
        boolean result;
        if (item.getItemId() == R.id.action_publish) {
            AnalyticsTracker.trackClickEvent("OnSubmit", getPageId(), 35, null, null, getCurrentUserId(), null);
            publish();
            result = true;
        } else if (item.getItemId() == android.R.id.home && hasUnsavedChanges()) {
            showQuitDialog();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Validates locally before submitting. A lone text item such as "\n\n  " becomes "  " once
     * newlines are removed, then trims to empty and is rejected with a toast.
     */
    private void publish() {
        List<Media> mediaList = mediaAdapter.getMediaList();
        if (mediaList.size() == 1 && mediaList.get(0) instanceof TextMedia) {
            String rawText = ((TextMedia) mediaList.get(0)).content;
            if (rawText != null) {
                rawText = rawText.replaceAll("\n", "");
            }
            if (rawText == null || TextUtils.isEmpty(rawText.trim())) {
                ToastManager.getInstance().show(getString(R.string.empty_answer_toast));
                return;
            }
        }

        // Sums the lengths of all text items: 9,999 characters pass, while 10,000 or more are
        // rejected before reaching the presenter.
        int charCount = 0;
        for (Media m : mediaList) {
            if (m instanceof TextMedia) {
                String content = ((TextMedia) m).content;
                charCount += (content == null ? 0 : content.length());
            }
        }
        if (charCount >= 10000) {
            ToastManager.getInstance().show(getString(R.string.max_char_toast, 10000));
            return;
        }

        answerPresenter.submitAnswer(questionId, answerId, mediaList);
    }

    @Override
    protected void onDestroy() {
        // Cancels presenter work and bus subscriptions, then removes the stored draft whenever the
        // screen is destroyed, including after publishing or quitting.
        answerPresenter.cancel();
        subscriptions.unsubscribe();
        clearDraft();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case matches a request code used when its picker was opened: 8976 in onAddImages
        // and 7 in selectAtUser. An empty or missing photo result only brings the keyboard back.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    handleProductResult(data);
                }
                break;
            case 8976:
                if (data != null) {
                    List<String> result = data.getStringArrayListExtra("photo_chosen");
                    if (result == null || result.size() == 0) {
                        showKeyboardDelayed();
                    } else {
                        handleImagesResult(result);
                    }
                } else {
                    showKeyboardDelayed();
                }
                break;
            case 7:
                if (data != null) {
                    String user = data.getStringExtra("extra_mention_user");
                    if (!TextUtils.isEmpty(user)) {
                        insertMention(user);
                    }
                }
                break;
        }
    }

    /**
     * Replaces the selected range of the recorded text item with the chosen user, then sends an
     * analytics event.
     */
    private void insertMention(String user) {
        if (textSelection != null) {
            mediaAdapter.replaceText(textSelection.position, textSelection.start, textSelection.end, user);
            TrackBuilder.create().fromSource((Object) getPageId()).setEventName("OnInsertAt").putParam("text", user).send();
        }
    }

    /**
     * Converts the picked product (and optional SKU) into a ProductMedia and splits the recorded
     * text item at the selection to insert it.
     */
    private void handleProductResult(Intent data) {
        if (textSelection != null) {
            ProductSummaryModel model = data.getParcelableExtra("product_parcelable");
            if (model == null) {
                return;
            }
            SkuNoteModel skuNoteModel = data.getParcelableExtra("sku_parcelable");
            List<Media> mediaList = Lists.newArrayList();
            Product product = productConverter.toProduct(model);
            if (skuNoteModel != null) {
                product.setSku(skuConverter.modelToSkuSummary(skuNoteModel));
            }
            // A product with no id, or with a SKU that has no id, becomes user-defined: id, image
            // and note count are cleared, and its names become the Chinese name plus, if there is
            // a SKU, a description built from its property and name.
            if (TextUtils.isEmpty(product.getId())
                    || (product.getSku() != null && TextUtils.isEmpty(product.getSku().getId()))) {
                product.setId(null);
                product.setImageUrl(null);
                product.setNoteCount(0);
                product.setProductType(ProductType.USER_DEFINED);
                NameMap nameMap = new NameMap();
                nameMap.productNameList = Lists.newArrayList(product.getZhName());
                SkuSummary skuSummary = product.getSku();
                if (skuSummary != null) {
                    String desc = getString(R.string.product_sku_desc_template, skuSummary.getSkuProperty(), skuSummary.getZhName());
                    nameMap.productNameList.add(desc);
                }
                product.setNameMap(nameMap);
            }
            // The duplicate check runs after the user-defined conversion, so it sees the converted
            // product.
            if (mediaAdapter.containsProduct(product)) {
                ToastManager.getInstance().show(R.string.duplicate_product_warning);
                return;
            }
            mediaList.add(new ProductMedia(product));
            mediaAdapter.splitTextMedia(textSelection.position, textSelection.start, textSelection.end, mediaList);
            // Analytics gets the string "null" for a product without an id.
            String productId = product.getId() == null ? "null" : product.getId();
            String skuNoteId = skuNoteModel != null ? skuNoteModel.getId() : null;
            AnalyticsTracker.trackClickEvent("InputContent", getPageId(), 0, null, skuNoteId, getCurrentUserId(),
                    com.google.common.collect.ImmutableMap.of("ProductId", productId));
        }
    }

    /**
     * Lists.transform returns a lazy view, so each ImageMedia (size read from the file, byte count
     * from its length) is built when splitTextMedia reads the list. The returned index is where
     * the inserted images start.
     */
    private void handleImagesResult(List<String> result) {
        if (textSelection != null) {
            final int start = mediaAdapter.splitTextMedia(textSelection.position, textSelection.start, textSelection.end,
                    Lists.transform(result, new Function<String, Media>() {
                        @Override
                        public Media apply(String input) {
                            ImageMedia imageMedia = new ImageMedia();
                            imageMedia.url = input;
                            imageMedia.noskey = null;
                            Point dimen = ImageUtils.getImageSize(input);
                            imageMedia.width = dimen.x;
                            imageMedia.height = dimen.y;
                            imageMedia.byteCount = new File(input).length();
                            return imageMedia;
                        }
                    }));
            // After 300 ms, models are rebuilt from the insertion point (a count of -1 is passed)
            // and the list scrolls there.
            mMedias.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaAdapter.rebuildModels(start, -1);
                    mMedias.smoothScrollToPosition(start);
                }
            }, 300);
        }
    }

    /**
     * Hashes the media list's JSON from a plain Gson as UTF-8 bytes and writes each digest byte as
     * two lowercase hex digits, giving 32 characters; for example byte -1 becomes "ff" and byte 10
     * becomes "0a". If MD5 is unavailable the result is null.
     */
    private String computeMediaHash(List<Media> mediaList) {
        String hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("md5");
            byte[] result = digest.digest(new Gson().toJson(mediaList).getBytes(Charset.forName("utf-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                sb.append(String.format("%02x", b & 0xff));
            }
            hash = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // the hash stays null
        }
        return hash;
    }

    @Override
    public void showAnswer(Answer answer) {
        mediaAdapter.addMedia(answer.medias);
        draftHash = computeMediaHash(answer.medias);
        showKeyboardDelayed();
    }

    @Override
    public void showError(String errorMessage) {
        RxBus.getInstance().post(new IdTextPair(30, errorMessage));

    }

    /**
     * Waits 300 ms for focus to settle, then opens the keyboard only if the focused view is an
     * EditText.
     */
    private void showKeyboardDelayed() {
        mMediaContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getCurrentFocus() != null && getCurrentFocus() instanceof EditText) {
                    showSoftKeyboard(getCurrentFocus());
                }
            }
        }, 300);
    }

    @Override
    public void onBackPressed() {
        if (!hasUnsavedChanges()) {
            super.onBackPressed();
            return;
        }

        showQuitDialog();
    }

    private void showQuitDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.hint_dialog_title)
                .content(R.string.leaving_note_editing_warning)
                .negativeText(R.string.cancel)
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction action) {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                })
                .show();
    }

    /**
     * True only when a baseline exists and the current list's hash differs from it; with a null
     * baseline it is always false.
     */
    private boolean hasUnsavedChanges() {
        return draftHash != null && !draftHash.equals(computeMediaHash(mediaAdapter.getMediaList()));
    }

    @Override
    public void showMessage(String publishedAnswerId) {
        ToastManager.getInstance().show(R.string.published_toast);
        if (TextUtils.isEmpty(answerId) || restoredFromDraft) {
            getNavigator().openAnswerDetails(this, publishedAnswerId, 1, null, null, null);
        } else {
            setResult(Activity.RESULT_OK);
        }
        RxBus.getInstance().post(new AnswerPublishedEvent(publishedAnswerId, questionId, TextUtils.isEmpty(answerId)));
        finish();
    }

    @Override
    public void onAnswerPublished(String questionId) {
        // The question is followed after its answer was posted; showMessage has already done the
        // publish handling and closed this screen, so there is nothing more to show.
    }

    @Override
    public void showLoading() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance().show(getString(R.string.request_result_in_no_network));
        } else {
            int localImageCount = 0;
            for (Media m : mediaAdapter.getMediaList()) {
                if (m instanceof ImageMedia && ((ImageMedia) m).isLocal()) {
                    ++localImageCount;
                }
            }
            if (localImageCount > 0) {
                new MaterialDialog.Builder(this)
                        .content(getString(R.string.repo_image_failure_content, localImageCount))
                        .negativeText(R.string.ignore)
                        .positiveText(R.string.retry)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // submit without the images that are still local
                                List<Media> mediaList = Lists.newArrayList();
                                for (Media m : mediaAdapter.getMediaList()) {
                                    if (!(m instanceof ImageMedia) || !((ImageMedia) m).isLocal()) {
                                        mediaList.add(m);
                                    }
                                }
                                answerPresenter.submitAnswer(questionId, answerId, mediaList);
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                answerPresenter.submitAnswer(questionId, answerId, mediaAdapter.getMediaList());
                            }
                        }).show();
            } else {
                new MaterialDialog.Builder(this)
                        .content(R.string.repo_failure_content)
                        .negativeText(R.string.cancel)
                        .positiveText(R.string.retry)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                answerPresenter.submitAnswer(questionId, answerId, mediaAdapter.getMediaList());
                            }
                        }).show();
            }
        }
    }

    private void injectDependencies() {
        DaggerAnswerComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showContent() {
    }

    public void showEmptyState() {
        mStateView.showState(99001);
    }

    public void showContentState() {
        mStateView.animateHide(0L, 0L);
    }

    @Override
    public void showError(Throwable t) {
        showToastMessage(t);
    }

    @Override
    public Context getViewContext() {
        return this;
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom - bottom > minKeyboardHeight) {
            if (isEditTextFocused(getCurrentFocus())) {
                setPanelVisible(true);
            } else {
                setPanelVisible(false);
            }
        } else if (bottom - oldBottom > minKeyboardHeight) {
            setPanelVisible(false);
        }
    }

    private boolean isEditTextFocused(View focus) {
        return focus != null && focus.getId() == R.id.et_text;
    }

    /**
     * Returns early when the panel already has the requested visibility, avoiding a needless
     * relayout; the relayout of the media container is posted so it runs after the visibility
     * change.
     */
    private void setPanelVisible(boolean visible) {
        if (visible && mPanel.getVisibility() == View.VISIBLE)
            return;
        if (!visible && mPanel.getVisibility() == View.GONE)
            return;
        mPanel.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMediaContainer.post(new Runnable() {
            @Override
            public void run() {
                mMediaContainer.requestLayout();
            }
        });
    }

    /**
     * Records the cursor only when the focused view is the answer text EditText; its parent item
     * view gives the adapter position. Returning false makes every toolbar action below do
     * nothing.
     */
    private boolean captureSelection() {
        View currentFocus = getCurrentFocus();
        if (!(currentFocus instanceof EditText) || ((EditText) currentFocus).getId() != R.id.et_text) {
            return false;
        }
        EditText editText = (EditText) currentFocus;
        View parent = (View) editText.getParent();
        Selection selection = new Selection();
        selection.position = mMedias.getChildAdapterPosition(parent);
        selection.start = editText.getSelectionStart();
        selection.end = editText.getSelectionEnd();
        this.textSelection = selection;
        Logger.info(TAG, textSelection.toString());

        return true;
    }

    @OnClick
    public void onAddImages() {
        if (!captureSelection()) {
            return;
        }

        int imageCount = 0;
        for (Media m : mediaAdapter.getMediaList()) {
            imageCount = m instanceof ImageMedia ? imageCount + 1 : imageCount;
        }
        int remains = 99 - imageCount;
        if (remains <= 0) {
            ToastManager.getInstance().show(getString(R.string.image_exceeded_warning, 99));
        } else {
            getNavigator().openPhotoChooseForResultWithLimit(this, 8976, Lists.newArrayList(), remains);
        }
    }

    @OnClick
    public void addProduct() {
        if (!captureSelection()) {
            return;
        }

        AnalyticsTracker.trackEventWithId("OnAddProduct", getPageId(), getCurrentUserId());

        if (mediaAdapter.countProductMedia() >= 1000) {
            ToastManager.getInstance().show(getString(R.string.max_product_toast_template, 1000));
        } else {
            getNavigator().openProductSelect(this, 2, 1);
        }
    }

    @OnClick
    public void selectAtUser() {
        if (!captureSelection()) {
            return;
        }
        getNavigator().openMention(this, 7);
    }

    @OnClick
    public void onHideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(2, 0);
    }

    @Override
    public void hideLoading() {
        this.uploadDialog = (new MaterialDialog.Builder(this))
                .title(R.string.hint_dialog_title)
                .content(R.string.uploading_dialog_content)
                .progress(true, 100)
                .cancelable(false)
                .show();
    }

    @Override
    public void clearInput() {
        if (this.uploadDialog != null) {
            this.uploadDialog.dismiss();
            this.uploadDialog = null;
        }
    }

    /**
     * Cancels any running timer first so a resume never leaves two timers writing drafts;
     * saveDraft then runs every 15 seconds on the main thread.
     */
    private void scheduleDraftSave() {
        cancelDraftSave();
        draftSaveSubscription = Observable.interval(15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        saveDraft();
                    }
                });
    }

    private void cancelDraftSave() {
        if (draftSaveSubscription != null) {
            draftSaveSubscription.unsubscribe();
        }
    }

    /**
     * An empty list is not saved, which leaves any earlier draft in place. The write through
     * apply() returns before the value reaches disk.
     */
    private void saveDraft() {
        List<Media> mediaList = mediaAdapter.getMediaList();
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }
        if (gson == null) {
            gson = buildGson();
        }
        EditAnswerActivity.AnswerDraft draft = new EditAnswerActivity.AnswerDraft();
        draft.questionId = questionId;
        draft.answerId = answerId;
        draft.medias = mediaList;
        localSettings.edit().putString("ls_answerDraft", gson.toJson(draft)).apply();
    }

    /**
     * Built lazily on first use and shared by saveDraft and restoreDraft, so drafts are written
     * and read with the same adapters.
     */
    private Gson gson;

    /**
     * Registers adapters for the Media and Image types so the list elements can be serialized and
     * read back.
     */
    private Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Media.class, new MediaTypeAdapter())
                .registerTypeAdapter(Image.class, new ImageTypeAdapter()).create();
    }

    private void clearDraft() {
        localSettings.edit().remove("ls_answerDraft").apply();
    }

    @Override
    public String getPageId() {
        return "AnswerEdit";
    }

    /**
     * JSON shape of the stored draft; restoreDraft reads back exactly these three fields.
     */
    private static class AnswerDraft {
        String questionId;
        String answerId;
        List<Media> medias;
    }

    @Override
    public void getTitleArg() {
        showLoading();
    }

    @Override
    public void getMessageArg() {
        hideLoading();
    }
}
