/*
 * Lists home-page tag groups, each with a title, a grid of tags and a toggle that animates the
 * grid between one row and all rows. getItemViewType sorts groups into hidden (-1), picture (1)
 * and plain (2) types. onCreateViewHolder builds a gone placeholder for -1 and inflates the group
 * layout otherwise, and CategoryHolder.bind fills the first row at once and the rest after a
 * delay. The expanded state and both heights live in each holder, so toggle relies on
 * updateGroupHeight having set them. Tag clicks log a tracking event and ask the BrandNavigator
 * from setListener to open a tag or the new-products page.
 */
package com.netease.meixue.adapter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.home.classify.HomeCategory;
import com.netease.meixue.navigator.BrandNavigator;
import com.netease.meixue.tag.TagTracker;
import com.netease.meixue.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Groups in adapter order; 12 is only the starting capacity.
     */
    List<HomeCategory.TagCollection> collections = new ArrayList<>(12);
    BrandNavigator listener;

    /**
     * The activity given at construction, passed unchanged to BrandNavigator and TagTracker as the
     * calling context.
     */
    Object source;

    public HomeCategoryAdapter(Activity activity) {
        this.source = activity;
    }

    /**
     * Must be set before any tag is clicked, because the click handlers call it with no null
     * check.
     */
    public void setListener(BrandNavigator listener) {
        this.listener = listener;
    }

    /**
     * content must not be null; a null tagGroups leaves the list empty.
     */
    public void setCategory(HomeCategory content) {
        collections.clear();
        if (content.tagGroups != null) {
            collections.addAll(content.tagGroups);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A group with null or empty tags gets -1. Otherwise hasPicture picks 1 and its absence
        // picks 2; for example, five tags without pictures give 2.
        int type = -1;
        if (collections.get(position).tags != null && !collections.get(position).tags.isEmpty()) {
            type = collections.get(position).hasPicture
                    ? 1 : 2;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type -1 gets a bare View, so the holder skips ButterKnife and bind returns early, since
        // there are no child views to fill.
        if (viewType == -1) {
            // hidden placeholder view for groups without tags
            view = new View(parent.getContext());
            view.setVisibility(View.GONE);
            return new CategoryHolder(view, viewType);
        }
        // Both types inflate the same layout; they differ only in bindTag's click handling.
        view = viewType == 1 ?
                LayoutInflater.from(parent.getContext()).inflate(R.layout.include_home_category_taggroup_normal, parent, false) :
                LayoutInflater.from(parent.getContext()).inflate(R.layout.include_home_category_taggroup_normal, parent, false);
        return new CategoryHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeCategory.TagCollection tagGroup = collections.get(position);
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        categoryHolder.bind(tagGroup,position);
    }

    @Override
    public int getItemCount() {
        return collections.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.category_name)
        TextView name;

        @BindView(R.id.home_category_tag_group)
        GridLayout gridLayout;

        @BindView(R.id.ll_more_toggle)
        LinearLayout mLlMoreToggle;

        @BindView(R.id.tv_more_toggle)
        TextView mTvMoreToggle;

        @BindView(R.id.iv_more_toggle)
        ImageView mIvMoreToggle;

        @BindView(R.id.home_category_tag_group_parent)
        LinearLayout mGroupParent;

        /**
         * Pixel heights set by updateGroupHeight: collapsedHeight is one 46dp row, and
         * expandedHeight is that row height times the number of rows needed.
         */
        int collapsedHeight;

        int expandedHeight;

        /**
         * Kept per holder and not reset in bind, so a recycled holder carries its expanded state
         * to the next group it shows.
         */
        boolean expanded = false;

        /**
         * Lets bind and bindTag tell the placeholder and the two click styles apart.
         */
        int viewType;

        public CategoryHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType != -1) {
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Flips expanded and animates the group height between the heights set by
         * updateGroupHeight. The arrow turns 180 degrees from its current angle, so repeated
         * toggles keep rotating instead of snapping back. position is used only for the tracking
         * event.
         */
        private void toggle(int position) {
            ValueAnimator rotationAnimator = ValueAnimator.ofFloat(mIvMoreToggle.getRotation(), mIvMoreToggle.getRotation() + 180);
            expanded = !expanded;
            final ValueAnimator sizeAnimator = expanded ? ValueAnimator.ofInt(collapsedHeight, expandedHeight) : ValueAnimator.ofInt(expandedHeight, collapsedHeight);

            sizeAnimator.setDuration(250);
            rotationAnimator.setDuration(250);

            rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float rotate = (float)animation.getAnimatedValue();
                    mIvMoreToggle.setRotation(rotate);
                }
            });
            sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int)animation.getAnimatedValue();
                    // The parent of mGroupParent must be a RelativeLayout, since its layout params
                    // are cast to that type.
                    RelativeLayout.LayoutParams modifyLayoutParams = (RelativeLayout.LayoutParams)mGroupParent.getLayoutParams();
                    modifyLayoutParams.height = val;
                    mGroupParent.setLayoutParams(modifyLayoutParams);
                }
            });
            sizeAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Runs after expanded has flipped, so the label names the action the next tap
                    // will do.
                    mTvMoreToggle.setText(expanded ? R.string.collapse : R.string.expand);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            sizeAnimator.start();
            rotationAnimator.start();

            // Logs OnExpand or OnShrink with the 1-based group position; group 0 sends
            // LocationValue 1.
            TagTracker.create().source(source)
                    .event(expanded ?"OnExpand":"OnShrink")
                    .param("LocationValue", String.valueOf(position+1)).send();
        }

        /**
         * position is the group's adapter index and is used only for tracking.
         */
        protected void bind(final HomeCategory.TagCollection collection, final int position) {
            if (viewType == -1) {
                return;
            }
            name.setText(collection.name);


            // throttleFirst lets one click through and drops further clicks for 450 ms, the 250 ms
            // animation plus 200 ms, so a toggle can't start while another is running.
            com.jakewharton.rxbinding.view.RxView.clicks(mLlMoreToggle).throttleFirst(250 + 200, TimeUnit.MILLISECONDS)
                    .subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void v) {
                    toggle(position);
                }
            });

            // Must run before the grid is filled: it sets the toggle's visibility and the heights
            // that toggle animates between.
            updateGroupHeight(collection.tags.size());

            mTvMoreToggle.setText(expanded ? R.string.collapse : R.string.expand);


            // all tags fit in the first row
            if (collection.tags.size() <= gridLayout.getColumnCount()) {
                // bind all views immediately
                // hide the unused views

                for (int i = 0; i < gridLayout.getColumnCount(); i++) {
                    // Columns past the last tag are made INVISIBLE, which keeps their grid cells;
                    // with four columns and three tags, child 3 is hidden.
                    if (i > collection.tags.size() - 1) {
                        gridLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                    } else {
                        bindTag(gridLayout.getChildAt(i), collection.tags.get(i), position, i);
                    }
                }
            } else {

                // The first row is bound at once; the grid must already hold at least
                // getColumnCount children for these getChildAt calls.
                for (int i = 0; i < gridLayout.getColumnCount(); i++) {
                    bindTag(gridLayout.getChildAt(i), collection.tags.get(i), position, i);
                }
                // add and bind the remaining rows after a short delay
                gridLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // purge those non-tagged view
                        for (int i = gridLayout.getChildCount() - 1; i >= collection.tags.size(); i--) {
                            gridLayout.removeViewAt(i);
                        }

                        // adding new views to GridLayout
                        for (int i = gridLayout.getChildCount(); i < collection.tags.size(); i++) {
                            View tagView = LayoutInflater.from(gridLayout.getContext())
                                    .inflate(R.layout.include_category_tag_text, gridLayout, false);
                            gridLayout.addView(tagView);
                        }
                        // binding view that is new to GridLayout
                        for (int i = gridLayout.getColumnCount(); i < Math.min(collection.tags.size(), gridLayout.getChildCount()); i++) {
                            bindTag(gridLayout.getChildAt(i), collection.tags.get(i),position,i);
                        }
                    }
                }, 200);

            }
        }

        /**
         * The toggle is INVISIBLE when all tags fit in one row, so its space is kept. Ten tags in
         * four columns need ceil(2.5) = 3 rows, so expandedHeight is 3 × 46dp. The current height
         * follows expanded, so a recycled holder opens in its kept state.
         */
        private void updateGroupHeight(int tagSize) {

            if (tagSize <= gridLayout.getColumnCount()) {
                mLlMoreToggle.setVisibility(View.INVISIBLE);
            } else {
                mLlMoreToggle.setVisibility(View.VISIBLE);
            }
            collapsedHeight = DisplayUtils.dpToPx(itemView.getContext(), 46.0F);
            expandedHeight = collapsedHeight * (int)Math.ceil((double)tagSize / (double)gridLayout.getColumnCount());
            RelativeLayout.LayoutParams modifyLayoutParams = (RelativeLayout.LayoutParams)mGroupParent.getLayoutParams();
            modifyLayoutParams.height = expanded ? expandedHeight : collapsedHeight;
            mGroupParent.setLayoutParams(modifyLayoutParams);

        }

        /**
         * groupIndex is the group's adapter position and position is the tag's index within the
         * group, and both are sent 1-based: group 1, tag 2 logs event OnCustom2 with LocationValue
         * 3. A null view or tag leaves the view unchanged.
         */
        private void bindTag(View tagItemContainer, final HomeCategory.Tag tag, final int groupIndex, final int position) {
            if (tagItemContainer == null || tag == null) {
                return;
            }
            tagItemContainer.setVisibility(View.VISIBLE);
            TextView tagName = (TextView)tagItemContainer.findViewById(R.id.name);
            tagName.setText(tag.name);
            ImageView customIcon = (ImageView)tagItemContainer.findViewById(R.id.icon_category_hot);
            // INVISIBLE keeps the icon's space, so names line up whether or not a tag is hot.
            customIcon.setVisibility( tag.isHot ? View.VISIBLE : View.INVISIBLE );
            // Plain groups open the tag and then log; picture groups log first and may open the
            // new-products page instead.
            if (viewType == 2) {
                tagItemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.openTag(source, tag.id,"homeOtherTag");
                        TagTracker.create().source(source)
                                .event("OnCustom" + (groupIndex + 1)).type(6)
                                .value(tag.id).param("LocationValue", String.valueOf(position + 1)).param("type",String.valueOf(tag.type)).param("id",tag.id).send();
                    }
                });
            } else {
                tagItemContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TagTracker.create().source(source)
                                .event("OnCustom" + (groupIndex + 1)).type(6)
                                .value(tag.id).param("LocationValue", String.valueOf(position + 1)).param("type",String.valueOf(tag.type)).param("id",tag.id).send();
                        // The literal id NEW_PRODUCT_ID goes to the new-products page instead of a
                        // tag page.
                        if ("NEW_PRODUCT_ID".equals(tag.id)) {
                            listener.openNewProducts(source);
                        } else {
                            listener.openTag(source, tag.id,"homeOtherTag");
                        }
                    }
                });
            }

        }
    }
}
