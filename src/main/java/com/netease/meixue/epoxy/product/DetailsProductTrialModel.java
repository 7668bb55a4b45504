/*
 * Trial row model. Its fields are filled through the subclass's setters and passed to the holder
 * on bind, with trialUrl serving as the name the holder posts on click.
 */
package com.netease.meixue.epoxy.product;

import com.netease.meixue.R;
import com.netease.meixue.utils.RxBus;

@SuppressWarnings("unchecked")
public class DetailsProductTrialModel extends DetailsProductSectionModel<DetailsProductTrialHolder> {

    String trialUrl;
    long endTime;
    RxBus bus;

    @Override
    protected DetailsProductTrialHolder createNewHolder() {
        return new DetailsProductTrialHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_details_product_trial;
    }

    @Override
    public void bind(DetailsProductTrialHolder holder) {
        // The argument order matches bindTrial(name, endTime, bus), so trialUrl becomes that name.
        holder.bindTrial(trialUrl, endTime, bus);
    }

}
