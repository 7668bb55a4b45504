package com.netease.meixue.epoxy;

import com.airbnb.epoxy.aa;
import com.airbnb.epoxy.ab;
import com.airbnb.epoxy.j;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.r;
import com.airbnb.epoxy.s;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.utils.RxBus;

/**
 * Concrete repo footer model; it supplies the holder and layout the base leaves out.
 */
public class DetailsRepoFooterModel extends DetailsRepoFooterModelBase
        implements s<DetailsRepoFooterHolder> {

    private aa<DetailsRepoFooterModel, DetailsRepoFooterHolder> onModelBoundListener_epoxyGeneratedModel;
    private ab<DetailsRepoFooterModel, DetailsRepoFooterHolder> onModelUnboundListener_epoxyGeneratedModel;

    /**
     * The a, h and i overrides forward to the typed methods so chained calls keep
     * DetailsRepoFooterModel.
     */
    @Override
    public o a(long id) {
        return withId(id);
    }

    @Override
    public o a(CharSequence key) {
        return withId(key);
    }

    @Override
    public o a(boolean show) {
        return shown(show);
    }

    @Override
    public o h() {
        return hidden();
    }

    @Override
    public o i() {
        return shown();
    }

    @Override
    protected DetailsRepoFooterHolder l() {
        return createHolder();
    }

    @Override
    public void a(j holder) {
        super.a(holder);
        b(holder);
    }

    @Override
    public void a(r model, DetailsRepoFooterHolder object, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(DetailsRepoFooterHolder object, int position) {
        // The bound listener runs before the "during the bind call" check.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.a(this, object, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void b(DetailsRepoFooterHolder object) {
        super.b(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.a(this, object);
        }
    }

    public DetailsRepoFooterModel setRepo(Repo repo) {
        // g() runs before the field is written, here and in setBus.
        g();
        this.repo = repo;
        return this;
    }

    public DetailsRepoFooterModel setBus(RxBus bus) {
        g();
        this.bus = bus;
        return this;
    }

    public DetailsRepoFooterModel withId(long id) {
        super.a(id);
        return this;
    }

    public DetailsRepoFooterModel withId(CharSequence key) {
        super.a(key);
        return this;
    }

    public DetailsRepoFooterModel hidden() {
        super.h();
        return this;
    }

    public DetailsRepoFooterModel shown(boolean show) {
        super.a(show);
        return this;
    }

    public DetailsRepoFooterModel shown() {
        super.i();
        return this;
    }

    protected DetailsRepoFooterHolder createHolder() {
        return new DetailsRepoFooterHolder();
    }

    @Override
    protected int d() {
        return R.layout.holder_repo_details_time;
    }

    @Override
    public String toString() {
        return "DetailsRepoFooterModel_{"
                + "repo=" + repo
                + ", bus=" + bus
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DetailsRepoFooterModel)) return false;
        if (!super.equals(o)) return false;

        DetailsRepoFooterModel that = (DetailsRepoFooterModel) o;

        // Listeners and bus count only by whether they are set.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
        // repo is compared through Repo.equals; two null repos compare equal.
        if (repo != null ? !repo.equals(that.repo) : that.repo != null) return false;
        return (bus == null) == (that.bus == null);
    }

    @Override
    public int hashCode() {
        // With super hash 0, no listeners, repo null and bus set, the steps give 0, 0, 0, then 1.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (repo != null ? repo.hashCode() : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        return result;
    }
}
