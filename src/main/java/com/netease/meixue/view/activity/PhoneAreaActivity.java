/*
 * Shows a list of phone area codes grouped into lettered sections and returns the one the user
 * picks to the calling activity. onCreate injects PhoneAreaManager, wires a PublishSubject from
 * PhoneAreaAdapter to AreaSelectSubscriber, and fills the adapter with the presenter's country
 * codes and area data. A SectionDecoration draws section headers from the adapter and is reset
 * whenever the adapter reports a change. Touching the side letter bar shows a tip bubble and
 * scrolls the list so that letter's section starts at the top.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.PhoneAreaAdapter;
import com.netease.meixue.data.model.PairStringString;
import com.netease.meixue.data.model.PhoneAreaData;
import com.netease.meixue.data.model.PhoneAreaItem;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.presenter.PhoneAreaManager;
import com.netease.meixue.view.widget.decoration.SectionDecoration;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarTipsView;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarView;
import com.netease.meixue.view.widget.quick_side_bar.listener.QuickSideBarTouchListener;

import java.util.List;

import javax.inject.Inject;

public class PhoneAreaActivity extends BaseActivity implements QuickSideBarTouchListener {

    @Inject
    PhoneAreaManager presenter;

    @BindView(R.id.phone_area_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.phone_area_index_tips)
    QuickSideBarTipsView mSideBarTipsView;
    @BindView(R.id.phone_area_index)
    QuickSideBarView mSideBarView;

    private LinearLayoutManager layoutManager;
    private PhoneAreaAdapter adapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, PhoneAreaActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_area);
        ButterKnife.bind(this);

        AccountComponent component = DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        component.inject(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_phone_area);

        rx.subjects.PublishSubject<PhoneAreaItem> areaSelectSubject = rx.subjects.PublishSubject.create();
        // Subscribed before the adapter gets the subject, because a PublishSubject drops items
        // emitted while it has no subscriber.
        areaSelectSubject.subscribe(new AreaSelectSubscriber());

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PhoneAreaAdapter(areaSelectSubject);
        final SectionDecoration decoration = new SectionDecoration(adapter);
        mRecyclerView.addItemDecoration(decoration);
        // Resets the decoration on each full data change so its section headers follow the new
        // list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.reset();
            }
        });
        mRecyclerView.setAdapter(adapter);
        mSideBarView.setOnQuickSideBarTouchListener(this);

        // Loaded synchronously in onCreate after the adapter is set, so the list is filled before
        // the first layout.
        PhoneAreaData phoneAreaData = presenter.loadPhoneAreaData();
        List<PairStringString> countryCodes = presenter.getCountryCodes();
        adapter.setData(countryCodes, phoneAreaData);
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        mSideBarTipsView.showLetter(letter, position, y);
        int scrollPosition = adapter.getPositionForSection(letter);
        // A letter with no section returns NO_POSITION and leaves the list where it is; offset 0
        // puts the section's first row at the top edge.
        if (scrollPosition != RecyclerView.NO_POSITION) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }
    }

    /**
     * Receives the tapped item from the adapter, replies with result code 33 and the second string
     * of item.item as "area_code", then closes the screen.
     */
    private class AreaSelectSubscriber implements rx.functions.Action1<PhoneAreaItem> {
        @Override
        public void call(PhoneAreaItem item) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("area_code", item.item.get(1));
            setResult(33, resultIntent);
            finish();
        }
    }

    @Override
    public void onLetterTouching(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the tip view's layout space after the finger lifts.
        mSideBarTipsView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
