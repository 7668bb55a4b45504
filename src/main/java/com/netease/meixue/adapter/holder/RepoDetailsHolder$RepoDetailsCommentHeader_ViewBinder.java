package com.netease.meixue.adapter.holder;

import butterknife.Unbinder;

/**
 * Creates the view binding for a RepoDetailsCommentHeader from finder and source.
 */
public final class RepoDetailsHolder$RepoDetailsCommentHeader_ViewBinder implements butterknife.a.c_2<RepoDetailsHolder.RepoDetailsCommentHeader> {
  @Override
  public Unbinder a(butterknife.a.b_2 finder, RepoDetailsHolder.RepoDetailsCommentHeader target, Object source) {
    return new RepoDetailsHolder$RepoDetailsCommentHeader_ViewBinding<>(target, finder, source);
  }
}
