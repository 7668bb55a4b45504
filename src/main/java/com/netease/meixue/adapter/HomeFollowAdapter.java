/*
 * Shows the home follow feed as a flat list of FollowItem rows, each a feed entry wrapping a
 * HomeFollow, a recommended-users header, a footer or an empty placeholder. A feed row's view type
 * is its HomeFollow activity type, while the other rows use their FollowItem constants, and
 * onCreateViewHolder maps these back to holders. The list and comment/praise mutators edit follows
 * or the HomeFollow objects in place. Of these, only removeRecommendUsers notifies the
 * RecyclerView, so callers must refresh the view after the others. Row clicks go to listener, and
 * the displayHelper bus is shared with the recommended-users holder.
 */
package com.netease.meixue.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.EmptyHolder;
import com.netease.meixue.adapter.holder.RecommendUsersHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowAnswerHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowBrandHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowNoteHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowProductHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowQuestionHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowRepoHolder;
import com.netease.meixue.adapter.holder.myfollow.FollowVideoHolder;
import com.netease.meixue.data.constant.ActivityTypes;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class HomeFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    @Inject
    ActivityNavigator dataManager;
    /**
     * Read when a row is clicked rather than when it is bound, so a listener set after binding
     * still gets clicks; it is also handed to every feed holder's bind.
     */
    private OnFollowActionListener listener;
    /**
     * Passed unchanged to every feed holder's bind.
     */
    private Object extra;
    private List<FollowItem> follows = Lists.newArrayList();
    private boolean showFooter;
    /**
     * Each adapter makes its own bus; getDisplayHelper exposes it and the recommended-users holder
     * receives it on bind.
     */
    private RxBus displayHelper = RxBus.newInstance();

    /**
     * Created once on the first non-empty setRecommendUsers and reused afterwards, so the list
     * holds at most one header row.
     */
    private FollowItem recommendUserHeader;

    private List<UserResource> recommendUsers = Lists.newArrayList();

    @Inject
    public HomeFollowAdapter() {
    }

    public RxBus getDisplayHelper() {
        return displayHelper;
    }

    @Override
    public int getItemViewType(int position) {
        FollowItem item = follows.get(position);
        if (item.type == FollowItem.TYPE_FEED) {
            HomeFollow follow = item.follow;
            // A feed row with no HomeFollow falls back to the adapter's default view type.
            return follow != null ? follow.getActivityType() : super.getItemViewType(position);
        } else {
            return item.type;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The non-feed constants 1000, 1002 and 1004 are checked first, so every other view type
        // is treated as a feed activity type.
        if (viewType == FollowItem.TYPE_RECOMMEND_USER_HEADER) {
            holder = new RecommendUsersHolder(parent);
        } else if (viewType == FollowItem.TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_recommend_follow_footer, parent, false);
            holder = new EmptyHolder(footer);
        } else if (viewType == FollowItem.TYPE_EMPTY) {
            // Shown when setFollows receives an empty list with showEmpty set.
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_follow_empty, parent, false);
            holder = new EmptyHolder(footer);

        } else {
            // feed view types are the activity type ordinal plus one
            ActivityTypes.ActivityType activityType = ActivityTypes.ActivityType.values()[viewType - 1];
            switch (activityType) {
                case SHARE_NOTE:
                    holder = new FollowNoteHolder(parent, true);
                    break;
                case PUB_NOTE:
                    holder = new FollowNoteHolder(parent, false);
                    break;
                case SHARE_REPO:
                    holder = new FollowRepoHolder(parent, true);
                    break;
                case PUB_REPO:
                    holder = new FollowRepoHolder(parent, false);
                    break;
                case SHARE_PRODUCT:
                case SHARE_SKU:
                    holder = new FollowProductHolder(parent);
                    break;
                case SHARE_BRAND:
                    holder = new FollowBrandHolder(parent);
                    break;
                case PUB_VIDEO:
                case SHARE_VIDEO:
                    holder = new FollowVideoHolder(parent);
                    break;
                case PUB_QUESTION:
                case SHARE_QUESTION:
                    holder = new FollowQuestionHolder(parent);
                    break;
                case PUB_ANSWER:
                    holder = new FollowAnswerHolder(parent, false);
                    break;
                case SHARE_ANSWER:
                    holder = new FollowAnswerHolder(parent, true);
                    break;

                // Activity types with no holder here are rejected when the view is created.
                default:
                    throw new IllegalArgumentException("no such type");
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header binding is skipped while recommendUsers is empty.
        if (getItemViewType(position) == FollowItem.TYPE_RECOMMEND_USER_HEADER) {
            if (!recommendUsers.isEmpty()) {
                ((RecommendUsersHolder) holder).bindUsers(recommendUsers,
                        R.color.skincare_recommend_user_bg,
                        DeviceUtils.dpToPx(AndroidApplication.me, 15.0F),
                        DeviceUtils.dpToPx(AndroidApplication.me, 12.0F),
                        0,
                        true,
                        false,
                        R.string.recommend_user_title, displayHelper);
            }
        } else if (getItemViewType(position) != FollowItem.TYPE_FOOTER && getItemViewType(position) != FollowItem.TYPE_EMPTY) {
            // The follow is captured at bind time, so a click reports the HomeFollow this row was
            // bound with.
            final HomeFollow follow = follows.get(position).follow;
            ((FollowHolder) holder).bind(follow, listener, position, extra);
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onFollowClick(follow);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return follows.size();
    }

    public boolean isFooterShown() {
        return showFooter;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Marks every matching recommended user, not just the first, and skips null entries or ids;
     * the header is not redrawn here.
     */
    public void setUserFollowed(String userId, boolean followed) {
        for (UserResource userResource : recommendUsers) {
            if (userResource != null && userResource.getId() != null) {
                if (userResource.getId().equals(userId)) {
                    userResource.setFollowed(followed);
                }
            }
        }

    }

    /**
     * Returns the index of the first comment with that id, or -1 when no comment matches or either
     * argument is null.
     */
    private int indexOfComment(List<Comment> comments, String commentId) {
        if (commentId != null && comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                if (commentId.equals(comments.get(i).id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The position must hold a feed row whose HomeFollow has a comment list, since neither is
     * checked. The count drops only when the comment is found.
     */
    public void removeComment(int position, String commentId) {
        HomeFollow follow = getFollowAt(position);
        List<Comment> commentModelList = follow.getCommentModelList();
        int index = indexOfComment(commentModelList, commentId);
        if (index != -1) {
            commentModelList.remove(index);
            follow.setCommentCount(follow.getCommentCount() - 1);
        }
    }

    /**
     * Finds the row by its feed's id (see findFeedPosition) and returns true only if the comment
     * was found and removed.
     */
    public boolean removeCommentByFeedId(String feedId, String commentId) {
        int position = findFeedPosition(feedId);
        if (position != -1) {
            HomeFollow follow = follows.get(position).follow;
            List<Comment> commentModelList = follow.getCommentModelList();
            int index = indexOfComment(commentModelList, commentId);
            if (index != -1) {
                commentModelList.remove(index);
                follow.setCommentCount(follow.getCommentCount() - 1);
                return true;
            }
        }
        return false;
    }

    /**
     * Same as removeCommentByFeedId but finds the row by the HomeFollow's own id.
     */
    public boolean removeCommentById(String id, String commentId) {
        int position = findPositionById(id);
        if (position != -1) {
            HomeFollow follow = follows.get(position).follow;
            List<Comment> commentModelList = follow.getCommentModelList();
            int index = indexOfComment(commentModelList, commentId);
            if (index != -1) {
                commentModelList.remove(index);
                follow.setCommentCount(follow.getCommentCount() - 1);
                return true;
            }
        }
        return false;
    }

    /**
     * New comments go to the front of the list. Unlike the ById variants, this method needs the
     * comment list to exist already.
     */
    public void addComment(int position, Comment comment) {
        HomeFollow follow = getFollowAt(position);
        follow.getCommentModelList().add(0, comment);
        follow.setCommentCount(follow.getCommentCount() + 1);
    }

    public boolean addCommentByFeedId(String feedId, Comment comment) {
        int position = findFeedPosition(feedId);
        if (position != -1) {
            HomeFollow follow = follows.get(position).follow;
            // A missing comment list is created so the first comment can be added.
            if (follow.getCommentModelList() == null) {
                follow.setCommentModelList(new ArrayList<Comment>());
            }
            follow.getCommentModelList().add(0, comment);
            follow.setCommentCount(follow.getCommentCount() + 1);
            return true;
        }
        return false;
    }

    public boolean addCommentById(String id, Comment comment) {
        int position = findPositionById(id);
        if (position != -1) {
            HomeFollow follow = follows.get(position).follow;
            if (follow.getCommentModelList() == null) {
                follow.setCommentModelList(new ArrayList<Comment>());
            }
            follow.getCommentModelList().add(0, comment);
            follow.setCommentCount(follow.getCommentCount() + 1);
            return true;
        }
        return false;
    }

    /**
     * Removes all rows, including header and footer, but keeps recommendUsers and the header
     * object, so the next setRecommendUsers inserts the same header again.
     */
    public void clearItems() {
        follows.clear();
    }

    /**
     * Matches the HomeFollow's own id, not its feed's id, removes only the first match, and needs
     * a non-null feedId.
     */
    public void removeFeed(String feedId) {
        for (int i = 0; i < follows.size(); i++) {
            FollowItem item = follows.get(i);
            if (item != null && item.type == FollowItem.TYPE_FEED) {
                if (feedId.equals(item.follow.getId())) {
                    follows.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Scans the whole list without stopping, so if several rows share the id only the last one is
     * updated.
     */
    public void setPraisedById(String id, boolean praised) {
        int position = -1;
        for (int i = 0; i < follows.size(); i++) {
            FollowItem item = follows.get(i);
            if (item.type == FollowItem.TYPE_FEED) {
                if (id.equals(item.follow.getId())) {
                    position = i;
                }
            }
        }
        if (position != -1) {
            updatePraised(position, praised);
        }
    }

    public void setPraisedByFeedId(String feedId, boolean praised) {
        int position = findFeedPosition(feedId);
        if (position != -1) {
            updatePraised(position, praised);
        }
    }

    /**
     * Moves the count by one whatever the previous flag was: count 5 with praised true becomes 6.
     * The follow is returned so the caller can redraw or report it. The position must hold a feed
     * row.
     */
    public HomeFollow updatePraised(int position, boolean praised) {
        HomeFollow follow = getFollowAt(position);
        follow.setHasPraised(praised);
        if (praised) {
            follow.setPraiseCount(follow.getPraiseCount() + 1);
        } else {
            follow.setPraiseCount(follow.getPraiseCount() - 1);
        }
        return follow;
    }

    public void setOnFollowActionListener(OnFollowActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("DefaultLocale")
    public void setRecommendUsers(List<UserResource> list) {
        recommendUsers.clear();

        if (!list.isEmpty()) {
            recommendUsers.addAll(list);
            if (recommendUserHeader == null) {
                recommendUserHeader = new FollowItem();
                recommendUserHeader.type = FollowItem.TYPE_RECOMMEND_USER_HEADER;
                recommendUserHeader.users = recommendUsers;
            }

            // no duplicate item.
            if (!follows.contains(recommendUserHeader)) {
                try {
                    // The header goes at index 3 when the list has at least three rows. With
                    // fewer, add throws and the fallback appends it, so with two rows it lands at
                    // index 2.
                    follows.add(3, recommendUserHeader);
                } catch (RuntimeException e) {
                    follows.add(recommendUserHeader);
                }
            }
        }
    }

    public void removeRecommendUsers() {
        try {
            // Walking backwards keeps the indexes of rows not yet visited unchanged as rows are
            // removed.
            for (int i = follows.size() - 1; i >= 0; i--) {
                if (follows.get(i).type == FollowItem.TYPE_RECOMMEND_USER_HEADER) {
                    follows.remove(i);
                }
            }
            recommendUsers.clear();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Runs even if removal throws, so the view always redraws.
            notifyDataSetChanged();
        }
    }

    /**
     * Appends rows and does not clear earlier ones. An empty list adds the placeholder only when
     * showEmpty is true; otherwise it adds nothing.
     */
    public void setFollows(List<HomeFollow> list, boolean showEmpty) {
        if (list.size() == 0 && showEmpty) {
            FollowItem followItem = new FollowItem();
            followItem.type = FollowItem.TYPE_EMPTY;
            follows.add(followItem);
        } else {
            for (int i = 0; i < list.size(); i++) {
                FollowItem followItem = new FollowItem();
                followItem.type = FollowItem.TYPE_FEED;
                followItem.follow = list.get(i);
                follows.add(followItem);
            }
        }
    }

    /**
     * Each true call inserts a new footer row at the top. A false call only updates the flag and
     * leaves any footer row already added.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        if (showFooter) {
            FollowItem followItem = new FollowItem();
            followItem.type = FollowItem.TYPE_FOOTER;
            follows.add(0, followItem);
        }
    }

    /**
     * Same as the non-empty path of setFollows, but a null list is ignored instead of
     * dereferenced.
     */
    public void appendFollows(List<HomeFollow> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FollowItem followItem = new FollowItem();
                followItem.type = FollowItem.TYPE_FEED;
                followItem.follow = list.get(i);
                follows.add(followItem);
            }
        }
    }

    /**
     * Returns null for non-feed rows, which the callers above do not check.
     */
    private HomeFollow getFollowAt(int position) {
        return follows.get(position).follow;
    }

    /**
     * Matches the id of the HomeFollow's feed and skips rows with activity type 7 or without a
     * feed or feed id; returns -1 when nothing matches.
     */
    private int findFeedPosition(String feedId) {
        for (int i = 0; i < follows.size(); i++) {
            FollowItem item = follows.get(i);
            if (item != null && item.type == FollowItem.TYPE_FEED) {
                HomeFollow follow = item.follow;
                if (follow.getActivityType() != 7
                        && follow.getFeed() != null
                        && follow.getFeed().getId() != null) {
                    if (follow.getFeed().getId().equals(feedId)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Matches the HomeFollow's own id, skipping rows without a HomeFollow; returns -1 when nothing
     * matches.
     */
    private int findPositionById(String id) {
        for (int i = 0; i < follows.size(); i++) {
            FollowItem item = follows.get(i);
            if (item != null && item.type == FollowItem.TYPE_FEED) {
                HomeFollow follow = item.follow;
                if (follow == null) {
                    continue;
                }
                if (follow.getId() != null && follow.getId().equals(id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The adapter itself calls only onFollowClick, on row clicks; the other callbacks reach the
     * feed holders through bind.
     */
    public interface OnFollowActionListener {
        void onFollowUserClick(int position, String userId, HomeFollow follow);

        void onFollowCommentClick(int position, HomeFollow follow, Comment comment);

        void onFollowItemClick(int position, HomeFollow follow);

        void onFollowPraiseChanged(String feedId, int position, boolean praised);

        void onFollowClick(HomeFollow follow);
    }

    /**
     * type selects the row kind; follow is set only on feed rows and users only on the
     * recommended-users header. TYPE_EMPTY is private but still usable by the enclosing adapter.
     */
    public static class FollowItem {

        public static final int TYPE_RECOMMEND_USER_HEADER = 1002;

        public static final int TYPE_FEED = -1;

        public static final int TYPE_FOOTER = 1000;

        private static final int TYPE_EMPTY = 1004;

        public int type;
        public HomeFollow follow;
        public List<UserResource> users;
    }

}
