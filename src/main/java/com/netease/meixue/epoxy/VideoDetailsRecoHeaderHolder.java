package com.netease.meixue.epoxy;

import android.view.View;

/**
 * Holder for the recommendation header; it keeps no view references.
 */
public class VideoDetailsRecoHeaderHolder extends com.airbnb.epoxy.EpoxyHolder {
    // The header layout has no views that need binding.
    @Override
    protected void bindView(View view) {
    }
}
