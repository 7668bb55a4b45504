/*
 * Provides a home-screen tab with a pull-to-refresh frame around a list. Inflating the layout
 * binds the two views. Once the activity exists, it installs a classic pull header, makes the list
 * the frame's scroll content, and gives the list a vertical linear layout. The refresh handler and
 * the tab hooks are empty, and no adapter is set here, so the list shows no data from this code.
 */
package com.netease.meixue.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeNoteFragment extends BaseHomeFragment {
    @BindView(R.id.home_note_recyclerView)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.home_note_ptr)
    PtrFrameLayout mPtrFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_note, container, false);
        // This fills mRecyclerView and mPtrFrameLayout, which onActivityCreated reads; that method
        // runs after this one.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The same header view is both set as the header and passed to addPtrUIHandler, as the list
        // fragment also does.
        in.srain.cube.views.ptr.PtrClassicDefaultHeader pullHeaderView = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(getContext());
        mPtrFrameLayout.setHeaderView(pullHeaderView);
        mPtrFrameLayout.addPtrUIHandler(pullHeaderView);

        mPtrFrameLayout.setScrollContentView(mRecyclerView);
        // The fragment returned by getParentFragment() is cast to HomeMainFragment, so hosting this tab under any
        // other fragment throws ClassCastException here.
        mPtrFrameLayout.setAppBarCollapseListener((HomeMainFragment) getParentFragment());
        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });

        // The layout manager is set only after the activity exists, using getContext() as the
        // fragment's context.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * These override BaseHomeFragment's tab hooks and do nothing.
     */
    @Override
    public void onFirstShow() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }
}
