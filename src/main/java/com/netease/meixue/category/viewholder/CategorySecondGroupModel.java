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

import java.util.List;

/**
 * Model for one second-level tag grid. Equality covers the base, tagList, needMarginTop, and
 * whether the bus and listeners are set.
 */
public class CategorySecondGroupModel
        extends CategorySecondGroupModelBase
        implements s<CategorySecondGroupHolder> {
    private aa<CategorySecondGroupModel, CategorySecondGroupHolder> boundListener;
    private ab<CategorySecondGroupModel, CategorySecondGroupHolder> unboundListener;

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
    public void a(r model, CategorySecondGroupHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(CategorySecondGroupHolder holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(CategorySecondGroupHolder holder) {
        super.b(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    /**
     * Setters return this for chaining.
     */
    public CategorySecondGroupModel setRxBus(RxBus rxBus) {
        g();
        this.rxBus = rxBus;
        return this;
    }

    public CategorySecondGroupModel setTagList(List<CategoryInfo.Tag> tagList) {
        g();
        this.tagList = tagList;
        return this;
    }

    public CategorySecondGroupModel setModulePosition(int modulePosition) {
        g();
        this.modulePosition = modulePosition;
        return this;
    }

    public CategorySecondGroupModel setNeedMarginTop(boolean needMarginTop) {
        g();
        this.needMarginTop = needMarginTop;
        return this;
    }

    public CategorySecondGroupModel setId(long id) {
        super.a(id);
        return this;
    }

    public CategorySecondGroupModel setIdString(CharSequence key) {
        super.a(key);
        return this;
    }

    public CategorySecondGroupModel hideModel() {
        super.h();
        return this;
    }

    public CategorySecondGroupModel setVisible(boolean limit) {
        super.a(limit);
        return this;
    }

    public CategorySecondGroupModel showModel() {
        super.i();
        return this;
    }

    /**
     * Layout resource for a tag grid row.
     */
    @Override
    protected int d() {
        return R.layout.holder_category_grid_recycler;
    }

    protected CategorySecondGroupHolder buildHolder() {
        return new CategorySecondGroupHolder();
    }

    /**
     * rxBus and listeners count only by presence, so a different non-null bus keeps models equal.
     * tagList uses List.equals and needMarginTop compares by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategorySecondGroupModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CategorySecondGroupModel that = (CategorySecondGroupModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if (tagList != null ? !tagList.equals(that.tagList) : that.tagList != null) {
            return false;
        }
        if (needMarginTop != that.needMarginTop) {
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
        result = 31 * result + (tagList != null ? tagList.hashCode() : 0);
        result = 31 * result + (needMarginTop ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CategorySecondGroupModel_{" +
                "rxBus=" + rxBus +
                ", tagList=" + tagList +
                ", modulePosition=" + modulePosition +
                ", needMarginTop=" + needMarginTop +
                "}" + super.toString();
    }
}
