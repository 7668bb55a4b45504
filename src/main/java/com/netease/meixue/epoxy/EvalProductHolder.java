/*
 * Shows one product in an evaluation's product strip: cover, recommendation words, name and price.
 * A click posts a playback state for that product to the bus.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.data.model.EvalProduct;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.model2.VideoPlaybackState;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class EvalProductHolder extends EpoxyHolder {
  @BindView(R.id.cover)
  BeautyImageView cover;
  @BindView(R.id.recommend_words)
  TextView recommendWords;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.price)
  TextView price;

  private View rootView;

  @Override
  protected void bindView(View itemView) {
    ButterKnife.bind(this, itemView);

    rootView = itemView;
  }

  public void bindProduct(final EvalProduct product, final int duration, final int progress, final String title, final RxBus bus) {
    cover.setImage(product.imageUrl);
    recommendWords.setText(product.recommendWord);

    // The name is the first entry of nameMap.productNameList. A null map, or a null or empty list,
    // leaves the name blank.
    String productName = "";
    NameMap nameMap = product.nameMap;
    if (nameMap != null && nameMap.productNameList != null && nameMap.productNameList.size() > 0) {
      productName = nameMap.productNameList.get(0);
    }
    name.setText(productName);

    price.setText(product.showChannelPrice);

    // The state is built at click time from values captured at bind: the product and sku ids, plus
    // the duration, progress and title passed in.
    RxView.clicks(rootView).subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        VideoPlaybackState state = new VideoPlaybackState(product.productId, product.skuId);
        state.setDuration(duration);
        state.setProgress(progress);
        state.setTitle(title);
        bus.post(state);
      }
    });
  }
}
