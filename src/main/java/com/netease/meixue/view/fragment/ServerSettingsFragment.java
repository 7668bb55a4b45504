/*
 * Shows the server settings preference screen loaded from an XML resource. Right after loading it,
 * the fragment turns on the host activity's toolbar, sets its title and adds a menu item whose
 * click calls logout() on the host.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.AppSettingActivity;
import com.netease.meixue.view.activity.BaseActivity;

public class ServerSettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.server_preferences);
        addSaveMenuItem();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected BaseActivity getSettingsActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : null;
    }

    /**
     * The host must be a BaseActivity: otherwise getSettingsActivity() returns null and the first
     * call here throws a NullPointerException.
     */
    private void addSaveMenuItem() {
        getSettingsActivity().setIsToolbarVisible(true);
        getSettingsActivity().setTitle(R.string.titlebar_enviroment);
        getSettingsActivity().addMenuItem("保存", null, 2, new View.OnClickListener() {
            // The click handler casts the host to AppSettingActivity, so this screen hosted by any
            // other activity throws a ClassCastException when the item is clicked.
            @Override
            public void onClick(View v) {
                ((AppSettingActivity) getActivity()).logout();
            }
        });
    }
}
