package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.model.QaItem;

/**
 * Model bound to a {@link CompositeQaQuestionHolder}.
 */
public class CompositeQaQuestionModel extends CompositeQaQuestionModelBase
        implements s<CompositeQaQuestionHolder> {
    /**
     * These count only by being set or unset in equals and hashCode.
     */
    private aa<CompositeQaQuestionModel, CompositeQaQuestionHolder> onBindListener;
    private ab<CompositeQaQuestionModel, CompositeQaQuestionHolder> onUnbindListener;

    @Override
    public o a(long j) {
        return withId(j);
    }

    @Override
    public o a(CharSequence charSequence) {
        return withIdText(charSequence);
    }

    @Override
    public o a(boolean z) {
        return withIdFlag(z);
    }

    @Override
    public o h() {
        return hideFluently();
    }

    @Override
    public o i() {
        return showFluently();
    }

    /**
     * super.a(jVar) is always called before b(jVar).
     */
    @Override
    public void a(j jVar) {
        super.a(jVar);
        b(jVar);
    }

    @Override
    public void a(r rVar, CompositeQaQuestionHolder object, int i) {
        a("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * The listener runs first, and then the "changed during the bind call" call gets the same
     * position i.
     */
    @Override
    public void a(CompositeQaQuestionHolder object, int i) {
        if (this.onBindListener != null) {
            this.onBindListener.a(this, object, i);
        }
        a("The model was changed during the bind call.", i);
    }

    /**
     * The parent's step runs before the unbind listener is told.
     */
    @Override
    public void b(CompositeQaQuestionHolder object) {
        super.b(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.a(this, object);
        }
    }

    public QaItem getQaItem() {
        return qaItem;
    }

    public CompositeQaQuestionModel withId(long id) {
        super.a(id);
        return this;
    }

    public CompositeQaQuestionModel withIdText(CharSequence text) {
        super.a(text);
        return this;
    }

    public CompositeQaQuestionModel hideFluently() {
        super.h();
        return this;
    }

    public CompositeQaQuestionModel withIdFlag(boolean hasStableIds) {
        super.a(hasStableIds);
        return this;
    }

    public CompositeQaQuestionModel showFluently() {
        super.i();
        return this;
    }

    /**
     * rxBus, accountManager, navigator and currentPage only need to match on nullness. position
     * must be equal, and qaItem is compared with equals, where null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o == this) {
            result = true;
        } else if (o instanceof CompositeQaQuestionModel && super.equals(o)) {
            CompositeQaQuestionModel that = (CompositeQaQuestionModel) o;
            if ((this.onBindListener == null) == (that.onBindListener == null)
                    && (this.onUnbindListener == null) == (that.onUnbindListener == null) && (this.rxBus == null) == (that.rxBus == null)
                    && (this.accountManager == null) == (that.accountManager == null)
                    && (this.navigator == null) == (that.navigator == null)
                    && (this.currentPage == null) == (that.currentPage == null) && this.position == that.position && (this.qaItem != null ? this.qaItem.equals(that.qaItem) : that.qaItem == null)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Uses the same fields as equals, and presence-only fields add 1 or 0, so equal models get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + (navigator != null ? 1 : 0);
        result = 31 * result + (currentPage != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (qaItem != null ? qaItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CompositeQaQuestionModel_{" +
                "rxBus=" + rxBus +
                ", accountManager=" + accountManager +
                ", navigator=" + navigator +
                ", currentPage=" + currentPage +
                ", cardMode=" + cardMode +
                ", position=" + position +
                ", qaItem=" + qaItem +
                "}" + super.toString();
    }
}
