/*
 * Walks the current activity's view tree and collects views whose content should be hidden:
 * EditTexts with input type 129, and any view whose id matches a ViewRecord for the current page
 * title. Found views build up in passwordViews across scans until clearPasswordViews is called,
 * and getPasswordViews returns that same list rather than a copy.
 */
package com.netease.bugease.report;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.netease.bugease.capture.ActivityHolder;

import java.util.ArrayList;

public class PasswordViewFinder {
    private static PasswordViewFinder instance = null;
    private String pageName;
    private ArrayList<View> passwordViews = new ArrayList<>();
    private ArrayList<ViewRecord> viewRecords = new ArrayList<>();

    private PasswordViewFinder() {
    }

    public static PasswordViewFinder getInstance() {
        if (instance == null) {
            synchronized (PasswordViewFinder.class) {
                if (instance == null) {
                    instance = new PasswordViewFinder();
                }
            }
        }
        return instance;
    }

    /**
     * The title is read first because addRecordedView compares it with each record, and
     * ActivityHolder must hold an activity.
     */
    public void scanCurrentPage() {
        pageName = ActivityHolder.getInstance().getActivityTitle();
        Activity activity = ActivityHolder.getInstance().getActivity();
        scanView(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first recursion over the whole hierarchy: the recorded-id check runs on every node,
     * but the input-type check runs only on leaf EditTexts.
     */
    private void scanView(View v) {
        addRecordedView(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View iv = ((ViewGroup) v).getChildAt(i);
                addRecordedView(v);
                scanView(iv);
            }
        } else {
            if (v instanceof EditText) {
                EditText editText = (EditText) v;
                //129 is the text password input type
                if (editText.getInputType() == 129) {
                    passwordViews.add(v);
                }
            } else {
                addRecordedView(v);
            }
        }
    }

    /**
     * The contains check keeps a view from being added twice when several records or repeated
     * calls match it.
     */
    private void addRecordedView(View v) {
        for (ViewRecord r : viewRecords) {
            if (r.pageName.equals(pageName) && r.viewId == v.getId()) {
                if (!passwordViews.contains(v)) {
                    passwordViews.add(v);
                }
            }
        }
    }

    public ArrayList<View> getPasswordViews() {
        return passwordViews;
    }

    public void clearPasswordViews() {
        passwordViews.clear();
    }

    public void clearViewRecords() {
        viewRecords.clear();
    }


    /**
     * Pairs a view id with the page title it was recorded on.
     */
    private class ViewRecord {
        int viewId;
        String pageName;
    }

}
