/*
 * Shows a place's name and address in a list row and, when the row is tapped, posts a
 * LocationSelectedEvent carrying that position on the given event bus.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;
import com.netease.meixue.event.note.LocationSelectedEvent;
import com.netease.meixue.data.model.PositionAddress;
import com.netease.meixue.utils.EventBus;

public class LocationListHolder extends BaseEpoxyHolder {

    @BindView(R.id.location_position_name)
    TextView nameView;

    @BindView(R.id.location_position_address)
    TextView addressView;

    public void bindLocation(final EventBus eventBus, final PositionAddress position) {
        nameView.setText(position.name);
        addressView.setText(position.address);
        // Each bind replaces the row's click listener, so a recycled row posts only the position
        // it was last bound to.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventBus.post(new LocationSelectedEvent(position));
            }
        });
    }
}
