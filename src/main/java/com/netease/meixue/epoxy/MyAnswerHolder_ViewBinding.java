/*
 * Assigns the fourteen view fields of a MyAnswerHolder from views found by id in source, and on
 * unbind nulls each of them and its own target. The constructor runs the lookups in order, so the
 * first missing or mistyped view throws and leaves only the fields before it set. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.netease.meixue.epoxy;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class MyAnswerHolder_ViewBinding<T extends MyAnswerHolder> implements Unbinder {
    /**
     * The holder whose fields were set. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    public MyAnswerHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTitleText = finder.findRequiredViewAsType(source, R.id.my_answer_title, "field 'mTitleText'", TextView.class);
        target.mContentText = finder.findRequiredViewAsType(source, R.id.my_answer_content, "field 'mContentText'", TextView.class);
        // Both image containers are typed as ViewGroup, so any layout class works for them.
        target.mAllImagesContainer = finder.findRequiredViewAsType(source, R.id.my_answer_img_all_container, "field 'mAllImagesContainer'", ViewGroup.class);
        target.mImageView1 = finder.findRequiredViewAsType(source, R.id.my_answer_img_1, "field 'mImageView1'", BeautyImageView.class);
        target.mImageView2 = finder.findRequiredViewAsType(source, R.id.my_answer_img_2, "field 'mImageView2'", BeautyImageView.class);
        target.mImageView3 = finder.findRequiredViewAsType(source, R.id.my_answer_img_3, "field 'mImageView3'", BeautyImageView.class);
        target.mImageContainer3 = finder.findRequiredViewAsType(source, R.id.my_answer_img_container_3, "field 'mImageContainer3'", ViewGroup.class);
        target.mMultiImgLabel = finder.findRequiredViewAsType(source, R.id.my_answer_img_multi_label, "field 'mMultiImgLabel'", TextView.class);
        target.mCommentCountText = finder.findRequiredViewAsType(source, R.id.my_answer_comment_count, "field 'mCommentCountText'", TextView.class);
        target.mCommentIcon = finder.findRequiredViewAsType(source, R.id.my_answer_comment_icon, "field 'mCommentIcon'", ImageView.class);
        target.mPraiseIcon = finder.findRequiredViewAsType(source, R.id.my_answer_praise_icon, "field 'mPraiseIcon'", ImageView.class);
        target.mPraiseCountText = finder.findRequiredViewAsType(source, R.id.my_answer_praise_count, "field 'mPraiseCountText'", TextView.class);
        // The praise and comment areas must be LinearLayouts to match the holder's field types.
        target.llPraised = finder.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraised'", LinearLayout.class);
        target.llComment = finder.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, holder code that reads these fields, such as bindAnswer, throws
        // NullPointerException, so unbind must come after the holder's last use of its views.
        target.mTitleText = null;
        target.mContentText = null;
        target.mAllImagesContainer = null;
        target.mImageView1 = null;
        target.mImageView2 = null;
        target.mImageView3 = null;
        target.mImageContainer3 = null;
        target.mMultiImgLabel = null;
        target.mCommentCountText = null;
        target.mCommentIcon = null;
        target.mPraiseIcon = null;
        target.mPraiseCountText = null;
        target.llPraised = null;
        target.llComment = null;

        // Cleared last, so a second unbind fails the check above instead of nulling the fields
        // again.
        this.target = null;
    }
}
