/*
 * Lists user search results and can append placeholder items that are shown as header rows. Each
 * placeholder is a UserSummary holding only a name, and its list index is remembered.
 * getItemViewType compares a position with those remembered indices to choose between user rows
 * and the two header holders, and clearItems resets both. Items are only appended, so a remembered
 * index stays valid until the next clearItems.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.search.holder.SearchRecEmptyHeader;
import com.netease.meixue.search.holder.SearchRecHeader;
import com.netease.meixue.search.holder.UserSummaryHolder;

import java.util.Collection;

import javax.inject.Inject;

public class UserSummaryAdapter extends BaseItemAdapter<UserSummary, RecyclerView.ViewHolder> {

    public interface Listener {
        void onUserClick(UserSummary user, int position);

        void onSearchRecClick(String userId, boolean followed, int position);
    }

    /**
     * Flag and index for each placeholder row. An index of -1 means there is no placeholder, and a
     * false flag turns the placeholder into a plain user row.
     */
    private boolean hasRecHeader = false;
    private int recHeaderPosition = -1;

    private boolean hasEmptyHeader = false;
    private int emptyHeaderPosition = -1;

    @Inject
    AccountManager tracker;

    @Inject
    public UserSummaryAdapter() {
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Changes the follow state in place; null items are skipped. The row is not rebound here.
     */
    public void setFollowed(int position, boolean followed) {
        UserSummary user = getItem(position);
        if (user != null) {
            user.setFollowed(followed);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    // 0: user row, 1: SearchRecEmptyHeader, 2: SearchRecHeader
    @Override
    public int getItemViewType(int position) {
        // As coded, the rec placeholder's position gives type 1, which builds a
        // SearchRecEmptyHeader. The empty placeholder's position gives type 2, which builds a
        // SearchRecHeader.
        if (hasRecHeader && position == recHeaderPosition) {
            return 1;
        } else {
            if (hasEmptyHeader && position == emptyHeaderPosition) {
                return 2;
            } else {
                return 0;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new SearchRecEmptyHeader(parent);
        } else if (viewType == 2) {
            return new SearchRecHeader(parent);
        } else {
            return new UserSummaryHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 rows use the user holder. The header branches test the holder class instead,
        // so a header's bind follows whichever holder its type created.
        if (getItemViewType(position) == 0) {
            UserSummary user = getItem(position);
            ((UserSummaryHolder) holder).bind(user, listener, position, tracker);
            holder.itemView.setTag(position);
        } else if (holder instanceof SearchRecHeader) {
            // For example, after three users and addEmptyHeader(true, "abc"), position 3 has type
            // 2, gets a SearchRecHeader and shows abc as its hint.
            UserSummary user = getItem(position);
            ((SearchRecHeader) holder).setHint(user.getName());
        } else if (holder instanceof SearchRecEmptyHeader) {
            // This header ignores its placeholder item and shows the fixed search_empty_user
            // string.
            String hint = holder.itemView.getContext().getString(R.string.search_empty_user);
            ((SearchRecEmptyHeader) holder).setHint(hint);
        }
    }

    @Override
    public void clearItems() {
        // Resetting the indices keeps a stale index from turning a later plain user at that
        // position into a header.
        items.clear();
        hasEmptyHeader = false;
        hasRecHeader = false;
        emptyHeaderPosition = -1;
        recHeaderPosition = -1;
    }

    @Override
    public void addItem(UserSummary item) {
        items.add(item);
    }

    @Override
    public void addItems(Collection<UserSummary> items) {
        this.items.addAll(items);
    }

    public void addRecHeader(boolean hasRec, String user) {
        // The placeholder is appended even when hasRec is false. Its index is still recorded, but
        // the row is then bound as a plain user row carrying only a name.
        UserSummary item = new UserSummary();
        item.setName(user);
        items.add(item);
        recHeaderPosition = items.size() - 1;
        hasRecHeader = hasRec;
    }

    public void addEmptyHeader(boolean hasEmptyHeader, String name) {
        // Works like addRecHeader. The item's index is its position right after appending, for
        // example 3 when three items were already present.
        UserSummary item = new UserSummary();
        item.setName(name);
        items.add(item);
        emptyHeaderPosition = items.size() - 1;
        this.hasEmptyHeader = hasEmptyHeader;
    }

}
