/*
 * Lets the user build a list of tags from preselected tags passed in the intent, recommended "hot"
 * chips and paged search suggestions. The intent extras carry the tags, the tag limit, guide mode,
 * product ids and a page id. The presenter loads the recommendations and search results and calls
 * back through the RecommendTagView methods, while EditTagView reports input and tag changes
 * through the EditListener callbacks. Picking a chip or a suggestion adds the tag to the edit
 * view. Confirming returns the chosen tags under the same "tagListExtraKey" used for input. The
 * hot-tag panel and the suggestion list are never visible together: updateSuggestVisibility picks
 * one of them after recommendations arrive and after each adapter change.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.SuggestTagAdapter;
import com.netease.meixue.data.model.RecommendTagContainer;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.di.component.DaggerAddTagComponent;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.presenter.RecommendTagPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.RecommendTagView;
import com.netease.meixue.view.widget.EditTagView;
import com.netease.meixue.view.widget.FocusClearLinearLayoutManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Add tag page.
 */
public class AddTagActivity extends BaseActivity implements RecommendTagView, EditTagView.EditListener {
    /**
     * Tag limit used when the caller put no "limitExtraKey" extra.
     */
    private static final int DEFAULT_LIMIT = 10;

    /**
     * Height in dp of one suggestion row, used in showTags to size the suggestion list to its
     * content.
     */
    private static final float SUGGEST_ITEM_HEIGHT = 42.0F;

    @Inject
    RecommendTagPresenter tagPresenter;
    @Inject
    SuggestTagAdapter suggestAdapter;
    @Inject
    TagMapper tagModelMapper;

    @BindView(R.id.edit_tag)
    EditTagView mEditTag;

    @BindView(R.id.btn_create_tags)
    Button mCreateBtn;

    @BindView(R.id.recommend_label)
    View mRecommendLabel;

    @BindView(R.id.recommend_tag_layout)
    View mRecommendTagLayout;

    @BindView(R.id.recommend_tags)
    ViewGroup mRecommendTags;

    @BindView(R.id.activity_tags_label)
    View mActivityLabel;

    @BindView(R.id.activity_tags)
    ViewGroup mActivityTags;

    @BindView(R.id.tag_suggestions)
    LoadMoreRecyclerView mSuggestTags;

    /**
     * Pixel cap on the suggestion list's height, computed once in onCreate.
     */
    private int maxSuggestHeight;

    /**
     * Trimmed current input, kept so load-more can request the next page for the same word; null
     * or empty means no search is active.
     */
    private String searchWord;

    private boolean guideMode;

    private List<String> productIds;

    private int resType;

    /**
     * Stays null until showRecommendTags runs, and onTagRemoved skips its analytics until then.
     */
    private RecommendTagContainer recommendTagContainer;

    private LayoutInflater inflater;

    /**
     * Converts each Tag to a parcelable TagModel and copies the lazy Guava views into real
     * ArrayLists, because the put-list extras need ArrayList. Empty or null product ids are
     * dropped, so ["a", "", null, "b"] is stored as ["a", "b"].
     */
    public static Intent createIntent(Context context, List<Tag> tagList, int limit, boolean guideMode,
            List<String> productIds, int resType, String pageId) {
        final TagMapper tagMapper = new TagMapper();
        Intent intent = new Intent(context, AddTagActivity.class);
        intent.putParcelableArrayListExtra("tagListExtraKey",
                Lists.newArrayList(Lists.transform(tagList, new Function<Tag, TagModel>() {
                    @Override
                    public TagModel apply(Tag tag) {
                        return tagMapper.tagToModel(tag);
                    }
                })));
        intent.putExtra("limitExtraKey", limit);
        intent.putExtra("guideModeExtraKey", guideMode);
        intent.putStringArrayListExtra("productIdListExtraKey",
                Lists.newArrayList(com.google.common.collect.Iterables.filter(productIds, new Predicate<String>() {
                    @Override
                    public boolean apply(String input) {
                        return !TextUtils.isEmpty(input);
                    }
                })));
        intent.putExtra("resTypeExtraKey", resType);
        intent.putExtra("pageIdExtraKey", pageId);
        return intent;
    }

    /**
     * Builds the same intent as createIntent and adds the feeling tags only when that list is
     * non-empty, so an empty list leaves the extra absent rather than storing an empty one.
     */
    public static Intent createIntentWithFeelingTags(Context context, List<Tag> tagList, List<Tag> feelList, int limit, boolean guideMode,
                                                     List<String> productIds, int resType, String pageId) {
        final TagMapper tagMapper = new TagMapper();
        Intent intent = createIntent(context, tagList, limit, guideMode, productIds, resType, pageId);
        if (feelList != null && !feelList.isEmpty()) {
            intent.putParcelableArrayListExtra("feelingTagListExtralKey",
                    Lists.newArrayList(Lists.transform(feelList, new Function<Tag, TagModel>() {
                        @Override
                        public TagModel apply(Tag tag) {
                            return tagMapper.tagToModel(tag);
                        }
                    })));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before tagPresenter and suggestAdapter are used further down.
        injectDependencies();

        setContentView(R.layout.activity_add_tag);
        setTitle(R.string.add_tag_title);
        setIsToolbarVisible(true);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        inflater = LayoutInflater.from(this);

        tagPresenter.setView(this);

        mEditTag.setOnEditListener(this);

        // Space left for suggestions is the screen minus the status bar, the action bar and a 44dp
        // strip. For example, 1920 − 60 − 168 − 132 (44dp at 3x) gives a cap of 1560 px.
        maxSuggestHeight = DeviceUtils.getScreenHeight(this) - StatusBarUtils.getStatusBarHeight(this) -
                StatusBarUtils.getActionBarHeight((Context) this) - DeviceUtils.dpToPx(this, 44.0F);
        mSuggestTags.setNestedScrollingEnabled(false);

        guideMode = getIntent().getBooleanExtra("guideModeExtraKey", false);
        // The create button is only used in guide mode; otherwise the save menu action confirms.
        if (!guideMode) {
            mCreateBtn.setVisibility(View.GONE);
        }
        productIds = getIntent().getStringArrayListExtra("productIdListExtraKey");
        resType = getIntent().getIntExtra("resTypeExtraKey", 0);

        mEditTag.setMaxTags(getIntent().getIntExtra("limitExtraKey", DEFAULT_LIMIT));
        ArrayList<TagModel> selectedTags = getIntent().getParcelableArrayListExtra("tagListExtraKey");
        mEditTag.setTags(selectedTags);
        // Starts disabled when no tags were preselected; onTagsChanged keeps it in step
        // afterwards.
        setCreateButtonEnabled(selectedTags.size() > 0);

        mSuggestTags.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!TextUtils.isEmpty(searchWord)) {
                    // The adapter's item count is the paging offset, so with 20 suggestions shown
                    // the next request is loadTags(word, 20).
                    tagPresenter.loadTags(searchWord, suggestAdapter.getItemCount());
                }
            }
        });
        mSuggestTags.setLayoutManager(new FocusClearLinearLayoutManager(this));
        mSuggestTags.setPageTrackInfo(getPageId(), getCurrentUserId());
        mSuggestTags.setAdapter(suggestAdapter);
        mSuggestTags.setFooterVisibility(false);

        suggestAdapter.getClickSubject().subscribe(new Action1<Pair<Integer, Tag>>() {
            @Override
            public void call(Pair<Integer, Tag> tagPair) {
                int position = tagPair.first;
                Tag tag = tagPair.second;
                TagModel model = tagModelMapper.tagToModel(tag);
                mEditTag.addTag(model);
                // The word is read before clearInput so the analytics event records the text that
                // produced this suggestion.
                String searchWord = mEditTag.getSearchWord();
                mEditTag.clearInput();
                AnalyticsTracker.trackClickEvent("OnSuggest", getPageId(), 0,
                        null, null, getCurrentUserId(), com.google.common.collect.ImmutableMap.of("LocationValue",
                                String.valueOf(position), "suggest", searchWord));
            }
        });
        // Only the full-refresh onChanged callback is observed; item-range notifications do not
        // switch the panels.
        suggestAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateSuggestVisibility();
            }
        });

        mEditTag.requestFocus();
        // Recommendations are requested once per creation, filtered by the product ids and
        // resource type from the intent.
        tagPresenter.loadRecommendTags(productIds, resType);
    }

    /**
     * The hot panel wins only when there are no suggestions and at least one chip exists in either
     * group. In every other case the suggestion list is shown, even when it is empty.
     */
    private void updateSuggestVisibility() {
        boolean hasHotTags = mRecommendTags.getChildCount() != 0 || mActivityTags.getChildCount() != 0;
        if (suggestAdapter.getItemCount() == 0 && hasHotTags) {
            mRecommendTagLayout.setVisibility(View.VISIBLE);
            mSuggestTags.setVisibility(View.GONE);
        } else {
            mRecommendTagLayout.setVisibility(View.GONE);
            mSuggestTags.setVisibility(View.VISIBLE);
        }
    }

    private void injectDependencies() {
        DaggerAddTagComponent.builder()
                .appComponent(getApplicationComponent())
                .setModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Guide mode and normal mode inflate different menus; onOptionsItemSelected handles only
        // save and cancel ids.
        if (guideMode) {
            inflater.inflate(R.menu.menu_add_tag_guide_mode, menu);
        } else {
            inflater.inflate(R.menu.menu_add_tag, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                confirmTags();
                AnalyticsTracker.trackClickEvent("OnOK_tag",
                        getPageId(), 0, null, null, getCurrentUserId(), null);
                break;
            case R.id.action_cancel:
                // Cancel finishes with RESULT_OK and no result data, unlike back, which reports
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
                AnalyticsTracker.trackClickEvent("OnJump",
                        getPageId(), 0, null, null, getCurrentUserId(), null);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tagPresenter.refresh();
    }

    /**
     * Called from the create button binding and from the save menu action.
     */
    @OnClick(R.id.btn_create_tags)
    void confirmTags() {
        Intent result = new Intent();
        // Input is committed before reading getTags, so whatever the commit adds is part of the
        // returned list.
        mEditTag.commitInput(true);
        result.putParcelableArrayListExtra("tagListExtraKey",
                Lists.newArrayList(mEditTag.getTags()));
        setResult(RESULT_OK, result);
        finish();
    }

    public void hideLoading() {

    }

    @Override
    public void showRecommendTags(RecommendTagContainer container) {
        // Kept so onTagRemoved can tell whether a removed tag was a hot tag.
        recommendTagContainer = container;
        List<String> hotTagNames = new ArrayList<>();
        List<Tag> recommendList = Lists.newArrayList();

        // Category and scene tags are merged into one list that feeds the recommended chip group.
        if (container.getCategoryTags() != null) {
            recommendList.addAll(container.getCategoryTags());
        }
        if (container.getSceneTags() != null) {
            recommendList.addAll(container.getSceneTags());
        }

        for (final Tag tag : recommendList) {
            final TagModel model = tagModelMapper.tagToModel(tag);
            hotTagNames.add(tag.getName());
            addTagCandidate(model, false);
        }

        if (recommendList.size() == 0) {
            mRecommendLabel.setVisibility(View.GONE);
        }

        // Activity tags get their own group; if there are none, both its label and its group are
        // hidden.
        if (container.getActivityTags() != null && container.getActivityTags().size() > 0) {
            for (final Tag tag : container.getActivityTags()) {
                final TagModel model = tagModelMapper.tagToModel(tag);
                hotTagNames.add(tag.getName());
                addTagCandidate(model, true);
            }
        } else {
            mActivityLabel.setVisibility(View.GONE);
            mActivityTags.setVisibility(View.GONE);
        }

        // add others to input
        if (container.getProductCategoryTags() != null) {
            for (Tag tag : container.getProductCategoryTags()) {
                // Product category tags skip the chip panels and go straight into the selected
                // tags.
                mEditTag.addTag(tagModelMapper.tagToModel(tag));
            }
        }

        // Chips were just added, so the panel choice is recomputed; if there are no suggestions
        // yet and any chip exists, the hot panel appears.
        updateSuggestVisibility();
    }

    private void addTagCandidate(final TagModel model, boolean isActivity) {
        // Inflated against mRecommendTags only for layout params and not attached, so the chip can
        // then be added to either group.
        TextView candidate = (TextView) inflater.inflate(R.layout.view_tag_candidate, mRecommendTags, false);
        candidate.setText(model.getName());
        RxView.clicks(candidate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEditTag.addTag(model);
                AnalyticsTracker.trackClickEvent("OnHotTag", getPageId(), 0, null, null,
                        getCurrentUserId(), null);
            }
        });
        if (isActivity) {
            mActivityTags.addView(candidate);
        } else {
            mRecommendTags.addView(candidate);
        }
    }

    public void showLoading() {

    }

    @Override
    public void showTags(List<Tag> tagList) {
        // Results are appended, not replaced; onSearchWordChanged clears the adapter when a new
        // word starts.
        suggestAdapter.addItems(tagList);
        // The list grows by one row height per item up to maxSuggestHeight. With an 84 px row
        // (42dp at 2x), 5 items give 420 px, while 30 items give 2520 px, which the cap cuts down.
        int newHeight = Math.min(
                suggestAdapter.getItemCount() * DeviceUtils.dpToPx(this, SUGGEST_ITEM_HEIGHT),
                maxSuggestHeight);
        ViewGroup.LayoutParams layoutParams = mSuggestTags.getLayoutParams();
        // Layout params are only reassigned when the height really changes, which avoids a
        // relayout on equal heights.
        if (layoutParams.height != newHeight) {
            layoutParams.height = newHeight;
            mSuggestTags.setLayoutParams(layoutParams);
        }
    }

    public void hideProgress() {

    }

    public void showProgress() {

    }

    @Override
    public void showError(Throwable e) {
        if (e != null) {
            showToastMessage(e.getMessage());
        }
    }

    public Context getContext() {
        return this;
    }

    private void setCreateButtonEnabled(boolean enabled) {
        if (enabled) {
            mCreateBtn.setEnabled(true);
        } else {
            mCreateBtn.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public String getPageId() {
        return getIntent().getStringExtra("pageIdExtraKey");
    }

    @Override
    public void finish() {
        View view = getCurrentFocus();
        if (view != null) {
            hideSoftKeyboard(view, 1);
        }
        super.finish();
    }

    @Override
    public void onTagsChanged(List<TagModel> tagModels) {
        setCreateButtonEnabled(tagModels.size() > 0);
    }

    @Override
    public void onSearchWordChanged(String word) {
        // Input of "  lip " becomes "lip", and whitespace-only input becomes empty. Empty input
        // clears the suggestions without sending a request.
        searchWord = word == null ? null : word.trim();
        suggestAdapter.clearItems();
        if (!TextUtils.isEmpty(searchWord)) {
            tagPresenter.loadTags(searchWord, 0);
        }
    }

    @Override
    public void onTagRemoved(TagModel model) {
        final String tagName = model.getName();
        if (TextUtils.isEmpty(tagName) || recommendTagContainer == null) {
            return;
        }

        if (cancelHotTagIfPresent(tagName, recommendTagContainer.getCategoryTags())) {
            return;
        }

        if (cancelHotTagIfPresent(tagName, recommendTagContainer.getSceneTags())) {
            return;
        }

        cancelHotTagIfPresent(tagName, recommendTagContainer.getActivityTags());
    }

    /**
     * Matches by name only. A null list counts as no match.
     */
    private boolean cancelHotTagIfPresent(String removedTagName, List<Tag> hotTagList) {
        if (hotTagList == null) {
            return false;
        }
        for (Tag hotTag : hotTagList) {
            if (removedTagName.equals(hotTag.getName())) {
                AnalyticsTracker.trackEvent("OnHotTagCancel", getPageId());
                return true;
            }
        }
        return false;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void getTitleArg() {
        showLoading();
    }

    @Override
    public void getMessageArg() {
        hideLoading();
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showEmpty() {
    }
}
