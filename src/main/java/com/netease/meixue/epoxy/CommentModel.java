package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;

/**
 * Adds a setter for each BaseCommentModel field plus getComment. Every setter returns this for
 * chaining.
 */
public class CommentModel extends BaseCommentModel implements s<CommentHolder> {
    private aa<CommentModel, CommentHolder> onModelBoundListener_epoxyGeneratedModel;
    private ab<CommentModel, CommentHolder> onModelUnboundListener_epoxyGeneratedModel;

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
    public void a(r viewHolder, CommentHolder commentHolder, int i) {
        a("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The bound listener runs before the a call with the message, so that call follows any change
     * the listener made.
     */
    @Override
    public void a(CommentHolder commentHolder, int i) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.a(this, commentHolder, i);
        }
        a("The model was changed during the bind call.", i);
    }

    @Override
    public void b(CommentHolder commentHolder) {
        // The base unbind step runs before the unbound listener.
        super.b(commentHolder);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.a(this, commentHolder);
        }
    }

    public CommentModel setBus(RxBus bus) {
        g();
        this.bus = bus;
        return this;
    }

    public CommentModel setPraisePresenter(PraisePresenter praisePresenter) {
        g();
        this.praisePresenter = praisePresenter;
        return this;
    }

    public CommentModel setNavigator(ActivityNavigator navigator) {
        g();
        this.navigator = navigator;
        return this;
    }

    public CommentModel setAccountManager(AccountManager accountManager) {
        g();
        this.accountManager = accountManager;
        return this;
    }

    public CommentModel setCurrentPage(Object currentPage) {
        g();
        this.currentPage = currentPage;
        return this;
    }

    /**
     * As in every setter, g() comes before the write. getComment does not call g(), so reading
     * never goes through it.
     */
    public CommentModel setComment(Comment comment) {
        g();
        this.comment = comment;
        return this;
    }

    public Comment getComment() {
        return this.comment;
    }

    public CommentModel setShowReplyPraise(boolean isShowReplyPraise) {
        g();
        this.isShowReplyPraise = isShowReplyPraise;
        return this;
    }

    /**
     * Position is part of equals and hashCode, so the same comment at another position gives a
     * model that is not equal.
     */
    public CommentModel setPosition(int position) {
        g();
        this.position = position;
        return this;
    }

    public CommentModel setPraised(boolean isPraised) {
        g();
        this.isPraised = isPraised;
        return this;
    }

    public CommentModel setReplyCommentStatus(int replyCommentStatus) {
        g();
        this.replyCommentStatus = replyCommentStatus;
        return this;
    }

    public CommentModel setLastItem(boolean isLastItem) {
        g();
        this.isLastItem = isLastItem;
        return this;
    }

    public CommentModel setId(long id) {
        super.a(id);
        return this;
    }

    public CommentModel setId(CharSequence id) {
        super.a(id);
        return this;
    }

    public CommentModel hideModel() {
        super.h();
        return this;
    }

    public CommentModel setShown(boolean shown) {
        super.a(shown);
        return this;
    }

    public CommentModel showModel() {
        super.i();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A model given a new PraisePresenter or navigator, with the same comment and flags, still
        // equals the old one. Comment uses its own equals, and two null comments match.
        if (!(o instanceof CommentModel) || !super.equals(o)) {
            return false;
        }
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
        // Field order matches equals, and any field added there must be added here the same way.
        // position and replyCommentStatus add their raw int values; int overflow just wraps.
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
        result = 31 * result + this.position;
        result = 31 * result + (this.isPraised ? 1 : 0);
        result = 31 * result + this.replyCommentStatus;
        result = 31 * result + (this.isLastItem ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each collaborator is printed through its own toString.
        return "CommentModel_{bus=" + this.bus + ", praisePresenter=" + this.praisePresenter + ", navigator=" + this.navigator + ", accountManager=" + this.accountManager + ", currentPage=" + this.currentPage + ", comment=" + this.comment + ", isShowReplyPraise=" + this.isShowReplyPraise + ", position=" + this.position + ", isPraised=" + this.isPraised + ", replyCommentStatus=" + this.replyCommentStatus + ", isLastItem=" + this.isLastItem + "}" + super.toString();
    }
}
