/*
 * An Epoxy holder for a row with static content: bindView looks up no views.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

public class RepoRecommendHeaderHolder extends EpoxyHolder {
    @Override
    protected void bindView(View itemView) {

    }
}
