/*
 * Extends the product card model with chained setters, bind and unbind listener hooks, and Epoxy
 * debug checks that the model is not changed after it is added to a controller. Each setter calls
 * onMutation before writing a field that the base model reads in bind. equals and hashCode decide
 * whether Epoxy treats two models as the same content: media and account manager compare by value,
 * the bus and listeners only by whether they are null. handlePreBind and handlePostBind compare
 * the model's current hashCode with the one recorded when it was added, so any field that feeds
 * hashCode must not change between addTo and the end of bind.
 */
package com.netease.meixue.epoxy.productcard;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.utils.RxBus;

public class ProductCardModel extends com.netease.meixue.epoxy.productcard.ProductCardBaseModel implements GeneratedModel<ProductCardHolder> {
    /**
     * Both listeners start null and take part in equals and hashCode only as present or absent.
     */
    private OnModelBoundListener<ProductCardModel, ProductCardHolder> onBindListener;
    private OnModelUnboundListener<ProductCardModel, ProductCardHolder> onUnbindListener;

    /**
     * Adding with debug validation records the model's state at this point for the checks in
     * handlePreBind and handlePostBind.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before bind; fails if any field counted by hashCode was set after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ProductCardHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs before the final check, so a change it makes to a hashed field also
     * fails the check.
     */
    @Override
    public void handlePostBind(ProductCardHolder object, int position) {

        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs first, then the listener sees the holder after that cleanup.
     */
    @Override
    public void unbind(ProductCardHolder object) {
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Each setter calls onMutation() before it writes, and returns this so calls can be chained.
     */
    public ProductCardModel setContent(ProductMedia value) {
        onMutation();
        this.media = value;
        return this;
    }

    public ProductMedia getContent() {
        return media;
    }

    public ProductCardModel setGrassed(boolean value) {
        onMutation();
        this.grassed = value;
        return this;
    }

    public ProductCardModel setAnimating(boolean value) {
        onMutation();
        this.animating = value;
        return this;
    }

    public ProductCardModel setBus(RxBus value) {
        onMutation();
        this.bus = value;
        return this;
    }

    public ProductCardModel setLeftMargin(int value) {
        onMutation();
        this.leftMargin = value;
        return this;
    }

    public ProductCardModel setRightMargin(int value) {
        onMutation();
        this.rightMargin = value;
        return this;
    }

    public ProductCardModel setFormerProductCard(boolean value) {
        onMutation();
        this.isFormerProductCard = value;
        return this;
    }

    public ProductCardModel setLayoutForAnswer(boolean value) {
        onMutation();
        this.isLayoutForAnswer = value;
        return this;
    }

    public ProductCardModel setAccountManager(AccountManager value) {
        onMutation();
        this.accountManager = value;
        return this;
    }

    public ProductCardModel setExpand(boolean value) {
        onMutation();
        this.expand = value;
        return this;
    }

    /**
     * Reads the value the compare listener last wrote, which can differ from what setExpand set.
     */
    public boolean isExpand(){
        return expand;
    }

    /**
     * Both id setters go through the Epoxy id, which identifies this model across diffs; a long
     * and a text key give different ids.
     */
    public ProductCardModel setModelId(long id) {
        super.id(id);
        return this;
    }

    public ProductCardModel setModelText(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * hide, show and show(boolean) change only visibility and return this for chaining.
     */
    public ProductCardModel hideModel() {
        super.hide();
        return this;
    }

    public ProductCardModel setVisible(boolean show) {
        super.show(show);
        return this;
    }

    public ProductCardModel showModel() {
        super.show();
        return this;
    }

    /**
     * Two models are equal only when they are both ProductCardModel, their base state matches, and
     * every listed field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductCardModel)) return false;
        if (!super.equals(o)) return false;

        ProductCardModel that = (ProductCardModel) o;

        // Listeners count only by presence, so two different non-null listeners compare equal.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) return false;

        if (media != null ? !media.equals(that.media) : that.media != null) return false;
        if (grassed != that.grassed) return false;
        if (animating != that.animating) return false;
        // Any two non-null buses compare equal, so swapping in a new bus does not make Epoxy see a
        // change.
        if ((bus == null) != (that.bus == null)) return false;
        if (leftMargin != that.leftMargin) return false;
        if (rightMargin != that.rightMargin) return false;
        if (bottomMargin != that.bottomMargin) return false;
        if (topMargin != that.topMargin) return false;
        if (isFormerProductCard != that.isFormerProductCard) return false;
        if (isLayoutForAnswer != that.isLayoutForAnswer) return false;
        // expand and animating differ in treatment: animating is compared, expand is not, so a
        // changed expand alone leaves two models equal.
        return accountManager != null ? accountManager.equals(that.accountManager) : that.accountManager == null;
    }

    /**
     * Mirrors equals field for field, so equal models get equal hashes; expand is left out of
     * both.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence flags add 1 or 0, so which listener or bus is set does not affect the hash.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (media != null ? media.hashCode() : 0);
        result = 31 * result + (grassed ? 1 : 0);
        result = 31 * result + (animating ? 1 : 0);
        result = 31 * result + (bus != null ? 1 : 0);
        // Margins enter as raw ints, so the default -1 contributes -1 at each step.
        result = 31 * result + leftMargin;
        result = 31 * result + rightMargin;
        result = 31 * result + bottomMargin;
        result = 31 * result + topMargin;
        result = 31 * result + (isFormerProductCard ? 1 : 0);
        result = 31 * result + (isLayoutForAnswer ? 1 : 0);
        result = 31 * result + (accountManager != null ? accountManager.hashCode() : 0);
        return result;
    }

    /**
     * Lists every base field, expand included, followed by the superclass description.
     */
    @Override
    public String toString() {
        return "ProductCardModel_{"
                + "content=" + media
                + ", isGrassed=" + grassed
                + ", animating=" + animating
                + ", bus=" + bus
                + ", leftMargin=" + leftMargin
                + ", rightMargin=" + rightMargin
                + ", bottomMargin=" + bottomMargin
                + ", topMargin=" + topMargin
                + ", isFormerProductCard=" + isFormerProductCard
                + ", isLayoutForAnswer=" + isLayoutForAnswer
                + ", accountManager=" + accountManager
                + ", expand=" + expand
                + "}" + super.toString();
    }
}
