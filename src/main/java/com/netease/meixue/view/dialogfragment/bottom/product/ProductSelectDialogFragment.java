/*
 * Shows SKU notes as clickable tags in a bottom dialog and lets the user search them or add a
 * typed name instead. Arguments are read and the search box is wired in getMessageArg(), after
 * view binding. Once the dialog is shown, populateSkuNotes() builds one tag per note and keeps
 * them in mainTags and subTags; with showWithTwoPart set, the notes are split into reviewed and
 * unreviewed sections. Each text change rebuilds both containers from those lists through
 * renderTags(). A tag tap or the add row ends in returnSelection(), which reports to the target
 * fragment.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.SkuNote;
import com.netease.meixue.data.model.SkuNoteSelector;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.PinyinUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.dialogfragment.bottom.DefaultBottomDialogFragment;
import com.netease.meixue.view.widget.FlowLayout;
import com.netease.meixue.view.widget.ProductSelectTag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Bottom sheet listing SKU notes as tags, with search. The result goes back through getTargetFragment().onActivityResult() as
 * RESULT_OK with the EXTRA_* keys.
 */
public class ProductSelectDialogFragment extends DefaultBottomDialogFragment {
    private static final String ARG_SKU_NOTE_SELECTOR = "arg_sku_note_selector";
    private static final String ARG_SHOW_WITH_TWO_PART = "arg_show_with_two_part";
    /**
     * Extra keys of the result Intent that returnSelection() hands to the target fragment.
     */
    public static final String EXTRA_IS_MANUAL_ADD = "extra_is_manual_add";
    public static final String EXTRA_MANUAL_ADD_SKU_NAME = "extra_manual_add_sku_name";
    public static final String EXTRA_SELECTED_SKU = "extra_selected_sku";
    public static final String EXTRA_SKU_TYPE_NAME = "extra_sku_type_name";

    @BindView(R.id.btn_close)
    ImageButton btnClose;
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
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.fl_main_container)
    FlowLayout flMainContainer;
    @BindView(R.id.sv_tag_container)
    ScrollView svTagContainer;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.fl_sub_container)
    FlowLayout flSubContainer;
    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.ll_add_product)
    LinearLayout llAddProduct;

    // data and others
    private SkuNoteSelector skuNoteSelector;
    /**
     * When true, notes are split by hasReview into the main (reviewed) and sub (not reviewed)
     * sections; otherwise every note goes into the main section.
     */
    private boolean showWithTwoPart;
    /**
     * Whether each section had notes at populate time; renderTags() shows a section title only
     * when its flag is set.
     */
    private boolean mainSectionShown;
    private boolean subSectionShown;
    /**
     * Every tag view built by renderSkuSection(), kept so a search can re-add a subset without
     * rebuilding the tags.
     */
    private List<ProductSelectTag> mainTags = new ArrayList<>();
    private List<ProductSelectTag> subTags = new ArrayList<>();
    /**
     * Target state of the search bar; it is set before the animation starts, and
     * animateSearchBar() ignores a request for the state it already holds.
     */
    private boolean searchExpanded;
    private ValueAnimator searchAnimator;

    /**
     * Packs the selector and the split flag into the arguments Bundle; the caller must also set a
     * target fragment, since the result is delivered there.
     */
    public static ProductSelectDialogFragment newInstance(SkuNoteSelector skuNoteSelector, boolean showWithTwoPart) {
        ProductSelectDialogFragment productSelectDialogFragment = new ProductSelectDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SKU_NOTE_SELECTOR, skuNoteSelector);
        args.putBoolean(ARG_SHOW_WITH_TWO_PART, showWithTwoPart);
        productSelectDialogFragment.setArguments(args);
        return productSelectDialogFragment;
    }

    @Override
    public int getTitleArg() {
        return R.layout.holder_product_select;
    }

    /**
     * Runs from onCreateDialog() right after ButterKnife binding, so the views used below exist;
     * readArguments() comes first so skuNoteSelector is set before onDialogShown() uses it.
     */
    @Override
    public void getMessageArg() {
        readArguments();

        // filter search
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(etSearch)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent event) {
                        // The clear icon and the add-row label follow the query: non-empty text
                        // shows the icon and is formatted into the label, and empty text shows the
                        // plain add label.
                        ivSearchClear.setVisibility(StringUtils2.isNotEmpty(etSearch.getText()) ? View.VISIBLE : View.INVISIBLE);

                        if (StringUtils2.isNotEmpty(etSearch.getText())) {
                            tvAddProduct.setText(AndroidApplication.me.getString(R.string.product_select_add_sku, etSearch.getText()));
                        } else {
                            tvAddProduct.setText(AndroidApplication.me.getString(R.string.product_select_add));
                        }

                        // Every change refilters both sections, including the clears done by
                        // onSearchClear() and hideSearch(); an empty query restores all tags.
                        applySearchFilter(String.valueOf(etSearch.getText()));
                    }
                });

        // throttleFirst passes the first click and drops further clicks for 500 ms, so quick
        // double taps do not call showSearch() twice.
        com.jakewharton.rxbinding.view.RxView.clicks(rlSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSearch();
                    }
                });

        com.jakewharton.rxbinding.view.RxView.clicks(tvSearchCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideSearch();
                    }
                });
    }

    @Override
    public void onDialogShown() {
        // Without a selector, neither the title nor any tags are filled in.
        if (skuNoteSelector != null) {
            tvTitle.setText(AndroidApplication.me.getString(R.string.product_select_title,
                    StringUtils2.isNotEmpty(skuNoteSelector.getTypeName()) ? skuNoteSelector.getTypeName() : ""));

            // Posting defers building the tags until the current show callback has returned.
            btnClose.post(new Runnable() {
                @Override
                public void run() {
                    populateSkuNotes();
                }
            });
        }
    }

    /**
     * Appends a "none" note carrying the selector's hasReview flag, so in split mode it joins the
     * section matching that flag; its id is not set here, and the search filter in renderTags()
     * keeps only notes with a non-empty id.
     */
    private void populateSkuNotes() {
        List<SkuNote> skuNotes = skuNoteSelector.getSkuNoteList();
        if (skuNotes == null) {
            skuNotes = new ArrayList<>();
        }

        // add none sku note
        SkuNote none = new SkuNote();
        none.setHasReview(skuNoteSelector.isHasReview());
        none.setMixName(AndroidApplication.me.getString(R.string.product_select_none, skuNoteSelector.getTypeName()));
        skuNotes.add(none);

        mainSectionShown = false;
        subSectionShown = false;

        if (showWithTwoPart) {
            mainSectionShown = renderSkuSection(skuNotes, flMainContainer, tvMainTitle,
                    AndroidApplication.me.getString(R.string.title_reviewed), true,
                    showWithTwoPart, mainTags);

            // The sub section takes the unreviewed notes. It is titled only if the main section
            // had notes, and it counts as shown only when both sections have notes. Example: if
            // all notes are unreviewed, mainSectionShown is false, the sub list has no title,
            // subSectionShown is false and the space is hidden.
            subSectionShown = renderSkuSection(skuNotes, flSubContainer, tvSubTitle,
                    mainSectionShown ? AndroidApplication.me.getString(R.string.title_noreview) : null, false,
                    showWithTwoPart, subTags) && mainSectionShown;
            space.setVisibility(subSectionShown ? View.VISIBLE : View.GONE);
        } else {
            // Single list: all notes, no title and no spacing between sections.
            renderSkuSection(skuNotes, flMainContainer, tvMainTitle, null,
                    false, false, mainTags);
            space.setVisibility(View.GONE);
            tvSubTitle.setVisibility(View.GONE);
        }

        llAddProduct.setVisibility(View.VISIBLE);
    }

    private void readArguments() {
        if (getArguments() == null) {
            return;
        }

        skuNoteSelector = getArguments().getParcelable(ARG_SKU_NOTE_SELECTOR);
        showWithTwoPart = getArguments().getBoolean(ARG_SHOW_WITH_TWO_PART);
    }

    @OnClick(R.id.ll_add_product)
    public void onAddSku() {
        // Reports a manual add with the current query text, which may be empty; no SKU note is
        // sent.
        returnSelection(true, String.valueOf(etSearch.getText()), null);
    }

    @OnClick(R.id.btn_close)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.iv_search_clear)
    public void onSearchClear() {
        // setText(null) fires a text change, which also refilters to the full tag list.
        ivSearchClear.setVisibility(View.INVISIBLE);
        etSearch.setText(null);
    }

    /**
     * Logs the quick-search event, with the user id when an account manager exists, and slides the
     * bar open. After 150 ms, the length of the animation, it focuses the field and opens the
     * keyboard.
     */
    public void showSearch() {
        AnalyticsTracker.trackEventWithId("OnQuickSearch", "ProductChoose",
                AndroidApplication.me.accountManager == null ? null :
                        AndroidApplication.me.accountManager.getUserId());

        animateSearchBar(true);

        etSearch.setVisibility(View.VISIBLE);

        rlSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.requestFocus();
                KeyboardUtils.showKeyboard(etSearch);
            }
        }, 150L);
    }

    /**
     * Reverse of showSearch(); clearing the text after the delay fires a text change that restores
     * all tags.
     */
    public void hideSearch() {
        animateSearchBar(false);

        etSearch.setVisibility(View.INVISIBLE);

        rlSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                etSearch.setText(null);
                etSearch.clearFocus();
                KeyboardUtils.hideKeyboardWithFlags(etSearch, 0);
            }
        }, 150L);
    }

    /**
     * Animates the search bar's right margin between 15 dp and 50 dp over 150 ms while
     * cross-fading the hint and the cancel button. A call made while an animation runs is dropped,
     * not queued.
     */
    private void animateSearchBar(boolean expanded) {
        if (searchExpanded == expanded) {
            return;
        }

        if (searchAnimator != null && searchAnimator.isRunning()) {
            return;
        }

        // Set before the animator starts because the update listener reads it to choose the alpha
        // formulas.
        searchExpanded = expanded;

        tvSearchCancel.setVisibility(expanded ? View.VISIBLE : View.GONE);

        final float margin1 = DeviceUtils.dpToPx(AndroidApplication.me, 15.0F);
        final float margin2 = DeviceUtils.dpToPx(AndroidApplication.me, 50.0F);
        searchAnimator = ValueAnimator.ofFloat(expanded ? margin1 : margin2, expanded ? margin2 : margin1);
        searchAnimator.setDuration(150);
        searchAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rlSearch.getLayoutParams();
                lp.rightMargin = (int) value;
                rlSearch.setLayoutParams(lp);

                // Expanding from 15 dp starts with hint alpha 1 - 15/50 = 0.7 and cancel alpha 1.4
                // * 0.3 - 0.4 = 0.02, and ends at 50 dp with 0 and 1. Collapsing ends at 15 dp
                // with hint alpha 15/15 = 1 and cancel alpha 0.
                tvSearchHint.setAlpha(searchExpanded ?
                        1 - (value / margin2) :
                        (value / margin1));
                tvSearchCancel.setAlpha(searchExpanded ?
                        1.4f * (value / margin2) - 0.4f :
                        1 - (value / margin1));
            }
        });
        searchAnimator.start();
    }

    @Override
    public int getDialogHeight() {
        // 80.7% of the screen height; for a 1920 px screen, (int) (1920 * 0.807) = (int) 1549.44 =
        // 1549.
        return (int) (DeviceUtils.getScreenHeight(getContext()) * 0.807f);
    }

    private void applySearchFilter(final String text) {
        // The space is shown first and may be hidden again by either renderTags() call below; the
        // scroll to the top is posted so it runs after this call has changed the containers.
        space.setVisibility(View.VISIBLE);
        svTagContainer.post(new Runnable() {
            @Override
            public void run() {
                svTagContainer.fullScroll(View.FOCUS_UP);
            }
        });

        renderTags(text, mainTags, flMainContainer, tvMainTitle, mainSectionShown);
        renderTags(text, subTags, flSubContainer, tvSubTitle, subSectionShown);
    }

    /**
     * Empties the container and re-adds a subset of the stored tags. An empty query keeps every
     * tag in stored order. Otherwise a tag is kept only if its note has a non-empty id and its
     * lowercased mixName or its fullName contains the query in lowercased, traditional or
     * simplified form, and the result is sorted by uppercased fullName. Example: "AB" becomes
     * "ab", so mixName "Abc", lowered to "abc", matches.
     */
    private void renderTags(String text, List<ProductSelectTag> tags, FlowLayout flowLayout,
                            View tagContainerTitle, boolean sectionShown) {
        flowLayout.removeAllViews();

        // With no stored tags, the container stays empty and the title's visibility is left as it
        // was.
        if (!StringUtils2.isNotEmpty(tags)) {
            return;
        }

        if (StringUtils2.isNotEmpty(text)) {
            final String filterText = text.toLowerCase();
            final String filterTextTra = PinyinUtils.toTraditional(text);
            final String filterTextSim = PinyinUtils.toSimplified(text);

            tags = Lists.newArrayList(Iterables.filter(tags, new com.google.common.base.Predicate<ProductSelectTag>() {
                @Override
                public boolean apply(ProductSelectTag tag) {
                    SkuNote skuNote = tag.getSkuNote();
                    // noneSelected is true when the note has a non-empty id; notes without an id
                    // are left out of search results.
                    boolean noneSelected = skuNote != null && StringUtils2.isNotEmpty(skuNote.getId());
                    if (noneSelected) {
                        String name = skuNote.getFullName();
                        String mixName = skuNote.getMixName().toLowerCase();

                        return (StringUtils2.isNotEmpty(mixName) &&
                                (mixName.contains(filterTextTra) || mixName.contains(filterTextSim) || mixName.contains(filterText)))
                                || (StringUtils2.isNotEmpty(name) && name.contains(filterTextTra))
                                || name.contains(filterTextSim) || name.contains(filterText);
                    }

                    return false;
                }
            }));

            // Pairs where either fullName is null compare as equal.
            Collections.sort(tags, new Comparator<ProductSelectTag>() {
                @Override
                public int compare(ProductSelectTag pst1, ProductSelectTag pst2) {
                    if (pst1.getSkuNote().getFullName() != null && pst2.getSkuNote().getFullName() != null) {
                        return pst1.getSkuNote().getFullName().toUpperCase().compareTo(pst2.getSkuNote().getFullName().toUpperCase());
                    } else {
                        return 0;
                    }
                }
            });

        }

        // A title shows only if this section kept tags and was shown at populate time.
        boolean showTitle = StringUtils2.isNotEmpty(tags) && sectionShown;
        tagContainerTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        flowLayout.setVisibility(StringUtils2.isNotEmpty(tags) ? View.VISIBLE : View.GONE);

        // A section without a visible title hides the space, so the space stays only when both
        // titles show.
        if (!showTitle) {
            space.setVisibility(View.GONE);
        }
        // removeAllViews() above detaches these tags first; a View can have only one parent, so
        // re-adding an attached tag would throw.
        for (ProductSelectTag tag : tags) {
            flowLayout.addView(tag);
        }
    }

    /**
     * @param list              skuNotes
     * @param skuRV             container
     * @param sectionNameTv     title TextView
     * @param sectionNameString title
     * @param reviewed          shown with reviewed data
     * @param withReviewSection as a flag to filter
     * @return whether section has data
     */
    private boolean renderSkuSection(List<SkuNote> list, final FlowLayout skuRV, TextView sectionNameTv,
                                     String sectionNameString, final boolean reviewed, final boolean withReviewSection,
                                     List<ProductSelectTag> targetList) {
        // Keeps all notes, or in split mode only those whose hasReview equals reviewed, and
        // returns true when that list is non-empty. Each non-null note gets its fullName set to
        // the pinyin of mixName, which search and sorting rely on, and a tag that is stored in
        // targetList and added to skuRV.
        boolean result = false;
        List<SkuNote> sectionList = Lists.newArrayList(Iterables.filter(list, new com.google.common.base.Predicate<SkuNote>() {
            @Override
            public boolean apply(SkuNote skuNote) {
                if (!withReviewSection) {
                    return true;
                } else {
                    return reviewed == skuNote.isHasReview();
                }
            }
        }));

        if (StringUtils2.isNotEmpty(sectionList)) {
            if (StringUtils2.isNotEmpty(sectionNameString)) {
                sectionNameTv.setText(sectionNameString);
                sectionNameTv.setVisibility(View.VISIBLE);
            } else {
                sectionNameTv.setVisibility(View.GONE);
            }
            skuRV.setVisibility(View.VISIBLE);
            skuRV.removeAllViews();
            for (final SkuNote skuNote : sectionList) {
                if (skuNote != null) {
                    skuNote.setFullName(PinyinUtils.toPinyin(skuNote.getMixName()));

                    ProductSelectTag tag = new ProductSelectTag(skuRV.getContext());
                    tag.bindSkuNote(skuNote);
                    com.jakewharton.rxbinding.view.RxView.clicks(tag).subscribe(new rx.functions.Action1<Void>() {
                        @Override
                        public void call(Void nothing) {
                            // Tapping a tag returns that note, then calls dismiss() on this fragment.
                            returnSelection(false, null, skuNote);

                            ProductSelectDialogFragment.this.dismiss();
                        }
                    });

                    targetList.add(tag);
                    skuRV.addView(tag);
                }
            }

            result = true;
        } else {
            sectionNameTv.setVisibility(View.GONE);
            skuRV.setVisibility(View.GONE);
        }


        return result;
    }

    /**
     * Needs skuNoteSelector and a target fragment to be set, since both are dereferenced. The type
     * name falls back to the default type string, and the Intent goes straight to the target's
     * onActivityResult() with RESULT_OK.
     */
    private void returnSelection(boolean isManualAdd, String skuName, SkuNote skuNote) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IS_MANUAL_ADD, isManualAdd);
        intent.putExtra(EXTRA_MANUAL_ADD_SKU_NAME, skuName);
        intent.putExtra(EXTRA_SELECTED_SKU, skuNote);
        intent.putExtra(EXTRA_SKU_TYPE_NAME, StringUtils2.isNotEmpty(skuNoteSelector.getTypeName())
                ? skuNoteSelector.getTypeName() : AndroidApplication.me.getString(R.string.product_default_type));
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
