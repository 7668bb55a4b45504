/*
 * Shows a single tag page. It reads a tag id from the intent and loads the TagInfo through the
 * injected query. On success it places a collect or follow fragment in the container and styles
 * the toolbar from the tag. The loaded tagInfo field is shared state for the share text provider,
 * the share menu action, the screenshot listener and getResourceId; each of these does nothing or
 * falls back while it is null. Sharing goes through the ShareManager, either as a link chooser or
 * as a screenshot image, and both the screenshot watcher and the share manager are stopped in
 * onDestroy.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerTagComponent;
import com.netease.meixue.di.component.TagComponent;
import com.netease.meixue.di.data.ProfileModule;
import com.netease.meixue.social.ScreenshotBitmapLoader;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.tag.collect.TagCollectFragment;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.tag.normal.TagFollowFragment;
import com.netease.meixue.utils.ScreenshotShareHelper;
import com.netease.meixue.utils.StatusBarUtils;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

public class TagActivity extends SlideFromBottomActivity implements ComponentProvider {

    @Inject
    SimpleQueryRequest tagRepository;

    @Inject
    ShareManager shareManager;

    /**
     * Built lazily by getTagComponent, so injection and fragments asking through getComponent
     * reuse one instance.
     */
    TagComponent component;

    @BindView(R.id.state)
    StateView stateView;

    @BindView(R.id.container)
    FrameLayout rootView;

    /**
     * Null until the query delivers a result, and it stays null if that result is itself null.
     */
    TagInfo tagInfo;
    /**
     * Set in onCreateOptionsMenu and may still be null when the tag loads, which is why it is
     * null-checked before it is shown, hidden or recolored.
     */
    private MenuItem shareMenuItem;

    /**
     * Supplies share texts from the loaded tag. A non-empty extern share title from the share map
     * wins; otherwise a per-channel default string is used.
     */
    private ShareTextProvider shareInfoProvider = new ShareTextProvider() {
        @Override
        public String getShareTitle(String channel, int shareType) {
            // Stays null when no tag or share map is loaded.
            String shareText = null;
            if (tagInfo != null && tagInfo.shareInfoMap != null) {
                ShareInfoMap map = tagInfo.shareInfoMap;
                shareText = map.externShareInfo == null ? "" : map.externShareInfo.shareTitle;
                if (TextUtils.equals(channel, "weibo")) {
                    // On weibo a non-empty title gets a trailing space, so "Lipstick" becomes
                    // "Lipstick ". An empty title falls back to a default built from the tag name
                    // and text.
                    shareText = TextUtils.isEmpty(shareText) ?
                            getString(R.string.tag_weibo_share_default, tagInfo.name, tagInfo.text) : String.format("%s ", shareText);
                } else {
                    shareText = TextUtils.isEmpty(shareText) ?
                            getString(R.string.tag_wechat_share_default, tagInfo.name) : shareText;
                }
            }
            return shareText;
        }

        @Override
        public String getShareSubTitle(String channel, int shareType) {
            // Uses the tag text as the subtitle, and falls back to the default description when no
            // tag is loaded or its text is empty.
            return tagInfo == null ? getString(R.string.default_share_desc) : (
                    TextUtils.isEmpty(tagInfo.text) ? getString(R.string.default_share_desc) : tagInfo.text);
        }
    };

    @Override
    public Object getComponent() {
        return getTagComponent();
    }

    public static Intent createIntent(Context context, String tagId) {
        Intent intent = new Intent(context, TagActivity.class);
        intent.putExtra("tag.activity.tag_id", tagId);
        return intent;
    }

    /**
     * Uses the same tag id extra as createIntent. The source extra is added only when it is
     * non-empty, so a null or empty source leaves no key.
     */
    public static Intent createIntentWithSource(Context context, String tagId, String source) {
        Intent intent = new Intent(context, TagActivity.class);
        intent.putExtra("tag.activity.tag_id", tagId);
        if (!TextUtils.isEmpty(source)) {
            intent.putExtra("srcIdExtraKey", source);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injected fields are already set when any
        // base-class setup runs.
        injectComponent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_layout);
        bindViews();
        loadTag();
    }

    private void bindViews() {
        ButterKnife.bind(this, this);
        setupToolbar();

        // A screenshot share starts only once the tag and its share map have loaded, because
        // shareScreenshot dereferences both.
        screenShotShareHelper.startWatching(rootView, new ScreenshotShareHelper.OnScreenshotListener() {
            @Override
            public void onShareSelected(int shareType, String screenshotPath, SpecialShareScreenshotView view) {
                if (tagInfo != null && tagInfo.shareInfoMap != null) {
                    shareScreenshot(shareType, screenshotPath, view, null);
                }
            }
        });

        // Clicking the view while it is in state 99003 switches it back to 99001 and repeats the
        // load.
        stateView.setClickListenerForStates(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateView.showState(99001);
                loadTag();
            }
        }, new int[]{99003});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        screenShotShareHelper.stopWatching();
        shareManager.release();
    }

    private void injectComponent() {
        component = getTagComponent();
        component.inject(this);
    }

    private void loadTag() {
        // The id comes from the explicit extra first, then from the "tag" query parameter of the
        // intent's data URI. If both are missing, a null or empty id is still handed to the query.
        String tagId = getIntent().getStringExtra("tag.activity.tag_id");
        if (TextUtils.isEmpty(tagId)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                tagId = uri.getQueryParameter("tag");
            }
        }
        stateView.showState(99001);
        tagRepository.setQuery(tagId)
                .subscribe(new LoggingSubscriber() {

                    @Override
                    public void onNext(Object t) {
                        onTagLoaded((TagInfo) t);
                    }

                    public void onTagLoaded(TagInfo tagInfo) {
                        stateView.animateHide(0L, 0L);
                        // Stored before the null check, so a null result leaves tagInfo null and
                        // the share actions inert.
                        TagActivity.this.tagInfo = tagInfo;
                        if (tagInfo != null) {
                            BaseTrackingFragment fragment = null;
                            // Type 7 selects the collect fragment and every other type gets the
                            // follow fragment. Both receive the tag wrapped in a parcelable
                            // TagDataInfo.
                            if (tagInfo.type == 7) {
                                fragment = new TagCollectFragment();
                            } else {
                                fragment = new TagFollowFragment();
                            }

                            Bundle bundle = new Bundle();
                            bundle.putParcelable("tag.activity.tag_info", new TagDataInfo(tagInfo));
                            fragment.setArguments(bundle);

                            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                            // Points screenshot sharing at the new fragment's page id and the tag
                            // id, with resource type 6 to match getResourceType.
                            screenShotShareHelper.setShareInfo(fragment.getPageId(), TagActivity.this.tagInfo == null ? "" : TagActivity.this.tagInfo.id, 6);
                            setToolbarTitle(TagActivity.this.tagInfo.name);

                            // A non-empty background URL means the page has a cover image, so the
                            // toolbar switches to its white variant.
                            updateToolbarForState(!TextUtils.isEmpty(TagActivity.this.tagInfo.backgroundUrl));

                            if (shareMenuItem != null) {
                                shareMenuItem.setVisible(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the share action is hidden and the state view decides how to
                        // present the error.
                        stateView.animateHide(0L, 0L);
                        if (shareMenuItem != null) {
                            shareMenuItem.setVisible(false);
                        }
                        stateView.handleError(TagActivity.this, false, throwable);
                    }
                });
    }

    /**
     * Builds the component on the first call from the application component and a new
     * ProfileModule, then returns the cached one on later calls.
     */
    public TagComponent getTagComponent() {
        if (component == null) {
            component = DaggerTagComponent.newBuilder()
                    .initialize(getApplicationComponent())
                    .profileModule(new ProfileModule())
                    .build();
        }
        return component;
    }

    @Override
    public String getResourceId() {
        // Reports the tag id once a tag is loaded, otherwise the base class's id.
        return tagInfo != null ? tagInfo.id : super.getResourceId();
    }

    @Override
    public int getResourceType() {
        return 6;
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_base_toolbar_overlay;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_details, menu);
        shareMenuItem = menu.findItem(R.id.action_share);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * hasCover picks white icons and title over a cover image and dark ones otherwise. The left
     * icon is a close icon when the activity slid in from the bottom and a back arrow otherwise.
     * The status bar text color is set with !hasCover, so it flips opposite to the cover state.
     */
    public void updateToolbarForState(boolean hasCover) {
        if (isSlideFromBottom) {
            setLeftIconImage(hasCover ? R.drawable.icon_activity_close_white : R.drawable.icon_activity_close_black);
        } else {
            setLeftIconImage(hasCover ? R.drawable.ic_arrow_back_white : R.drawable.ic_arrow_back_black);
        }

        if (shareMenuItem != null) {
            shareMenuItem.setIcon(hasCover ? R.drawable.ic_share_white : R.drawable.ic_share_black);
        }
        mToolbarTitle.setTextColor(ContextCompat.getColor(this, hasCover ? R.color.white : R.color.textToolbarTitle));
        changeStatusBarTextColor(!hasCover);
    }

    private void setupToolbar() {
        setIsToolbarVisible(true);
        StatusBarUtils.setTransparentStatusBar(this);
        // Only above Lollipop is the toolbar stretched under the transparent status bar. Its
        // height grows by the status bar height, and that same amount becomes top padding: a 168
        // px toolbar with a 72 px status bar becomes 240 px tall with 72 px of padding.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getToolbarHeight(this) + StatusBarUtils.getStatusBarHeight((Context) this);
            mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight((Context) this), 0, 0);
            mToolbar.setLayoutParams(layoutParams);
        }

        mToolbar.setBackgroundColor(ContextCompat.getColor(AndroidApplication.me, R.color.colorToolbar));
        // The toolbar background and title start fully transparent; only the background color is
        // set here.
        mToolbar.getBackground().setAlpha(0);
        mToolbarTitle.setAlpha(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share does nothing until a tag is loaded, and shareTagInfo also ignores a null share
        // map. Every item, including share, still reaches the superclass.
        if (item.getItemId() == R.id.action_share) {
            if (tagInfo != null) {
                shareTagInfo(tagInfo.shareInfoMap);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareTagInfo(ShareInfoMap infoMap) {
        if (infoMap != null) {
            // Builds a limited-config chooser over the tag's share map, using the text provider
            // and the current page as the source.
            ShareBuilder chooserConfig = new ShareBuilder(this).setShareInfoMap(infoMap)
                    .setCallback(shareInfoProvider)
                    .setLimitedConfig()
                    .setPageName(getPageId())
                    .setReferer("OnTagShare");

            shareManager.show(chooserConfig.build(), getSupportFragmentManager());
        }
    }

    /**
     * Expects tagInfo and its share map to be non-null; without extern share info the share has no
     * URL. A null callback is still wrapped in a one-element array.
     */
    public void shareScreenshot(int shareType, String imagePath, SpecialShareScreenshotView screenshotView, ShareResultCallback callback) {
        // The screenshot loader gets the screenshot view, the image path and the extern share URL,
        // and the share is limited to image channel types.
        ShareData shareData = new ShareBuilder(this)
                .setEventListener(new ScreenshotBitmapLoader(screenshotView, imagePath, tagInfo.shareInfoMap.externShareInfo == null ? null : tagInfo.shareInfoMap.externShareInfo.shareUrl))
                .addExtraChannels(new ShareResultCallback[]{callback})
                .setShareInfoMap(tagInfo.shareInfoMap)
                .setChannelTypesImage()
                .setCallback(shareInfoProvider)
                .build();
        shareManager.shareWithCallbacks(this, shareType, shareData);
    }

}
