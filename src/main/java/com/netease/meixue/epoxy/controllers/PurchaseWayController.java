/*
 * Shows purchase ways in an Epoxy adapter with diffing enabled, one NotePurchasewayRecommendModel2
 * row per entry. All rows share the click listener set beforehand. setPurchaseWays replaces every
 * row, and diffing works out which items changed.
 */
package com.netease.meixue.epoxy.controllers;

import android.view.View;

import com.netease.meixue.data.model.PurchaseWay;
import com.netease.meixue.epoxy.NotePurchasewayRecommendModel2;

import java.util.List;

public class PurchaseWayController extends com.airbnb.epoxy.EpoxyAdapter {

  private View.OnClickListener clickListener;

  public PurchaseWayController() {
    enableDiffing();
  }

  public void setClickListener(View.OnClickListener clickListener) {
    // A null listener is ignored, so once a listener is set it cannot be cleared. It must be set
    // before setPurchaseWays to reach the rows.
    if (null != clickListener) {
      this.clickListener = clickListener;
    }
  }

  public void setPurchaseWays(List<PurchaseWay> purchaseWays) {
    // Existing entries are cleared first, so a null or empty list leaves nothing and returns
    // before notifyModelsChanged() runs.
    models.clear();
    if (purchaseWays == null || purchaseWays.isEmpty()) {
      return;
    }

    for (final PurchaseWay pw : purchaseWays) {
      // indexOf returns the first equal entry, so equal entries share one position, id and hasNext
      // value.
      int position = purchaseWays.indexOf(pw);
      boolean hasNext = position != (purchaseWays.size() - 1);
      // The id is 100000 plus the position, so the third entry gets 100002. hasNext is false only
      // at the last index.
      models.add(new NotePurchasewayRecommendModel2().setPurchaseWay(pw).setOnClickListener(clickListener).setPosition(position).setHasNext(hasNext).id(100000 + position));
    }
    notifyModelsChanged();
  }

}
