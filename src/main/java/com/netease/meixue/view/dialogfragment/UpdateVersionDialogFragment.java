/*
 * Shows the app-update dialog built from an AppServerConfig, with a title, a list of release-note
 * lines, a confirm button that starts the APK download, and a cancel icon. newInstance copies the
 * config into the arguments, and onCreateDialog reads them back through small getters. The boolean
 * under "arg_force", read by getTitleArg, turns on a forced mode. In that mode the cancel icon is
 * hidden, neither the back key nor an outside touch cancels the dialog, and confirming leaves it
 * open. Once the dialog is shown, the list height is capped and the window widened to the screen
 * minus side margins.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.UpdateVersionAdapter;
import com.netease.meixue.data.model.config.AppServerConfig;
import com.netease.meixue.update.ApkUpdateManager;
import com.netease.meixue.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateVersionDialogFragment extends AlertDialogFragment {

    @BindView(R.id.tv_update_title)
    TextView mTvUpdateTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_update_confirm)
    Button mBtnUpdateConfirm;
    @BindView(R.id.iv_upddate_cancel)
    ImageView mIvUpdateCancel;

    private UpdateVersionAdapter adapter;

    /**
     * Returns the force-upgrade flag stored under "arg_force", or false when there are no
     * arguments.
     */
    private Boolean getTitleArg() {
        return getArguments() != null ? getArguments().getBoolean("arg_force") : false;
    }

    /**
     * Returns the download URL stored under "arg_url".
     */
    private String getMessageArg() {
        return getArguments() != null ? getArguments().getString("arg_url") : null;
    }

    private String getTitle() {
        return getArguments() != null ? getArguments().getString("arg_title") : null;
    }

    private String getContent() {
        return getArguments() != null ? getArguments().getString("arg_content") : null;
    }

    private String getConfirm() {
        return getArguments() != null ? getArguments().getString("arg_confirm") : null;
    }

    private String getVersion() {
        return getArguments() != null ? getArguments().getString("arg_version") : null;
    }

    /**
     * The config must be non-null. Its fields are copied into the arguments so that the getters
     * can read them after the fragment is re-created.
     */
    public static UpdateVersionDialogFragment newInstance(AppServerConfig config) {
        UpdateVersionDialogFragment fragment = new UpdateVersionDialogFragment();

        Bundle args = new Bundle();
        args.putBoolean("arg_force", config.forceUpgrade);

        args.putString("arg_url", config.upgradeUrl);
        args.putString("arg_title", config.upgradeTitle);
        args.putString("arg_content", config.upgradeTxt);
        args.putString("arg_confirm", config.upgradeConfirm);
        args.putString("arg_version", config.latestVersion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.view_update_version, null);
        ButterKnife.bind(this, view);

        mTvUpdateTitle.setText(getTitle());

        adapter = new UpdateVersionAdapter();
        adapter.addItems(getContentList());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        mBtnUpdateConfirm.setText(getConfirm());

        mIvUpdateCancel.setVisibility(getTitleArg() ? View.GONE : View.VISIBLE);

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();

        // showCancel is the inverse of the force flag and drives cancelability, outside-touch
        // cancel and the back key.
        final boolean showCancel = !getTitleArg();
        dialog.setCancelable(showCancel);
        dialog.setCanceledOnTouchOutside(showCancel);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed: in forced mode it is swallowed
                // without a dismiss, otherwise it dismisses the dialog. Every other event returns
                // false and takes the default path.
                boolean result = true;
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 强制升级不用cancel
                    if (showCancel) {
                        dismiss();
                    }
                } else {
                    result = false;
                }
                return result;
            }
        });

        // 设置recycler view最高
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // This runs after the dialog is shown, when the list has been measured. A list
                // measuring below the max dimension wraps its content; at or above the max, its
                // height is fixed to the max and it scrolls.
                if (isAdded()) {
                    ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                    int maxHeight = AndroidApplication.me.getResources().getDimensionPixelSize(R.dimen.update_version_recycler_view_max_height);

                    int realHeight = mRecyclerView.getMeasuredHeight();
                    params.height = realHeight < maxHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : maxHeight;
                    mRecyclerView.setLayoutParams(params);
                    Window window;
                    if (UpdateVersionDialogFragment.this.getDialog() != null && (window = UpdateVersionDialogFragment.this.getDialog().getWindow()) != null && getActivity() != null) {
                        int screenWidth = DeviceUtils.getScreenWidth(getActivity());
                        int sidePadding = DeviceUtils.dpToPx(getActivity(), 14f);
                        // The width is the screen width minus 14dp on each side. For example, if
                        // 14dp is 42px on a 1080px screen, the window is 996px wide.
                        window.setLayout(screenWidth - sidePadding * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        });

        return dialog;
    }

    /**
     * The regex "\\\\n" matches a literal backslash followed by n, not a newline. So content
     * "a\nb" written with those two characters splits into "a" and "b". Null or empty content
     * yields an empty list, and a split result is fixed-size.
     */
    private List<String> getContentList() {
        List<String> stringList = new ArrayList<>();
        if (!TextUtils.isEmpty(getContent())) {
            stringList = Arrays.asList(getContent().split("\\\\n"));
        }
        return stringList;
    }

    @OnClick({R.id.btn_update_confirm})
    public void clickConfirm(View v) {
        // The download title is the app name, then " V", then the version, and the application
        // context is passed rather than the fragment's. In forced mode the dialog stays open after
        // confirming.
        ApkUpdateManager.startDownload(getMessageArg(), v.getContext().getString(R.string.app_name) + " V" + getVersion(), getContext().getApplicationContext());
        if (!getTitleArg()) {
            dismiss();
        }
    }

    @OnClick({R.id.iv_upddate_cancel})
    public void clickCancel(View v) {
        dismiss();
    }

    /**
     * The cancel icon, the back key and a non-forced confirm all go through this override and
     * share its isAdded() check.
     */
    @Override
    public void dismiss() {
        if (isAdded()) {
            super.dismiss();
        }
    }
}
