package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.product.RepoSimple;
import com.netease.meixue.utils.RxBus;

/**
 * Adds listeners, chained setters and value equality, and supplies the layout and holder that
 * ProductRepoListModelBase lacks.
 */
public class ProductRepoListModel extends ProductRepoListModelBase
        implements s<ProductRepoListHolder> {
    private aa<ProductRepoListModel, ProductRepoListHolder> onModelBoundListener;
    private ab<ProductRepoListModel, ProductRepoListHolder> onModelUnboundListener;

    /**
     * These forward to the typed id, show and hide below, which return this.
     */
    @Override
    public o a(long id) {
        return id(id);
    }

    @Override
    public o a(CharSequence key) {
        return id(key);
    }

    @Override
    public o a(boolean show) {
        return show(show);
    }

    @Override
    public o h() {
        return show();
    }

    @Override
    public o i() {
        return hide();
    }

    @Override
    protected ProductRepoListHolder l() {
        return new ProductRepoListHolder();
    }

    @Override
    protected int d() {
        return R.layout.vh_product_repo_list;
    }

    @Override
    public void a(j callbacks) {
        super.a(callbacks);
        b(callbacks);
    }

    @Override
    public void a(r model, ProductRepoListHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener is optional and runs before a() gets the bind-time message.
     */
    @Override
    public void a(ProductRepoListHolder object, int position) {
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(ProductRepoListHolder object) {
        super.b(object);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.a(this, object);
        }
    }

    /**
     * Every setter calls g() before writing its field and returns this, so calls can be chained.
     */
    public ProductRepoListModel setRxBus(RxBus rxBus) {
        g();
        this.rxBus = rxBus;
        return this;
    }

    public ProductRepoListModel setPosition(int position) {
        g();
        this.position = position;
        return this;
    }

    public ProductRepoListModel setRepo(RepoSimple repo) {
        g();
        this.repo = repo;
        return this;
    }

    /**
     * Calls super.a, not a. a(long) here forwards back to this method, so an unqualified call
     * would recurse.
     */
    public ProductRepoListModel id(long id) {
        super.a(id);
        return this;
    }

    public ProductRepoListModel id(CharSequence key) {
        super.a(key);
        return this;
    }

    public ProductRepoListModel show() {
        super.h();
        return this;
    }

    public ProductRepoListModel show(boolean show) {
        super.a(show);
        return this;
    }

    public ProductRepoListModel hide() {
        super.i();
        return this;
    }

    /**
     * rxBus and the listeners count by presence only. position compares by value, and repo uses
     * its own equals, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductRepoListModel)) return false;
        if (!super.equals(o)) return false;
        ProductRepoListModel that = (ProductRepoListModel) o;
        if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null))
            return false;
        if ((rxBus == null) != (that.rxBus == null)) return false;
        if (position != that.position) return false;
        return repo != null ? repo.equals(that.repo) : that.repo == null;
    }

    /**
     * Mirrors equals over five fields. With position 3 and the rest null, the result is 28629151
     * (31^5) times the superclass hash plus 93 (3 × 31).
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (repo != null ? repo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProductRepoListModel_{" +
                "rxBus=" + rxBus +
                ", position=" + position +
                ", repo=" + repo +
                "}" + super.toString();
    }
}
