/*
 * Assigns the six view fields of a ProductRepoListHolder from views found by id under source, and
 * clears them on unbind. The constructor throws when a view is missing, or when it is not a
 * BeautyImageView or TextView where one is requested. mVipIcon accepts any View.
 */
package com.netease.meixue.epoxy;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class ProductRepoListHolder_ViewBinding<T extends ProductRepoListHolder> implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it so that a second call fails with
     * IllegalStateException.
     */
    protected T target;

    public ProductRepoListHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mImage = finder.findRequiredViewAsType(source, R.id.product_repo_list_image, "field 'mImage'", BeautyImageView.class);
        target.mAvatar = finder.findRequiredViewAsType(source, R.id.product_repo_list_avatar, "field 'mAvatar'", BeautyImageView.class);
        target.mVipIcon = finder.findRequiredView(source, R.id.product_repo_list_vip, "field 'mVipIcon'");
        target.mAuthorName = finder.findRequiredViewAsType(source, R.id.product_repo_list_author_name, "field 'mAuthorName'", TextView.class);
        target.mTitleText = finder.findRequiredViewAsType(source, R.id.product_repo_list_title, "field 'mTitleText'", TextView.class);
        target.mReadCountText = finder.findRequiredViewAsType(source, R.id.product_repo_list_read_count, "field 'mReadCountText'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductRepoListHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mImage = null;
            target.mAvatar = null;
            target.mVipIcon = null;
            target.mAuthorName = null;
            target.mTitleText = null;
            target.mReadCountText = null;
            // Cleared after the fields, so this binding cannot be unbound twice.
            this.target = null;
        }
    }
}
