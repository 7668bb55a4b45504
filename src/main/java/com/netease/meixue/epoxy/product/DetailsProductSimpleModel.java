package com.netease.meixue.epoxy.product;

@SuppressWarnings("unchecked")
public abstract class DetailsProductSimpleModel extends DetailsProductSectionModel<DetailsProductBaseHolder> {

    @Override
    protected DetailsProductBaseHolder l() {
        return new DetailsProductBaseHolder();
    }

    /**
     * Left empty because these rows push no data into the holder.
     */
    @Override
    public void a(DetailsProductBaseHolder holder) {

    }
}
