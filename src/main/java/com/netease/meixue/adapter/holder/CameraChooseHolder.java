/*
 * Builds the camera tile of a photo-picking grid as a square cell one third of the screen wide. A
 * tap shows a toast when no picks remain, and otherwise posts a ClearTrigger event on the given
 * RxBus for its subscribers.
 */
package com.netease.meixue.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.event.ClearTrigger;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;

public class CameraChooseHolder extends GridItemHolder {
    public CameraChooseHolder(final ViewGroup parent, final int remaining, final RxBus bus) {
        super(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.holder_photo_choose_camera, parent, false), parent);

        // Integer division gives the side of the square; for example, a 1080-pixel-wide screen
        // gives a cell of 360 by 360.
        int width = DeviceUtils.getScreenWidth(parent.getContext()) / 3;
        ViewGroup.LayoutParams params = this.itemView.getLayoutParams();
        params.width = width;
        params.height = width;
        this.itemView.setLayoutParams(params);

        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remaining is captured once by this listener, so the holder keeps the count it
                // was built with.
                if (remaining <= 0) {
                    ToastManager.getInstance().show(R.string.toast_photo_choose_no_left_photo_to_choose);
                } else {
                    bus.post(new ClearTrigger());
                }
            }
        });
    }
}
