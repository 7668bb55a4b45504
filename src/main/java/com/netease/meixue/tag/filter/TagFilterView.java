/*
 * Shows a single-line strip of tags that the arrow, or a tap anywhere on the bar, opens into a
 * wrapping grid below the strip and closes again, animated by one shared LayoutTransition. On
 * attach, and on each ContentBase event from RxBus, loadCachedTags either restores the list and
 * selection from SharedPreferences or asks a loader for a fresh list. Personal tags are tried
 * before resource categories, and the loader's observer hands the result to onTagsLoaded or
 * onTagsLoadFailed, which rebuild the views through populateTags. A tap on a tag goes through
 * onClick, which updates selectedTagId and selectedTagName, notifies the OnTagChangeListener,
 * sends a tracking event, and then either highlights the tag or closes the grid. On detach the
 * selection and list are written back to the cache. The loaders, listener, prefix, track event and
 * page id are read when the view is attached, so they need setting before then.
 */
package com.netease.meixue.tag.filter;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.content.ContentBase;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.data.query.PageRequest;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

import java.util.List;

public class TagFilterView extends RelativeLayout implements View.OnClickListener {

    /**
     * scrollView holds flexboxLayout while the bar is compact; the check flexboxLayout.getParent()
     * == scrollView is how the code tells the compact strip from the open grid.
     */
    @BindView(R.id.scroll_tags)
    HorizontalScrollView scrollView;

    @BindView(R.id.tags)
    FlexboxLayout flexboxLayout;
    @BindView(R.id.arrow)
    ImageView arrowBtn;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tag_filter_compose_video_title)
    TextView composeVideoTitle;

    /**
     * Made in onAttachedToWindow and ended in onDetachedFromWindow.
     */
    private Subscription busSubscription;
    /**
     * Recentres the strip on the selected tag after every layout pass of the flexbox; it is added
     * once in initView and removed on detach.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private AccountManager accountManager;
    /**
     * Sent to the loader as its count or page before each request, and stored in the cache.
     */
    private int resType;
    /**
     * Appended to "TAG_PREF" to form the SharedPreferences file name, so views with different
     * prefixes keep separate caches.
     */
    private String prefPrefix = "";
    private String trackEvent = "";
    private String pageId = "";
    /**
     * personalTagLoader takes priority over resourceCategoryLoader when both are set.
     */
    private CountRequest personalTagLoader;
    private PageRequest resourceCategoryLoader;

    /**
     * Null until a load succeeds and again after a failure; after a load the list starts with the
     * all-tags entry and is padded to a multiple of four.
     */
    private List<Tag> tags = null;
    /**
     * An empty id stands for the all-tags entry; it is the starting value and a value the cache
     * never stores.
     */
    private String selectedTagId = "";
    private String selectedTagName = AndroidApplication.me.getString(R.string.tag_filter_view_all);

    private LayoutTransition layoutTransition;

    int selectedColor = Color.parseColor("#fd2951");
    int defaultColor = Color.parseColor("#444444");
    /**
     * The TextView currently drawn in selectedColor, kept so the next selection can reset it to
     * defaultColor.
     */
    TextView selectedView = null;

    /**
     * Flex basis of each grid item, just under a quarter of the row, which gives four items per
     * row in the open grid.
     */
    private float itemWeight = 0.245f;
    private boolean composeVideoMode = false;
    /**
     * In compose-video mode this flag is the only record of whether the grid is open, because the
     * flexbox is no longer under the scroll view.
     */
    private boolean tagsExpanded = false;

    private OnTagChangeListener tagChangeListener;

    public interface OnTagChangeListener {

        /**
         * Called with the new id and name whenever the selection changes, including when a cached
         * selection is restored.
         */
        void onTagSelected(String tagId, String tagName);

        /**
         * Called with the current list after a load, after a cache restore, and when a load fails.
         */
        void onTagsChanged(List<Tag> tagList);

        /**
         * Called each time the cache cannot be used and a fresh request is started.
         */
        void onTagsNeedLoad();
    }

    public TagFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TagFilterView(Context context, AttributeSet attrs, int defStyle, int resId) {
        super(context, attrs, defStyle, resId);

        initView();
    }

    public TagFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFilterView(Context context) {
        this(context, null);
    }

    public void setResType(int resType) {
        if (this.resType != resType) {
            this.resType = resType;
        }
    }

    public void setGetPersonalTags(CountRequest countRequest) {
        personalTagLoader = countRequest;
    }

    public void setGetResourceCategories(PageRequest pageRequest) {
        resourceCategoryLoader = pageRequest;
    }

    public void setOnTagChangeListener(OnTagChangeListener tagChangeListener) {
        this.tagChangeListener = tagChangeListener;
    }

    /**
     * The short form of OnTagChangeListener: told only of the selected tag's id and type.
     */
    public interface TagChangeListener {
        void onTagChanged(String tagId, String type);
    }

    /**
     * Wraps a TagChangeListener in an OnTagChangeListener that forwards only selections. The tag's
     * type is found by a linear scan of tags and is null when tags is null or no tag has that id.
     * List changes and load requests are dropped.
     */
    public void setOnTagChangeListener(final TagChangeListener listener) {
        setOnTagChangeListener(listener == null ? null : new OnTagChangeListener() {
            @Override
            public void onTagSelected(String tagId, String tagName) {
                String type = null;
                if (tags != null) {
                    for (Tag tag : tags) {
                        if (tag != null && TextUtils.equals(tag.id, tagId)) {
                            type = tag.type;
                            break;
                        }
                    }
                }
                listener.onTagChanged(tagId, type);
            }

            @Override
            public void onTagsChanged(List<Tag> tagList) {
            }

            @Override
            public void onTagsNeedLoad() {
            }
        });
    }

    public void setPrefPrefix(String prefPrefix) {
        this.prefPrefix = prefPrefix;
    }

    public void setTrackEvent(String trackEvent) {
        this.trackEvent = trackEvent;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Every constructor ends here: the layout is inflated into this view, the fields are bound,
     * and the arrow, bar click and animation are wired up.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_tag_filter, this);

        ButterKnife.bind(this);

        setPadding(0, 0, 0, 0);

        accountManager = AndroidApplication.me.accountManager;

        // In compose-video mode the flag alone decides the direction. Otherwise the grid opens
        // only when the flexbox sits in the strip and there is more than one tag, so a list
        // holding just the all-tags entry never opens.
        arrowBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // track click on the more-tags arrow
                if (!tagsExpanded) {
                    // The event is sent only when opening, not when closing.
                    TrackBuilder.create().fromSource(TextUtils.isEmpty(pageId) ? getContext() : pageId).setEventName("OnTagMore").send();
                }
                if (composeVideoMode) {
                    if (!tagsExpanded) {
                        tagsExpanded = true;
                        // The argument means compact, so false lays out the grid and true returns
                        // to the strip.
                        setComposeTagsExpanded(false);
                        arrowBtn.setImageResource(R.drawable.tag_filter_arrow_up);
                    } else {
                        tagsExpanded = false;
                        setComposeTagsExpanded(true);
                        arrowBtn.setImageResource(R.drawable.tag_filter_arrow_down);
                    }
                } else {
                    if (flexboxLayout.getParent() == scrollView && tags != null && tags.size() > 1) {
                        tagsExpanded = true;
                        setTagsExpanded(false);
                        arrowBtn.setImageResource(R.drawable.tag_filter_arrow_up);
                    } else {
                        tagsExpanded = false;
                        setTagsExpanded(true);
                        arrowBtn.setImageResource(R.drawable.tag_filter_arrow_down);
                    }
                }
            }
        });

        setBackgroundColor(Color.parseColor("#28000000"));

        // Zero stagger and zero start delay on every change type make all views animate together
        // and at once, each for 220 ms.
        layoutTransition = new LayoutTransition();
        layoutTransition.setStagger(LayoutTransition.APPEARING, 0);
        layoutTransition.setStagger(LayoutTransition.DISAPPEARING, 0);
        layoutTransition.setStagger(LayoutTransition.CHANGE_APPEARING, 0);
        layoutTransition.setStagger(LayoutTransition.CHANGE_DISAPPEARING, 0);
        layoutTransition.setStagger(LayoutTransition.CHANGING, 0);

        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
        layoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
        layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        layoutTransition.setStartDelay(LayoutTransition.CHANGING, 0);

        layoutTransition.setDuration(220);
        setLayoutTransition(layoutTransition);

        // A tap anywhere on the bar acts as a tap on the arrow.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowBtn.performClick();
            }
        });
        if (layoutListener == null) {
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                @SuppressLint("NewApi")
                public void onGlobalLayout() {
                    scrollToSelectedTag();
                }
            };
        }
        flexboxLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Turns the bar into a fixed 45dp header that shows the selected name in composeVideoTitle in
     * place of the tag strip. The scroll view is emptied, so from here on opening and closing go
     * through setComposeTagsExpanded, and saveTagsToCache does nothing.
     */
    public void enterComposeVideoMode() {
        composeVideoMode = true;

        selectedTagName = AndroidApplication.me.getString(R.string.tag_filter_view_all_composite_video_mode);

        ViewGroup.LayoutParams scrollViewParams = scrollView.getLayoutParams();
        scrollViewParams.height = DeviceUtils.dpToPx(getContext(), 45);
        scrollView.setLayoutParams(scrollViewParams);
        mask.setVisibility(View.GONE);
        scrollView.removeAllViews();
        scrollView.setBackgroundColor(Color.parseColor("#eeeeee"));
        composeVideoTitle.setVisibility(View.VISIBLE);

        composeVideoTitle.setText(selectedTagName);

    }

    /**
     * Centres the selected tag in the strip. For example, a tag at left 600px and 100px wide in a
     * 400px scroll view gives 600 - 200 + 50 = 450. Nothing happens when the tag's left edge is 0
     * or the grid is open.
     */
    private void scrollToSelectedTag() {
        if (selectedView != null && selectedView.getLeft() > 0 && flexboxLayout.getParent() == scrollView) {
            int scrollX = selectedView.getLeft() - scrollView.getWidth() / 2 + selectedView.getWidth() / 2;
            scrollView.smoothScrollTo(scrollX, scrollView.getScrollY());
        }
    }

    /**
     * With compact false, this view fills its parent and the flexbox moves out of the scroll view
     * to sit below it as a wrapping grid. With compact true, the grid is removed through the
     * shared transition.
     */
    private void setComposeTagsExpanded(boolean compact) {
        if (!compact) {
            ensureLayoutParams().height = LayoutParams.MATCH_PARENT;
            mask.setVisibility(View.INVISIBLE);
            scrollView.removeView(flexboxLayout);
            populateTags(false);
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            scrollParams.addRule(RelativeLayout.BELOW, R.id.scroll_tags);
            flexboxLayout.setLayoutParams(scrollParams);
            addView(flexboxLayout);
        } else {
            ensureLayoutParams().height = LayoutParams.WRAP_CONTENT;
            removeView(flexboxLayout);
            // A removed view keeps its parent until LayoutTransition's disappearing animation
            // ends, so the flexbox is rebuilt only in endTransition. The listener then removes
            // itself, so it runs once per close.
            layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View view, int changeType) {
                }

                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int changeType) {
                    if (view == flexboxLayout) {
                        if (flexboxLayout.getParent() != null && flexboxLayout.getParent() instanceof ViewGroup) {
                            ((ViewGroup) flexboxLayout.getParent()).removeView(flexboxLayout);
                        }
                        // HorizontalScrollView is a FrameLayout, so the flexbox gets FrameLayout
                        // params, centred vertically, to sit in the strip again.
                        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(flexboxLayout.getLayoutParams());
                        scrollParams.gravity = Gravity.CENTER_VERTICAL;
                        flexboxLayout.setLayoutParams(scrollParams);
                        populateTags(true);
                        transition.removeTransitionListener(this);
                    }

                }
            });
        }
    }

    /**
     * Works like setComposeTagsExpanded with two extra steps. Opening puts an all-tags TextView
     * (tag "") into the emptied scroll view as a header row, and closing puts the flexbox back
     * into the scroll view and shows the mask.
     */
    private void setTagsExpanded(boolean compact) {
        if (!compact) {
            ensureLayoutParams().height = LayoutParams.MATCH_PARENT;
            mask.setVisibility(View.INVISIBLE);
            scrollView.removeView(flexboxLayout);

            TextView textView = new TextView(getContext());
            textView.setText(R.string.tag_filter_view_all);
            // The empty tag makes onClick treat this header as the all-tags selection.
            textView.setTag("");
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            int padding = DeviceUtils.dpToPx(getContext(), 21);
            textView.setPadding(padding, 0, padding, 0);
            textView.setLines(1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            textView.setTextColor(defaultColor);

            textView.setOnClickListener(this);

            scrollView.addView(textView);
            scrollView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            textView.getLayoutParams().height = DeviceUtils.dpToPx(getContext(), 45);


            populateTags(false);
            RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            scrollParams.addRule(RelativeLayout.BELOW, R.id.scroll_tags);
            flexboxLayout.setLayoutParams(scrollParams);
            addView(flexboxLayout);
        } else {
            ensureLayoutParams().height = LayoutParams.WRAP_CONTENT;
            removeView(flexboxLayout);
            layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
                @Override
                public void startTransition(LayoutTransition transition, ViewGroup container, View view, int changeType) {
                }

                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int changeType) {
                    if (view == flexboxLayout) {
                        if (flexboxLayout.getParent() != null && flexboxLayout.getParent() instanceof ViewGroup) {
                            ((ViewGroup) flexboxLayout.getParent()).removeView(flexboxLayout);
                        }
                        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(flexboxLayout.getLayoutParams());
                        scrollParams.gravity = Gravity.CENTER_VERTICAL;
                        flexboxLayout.setLayoutParams(scrollParams);
                        populateTags(true);
                        // Clears the header TextView that was added on opening, before the flexbox
                        // returns.
                        scrollView.removeAllViews();
                        scrollView.addView(flexboxLayout);
                        scrollView.setBackgroundColor(Color.WHITE);
                        mask.setVisibility(View.VISIBLE);

                        transition.removeTransitionListener(this);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds one TextView per tag. compact true gives one unwrapped line with 12dp side padding,
     * and false gives a four-per-row grid with dividers. The matching tag gets selectedColor and
     * is stored in selectedView, and a null or empty list hides the whole bar.
     */
    private void populateTags(boolean compact) {
        if (tags == null || tags.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            flexboxLayout.removeAllViews();
            for (int i = 0; i < tags.size(); i++) {
                TextView textView = new TextView(getContext());
                textView.setText(tags.get(i).getName());
                // The view's tag carries the id that onClick and trackTagClick read back.
                textView.setTag(tags.get(i).getId());
                if (selectedTagId != null && selectedTagId.equals(tags.get(i).getId())) {
                    textView.setTextColor(selectedColor);
                    selectedView = textView;
                } else if (compact) {
                    textView.setTextColor(defaultColor);
                } else {
                    textView.setTextColor(Color.parseColor("#888888"));
                }
                textView.setGravity(Gravity.CENTER);
                int padding = DeviceUtils.dpToPx(getContext(), compact ? 12 : 0);
                textView.setPadding(padding, 0, padding, 0);
                textView.setLines(1);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.height = DeviceUtils.dpToPx(getContext(), 45);
                if (!compact) {
                    params.flexBasisPercent = itemWeight;
                    // wrap, space around, dividers at beginning, middle and end
                    flexboxLayout.setFlexWrap(1);
                    flexboxLayout.setJustifyContent(4);
                    flexboxLayout.setShowDividerVertical(7);
                } else {
                    // single line without dividers
                    flexboxLayout.setFlexWrap(0);
                    flexboxLayout.setShowDividerVertical(0);
                }
                textView.setLayoutParams(params);

                flexboxLayout.addView(textView);

                textView.setOnClickListener(this);
            }
        }
    }

    /**
     * When the cache passes every check below, the selection and list are restored, both listener
     * methods are notified and the compact strip is built. Otherwise a list is requested and the
     * listener is told a load has started.
     */
    private void loadCachedTags() {
        long now = System.nanoTime();
        SharedPreferences tagPreferences = AndroidApplication.me.getSharedPreferences("TAG_PREF" + prefPrefix, Context.MODE_PRIVATE);
        String cachedTagId = tagPreferences == null ? null : tagPreferences.getString("KEY_TAG_ID", "");
        String cachedTagName = tagPreferences == null ? AndroidApplication.me.getString(R.string.tag_filter_view_all_composite_video_mode) : tagPreferences.getString("KEY_TAG_NAME", AndroidApplication.me.getString(R.string.tag_filter_view_all_composite_video_mode));
        long cachedTagAge = tagPreferences == null ? 0L : tagPreferences.getLong("KEY_APP_START_TIME", 0L);
        String cachedTags = tagPreferences == null ? null : tagPreferences.getString("KEY_TAG_LIST", "");
        String cachedUser = tagPreferences == null ? "" : tagPreferences.getString("KEY_TAG_USER", "");
        // System.nanoTime counts nanoseconds, so the limit 3600000000000 below is 3600 seconds.
        long timeSinceFetch = now - (tagPreferences == null ? 0L : tagPreferences.getLong("KEY_TAG_TIME", 0L));
        // the cache is only used within the same app start, for the same user and for less than one hour
        if (cachedTagAge == AndroidApplication.me.startTime && !TextUtils.isEmpty(accountManager.getUserId()) && accountManager.getUserId().equals(cachedUser)
                && !TextUtils.isEmpty(cachedTagId) && !TextUtils.isEmpty(cachedTags) && timeSinceFetch < 3600000000000L) {

            selectedTagId = cachedTagId;
            selectedTagName = cachedTagName;
            tags = new Gson().fromJson(cachedTags, new TypeToken<List<Tag>>() {
            }.getType());

            notifyTagListChanged();

            notifyTagChanged();
            populateTags(true);

        } else {
            // request the tag list
            if (personalTagLoader != null) {
                // resType serves as the count or page of the request; the observer then calls
                // onTagsLoaded or onTagsLoadFailed.
                personalTagLoader.setCount(resType);
                personalTagLoader.subscribe(new TagPageObserver());
            } else if (resourceCategoryLoader != null) {
                resourceCategoryLoader.setPage(resType);
                resourceCategoryLoader.subscribe(new TagListObserver());
            }
            notifyLoadRequested();
        }
    }

    /**
     * Selects the tag at index by simulating a tap on its view, but only while the compact strip
     * is shown and that tag is not already selected. An index at or past the end of the list is
     * ignored.
     */
    public void setCurrentIndex(int index) {
        if (tags == null || tags.size() <= index) {
            return;
        }
        String tagId = tags.get(index).getId();
        if ((tagId == null || !tagId.equals(selectedTagId))
                && flexboxLayout.getParent() == scrollView) {
            View childAt = flexboxLayout.getChildAt(index);
            if (childAt != null) {
                childAt.performClick();
            }
        }
    }

    private void onTagsLoadFailed() {
        notifyTagListChanged();
        tags = null;
        populateTags(true);
    }

    /**
     * The entries are added to the list passed in: the all-tags entry (empty id) goes first, then
     * "dummy" placeholders fill the last row. For example, 5 loaded tags plus the all-tags entry
     * make 6, and 6 % 4 = 2, so 2 placeholders bring the list to 8. A null list yields the
     * all-tags entry plus three placeholders.
     */
    private void onTagsLoaded(List<Tag> newTags) {
        tags = newTags;
        if (tags == null) {
            tags = Lists.newArrayList();
        }
        Tag allTag = new Tag("", "\u5168\u90e8");
        tags.add(0, allTag);
        // pad with placeholder tags so that every row of four is complete
        if (tags.size() % 4 != 0) {
            int emptySize = 4 - tags.size() % 4;
            for (int i = 0; i < emptySize; i++) {
                tags.add(new Tag("dummy", ""));
            }
        }

        notifyTagListChanged();

        populateTags(true);
    }

    @SuppressLint("ApplySharedPref")
    private void saveTagsToCache() {
        if (composeVideoMode) {
            return;
        }
        SharedPreferences tagPreferences = AndroidApplication.me.getSharedPreferences("TAG_PREF" + prefPrefix, Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(selectedTagId) && tags != null && !tags.isEmpty()) {
            String cacheData = new Gson().toJson(tags);

            tagPreferences.edit()
                    .putLong("KEY_TAG_TIME", System.nanoTime())
                    .putLong("KEY_APP_START_TIME", AndroidApplication.me.startTime)
                    .putString("KEY_TAG_ID", selectedTagId)
                    .putString("KEY_TAG_NAME", selectedTagName)
                    .putString("KEY_TAG_LIST", cacheData)
                    .putInt("resType", resType)
                    .putString("KEY_TAG_USER", accountManager.getUserId())
                    .commit()
            ;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        saveTagsToCache();

        if (flexboxLayout != null && layoutListener != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                flexboxLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                flexboxLayout.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadCachedTags();
        busSubscription = RxBus.getInstance().toObservable(ContentBase.class)
                .subscribe(new Action1<ContentBase>() {
                    @Override
                    public void call(ContentBase contentBase) {
                        loadCachedTags();
                    }
                });
    }

    /**
     * getLayoutParams can be null before the view has a parent, so default params are created and
     * set, letting the callers change the height.
     */
    private ViewGroup.LayoutParams ensureLayoutParams() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        }
        return layoutParams;
    }

    @Override
    public void onClick(View v) {
        String newTagId = v.getTag().toString();
        if (selectedTagId == null) {
            selectedTagId = "";
            selectedTagName = AndroidApplication.me.getString(R.string.tag_filter_view_all_composite_video_mode);
        }
        if (!"dummy".equals(newTagId) && !newTagId.equals(selectedTagId)) {
            selectedTagId = newTagId;

            if (v instanceof TextView) {
                if (TextUtils.isEmpty(selectedTagId)) {
                    selectedTagName = AndroidApplication.me.getString(R.string.tag_filter_view_all_composite_video_mode);
                } else {
                    selectedTagName = ((TextView) v).getText().toString();
                }
            }

            notifyTagChanged();
            trackTagClick(v);

            // In the strip the tapped view is recoloured and centred; with the grid open and more
            // than one tag, the tap instead closes the grid through the arrow.
            if (flexboxLayout.getParent() == scrollView || tags == null || tags.size() <= 1) {
                if (v instanceof TextView) {
                    if (selectedView != null) {
                        selectedView.setTextColor(defaultColor);
                    }
                    TextView textView = (TextView) v;
                    textView.setTextColor(selectedColor);
                    selectedView = textView;
                    scrollToSelectedTag();
                }
            } else {
                arrowBtn.performClick();
            }
        }
    }

    private void trackTagClick(View tagView) {

        // The location is the view's index in its parent, sent 1-based; it stays 0, and is sent as
        // 1, if the parent is not a ViewGroup.
        String tagId = tagView.getTag().toString();
        int location = 0;
        try {
            ViewGroup parent = (ViewGroup) tagView.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) == tagView) {
                    location = i;
                    break;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        // fromSource gets the page id when one was set and the context otherwise.
        TrackBuilder.create().setEventName(trackEvent).fromSource(TextUtils.isEmpty(pageId) ? getContext() : pageId)
                .setEventIndex(6)
                .setSourceTag(tagId)
                .putParam("LocationValue", String.valueOf(location + 1))
                .send();
    }

    /**
     * In compose-video mode the header title follows the selected name.
     */
    private void notifyTagChanged() {
        if (composeVideoMode) {
            composeVideoTitle.setText(selectedTagName);
        }

        if (tagChangeListener != null) {
            tagChangeListener.onTagSelected(selectedTagId, selectedTagName);
        }
    }

    private void notifyTagListChanged() {
        if (tagChangeListener != null) {
            tagChangeListener.onTagsChanged(tags);
        }
    }

    private void notifyLoadRequested() {
        if (tagChangeListener != null) {
            tagChangeListener.onTagsNeedLoad();
        }
    }

    /**
     * Receives a plain list from resourceCategoryLoader.
     */
    private class TagListObserver extends LoggingSubscriber<List<Tag>> {

        @Override
        public void onNext(List<Tag> tagList) {

            onTagListReceived(tagList);
        }

        @Override
        public void onError(Throwable e) {
            onTagsLoadFailed();
        }

        public void onTagListReceived(List<Tag> tagList) {
            TagFilterView.this.onTagsLoaded(tagList);

        }
    }

    /**
     * Receives a Pagination from personalTagLoader and passes on its list field.
     */
    private class TagPageObserver extends LoggingSubscriber<Pagination<Tag>> {

        @Override
        public void onNext(Pagination<Tag> tagList) {
            onTagPageReceived(tagList);
        }

        @Override
        public void onError(Throwable e) {
            onTagsLoadFailed();
        }

        public void onTagPageReceived(Pagination<Tag> tagList) {
            TagFilterView.this.onTagsLoaded(tagList.list);
        }
    }
}
