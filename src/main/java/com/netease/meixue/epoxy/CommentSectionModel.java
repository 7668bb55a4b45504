package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;

/**
 * Adds type and count setters and listener fields. Every setter returns this for chaining.
 */
public class CommentSectionModel extends BaseCommentSectionModel implements s<CommentSectionHolder> {
    private aa<CommentSectionModel, CommentSectionHolder> onModelBoundListener_epoxyGeneratedModel;
    private ab<CommentSectionModel, CommentSectionHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public o a(long id) {
        return setId(id);
    }

    @Override
    public o a(CharSequence charSequence) {
        return setId(charSequence);
    }

    @Override
    public o a(boolean shown) {
        return setShown(shown);
    }

    @Override
    public o h() {
        return hideModel();
    }

    @Override
    public o i() {
        return showModel();
    }

    @Override
    public void a(j controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(r viewHolder, CommentSectionHolder commentSectionHolder, int i) {
        a("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The listener runs before the a call with the message, so that call follows any change the
     * listener made.
     */
    @Override
    public void a(CommentSectionHolder commentSectionHolder, int i) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.a(this, commentSectionHolder, i);
        }
        a("The model was changed during the bind call.", i);
    }

    @Override
    public void b(CommentSectionHolder commentSectionHolder) {
        // The base unbind step runs before the unbound listener.
        super.b(commentSectionHolder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.a(this, commentSectionHolder);
        }
    }

    /**
     * Any int is accepted, but only 0 to 3 change the label in bindHolder.
     */
    public CommentSectionModel setType(int type) {
        g();
        this.type = type;
        return this;
    }

    /**
     * Negative counts are accepted; for types 0 and 2 they show the plain label, the same as zero.
     */
    public CommentSectionModel setCount(int count) {
        g();
        this.count = count;
        return this;
    }

    public CommentSectionModel setId(long id) {
        super.a(id);
        return this;
    }

    public CommentSectionModel setId(CharSequence id) {
        super.a(id);
        return this;
    }

    public CommentSectionModel hideModel() {
        super.h();
        return this;
    }

    public CommentSectionModel setShown(boolean shown) {
        super.a(shown);
        return this;
    }

    public CommentSectionModel showModel() {
        super.i();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentSectionModel) || !super.equals(o)) {
            return false;
        }
        CommentSectionModel that = (CommentSectionModel) o;
        // listeners only count by presence
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
                && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null)
                && this.type == that.type
                && this.count == that.count;
    }

    @Override
    public int hashCode() {
        // Example: with a super hash of 0, no listeners, type 2 and count 5, the steps give 0, 0,
        // 2, then 31*2+5=67.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + this.type;
        result = 31 * result + this.count;
        return result;
    }

    @Override
    public String toString() {
        return "CommentSectionModel_{type=" + this.type + ", count=" + this.count + "}" + super.toString();
    }
}
