package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.m;

public class RepoRecommendHeaderHolder extends m {
    /**
     * Empty: this holder keeps no references to child views.
     */
    @Override
    protected void a(View itemView) {

    }
}
