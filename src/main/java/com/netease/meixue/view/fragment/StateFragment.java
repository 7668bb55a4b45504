package com.netease.meixue.view.fragment;

import android.os.Bundle;

import com.netease.meixue.view.widget.state.StateViewAttacher;

/**
 * Creates its StateViewAttacher in onCreate and detaches it in onDestroyView.
 */
public class StateFragment extends BaseTrackingFragment {
    protected StateViewAttacher stateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateManager = StateViewAttacher.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // stateManager is set only in onCreate, so this needs onCreate to have run first.
        stateManager.detach();
    }
}
