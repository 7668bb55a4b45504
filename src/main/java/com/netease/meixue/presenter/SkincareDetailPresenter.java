/*
 * Loads skincare detail for a keyword and turns its item list into expandable groups plus a colour
 * gradient for the connecting lines, then hands groups, users and colours to a SkincareView.
 * setView also registers the view as the callback of the injected FavoritePresenter, which
 * setLiked uses for favourite and unfavourite. Each load rebuilds itemGroups and lineColors in
 * place. toggleItemGroup then changes only expansion flags in those same lists and shows them
 * again. unsubscribe cancels the detail request and detaches the favourite helper.
 */
package com.netease.meixue.presenter;

import android.animation.ArgbEvaluator;
import android.support.v4.content.ContextCompat;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.skincare.SkincareDetail;
import com.netease.meixue.data.model.skincare.SkincareItem;
import com.netease.meixue.data.model.skincare.SkincareItemGroup;
import com.netease.meixue.data.model.skincare.SkincareLineColor;
import com.netease.meixue.data.model.skincare.SkincareLineGroupColor;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.query.KeywordSearchRequest;
import com.netease.meixue.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SkincareDetailPresenter {

    @Inject
    KeywordSearchRequest detailUseCase;

    @Inject
    FavoritePresenter likeUseCase;

    private SkincareDetail detail = new SkincareDetail();
    /**
     * Cleared and refilled by buildItemGroups, so the list object handed to the view stays the
     * same across reloads.
     */
    private List<SkincareItemGroup> itemGroups = new ArrayList<>();
    /**
     * Replaced only when a loaded detail carries a user list; otherwise the previous users stay.
     */
    private List<User> users = new ArrayList<>();
    private List<SkincareLineGroupColor> lineColors = new ArrayList<>();

    private SkincareView view;

    @Inject
    public SkincareDetailPresenter() {
    }

    public void setLiked(String id, boolean isLiked) {
        if (isLiked) {
            likeUseCase.favorite(id);
        } else {
            likeUseCase.unfavorite(id);
        }
    }

    public void unsubscribe() {
        detailUseCase.unsubscribe();
        likeUseCase.detach();
    }

    public void setView(SkincareView view) {
        this.view = view;
        // Works because SkincareView extends FavoritePresenter.FavoriteCallback, so favourite
        // results go straight to the view.
        likeUseCase.setCallback(view);
    }

    public void loadDetail(String keyword) {
        detailUseCase.setKeyword(keyword);
        detailUseCase.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onDetailLoaded((SkincareDetail) o);
            }

            public void onDetailLoaded(SkincareDetail result) {
                // The result may be null: buildItemGroups then only clears its lists, and users
                // keeps its old value.
                detail = result;
                buildItemGroups(detail);
                if (detail != null && detail.userList != null) {
                    users = detail.userList;
                }
                // The true flag marks a fresh load; toggleItemGroup passes false.
                view.showDetail(itemGroups, users, lineColors, true);
            }

            @Override
            public void onError(Throwable throwable) {
                view.showError(throwable);
            }
        });
    }

    // true when there are skincare items or users to show
    public boolean isEmpty() {
        return StringUtils2.isNotEmpty(detail.skinCarelist) || StringUtils2.isNotEmpty(detail.userList);
    }

    private void buildItemGroups(SkincareDetail detail) {
        itemGroups.clear();
        lineColors.clear();
        if (detail != null && StringUtils2.isNotEmpty(detail.skinCarelist)) {
            for (int i = 0; i < detail.skinCarelist.size(); i++) {
                SkincareItem item = detail.skinCarelist.get(i);
                // Each item becomes one group, with the two flags set only for the first and the
                // second item respectively.
                SkincareItemGroup group = new SkincareItemGroup(item, i == 0, i == 1);
                itemGroups.add(group);
            }

            buildLineColors(detail.skinCarelist);
        }
    }

    /**
     * Finds the group whose id matches the item and flips its expansion. The following group's
     * previousExpanded then mirrors the new state. Returns that following group, or null when the
     * match is last or nothing matches; the view is refreshed in every case.
     */
    public SkincareItemGroup toggleItemGroup(SkincareItem item) {
        SkincareItemGroup changedGroup = null;
        for (int i = 0; i < itemGroups.size(); i++) {
            SkincareItemGroup group = itemGroups.get(i);
            if (group.group.id.equals(item.id)) {
                group.expanded = !group.expanded;

                if (i != itemGroups.size() - 1) {
                    changedGroup = itemGroups.get(i+1);
                    changedGroup.previousExpanded = group.expanded;
                }
                break;
            }
        }
        view.showDetail(itemGroups, users, lineColors, false);
        return changedGroup;
    }

    private void buildLineColors(List<SkincareItem> skinCareList) {
        if (StringUtils2.isNotEmpty(skinCareList)) {
            int size = skinCareList.size();
            // Divisor for gradient positions, with 1 used for a single item so the division stays
            // defined.
            float span = size > 1 ? size - 1 : 1;

            ArgbEvaluator evaluator = new ArgbEvaluator();
            int skincareLineBegin = ContextCompat.getColor(AndroidApplication.me, R.color.skincareLineBegin);
            int skincareLineEnd = ContextCompat.getColor(AndroidApplication.me, R.color.skincareLineEnd);
            List<Integer> parentLineColors = new ArrayList<>();
            // Adds two colours per item, at positions i/span and (i+1)/span, except the last,
            // which gets i/span twice. For 3 items with span 2 the positions are 0, 0.5 | 0.5, 1 |
            // 1, 1.
            for (int i = 0; i < size; i++) {
                float fraction = i == size - 1 ? i : i + 1;
                parentLineColors.add((int) evaluator.evaluate((float) i / span, skincareLineBegin, skincareLineEnd));
                parentLineColors.add((int) evaluator.evaluate(fraction / span, skincareLineBegin, skincareLineEnd));
            }

            int colorTemp = parentLineColors.get(0);
            for (int i = 0; i < size; i++) {
                SkincareItem item = skinCareList.get(i);

                SkincareLineColor parentLine = new SkincareLineColor();
                SkincareLineColor prefixLine = new SkincareLineColor();
                List<SkincareLineColor> childrenColor = new ArrayList<>();
                SkincareLineGroupColor group = new SkincareLineGroupColor(prefixLine, parentLine, childrenColor);
                lineColors.add(group);

                parentLine.previousColor = parentLineColors.get(i * 2);
                parentLine.nextColor = parentLineColors.get(i * 2 + 1);

                // One child line per two cards, rounded up: 3 cards give (3+1)/2 = 2 lines, 0
                // cards or no list give none.
                int childLineCount = item == null || item.skinCareCardList == null ? 0 : (item.skinCareCardList.size() + 1) / 2;
                int count = 2 + childLineCount;
                int begin = parentLineColors.get(i * 2);
                // The item's sub-gradient runs from its own start colour to the next item's end
                // colour, or to its own end colour for the last item.
                int end = i == size - 1 ? parentLineColors.get(i * 2 + 1) : parentLineColors.get(i * 2 + 3);

                prefixLine.previousColor = colorTemp;
                // The prefix line continues from where the previous item's gradient stopped; for
                // the first item that is the overall start colour.
                prefixLine.nextColor = (int) evaluator.evaluate(1.0f / count, begin, end);
                for (int j = 0; j < count - 2; j++) {
                    SkincareLineColor lineColor = new SkincareLineColor();
                    // With count = 4 (two child lines), the prefix ends at 1/4 and the children
                    // span 1/4 to 2/4 and 2/4 to 3/4.
                    lineColor.previousColor = (int) evaluator.evaluate((float) (j + 1) / count, begin, end);
                    lineColor.nextColor = (int) evaluator.evaluate((float) (j + 2) / count, begin, end);
                    childrenColor.add(lineColor);
                }

                // Stores the 3/4 position (for count 4) as the start of the next item's prefix
                // line.
                colorTemp = (int) evaluator.evaluate((float) (count - 1) / count, begin, end);
            }
        }
    }

    public interface SkincareView extends FavoritePresenter.FavoriteCallback {
        void showError(Throwable throwable);

        void showDetail(List<SkincareItemGroup> itemGroups, List<User> users,
                        List<SkincareLineGroupColor> lineColors, boolean loadRelative);
    }
}
