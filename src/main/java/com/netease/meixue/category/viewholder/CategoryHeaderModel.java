package com.netease.meixue.category.viewholder;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.m;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;

/**
 * Header row model. A changed title makes it unequal to the previous model, so the row counts as
 * changed.
 */
public class CategoryHeaderModel
        extends CategoryHeaderModelBase
        implements s<CategoryHeaderHolder> {
    private aa<CategoryHeaderModel, CategoryHeaderHolder> boundListener;
    private ab<CategoryHeaderModel, CategoryHeaderHolder> unboundListener;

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
    public void a(r model, CategoryHeaderHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(CategoryHeaderHolder holder, int position) {
        if (boundListener != null) {
            boundListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(CategoryHeaderHolder holder) {
        super.b(holder);
        if (unboundListener != null) {
            unboundListener.a(this, holder);
        }
    }

    /**
     * Setters return this for chaining.
     */
    public CategoryHeaderModel setTitle(String title) {
        g();
        this.title = title;
        return this;
    }

    public CategoryHeaderModel setId(long id) {
        super.a(id);
        return this;
    }

    public CategoryHeaderModel setIdString(CharSequence key) {
        super.a(key);
        return this;
    }

    public CategoryHeaderModel hideModel() {
        super.h();
        return this;
    }

    public CategoryHeaderModel setVisible(boolean limit) {
        super.a(limit);
        return this;
    }

    public CategoryHeaderModel showModel() {
        super.i();
        return this;
    }

    /**
     * Layout resource for a header row.
     */
    @Override
    protected int d() {
        return R.layout.holder_category_header;
    }

    protected CategoryHeaderHolder buildHolder() {
        return new CategoryHeaderHolder();
    }

    /**
     * Listeners are compared only by presence, not identity. Title uses equals, with null matching
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CategoryHeaderModel that = (CategoryHeaderModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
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
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CategoryHeaderModel_{" +
                "title=" + title +
                "}" + super.toString();
    }
}
