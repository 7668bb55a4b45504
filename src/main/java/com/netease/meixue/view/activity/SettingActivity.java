/*
 * Settings screen that shows rows for account actions, icons for bound login accounts, the cache
 * size and a survey entry. Row clicks are routed to the navigator or to the injected
 * SettingPresenter. In onCreate the presenter is injected, given this activity as its view, and
 * asked to load data; the public setters then update the bound views. The needsRefresh flag stops
 * binding accounts from loading twice in one create-and-resume pass. It still makes them reload
 * each time the screen resumes after a pause or stop. Rows that need a login are shown or hidden
 * on every resume, according to the account manager.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.presenter.SettingPresenter;
import com.netease.meixue.utils.AnalyticsTracker;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SettingActivity extends BaseActivity {

    /**
     * A plain intent with no extras; this screen reads nothing from its Intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    /**
     * Filled by AndroidInjection.inject in onCreate, so it is null before that call runs.
     */
    @Inject
    SettingPresenter presenter;

    @BindView(R.id.divider_setting_message)
    View dividerPush;
    @BindView(R.id.divider_setting_account)
    View dividerAccountSetting;
    @BindView(R.id.divider_setting_profile_edit)
    View dividerProfileEdit;
    @BindView(R.id.divider_large_setting_brands_tags)
    View dividerLargeBrandsTags;
    @BindView(R.id.divider_large_setting_profile_edit)
    View dividerLargeProfileEdit;
    @BindView(R.id.action_setting_profile_edit)
    View actionProfileEdit;
    @BindView(R.id.action_setting_logout)
    View actionLogout;
    @BindView(R.id.action_setting_message)
    View actionPush;
    @BindView(R.id.action_setting_account)
    View actionAccountSetting;
    @BindView(R.id.action_setting_survey)
    View actionSurvey;
    @BindView(R.id.action_share_app)
    View actionShare;
    @BindView(R.id.action_setting_brands_tags)
    View actionBrandsTags;
    @BindView(R.id.action_setting_ship_address_edit)
    View actionShipAddressEdit;

    @BindView(R.id.icon_settings_account_phone)
    ImageView iconAccountPhone;
    @BindView(R.id.icon_settings_account_weixin)
    ImageView iconAccountWeixin;
    @BindView(R.id.icon_settings_account_weibo)
    ImageView iconAccountWeibo;
    @BindView(R.id.icon_settings_account_qq)
    ImageView iconAccountQq;
    @BindView(R.id.icon_settings_account_urs)
    ImageView iconAccountUrs;

    @BindView(R.id.text_setting_user_name)
    TextView textUsername;
    @BindView(R.id.text_setting_survey_title)
    TextView textSurveyTitle;
    @BindView(R.id.text_setting_cache_size)
    TextView textCacheSize;

    @BindView(R.id.progress_setting_cache)
    MaterialProgressBar progressClearCache;

    /**
     * True means binding accounts must be reloaded at the next point where a login exists. It is
     * set on pause, stop and destroy, and cleared as soon as a load is started.
     */
    private boolean needsRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before presenter.setView. ButterKnife.bind must come before
        // setCacheSize or any other use of the bound view fields.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        presenter.setView(this);

        setIsToolbarVisible(true);
        setToolbarTitle(getResources().getString(R.string.activity_title_setting));

        presenter.loadSurvey();
        // The cache text is read from the presenter right away. The survey, binding accounts and
        // user detail are requested through load calls.
        setCacheSize(presenter.getCacheSizeText());
        if (getAccountManager().isLoggedIn()) {
            // needsRefresh starts true, so the first create loads the binding accounts here and
            // clears the flag. The onResume that follows then sees false and does not load them
            // again.
            if (needsRefresh) {
                needsRefresh = false;
                presenter.loadBindingAccounts();
            }
            // The brands-and-tags click reads this detail. If it is not available by then, that
            // screen opens with zero counts.
            presenter.loadUserDetail();
        }

        // Debounced clicks reach loadShareInfo only after 300 ms without another click on the
        // share row, so a burst of taps triggers one call.
        com.jakewharton.rxbinding.view.RxView.clicks(actionShare)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        presenter.loadShareInfo();
                    }
                });
    }

    /**
     * Does nothing while actionAccountSetting is null, that is, before ButterKnife.bind or after
     * unbind. Each row and divider listed here follows the login state; the survey, share and
     * cache rows are left alone.
     */
    public void refreshActionVisibility() {
        if (actionAccountSetting != null) {
            boolean showAccountSettingActionRows = getAccountManager().isLoggedIn();

            actionAccountSetting.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
            dividerAccountSetting.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);

            actionProfileEdit.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
            dividerProfileEdit.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);

            actionBrandsTags.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
            actionPush.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
            dividerPush.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);

            actionLogout.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
            actionShipAddressEdit.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
            dividerLargeBrandsTags.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
            dividerLargeProfileEdit.setVisibility(showAccountSettingActionRows ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Swaps the cache size text for a progress bar while loading, and swaps back when loading
     * ends.
     */
    public void setCacheLoading(boolean loading) {
        textCacheSize.setVisibility(loading ? View.GONE : View.VISIBLE);
        progressClearCache.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        needsRefresh = true;
        // The presenter is released before the superclass teardown runs.
        presenter.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the rows that need a login follow any change in login state
        // since the last resume.
        refreshActionVisibility();
        // Reloads only when onPause or onStop has set the flag since the last load, and only with
        // a login. The presenter null check covers a resume before injection has happened.
        if (needsRefresh && presenter != null && getAccountManager().isLoggedIn()) {
            presenter.loadBindingAccounts();
            needsRefresh = false;
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Marks the accounts for reload on the next resume; onStop does the same.
        needsRefresh = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        needsRefresh = true;
        super.onStop();
    }

    public void setUsername(String username) {
        textUsername.setText(username);
    }

    @Override
    public String getPageId() {
        return "Settings";
    }

    public void setCacheSize(String cacheSize) {
        textCacheSize.setText(cacheSize);
    }

    @OnClick(R.id.action_setting_account)
    public void clickAccountSetting() {
        AnalyticsTracker.trackClickEvent("ToAccountSetting", getPageId(),
                0, null, null, getCurrentUserId(), null);
        getNavigator().openAccountSettings(this);
    }

    @OnClick(R.id.action_setting_profile_edit)
    public void clickEdit() {
        getNavigator().openProfileEdit(this, 1);
    }

    @OnClick(R.id.action_setting_message)
    public void clickPushSwitch() {
        AnalyticsTracker.trackClickEvent("OnSetnotice", getPageId(),
                0, null, null, getCurrentUserId(), null);
        getNavigator().openNotificationSettings(this);
    }

    @OnClick(R.id.action_setting_logout)
    public void clickLogout() {
        presenter.logout();
    }

    @OnClick(R.id.action_setting_ship_address_edit)
    public void clickShipAddressEdit() {
        getNavigator().openShippingAddressManager(this, 0, null);
    }

    @OnClick(R.id.action_setting_clear_cache)
    public void clickClearCache() {
        presenter.clearCache();
    }

    /**
     * A null list leaves the icons unchanged. An empty list resets every icon to the unselected
     * background.
     */
    public void setBindingAccounts(List<BindingAccount> accounts) {
        if (accounts != null) {
            updateAccountIcons(accounts);
        }
    }

    /**
     * All five icons are reset first, so an account that is no longer bound loses its highlight.
     * Each account in the list then highlights its own icon.
     */
    public void updateAccountIcons(List<BindingAccount> accounts) {
        iconAccountPhone.setBackgroundResource(R.drawable.setting_account_icon_bg_unselected);
        iconAccountWeixin.setBackgroundResource(R.drawable.setting_account_icon_bg_unselected);
        iconAccountWeibo.setBackgroundResource(R.drawable.setting_account_icon_bg_unselected);
        iconAccountQq.setBackgroundResource(R.drawable.setting_account_icon_bg_unselected);
        iconAccountUrs.setBackgroundResource(R.drawable.setting_account_icon_bg_unselected);

        for (BindingAccount account : accounts) {
            highlightAccountIcon(account.type);
        }
    }

    /**
     * Type 1 is the phone icon, 4 Weixin, 2 Weibo, 3 QQ and 0 Urs. Any other type is ignored, and
     * a duplicate type just sets the same background again.
     */
    private void highlightAccountIcon(int type) {
        switch (type) {
            case 1:
                iconAccountPhone.setBackgroundResource(R.drawable.shape_primary_color_oval);
                break;
            case 4:
                iconAccountWeixin.setBackgroundResource(R.drawable.shape_primary_color_oval);
                break;
            case 2:
                iconAccountWeibo.setBackgroundResource(R.drawable.shape_primary_color_oval);
                break;
            case 3:
                iconAccountQq.setBackgroundResource(R.drawable.shape_primary_color_oval);
                break;
            case 0:
                iconAccountUrs.setBackgroundResource(R.drawable.shape_primary_color_oval);
                break;
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the existing back stack, so the splash starts as the only activity.
     * This one also finishes.
     */
    public void restartAsNewTask() {
        getNavigator().openSplashLogout(this, new int[] {
            Intent.FLAG_ACTIVITY_NEW_TASK,
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        });
        finish();
    }

    @OnClick({
            R.id.action_setting_brands_tags,
            R.id.action_setting_feedback,
            R.id.action_setting_about,
            R.id.text_setting_survey_title
    })
    public void clicks(View view) {
        // One handler serves four views and tells them apart by view id.
        switch (view.getId()) {
            case R.id.action_setting_feedback:
                getNavigator().openFeedbackAdvice(this);
                break;
            case R.id.action_setting_about:
                getNavigator().openAboutMe(this);
                break;
            case R.id.text_setting_survey_title:
                // Both values come from the ne_beauty preferences and are null if nothing is
                // stored under those keys. The title is written back to the row before the web
                // page opens.
                String surveyTitle =
                        getSharedPreferences("ne_beauty", MODE_PRIVATE).getString("survey_title",
                                null);
                String url = getSharedPreferences("ne_beauty", MODE_PRIVATE).getString("survey_url",
                        null);
                setSurveyTitle(surveyTitle);
                getNavigator().openSimpleWeb(this, url, surveyTitle);
                break;
            case R.id.action_setting_brands_tags:
                // Without a loaded user detail, the brands-and-tags screen opens with all three
                // follow counts at zero.
                if (presenter.getUserDetail() != null) {
                    getNavigator().openBrandsAndTags(this,
                            presenter.getUserDetail().followedBrandCount,
                            presenter.getUserDetail().followedTagCount,
                            presenter.getUserDetail().followedQuestionCount);
                } else {
                    getNavigator().openBrandsAndTags(this, 0,0,0);
                }
                break;
        }
    }

    /**
     * Unlike the rows in refreshActionVisibility, the survey row is shown or hidden only through
     * this setter.
     */
    public void setSurveyVisible(boolean visible) {
        actionSurvey.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSurveyTitle(String title) {
        textSurveyTitle.setText(title);
    }
}
