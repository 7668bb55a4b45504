package com.netease.meixue.goods;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.e_2;

/**
 * Creates the binding that fills the fragment's view fields from source.
 */
public final class MainGoodsFragment_ViewBinder implements e_2<MainGoodsFragment> {
  @Override
  public Unbinder a(b_2 finder, final MainGoodsFragment target, Object source) {
    return new MainGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
