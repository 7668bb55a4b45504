/*
 * Builds the sort bar row on the question-detail page, carrying answer count, sort type, a mask
 * view and a bus into QuestionDetailSortModelBase's fields through chained setters. addTo turns on
 * validation, and the pre- and post-bind hooks check that those fields have not changed since the
 * model was added or during binding, with any bound listener run between bind and the last check.
 * unbind calls any unbound listener after the superclass. equals and hashCode compare answer count
 * and sort type by value, but the bus, mask view and listeners only by whether each is null.
 */
package com.netease.meixue.epoxy.questions;

import android.view.View;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.utils.RxBus;

public class QuestionDetailSortModel extends QuestionDetailSortModelBase
        implements com.airbnb.epoxy.GeneratedModel<QuestionDetailSortHolder> {
    /**
     * Run by handlePostBind after each bind, when set.
     */
    private OnModelBoundListener<QuestionDetailSortModel, QuestionDetailSortHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Run by unbind after the superclass call, when set.
     */
    private OnModelUnboundListener<QuestionDetailSortModel, QuestionDetailSortHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(CharSequence id) {
        return setStringId(id);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show(boolean show) {
        return setShown(show);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel show() {
        return setShownNow();
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel hide() {
        return setHidden();
    }

    /**
     * The superclass call runs first, then addWithDebugValidation gets the same controller.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder modelToBind, QuestionDetailSortHolder object, int position) {
        // Runs before Epoxy binds the holder, comparing the fields with the state recorded when
        // the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(QuestionDetailSortHolder object, int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            // The listener runs before the final check, so any field it changes on this model
            // makes that check fail.
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(QuestionDetailSortHolder object) {
        // The superclass unbinds first, then the listener is told.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    /**
     * onMutation() is called before each field write; keep that order in new setters.
     */
    public QuestionDetailSortModel setRxBus(RxBus rxBus) {
        // Running first lets Epoxy reject a change to a model that is already part of a
        // controller.
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * The model keeps a reference to this View; only whether it is null takes part in equals and
     * hashCode.
     */
    public QuestionDetailSortModel setMenuHideMask(View menuHideMask) {
        onMutation();
        this.menuHideMask = menuHideMask;
        return this;
    }

    public QuestionDetailSortModel setAnswerCount(int answerCount) {
        onMutation();
        this.answerCount = answerCount;
        return this;
    }

    public QuestionDetailSortModel setSortType(int sortType) {
        onMutation();
        this.sortType = sortType;
        return this;
    }

    /**
     * The id and visibility setters return this type for chaining; the id, show(boolean), show() and hide() overrides forward to
     * them.
     */
    public QuestionDetailSortModel setId(long id) {
        super.id(id);
        return this;
    }

    public QuestionDetailSortModel setStringId(CharSequence id) {
        super.id(id);
        return this;
    }

    public QuestionDetailSortModel setShownNow() {
        super.show();
        return this;
    }

    public QuestionDetailSortModel setShown(boolean show) {
        super.show(show);
        return this;
    }

    public QuestionDetailSortModel setHidden() {
        super.hide();
        return this;
    }

    /**
     * Changing answerCount from 3 to 4 makes two models unequal, while pointing menuHideMask or
     * rxBus at a different non-null object does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof QuestionDetailSortModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QuestionDetailSortModel that = (QuestionDetailSortModel) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if ((menuHideMask == null) != (that.menuHideMask == null)) {
            return false;
        }
        if (answerCount != that.answerCount) {
            return false;
        }
        if (sortType != that.sortType) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals. With super.hashCode() at 0, no listeners, bus
        // and mask set, answerCount 5 and sortType 1, the running result is 0, 0, 1, 32, 997, then
        // 30908.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (menuHideMask != null ? 1 : 0);
        result = 31 * result + answerCount;
        result = 31 * result + sortType;
        return result;
    }

    /**
     * Listeners are left out; the mask view and bus print through their own toString.
     */
    @Override
    public String toString() {
        return "QuestionDetailSortModel_{" +
                "rxBus=" + rxBus +
                ", menuHideMask=" + menuHideMask +
                ", answerCount=" + answerCount +
                ", sortType=" + sortType +
                "}" + super.toString();
    }
}
