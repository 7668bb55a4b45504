/*
 * Inflates the welcome layout and binds its title ImageView to mTitleImage; the fragment has no
 * other logic.
 */
package com.netease.meixue.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.meixue.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WelcomeFragment extends Fragment {

    @BindView(R.id.welcome_title_image)
    ImageView mTitleImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.welcome_fragment_layout, container, false);
        // Binding has to follow inflation, since mTitleImage is looked up in the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }
}
