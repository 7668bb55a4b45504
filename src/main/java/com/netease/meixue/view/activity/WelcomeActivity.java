package com.netease.meixue.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.TabPagerAdapter;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.presenter.WelcomePresenter;

import javax.inject.Inject;

/**
 * First-run guide: pages of WelcomeFragment to swipe through. Its enter button asks the presenter for a session (an anonymous login when
 * there is none); once the session is ready the main screen opens and the guide closes.
 */
public class WelcomeActivity extends BaseActivity implements WelcomePresenter.WelcomeView {

    @Inject
    WelcomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        DaggerMeixueComponent.builder()
                .appComponent(getApplicationComponent()).activityModule(getActivityModule()).build()
                .inject(this);
        presenter.attachView(this);
        setIsToolbarVisible(false);
        ((ViewPager) findViewById(R.id.welcome_pager)).setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
    }

    @OnClick(R.id.welcome_enter)
    public void enterClick() {
        presenter.enter();
    }

    @Override
    public void onReady() {
        getNavigator().openMain(this);
        finish();
    }

    @Override
    public void onError(Throwable error) {
        showToastMessage(error);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
