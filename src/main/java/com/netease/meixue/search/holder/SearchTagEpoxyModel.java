package com.netease.meixue.search.holder;

import android.view.View;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.data.entity.search.SearchTag;
import com.netease.meixue.utils.RxBus;

/**
 * Adds chainable setters to SearchTagModel. Equality and hash cover topicItem, rxBus and
 * adapterPosition, so a change to any of them makes the model compare unequal.
 */
public class SearchTagEpoxyModel extends SearchTagModel implements s<View> {

    /**
     * Each inherited override delegates to the matching with* method, so the call returns this
     * same instance.
     */
    @Override
    public o a(long id) {
        return withId(id);
    }

    @Override
    public o a(CharSequence key) {
        return withIdText(key);
    }

    @Override
    public o a(boolean show) {
        return withShow(show);
    }

    @Override
    public o h() {
        return withHidden();
    }

    @Override
    public o i() {
        return withVisible();
    }

    @Override
    public void a(com.airbnb.epoxy.j controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(r model, View object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(View object, int position) {
        // The bound listener, when set, runs before the check that the model was not changed
        // during binding.
        if (onModelBoundListener != null) {

            onModelBoundListener.a(this, object, position);
        }

        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(View object) {
        super.b(object);
        if (onModelUnboundListener != null) {

            onModelUnboundListener.a(this, object);
        }
    }

    /**
     * Every setter calls g() before writing its field. New setters should keep that call first.
     */
    public SearchTagEpoxyModel setTopicItem(SearchTag topicItem) {
        g();
        this.topicItem = topicItem;
        return this;
    }

    public SearchTagEpoxyModel setRxBus(RxBus rxBus) {
        g();
        this.rxBus = rxBus;
        return this;
    }

    public SearchTagEpoxyModel setAdapterPosition(int adapterPosition) {
        g();
        this.adapterPosition = adapterPosition;
        return this;
    }

    private aa<SearchTagEpoxyModel, View> onModelBoundListener;
    private ab<SearchTagEpoxyModel, View> onModelUnboundListener;

    public SearchTagEpoxyModel withId(long id) {
        super.a(id);
        return this;
    }

    public SearchTagEpoxyModel withIdText(CharSequence key) {
        super.a(key);
        return this;
    }

    public SearchTagEpoxyModel withHidden() {
        super.h();
        return this;
    }

    public SearchTagEpoxyModel withShow(boolean show) {
        super.a(show);
        return this;
    }

    public SearchTagEpoxyModel withVisible() {
        super.i();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SearchTagEpoxyModel)) return false;
        if (!super.equals(o)) return false;
        SearchTagEpoxyModel that = (SearchTagEpoxyModel) o;
        // Listeners are compared only by whether they are set, not by instance. Two models that
        // hold different listeners are still equal.
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) return false;
        if (topicItem != null ? !topicItem.equals(that.topicItem) : that.topicItem != null) return false;
        if (rxBus != null ? !rxBus.equals(that.rxBus) : that.rxBus != null)
            return false;
        // The position takes part in equality, so the same tag at a new adapter position counts as
        // a different model.
        if (adapterPosition != that.adapterPosition) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (topicItem != null ? topicItem.hashCode() : 0);
        result = 31 * result + (rxBus != null ? rxBus.hashCode() : 0);
        result = 31 * result + adapterPosition;
        return result;
    }

    @Override
    public String toString() {
        return "SearchTagModel_{"
                + "topicItem=" + topicItem
                + ", rxBus=" + rxBus
                + ", adapterPosition=" + adapterPosition
                + "}"
                + super.toString();
    }
}
