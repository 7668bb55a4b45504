/*
 * Connects DebugActivity's layout to its click handlers. The constructor looks up each required
 * view by id in source through the Finder and keeps it in a field. It then gives that view a
 * debouncing listener that calls one no-argument method on the target. unbind reverses this: it
 * removes each bound view's listener, clears each field and then the target. It may run only once
 * after a successful construction, and a second call throws. The view fields exist only so that
 * unbind can reach the views again, and nothing else in the binder reads them.
 */
package com.netease.meixue.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

/**
 * The type parameter lets a subclass of DebugActivity reuse this binder. Each handler called below
 * must exist on T and take no arguments, and its return value, if any, is ignored.
 */
public class DebugActivity_ViewBinding<T extends DebugActivity> implements Unbinder {
  /**
   * Serves as the marker for whether bindings are live: it is non-null from construction until
   * unbind, which checks it and then sets it to null. The click listeners do not read this field;
   * they capture the constructor parameter instead.
   */
  protected T target;

  /**
   * Each View field holds the view found for one id so unbind can later detach its listener. A
   * field is set in the constructor just before its listener is attached, and it is null again
   * after unbind.
   */
  private View btnAppInstalled;

  private View btnScanQrCode;

  private View btnRedirect;

  private View notiSetting;

  private View btnLogin;

  private View btnToastSetting;

  private View btnDummy;

  private View btnWeb;

  private View btnTrialAddress;

  private View btnMyAddress;

  private View btnManagerAddress;

  private View btnAtMention;

  private View btnCollectRepo;

  private View btnAllQuestions;

  private View btnRecommendFollow;

  private View btnCollectNote;

  private View btnUrlTag;

  private View mainLogin;

  private View btnNoteList;

  private View btnEditNote;

  private View btnProduct;

  private View btnEditRepo;

  private View btnGetRepoDetails;

  private View btnPhotoChoose;

  private View btnUploadImage;

  private View btnNotificationSetting;

  private View btnAboutMe;

  private View btnFollow;

  private View btnFans;

  private View btnFeedback;

  private View btnFeedbackOrder;

  private View btnFeedbackMissing;

  private View btnFeedbackErrorRes;

  private View btnProductSearch;

  private View btnFollowBrand;

  private View btnMyMessage;

  private View btnBrand;

  private View btnAllComments;

  private View btnEditImg;

  private View btnBrowseImg;

  private View btnComposeSearch;

  private View btnYunbuTest;

  private View btnAppSetting;

  private View btnDynamicDetail;

  private View btnNewProduct;

  private View btnProductRepo;

  private View btnAppUpload;

  private View btnCustomMade;

  private View btnEditAnswer;

  /**
   * Binds one id at a time, in a fixed sequence. source is whatever the Finder searches, such as
   * the activity or a root view. If any id is absent from the layout, findRequiredView throws, the
   * constructor stops at that id and no binder is returned.
   */
  public DebugActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for every lookup. Each result is copied into its own field before the
    // next lookup overwrites the local.
    View view;
    // The third argument is the text ButterKnife puts into the exception message when the id is
    // not in the layout. That is why it names the handler this view feeds rather than the field.
    view = finder.findRequiredView(source, R.id.btn_app_installed, "method 'listInstalledApps'");
    btnAppInstalled = view;
    // DebouncingOnClickListener forwards a click to doClick only while its shared enabled flag is
    // set. It clears the flag on a click and re-enables it from a task posted to the main thread.
    // As a result, a second tap on any debounced view before that task runs is dropped, so rapid
    // taps across these buttons reach the target at most once per posted cycle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the final constructor parameter, not the field. Clearing the field in
        // unbind therefore does not stop this call; only removing the listener does.
        target.listInstalledApps();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan_qr_code, "method 'scanQrCode'");
    btnScanQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanQrCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_redirect, "method 'redirect'");
    btnRedirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redirect();
      }
    });
    // This field and id do not use the btn_ prefix that most of the others have, but they are
    // bound the same way. If the id is renamed in the layout, the R.id reference here has to
    // change with it.
    view = finder.findRequiredView(source, R.id.noti_setting, "method 'initmipush'");
    notiSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initmipush();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
    btnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_toast_setting, "method 'daToastSetting'");
    btnToastSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.daToastSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dummy, "method 'dummy'");
    btnDummy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dummy();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_web, "method 'go2Web'");
    btnWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go2Web();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_trial_address, "method 'ge2TrialAddress'");
    btnTrialAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ge2TrialAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_address, "method 'ge2MyAddress'");
    btnMyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ge2MyAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_manager_address, "method 'ge2ManagerAddress'");
    btnManagerAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ge2ManagerAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_at_mention, "method 'ge2Mention'");
    btnAtMention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ge2Mention();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_collect_repo, "method 'launchTagCollect'");
    btnCollectRepo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchTagCollect();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_questions, "method 'allQuestions'");
    btnAllQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allQuestions();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recommend_follow, "method 'recommendFollow'");
    btnRecommendFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recommendFollow();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_collect_note, "method 'launchTagCollectNote'");
    btnCollectNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchTagCollectNote();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_url_tag, "method 'launchTagUrl'");
    btnUrlTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchTagUrl();
      }
    });
    // mainLogin and btnLogin are separate views with separate handlers, launchLoginTest and login,
    // so tapping one never triggers the other.
    view = finder.findRequiredView(source, R.id.main_login, "method 'launchLoginTest'");
    mainLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchLoginTest();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_note_list, "method 'launchNoteListActivity'");
    btnNoteList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchNoteListActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit_note, "method 'launchNoteEditActivity'");
    btnEditNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchNoteEditActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product, "method 'launchProductActivity'");
    btnProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchProductActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit_repo, "method 'launchRepoEditActivity'");
    btnEditRepo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchRepoEditActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_repo_details, "method 'launchRepoDetailsActivity'");
    btnGetRepoDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchRepoDetailsActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_photo_choose, "method 'launchPhotoChooseActivity'");
    btnPhotoChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchPhotoChooseActivity();
      }
    });
    // Ids and handler names are paired only by what this constructor writes. Here btn_upload_image
    // feeds launchDummyUploadImageActivity, so the name of an id says nothing certain about which
    // method runs.
    view = finder.findRequiredView(source, R.id.btn_upload_image, "method 'launchDummyUploadImageActivity'");
    btnUploadImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchDummyUploadImageActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_notification_setting, "method 'launchNotificationActivity'");
    btnNotificationSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchNotificationActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_about_me, "method 'launchAboutMeActivity'");
    btnAboutMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchAboutMeActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_follow, "method 'launchFollowSActivity'");
    btnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchFollowSActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fans, "method 'launchFansActivity'");
    btnFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchFansActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feedback, "method 'launchFeedbackActivity'");
    btnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchFeedbackActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feedback_order, "method 'launchFeedbackOrder'");
    btnFeedbackOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchFeedbackOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feedback_missing, "method 'launchFeedbackmisisngActivity'");
    btnFeedbackMissing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchFeedbackmisisngActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_feedback_error_res, "method 'launchFeedbackerrorActivity'");
    btnFeedbackErrorRes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchFeedbackerrorActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product_search, "method 'launchSearchProductActivity'");
    btnProductSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchSearchProductActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_follow_brand, "method 'launchbrandandtagActivity'");
    btnFollowBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchbrandandtagActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_my_message, "method 'launchmymessageActivity'");
    btnMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchmymessageActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_brand, "method 'launchbrandActivity'");
    btnBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchbrandActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_all_comments, "method 'launchallcommentActivity'");
    btnAllComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchallcommentActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit_img, "method 'launcheditimgActivity'");
    btnEditImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launcheditimgActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_browse_img, "method 'showBrowseImagesDialog'");
    btnBrowseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBrowseImagesDialog();
      }
    });
    // This handler is named onClick but takes no arguments, so it is not View.OnClickListener's
    // onClick(View). The listener calls it directly and passes nothing.
    view = finder.findRequiredView(source, R.id.btn_compose_search, "method 'onClick'");
    btnComposeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // The description text is not checked against the call below. If a handler is renamed, edit
    // both the call and this string so that the missing-view message still names the right method.
    view = finder.findRequiredView(source, R.id.btn_yunbu_test, "method 'lanuchYunbuTest'");
    btnYunbuTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lanuchYunbuTest();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_app_setting, "method 'lanuchAppSetting'");
    btnAppSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lanuchAppSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dynamic_detail, "method 'launchDynamicDetail'");
    btnDynamicDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchDynamicDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new_product, "method 'launchNewProduct'");
    btnNewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchNewProduct();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_product_repo, "method 'launchProductRepo'");
    btnProductRepo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchProductRepo();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_app_upload, "method 'launchUploadFile'");
    btnAppUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchUploadFile();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_custom_made, "method 'launchCustomMade'");
    btnCustomMade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchCustomMade();
      }
    });
    // This is the last binding. Adding a button means adding a field, a block like this one and a
    // matching pair of lines in unbind; otherwise the new listener stays attached after unbind.
    view = finder.findRequiredView(source, R.id.btn_edit_answer, "method 'launchEditAnswer'");
    btnEditAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.launchEditAnswer();
      }
    });
  }

  /**
   * Tears down the views first and the target last. Each listener is removed because it holds the
   * target activity. If it were left set, a click after unbind could call into an activity that
   * may already be finished, and the view would keep that activity reachable.
   */
  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran. A second call fails here,
    // before touching any field; by then every field would be null and the first
    // setOnClickListener call would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // For each view, the listener is cleared before the field is nulled, because the field is the
    // only way this object can reach the view again.
    btnAppInstalled.setOnClickListener(null);
    btnAppInstalled = null;
    btnScanQrCode.setOnClickListener(null);
    btnScanQrCode = null;
    btnRedirect.setOnClickListener(null);
    btnRedirect = null;
    notiSetting.setOnClickListener(null);
    notiSetting = null;
    btnLogin.setOnClickListener(null);
    btnLogin = null;
    btnToastSetting.setOnClickListener(null);
    btnToastSetting = null;
    btnDummy.setOnClickListener(null);
    btnDummy = null;
    btnWeb.setOnClickListener(null);
    btnWeb = null;
    btnTrialAddress.setOnClickListener(null);
    btnTrialAddress = null;
    btnMyAddress.setOnClickListener(null);
    btnMyAddress = null;
    btnManagerAddress.setOnClickListener(null);
    btnManagerAddress = null;
    btnAtMention.setOnClickListener(null);
    btnAtMention = null;
    btnCollectRepo.setOnClickListener(null);
    btnCollectRepo = null;
    btnAllQuestions.setOnClickListener(null);
    btnAllQuestions = null;
    btnRecommendFollow.setOnClickListener(null);
    btnRecommendFollow = null;
    btnCollectNote.setOnClickListener(null);
    btnCollectNote = null;
    btnUrlTag.setOnClickListener(null);
    btnUrlTag = null;
    mainLogin.setOnClickListener(null);
    mainLogin = null;
    btnNoteList.setOnClickListener(null);
    btnNoteList = null;
    btnEditNote.setOnClickListener(null);
    btnEditNote = null;
    btnProduct.setOnClickListener(null);
    btnProduct = null;
    btnEditRepo.setOnClickListener(null);
    btnEditRepo = null;
    btnGetRepoDetails.setOnClickListener(null);
    btnGetRepoDetails = null;
    btnPhotoChoose.setOnClickListener(null);
    btnPhotoChoose = null;
    btnUploadImage.setOnClickListener(null);
    btnUploadImage = null;
    btnNotificationSetting.setOnClickListener(null);
    btnNotificationSetting = null;
    btnAboutMe.setOnClickListener(null);
    btnAboutMe = null;
    btnFollow.setOnClickListener(null);
    btnFollow = null;
    btnFans.setOnClickListener(null);
    btnFans = null;
    btnFeedback.setOnClickListener(null);
    btnFeedback = null;
    btnFeedbackOrder.setOnClickListener(null);
    btnFeedbackOrder = null;
    btnFeedbackMissing.setOnClickListener(null);
    btnFeedbackMissing = null;
    btnFeedbackErrorRes.setOnClickListener(null);
    btnFeedbackErrorRes = null;
    btnProductSearch.setOnClickListener(null);
    btnProductSearch = null;
    btnFollowBrand.setOnClickListener(null);
    btnFollowBrand = null;
    btnMyMessage.setOnClickListener(null);
    btnMyMessage = null;
    btnBrand.setOnClickListener(null);
    btnBrand = null;
    btnAllComments.setOnClickListener(null);
    btnAllComments = null;
    btnEditImg.setOnClickListener(null);
    btnEditImg = null;
    btnBrowseImg.setOnClickListener(null);
    btnBrowseImg = null;
    btnComposeSearch.setOnClickListener(null);
    btnComposeSearch = null;
    btnYunbuTest.setOnClickListener(null);
    btnYunbuTest = null;
    btnAppSetting.setOnClickListener(null);
    btnAppSetting = null;
    btnDynamicDetail.setOnClickListener(null);
    btnDynamicDetail = null;
    btnNewProduct.setOnClickListener(null);
    btnNewProduct = null;
    btnProductRepo.setOnClickListener(null);
    btnProductRepo = null;
    btnAppUpload.setOnClickListener(null);
    btnAppUpload = null;
    btnCustomMade.setOnClickListener(null);
    btnCustomMade = null;
    // No view is looked up again here. This relies on every field still holding the view found in
    // the constructor, which is true between a successful construction and the first unbind.
    btnEditAnswer.setOnClickListener(null);
    btnEditAnswer = null;

    // Cleared last so that the guard above trips on any later call. After this the binder holds no
    // references to the activity or its views.
    this.target = null;
  }
}
