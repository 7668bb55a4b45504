/*
 * Lets the user pick a product SKU for a note from tag views, or type a new one, and reports the
 * choice as a SkuSelectEvent on the app EventBus. onCreateView binds the views and calls
 * bindEvents, which reads the arguments. onActivityCreated then posts populateSkuTags, which
 * builds one tag view per note plus an extra "none" entry, grouped into a reviewed and an
 * unreviewed section when the two-part flag is set. Typing in the search box re-runs filterTags,
 * which re-renders the stored tag views from mainTags and subTags without rebuilding them.
 * showSearch and hideSearch share searchShown and searchAnimator to fade between the search hint
 * and the clear icon.
 */
package com.netease.meixue.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.event.SkuSelectEvent;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.utils.PinyinUtils;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.fragment.BaseFragment2;
import com.netease.meixue.view.widget.FlowLayout;
import com.netease.meixue.view.widget.ProductSelectTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Note2EditSkuSelectFragment extends BaseFragment2 {

    /**
     * Bundle keys written by newInstance and read back by readArguments; the two must stay in
     * step.
     */
    private final static String P_SKU_NOTE_SELECTOR = "arg_sku_note_selector";
    private final static String P_SHOW_WITH_TWO_PART = "arg_show_with_two_part";

    /**
     * Tag views built once per populateSkuTags by buildTagSection; renderTags filters copies of
     * these lists, so the full set survives a search and comes back when the query is cleared.
     */
    private List<ProductSelectTag> mainTags = new ArrayList();
    private List<ProductSelectTag> subTags = new ArrayList();

    /**
     * Comes only from the arguments; when it is null, onActivityCreated skips populating and the
     * tag lists stay empty.
     */
    private SkuNoteSelector selector;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;

    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    @BindView(R.id.fl_main_container)
    FlowLayout flMainContainer;

    @BindView(R.id.sv_tag_container)
    ScrollView svTagContainer;

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    @BindView(R.id.fl_sub_container)
    FlowLayout flSubContainer;

    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    @BindView(R.id.ll_add_product)
    LinearLayout llAddProduct;

    @BindView(R.id.space)
    Space space;

    /**
     * Kept so setSearchMode can turn down a new mode change while the previous fade is still
     * running.
     */
    private ValueAnimator searchAnimator;
    /**
     * Current search mode; it starts false, so a hideSearch before any showSearch leaves the
     * animation alone.
     */
    private boolean searchShown;

    /**
     * Whether each section may show its title when tags are re-rendered; written by
     * populateSkuTags and read by filterTags.
     */
    private boolean mainVisible;
    private boolean subVisible;

    /**
     * When true, notes are split into reviewed and unreviewed sections; when false, all go into
     * the main section without a title.
     */
    private boolean showWithTwoPart;

    /**
     * Android recreates fragments through a public no-argument constructor, so state travels in
     * the arguments bundle set by newInstance instead.
     */
    public Note2EditSkuSelectFragment() {

    }

    /**
     * Packs the selector as a Parcelable and the flag into the arguments so both survive fragment
     * recreation.
     */
    public static Note2EditSkuSelectFragment newInstance(SkuNoteSelector selector, boolean showWithTwoPart) {
        Note2EditSkuSelectFragment fragment = new Note2EditSkuSelectFragment();
        Bundle args = new Bundle();
        args.putParcelable(P_SKU_NOTE_SELECTOR, selector);
        args.putBoolean(P_SHOW_WITH_TWO_PART, showWithTwoPart);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views must be bound before bindEvents, because it attaches listeners to the bound
        // fields.
        View view = inflater.inflate(R.layout.holder_product_select, container, false);
        ButterKnife.bind(this, view);
        bindEvents();
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindEvents() {
        readArguments();
        // Logs a quick-search event on each press; returning true consumes the touch, so the
        // EditText does not handle it itself and focus comes from the delayed requestFocus in
        // showSearch.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AnalyticsTracker.trackEvent("OnQuickSearch", getPageId());
                }
                return true;
            }
        });

        // On each text change, delivered through the main-thread scheduler because it changes
        // views: toggles the clear icon, switches the add row label to include the typed text
        // (typing "lip" formats the add-SKU string with "lip"), then re-filters both sections.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(etSearch).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textViewTextChangeEvent) {
                ivSearchClear.setVisibility(StringUtils2.isNotEmpty(etSearch.getText()) ? View.VISIBLE : View.INVISIBLE);

                if (StringUtils2.isNotEmpty(etSearch.getText())) {
                    tvAddProduct.setText(AndroidApplication.me.getString(R.string.product_select_add_sku, etSearch.getText()));
                } else {
                    tvAddProduct.setText(AndroidApplication.me.getString(R.string.product_select_add));
                }

                filterTags(String.valueOf(etSearch.getText()));
            }
        });

        // Tapping the search bar opens search; throttleFirst drops further taps for 500 ms after
        // one is handled.
        com.jakewharton.rxbinding.view.RxView.clicks(rlSearch).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSearch();
            }
        });
        // RxView.clicks sets the view's OnClickListener, which replaces the one the view binding
        // put on ivSearchClear, so a tap here runs hideSearch rather than onSearchClear.
        com.jakewharton.rxbinding.view.RxView.clicks(ivSearchClear).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                hideSearch();
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (selector != null) {
            // The title is formatted with the selector's type name, or with an empty string when
            // it has none.
            tvTitle.setText(AndroidApplication.me.getString(R.string.product_select_title, StringUtils2.isNotEmpty(selector.getTypeName()) ? selector.getTypeName() : ""));
            // populateSkuTags is posted to the title view's queue so it runs on a later
            // main-thread pass, after the view hierarchy is attached.
            tvTitle.post(new Runnable() {
                @Override
                public void run() {
                    populateSkuTags();
                }
            });
        }
    }

    /**
     * Rebuilds both sections from scratch by clearing the stored tag lists and visibility flags,
     * building the sections and then showing the add-product row. With two-part on, note A
     * reviewed and note B not: A goes to the main section titled "reviewed", B to the sub section
     * titled "not reviewed", the extra entry joins whichever section matches the selector's flag,
     * and the space between the sections shows.
     */
    private void populateSkuTags() {
        // Copies the list so that appending the extra entry below leaves the selector's own list
        // untouched; a null list becomes an empty one.
        List<SkuNote> skuNoteList = selector.getSkuNoteList() != null ? new ArrayList<SkuNote>(selector.getSkuNoteList()) : null;
        if (skuNoteList == null) {
            skuNoteList = new ArrayList<>();
        }

        // Extra entry for choosing none of the listed products
        SkuNote skuNote = new SkuNote();
        // The extra entry takes the selector's review flag, so in two-part mode it lands in the
        // matching section; because it is always added, the combined list is never empty.
        skuNote.setHasReview(selector.isHasReview());
        skuNote.setMixName(AndroidApplication.me.getString(R.string.product_select_none, selector.getTypeName()));
        skuNoteList.add(skuNote);


        mainVisible = false;
        subVisible = false;
        mainTags.clear();
        subTags.clear();
        if (showWithTwoPart) {
            // The main section takes notes with a review and the sub section those without. The
            // sub title is given only when the main section exists, so with no reviewed notes the
            // sub section appears alone and untitled.
            mainVisible = buildTagSection(skuNoteList, flMainContainer, tvMainTitle, AndroidApplication.me.getString(R.string.title_reviewed), true, showWithTwoPart, mainTags);
            subVisible = buildTagSection(skuNoteList, flSubContainer, tvSubTitle, mainVisible ? AndroidApplication.me.getString(R.string.title_noreview) : null, false, showWithTwoPart, subTags);
            // The sub section counts as visible only when both sections have tags; the space
            // between them follows the same rule, and filterTags later uses this flag for the sub
            // title.
            subVisible = mainVisible && subVisible;
            space.setVisibility(subVisible ? View.VISIBLE : View.GONE);
        } else {
            // Single-list mode applies no filtering and no title, and mainVisible stays false, so
            // renderTags keeps the title hidden too.
            buildTagSection(skuNoteList, flMainContainer, tvMainTitle, null, false, false, mainTags);
            space.setVisibility(View.GONE);
            tvSubTitle.setVisibility(View.GONE);
        }

        llAddProduct.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from bindEvents during view creation, before onActivityCreated reads selector.
     */
    private void readArguments() {
        if (getArguments() != null) {
            selector = getArguments().getParcelable(P_SKU_NOTE_SELECTOR);
            showWithTwoPart = getArguments().getBoolean(P_SHOW_WITH_TWO_PART);
        }
    }

    /**
     * Posts the typed search text as a new SKU keyword with no SkuNote; an empty box gives an
     * empty keyword.
     */
    @OnClick
    public void onAddSku() {
        AnalyticsTracker.trackEvent("Onaddsku_one", getPageId());
        postSelectEvent(true, String.valueOf(etSearch.getText()), null);
    }

    @OnClick
    public void onClose() {
        // Does nothing unless getParentFragment() is a Note2EditFragment.
        if (getParentFragment() != null && getParentFragment() instanceof Note2EditFragment) {
            ((Note2EditFragment) getParentFragment()).popSheetFragment();
        }
    }

    /**
     * Asks for confirmation first; only the positive button closes the sheets, and only when the
     * parent is a Note2EditFragment.
     */
    @OnClick
    void onCancel() {
        AnalyticsTracker.trackEvent("OnCancel_one", getPageId());
        new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext()).content(R.string.note2_sku_sheet_cancel_content)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog materialDialog, com.afollestad.materialdialogs.DialogAction dialogAction) {
                        if (getParentFragment() != null && getParentFragment() instanceof Note2EditFragment) {
                            ((Note2EditFragment) getParentFragment()).hideSheets();
                        }
                    }
                })
                .show();
    }

    /**
     * Setting null text fires the text-change subscriber, which re-filters with an empty query and
     * so restores every tag.
     */
    @OnClick
    public void onSearchClear() {
        ivSearchClear.setVisibility(View.INVISIBLE);

        etSearch.setText(null);
    }

    /**
     * Starts the fade, shows the EditText, and after 150 ms (the fade's duration) focuses it and
     * raises the keyboard; the user id is logged only when an account manager exists.
     */
    public void showSearch() {
        AnalyticsTracker.trackEventWithId("OnQuickSearch", "ProductChoose", AndroidApplication.me.accountManager == null ? null : AndroidApplication.me.accountManager.getUserId());

        setSearchMode(true);

        etSearch.setVisibility(View.VISIBLE);
        rlSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
                KeyboardUtils.showKeyboard(etSearch);
            }
        }, 150);
    }

    /**
     * Reverses showSearch; clearing the text after the delay fires the text-change subscriber,
     * which brings back the full tag lists.
     */
    public void hideSearch() {
        setSearchMode(false);

        etSearch.setVisibility(View.INVISIBLE);
        rlSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.setText(null);
                etSearch.clearFocus();
                KeyboardUtils.hideKeyboardWithFlags(etSearch, 0);
            }
        }, 150);
    }

    /**
     * Returns early for the current mode or while a fade is running, leaving searchShown
     * unchanged; callers still apply their own EditText visibility change.
     */
    private void setSearchMode(boolean searchShown) {
        if (this.searchShown == searchShown || (searchAnimator != null && searchAnimator.isRunning())) {
            return;
        }

        this.searchShown = searchShown;

        ivSearchClear.setVisibility(searchShown ? View.VISIBLE : View.GONE);

        // These pixel sizes serve only as the animation's endpoints, and the alpha formulas divide
        // by them, so their ratio rather than the screen density shapes the fade.
        final float smallSize = DeviceUtils.dpToPx(AndroidApplication.me, 15);
        final float largeSize = DeviceUtils.dpToPx(AndroidApplication.me, 50);

        // Cross-fades the search hint and the clear button
        searchAnimator = ValueAnimator.ofFloat(searchShown ? smallSize : largeSize, searchShown ? largeSize : smallSize);
        searchAnimator.setDuration(150);
        searchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float value = (float) animator.getAnimatedValue();

                // The listener reads the parameter searchShown, which is fixed for each animation,
                // not the field. Showing runs value from 15 dp to 50 dp, so the hint alpha falls
                // from 1 - 15/50 = 0.7 to 0 and the clear icon rises from 15/50*1.4 - 0.4 = 0.02
                // to 1.0; hiding runs from 50 dp to 15 dp and ends with the hint at 1.0 and the
                // icon at 0.
                tvSearchHint.setAlpha(searchShown ? 1.0f - value / largeSize : value / smallSize);
                ivSearchClear.setAlpha(searchShown ? value / largeSize * 1.4f - 0.4f : 1.0f - value / smallSize);
            }
        });
        searchAnimator.start();
    }

    /**
     * Shows the space first and lets renderTags hide it whenever a section ends up without a
     * visible title; the scroll to the top is posted so it runs after the containers are refilled.
     */
    private void filterTags(String search) {
        space.setVisibility(View.VISIBLE);

        svTagContainer.post(new Runnable() {
            @Override
            public void run() {
                svTagContainer.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        renderTags(search, mainTags, flMainContainer, tvMainTitle, mainVisible);
        renderTags(search, subTags, flSubContainer, tvSubTitle, subVisible);
    }

    /**
     * Refills one container from the prebuilt tags. With a non-empty query, the local list is
     * replaced by a filtered, sorted copy and the stored list is left intact. An empty stored list
     * leaves the container emptied without touching its title.
     */
    private void renderTags(String search, List<ProductSelectTag> tags, FlowLayout flowLayout, View titleView, boolean showTitle) {
        flowLayout.removeAllViews();

        if (!StringUtils2.isNotEmpty(tags)) {
            return;
        }

        if (StringUtils2.isNotEmpty(search)) {
            final String query = search.toLowerCase();
            final String keyPinyin = PinyinUtils.getPinyin(search);
            final String keyFirsts = PinyinUtils.getInitials(search);

            // A tag matches when its lowercased mix name contains the query, its pinyin or its
            // initials, or when its full pinyin name contains one of them; tags whose note has no
            // id never match.
            Iterable<ProductSelectTag> skuNoteSet = com.google.common.collect.Iterables.filter(tags, new com.google.common.base.Predicate<ProductSelectTag>() {
                @Override
                public boolean apply(ProductSelectTag selectTag) {
                    SkuNote skuNote = selectTag.getSkuNote();
                    if (skuNote != null && StringUtils2.isNotEmpty(skuNote.getId())) {
                        String pinyin = skuNote.getFullName();
                        String sku = skuNote.getMixName().toLowerCase();

                        return (StringUtils2.isNotEmpty(sku) && (sku.contains(keyPinyin) || sku.contains(keyFirsts) || sku.contains(query)))
                                || (StringUtils2.isNotEmpty(pinyin) && pinyin.contains(keyPinyin)) || pinyin.contains(keyFirsts) || pinyin.contains(query);
                    } else {
                        return false;
                    }
                }
            });
            tags = com.google.common.collect.Lists.newArrayList(skuNoteSet);
            // Matches are ordered by full pinyin name compared in upper case, and a pair where
            // either name is null compares equal; without a query the build order is kept.
            Collections.sort(tags, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    int ret = 0;
                    ProductSelectTag selectTag = (ProductSelectTag) o;
                    ProductSelectTag selectTag1 = (ProductSelectTag) t1;
                    if (selectTag.getSkuNote().getFullName() != null && selectTag1.getSkuNote().getFullName() != null) {
                        ret = selectTag.getSkuNote().getFullName().toUpperCase().compareTo(selectTag1.getSkuNote().getFullName().toUpperCase());
                    }
                    return ret;
                }
            });
        }

        // The title shows only if the section has tags and showTitle allows it; any section with a
        // hidden title also hides the shared space.
        boolean visible = StringUtils2.isNotEmpty(tags) && showTitle;

        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);

        flowLayout.setVisibility(StringUtils2.isNotEmpty(tags) ? View.VISIBLE : View.GONE);

        if (!visible) {
            space.setVisibility(View.GONE);
        }


        for (ProductSelectTag tag : tags) {
            flowLayout.addView(tag);
        }
    }

    /**
     * Creates one tag view per kept note and appends it to both tags and the container. With
     * filter on, only notes whose review flag equals reviewed are kept; with it off, every note is
     * kept. Returns whether any note was kept, and hides both title and container when none was.
     * Callers must clear tags beforehand, as populateSkuTags does.
     */
    private boolean buildTagSection(List<SkuNote> noteList, FlowLayout flowLayout, TextView titleView, String title, boolean reviewed, boolean filter, List<ProductSelectTag> tags) {
        List<SkuNote> filteredList = com.google.common.collect.Lists.newArrayList(com.google.common.collect.Iterables.filter(noteList, new com.google.common.base.Predicate<SkuNote>() {
            @Override
            public boolean apply(SkuNote note) {
                return !filter || (reviewed == note.isHasReview());
            }
        }));
        boolean visible = StringUtils2.isNotEmpty(filteredList);
        if (visible) {
            if (StringUtils2.isNotEmpty(title)) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();
            for (final SkuNote note : filteredList) {
                if (note != null) {
                    // Stores the full pinyin of the mix name on the note itself; renderTags
                    // matches and sorts on this value.
                    note.setFullName(PinyinUtils.getFullPinyin(note.getMixName()));
                    ProductSelectTag productSelectTag = new ProductSelectTag(flowLayout.getContext());
                    productSelectTag.bindSkuNote(note);
                    // Taps are throttled to one per 300 ms, and each posts the note as the
                    // selection.
                    com.jakewharton.rxbinding.view.RxView.clicks(productSelectTag).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            postSelectEvent(false, null, note);
                            AnalyticsTracker.trackEvent("Onsku_one", getPageId());
                        }
                    });
                    tags.add(productSelectTag);
                    flowLayout.addView(productSelectTag);
                }
            }
        } else {
            titleView.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
        }

        return visible;
    }

    /**
     * selected carries isInput: true for a typed keyword from onAddSku, false for a tapped tag
     * carrying its SkuNote. The type name comes from selector, falling back to a default string,
     * so selector must be non-null by the time this runs.
     */
    private void postSelectEvent(boolean isInput, String keyword, SkuNote skuNote) {
        SkuSelectEvent selectEvent = new SkuSelectEvent();
        selectEvent.selected = isInput;
        selectEvent.keyword = keyword;
        selectEvent.skuNote = skuNote;

        String typeName = StringUtils2.isNotEmpty(selector.getTypeName()) ? selector.getTypeName() : AndroidApplication.me.getString(R.string.product_default_type);
        selectEvent.typeName = typeName;
        EventBus.getInstance().post(selectEvent);
    }

    /**
     * Page id sent with this fragment's analytics events.
     */
    @Override
    public String getPageId() {
        return "ProductChoose";
    }
}
