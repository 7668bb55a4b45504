package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.utils.RxBus;

/**
 * Model for the hot-scene grid. Equality covers the base, the scenes group, and whether the bus
 * and listeners are set.
 */
public class CategoryHotScenesModel
        extends CategoryHotScenesModelBase
        implements s<CategoryHotScenesHolder> {
    private aa<CategoryHotScenesModel, CategoryHotScenesHolder> boundListener;
    private ab<CategoryHotScenesModel, CategoryHotScenesHolder> unboundListener;

    /**
     * These interface-typed overloads forward to the typed setters, so chained calls keep
     * returning this class.
     */
    @Override
    public o a(long id) {
        return setId(id);
    }

    @Override
    public o a(CharSequence key) {
        return setIdString(key);
    }

    @Override
    public o a(boolean limit) {
        return setVisible(limit);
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
    protected m l() {
        return buildHolder();
    }

    @Override
    public void a(j controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(r model, CategoryHotScenesHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(CategoryHotScenesHolder holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(CategoryHotScenesHolder holder) {
        super.b(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    /**
     * Setters return this for chaining.
     */
    public CategoryHotScenesModel setRxBus(RxBus rxBus) {
        g();
        this.rxBus = rxBus;
        return this;
    }

    public CategoryHotScenesModel setScenes(CategoryInfo.SecondCategoryGroup scenes) {
        g();
        this.scenes = scenes;
        return this;
    }

    public CategoryHotScenesModel setId(long id) {
        super.a(id);
        return this;
    }

    public CategoryHotScenesModel setIdString(CharSequence key) {
        super.a(key);
        return this;
    }

    public CategoryHotScenesModel hideModel() {
        super.h();
        return this;
    }

    public CategoryHotScenesModel setVisible(boolean limit) {
        super.a(limit);
        return this;
    }

    public CategoryHotScenesModel showModel() {
        super.i();
        return this;
    }

    /**
     * Layout resource for the hot-scene grid.
     */
    @Override
    protected int d() {
        return R.layout.holder_hot_scene_recycler;
    }

    protected CategoryHotScenesHolder buildHolder() {
        return new CategoryHotScenesHolder();
    }

    /**
     * rxBus and listeners count only by presence, so swapping one non-null RxBus for another keeps
     * models equal. scenes uses its own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryHotScenesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CategoryHotScenesModel that = (CategoryHotScenesModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (scenes != null ? !scenes.equals(that.scenes) : that.scenes != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field for field, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (scenes != null ? scenes.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CategoryHotScenesModel_{" +
                "rxBus=" + rxBus +
                ", scenes=" + scenes +
                "}" + super.toString();
    }
}
