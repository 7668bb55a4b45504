/*
 * Resolves the base notice layout's header views, text line and six ViewStubs from source by id
 * into a ReceivedNoticeHolder or a subclass. unbind clears each of them and the target again.
 */
package com.netease.meixue.adapter.holder.mymessages;

import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ReceivedNoticeHolder_ViewBinding<T extends ReceivedNoticeHolder>
    implements Unbinder {
  protected T target;

  public ReceivedNoticeHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every id here must exist in the base layout with the given class, or the lookup fails while
    // the holder is being constructed.
    target.mBivAvator = finder.findRequiredViewAsType(source, R.id.biv_avator, "field 'mBivAvator'", BeautyImageView.class);
    target.mTvAuthorName = finder.findRequiredViewAsType(source, R.id.tv_author_name, "field 'mTvAuthorName'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRvEditinfo = finder.findRequiredViewAsType(source, R.id.rv_editinfo, "field 'mRvEditinfo'", LinearLayout.class);
    target.mTvShareTitle = finder.findRequiredViewAsType(source, R.id.tv_share_title, "field 'mTvShareTitle'", TextView.class);
    // The stubs are found before any subclass inflates one, so these fields hold ViewStub objects.
    // After inflate, a stub field still points at the stub, not at the inflated block.
    target.mVsSysnoticeNote = finder.findRequiredViewAsType(source, R.id.vs_sysnotice_note, "field 'mVsSysnoticeNote'", ViewStub.class);
    target.mVsSysnoticeRepo = finder.findRequiredViewAsType(source, R.id.vs_sysnotice_repo, "field 'mVsSysnoticeRepo'", ViewStub.class);
    target.mVsSysnoticeProduct = finder.findRequiredViewAsType(source, R.id.vs_sysnotice_product, "field 'mVsSysnoticeProduct'", ViewStub.class);
    target.mVsSysnoticeBrand = finder.findRequiredViewAsType(source, R.id.vs_sysnotice_brand, "field 'mVsSysnoticeBrand'", ViewStub.class);
    target.mVsSysnoticeUser = finder.findRequiredViewAsType(source, R.id.vs_sysnotice_user, "field 'mVsSysnoticeUser'", ViewStub.class);
    target.mVsSysnoticeTag = finder.findRequiredViewAsType(source, R.id.vs_sysnotice_tag, "field 'mVsSysnoticeTag'", ViewStub.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the holder's references to the views and stubs.
    target.mBivAvator = null;
    target.mTvAuthorName = null;
    target.mTvTime = null;
    target.mRvEditinfo = null;
    target.mTvShareTitle = null;
    target.mVsSysnoticeNote = null;
    target.mVsSysnoticeRepo = null;
    target.mVsSysnoticeProduct = null;
    target.mVsSysnoticeBrand = null;
    target.mVsSysnoticeUser = null;
    target.mVsSysnoticeTag = null;

    this.target = null;
  }
}
