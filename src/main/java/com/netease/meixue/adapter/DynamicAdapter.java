/*
 * Drives a mixed list in which each DynamicBaseModel's type picks the holder. Types 1–4 and 7–9
 * are cards bound with an ActivityInfo, 5 and 10 are comment headers, 6 is an empty state and 0 is
 * a comment row. The adapter owns an RxBus and a CompositeSubscription: the bus is handed to every
 * comment row, bindCommentEvents turns ValueWrapper events on it into user-home navigation, and
 * unsubscribe drops those subscriptions. The list helpers addItems, removeComment and insertItem
 * do not notify the RecyclerView, so the caller must send the matching notify call.
 */
package com.netease.meixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.CommentItemHolder;
import com.netease.meixue.adapter.holder.EmptyStateHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicAnswerHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicBrandHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicCommentHeaderHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicNoteHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicProductHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicQuestionHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicRepoHolder;
import com.netease.meixue.adapter.holder.dynamic.DynamicVideoHolder;
import com.netease.meixue.data.model.ActivityInfo;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.event.ValueWrapper;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.dynamic.DynamicBaseModel;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list in display order; adapter positions index straight into it.
     */
    private List<DynamicBaseModel> items = Lists.newArrayList();

    private PraisePresenter commentListener;
    private ItemClickListener itemClickListener;

    private RxBus bus;

    private CompositeSubscription subscriptions;

    /**
     * Opaque object forwarded to every holder bind; this adapter never reads it.
     */
    private Object host;

    /**
     * Set by field injection after construction through DynamicAdapterMembersInjector, so it is
     * null until the injector has run.
     */
    @Inject
    ActivityNavigator navigator;

    @Inject
    AccountManager session;

    @Inject
    public DynamicAdapter() {
        // The bus and subscription set are created here, before injection, so getBus and
        // bindCommentEvents work on a freshly built adapter.
        super();
        bus = RxBus.newInstance();
        subscriptions = new CompositeSubscription();
    }

    public interface ItemClickListener {

        void onItemClick(int position, String stateId);
    }

    public void setHost(Object host) {
        this.host = host;
    }

    public void bindCommentEvents(final Fragment fragment, final ActivityNavigator navigator) {
        // Each ValueWrapper posted on this adapter's bus opens the user home for its value from
        // the given fragment, using the navigator argument rather than the injected field. Calling
        // this twice adds a second subscription, so each event would navigate twice.
        subscriptions.add(bus.toObservable(ValueWrapper.class)
                .subscribe(new Action1<ValueWrapper>() {
                    @Override
                    public void call(ValueWrapper event) {
                        navigator.openUserHome(fragment, event.getValue());
                    }
                })
        );
    }

    public RxBus getBus() {
        return bus;
    }

    public void unsubscribe() {
        // clear() unsubscribes the comment-event subscriptions and empties the set, which stays
        // usable for a later bindCommentEvents call.
        subscriptions.clear();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setCommentListener(PraisePresenter commentListener) {
        this.commentListener = commentListener;
    }

    public void addItems(List<DynamicBaseModel> items) {
        // A null list is ignored.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public Comment removeComment(int position) {
        // Removes the model at position and returns its Comment, or null when the model holds
        // something else; in that case nothing further is removed. A bad position throws
        // IndexOutOfBoundsException from List.get.
        DynamicBaseModel model = items.get(position);
        items.remove(position);
        if (model.getData() instanceof Comment) {
            Comment comment = (Comment) model.getData();

            // also drop the first other entry that holds the same comment id
            Iterator<DynamicBaseModel> iterator = items.iterator();
            DynamicBaseModel candidate;
            boolean found = false;
            while (iterator.hasNext()) {
                candidate = iterator.next();
                // A comment with a null id never matches, so only the item at position is removed.
                if (candidate.getData() instanceof Comment
                        && comment.id != null && comment.id.equals(((Comment) candidate.getData()).id)) {
                    model = candidate;
                    found = true;
                    break;
                }
            }
            if (found && model != null) {
                items.remove(model);
            }
            return comment;

        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is used directly as the view type, so it must be one that
        // onCreateViewHolder handles; any other value gets a null holder there.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            holder = new DynamicProductHolder(parent);

        } else if (viewType == 2) {
            holder = new DynamicBrandHolder(parent);

        } else if (viewType == 3) {
            holder = new DynamicNoteHolder(parent);

        } else if (viewType == 4) {
            holder = new DynamicRepoHolder(parent);

        } else if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_comment_list_item, parent, false);
            holder = new CommentItemHolder(view);

        } else if (viewType == 5 || viewType == 10) {
            // Both header types share one holder and differ only in the text bound in
            // onBindViewHolder.
            holder = new DynamicCommentHeaderHolder(parent);

        } else if (viewType == 6) {
            holder = new EmptyStateHolder(parent);

        } else if (viewType == 7) {
            holder = new DynamicVideoHolder(parent);

        } else if (viewType == 8) {
            holder = new DynamicQuestionHolder(parent);

        } else if (viewType == 9) {
            holder = new DynamicAnswerHolder(parent);
        }

        return holder;
    }

    private DynamicBaseModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == 5) {
            // The new-comment header shows the comment count of the first list item, or 0 when
            // that item is not an ActivityInfo. For example, a first item with 12 comments puts 12
            // into the template.
            DynamicBaseModel model = items.get(0);
            int comment = (model.getData() instanceof ActivityInfo) ? (int) ((ActivityInfo) model.getData()).getCommentCount() : 0;
            ((DynamicCommentHeaderHolder) holder).setTotalFormatted(R.string.new_comment_template, comment);

        } else if (type == 6) {
            ((EmptyStateHolder) holder).show(R.drawable.empty_comment, R.string.dynamic_empty_comment, 1, 30);

        } else if (type == 10) {
            ((DynamicCommentHeaderHolder) holder).setTotalResource(R.string.hot_comment);
        } else {
            DynamicBaseModel model = getItem(position);
            // Every type other than 0 that reaches this point is treated as a card, so its data
            // must be an ActivityInfo or the cast fails.
            boolean isDynamic = type != 0;
            if (isDynamic) {
                ((DynamicHolder) holder).bindItem((ActivityInfo) model.getData(), itemClickListener, host);
            } else {
                Comment comment = (Comment) model.getData();
                // Status of the replied-to comment; 0 when the comment or its reply is absent.
                int status = (comment != null && comment.replyComment != null) ? comment.replyComment.status : 0;
                ((CommentItemHolder) holder).bindComment(comment, status, bus, commentListener, position, navigator, session, false, host);
            }
        }
    }

    // inserts the item right after the first comment header found from index 1
    public boolean insertItem(DynamicBaseModel model) {
        // Refuses an empty list, an item already present by equals, or a list with no header.
        if (items.size() <= 0 || items.contains(model)) {
            return false;
        }
        // Index 0 is never checked. For example, types [3, 10, 0, 5, 0] stop the scan at 3, and
        // the new item goes in at 4, just under the header.
        int position = 1;
        while (position < items.size() && items.get(position).getType() != 5) {
            position++;
        }
        if (position >= items.size()) {
            return false;
        }
        items.add(position + 1, model);
        return true;
    }

    public int countItemsOfType(int type) {
        // Scans the whole list on every call.
        int count = 0;
        for (DynamicBaseModel item : items) {
            count = (item.getType() == type) ? count + 1 : count;
        }
        return count;
    }

    public String getLastCommentId() {
        // Returns the id of the last type-0 Comment in list order, or "0" when there is none. If
        // that comment's id is null, null is returned.
        String id = "0";
        for (DynamicBaseModel item : items) {
            id = (item.getType() == 0 && item.getData() instanceof Comment) ? ((Comment) item.getData()).id : id;
        }
        return id;
    }

    // index of the first comment, empty-state or comment header item; 0 if there is none
    public int findHeaderIndex() {
        int i = 0;
        while (i < items.size()) {
            if (items.get(i).getType() == 0) {
                return i;
            }
            if (items.get(i).getType() == 6) {
                return i;
            }
            if (items.get(i).getType() == 5) {
                return i;
            }
            if (items.get(i).getType() == 10) {
                return i;
            }
            i++;
        }
        // A result of 0 is returned both for a match at index 0 and for no match at all, so
        // callers cannot tell the two apart.
        i = 0;
        return i;
    }
}
