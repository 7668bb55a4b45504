/*
 * Drives the search page: a search box with a suggestion list, a scroll area holding history, hot
 * words and brand tags, and a three-tab pager of results. Typing fills the suggestion list with
 * the typed text plus tags from the presenter; clearing the text reloads hot words and history.
 * Submitting, picking a suggestion and clicking a keyword all funnel into doSearch. doSearch trims
 * the query, hides the scroll area and the suggestions, passes the query to the presenter and the
 * pager adapter, and broadcasts it on the global RxBus. The presenter answers through the
 * HotSearchView callbacks, while brand tag clicks travel through the fragment's own RxBus to
 * subscribeSearchEvents. The focusSuppressed and suggestionShown flags together decide what a
 * focus change does to the suggestion list.
 */
package com.netease.meixue.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.ImmutableMap;
import com.netease.meixue.R;
import com.netease.meixue.data.model.HotSearchWords;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.event.CodeHolder;
import com.netease.meixue.event.LabelHolder;
import com.netease.meixue.event.UrlHolder;
import com.netease.meixue.di.component.SearchComponent;
import com.netease.meixue.presenter.HotSearchPresenter;
import com.netease.meixue.search.b.TagWithPosition;
import com.netease.meixue.search.holder.SearchHotTagsHolder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.others.SearchKeyWordsView;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.DividerItemDecoration;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.widget.TopSearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ComposeSearchFragment extends BaseTrackingFragment implements View.OnFocusChangeListener, HotSearchPresenter.HotSearchView, SuggestionAdapter.OnSuggestionClickListener, com.netease.meixue.view.others.SearchKeyWordsView.OnSearchClickListener {

    /**
     * The id given to the extra tag that onBrands appends; subscribeSearchEvents checks it to open
     * the category page instead of a tag page.
     */
    public static final String SEARCH_MORE = "more";
    private View rootView;

    /**
     * The injected adapter behind mRvSuggestion; this fragment clears and refills it directly.
     */
    @Inject
    SuggestionAdapter suggestPresenter;

    @BindView(R.id.rv_suggestion)
    RecyclerView mRvSuggestion;

    @BindView(R.id.search_view)
    TopSearchView searchView;
    @BindView(R.id.tbl_search_tabs)
    ScrollTabLayout mTblSearchTabs;
    @BindView(R.id.vp_search_pager)
    ViewPager mVpSearchPager;
    @BindView(R.id.skw_history)
    SearchKeyWordsView skwHistorySearch;
    @BindView(R.id.skw_hotsearch)
    SearchKeyWordsView skwHotSearch;
    @BindView(R.id.ll_hot_tags_container)
    LinearLayout llHotTagsContainer;
    @BindView(R.id.sv_key_words)
    ScrollView scrollView;

    /**
     * While true, the suggestion list stays visible when the search box loses focus. doSearch sets
     * it to false, and initViews, onDeleteClick and a focus gain set it to true.
     */
    private boolean suggestionShown;

    /**
     * The last non-blank trimmed text passed to requestSuggestions, reported along with suggestion
     * clicks.
     */
    private String lastKeyword;

    private SearchPagerAdapter tabAdapter;


    private SearchHotTagsHolder hotTagsHolder;

    /**
     * A bus created per fragment, separate from the app-wide RxBus.getInstance() used in doSearch;
     * only hot tag clicks travel on it.
     */
    private RxBus eventBus;
    private CompositeSubscription subscriptions;

    /**
     * The last selected pager position, so that reselecting the current tab is not tracked again;
     * it is -1 until initViews sets it to 0.
     */
    private int currentTab = -1;
    /**
     * While true, gaining focus does not reopen the suggestion list; doSearch sets it for one
     * second.
     */
    private boolean focusSuppressed = false;

    @Inject
    HotSearchPresenter searchPresenter;


    public ComposeSearchFragment() {
        // Created in the constructor because onCreate subscribes to them before any view exists.
        eventBus = RxBus.newInstance();
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, since searchPresenter and suggestPresenter are null until it
        // runs.
        getComponent(SearchComponent.class).inject(ComposeSearchFragment.this);

        searchPresenter.attachView(this);
        // Subscribed in onCreate rather than onCreateView, so there is one subscription per
        // fragment instance, released in onDestroy.
        subscribeSearchEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_compose_search, container, false);
        // Views must be bound before initViews, which uses every bound field.
        ButterKnife.bind(this, rootView);

        initViews();
        return rootView;
    }

    private void doSearch(String query) {
        // The trimmed check catches whitespace-only input such as "  ", which shows the toast
        // instead of searching.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            ToastManager.getInstance().show(getString(R.string.suggestion_empty));
            return;
        }
        searchView.clearFocus();
        // Ignore focus changes for a moment so the suggestion list stays hidden after searching.
        focusSuppressed = true;
        if (rootView != null) {
            // One second later, focus gains can show suggestions again.
            rootView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    focusSuppressed = false;

                }
            }, 1000);

        }
        // Trimmed only after the blank check, so " lip " is searched and shown as "lip".
        query = query.trim();
        setScrollVisible(false);
        searchPresenter.search(query);
        searchView.setQuery(query, false);
        tabAdapter.setQuery(query);
        mRvSuggestion.setVisibility(View.GONE);

        // The same query is posted three times on the app-wide bus, wrapped as a CodeHolder, a
        // UrlHolder and a LabelHolder, so subscribers of each type receive it.
        CodeHolder cHolder = new CodeHolder(query);
        RxBus.getInstance().post(cHolder);

        UrlHolder urlHolder = new UrlHolder(query);
        RxBus.getInstance().post(urlHolder);

        LabelHolder labelHolder = new LabelHolder(query);
        RxBus.getInstance().post(labelHolder);

        // Cleared so that a later focus loss keeps the suggestion list hidden after the search.
        suggestionShown = false;
    }

    private void requestSuggestions(String query) {
        query = query.trim();
        // Blank text empties the list; otherwise the list is reset to just the typed text, and
        // onSearchTags later appends the matching tags after it.
        if (TextUtils.isEmpty(query) || TextUtils.isEmpty(query.trim())) {
            suggestPresenter.clear();
            suggestPresenter.notifyDataSetChanged();
        } else {
            lastKeyword = query;
            suggestPresenter.clear();
            suggestPresenter.add(query);
            suggestPresenter.notifyDataSetChanged();
        }
        // Requested for blank text too.
        searchPresenter.searchTags(query, "1");
    }

    private void initViews() {
        skwHotSearch.updateHeader(getString(R.string.search_hotwords), false, true);
        skwHistorySearch.setTye("keywords_type_history");
        skwHotSearch.setTye("keywords_type_hotsearch");
        tabAdapter = new SearchPagerAdapter(getChildFragmentManager());
        mVpSearchPager.setAdapter(tabAdapter);
        // A limit of 2 keeps all three tab pages alive while any one of them is shown.
        mVpSearchPager.setOffscreenPageLimit(2);
        mVpSearchPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab is tracked under its own event name, and only when the position differs
                // from currentTab.
                String pageId = getFragmentActivity().getPageId();
                switch (position) {
                    case 0:
                        if (currentTab != 0) {
                            AnalyticsTracker.trackClickEvent("OnSearchContents_tab", pageId, 0, null, null, getAppPageId(), null);
                        }
                        break;
                    case 1:

                        if (currentTab != 1) {
                            AnalyticsTracker.trackClickEvent("OnSearchProduct_tab", pageId, 0, null, null, getAppPageId(), null);
                        }
                        break;
                    case 2:
                        if (currentTab != 2) {
                            AnalyticsTracker.trackClickEvent("OnSearchUser_tab", pageId, 0, null, null, getAppPageId(), null);
                        }
                        break;
                    default:
                        break;
                }

                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        mTblSearchTabs.setViewPager(mVpSearchPager);

        // Set before selecting page 0, so that if onPageSelected fires for it, the case 0 check
        // skips tracking.
        currentTab = 0;
        mVpSearchPager.setCurrentItem(0);

        searchView.focusInput();
        searchView.updateDebugMode(false);
        searchView.setOnFocusChangeListener(this);
        searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Reported before doSearch, so the raw untrimmed text is logged even when it is
                // blank and the search is refused.
                reportInputSearch(query);
                doSearch(query);
                if (!TextUtils.isEmpty(query)) {
                    AnalyticsTracker.trackDebugWithAttrs("OnKeyboardSearch", AnalyticsTracker.buildMap(new String[]{"keyword", query}));
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    // Empty text reloads hot words and history; the history callback makes the
                    // scroll area visible again through showHistory.
                    searchPresenter.loadHotSearchWords();
                    searchPresenter.loadTags();
                } else {
                    setScrollVisible(false);
                    requestSuggestions(newText);
                }
                return false;
            }
        });

        mRvSuggestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggestPresenter.setListener(this);
        mRvSuggestion.setAdapter(suggestPresenter);

        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), 1);
        divider.setDividerSpacing(1);
        divider.setDrawLast(false);
        mRvSuggestion.addItemDecoration(divider);
        // Starts true, so the suggestion list stays visible on focus loss until the first search.
        suggestionShown = true;

        skwHistorySearch.setOnSearchViewClickListener(this);
        skwHotSearch.setOnSearchViewClickListener(this);
        hotTagsHolder = new SearchHotTagsHolder(llHotTagsContainer);
        loadInitialData();
    }

    private void loadInitialData() {
        searchPresenter.loadHotSearchWords();
        searchPresenter.loadTags();
        searchPresenter.loadBrands();
    }

    @Override
    public void getTitleArg() {

    }

    @Override
    public void getMessageArg() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showContent() {

    }

    private void reportSuggestionShown(String suggestion, int index) {
        Map<String, String> map = new HashMap(2);
        map.put("keyword", lastKeyword);
        map.put("suggestword", suggestion);
        // Positions are reported 1-based, so index 0 is sent as "1".
        map.put("LocationValue", String.valueOf(index + 1));
        AnalyticsTracker.trackClickEvent("OnSuggest", getFragmentActivity().getPageId(), 0, null, null, getAppPageId(), map);
    }

    private void reportInputSearch(String keyword) {
        Map<String, String> map = new HashMap(1);
        map.put("text", keyword);
        AnalyticsTracker.trackClickEvent("InputSearchwords", getFragmentActivity().getPageId(), 0, null, null, getAppPageId(), map);
    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops presenter work and the tag-click subscription; the presenter was attached in
        // onCreate.
        searchPresenter.cancelAll();
        subscriptions.unsubscribe();
    }

    @Override
    public void onSearchTags(List<String> tags) {
        // Appended after the typed text added by requestSuggestions, so the typed text stays
        // first.
        if (tags != null && tags.size() > 0) {
            suggestPresenter.addAll(tags);
            suggestPresenter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(String resourceName) {

    }

    /**
     * Null or empty input hides the history view; the scroll area is shown in either case.
     */
    private void showHistory(List<String> tags) {
        if (tags == null || tags.size() == 0) {
            skwHistorySearch.setVisibility(View.GONE);
        } else {
            skwHistorySearch.setVisibility(View.VISIBLE);
            skwHistorySearch.setKeyList(tags);
        }
        setScrollVisible(true);
    }

    @Override
    public void onTagsLoaded(List<String> tags) {
        showHistory(tags);
    }

    @Override
    public void onCategoriesLoaded(List<String> categories) {

    }

    @Override
    public void onTagsRefreshed() {
        // A refresh is treated as empty history, which hides the history view.
        showHistory(null);
    }

    @Override
    public void onHotSearchWords(List<HotSearchWords.HotSearchWord> hotwords) {
        if (hotwords == null || hotwords.size() == 0) {
            skwHotSearch.setVisibility(View.GONE);
        } else {

            // Names are extracted on a new thread and applied on the main thread. Words with empty
            // names are dropped, so a list made only of nameless words hides the view just as an
            // empty list does.
            Observable.just(hotwords)
                    .observeOn(Schedulers.newThread())
                    .map(new Func1<List<HotSearchWords.HotSearchWord>, List<String>>() {
                        @Override
                        public List<String> call(List<HotSearchWords.HotSearchWord> words) {
                            List<String> hotsearches = new ArrayList<>();
                            for (HotSearchWords.HotSearchWord word : words) {
                                if (!TextUtils.isEmpty(word.name)) {
                                    hotsearches.add(word.name);
                                }
                            }
                            return hotsearches;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> hotsearches) {
                            if (hotsearches.size() > 0) {
                                skwHotSearch.setVisibility(View.VISIBLE);
                                skwHotSearch.setKeyList(hotsearches);
                            } else {
                                skwHotSearch.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    @Override
    public void onBrands(List<TagItem> brands) {
        if (brands != null && !brands.isEmpty()) {
            llHotTagsContainer.setVisibility(View.VISIBLE);
            // Appended to the list passed in, so the more tag is always last; for example, 5
            // brands bind as 6 tags.
            TagItem more = new TagItem();
            brands.add(more);
            more.id = SEARCH_MORE;
            more.moreIcon = R.drawable.ic_search_tag_more;
            hotTagsHolder.bindTags(eventBus, brands);
        } else {
            llHotTagsContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A focus gain outside the suppression window shows the list and sets the flag; otherwise
        // visibility follows suggestionShown. After doSearch, both a focus gain within one second
        // and any focus loss leave the list hidden.
        if (hasFocus && !focusSuppressed) {
            mRvSuggestion.setVisibility(View.VISIBLE);
            suggestionShown = true;
        } else if (!suggestionShown) {
            mRvSuggestion.setVisibility(View.GONE);
        } else {
            mRvSuggestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuggestionClick(String suggestion, int index) {
        if (TextUtils.isEmpty(suggestion)) {
            ToastManager.getInstance().show(getString(R.string.suggestion_empty));
        } else {
            reportSuggestionShown(suggestion, index);
            doSearch(suggestion);
        }
    }

    @Override
    public void onKeyWordClick(int position, String keyword, String from) {
        if (!TextUtils.isEmpty(keyword)) {
            doSearch(keyword);
            Map<String, String> map = new HashMap(2);
            map.put("text", keyword);
            // Sent 1-based, so the first keyword is reported as "1".
            map.put("LocationValue", String.valueOf(position + 1));


            String statsId = "";
            if ("keywords_type_history".equals(from)) {
                statsId = "ToSearch_history";
            } else if ("keywords_type_hotsearch".equals(from)) {
                statsId = "OnHotSearch";
                // tabType is 1-based: 2 selects page 1, and 0 or below falls back to page 0. The
                // switch happens after doSearch has already run.
                if (searchPresenter.getHotSearchWords() != null && searchPresenter.getHotSearchWords().size() > position) {
                    int tabPosition = searchPresenter.getHotSearchWords().get(position).tabType;
                    mVpSearchPager.setCurrentItem(tabPosition - 1 >= 0 ? tabPosition - 1 : 0, false);
                }
            }
            // A from value other than the two keyword types is tracked with an empty event id.
            AnalyticsTracker.trackClickEvent(statsId, getFragmentActivity().getPageId(), 0, null, null, getAppPageId(), map);
        } else {
            ToastManager.getInstance().show(getString(R.string.suggestion_empty));
        }
    }

    @Override
    public void onDeleteClick() {
        // Clearing history reloads categories and shows an empty suggestion list, which stays
        // visible on focus loss.
        searchPresenter.loadCategories();
        mRvSuggestion.setVisibility(View.VISIBLE);
        suggestPresenter.clear();
        suggestPresenter.notifyDataSetChanged();
        suggestionShown = true;
    }

    private void setScrollVisible(boolean visible) {
        scrollView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void subscribeSearchEvents() {
        // Only TagWithPosition events reach this subscriber, so the cast below holds for every
        // item it receives.
        subscriptions.add(
                eventBus.toObservable(TagWithPosition.class)
                        .subscribe(new LoggingSubscriber() {
                            @Override
                            public void onNext(Object object) {
                                TagWithPosition tagWithPosition = (TagWithPosition) object;
                                if (tagWithPosition != null && tagWithPosition.tag != null) {
                                    if (TextUtils.equals(tagWithPosition.tag.id, SEARCH_MORE)) {
                                        userRepository.openCategory(ComposeSearchFragment.this);
                                        AnalyticsTracker.trackEvent("OnCategoryMore", getPageId());
                                    } else {
                                        userRepository.openTagPage(ComposeSearchFragment.this, tagWithPosition.tag.id);
                                        // The tag position is reported 1-based.
                                        AnalyticsTracker.trackClickEvent("OnCategoryTag", getPageId(), 6, tagWithPosition.tag.id, null, null, ImmutableMap.of("LocationValue", String.valueOf(tagWithPosition.position + 1)));
                                    }
                                }
                            }

                        }));
    }
}
