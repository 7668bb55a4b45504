/*
 * Resolves each view id of the answer card layout in the source and assigns it to the matching
 * holder field, then nulls all of them on unbind. Every lookup is required: if an id is missing,
 * the finder fails with an error naming the field. The holder is kept in target so that unbind
 * knows what to clear.
 */
package com.netease.meixue.epoxy.content;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.BeautyImageView;

public class AnswerContentHolder_ViewBinding<T extends AnswerContentHolder>
        implements Unbinder {
    protected T target;

    public AnswerContentHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // authorLayout, multiImagesLabel and divider are used only as plain Views, so they are
        // looked up without a type; the rest are found and cast to the stated class.
        target.authorLayout = finder.findRequiredView(source, R.id.author_layout, "field 'authorLayout'");
        target.avatar =
                finder.findRequiredViewAsType(source, R.id.cqa_ans_avatar, "field 'avatar'", BeautyImageView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.cqa_ans_username, "field 'name'", TextView.class);
        target.title = finder.findRequiredViewAsType(source, R.id.cqa_ans_title, "field 'title'", TextView.class);
        target.content = finder.findRequiredViewAsType(source, R.id.cqa_ans_content, "field 'content'", TextView.class);
        target.imageContainer =
                finder.findRequiredViewAsType(source, R.id.cqa_ans_img_container, "field 'imageContainer'", ViewGroup.class);
        target.image1 = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_1, "field 'image1'", BeautyImageView.class);
        target.image2 = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_2, "field 'image2'", BeautyImageView.class);
        target.image3 = finder.findRequiredViewAsType(source, R.id.cqa_ans_img_3, "field 'image3'", BeautyImageView.class);
        target.imageContainer3 =
                finder.findRequiredViewAsType(source, R.id.cqa_ans_img_c_3, "field 'imageContainer3'", ViewGroup.class);
        target.multiImagesLabel =
                finder.findRequiredView(source, R.id.cqa_ans_img_multi_label, "field 'multiImagesLabel'");
        target.commentCount =
                finder.findRequiredViewAsType(source, R.id.cqa_ans_comment_count_text, "field 'commentCount'", TextView.class);
        target.praiseIcon =
                finder.findRequiredViewAsType(source, R.id.cqa_ans_praise_icon, "field 'praiseIcon'", ImageView.class);
        target.praiseCount =
                finder.findRequiredViewAsType(source, R.id.cqa_ans_praise_count_text, "field 'praiseCount'", TextView.class);
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is set to null at the end of the first call.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

        // Nulling every field drops the holder's references to the card's views.
        target.authorLayout = null;
        target.avatar = null;
        target.name = null;
        target.title = null;
        target.content = null;
        target.imageContainer = null;
        target.image1 = null;
        target.image2 = null;
        target.image3 = null;
        target.imageContainer3 = null;
        target.multiImagesLabel = null;
        target.commentCount = null;
        target.praiseIcon = null;
        target.praiseCount = null;
        target.divider = null;

        // Clearing target is what makes a later unbind fail the check above.
        this.target = null;
    }
}
