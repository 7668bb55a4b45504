/*
 * Exposes BaseCommentModel's comment-row fields through chained setters, each calling onMutation
 * before its write, and adds Epoxy bind-time checks and value equality. A controller sets the
 * comment, its position and status flags and the collaborators the row needs, then addTo records
 * the model's hashCode. handlePreBind and handlePostBind fail if that hash has changed. equals and
 * hashCode compare comment by value and the flags and ints directly, but bus, praisePresenter,
 * navigator, accountManager and currentPage only by whether they are null. A new comment or
 * position therefore makes the model differ, while swapping in another presenter does not.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;

public class CommentModel extends BaseCommentModel implements GeneratedModel<CommentHolder> {
    /**
     * When null, handlePostBind and unbind skip the callback; equals and hashCode look only at
     * whether each is set.
     */
    private OnModelBoundListener<CommentModel, CommentHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CommentModel, CommentHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after registration; the hashCode recorded here is the baseline for both validation
        // calls below.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, CommentHolder commentHolder, int position) {
        // Fails when any hashed field changed after addTo, for example setPosition(4) on a model
        // added with position 3.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the validateStateHasNotChangedSinceAdded call with the message, so that call follows any change
     * the listener made.
     */
    @Override
    public void handlePostBind(CommentHolder commentHolder, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, commentHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CommentHolder commentHolder) {
        // The base unbind runs before the unbound listener, as in the other models of this
        // package.
        super.unbind(commentHolder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, commentHolder);
        }
    }

    public CommentModel setBus(RxBus bus) {
        onMutation();
        this.bus = bus;
        return this;
    }

    public CommentModel setPraisePresenter(PraisePresenter praisePresenter) {
        onMutation();
        this.praisePresenter = praisePresenter;
        return this;
    }

    public CommentModel setNavigator(ActivityNavigator navigator) {
        onMutation();
        this.navigator = navigator;
        return this;
    }

    public CommentModel setAccountManager(AccountManager accountManager) {
        onMutation();
        this.accountManager = accountManager;
        return this;
    }

    /**
     * currentPage is a plain Object, so any page marker can be passed; only null versus non-null
     * affects equality.
     */
    public CommentModel setCurrentPage(Object currentPage) {
        onMutation();
        this.currentPage = currentPage;
        return this;
    }

    /**
     * As in every setter, onMutation() comes before the write. getComment does not call onMutation(), so reading
     * never goes through it.
     */
    public CommentModel setComment(Comment comment) {
        onMutation();
        this.comment = comment;
        return this;
    }

    /**
     * Returns the stored reference itself; changing that Comment after addTo can change
     * comment.hashCode() and make the bind-time check fail.
     */
    public Comment getComment() {
        return this.comment;
    }

    public CommentModel setShowReplyPraise(boolean isShowReplyPraise) {
        onMutation();
        this.isShowReplyPraise = isShowReplyPraise;
        return this;
    }

    /**
     * Hashed as a raw int, so moving a row to a new position makes the model unequal to its
     * previous instance.
     */
    public CommentModel setPosition(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * bindHolder does not forward isPraised; setting it only changes equals and hashCode.
     */
    public CommentModel setPraised(boolean isPraised) {
        onMutation();
        this.isPraised = isPraised;
        return this;
    }

    /**
     * Compared and hashed as a raw int; the meaning of each value is decided by CommentHolder.
     */
    public CommentModel setReplyCommentStatus(int replyCommentStatus) {
        onMutation();
        this.replyCommentStatus = replyCommentStatus;
        return this;
    }

    public CommentModel setLastItem(boolean isLastItem) {
        onMutation();
        this.isLastItem = isLastItem;
        return this;
    }

    /**
     * The id and visibility setters go straight to the base methods without their own onMutation
     * call.
     */
    public CommentModel setId(long id) {
        super.id(id);
        return this;
    }

    public CommentModel setId(CharSequence id) {
        super.id(id);
        return this;
    }

    public CommentModel showModel() {
        super.show();
        return this;
    }

    public CommentModel setShown(boolean shown) {
        super.show(shown);
        return this;
    }

    public CommentModel hideModel() {
        super.hide();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommentModel) || !super.equals(o)) {
            return false;
        }
        // comment is compared with Comment.equals, and null matches only null; the primitives are
        // compared with ==.
        CommentModel that = (CommentModel) o;
        // listeners and injected collaborators only count by presence
        return (this.onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
                && (this.onModelUnboundListener_epoxyGeneratedModel == null) == (that.onModelUnboundListener_epoxyGeneratedModel == null)
                && (this.bus == null) == (that.bus == null)
                && (this.praisePresenter == null) == (that.praisePresenter == null)
                && (this.navigator == null) == (that.navigator == null)
                && (this.accountManager == null) == (that.accountManager == null)
                && (this.currentPage == null) == (that.currentPage == null)
                && (this.comment != null ? this.comment.equals(that.comment) : that.comment == null)
                && this.isShowReplyPraise == that.isShowReplyPraise
                && this.position == that.position
                && this.isPraised == that.isPraised
                && this.replyCommentStatus == that.replyCommentStatus
                && this.isLastItem == that.isLastItem;
    }

    @Override
    public int hashCode() {
        // Every field hashed here is also compared in equals, so equal models get equal hashes;
        // booleans and presence checks add 1 or 0, ints add themselves, and comment adds its
        // hashCode or 0.
        int result = super.hashCode();
        result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.bus != null ? 1 : 0);
        result = 31 * result + (this.praisePresenter != null ? 1 : 0);
        result = 31 * result + (this.navigator != null ? 1 : 0);
        result = 31 * result + (this.accountManager != null ? 1 : 0);
        result = 31 * result + (this.currentPage != null ? 1 : 0);
        result = 31 * result + (this.comment != null ? this.comment.hashCode() : 0);
        result = 31 * result + (this.isShowReplyPraise ? 1 : 0);
        // Example: position 3 adds 3 at this step; the sum uses int arithmetic and wraps on
        // overflow.
        result = 31 * result + this.position;
        result = 31 * result + (this.isPraised ? 1 : 0);
        result = 31 * result + this.replyCommentStatus;
        result = 31 * result + (this.isLastItem ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every data field and collaborator but not the listeners, then appends the base
        // model's text.
        return "CommentModel_{bus=" + this.bus + ", praisePresenter=" + this.praisePresenter + ", navigator=" + this.navigator + ", accountManager=" + this.accountManager + ", currentPage=" + this.currentPage + ", comment=" + this.comment + ", isShowReplyPraise=" + this.isShowReplyPraise + ", position=" + this.position + ", isPraised=" + this.isPraised + ", replyCommentStatus=" + this.replyCommentStatus + ", isLastItem=" + this.isLastItem + "}" + super.toString();
    }
}
