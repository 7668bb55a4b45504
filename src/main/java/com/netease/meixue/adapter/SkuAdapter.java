/*
 * Shows a SKU list mixing three row kinds, chosen by each model's type: 1 is a title bound with a
 * String, 2 a reviewed SKU and 3 an unreviewed SKU, both bound with a PairStringString and the
 * click listener. The type drives both getItemViewType and the casts in onBindViewHolder, so a
 * model's data must match its type.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.netease.meixue.adapter.holder.sku.NoReviewedSkuHolder;
import com.netease.meixue.adapter.holder.sku.ReviewedSkuHolder;
import com.netease.meixue.adapter.holder.sku.SkuTitleHolder;
import com.netease.meixue.data.model.PairStringString;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.sku.SkuBaseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  @Inject
  ActivityNavigator skuRepo;

  /**
   * Passed to the SKU holders when they bind, so it should be set before rows are shown.
   */
  SkuClickListener listener;

  public void setListener(SkuClickListener listener) {
    this.listener = listener;
  }

  public interface SkuClickListener {
    void onSkuClick(PairStringString pairStringString);
  }

  List<SkuBaseModel> items = new ArrayList<>();

  @Inject
  public SkuAdapter() {
  }

  /**
   * Appends without notifying; the caller refreshes the list.
   */
  public void addItems(Collection<SkuBaseModel> items) {
    this.items.addAll(items);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == 1) {
      holder = new SkuTitleHolder(parent);
    } else if (viewType == 3) {
      holder = new NoReviewedSkuHolder(parent);
    } else if (viewType == 2) {
      holder = new ReviewedSkuHolder(parent);
    } else {
      // Any other view type fails here with a NullPointerException.
      throw new NullPointerException();
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

    int type = items.get(position).getType();
    if (type == 1) {
      SkuTitleHolder titleHolder = (SkuTitleHolder) holder;
      // A title model whose data is not a String fails this cast.
      titleHolder.bind((String) items.get(position).getData());
    } else if (type == 3) {
      NoReviewedSkuHolder unreviewedHolder = (NoReviewedSkuHolder) holder;
      unreviewedHolder.bind((PairStringString) items.get(position).getData(), listener);
    } else if (type == 2) {
      ReviewedSkuHolder reviewedHolder = (ReviewedSkuHolder) holder;
      reviewedHolder.bind((PairStringString) items.get(position).getData(), listener);
    }

  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
