/*
 * Fills the eight view fields of ComposeSearchFragment by id from the given source, then nulls
 * them again on unbind. findRequiredViewAsType is ButterKnife's lookup; it throws if a view is
 * missing or has the wrong type, naming the field in its message.
 */
package com.netease.meixue.search;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.others.SearchKeyWordsView;
import com.netease.meixue.view.widget.scrolltablayout.ScrollTabLayout;
import com.netease.meixue.widget.TopSearchView;

public class ComposeSearchFragment_ViewBinding<T extends ComposeSearchFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; the unbind check relies on it.
   */
  protected T target;

  public ComposeSearchFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every id must exist in the layout the fragment inflates, or binding fails here, before
    // initViews runs.
    target.searchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", TopSearchView.class);
    target.mTblSearchTabs = finder.findRequiredViewAsType(source, R.id.tbl_search_tabs, "field 'mTblSearchTabs'", ScrollTabLayout.class);
    target.mVpSearchPager = finder.findRequiredViewAsType(source, R.id.vp_search_pager, "field 'mVpSearchPager'", ViewPager.class);
    target.mRvSuggestion = finder.findRequiredViewAsType(source, R.id.rv_suggestion, "field 'mRvSuggestion'", RecyclerView.class);
    target.skwHistorySearch = finder.findRequiredViewAsType(source, R.id.skw_history, "field 'skwHistorySearch'", SearchKeyWordsView.class);
    target.skwHotSearch = finder.findRequiredViewAsType(source, R.id.skw_hotsearch, "field 'skwHotSearch'", SearchKeyWordsView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.sv_key_words, "field 'scrollView'", ScrollView.class);
    target.llHotTagsContainer = finder.findRequiredViewAsType(source, R.id.ll_hot_tags_container, "field 'llHotTagsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once; a second call throws because the first call cleared target at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchView = null;
    target.mTblSearchTabs = null;
    target.mVpSearchPager = null;
    target.mRvSuggestion = null;
    target.skwHistorySearch = null;
    target.skwHotSearch = null;
    target.scrollView = null;
    target.llHotTagsContainer = null;

    // Cleared last, so the already-cleared state is detected on the next unbind call.
    this.target = null;
  }
}
