package com.netease.meixue.epoxy.questions;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

/**
 * Adds chaining setters, a getter for author, optional bound and unbound listeners, and value
 * equality to AnswerDetailAuthorModel.
 */
public class AnswerDetailAuthorGeneratedModel extends AnswerDetailAuthorModel
    implements com.airbnb.epoxy.s<AnswerDetailAuthorHolder> {

  private aa<AnswerDetailAuthorGeneratedModel, AnswerDetailAuthorHolder>
      onModelBoundListener_Listener;

  private ab<AnswerDetailAuthorGeneratedModel, AnswerDetailAuthorHolder>
      onModelUnboundListener_Listener;

  /**
   * These overrides forward to the with* methods so chained calls keep this subtype.
   */
  @Override
  public com.airbnb.epoxy.o a(long id) {
    return withId(id);
  }

  @Override
  public com.airbnb.epoxy.o a(CharSequence idText) {
    return withIdText(idText);
  }

  @Override
  public com.airbnb.epoxy.o a(boolean hideOnScroll) {
    return withHideOnScroll(hideOnScroll);
  }

  @Override
  public com.airbnb.epoxy.o h() {
    return withDefaultSpan();
  }

  @Override
  public com.airbnb.epoxy.o i() {
    return withInvisibleFlag();
  }

  @Override
  public void a(com.airbnb.epoxy.r epoxyHolder, AnswerDetailAuthorHolder dataBinding,
      int position) {
    a("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void a(AnswerDetailAuthorHolder dataBinding, int position) {
    if (onModelBoundListener_Listener != null) {
      onModelBoundListener_Listener.a(this, dataBinding, position);
    }
    a("The model was changed during the bind call.", position);
  }

  @Override
  public void b(AnswerDetailAuthorHolder dataBinding) {
    // The superclass runs before the unbound listener.
    super.b(dataBinding);
    if (onModelUnboundListener_Listener != null) {
      onModelUnboundListener_Listener.a(this, dataBinding);
    }
  }

  /**
   * Every setter calls g() before assigning, and new fields should keep that order.
   */
  public AnswerDetailAuthorGeneratedModel setRxBus(RxBus rxBus) {
    g();
    this.rxBus = rxBus;
    return this;
  }

  public AnswerDetailAuthorGeneratedModel setAccountManager(AccountManager accountManager) {
    g();
    this.accountManager = accountManager;
    return this;
  }

  public AnswerDetailAuthorGeneratedModel setAuthor(User author) {
    g();
    this.author = author;
    return this;
  }

  public User getAuthor() {
    return this.author;
  }

  public AnswerDetailAuthorGeneratedModel setFollowed(boolean isFollowed) {
    g();
    this.isFollowed = isFollowed;
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withId(long id) {
    super.a(id);
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withIdText(CharSequence idText) {
    super.a(idText);
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withDefaultSpan() {
    super.h();
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withHideOnScroll(boolean hideOnScroll) {
    super.a(hideOnScroll);
    return this;
  }

  public AnswerDetailAuthorGeneratedModel withInvisibleFlag() {
    super.i();
    return this;
  }

  @Override
  public void a(com.airbnb.epoxy.j modelParams) {
    super.a(modelParams);
    b(modelParams);
  }

  /**
   * rxBus, accountManager and both listeners are compared only by presence. author uses its own
   * equals, and isFollowed also takes part.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AnswerDetailAuthorGeneratedModel)) return false;
    if (!super.equals(o)) return false;
    AnswerDetailAuthorGeneratedModel that = (AnswerDetailAuthorGeneratedModel) o;
    if ((onModelBoundListener_Listener == null) != (that.onModelBoundListener_Listener == null)) {
        return false;
    }
    if ((onModelUnboundListener_Listener == null) != (that.onModelUnboundListener_Listener == null)) {
        return false;
    }
    if ((rxBus == null) != (that.rxBus == null)) {
      return false;
    }
    if ((accountManager == null) != (that.accountManager == null)) {
      return false;
    }
    if (author != null ? !author.equals(that.author) : that.author != null) {
      return false;
    }
    if (isFollowed != that.isFollowed) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field for field. Keep both in step when adding a field.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_Listener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_Listener != null ? 1 : 0);
    result = 31 * result + (rxBus != null ? 1 : 0);
    result = 31 * result + (accountManager != null ? 1 : 0);
    result = 31 * result + (author != null ? author.hashCode() : 0);
    result = 31 * result + (isFollowed ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AnswerDetailAuthorModel_{" +
        "rxBus=" + rxBus +
        ", accountManager=" + accountManager +
        ", author=" + author +
        ", isFollowed=" + isFollowed +
        "}" + super.toString();
  }
}
