/*
 * Sets up the layout and toolbar of the developer menu, then handles each button with one public
 * no-argument method. Those methods take one of four routes: an explicit Intent or an activity's
 * own intent factory, a call on the navigator from getNavigator(), push setup through
 * PushRegistrar, or unavailable(), which only shows a toast. Nothing is stored between calls, so
 * the buttons can be pressed in any order.
 */
package com.netease.meixue.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.push.PushRegistrar;
import com.netease.meixue.view.toast.ToastManager;

/**
 * Developer menu: one button per screen or tool. The buttons of screens that open without
 * arguments start them; the others only report that this build has no sample data for them.
 */
public class DebugActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's onCreate runs first. The layout must be set before ButterKnife.bind,
        // which looks up views in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        ButterKnife.bind(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.debug_title);
    }

    /**
     * The shared fallback for every button whose screen needs data this menu cannot supply; it
     * opens nothing.
     */
    private void unavailable() {
        ToastManager.getInstance().show(R.string.debug_not_available);
    }

    public void listInstalledApps() {
        unavailable();
    }

    public void scanQrCode() {
        unavailable();
    }

    public void redirect() {
        unavailable();
    }

    public void initmipush() {
        // Runs the push setup of PushRegistrar from the menu; the activity itself stays open.
        PushRegistrar.getInstance().setupPush();
    }

    public void login() {
        // Goes through the navigator's login intercept, while launchLoginTest() below opens the
        // plain login screen with a null argument.
        getNavigator().openLoginIntercept(this);
    }

    public void daToastSetting() {
        startActivity(new Intent(this, DaToastConfigActivity.class));
    }

    public void dummy() {
        unavailable();
    }

    public void go2Web() {
        unavailable();
    }

    public void ge2TrialAddress() {
        unavailable();
    }

    public void ge2MyAddress() {
        // Opened with the fixed arguments 0, null, false, false; the manager screen below takes 0
        // and null in the same way.
        getNavigator().openShippingAddress(this, 0, null, false, false);
    }

    public void ge2ManagerAddress() {
        getNavigator().openShippingAddressManager(this, 0, null);
    }

    public void ge2Mention() {
        getNavigator().openMention(this, 0);
    }

    public void launchTagCollect() {
        unavailable();
    }

    public void allQuestions() {
        // Screens with their own intent factory are started through it rather than a bare Intent,
        // so any extras the factory adds are kept.
        startActivity(AllQuestionsActivity.newIntent(this));
    }

    public void recommendFollow() {
        startActivity(RecommendFollowActivity.newIntent(this, null));
    }

    public void launchTagCollectNote() {
        unavailable();
    }

    public void launchTagUrl() {
        unavailable();
    }

    public void launchLoginTest() {
        getNavigator().openLogin(this, null);
    }

    public void launchNoteListActivity() {
        unavailable();
    }

    public void launchNoteEditActivity() {
        getNavigator().openEditNote(this);
    }

    public void launchProductActivity() {
        unavailable();
    }

    public void launchRepoEditActivity() {
        getNavigator().openEditRepo(this);
    }

    public void launchRepoDetailsActivity() {
        unavailable();
    }

    public void launchPhotoChooseActivity() {
        getNavigator().openPhotoChoose(this, null, false, 0, 9);
    }

    public void launchDummyUploadImageActivity() {
        startActivity(new Intent(this, DummyPhotoUploadActivity.class));
    }

    public void launchNotificationActivity() {
        getNavigator().openNotificationSettings(this);
    }

    public void launchAboutMeActivity() {
        getNavigator().openAboutMe(this);
    }

    public void launchFollowSActivity() {
        // The follows and fans screens are opened for the id getCurrentUserId() returns, so what
        // they show depends on who is signed in.
        getNavigator().openFollows(this, getCurrentUserId());
    }

    public void launchFansActivity() {
        getNavigator().openFans(this, getCurrentUserId(), 0);
    }

    public void launchFeedbackActivity() {
        getNavigator().openFeedbackAdvice(this);
    }

    public void launchFeedbackOrder() {
        unavailable();
    }

    public void launchFeedbackmisisngActivity() {
        getNavigator().openFeedbackMissing(this);
    }

    public void launchFeedbackerrorActivity() {
        unavailable();
    }

    public void launchSearchProductActivity() {
        // Product select and brands-and-tags open with fixed numeric arguments: 1, 0 and 0, 0, 0.
        getNavigator().openProductSelect(this, 1, 0);
    }

    public void launchbrandandtagActivity() {
        getNavigator().openBrandsAndTags(this, 0, 0, 0);
    }

    public void launchmymessageActivity() {
        startActivity(new Intent(this, MyMessagesActivity.class));
    }

    public void launchbrandActivity() {
        unavailable();
    }

    public void launchallcommentActivity() {
        unavailable();
    }

    public void launcheditimgActivity() {
        unavailable();
    }

    public void showBrowseImagesDialog() {
        unavailable();
    }

    public void onClick() {
        // This handler opens the compose search screen through the navigator.
        getNavigator().openComposeSearch(this);
    }

    public void lanuchYunbuTest() {
        unavailable();
    }

    public void lanuchAppSetting() {
        // AppSettingActivity is started with a bare Intent, as are the message, dummy photo upload
        // and toast config screens.
        startActivity(new Intent(this, AppSettingActivity.class));
    }

    public void launchDynamicDetail() {
        unavailable();
    }

    public void launchNewProduct() {
        startActivity(NewProductActivity.createIntent(this));
    }

    public void launchProductRepo() {
        unavailable();
    }

    public void launchUploadFile() {
        startActivity(FileUploadActivity.createIntent(this));
    }

    public void launchCustomMade() {
        startActivity(CustomMadeActivity.newIntent(this));
    }

    public void launchEditAnswer() {
        // The last button opens the answer editor through the navigator.
        getNavigator().openEditAnswer(this);
    }
}
