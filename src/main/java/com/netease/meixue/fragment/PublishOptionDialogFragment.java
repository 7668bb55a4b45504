/*
 * Shows the publish menu as a dialog that the host wires up through setters before showing it: the
 * bus that receives the chosen option and an optional listener told when the dialog goes away.
 * Each option tap posts to that bus and closes the dialog, while the close button only closes it.
 */
package com.netease.meixue.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.event.Level;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.widget.MainBottomBar;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * The main screen's publish menu. Choosing "repo" posts Level(1) and "note" posts Level(2) to the
 * host's bus, then the menu closes; the host opens the matching editor.
 */
public class PublishOptionDialogFragment extends DialogFragment {

    /**
     * Called from onDismiss, so it fires for every way the dialog closes, option taps and the
     * close button included.
     */
    public interface DismissListener {
        void onDismissed();
    }

    @Inject AccountManager accountManager;
    @Inject ActivityNavigator activityNavigator;
    @Inject SharedPreferences sharedPreferences;

    private MainBottomBar bottomBar;
    private RxBus actionDispatcher;
    private DismissListener dismissListener;

    public void setBottomBar(MainBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    public void setActionDispatcher(RxBus actionDispatcher) {
        this.actionDispatcher = actionDispatcher;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the @Inject fields are filled before any later
        // lifecycle step can read them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_publish_option, container, false);
        view.findViewById(R.id.publish_option_repo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatch(1);
            }
        });
        view.findViewById(R.id.publish_option_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatch(2);
            }
        });
        view.findViewById(R.id.publish_option_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved, unlike dismiss.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * Without a bus the choice is dropped silently, yet the dialog still closes, so a tap never
     * leaves the menu open.
     */
    private void dispatch(int level) {
        if (actionDispatcher != null) {
            actionDispatcher.post(new Level(level));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; super runs first, so the dialog has already closed when the
        // listener is told.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }
}
