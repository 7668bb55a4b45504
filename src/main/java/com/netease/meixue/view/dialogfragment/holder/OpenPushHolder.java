/*
 * Shows a message dialog, three quarters of the screen wide, that offers to open this app's system
 * settings page. The confirm and cancel handlers each send their tracking event and dismiss the
 * dialog, and confirm then starts the settings activity.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.tag.TrackBuilder;

public class OpenPushHolder extends BaseDialogHolder {
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_closed)
    ImageView ivClosed;

    private String content;

    public OpenPushHolder(Context context ,String content){
        super(context);
        this.content = content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_open_push;
    }

    /**
     * Integer division runs before the multiplication. For example, 1080 px gives 270 * 3 = 810
     * px, and 1081 px also gives 810 px.
     */
    @Override
    public int getWidth() {
        // Three quarters of the screen width
        if(context!=null){
           return context.getResources().getDisplayMetrics().widthPixels/4*3;
        }else{
          return super.getWidth();
        }
    }

    @Override
    public void bindContent() {
        tvContent.setText(content);
    }

    @OnClick
    public void onConfirm(){
        TrackBuilder.create().setEventName("OnSetOpen").send();
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed when startActivity is called from a Context that is not
        // an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" URI with this app's package name opens the detail settings page for this
        // app.
        intent.setData(Uri.fromParts("package",context.getPackageName(),null));
        dismiss();
        context.startActivity(intent);
    }

    @OnClick
    public void onCancel(){
        TrackBuilder.create().setEventName("OnUnopen").send();
        dismiss();
    }
}
