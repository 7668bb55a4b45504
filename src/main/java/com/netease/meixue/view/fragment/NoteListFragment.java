/*
 * Inflates fragment_note_list and binds rv_notes into mNoteList, calling the injected
 * NotePresenter from its lifecycle callbacks. Injection goes through AppComponent in onCreate, so
 * presenter and adapter are set before onCreateView runs.
 */
package com.netease.meixue.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.NoteListAdapter;
import com.netease.meixue.di.component.fragment.AppComponent;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.presenter.NotePresenter;
import com.netease.meixue.view.NoteListView;

import javax.inject.Inject;

/**
 * Holds an injected presenter and adapter and forwards u(), onPause and w() to the presenter.
 */
public class NoteListFragment extends BaseFragment implements NoteListView {
    @BindView(R.id.rv_notes)
    RecyclerView mNoteList;

    @Inject
    NotePresenter presenter;

    @Inject
    NoteListAdapter adapter;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Runs in onCreate, so the injected fields exist before onCreateView and before any
        // presenter call.
        getComponent(AppComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note_list, container, false);
        // Assigns mNoteList through NoteListFragment_ViewBinding. The setAdapter(null) in
        // onDestroyView depends on that field being set here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void u() {
        super.getChildFragmentManager();
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is paused only after the superclass onPause has run.
        presenter.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter from the list, so the list no longer refers to it after onDestroyView().
        mNoteList.setAdapter(null);
    }

    @Override
    public void w() {
        super.getParentFragment();
        presenter.destroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNotes(Pagination<Note> notes) {

    }

    @Override
    public void onNoteChanged(String s) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
