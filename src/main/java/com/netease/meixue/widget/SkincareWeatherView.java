/*
 * Holds five TextViews for date, location, ultraviolet level, humidity level and suggestion, which
 * SkincareWeatherView_ViewBinding fills by id. The class declares only a protected no-argument
 * constructor.
 */
package com.netease.meixue.widget;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.R;

public class SkincareWeatherView extends RelativeLayout {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_ultraviolet_level)
    TextView tvUltravioletLevel;
    @BindView(R.id.tv_humidity_level)
    TextView tvHumidityLevel;
    @BindView(R.id.tv_suggestion)
    TextView tvSuggestion;

    protected SkincareWeatherView() {
        super(null);
    }
}
