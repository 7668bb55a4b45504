package com.netease.meixue.category.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.m;

public class CategoryHeaderHolder extends m {

    @BindView
    TextView tvTitle;

    @Override
    protected void a(View itemView) {
        ButterKnife.a(this, itemView);
    }

    /**
     * Call only after a(View) has bound tvTitle.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
