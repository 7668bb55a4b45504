/*
 * Shows a collection's detail list in a RecyclerView: a header row at position 0, one row per
 * Collection in collectionList at positions 1 to n, and, when showEmpty is set, an extra
 * empty-state row at the end. getItemViewType returns a layout resource id, and onCreateViewHolder
 * passes that id to createHolder, which both inflates it and picks the holder class from it. Every
 * holder is then filled by bindHolder, which maps the adapter position back to a list index by
 * subtracting one for the header. The class also implements the drag and swipe listeners, so
 * reorders and removals must keep that one-row header offset.
 */
package com.netease.meixue.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.collection.CollectionBaseHolder;
import com.netease.meixue.adapter.holder.collection.CollectionDetailsHeaderHolder;
import com.netease.meixue.adapter.holder.collection.CollectionEmptyHolder;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.epoxy.productcard.CollectionDetailsProductHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.drag.DragCallback;
import com.netease.meixue.view.widget.drag.SwipeListener;

import java.util.List;

public class CollectionDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragCallback.DragListener, SwipeListener{
	private Collections collections;
	private List<Collection> collectionList;
    private RxBus eventBus;
    private AccountManager productListener;

    private boolean editable;
    private boolean showEmpty;
    private int itemCount;

    public CollectionDetailsAdapter(Collections cols, RxBus rxBus,
                                    AccountManager listener) {
        collections = cols;
        eventBus = rxBus;
        productListener = listener;
    }

    /**
     * The layout id doubles as the view type; any id other than the header or product layout gets
     * a CollectionEmptyHolder.
     */
    public CollectionBaseHolder createHolder(ViewGroup v, @LayoutRes int id) {
        CollectionBaseHolder holder;
        View view = LayoutInflater.from(v.getContext()).inflate(id, v, false);
        if (id == R.layout.holder_collection_details_header) {
            holder = new CollectionDetailsHeaderHolder(view, eventBus);
        } else if (id == R.layout.holder_collection_details_product_item) {
            holder = new CollectionDetailsProductHolder(view, eventBus, productListener);
        } else {
            holder = new CollectionEmptyHolder(view);
        }
        holder.bindView(view);
        return holder;
    }

    /**
     * Header and empty rows both receive the whole Collections object, while product rows get
     * collectionList.get(position - 1), so position 1 binds index 0.
     */
    public void bindHolder(CollectionBaseHolder holder, int position) {
        if(position == 0) {
            holder.bindData(collections, editable, position);
        } else if(showEmpty && position == getItemCount() - 1) {
            holder.bindData(collections, editable, position);
        } else {
            holder.bindData(collectionList.get(position - 1), editable, position);
        }
    }

    /**
     * The checks run in the same order as in bindHolder: with 3 collections and showEmpty set, the
     * count is 5, so position 4 is the empty row and positions 1 to 3 are products.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return R.layout.holder_collection_details_header;
        } else if(showEmpty && position == getItemCount() - 1) {
            return R.layout.holder_collection_empty;
        } else {
            return R.layout.holder_collection_details_product_item;
        }
    }

    /**
     * The empty row is shown only when the new list is null or empty and the adapter is not
     * editable; when isCollection is false the list is kept as it was, but showEmpty is still
     * recomputed from tmpList.
     */
    public void setCollections(List<Collection> tmpList, boolean isCollection) {
        if(tmpList == null || tmpList.isEmpty()) {
            if(!editable) {
                showEmpty = true;
            } else {
                showEmpty = false;
            }
        } else {
            showEmpty = false;
        }
        if(isCollection) {
            collectionList = tmpList;
        }
        notifyDataSetChanged();
    }

    /**
     * The total is the list size, plus one for the header, plus one more when showEmpty is set; a
     * null list with showEmpty gives 2. The result is also stored in itemCount.
     */
    @Override
    public int getItemCount() {
        itemCount = (collectionList == null ? 0 : collectionList.size()) + 1;
        if(showEmpty) {
            ++itemCount;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CollectionBaseHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The flag reaches every holder on the full rebind that follows, and setCollections reads it
     * to decide whether the empty row appears.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    //removing collection doesn't need to refresh the whole list
    public void removeAt(int position) {
        // Valid adapter positions are 1 to size; position 0 is the header and larger values fall
        // on the empty row or past the end, so all of these are ignored.
        if(collectionList != null && position > 0 && position <= collectionList.size()) {
            collectionList.remove(position - 1);
            notifyItemRemoved(position);
        }
    }

    /**
     * indexOf relies on Collection equality and finds only the first match; the list index is
     * shifted by one to get the adapter position.
     */
    public void removeCollection(Collection collection) {
        if(collectionList != null) {
            int position = collectionList.indexOf(collection);
            if(position > -1) {
                collectionList.remove(position);
                notifyItemRemoved(position + 1);
            }
        }
    }

    /**
     * Changes desc on the instance held in the list, found by equality, and refreshes only that
     * row at index + 1.
     */
    public void updateDesc(Collection collection, String desc) {
        if(collectionList != null) {
            int position = collectionList.indexOf(collection);
            if(position > -1) {
                collectionList.get(position).desc = desc;
                notifyItemChanged(position + 1);
            }
        }
    }

    /**
     * Only sets the flag, and a later setCollections call recomputes it.
     */
    public void markEmpty() {
        showEmpty = true;
    }

    /**
     * Only product rows can be dragged, so the header and empty row stay in place.
     */
    @Override
    public boolean canDrag(RecyclerView.ViewHolder holder) {
        return holder instanceof CollectionDetailsProductHolder;
    }

    @Override
    public void setItemActive(RecyclerView.ViewHolder holder, boolean active) {
        if(holder instanceof CollectionDetailsProductHolder) {
            ((CollectionDetailsProductHolder) holder).setSelectedState(active);
        }
    }

    /**
     * Origin and target are adapter positions; subtracting one turns them into list indexes, so
     * dragging from 2 to 1 swaps list entries 1 and 0.
     */
    @Override
    public void onItemMove(int origin, int target) {
		java.util.Collections.swap(collectionList, origin - 1, target - 1);
        notifyItemMoved(origin, target);
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
