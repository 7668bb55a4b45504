/*
 * Concrete Epoxy model for repo cards, in Epoxy's generated-model form. Fluent setters store the
 * repo, bus, account manager, position and resource-tag flag, and each calls onMutation first.
 * Epoxy drives addTo, handlePreBind, the inherited bind, handlePostBind and unbind in that order.
 * Debug validation checks that hashed state is unchanged from add time until after binding. equals
 * and hashCode cover every bound input, including the inherited gifAutoPlay flag, so that diffing
 * rebinds a card when any of them changes.
 */
package com.netease.meixue.epoxy.content;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.utils.RxBus;

public class RepoContentModel extends BaseRepoContentModel
        implements GeneratedModel<RepoContentHolder> {
    /**
     * Listeners count toward equality and hashing only through whether each is set.
     */
    private OnModelBoundListener<RepoContentModel, RepoContentHolder> onBoundListener;
    private OnModelUnboundListener<RepoContentModel, RepoContentHolder> onUnboundListener;

    public RepoContentModel() {
        super();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with Epoxy's debug check, which gives the pre-bind and post-bind
        // checks their baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final RepoContentHolder object,
            final int position) {
        // Throws when a hashed field changed between add and bind, for example
        // showResourceTag(true) called on a model that was already added.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void handlePostBind(final RepoContentHolder object, final int position) {
        if (onBoundListener != null) {
            onBoundListener.onModelBound(this, object, position);
        }
        // Checked after the listener, so a listener that mutates the model is caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(RepoContentHolder object) {
        // Base cleanup runs first, and the listener is told afterwards.
        super.unbind(object);
        if (onUnboundListener != null) {
            onUnboundListener.onModelUnbound(this, object);
        }
    }

    public RepoContentModel repo(RepoContent repo) {
        // onMutation precedes the write so that Epoxy can refuse edits to a model it already
        // holds.
        onMutation();
        this.repo = repo;
        return this;
    }

    public RepoContentModel rxBus(RxBus rxBus) {
        onMutation();
        this.rxBus = rxBus;
        return this;
    }

    /**
     * Only presence matters to equality, so replacing one AccountManager with another does not
     * make the card differ.
     */
    public RepoContentModel accountManager(AccountManager accountManager) {
        onMutation();
        this.accountManager = accountManager;
        return this;
    }

    public RepoContentModel position(int position) {
        onMutation();
        this.position = position;
        return this;
    }

    /**
     * Also part of equality, so toggling the flag makes Epoxy treat the card as changed.
     */
    public RepoContentModel showResourceTag(boolean showResourceTag) {
        onMutation();
        this.showResourceTag = showResourceTag;
        return this;
    }

    @Override
    public RepoContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RepoContentModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RepoContentModel hide() {
        super.hide();
        return this;
    }

    @Override
    public RepoContentModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RepoContentModel show() {
        super.show();
        return this;
    }

    @Override
    protected RepoContentHolder createNewHolder() {
        return new RepoContentHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_content_repo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RepoContentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RepoContentModel that = (RepoContentModel) o;
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        // The repo is the only field compared by its own equals; the bus and account manager are
        // compared just for presence.
        if (repo != null ? !repo.equals(that.repo) : that.repo != null) {
            return false;
        }
        if ((rxBus == null) != (that.rxBus == null)) {
            return false;
        }
        if ((accountManager == null) != (that.accountManager == null)) {
            return false;
        }
        if (position != that.position) {
            return false;
        }
        // The inherited gifAutoPlay flag counts toward equality, so flipping it marks the card as
        // changed.
        if (gifAutoPlay != that.gifAutoPlay) {
            return false;
        }
        if (showResourceTag != that.showResourceTag) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash follows equals field by field. Booleans and presence checks add 1 or 0, and
        // position is added raw; a model at position 4 differs from one at position 5.
        int result = super.hashCode();
        result = 31 * result + (onBoundListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + (repo != null ? repo.hashCode() : 0);
        result = 31 * result + (rxBus != null ? 1 : 0);
        result = 31 * result + (accountManager != null ? 1 : 0);
        result = 31 * result + position;
        result = 31 * result + (gifAutoPlay ? 1 : 0);
        result = 31 * result + (showResourceTag ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RepoContentModel_{"
                + "flow=" + repo
                + ", rxBus=" + rxBus
                + ", accountManager=" + accountManager
                + ", position=" + position
                + ", gifAutoPlay=" + gifAutoPlay
                + ", showResourceTag=" + showResourceTag
                + "}"
                + super.toString();
    }
}
