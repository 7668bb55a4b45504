/*
 * Creates the ReceivedSystemMessageFragment_ViewBinding that fills the fragment's view fields,
 * returning it as the Unbinder that later clears them.
 */
package com.netease.meixue.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReceivedSystemMessageFragment_ViewBinder
  implements ViewBinder<ReceivedSystemMessageFragment>
{
  @Override
  public Unbinder bind(Finder finder, ReceivedSystemMessageFragment target, Object source)
  {
    return new ReceivedSystemMessageFragment_ViewBinding<>(target, finder, source);
  }
}
