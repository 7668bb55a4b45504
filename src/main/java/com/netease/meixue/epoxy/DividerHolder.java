/*
 * Holder for divider rows that keeps no view reference, so binding it does nothing.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;

public class DividerHolder extends EpoxyHolder {
    @Override
    protected void bindView(View itemView) {
    }
}
