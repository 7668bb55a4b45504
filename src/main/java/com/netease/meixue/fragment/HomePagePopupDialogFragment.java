/*
 * Shows a popup dialog with an image, HTML-formatted text and a close button, sized from the
 * screen width. onCreateView inflates and binds the layout and sizes the image, and the window
 * itself is resized when the fragment resumes. A click on the root view opens a fixed address
 * through WarningDialogHelper. The close button calls dismiss(), after which onDismiss notifies
 * the optional DismissListener.
 */
package com.netease.meixue.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.WarningDialogHelper;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.dialogfragment.BaseDialogFragment;

public class HomePagePopupDialogFragment extends BaseDialogFragment {

    @BindView(R.id.home_popup_content)
    TextView content;
    @BindView(R.id.home_popup_image)
    ImageView image;

    private DismissListener dismissListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialogfragment_home_page_popup, container, false);
        ButterKnife.bind(this, rootView);

        ViewGroup.LayoutParams params = image.getLayoutParams();
        // The image width is 70% of DeviceUtils.getScreenWidth(), and its height keeps a 260:225
        // ratio, so a width of 520 px gives a height of 450.
        params.width = (int) (DeviceUtils.getScreenWidth() * 0.7f);
        params.height = (int) (params.width / 260f * 225f);
        image.setLayoutParams(params);

        // The string returned by k_ is parsed with Html.fromHtml, so its markup is shown as styled
        // text.
        content.setText(Html.fromHtml(k_(R.string.final_popup_content)));

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WarningDialogHelper.open(getContext(), "https://m.shop.example");
            }
        });
        return rootView;
    }

    @OnClick(R.id.home_popup_close)
    public void clickClose() {
        dismiss();
    }

    @Override
    public void onResume() {
        super.E();
        // Resizing happens only when c() and its window are non-null. The window uses the same 70%
        // width but a 260:285 ratio, so a width of 520 gives a height of 570, taller than the
        // image.
        if (c() != null && c().getWindow() != null) {
            ViewGroup.LayoutParams params = c().getWindow().getAttributes();
            params.width = (int) (DeviceUtils.getScreenWidth() * 0.7);
            params.height = (int) (params.width / 260f * 285);
            c().getWindow().setAttributes((WindowManager.LayoutParams) params);
            c().getWindow().setBackgroundDrawableResource(R.drawable.rounded_dialog_bg);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal completes without a listener; setDismissListener with null removes any earlier
        // one.
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
