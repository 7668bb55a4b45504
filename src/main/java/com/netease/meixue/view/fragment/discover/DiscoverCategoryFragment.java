/*
 * Shows category tabs in a horizontal list and the tags of one tab in a FlowLayout below it.
 * onCreateView binds the views, injects the presenter and adapter, links both to the presenter and
 * starts loading. showCategories fills the tab adapter and pre-selects the first tab's tags.
 * showTags, which the presenter can also call through CategoryView, rebuilds the tag views from
 * scratch each time.
 */
package com.netease.meixue.view.fragment.discover;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.CategoryAdapter;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.discover.CategoryTab;
import com.netease.meixue.di.component.fragment.FragmentComponent;
import com.netease.meixue.presenter.CategoryPresenter;
import com.netease.meixue.view.CategoryView;
import com.netease.meixue.view.fragment.BaseFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.FlowLayout;

import java.util.List;

import javax.inject.Inject;

public class DiscoverCategoryFragment extends BaseFragment implements CategoryView {
    @Inject
    CategoryPresenter presenter;
    @Inject
    CategoryAdapter adapter;

    @BindView(R.id.rv_discover_category_tags)
    RecyclerView mTagsRecyclerView;
    @BindView(R.id.fl_discover_category_tag_container)
    FlowLayout mTagsContainer;

    private LayoutInflater layoutInflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_category, container, false);
        ButterKnife.bind(this, view);
        getComponent(FragmentComponent.class).inject(this);
        presenter.setView(this);

        // Cached for addTagViews, and set before load so that tags delivered later can be
        // inflated.
        layoutInflater = LayoutInflater.from(getContext());
        mTagsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),  LinearLayoutManager.HORIZONTAL, false));
        mTagsRecyclerView.setAdapter(adapter);
        // The adapter is given the same presenter instance that this fragment registered with.
        adapter.setPresenter(presenter);

        presenter.load();

        // The tab list is made visible right after loading starts.
        mTagsRecyclerView.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void D() {
        super.getView();
        presenter.destroy();
    }

    @Override
    public void showCategories(List<CategoryTab> categories) {
        adapter.setData(categories);
        // Only a non-empty list pre-fills the tags, taken from the first tab; otherwise the
        // previous tag views stay.
        if (categories != null && categories.size() > 0) {
            showTags(categories.get(0).getTags());
        }
    }

    @Override
    public void showError(Throwable throwable) {
        ToastManager.getInstance().show(throwable.getMessage());
    }

    @Override
    public void showTags(List<Tag> tags) {
        // Old tag views are removed first, so switching tabs never stacks tags. A null list leaves
        // the container empty.
        mTagsContainer.removeAllViews();
        if (tags == null || tags.size() < 0) {
            return;
        }

        addTagViews(tags);
    }

    private void addTagViews(List<Tag> tags) {
        for (Tag tag : tags) {
            // Tags with a null or empty name get no view.
            if (!TextUtils.isEmpty(tag.getName())) {
                // Inflated against the container so it gets the container's layout params, but
                // attached by addView below.
                TextView tagView = (TextView) layoutInflater.inflate(R.layout.view_tag, mTagsContainer, false);

                tagView.setText(tag.getName());

                mTagsContainer.addView(tagView);
            }
        }
    }
}
