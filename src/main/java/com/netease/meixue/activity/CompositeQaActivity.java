/*
 * Shows a question list under a horizontal strip of question categories, with hottest and newest
 * sort buttons and a question count. onCreate wires the presenter and the strip, shows a loading
 * state and asks the presenter for categories. showCategories puts an "all" entry first and
 * selects the category passed in the intent. Selecting a category either adds a
 * CompositeQaFragment or tells the existing one to switch. The fragment reports its total back
 * through onCountLoaded.
 */
package com.netease.meixue.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.netease.meixue.R;
import com.netease.meixue.data.model.QuestionCategory;
import com.netease.meixue.fragment.CompositeQaFragment;
import com.netease.meixue.presenter.QuestionCategoryPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.widget.state.StateView;

import dagger.android.AndroidInjection;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CompositeQaActivity extends BaseActivity implements CompositeQaFragment.OnCountLoadedListener, QuestionCategoryPresenter.CategoriesView {
    /**
     * categoryId may be null; showCategories then falls back to the "all" entry at index 0.
     */
    public static Intent createIntent(Context context, String categoryId) {
        final Intent intent = new Intent(context, CompositeQaActivity.class);
        intent.putExtra("category_id_extra", categoryId);
        return intent;
    }

    @Inject
    QuestionCategoryPresenter presenter;

    @BindView(R.id.category_list)
    RecyclerView categoryList;
    @BindView(R.id.composite_qa_out_state)
    StateView stateView;
    @BindView(R.id.question_count)
    TextView questionCount;
    @BindView(R.id.order_by_hottest)
    TextView orderByHottest;
    @BindView(R.id.order_by_newest)
    TextView orderByNewest;

    private CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidInjection.inject(this);

        // The view is attached before loadCategories runs further down, so the presenter has a
        // view to deliver categories to.
        presenter.setView(this);

        setContentView(R.layout.activity_composite_qa);
        ButterKnife.bind(this);

        setIsToolbarVisible(true);
        setTitle(R.string.activity_title_composite_qa);

        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter();
        categoryList.setAdapter(categoryAdapter);
        // Only a left inset is set. It is 15dp when parent.getChildAdapterPosition(view) is 0 and 10dp otherwise.
        categoryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Both insets are converted from dp to pixels once, when the decoration is created.
            private final int firstItemSpacing = DeviceUtils.dpToPx(CompositeQaActivity.this, 15.0F);
            private final int itemSpacing = DeviceUtils.dpToPx(CompositeQaActivity.this, 10.0F);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(firstItemSpacing, 0, 0, 0);
                } else {
                    outRect.set(itemSpacing, 0, 0, 0);
                }
            }
        });

        // While the state with code 99003 is shown, a click returns to the state with code 99001
        // and retries the category load, the same steps onCreate runs below.
        stateView.setClickListener(99003, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showState(99001);
                presenter.loadCategories();
            }
        });

        stateView.showState(99001);
        presenter.loadCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's onStart and onStop calls are paired with resume and pause.
        presenter.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showCategories(List<QuestionCategory> categories) {
        // No id is assigned to the "all" entry. It goes first so that index 0 stands for "all". A
        // non-null list is changed in place, so the caller's list gains this entry too.
        final QuestionCategory allOption = new QuestionCategory();
        allOption.name = getString(R.string.all);
        if (categories == null) {
            categories = Lists.newArrayList(allOption);
        } else {
            categories.add(0, allOption);
        }
        categoryAdapter.setCategories(categories);

        // The extra may be missing; a null id then resolves to index 0 in selectById.
        final String selectedCategoryId = getIntent().getStringExtra("category_id_extra");
        stateView.animateHide(0L, 0L);
        selectCategory(selectedCategoryId, true);
    }

    /**
     * Nothing happens unless selectById reports that the highlighted row changed. For example,
     * with [all, A, B] and B's id, index 2 is highlighted and B's id is passed on; with a null or
     * unknown id, index 0 is highlighted and the fragment gets null.
     */
    private void selectCategory(String categoryId, boolean force) {
        if (categoryAdapter.selectById(categoryId)) {
            // First one is for all (categoryId = null).
            if (categoryAdapter.selectedIndex == 0) {
                categoryId = null;
            }

            // The fragment is created on the first successful selection; later ones reuse it
            // through changeCategory.
            CompositeQaFragment fragment = (CompositeQaFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (fragment == null) {
                fragment = CompositeQaFragment.newInstance(categoryId, false);
                addFragment(R.id.fragmentContainer, fragment);
            } else {
                fragment.changeCategory(categoryId);
            }

            if (force) {
                // The selected row is scrolled to 100dp, in pixels, from the strip's start. The
                // count listener is set only on this forced path, which showCategories takes.
                final int offset = DeviceUtils.dpToPx(100.0F);
                ((LinearLayoutManager) categoryList.getLayoutManager()).scrollToPositionWithOffset(categoryAdapter.selectedIndex, offset);

                fragment.setListener(this);
            }
        }
    }

    @Override
    public String getPageId() {
        return "AnswerRecommendList";
    }

    /**
     * The generated binding class attaches this to the order_by_hottest view. The event is logged
     * before the list is re-sorted.
     */
    @OnClick
    void orderByHottest() {
        AnalyticsTracker.trackEventWithId("OnSortHot",
                getPageId(), getCurrentUserId());
        updateSortOrder(true);
    }

    @OnClick
    void orderByNewest() {
        AnalyticsTracker.trackEventWithId("OnSortTime",
                getPageId(), getCurrentUserId());
        updateSortOrder(false);
    }

    /**
     * Neither the button styling nor the sort changes until the fragment exists. The chosen button
     * gets the indicator icon and the accent color, and the other is reset. The fragment then gets
     * sort type 1 for hottest or 2 for newest.
     */
    private void updateSortOrder(boolean hottest) {
        final CompositeQaFragment fragment = (CompositeQaFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        if (fragment != null) {
            if (hottest) {
                orderByHottest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sort_by_indicator,
                        0, 0, 0);
                orderByHottest.setTextColor(ContextCompat.getColor(this, R.color.colorThemeAccent));
                orderByNewest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                orderByNewest.setTextColor(Color.parseColor("#222222"));
            } else {
                orderByNewest.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sort_by_indicator,
                        0, 0, 0);
                orderByNewest.setTextColor(ContextCompat.getColor(this, R.color.colorThemeAccent));
                orderByHottest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                orderByHottest.setTextColor(Color.parseColor("#222222"));
            }
            fragment.setSortType(hottest ? 1 : 2);
        }
    }

    @Override
    public void onCountLoaded(int count) {
        // The count is formatted by StringUtils.formatCount and then placed into the
        // question_count_template string.
        questionCount.setText(getString(R.string.question_count_template,
                StringUtils.formatCount(count)));
    }

    /**
     * Holds the category list and the one highlighted index; only the affected rows are redrawn
     * when the selection moves.
     */
    class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
        private List<QuestionCategory> categories = Lists.newArrayList();
        /**
         * -1 means nothing is highlighted yet, so the first selection has no old row to redraw.
         */
        private int selectedIndex = -1;

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view = inflater.inflate(R.layout.holder_question_category, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int i) {
            holder.bind(categories.get(i), i == selectedIndex);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        /**
         * Copies the categories into the adapter's own list and redraws every row.
         */
        public void setCategories(Collection<QuestionCategory> categories) {
            this.categories.clear();
            this.categories.addAll(categories);
            notifyDataSetChanged();
        }

        /**
         * Returns true when the resolved index differs from the current one. The loop leaves i at
         * the match or, when nothing matches, at the list size, which is then reset to 0. A null
         * id skips the loop and resolves to 0. Because the comparison comes before that reset, an
         * unknown id with row 0 already selected still returns true.
         */
        boolean selectById(String categoryId) {
            int i = 0;
            boolean found = false;

            if (categoryId != null) {
                for (QuestionCategory category : categories) {
                    if (categoryId.equals(category.id)) {
                        found = true;
                        break;
                    }
                    i++;
                }
            }

            if (this.selectedIndex != i) {
                if (!found) {
                    i = 0;
                }
                // The old row is redrawn unselected before the new one is redrawn selected.
                if (this.selectedIndex != -1) {
                    notifyItemChanged(this.selectedIndex);
                }
                this.selectedIndex = i;
                notifyItemChanged(this.selectedIndex);

                return true;
            }

            return false;
        }
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        CategoryViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(final QuestionCategory category, boolean selected) {
            final TextView button = (TextView) this.itemView;
            final Context context = button.getContext();
            button.setText(category.name);
            if (selected) {
                button.setTextColor(ContextCompat.getColor(context, R.color.colorThemeAccent));
                button.setBackgroundResource(R.drawable.question_category_selected);
            } else {
                button.setTextColor(Color.parseColor("#222222"));
                button.setBackgroundResource(R.drawable.question_category_normal);
            }

            // A tap selects this row's category without the forced scroll or the listener
            // registration.
            com.jakewharton.rxbinding.view.RxView.clicks(this.itemView).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    selectCategory(category.id, false);
                }
            });
        }
    }
}
