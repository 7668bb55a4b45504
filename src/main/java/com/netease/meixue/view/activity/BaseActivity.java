/*
 * Common base for the app's activities. It wraps each subclass's content in a shared layout with a
 * toolbar and keeps a title-keyed options menu. It also tracks page enter and leave times, and
 * shows a delayed loading dialog. onCreate runs in a fixed order: it attaches page info, installs
 * the base layout, finds the views and sets the action bar, and only then calls Dagger injection
 * so that mAccountManager is set before the source extra is applied. onResume and onPause pair up
 * through enterTime, so the tracker receives the same start time for a visit's enter and leave
 * events.
 */
package com.netease.meixue.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.FragmentSelectionListener;
import com.netease.meixue.R;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.tracking.PageStack;
import com.netease.meixue.tracking.PageTracker;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.ScreenshotShareHelper;
import com.netease.meixue.utils.logging.Logger;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.PageInfo;
import com.netease.meixue.view.toast.ToastManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity implements FragmentSelectionListener, PageInfo {

  /**
   * Intent extra whose value onCreate passes to AccountManager.setSecretKey; an absent or empty
   * extra resets it to null.
   */
  public static final String SRC_EXTRA_KEY = "srcIdExtraKey";

  protected Toolbar mToolbar;
  protected FrameLayout mContentContainer;
  protected TextView mToolbarTitle;
  @Inject
  protected LoginInterceptor loginInterceptor;
  @Inject
  AccountManager mAccountManager;
  @Inject
  ActivityNavigator mNavigator;

  protected Menu mMenu;
  protected View.OnClickListener mHomeClickListener = null;
  /**
   * The four menu collections are keyed by title, so two items with the same title share one icon,
   * one position and one listener: the ones added last.
   */
  public List<String> mMenuTitles = new ArrayList<>();
  public Map<String, Integer> mMenuIcons = new HashMap<>();
  public Map<String, View.OnClickListener> mMenuClickListener = new HashMap<>();
  public Map<String, Integer> mMenuPosition = new HashMap<>();
  private BaseTrackingFragment mBackHandedFragment;
  protected ScreenshotShareHelper screenShotShareHelper;
  private com.afollestad.materialdialogs.MaterialDialog mLoadingDialog;

  /* Tracking attributes */
  private long enterTime;
  private String lastPage;
  private String lastPageResId;
  private int lastPageResType;
  /**
   * Starts empty, which makes hasPageId false and turns off page tracking until a subclass calls
   * setPageId.
   */
  private String pageId = "";

  @Override
  public String getPageId() {
    return pageId;
  }

  @Override
  public void setPageId(String pageId) {
    this.pageId = pageId;
  }

  @Override
  public String getLastPageId() {
    return lastPage;
  }

  @Override
  public String getLastPageResId() {
    return lastPageResId;
  }

  @Override
  public int getLastPageType() {
    return lastPageResType;
  }

  @Override
  public void setLastPageId(String pageId) {
    this.lastPage = pageId;
  }

  @Override
  public void setLastPageResId(String resId) {
    this.lastPageResId = resId;
  }

  @Override
  public void setLastPageType(int type) {
    this.lastPageResType = type;
  }

  @Override
  public String getResourceId() {
    return null;
  }

  @Override
  public int getResourceType() {
    return 0;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PageTracker.attachPageInfo(this);

    // Calls super.setContentView on purpose: this class overrides setContentView to add into
    // mContentContainer, which is still null here.
    super.setContentView(getBaseLayout());
    initialize();
    // Must run before the getSupportActionBar() call below, because setSupportActionBar inside it
    // is what makes the action bar non-null.
    initializeViews();
    setIsToolbarVisible(false);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    // Injection happens after the views are set up, so the injected fields are usable only from
    // this point on.
    getApplicationComponent().inject(this);

    AnalyticsTracker.initTracker(this);
    String srcId = getIntent().getStringExtra(SRC_EXTRA_KEY);
    // Every activity overwrites the key on creation, so opening an activity without the extra
    // clears a key set by an earlier one.
    if (!TextUtils.isEmpty(srcId)) {
      mAccountManager.setSecretKey(srcId);
    } else {
      mAccountManager.setSecretKey(null);
    }

    specialModelDarkStatusMode();

  }

  private void specialModelDarkStatusMode() {
    // On devices whose Build.MANUFACTURER equals the string checked here, reflection reads a
    // static flag bit and ORs it into the window attributes' vendor flags field, then reapplies
    // the attributes. Any missing field or access error is printed and ignored, so other devices
    // and failed lookups leave the window unchanged.
    if ("Meizu".equals(Build.MANUFACTURER)) {
      if (getWindow() == null) {
        return;
      }
      try {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Field darkFlag = WindowManager.LayoutParams.class
          .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
        Field meizuFlags = WindowManager.LayoutParams.class
          .getDeclaredField("meizuFlags");
        darkFlag.setAccessible(true);
        meizuFlags.setAccessible(true);
        // The flag field is static, so getInt(null) reads it without an instance; the flags field
        // is per instance and is read from lp.
        int bit = darkFlag.getInt(null);
        int value = meizuFlags.getInt(lp);
        value |= bit;
        meizuFlags.setInt(lp, value);
        // The change to lp has no effect until the attributes are set back on the window.
        getWindow().setAttributes(lp);

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private void initialize() {
    screenShotShareHelper = ScreenshotShareHelper.create(getSupportFragmentManager());
  }

  public int getBaseLayout() {
    return R.layout.activity_base;
  }

  public AccountManager getAccountManager() {
    return mAccountManager;
  }

  public String getCurrentUserId() {
    // Returns null when injection has not run yet, instead of throwing.
    return mAccountManager != null ? mAccountManager.getUserId() : null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsTracker.startSession();

    // Only pages with a non-empty id are tracked and pushed onto PageStack.
    if (hasPageId()) {
      trackPageEvent(getPageId(), true);
      PageStack.getInstance().push(this);
      Logger.debugMessage("Captured ,page :" + getPageId());
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    if (hasPageId()) {
      trackPageEvent(getPageId(), false);
    }
    // The session is paused after the leave event is sent, mirroring onResume, which starts the
    // session before the enter event.
    AnalyticsTracker.pauseSession();
  }

  @Override
  public final boolean hasPageId() {
    return !TextUtils.isEmpty(getPageId());
  }

  protected void trackPageEvent(String pageId, boolean onResume) {
    if (onResume) {
      // Only the resume call records a new time; the pause call reuses it, so the tracker can
      // compute the stay length from one enterTime.
      enterTime = System.currentTimeMillis();
    }

    PageTracker.trackEvent(this, pageId, enterTime, onResume);
  }

  @Override
  public void setContentView(View view) {
    // Subclass content is placed inside the base layout's container at full size, so the toolbar
    // from the base layout stays in place; this requires BaseActivity.onCreate to have run first.
    mContentContainer.addView(view,
      new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
  }

  @Override
  public void setContentView(int layoutResID) {
    // Inflates with a null parent and routes through the View overload, so both overloads end in
    // the content container.
    setContentView(View.inflate(this, layoutResID, null));
  }

  public void setToolbarTitle(CharSequence title) {
    mToolbarTitle.setText(title);
  }

  public void setToolbarTitle(int id) {
    if (mToolbarTitle != null) {
      mToolbarTitle.setText(getString(id));
    }
  }

  public void showToolbarBottomLine(boolean show) {
    if (show) {
      mToolbar.setBackgroundResource(R.drawable.bg_toolbar_with_line);
    } else {
      mToolbar.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorToolbar));
    }
  }

  @Override
  public void setTitle(CharSequence title) {
    // A null title is ignored, so the platform's title setting cannot blank the toolbar.
    if (title != null) {
      setToolbarTitle(title);
    }
  }

  @Override
  public void setTitle(int id) {
    setToolbarTitle(id);
  }

  public void setCustomToolbarContent(View view) {
    getSupportActionBar().setCustomView(view);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
  }

  public void setCustomToolbarContent(int layoutResId) {
    getSupportActionBar().setCustomView(layoutResId);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayShowCustomEnabled(true);
  }

  public void setIsToolbarVisible(boolean show) {
    if (getSupportActionBar() != null) {
      if (show) {
        getSupportActionBar().show();
      } else {
        getSupportActionBar().hide();
      }
    }
  }

  public void setToolbarBackgroundColor(int color) {
    if (mToolbar != null) {
      mToolbar.setBackgroundColor(color);
    }
  }

  public void setLeftIconImage(int id) {
    getSupportActionBar().setHomeAsUpIndicator(id);
  }

  public void setLeftIconVisible(boolean isShow) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(isShow);
  }

  public void setLeftIconClickListener(View.OnClickListener listener) {
    mHomeClickListener = listener;
  }

  public void changeStatusBarTextColor(boolean isDark) {
    // Only runs on API 23 and above, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists. It replaces all
    // system UI flags and makes the status bar transparent; with isDark true, the flags request
    // dark icons on a light status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(isDark ?
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
  }

  /**
   * Only records the item; it appears when onCreateOptionsMenu runs, so items added after the menu
   * is built show up only once the menu is created again. The position value is passed to
   * setShowAsAction and must be present, because it is unboxed there.
   */
  public void addMenuItem(String title, Integer icon, int position, View.OnClickListener clickListener) {
    mMenuTitles.add(title);
    mMenuIcons.put(title, icon);
    mMenuPosition.put(title, position);
    mMenuClickListener.put(title, clickListener);
  }

  private void initializeViews() {
    mToolbar = (Toolbar) findViewById(R.id.toolbar_base);
    mContentContainer = (FrameLayout) findViewById(R.id.layout_content_base);
    mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);

    setSupportActionBar(mToolbar);
    // Enables the home-as-up button but hides the toolbar; subclasses must call
    // setIsToolbarVisible(true) to show it.
    setLeftIconVisible(true);
    setIsToolbarVisible(false);
  }

  public Toolbar getToolbar() {
    return mToolbar;
  }

  public TextView getToolbarTitle() {
    return mToolbarTitle;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The home button calls mHomeClickListener with a null view when one is set; otherwise it acts
    // like the back button.
    if (item.getItemId() == android.R.id.home) {
      if (mHomeClickListener != null) {
        mHomeClickListener.onClick(null);
      } else {
        onBackPressed();
      }
      return true;
    } else {
      // Other items are matched by their displayed title, not by their id. For example, an item
      // added as "Share" finds the listener stored under "Share".
      String title = item.getTitle().toString();
      View.OnClickListener listener = mMenuClickListener.get(title);
      if (listener != null) {
        listener.onClick(null);
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    mMenu = menu;
    // The loop index becomes each item's id, so ids follow insertion order: 0, 1, 2 and so on.
    for (int i = 0; i < mMenuTitles.size(); i++) {
      String title = mMenuTitles.get(i);
      Integer icon = mMenuIcons.get(title);
      if (icon == null) {
        menu.add(0, i, 0, title).setShowAsAction(mMenuPosition.get(title));
      } else {
        menu.add(0, i, 0, title).setIcon(icon).setShowAsAction(mMenuPosition.get(title));
      }
    }
    return true;
  }

  @Override
  public void setSelectedFragment(BaseTrackingFragment selectedFragment) {
    this.mBackHandedFragment = selectedFragment;
  }

  @Override
  public void onBackPressed() {
    // While fragments are on the back stack, back only pops one, and the selected fragment is not
    // told it was hidden.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
      //make sure that when back stack entry more than 0, fragment onPageHidden() will not be called
      getSupportFragmentManager().popBackStackImmediate();
    } else {
      if (mBackHandedFragment != null) {
        mBackHandedFragment.onPageHidden();
      }

      // An IllegalStateException from the platform's back handling is printed rather than allowed
      // to crash the activity.
      try {
        super.onBackPressed();
      } catch (IllegalStateException exception) {
        exception.printStackTrace();
      }
    }
  }

  public ActivityNavigator getNavigator() {
    return mNavigator;
  }

  protected void addFragment(int containerViewId, Fragment fragment) {
    if (getSupportFragmentManager() != null) {
      android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(containerViewId, fragment);
      transaction.commit();
    }
  }

  protected void addFragmentAllowingStateLoss(int containerViewId, Fragment fragment) {
    if (getSupportFragmentManager() != null) {
      android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(containerViewId, fragment);
      transaction.commitAllowingStateLoss();
    }
  }

  public AppComponent getApplicationComponent() {
    // Assumes the Application object is an AndroidApplication; any other class would fail this
    // cast.
    return ((AndroidApplication) getApplication()).getApplicationComponent();
  }

  protected ActivityModule getActivityModule() {
    // Builds a new module on every call, so callers do not share one instance.
    return new ActivityModule(this);
  }

  public void showToastMessage(String msg) {
    ToastManager.getInstance().show(msg);
  }

  public void showToastMessage(Throwable e) {
    // A throwable that is null or has no message shows nothing.
    if (e != null && e.getMessage() != null) {
      showToastMessage(e.getMessage());
    }
  }

  public void setTitleOnClickListener(View.OnClickListener clickListener) {
    if (mToolbarTitle != null) {
      mToolbarTitle.setOnClickListener(clickListener);
    }
  }

  /**
   * Non-null only while a loading dialog is scheduled but not yet built.
   */
  private rx.Subscription loadingDialogSubscription;

  public void showLoadingDialog(boolean isWatchingResult) {
    // Cancels any pending show and closes any open dialog first, so repeated calls leave at most
    // one dialog.
    if (loadingDialogSubscription != null) {
      loadingDialogSubscription.unsubscribe();
      loadingDialogSubscription = null;
    }

    if (mLoadingDialog != null) {
      mLoadingDialog.dismiss();
      mLoadingDialog = null;
    }

    // Post loading dialog in case the concurrent networking result is very fast
    loadingDialogSubscription = rx.Observable.empty().delay(isWatchingResult ? 10 : 250, TimeUnit.MILLISECONDS)
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer<Object>() {
        @Override
        public void onCompleted() {
          mLoadingDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(BaseActivity.this)
            .widgetColorRes(R.color.colorPrimary)
            .progress(true, 0)
            .content(R.string.loading_dialog_content).build();
          // The dialog is built even when the activity is finishing, but it is only shown when it
          // is not, so a closing activity never shows it.
          if (!isFinishing()) {
            mLoadingDialog.show();
          }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object o) {

        }
      });
  }

  public void dismissLoadingDialog() {
    // Cancel a pending dialog so it does not pop up after the result has arrived
    if (loadingDialogSubscription != null) {
      // Unsubscribing stops the pending onCompleted, so a scheduled dialog is never built.
      loadingDialogSubscription.unsubscribe();
      loadingDialogSubscription = null;
    }
    if (mLoadingDialog != null) {
      // The reference is kept after dismissal; the next showLoadingDialog dismisses it again and
      // then clears it.
      mLoadingDialog.dismiss();
    }
  }

  public void showSoftKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  public void hideSoftKeyboard(View view) {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  public void hideSoftKeyboard(View view, int hideFlag) {
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), hideFlag);
  }

  @Override
  protected void onDestroy() {
    // Cancels any pending dialog before destruction, so onCompleted cannot build a dialog for a
    // destroyed activity.
    dismissLoadingDialog();
    if (loadingDialogSubscription != null) {
      loadingDialogSubscription.unsubscribe();
      loadingDialogSubscription = null;
    }
    // PushRouter.onReady is called each time a BaseActivity is destroyed.
    PushRouter.onReady();
    super.onDestroy();
  }

  public boolean checkLogin() {
    // Returns true when the interceptor lets the user through, and false when it intercepted the
    // call for a user who is not logged in.
    return !loginInterceptor.interceptIfNotLoggedIn(this);
  }

  public boolean checkLogin(String loginExtra) {
    return !loginInterceptor.interceptIfNotLoggedIn(this, loginExtra);
  }

  public boolean checkLogin(int from) {
    // Passes the source value with false as the third argument to the interceptor.
    return !loginInterceptor.interceptIfNotLoggedIn(this, from, false);
  }

  public interface BackHandler {
    boolean handleBackPress();
  }
}
