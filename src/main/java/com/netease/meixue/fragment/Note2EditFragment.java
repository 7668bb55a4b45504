/*
 * Runs a note editor screen with free text, a three-column image grid, selectable tags, an
 * optional location, and products shown in two stacked bottom sheets. The first sheet holds the
 * product list fragment. The second sheet holds a stack of pushed fragments such as product select
 * and SKU select. Editing state lives in NoteEditPresenter: the fragment feeds it text, images and
 * address, and the presenter answers through the NoteEditView callbacks here (fillNote,
 * refreshLocation, onPublished, onProductAdded). Adapters post clicks on a private bus that the
 * onCreate subscriptions route to pickers and dialogs, while product additions arrive on the
 * global bus. Callbacks use views from onCreateView and adapters from onActivityCreated, so those
 * must have run before events arrive.
 */
package com.netease.meixue.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ImageListAdapter;
import com.netease.meixue.adapter.TagListAdapter;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.PositionAddress;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.data.model.SkuSummary;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.event.ProductAddedEvent;
import com.netease.meixue.event.edit.AddImageEvent;
import com.netease.meixue.event.edit.AddTagEvent;
import com.netease.meixue.event.edit.DeleteTagEvent;
import com.netease.meixue.event.edit.ImageGalleryEvent;
import com.netease.meixue.event.edit.RemoveImageEvent;
import com.netease.meixue.event.edit.StarSubmitParams;
import com.netease.meixue.event.edit.TagClickEvent;
import com.netease.meixue.event.publish.NotePublishedEvent;
import com.netease.meixue.event.publish.NoteUpdatedEvent;
import com.netease.meixue.guide.AnchorModel;
import com.netease.meixue.guide.AnchorPopup;
import com.netease.meixue.mapper.TagConverter;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.model.note2.Note2ProductArg;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.navigation.Navigator;
import com.netease.meixue.presenter.NoteEditPresenter;
import com.netease.meixue.tag.EventBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ColorUtils;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.ProductNoteFactory;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.AnimateLoadingDialog;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.fragment.BaseFragment2;
import com.netease.meixue.view.fragment.ProductSelectFragment;
import com.netease.meixue.view.toast.ToastHelper;
import com.netease.meixue.view.widget.BeautyImageView;
import com.netease.meixue.view.widget.ImageDragCallback;
import com.netease.meixue.widget.SheetArrowView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Editor view for NoteEditPresenter; also swaps a content panel and the product sheet depending on
 * whether the soft keyboard appears open.
 */
public class Note2EditFragment extends BaseFragment2 implements NoteEditPresenter.NoteEditView {
    @Inject
    NoteEditPresenter presenter;

    @Inject
    TagConverter tagConverter;

    @BindView(R.id.note2_edit_input)
    EditText input;

    @BindView(R.id.note2_edit_images_list)
    RecyclerView imagesList;

    @BindView(R.id.note2_edit_tags_list)
    RecyclerView tagsList;

    @BindView(R.id.note2_edit_scroll_view)
    ScrollView scrollView;

    /**
     * Height given to the second sheet when a fragment is pushed onto it, set once to the measured
     * root height minus 40dp.
     */
    private int maxSheetHeight;

    /**
     * Product sheet height while it lists products. It is 0 until the first layout pass measures
     * the root view.
     */
    private int expandedHeight;
    /**
     * Product sheet height while its list is empty, fixed at 160dp in onCreate.
     */
    private int collapsedHeight;

    @BindView(R.id.note2_edit_location_empty)
    ViewGroup emptyLocation;

    @BindView(R.id.note2_edit_location_container)
    ViewGroup contentLocation;

    @BindView(R.id.note2_edit_location_red_title)
    TextView locationTitle;

    @BindView(R.id.note2_edit_publish)
    TextView publishButton;

    @BindView(R.id.note2_edit_title_layout)
    FrameLayout titleLayout;

    /**
     * Behavior of the first sheet (product list); its state changes drive productSheetShown, the
     * init mask and popping of stacked fragments.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Behavior of the second sheet, which hosts the stackedFragments; sliding it fades the masks
     * and tints the status bar.
     */
    private BottomSheetBehavior bottomSheet2Behavior;

    @BindView(R.id.note2_edit_sheet_arrow_view)
    SheetArrowView sheetArrowView;

    @BindView(R.id.note2_edit_sheet2_arrow_view)
    SheetArrowView sheet2ArrowView;

    @BindView(R.id.note2_edit_bottom_sheet)
    ViewGroup bottomSheet;

    @BindView(R.id.note2_edit_bottom_sheet_2)
    ViewGroup bottomSheet2;

    @BindView(R.id.note2_edit_content_panel)
    ViewGroup contentPanel;

    @BindView(R.id.note2_edit_init_sheet_mask)
    View initMask;

    /**
     * True while the product sheet is expanded; the keyboard listener then keeps the content panel
     * hidden even with the keyboard open.
     */
    private boolean productSheetShown = false;

    @BindView(R.id.note2_edit_mask_1)
    View sheetMask1;

    @BindView(R.id.note2_edit_mask_2)
    View sheetMask2;

    @BindView(R.id.note2_edit_coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.note2_edit_title_layout_outside)
    FrameLayout titleOutsideLayout;
    private Note2EditProductSheetFragment productSheetFragment;
    private TagListAdapter tagAdapter;
    private ImageListAdapter imageAdapter;

    /**
     * Fragments added to the second sheet container, in push order; the last element is the top
     * one that popSheetFragment removes.
     */
    private List<android.support.v4.app.Fragment> stackedFragments = new LinkedList<>();

    /**
     * Private bus handed to the image and tag adapters, so their clicks are handled only by the
     * subscriptions made in onCreate.
     */
    private EventBus rxBus = EventBus.newInstance();
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Layout params captured once from each sheet and then mutated in place; the height changes
     * only take effect when they are set back on the view.
     */
    private ViewGroup.LayoutParams bottomSheetParams;
    private ViewGroup.LayoutParams bottomSheet2Params;

    /**
     * Set when the arguments carry a note id; it also stops onActivityCreated from opening the
     * photo picker automatically.
     */
    private boolean editingExistingNote = false;

    /**
     * True only while the automatically opened first photo picker is pending; cancelling that
     * picker finishes the activity.
     */
    private boolean finishOnCancel = false;

    /**
     * Last gallery dialog shown, kept so onStop can dismiss it.
     */
    private PhotoBrowseDialogFragment photoBrowseFragment;

    /**
     * Attaches the presenter and wires every bus subscription before any view exists. The handlers
     * reach bottomSheetBehavior, tagAdapter and imageAdapter, which are only assigned later in
     * onCreateView and onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.attachView(this);

        // All listeners are registered here in onCreate and ended in onDestroy.
        subscriptions.clear();
        // Global product-added events: a null event or an already listed product/SKU pair is
        // ignored. Otherwise any stacked picker is closed, the list sheet is expanded, and a
        // product note item is added.
        subscriptions.a(
                EventBus.getDefault().toObservable(ProductAddedEvent.class).c(
                        new rx.functions.Action1<ProductAddedEvent>() {
                            @Override
                            public void call(ProductAddedEvent selection) {
                                if (selection == null) {
                                    return;
                                }

                                if (!isProductSelected(selection.product, selection.sku)) {
                                    // Closes the product-select fragment in the second sheet so
                                    // the user lands back on the product list that now shows the
                                    // new item.
                                    popAllSheetFragments();
                                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                                    // Emotion arrives in the event's own form and is converted by
                                    // parseEmotion; detail, remark and flag pass through
                                    // unchanged.
                                    presenter.addProductItem(ProductNoteFactory.create(selection.product, selection.sku,
                                            ProductNoteFactory.parseEmotion(selection.emotion), selection.detail,
                                            selection.remark, selection.flag));

                                    if (productSheetFragment != null) {
                                        productSheetFragment.refreshList(true);
                                    }

                                    // Adding the first product moves the list from empty to
                                    // non-empty, so the sheet must switch from collapsedHeight to
                                    // expandedHeight.
                                    updateBottomSheetHeight();
                                }
                            }
                        })
        );

        // Tag-add clicks open the tag editor seeded with the current selections and the listed
        // product ids; the result comes back with request code 163 in onActivityResult.
        subscriptions.a(
                rxBus.toObservable(AddTagEvent.class).c(
                        new rx.functions.Action1<AddTagEvent>() {
                            @Override
                            public void call(AddTagEvent addTagEvent) {
                                tagAdapter.prepareForEdit();

                                Navigator.openTagEditor(Note2EditFragment.this,
                                        tagAdapter.getSelectedTags(), new ArrayList<>(), 10,
                                        false, productSheetFragment.getProductIds(), 2, getPageId(), 163);
                                AnalyticsTracker.trackEvent("OnAddTag", getPageId());
                            }
                        })
        );

        // Logs the 1-based position of the tapped tag (position 0 is sent as "1") before toggling
        // it.
        subscriptions.a(
                rxBus.toObservable(TagClickEvent.class).c(new rx.functions.Action1<TagClickEvent>() {
                    @Override
                    public void call(TagClickEvent tagClickEvent) {
                        AnalyticsTracker.trackEventWithAttrs("OnTag", getPageId(), getPageExtra(),
                                AnalyticsTracker.buildMap(new String[]{"LocationValue", String.valueOf(tagClickEvent.position + 1)}));

                        tagAdapter.toggleTag(tagClickEvent.tag);
                    }
                })
        );

        // Removal reuses toggleTag, so deleting a selected tag flips it back to unselected.
        subscriptions.a(
                rxBus.toObservable(DeleteTagEvent.class).c(new rx.functions.Action1<DeleteTagEvent>() {
                    @Override
                    public void call(DeleteTagEvent removeTagEvent) {
                        AnalyticsTracker.trackEvent("OnTagCancel", getPageId());

                        tagAdapter.toggleTag(removeTagEvent.tag);
                    }
                })
        );

        // Picker request 8976: the local photos already chosen are passed as preselected, and the
        // cap is 9 minus the remote images. Example: 5 images of which 2 are local gives 9 - 3 =
        // 6, with the 2 local ones counted inside the 6.
        subscriptions.a(
                rxBus.toObservable(AddImageEvent.class).c(new rx.functions.Action1<AddImageEvent>() {
                    @Override
                    public void call(AddImageEvent addImageEvent) {
                        AnalyticsTracker.trackEvent("Onaddpic", getPageId());

                        Navigator.openPhotoPicker(Note2EditFragment.this, 8976, imageAdapter.getLocalPhotoPaths(),
                                9 - (imageAdapter.getImages().size() - imageAdapter.getLocalPhotoPaths().size()));
                    }
                })
        );

        // Image removal is confirmed first; only the positive button removes the image, the
        // negative one just closes the dialog.
        subscriptions.a(
                rxBus.toObservable(RemoveImageEvent.class).c(new rx.functions.Action1<RemoveImageEvent>() {
                    @Override
                    public void call(final RemoveImageEvent removeImageEvent) {
                        AnalyticsTracker.trackEvent("Ondelpic", getPageId());

                        new MaterialDialog.Builder(getContext())
                                .content(R.string.delete_note2_image_warning)
                                .positiveText(R.string.confirm)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        imageAdapter.removeImage(removeImageEvent.image);
                                        // Recomputed because removing the last image while the
                                        // text is blank makes the note unpublishable.
                                        updatePublishButton();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                })
        );

        // Gallery clicks open the browse dialog at the tapped index as a child fragment.
        subscriptions.a(
                rxBus.toObservable(ImageGalleryEvent.class).c(new rx.functions.Action1<ImageGalleryEvent>() {
                    @Override
                    public void call(ImageGalleryEvent imageGalleryEvent) {
                        photoBrowseFragment = PhotoBrowseDialogFragment.newInstance(imageGalleryEvent.images,
                                imageGalleryEvent.position);
                        photoBrowseFragment.show(getChildFragmentManager(), "");
                    }
                })
        );

        // Star parameters tagged "from_add_product" are reposted as a ProductAddedEvent, so they
        // reach the product-added handler above. Fields the sender did not fill stay at their
        // defaults.
        subscriptions.a(
                EventBus.getDefault().toObservable(StarSubmitParams.class).c(new rx.functions.Action1<StarSubmitParams>() {
                    @Override
                    public void call(StarSubmitParams star) {
                        if ("from_add_product".equals(star.source)) {
                            ProductAddedEvent e = new ProductAddedEvent();
                            e.product = star.product;
                            e.sku = star.sku;
                            e.detail = star.detail;
                            e.remark = star.remark;
                            e.emotion = star.emotion;
                            e.flag = star.flag;
                            EventBus.getDefault().post(e);
                            updateBottomSheetHeight();
                        }
                    }
                })
        );

        // Set here so it is ready before the first layout pass or any sheet resize reads it.
        collapsedHeight = DeviceUtils.dpToPx(160);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the views, picks edit or new mode, measures sheet heights, and builds
        // both sheet behaviors and their callbacks. Finally it adds the product list fragment to
        // the first sheet.
        final View rootView = inflater.inflate(R.layout.fragment_note2_edit, container, false);

        ButterKnife.bind(this, rootView);

        // Initial arrow states: the first sheet's arrow is later driven by its onSlide, while the
        // second arrow stays fixed at 1.
        sheetArrowView.setProgress(0);
        sheet2ArrowView.setProgress(1);

        // A non-empty note id argument means editing: a loading dialog stays up until fillNote
        // hides it. Without an id a new note is started.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("KEY_NOTE2_ID"))) {
            editingExistingNote = true;
            showLoading();
            presenter.loadNote(getArguments().getString("KEY_NOTE2_ID"));
        } else {
            presenter.initNewNote();
            // Location is looked up only for new notes; an edited note brings its location through
            // fillNote.
            requestLocation();
        }

        // Waits for the first layout with a non-zero height, derives both sheet heights from it,
        // then removes itself so this runs once.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = rootView.getHeight();
                if (height > 0) {
                    maxSheetHeight = height - DeviceUtils.dpToPx(40);
                    // Example: root 1800px, 3px per dp, screen width 1080px gives 1800 - 354 - 288
                    // = 1158px for the filled product sheet.
                    expandedHeight = (int) (height - DeviceUtils.dpToPx(118) - DeviceUtils.getScreenWidth() / 3f * 0.8f);

                    updateBottomSheetHeight();
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });

        bottomSheetParams = bottomSheet.getLayoutParams();
        bottomSheet2Params = bottomSheet2.getLayoutParams();

        // Gaps in the 3-column grid. Columns 0 and 1 get a right gap and rows 0 and 1 get a bottom
        // gap, so a full 3x3 grid has only inner gaps. Example: index 4 gets both gaps, index 8
        // gets neither.
        imagesList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int index = parent.getChildAdapterPosition(view);

                if (index % 3 < 2) {
                    outRect.right = DeviceUtils.dpToPx(4);
                }

                if (index / 3 < 2) {
                    outRect.bottom = DeviceUtils.dpToPx(4);
                }
            }
        });

        // Keyboard detection runs on every layout and is never removed. The hidden height is the
        // root view height minus the visible frame height, and more than 500px counts as an open
        // keyboard.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();

                int keypadHeight = screenHeight - (r.bottom - r.top);

                if (keypadHeight > 500) {
                    keyboardVisible = true;
                    // With the keyboard open, the content panel replaces the product sheet, unless
                    // the user is looking at the expanded product sheet.
                    if (!productSheetShown) {
                        contentPanel.setVisibility(View.VISIBLE);
                        bottomSheet.setVisibility(View.GONE);
                    }
                } else {
                    keyboardVisible = false;
                    contentPanel.setVisibility(View.GONE);
                    bottomSheet.setVisibility(View.VISIBLE);
                }

                // bottomSheet2Behavior is assigned further down, but this only runs on a later
                // layout pass, when it is already set. An expanded second sheet always hides the
                // content panel.
                if (bottomSheet2Behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    contentPanel.setVisibility(View.GONE);
                }
            }
        });

        // Behaviors can only be fetched after binding, because the views must exist inside the
        // CoordinatorLayout.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheet2Behavior = BottomSheetBehavior.from(bottomSheet2);

        bottomSheet2Behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Positive offsets mean the sheet is above its collapsed position: both masks fade
                // in with the offset and, on Lollipop and later, the status bar darkens to 0.53
                // times the offset (0.5 gives alpha 0.265).
                if (slideOffset > 0) {
                    sheetMask1.setVisibility(View.VISIBLE);
                    sheetMask2.setVisibility(View.VISIBLE);
                    sheetMask1.setAlpha(slideOffset);
                    sheetMask2.setAlpha(slideOffset);

                    if (getActivity() != null && getActivity().getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        getActivity().getWindow().setStatusBarColor(Color.parseColor(
                                ColorUtils.withAlpha("#000000", 0.53f * slideOffset)));
                    }
                } else {
                    sheetMask1.setVisibility(View.GONE);
                    sheetMask2.setVisibility(View.GONE);
                }

                // Any drag or settle of the second sheet closes the keyboard.
                KeyboardUtils.hideKeyboard(bottomSheet2);
            }

        });

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    // Collapsing the product sheet also closes anything stacked on the second
                    // sheet and hides the mask that catches outside taps.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        initMask.setVisibility(View.GONE);

                        productSheetShown = false;
                        popAllSheetFragments();

                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        productSheetShown = true;
                        initMask.setVisibility(View.VISIBLE);
                        AnalyticsTracker.trackEvent("OnProductList", getPageId());

                        break;
                    default:
                        // ignore
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Arrow progress is twice the slide offset, so half-way through the slide the
                // progress already reads 1.
                sheetArrowView.setProgress(slideOffset * 2);
            }
        });

        input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the text field collapses the product sheet and clears productSheetShown,
                // so the keyboard listener can show the content panel.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    productSheetShown = false;

                    AnalyticsTracker.trackEvent("InputComment", getPageId());

                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

                // Returning false leaves the touch to the EditText so it still gets focus and
                // cursor placement.
                return false;
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is pushed to the presenter and re-evaluates whether publishing is
                // allowed.
                presenter.setText(s.toString());
                updatePublishButton();
            }
        });

        // The list fragment reads products from the presenter; onReady runs once its view exists,
        // and only then are the argument-driven products applied.
        productSheetFragment = new Note2EditProductSheetFragment();
        productSheetFragment.setProductSource(presenter);
        productSheetFragment.setViewCreatedListener(new Note2EditProductSheetFragment.OnReadyListener() {
            @Override
            public void onReady() {
                // A product argument loads that product by id and SKU and seeds the selected tags,
                // using an empty list when none were given.
                final Note2ProductArg arg =
                        getArguments() != null ? getArguments().<Note2ProductArg>getParcelable("KEY_NOTE2_PRODUCT_ARG") : null;
                if (arg != null) {
                    presenter.loadProduct(arg.productId, arg.skuId);

                    List<Tag> initTagList = new ArrayList<>();
                    if (arg.tagList != null) {
                        initTagList.addAll(arg.tagList);
                    }
                    tagAdapter.setSelectedTags(initTagList);
                }

                // A product summary argument adds the item directly: emotion comes from an int
                // argument defaulting to 0, detail and remark are null, and flag is false. The
                // sheet is then resized and expanded.
                ProductSummaryModel productSummaryModel = getArguments() != null ?
                        getArguments().<ProductSummaryModel>getParcelable("KEY_NOTE2_PRODUCT_SUMMARY") : null;

                if (productSummaryModel != null) {
                    SkuSummary skuSummary = getArguments() != null ?
                            getArguments().<SkuSummary>getParcelable("KEY_NOTE2_SKU_SUMMARY") : null;

                    int emotion = getArguments() != null ?
                            getArguments().getInt("KEY_NOTE2_EMOTION", 0) : 0;

                    presenter.addProductItem(ProductNoteFactory
                            .create(productSummaryModel, skuSummary, ProductNoteFactory.emotionOf(emotion), null, null, false));

                    if (productSheetFragment != null) {
                        productSheetFragment.refreshList(false);
                    }

                    updateBottomSheetHeight();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                // A note the presenter kept is put back into the presenter and redrawn in the
                // views.
                Note note = presenter.getSavedNote();
                if (note != null) {
                    presenter.restoreNote(note);

                    fillNote(note);
                }
            }
        });

        // Committed with state loss allowed, so a transaction made after the state was saved is
        // not rejected.
        showProductSheet(productSheetFragment);

        return rootView;
    }

    @OnClick
    void maskClicks(View view) {
        // Tapping the mask shown over an expanded product sheet collapses it.
        switch (view.getId()) {
            case R.id.note2_edit_init_sheet_mask:
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
    }

    /**
     * @return is valid to post
     */
    private boolean updatePublishButton() {
        // Publishing needs non-blank text or at least one image. Example: "   " with no images is
        // invalid, while empty text with one image is valid. The button color follows the result.
        boolean valid = true;

        String text = input.getText().toString();
        if (text.trim().length() == 0 && imageAdapter.getImages().size() == 0) {
            valid = false;
        }

        publishButton.setTextColor(Color.parseColor(valid ? "#ef3340" : "#88888888"));

        return valid;
    }

    /**
     * Adds the given fragment to the first sheet's container; the setSheetEnabled(false) call is
     * made on productSheetFragment whatever fragment was passed.
     */
    private void showProductSheet(android.support.v4.app.Fragment fragment) {
        if (fragment != null) {
            android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            transaction.add(R.id.note2_edit_bottom_sheet_container, fragment);
            transaction.commitAllowingStateLoss();

            productSheetFragment.setSheetEnabled(false);
        }
    }

    /**
     * Records the fragment on the stack before adding it to the second container, so the pop
     * methods can find it later. The product list stays disabled until popAllSheetFragments
     * enables it again.
     */
    private void pushSheetFragment(android.support.v4.app.Fragment fragment) {
        if (fragment != null) {
            android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            stackedFragments.add(fragment);

            transaction.add(R.id.note2_edit_bottom_sheet_container_2, fragment);
            transaction.commitAllowingStateLoss();

            productSheetFragment.setSheetEnabled(false);
        }

    }

    /**
     * Removes every stacked fragment from top to bottom in one transaction. The keyboard flag is
     * read first: if the keyboard was open, a loading dialog covers a 500ms wait before the second
     * sheet collapses, otherwise the wait is 0. An empty stack does nothing, including no
     * collapse.
     */
    private void popAllSheetFragments() {
        final boolean hit = keyboardVisible;

        if (stackedFragments.size() > 0) {
            android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            for (int i = stackedFragments.size() - 1; i >= 0; i--) {
                transaction.a(stackedFragments.get(i));
            }

            stackedFragments.clear();

            transaction.commitAllowingStateLoss();

            productSheetFragment.setSheetEnabled(true);

            final AnimateLoadingDialog loadingDialog = new AnimateLoadingDialog(getContext());
            if (hit) {
                loadingDialog.show();
            }

            bottomSheet2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    bottomSheet2Behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    updateBottomSheetHeight();
                }
            }, hit ? 500 : 0);
        }
    }

    /**
     * Chooses expandedHeight when the product list has items and collapsedHeight otherwise,
     * writing into the shared params and setting them back so the view relayouts.
     */
    public void updateBottomSheetHeight() {
        if (productSheetFragment.getProducts() != null
                && productSheetFragment.getProducts().size() != 0) {
            bottomSheetParams.height = expandedHeight;
        } else {
            bottomSheetParams.height = collapsedHeight;
        }

        bottomSheet.setLayoutParams(bottomSheetParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Three columns, matching the index arithmetic of the item decoration.
        imagesList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        imageAdapter = new ImageListAdapter(rxBus);
        imageAdapter.setPresenter(presenter);
        imagesList.setAdapter(imageAdapter);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);

        tagsList.setLayoutManager(flexboxLayoutManager);
        tagAdapter = new TagListAdapter(rxBus, presenter);
        tagsList.setAdapter(tagAdapter);
        tagAdapter.initialize();

        // The same adapter serves as both arguments of the drag callback, which lets images be
        // reordered by dragging.
        ImageDragCallback pictureTouchCallback = new ImageDragCallback(imageAdapter, imageAdapter);
        final android.support.v7.widget.helper.ItemTouchHelper pictureTouchHelper =
                new android.support.v7.widget.helper.ItemTouchHelper(pictureTouchCallback);
        pictureTouchHelper.attachToRecyclerView(imagesList);

        final Note2ProductArg arg =
                getArguments() != null ? getArguments().<Note2ProductArg>getParcelable("KEY_NOTE2_PRODUCT_ARG") : null;

        final ProductSummaryModel productSummary =
                getArguments() != null ? getArguments().<ProductSummaryModel>getParcelable("KEY_NOTE2_PRODUCT_SUMMARY") : null;

        // Editing, a saved note, a product argument with an id, or a product summary all skip the
        // automatic picker. Only a bare new note opens it, with a cap of 9 and finishOnCancel set.
        if (editingExistingNote || presenter.hasSavedNote()
                || (arg != null && !TextUtils.isEmpty(arg.productId))
                || productSummary != null) {
            return;
        }

        finishOnCancel = true;
        Navigator.openPhotoPicker(this, 8976, presenter.getSelectedPhotos(), 9);
    }

    private void requestLocation() {
        // Location is fetched only if fine location is already granted; no permission prompt is
        // made here.
        if (getContext() != null && android.support.v4.content.PermissionChecker.a(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            presenter.locate(getContext());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8976:
                // Cancelling the automatically opened first picker leaves the editor entirely; any
                // other result clears the flag.
                if (finishOnCancel && resultCode == Activity.RESULT_CANCELED && getActivity() != null) {
                    getActivity().finish();
                } else {
                    finishOnCancel = false;

                    if (data != null) {
                        // Remote images are kept, while the earlier local ones are replaced by the
                        // picker's list, which was seeded with them. Example: remote A and local
                        // B, picker returns [B, C], and the result is A, B, C, with remote images
                        // always placed first.
                        List<Image> imageList = new ArrayList<>();

                        for (Image image : imageAdapter.getImages()) {
                            if (!image.isLocal()) {
                                imageList.add(image);
                            }
                        }

                        // Each returned path becomes a NosImage with no key yet; Guava's transform
                        // is a lazy view, and addAll copies it into imageList.
                        List<Image> selectedImages = com.google.common.collect.Lists.transform(data.getStringArrayListExtra("photo_chosen"),
                                new com.google.common.base.Function<String, Image>() {
                                    @Override
                                    public Image apply(String input) {
                                        return new NosImage(null, input);
                                    }
                                });

                        imageList.addAll(selectedImages);

                        imageAdapter.clearImages();
                        imageAdapter.addImages(imageList);
                        presenter.setImages(imageAdapter.getImages());

                        updatePublishButton();
                    }

                    // Runs for every non-finishing picker return, even when no data came back.
                    showPublishGuide();
                }

                break;
            case 127:
                if (data != null) {
                    // The chosen address replaces the presenter's address, and the location row is
                    // redrawn.
                    PositionAddress locationModel = data.getParcelableExtra("key_address");
                    presenter.setAddress(locationModel);
                    refreshLocation();
                }

                break;
            case 126:
                if (data != null) {
                    String username = data.getStringExtra("extra_mention_user");
                    // Only a non-empty user name is inserted.
                    if (!TextUtils.isEmpty(username)) {
                        insertMention(username);
                    }
                }

                break;

            case 163:
                if (data != null) {
                    // Selected tag models are converted to Tag and replace the adapter's
                    // selection.
                    List<TagModel> tagModelList = data.getParcelableArrayListExtra("tagListExtraKey");
                    List<Tag> tagList = new ArrayList<>();

                    for (TagModel tagModel : tagModelList) {
                        tagList.add(tagConverter.toTag(tagModel));
                    }
                    tagAdapter.setSelectedTags(tagList);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void refreshLocation() {
        PositionAddress addressModel = presenter.getAddress();

        boolean isAdded = addressModel != null && !TextUtils.isEmpty(addressModel.name);

        emptyLocation.setVisibility(isAdded ? View.GONE : View.VISIBLE);
        contentLocation.setVisibility(isAdded ? View.VISIBLE : View.GONE);

        if (isAdded) {
            locationTitle.setText(addressModel.name);
        }
    }

    @OnClick
    public void clicks(View emoji) {
        int buttonId = emoji.getId();
        switch (buttonId) {
            case R.id.hide_keyboard_btn:
                KeyboardUtils.hideKeyboard(emoji);
                break;

            case R.id.action_add_product:
                // The sheet action is delayed 250ms when the keyboard was open, letting it close
                // before the second sheet grows.
                final boolean hit = keyboardVisible;

                KeyboardUtils.hideKeyboard(emoji);
                bottomSheet.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onSheetAction(R.id.note2_sheet_product_add_icon);
                    }
                }, hit ? 250 : 0);

                break;

            case R.id.action_at_user:
                Navigator.openMentionPicker((Object) this, 126);
                break;

            case R.id.note2_edit_cancel:
                AnalyticsTracker.trackEvent("OnExitEdit", getPageId());

                confirmExit();
                break;

            case R.id.note2_edit_publish:
                // The same check that colors the button gates publishing, so a gray button does
                // nothing.
                if (updatePublishButton()) {
                    AnalyticsTracker.trackEvent("OnPublish", getPageId());
                    presenter.publish(imageAdapter.getImages());
                }

                break;

            case R.id.note2_edit_mask_2:
            case R.id.note2_edit_mask_1: {
                // Mask taps collapse the second sheet after the keyboard delay. The state is
                // checked again at run time because it may have changed in the meantime.
                final boolean hit2 = keyboardVisible;
                KeyboardUtils.hideKeyboard(bottomSheet2);

                bottomSheet2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomSheet2Behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheet2Behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }, hit2 ? 250 : 0);

                break;
            }

            case R.id.note2_edit_location_empty:
            case R.id.note2_edit_location_container:
                AnalyticsTracker.trackEvent("OnAddLocation", getPageId());

                Navigator.openLocationPicker(this, 127);
                break;

            case R.id.note2_edit_location_red_close_action_area:
                AnalyticsTracker.trackEvent("OnDeleteLocation", getPageId());

                // Clearing the address is all that removes the location; refreshLocation then
                // shows the empty row.
                presenter.setAddress((PositionAddress) null);
                refreshLocation();
                break;

            case R.id.note2_edit_sheet_arrow_view:
            case R.id.note2_edit_sheet_switch_container:
                // Only toggles between settled states; while dragging or settling, taps are
                // ignored.
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }

                break;

            case R.id.note2_edit_sheet2_arrow_container:
                if (bottomSheet2Behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet2Behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (bottomSheet2Behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    // Collapsing from expanded first hides the keyboard and waits 250ms if it was
                    // open, same as the mask taps.
                    final boolean hit3 = keyboardVisible;
                    KeyboardUtils.hideKeyboard(bottomSheet2);

                    bottomSheet2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (bottomSheet2Behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                bottomSheet2Behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        }
                    }, hit3 ? 250 : 0);
                }

                break;

            default:
        }
    }

    /**
     * Handles actions from the product sheet; only the add-product action is acted on.
     */
    public void onSheetAction(int actionId) {
        switch (actionId) {
            case R.id.note2_sheet_product_add_icon: {

                AnalyticsTracker.trackEvent("OnaddProduct", getPageId());

                // Product select is pushed with a flag telling it it lives in this sheet.
                ProductSelectFragment productSelectFragment = new ProductSelectFragment();
                Bundle args = new Bundle();
                args.putBoolean("is_note2_sheet_type", true);
                productSelectFragment.setArguments(args);

                pushSheetFragment(productSelectFragment);

                // A second sheet that is not expanded gets the full height at once and is expanded
                // by its behavior.
                if (bottomSheet2Behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet2Params.height = maxSheetHeight;
                    bottomSheet2.setLayoutParams(bottomSheet2Params);

                    bottomSheet2Behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    // If the sheet is already expanded, its height is animated from 0 to full,
                    // with the duration scaled by how far the product sheet is from full height.
                    // Example: max 1720, product sheet 1158, collapsed 480 gives 280*562/1240 =
                    // 126ms in integer math, and a collapsed product sheet gives the full 280ms.
                    ValueAnimator va = ValueAnimator.ofInt(0, maxSheetHeight);
                    int duration = 280 * (maxSheetHeight - bottomSheetParams.height)
                            / (maxSheetHeight - collapsedHeight);

                    va.setDuration(duration);
                    va.setInterpolator(new AccelerateDecelerateInterpolator());
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animation) {
                            bottomSheet2Params.height = (Integer) animation.getAnimatedValue();
                            bottomSheet2.setLayoutParams(bottomSheet2Params);
                        }
                    });
                    va.start();
                }

                break;
            }
            default:
                break;
        }
    }

    public void confirmExit() {
        // Activity is checked before building the dialog and again in the callback, because the
        // dialog can outlive the fragment's attachment.
        if (getActivity() == null) {
            return;
        }

        new MaterialDialog.Builder(getActivity())
                .content(R.string.exit_edit_warning)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The presenter is told before the activity finishes.
                        presenter.onExitConfirmed();

                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void setSkuSelector(SkuNoteSelector selector) {
        // Pushes the SKU picker above whatever is already stacked on the second sheet.
        final Note2EditSkuSelectFragment fragment = Note2EditSkuSelectFragment.newInstance(selector, true);
        pushSheetFragment(fragment);
    }

    public void popSheetFragment() {
        // Removes only the top fragment; when the stack becomes empty, the keyboard closes and the
        // second sheet collapses after the usual delay. An empty stack is a no-op.
        if (stackedFragments.size() > 0) {
            android.support.v4.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            transaction.a(stackedFragments.get(stackedFragments.size() - 1));

            stackedFragments.remove(stackedFragments.size() - 1);

            transaction.commitAllowingStateLoss();

            if (stackedFragments.size() == 0) {
                final boolean hit = keyboardVisible;
                KeyboardUtils.hideKeyboard(bottomSheet2);

                bottomSheet2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bottomSheet2Behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheet2Behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        }
                    }
                }, hit ? 250 : 0);
            }
        }
    }

    public void hideSheets() {
        // Two pops clear a stack of up to two fragments (such as product select then SKU select);
        // extra pops on a shorter stack do nothing. The collapse below is immediate, without the
        // keyboard delay.
        popSheetFragment();
        popSheetFragment();

        bottomSheet2Behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Written by the keyboard layout listener and read to choose the close delays before sheet
     * changes.
     */
    private boolean keyboardVisible = false;

    public boolean isProductSelected(ProductSummaryModel product, SkuSummary sku) {
        // With no list fragment, nothing counts as selected.
        return productSheetFragment != null && productSheetFragment.containsProduct(product, sku);
    }

    public boolean isProductLimitReached() {
        // True once 99 or more products are listed.
        return productSheetFragment.getProducts().size() >= 99;
    }

    @Override
    public String getPageId() {
        // Page id attached to every analytics event sent from this screen.
        return "NoteEdit";
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    private void showPublishGuide() {
        // Shows the add-product guide only once: the flag is written before the popup is built, so
        // it is not shown again even if the popup is closed early.
        if (getContext().getSharedPreferences("ne_beauty", 0).getBoolean("is_publish_shown", false)) {
            return;
        }

        getContext().getSharedPreferences("ne_beauty", 0).edit().putBoolean("is_publish_shown", true).apply();

        BeautyImageView v = new BeautyImageView(getContext());
        v.setImageResource(R.drawable.bg_guide_add_pro);

        // The guide is anchored to the product sheet, highlighted, and cannot be dismissed by
        // cancelling.
        new AnchorPopup.Builder()
                .addAnchor(new AnchorModel.Builder()
                        .anchorView(bottomSheet)
                        .guideView(v)
                        .guideMargins(DeviceUtils.dpToPx(13), 0, 0, DeviceUtils.dpToPx(8))
                        .anchorOffsets(0, DeviceUtils.dpToPx(-8), 0, 0)
                        .alignment(1)
                        .highlight(true)
                        .layoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT))
                        .position(3)
                        .build())
                .cancelable(false)
                .build()
                .a(getChildFragmentManager(), "hit");
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.pause();
    }

    @Override
    public void onStop() {
        // Hides the loading dialog before stopping, and dismisses any open gallery dialog.
        hideLoading();

        super.onStop();

        presenter.stop();

        if (photoBrowseFragment != null) {
            photoBrowseFragment.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Ends every subscription registered in onCreate.
        subscriptions.unsubscribe();

        super.onDestroy();
    }

    @Override
    public void setTags(List<Tag> tagList) {
        tagAdapter.setTags(tagList);
    }

    @Override
    public void showLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoadingDialog(true);
        }
    }

    @Override
    public void hideLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissLoadingDialog();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Errors with no message are dropped silently; others show their message as a toast.
        if (throwable == null || TextUtils.isEmpty(throwable.getMessage())) {
            return;
        }

        ToastHelper.getInstance().show(throwable.getMessage());
    }

    @Override
    public void fillNote(Note note) {
        // Cursor goes to the end of the restored text.
        input.setText(note.getText());
        input.setSelection(input.getText().length());

        // Images are appended, not replacing what the adapter already holds.
        imageAdapter.addImages(note.getImages());
        tagAdapter.restoreTags(note.getTags());

        // A fresh address is built from the note's location fields and handed to the presenter,
        // even when the note has no location name.
        PositionAddress addressModel = new PositionAddress();
        addressModel.name = note.getLocation();
        addressModel.latitude = note.getLatitude();
        addressModel.longitude = note.getLongitude();
        presenter.setAddress(addressModel);

        // The location row is redrawn after 250ms instead of now.
        locationTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLocation();
            }
        }, 250);

        // When the note has products, the list is refreshed now and the sheet resized 100ms later.
        if (note.getProducts() != null && note.getProducts().size()
                != 0) {
            productSheetFragment.refreshList(false);
            bottomSheet.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateBottomSheetHeight();
                }
            }, 100);
        }

        // Ends the loading state started when an existing note id was found.
        hideLoading();

        updatePublishButton();
    }

    @Override
    public void onPublished(boolean success, String id, boolean hasImage) {
        // Note detail opens on success, or when the launching intent has no "request_code" extra.
        if (success || (getActivity() != null && getActivity().getIntent() != null
                && !getActivity().getIntent().hasExtra("request_code"))) {
            Navigator.openNoteDetail(this, id, hasImage);
        }

        // Success posts NotePublishedEvent; otherwise a NoteUpdatedEvent carrying the presenter's
        // edited note is posted. In both cases the activity then returns RESULT_OK and finishes.
        if (success) {
            EventBus.getDefault().post(new NotePublishedEvent(id));
        } else {
            EventBus.getDefault().post(new NoteUpdatedEvent(id, presenter.getEditedNote()));
        }

        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onPublishError(Throwable throwable) {
        // Loading is always ended; only a non-empty message is shown.
        hideLoading();

        if (throwable == null || TextUtils.isEmpty(throwable.getMessage())) {
            return;
        }

        ToastHelper.getInstance().show(throwable.getMessage());
    }

    public void addProduct(ProductSummaryModel productSummaryModel, SkuSummary sku, int emotion) {
        // The presenter reports the result through onProductAdded.
        presenter.addProduct(productSummaryModel, sku, emotion);
    }

    @Override
    public void onProductAdded(ProductSummaryModel productSummaryModel, SkuSummary sku) {
        // Wrapped as "from_add_product" star params so the onCreate handler reposts it as a
        // ProductAddedEvent. Emotion, detail, remark and flag stay at their defaults.
        StarSubmitParams star = new StarSubmitParams();
        star.source = "from_add_product";
        star.product = productSummaryModel;
        star.sku = sku;

        EventBus.getDefault().post(star);
    }

    @Override
    public void updateImageKey(String uriFrom, String key) {
        // Sets the key on the first NosImage whose uri equals uriFrom and stops there; if nothing
        // matches, nothing changes.
        for (Image image : imageAdapter.getImages()) {
            if (image instanceof NosImage && image.getUri() != null && image.getUri()
                    .equals(uriFrom)) {
                ((NosImage) image).setKey(key);
                break;
            }
        }
    }

    private void insertMention(final String name) {
        // Replaces the current selection with the name and places the cursor right after it.
        // Example: "hi there" with "there" selected and name "amy" becomes "hi amy" with the
        // cursor at 6. The inserted name is then sent as an analytics event.
        final String text = input.getText().toString();

        int start = input.getSelectionStart();
        int end = input.getSelectionEnd();

        final String beginning = text.substring(0, start);
        final String end_ = text.substring(end);

        final String result = beginning + name + end_;

        input.setText(result);
        input.setSelection(start + name.length());

        EventBuilder.create().page((Object) getPageId()).event("OnInsertAt")
                .param("text", name).send();
    }
}
