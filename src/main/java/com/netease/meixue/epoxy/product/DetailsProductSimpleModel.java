/*
 * Base for rows with no per-item data. It supplies the plain injected holder and an empty bind, so
 * a subclass only needs a layout and a section.
 */
package com.netease.meixue.epoxy.product;

@SuppressWarnings("unchecked")
public abstract class DetailsProductSimpleModel extends DetailsProductSectionModel<DetailsProductBaseHolder> {

    @Override
    protected DetailsProductBaseHolder createNewHolder() {
        return new DetailsProductBaseHolder();
    }

    /**
     * Binding does nothing, so whatever the row shows comes from its layout alone.
     */
    @Override
    public void bind(DetailsProductBaseHolder holder) {

    }
}
