package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.m;

/**
 * Binds nothing; the divider layout needs no view references.
 */
public class DividerHolder extends m {
    @Override
    protected void a(View itemView) {
    }
}
