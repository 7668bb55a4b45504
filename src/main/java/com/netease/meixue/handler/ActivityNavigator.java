/*
 * Builds an Intent for each screen of the app and starts it from whatever host object the caller
 * holds. Most open methods follow the same path. resolveContext or toActivity turns the host into
 * a Context or Activity, the target activity's own factory builds the Intent, attachTrackingExtras
 * copies page-tracking data from the host when it is a PageInfo, and then the Intent goes out
 * through startActivity, startActivityForResult or startActivityWithTransition. The class keeps no
 * fields, so calls need no particular order. shareToTarget sits on top of the rest and routes a
 * resource type and id to the matching open method.
 */
package com.netease.meixue.handler;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;

import com.google.common.collect.Lists;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.activity.CompositeQaActivity;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.activity.MyAnswerActivity;
import com.netease.meixue.activity.PayMethodsActivity;
import com.netease.meixue.activity.ProductReposActivity;
import com.netease.meixue.activity.ProductVideosActivity;
import com.netease.meixue.activity.SplashActivity2;
import com.netease.meixue.activity.VideoColumnActivity;
import com.netease.meixue.address.ShippingAddressManagerActivity;
import com.netease.meixue.category.CategoryActivity;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.data.model.PaginationVideoSimple;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.goods.VoteActivity;
import com.netease.meixue.makeup.MakeupDetailsActivity;
import com.netease.meixue.model.BindingAccountModel;
import com.netease.meixue.model.ImageTagModel;
import com.netease.meixue.model.MediaModel;
import com.netease.meixue.model.RepoModel;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.search.ComposeSearchActivity;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.AccountSettingActivity;
import com.netease.meixue.view.activity.AddImageTagActivity;
import com.netease.meixue.view.activity.AddTagActivity;
import com.netease.meixue.view.activity.AllCommentsActivity;
import com.netease.meixue.view.activity.BrandDetailsActivity;
import com.netease.meixue.view.activity.BrandsAndTagsActivity;
import com.netease.meixue.view.activity.CaptchaActivity;
import com.netease.meixue.view.activity.CreateUserProfileActivity;
import com.netease.meixue.view.activity.CropActivity;
import com.netease.meixue.view.activity.DynamicDetailActivity;
import com.netease.meixue.view.activity.EditAnswerActivity;
import com.netease.meixue.view.activity.EditImageTagActivity;
import com.netease.meixue.view.activity.EditNoteActivity;
import com.netease.meixue.view.activity.EditRepoActivity;
import com.netease.meixue.view.activity.EvaluationDetailsActivity;
import com.netease.meixue.view.activity.FansActivity;
import com.netease.meixue.view.activity.FeedBackAdviceActivity;
import com.netease.meixue.view.activity.FeedBackErrorResActivity;
import com.netease.meixue.view.activity.FeedBackMissingActivity;
import com.netease.meixue.view.activity.FeedbackOrderActivity;
import com.netease.meixue.view.activity.FollowsActivity;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.MentionActivity;
import com.netease.meixue.view.activity.MobileBindingBindActivity;
import com.netease.meixue.view.activity.MobileBindingChangeActivity;
import com.netease.meixue.view.activity.MobileBindingEditActivity;
import com.netease.meixue.view.activity.MobilePasswordActivity;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.activity.MyMessagesActivity;
import com.netease.meixue.view.activity.MyRepoListActivity;
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.activity.NotificationSettingActivity;
import com.netease.meixue.view.activity.PhoneAreaActivity;
import com.netease.meixue.view.activity.PhotoChooseActivity;
import com.netease.meixue.view.activity.PhotoChoosePreviewActivity;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.ProductMoreDetailActivity;
import com.netease.meixue.view.activity.ProductSelectActivity;
import com.netease.meixue.view.activity.ProfileEditActivity;
import com.netease.meixue.view.activity.ProfileEditNicknameActivity;
import com.netease.meixue.view.activity.ProfileEditSignatureActivity;
import com.netease.meixue.view.activity.ProxyLoginActivity;
import com.netease.meixue.view.activity.QuestionDetailActivity;
import com.netease.meixue.view.activity.RecommendFollowActivity;
import com.netease.meixue.view.activity.ReorderContentActivity;
import com.netease.meixue.view.activity.RepoDetailsActivity;
import com.netease.meixue.view.activity.SettingActivity;
import com.netease.meixue.view.activity.ShareLongImageActivity;
import com.netease.meixue.view.activity.ShippingAddressActivity;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.activity.URSLoginActivity;
import com.netease.meixue.view.activity.UserHomeActivity;
import com.netease.meixue.view.activity.VideoDetailsActivity;
import com.netease.meixue.view.activity.WelcomeActivity;
import com.netease.meixue.view.activity.collection.CollectionDetailsActivity;
import com.netease.meixue.view.activity.collection.CreateCollectionsActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.PageInfo;
import com.netease.meixue.web.SimpleWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Stateless router: it has no fields, so one shared instance can serve every caller. A null or
 * unsupported host makes an open method return without starting anything rather than throw.
 */
@Singleton
public class ActivityNavigator {

    /**
     * Adds the extra only when the key is non-empty and hands back the same Intent so calls can be
     * chained. A null value is still written when the key is present.
     */
    protected Intent putStringExtra(String extra, String value, Intent intent) {
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(extra, value);
        }
        return intent;
    }

    /**
     * Int counterpart of putStringExtra, with the same empty-key guard. The keys used in this
     * class are constants, so the guard never skips them.
     */
    protected Intent putIntExtra(String extra, int value, Intent intent) {
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra(extra, value);
        }
        return intent;
    }

    /**
     * Copies tracking data onto the intent and returns that same intent object, so callers may
     * keep using either reference. A null intent or null object comes back unchanged. Any object
     * that is not a PageInfo, such as a plain Activity, adds nothing.
     */
    @SuppressWarnings("ConstantConditions")
    private Intent attachTrackingExtras(Object object, Intent intent) {
        if (intent == null || object == null) {
            return intent;
        }
        if (object instanceof PageInfo) {
            PageInfo pageInfo = (PageInfo) object;
            // When the host reports no page id, the srcLastPage extra is still written, but with a
            // null value.
            String lastPageId = ((PageInfo) object).hasPageId() ? pageInfo.getPageId() : null;
            int resourceType = pageInfo.getResourceType();
            String resourceId = pageInfo.getResourceId();
            putStringExtra("srcLastPage", lastPageId, intent);
            // The resource type is always written because the key is a non-empty constant. A host
            // with no resource id gets a null ref1_id.
            putIntExtra("ref1_type", resourceType, intent);
            putStringExtra("ref1_id", resourceId, intent);
        }

        return intent;
    }

    /**
     * Maps a host to a Context. Support fragments and platform fragments give their Activity, and
     * a Context is returned as is. Any other object gives null. Callers treat null as "do
     * nothing", so passing an unsupported host type fails silently.
     */
    public static Context resolveContext(Object host) {
        if (host == null) {
            return null;
        }

        Context context;

        // getActivity() is null for a fragment that is not attached, so a detached fragment also
        // resolves to null and its navigation call is dropped.
        if (host instanceof Fragment) {
            context = ((Fragment) host).getActivity();
        } else if (host instanceof android.app.Fragment) {
            context = ((android.app.Fragment) host).getActivity();
        } else if (host instanceof Context) {
            context = (Context) host;
        } else {
            context = null;
        }

        return context;
    }

    /**
     * Returns the object only when it is an Activity. Methods that start for result through this
     * helper therefore do nothing when given a Fragment or a non-Activity Context.
     */
    private Activity toActivity(Object activity) {
        if (activity == null || !(activity instanceof Activity)) {
            return null;
        }
        return (Activity) activity;
    }

    /**
     * Support-library Fragment only. A platform android.app.Fragment gives null here.
     */
    private Fragment toFragment(Object fragment) {
        if (fragment == null || !(fragment instanceof Fragment)) {
            return null;
        }
        return (Fragment) fragment;
    }

    /**
     * Typical plain launch: resolve the host, build the intent, attach tracking from the original
     * host (not the resolved context), then start it. A fragment host is never a Context itself,
     * so its tracking data comes only through this host argument.
     */
    public void openWelcome(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = new Intent(context, WelcomeActivity.class);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Accepts only an Activity host. The binding model, the mobile-fixed flag and the go-to-home
     * flag are added after tracking extras, under keys distinct from the tracking keys, so neither
     * set overwrites the other.
     */
    public void openProxyLogin(Activity host, int requestCode, boolean goToHome, BindingAccountModel model, boolean isMobileBinding) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = attachTrackingExtras(host, new Intent(activity, ProxyLoginActivity.class));
            intent.putExtra("_binding_account", model);
            intent.putExtra("_is_mobile_fixed", isMobileBinding);
            intent.putExtra("key_is_go_to_home", goToHome);
            activity.startActivityForResult(intent, requestCode);

        }
    }

    /**
     * Any number of launch flags may be passed. With none, the intent keeps its default flags.
     */
    public void openMain(Object host, int... flagsExtra) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent = attachTrackingExtras(host, intent);
            // Each flag is OR-ed into the intent, so passing NEW_TASK and CLEAR_TOP as two
            // arguments has the same effect as passing them combined.
            if (flagsExtra != null && flagsExtra.length != 0) {
                for (int flag : flagsExtra) {
                    intent.addFlags(flag);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Same as openMain, plus the scheme under splash_click_scheme for MainActivity to read. A null
     * scheme is still put as an extra.
     */
    public void openMainWithScheme(Object host, String scheme, int... flagsExtra) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = new Intent(context, MainActivity.class);
            intent = attachTrackingExtras(host, intent);
            if (flagsExtra != null && flagsExtra.length != 0) {
                for (int flag : flagsExtra) {
                    intent.addFlags(flag);
                }
            }
            intent.putExtra("splash_click_scheme", scheme);
            context.startActivity(intent);
        }
    }

    /**
     * Starts two activities at once: MainActivity first and the given intent on top of it, so
     * backing out of the target lands on MainActivity. No tracking extras are attached, and
     * context is used without a null check.
     */
    public void openMainThenIntent(Intent intent, Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // setFlags replaces every flag on the main intent. Only NEW_TASK and CLEAR_TOP end up set,
        // and the caller's intent keeps its own flags.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivities(new Intent[] { mainIntent, intent });
    }

    public void openTagPage(Object host, String tagId) {
        openTagPageAnimated(host, tagId, false);
    }

    /**
     * With sharedImage false this is a plain start. With true it goes through
     * startActivityWithTransition, which also tags the intent with is_slide_from_bottom.
     */
    public void openTagPageAnimated(Object host, String tagId, boolean sharedImage) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = attachTrackingExtras(host, TagActivity.createIntent(context, tagId));
            startActivityWithTransition(context, intent, sharedImage);
        }
    }

    /**
     * Launches the splash screen with is_from_logout set to true, so that screen can tell a logout
     * from a cold start. Extra flags are added the same way openMain adds them.
     */
    public void openSplashLogout(Object host, int... flagsExtra) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = new Intent(context, SplashActivity2.class);
            intent = attachTrackingExtras(host, intent);
            intent.putExtra("is_from_logout", true);
            if (flagsExtra != null && flagsExtra.length != 0) {
                for (int flag : flagsExtra) {
                    intent.addFlags(flag);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Shortcut with no product name and both pick flags off.
     */
    public void openProduct(Object host, String productId) {
        openProductDetail(host, productId, null, false, false);
    }

    /**
     * The two booleans are passed straight to ProductActivity.newIntent. This method gives them no
     * meaning of its own.
     */
    public void openProductDetail(Object host, String productId, String productName, boolean pickAddress, boolean pickSkuPendingCart) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ProductActivity.newIntent(context, productId, productName, pickAddress, pickSkuPendingCart);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openProductBySource(Object host, String productId, String sourceType, String sourceId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ProductActivity.newIntentWithPvid(context, productId, sourceType, sourceId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Needs an Activity host because the result comes back to it. A fragment host does nothing
     * here.
     */
    public void openMobileBindingChange(Object host, int requestCode, String area, String mobile) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = MobileBindingChangeActivity.createIntent(activity, area, mobile);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openEditNote(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditNoteActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openEditNote(Object host, ProductSummaryModel product, SkuNoteModel skuNote, int emotion) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditNoteActivity.createIntent(context, product, skuNote, emotion);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * The result is delivered to the DialogFragment itself, while its context comes from
     * resolveContext, which treats it as a support Fragment.
     */
    public void openEditNoteForResult(android.support.v4.app.DialogFragment fragment, ProductSummaryModel product, SkuNoteModel skuNote,
                                      int styleId, List<TagModel> selectedTags, int requestCode) {
        Context context = resolveContext(fragment);
        // A null fragment or a detached one resolves to null and stops here, so the
        // getTargetFragment call below only runs on a non-null fragment.
        if (context == null) {
            return;
        }

        Intent intent = EditNoteActivity.createIntent(context, product, skuNote, styleId, selectedTags);
        // Tracking extras come from fragment.getTargetFragment(), not from fragment itself. They are added only if
        // that object implements PageInfo.
        intent = attachTrackingExtras(fragment.getTargetFragment(), intent);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The result returns to the fragment. Only the fragment reference is checked. Its context is
     * passed to the factory as it is.
     */
    public void openEditImageTagForResult(Fragment fragment, String imagePath, boolean isHorizontal, List<ImageTagModel> tagModel, int requestCode) {

        if (fragment == null) {
            return;
        }

        Context context = fragment.getContext();
        Intent intent = EditImageTagActivity.newIntent(context, imagePath, isHorizontal, tagModel);
        intent = attachTrackingExtras(fragment, intent);

        fragment.startActivityForResult(intent, requestCode);
    }

    public void openEditNoteWithTags(Object host, List<TagModel> tags) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditNoteActivity.createIntent(context, tags);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openEditNoteWithTitle(Object host, String noteTitle) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditNoteActivity.createIntent(context, noteTitle);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openEditNoteFragmentForResult(Fragment fragment, String noteId, int requestCode) {
        if (fragment == null) {
            return;
        }

        Context context = fragment.getContext();
        Intent intent = EditNoteActivity.createIntent(context, noteId);
        intent = attachTrackingExtras(fragment, intent);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain start, not for result. The list is copied into an ArrayList because the factory takes
     * that type, and a null list stays null.
     */
    public void openPhotoChoose(Object host, List<String> picturePathList, boolean needFilter, int maxSelect, int noteStatus) {
        Context context = resolveContext(host);
        if (context != null) {
            ArrayList<String> photoList = picturePathList == null ? null : new ArrayList<>(picturePathList);
            Intent intent = PhotoChooseActivity.createRxBusIntent(context, photoList, noteStatus, needFilter, maxSelect);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Passes -1 where openPhotoChooseForResultWithLimit passes maxSelect. requestCode goes into
     * the intent as well as to startActivityForResult.
     */
    public void openPhotoChooseForResult(Object host, int requestCode, List<String> picturePathList) {
        Activity activity = toActivity(host);
        if (activity != null) {
            ArrayList<String> photoList = picturePathList == null ? null : new ArrayList<>(picturePathList);
            Intent intent = PhotoChooseActivity.createIntent(activity, requestCode, photoList, -1);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openPhotoChooseForResultWithLimit(Object host, int requestCode, List<String> picturePathList, int maxSelect) {
        Activity activity = toActivity(host);
        if (activity != null) {
            ArrayList<String> photoList = picturePathList == null ? null : new ArrayList<>(picturePathList);
            Intent intent = PhotoChooseActivity.createIntent(activity, requestCode, photoList, maxSelect);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openPhotoChooseFromFragment(Fragment fragment, int requestCode, List<String> picturePathList) {
        // Returns early when fragment.getActivity() gives null. The same value is then passed as the
        // context.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        ArrayList<String> photoList = picturePathList == null ? null : new ArrayList<>(picturePathList);
        Intent intent = PhotoChooseActivity.createIntent(fragment.getActivity(), requestCode, photoList, -1);
        intent = attachTrackingExtras(fragment, intent);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * A null fragment, or one for which fragment.getActivity() gives null, does nothing.
     */
    public void openRecommendFollow(Fragment fragment, String topic) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = RecommendFollowActivity.newIntent(fragment.getContext(), topic);
        fragment.startActivity(attachTrackingExtras(fragment, intent));
    }

    /**
     * Only the fragment reference is checked here, unlike openPhotoChooseFromFragment, which also
     * requires getActivity() to be non-null before going on.
     */
    public void openPhotoChooseFromFragmentWithLimit(Fragment fragment, int requestCode, List<String> picturePathList, int maxSelect) {
        if (fragment == null) {
            return;
        }
        ArrayList<String> photoList = picturePathList == null ? null : new ArrayList<>(picturePathList);
        Intent intent = PhotoChooseActivity.createIntent(fragment.getActivity(), requestCode, photoList, maxSelect);
        intent = attachTrackingExtras(fragment, intent);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Crop output goes to a new cache-directory path. The file itself is not created here; only
     * its absolute path is handed to CropActivity as the destination.
     */
    public void openCrop(Object host, int requestCode, int ratio, String path) {
        Activity activity = toActivity(host);
        if (activity != null) {
            // The name embeds the current time in milliseconds, so two crops started in different
            // milliseconds get different files.
            String temp = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
            Intent intent = CropActivity.createIntent(activity, ratio, path, temp);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Uses the fixed intercept hint from the application's string resources as the reason, and
     * false for the logout flag.
     */
    public void openLoginIntercept(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            String msg = AndroidApplication.me.getString(R.string.normal_login_intercept_hint);
            Intent intent = LoginChooseActivity.newIntent(context, msg, false);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openLogin(Object host, String reason) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = LoginChooseActivity.newIntent(context, reason, false);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Builds the login intent and starts it for result from either a support Fragment or an
     * Activity host.
     */
    public void openLoginForResult(Object host, int requestCode, boolean isLogout) {
        // On logout the reason stays null. Otherwise it is the standard intercept hint, the same
        // string openLoginIntercept uses.
        String reason = null;
        if (!isLogout) {
            reason = AndroidApplication.me.getString(R.string.normal_login_intercept_hint);
        }

        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = LoginChooseActivity.newIntent(context, reason, isLogout);
            intent = attachTrackingExtras(host, intent);
            // Fragment is checked first so that its own onActivityResult receives the result. A
            // host that resolved to a context but is neither type, such as a platform Fragment or
            // a Service, builds the intent and then starts nothing.
            if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, requestCode);
            } else if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Non-logout variant, so the reason is always the intercept hint.
     */
    public void openLoginForResult(Object host, int requestCode) {
        openLoginForResult(host, requestCode, false);
    }

    /**
     * Same as openMobilePasswordWithClose with isCloseAll false.
     */
    public void openMobilePassword(Object host, int requestCode, BindingAccountModel model, boolean isMobileBinding) {
        openMobilePasswordWithClose(host, requestCode, model, isMobileBinding, false);
    }

    /**
     * The requestCode goes both into the start intent and to startActivityForResult. The three
     * extras are written after tracking, so a null model is still stored under _binding_account.
     */
    public void openMobilePasswordWithClose(Object host, int requestCode, BindingAccountModel model, boolean isMobileBinding, boolean isCloseAll) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = MobilePasswordActivity.getStartIntent(activity, requestCode);
            intent = attachTrackingExtras(activity, intent);
            intent.putExtra("_binding_account", model);
            intent.putExtra("_is_mobile_fixed", isMobileBinding);
            intent.putExtra("_CLOSE_ALL_BUT_HOME", isCloseAll);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Builds a fresh BindingAccountModel from area and mobile rather than taking one from the
     * caller. accountType is fixed to 1, and no mobile-fixed or close-all extras are set.
     */
    public void openMobilePasswordForBinding(Object host, int requestCode, String area, String mobile) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = MobilePasswordActivity.getStartIntent(activity, requestCode);
            intent = attachTrackingExtras(activity, intent);

            BindingAccountModel model = new BindingAccountModel();
            model.accountType = 1;
            model.area = area;
            model.mobile = mobile;
            intent.putExtra("_binding_account", model);

            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Every argument goes into its own _captcha_ extra. target becomes the _captcha_mode value.
     */
    public void openCaptcha(Object host, int requestCode, String area, String mobile,
                            String clientToken, BindingAccountModel accountModel, int target) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = CaptchaActivity.createIntent(activity);
            intent = attachTrackingExtras(activity, intent);
            intent.putExtra("_captcha_area", area);
            intent.putExtra("_captcha_mobile", mobile);
            // clientToken is stored under the _captcha_password key, so the captcha screen reads
            // it by that name.
            intent.putExtra("_captcha_password", clientToken);
            intent.putExtra("_captcha_binding", accountModel);
            intent.putExtra("_captcha_mode", target);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openMobileBindingBind(Object host, int requestCode) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = MobileBindingBindActivity.createIntent(activity);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);

        }
    }

    /**
     * url and title are passed on unchanged.
     */
    public void openSimpleWeb(Object host, String url, String title) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = SimpleWebActivity.createIntent(context, url, title);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Title-less variant. null is forwarded as the title.
     */
    public void openSimpleWeb(Object host, String url) {
        openSimpleWeb(host, url, null);
    }

    /**
     * Opens the URL through the system ACTION_VIEW handler rather than an in-app page, so
     * whichever app handles the URI is launched. A null url does nothing.
     */
    public void openUrl(Context context, String url) {
        if (url != null) {
            String webUrl = url.toLowerCase();
            if (!webUrl.startsWith("http://") && !webUrl.startsWith("https://")) {
                webUrl = "http://" + url;
            } else {
                webUrl = url;
            }

            // No tracking extras are attached on this path, and the context is not resolved from a
            // host.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
            context.startActivity(intent);
        }
    }

    public void openCreateUserProfile(Object host, int requestCode, int loginType, String area, String mobile, String code, String password, BindingAccountModel accountModel) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = CreateUserProfileActivity.createIntent(activity, loginType, area, mobile, code, password, accountModel);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Result-based picker that works from either a support Fragment or an Activity host. Other
     * resolvable hosts build the intent and then start nothing.
     */
    public void openProductSelect(Object host, int repoId, int requestCode) {
        Context context = resolveContext(host);
        if (context != null) {
            final Intent intent = ProductSelectActivity.newIntentWithPosition(context, repoId);
            Intent result = attachTrackingExtras(host, intent);

            // result and intent are the same object because attachTrackingExtras returns its
            // argument, so both branches launch the same extras.
            if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(result, requestCode);
            } else if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, requestCode);
            }
        }
    }

    public void openSettings(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = SettingActivity.newIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openAccountSettings(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AccountSettingActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openEditRepo(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditRepoActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openEditRepoWithId(Object host, String repoId, boolean isFromVideo) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditRepoActivity.createIntent(context, repoId, isFromVideo);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Result goes to the fragment. A null fragment is skipped.
     */
    public void openEditRepoFromFragment(Fragment fragment, String repoId, boolean isFromVideo, int requestCode) {
        if (fragment != null) {
            // No null check is made on fragment.getContext() before it is used as the context.
            Intent intent = EditRepoActivity.createIntent(fragment.getContext(), repoId, isFromVideo);
            fragment.startActivityForResult(attachTrackingExtras(fragment, intent), requestCode);
        }
    }

    public void openEditRepoWithTags(Object host, List<TagModel> tags) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditRepoActivity.createIntent(context, tags);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openRepoDetails(Object host, String repoId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = RepoDetailsActivity.newIntentForRepoId(context, repoId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * srcId and source are passed to RepoDetailsActivity.newIntent in that order.
     * openRepoDetailsFromSource uses a different overload.
     */
    public void openRepoDetailsWithParams(Object host, String repoId, String srcId,
                                          String source) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = RepoDetailsActivity.newIntent(context, repoId, srcId, source);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Scene-transition launch that carries the preloaded RepoContent into the intent. The caller's
     * shared views keep their own transition names.
     */
    public void openRepoDetailsWithTransition(Object host, String repoId, String srcId,
                                    String source, RepoContent repoContent, Pair<View, String>... sharedElements) {
        Context context = resolveContext(host);
        // Only continues when the host resolves to an Activity, because scene transitions need
        // one. A fragment works through its activity, but an application Context does nothing.
        Activity activity = toActivity(context);
        if (activity != null) {
            Intent intent = RepoDetailsActivity.newIntentWithContent(activity, repoId, srcId, source, repoContent);
            intent = attachTrackingExtras(host, intent);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Also share the navigation bar background in the transition
                View decor = activity.findViewById(android.R.id.navigationBarBackground);
                if (decor != null) {
                    // Lists.newArrayList copies the varargs array, so the caller's array is not
                    // modified by the add.
                    List<Pair<View, String>> elements = Lists.newArrayList(sharedElements);
                    elements.add(Pair.create(decor, "android:navigation:background"));
                    // The new array is sized to exactly the old count plus one. toArray therefore
                    // fills it in place. For example, 2 caller pairs plus the navigation bar give
                    // an array of 3.
                    Pair<View, String>[] newE = new Pair[sharedElements.length + 1];
                    elements.toArray(newE);

                    sharedElements = newE;
                }
            }
            // Runs on every API level. Below Lollipop the caller's pairs are passed as they were
            // given.
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
        }
    }

    /**
     * The three-string newIntent overload receives source and sourceId. srcId is then put
     * separately under srcIdExtraKey, before tracking extras are added.
     */
    public void openRepoDetailsFromSource(Object host, String repoId, String srcId, String source, String sourceId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = RepoDetailsActivity.newIntent(context, repoId, source, sourceId);
            intent.putExtra("srcIdExtraKey", srcId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * The boolean is forwarded to the share-guide intent factory with no other handling here.
     */
    public void openRepoDetailsWithFlag(Object host, String repoId, boolean noTransitionAnimation) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = RepoDetailsActivity.newIntentWithShareGuide(context, repoId, noTransitionAnimation);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * noTransition is handed to the NoteDetailsActivity factory. The launch itself is always a
     * plain startActivity.
     */
    public void openNoteDetails(Object host, String noteId, boolean noTransition) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = NoteDetailsActivity.createIntent(context, noteId, noTransition);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openNoteDetailsById(Object host, String noteId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = NoteDetailsActivity.createIntent(context, noteId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Always passes false for sharedImage. srcId is written under srcIdExtraKey after the factory
     * call, so it sits alongside whatever the factory sets.
     */
    public void openNoteDetailsFromSource(Object host, String noteId, String srcId, String source, String sourceId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = NoteDetailsActivity.createIntent(context, noteId, source, sourceId, false);
            intent.putExtra("srcIdExtraKey", srcId);
            intent = attachTrackingExtras(host, intent);
            context.startActivity(intent);
        }
    }

    /**
     * Non-animated form: sharedImage false means startActivityWithTransition does a plain start.
     */
    public void openNoteDetailsWithSource(Object host, String noteId, String sourceType, String sourceId) {
        openNoteDetailsAnimated(host, noteId, sourceType, sourceId, false);
    }

    public void openNoteDetailsAnimated(Object host, String noteId, String sourceType, String sourceId,
                                        boolean sharedImage) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = NoteDetailsActivity.createIntent(context, noteId, sourceType, sourceId, sharedImage);
            intent = attachTrackingExtras(host, intent);
            startActivityWithTransition(context, intent, sharedImage);
        }
    }

    /**
     * Shared launch routine for the animated detail screens. It flags the intent with the slide
     * setting and then picks a start style. It needs an Activity for a scene transition and falls
     * back to a plain start otherwise.
     */
    public void startActivityWithTransition(Context context, Intent intent, boolean sharedImage) {
        if (intent != null) {
            // The is_slide_from_bottom extra is written before the branch, so even a plain start
            // tells the target which entry style was asked for.
            intent.putExtra("is_slide_from_bottom", sharedImage);
        }
        // A non-Activity context, such as the application context, or sharedImage false ends here
        // with an ordinary start.
        if (!(context instanceof Activity) || !sharedImage) {
            context.startActivity(intent);
            return;
        }
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.findViewById(android.R.id.navigationBarBackground);
            // When the window has a navigation bar background view, it is the only shared element,
            // under the platform's transition name. Otherwise a scene transition with no shared
            // elements is used.
            if (decor != null) {
                context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                        decor, "android:navigation:background").toBundle());
            } else {
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
            }
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * index is passed with the image list so the detail screen opens at that image.
     */
    public void openNoteDetailsWithImages(Object host, String id, List<String> images, int index) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = NoteDetailsActivity.createIntent(context, id, images, index);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Looks the user up by nickname rather than by id, unlike openUserHome.
     */
    public void openUserHomeWithName(Object host, String alias) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = UserHomeActivity.newIntentByNickName(context, alias);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openUserHome(Object host, String id) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = UserHomeActivity.newIntentById(context, id);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openAboutMe(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AboutMeActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Result-based mention picker for a support Fragment or an Activity host. Other resolvable
     * hosts start nothing.
     */
    public void openMention(Object host, int requestCode) {
        Context context = resolveContext(host);
        if (context != null) {
            final Intent intent = MentionActivity.newIntent(context);
            Intent result = attachTrackingExtras(host, intent);

            if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(result, requestCode);
            } else if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(result, requestCode);
            }
        }
    }

    /**
     * Plain start, seeded with a numeric user id. Nothing is returned to the caller.
     */
    public void openMentionForUser(Object host, long userId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = MentionActivity.newIntent(context, userId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openFeedbackAdvice(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = FeedBackAdviceActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openMyCollection(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = MyCollectionActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openFeedbackAdviceWithText(Object host, String advice) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = FeedBackAdviceActivity.createIntent(context, advice);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openFeedbackOrder(Object host, String orderId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = FeedbackOrderActivity.createIntent(context, orderId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Preview screen for the photo picker, started for result from an Activity host only.
     * Fragments do nothing here.
     */
    public void openPhotoPreview(Object host, ArrayList<String> allList, ArrayList<String> selected, String position, int maxChoose, int requestCode) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent;
            // Large lists are cut to a window of 300 paths around the current one
            if (allList != null && allList.size() > 300) {
                // Example: with 1000 paths and position at index 400, start is 250 and end is 550,
                // so indices 250 to 549 are sent.
                int pos = allList.indexOf(position);
                int start = pos - 150;
                if (start < 0) {
                    start = 0;
                }

                int end = start + 300;

                // Near the end the window is cut short rather than shifted. With 1000 paths and
                // position at index 900, start is 750 and end is clamped from 1050 to 1000, so
                // only 250 paths are sent.
                if (end > allList.size()) {
                    end = allList.size();
                }

                // subList is only a view of allList. Copying it gives the factory a standalone
                // ArrayList of just the window.
                ArrayList<String> sub = new ArrayList<>(allList.subList(start, end));
                intent = PhotoChoosePreviewActivity.newIntent(activity, sub, selected, position, maxChoose, requestCode);
            } else {
                intent = PhotoChoosePreviewActivity.newIntent(activity, allList, selected, position, maxChoose, requestCode);
            }

            intent = attachTrackingExtras(activity, intent);
            // The activity is started with the fixed code 0x56. The requestCode parameter only
            // reaches the intent, so onActivityResult in the host sees 0x56.
            activity.startActivityForResult(intent, 0x56);
        }
    }

    /**
     * No sku id and no product name are pre-filled.
     */
    public void openFeedbackMissing(Object host) {
        openFeedbackMissingWith(host, null, null);
    }

    public void openFeedbackMissingWith(Object host, String skuId, String productName) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = FeedBackMissingActivity.createIntent(context, skuId, productName);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openFeedbackErrorRes(Object host, int type, String resId, String resName) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = FeedBackErrorResActivity.createIntent(context, type, resId, resName);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openNotificationSettings(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = NotificationSettingActivity.newIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openBrandDetails(Object host, String brandId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = BrandDetailsActivity.createIntent(context, brandId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Full form. Every other openAllComments variant, and shareToTarget when fromComment is true,
     * ends here.
     */
    public void openAllComments(Object host, int contentType, String contentId,
                                String contentTitle, boolean pickMentions,
                                int emptyTextRes, boolean clearSourceTop, boolean supportDelete,
                                String markdownId, boolean forAnswer) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AllCommentsActivity.newIntent(context, contentType, contentId, contentTitle,
                    pickMentions, emptyTextRes, clearSourceTop, supportDelete, markdownId,
                    forAnswer);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Defaults emptyTextRes to 1 through openAllCommentsDefault.
     */
    public void openAllComments(Object host, int contentType, String contentId,
                                String contentTitle, boolean pickMentions) {
        openAllCommentsDefault(host, contentType, contentId, contentTitle, pickMentions, 1);
    }

    /**
     * Fixes clearSourceTop and supportDelete to true, markdownId to null and forAnswer to false.
     */
    public void openAllCommentsDefault(Object host, int contentType, String contentId,
                                       String contentTitle, boolean pickMentions, int emptyTextRes) {
        openAllComments(host, contentType, contentId, contentTitle,
                        pickMentions, emptyTextRes, true, true, null, false);

    }

    public void openComposeSearch(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ComposeSearchActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Converts the data-layer ImageTag list into ImageTagModel objects with a fresh mapper before
     * building the edit intent. Only an Activity host starts anything.
     */
    public void openEditImageTagsForResult(Object host, int requestCode, String imagePath, Boolean isHorizontal, List<ImageTag> tags) {
        Activity activity = toActivity(host);
        if (activity != null) {
            ImageTagMapper mapper = new ImageTagMapper();
            // isHorizontal is unboxed here, so a null Boolean throws NullPointerException before
            // any launch.
            Intent intent = EditImageTagActivity.newIntent(activity, imagePath, isHorizontal.booleanValue(), mapper.toImageTagModelList(tags));
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openAddImageTagForResult(Object host, int requestCode, String imagePath) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = AddImageTagActivity.createIntent(activity, imagePath);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * is_from_welcome is put before tracking extras. The keys differ, so the order does not change
     * the result.
     */
    public void openUrsLogin(Object host, int requestCode, boolean isFromWelcome) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = URSLoginActivity.newIntent(activity, requestCode);
            intent.putExtra("is_from_welcome", isFromWelcome);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Tracking comes from host, which is the same object as activity once toActivity succeeds.
     */
    public void openPhoneArea(Object host, int requestCode) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = PhoneAreaActivity.newIntent(activity);
            intent = attachTrackingExtras(host, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openProfileEdit(Object host, int requestCode) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = ProfileEditActivity.newIntent(activity);
            intent = attachTrackingExtras(host, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A null fragment does nothing. fragment.getActivity() is used as the context without a check.
     */
    public void openProfileEditFromFragment(Fragment fragment, int requestCode) {
        // Only fragment itself is checked; its activity goes to the factory as returned.
        if (fragment != null) {
            Intent intent = ProfileEditActivity.newIntent(fragment.getActivity());
            intent = attachTrackingExtras(fragment, intent);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public void openProfileEditNickname(Object host, int requestCode, String nickname) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = ProfileEditNicknameActivity.newIntent(activity, nickname);
            intent = attachTrackingExtras(host, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void openProfileEditSignature(Object host, int requestCode, String signature) {
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = ProfileEditSignatureActivity.newIntent(activity, signature);
            intent = attachTrackingExtras(host, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Wraps the BindingAccount in a new BindingAccountModel through setData before building the
     * intent.
     */
    public void openMobileBindingEdit(Object host, int requestCode, boolean isNotChange, BindingAccount accountModel) {
        Activity activity = toActivity(host);
        if (activity != null) {
            BindingAccountModel account = new BindingAccountModel();
            account.setData(accountModel);
            Intent intent = MobileBindingEditActivity.getStartIntent(activity, isNotChange, account);
            intent = attachTrackingExtras(activity, intent);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * All three ints are passed through to BrandsAndTagsActivity unchanged.
     */
    public void openBrandsAndTags(Object host, int userId, int type, int initId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = BrandsAndTagsActivity.createIntent(context, userId, type, initId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * The factory takes the user id before the context, the reverse of most factories here.
     */
    public void openFollows(Object host, String userId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = FollowsActivity.createIntent(userId, context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * fansCount is boxed to Integer for the factory.
     */
    public void openFans(Object host, String userId, int fansCount) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = FansActivity.createIntent(context, userId, Integer.valueOf(fansCount));
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Builds the detail intent from a whole RepoModel rather than an id, and returns the result to
     * the fragment.
     */
    public void openRepoDetailsFromFragment(Fragment fragment, RepoModel repoModel, int requestCode) {
        if (fragment != null) {
            Intent intent = RepoDetailsActivity.newIntentForModel(fragment.getContext(), repoModel);
            intent = attachTrackingExtras(fragment, intent);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * No source id is passed.
     */
    public void openDynamicDetail(Object host, String dynamicId) {
        openDynamicDetailWithSource(host, dynamicId, null);
    }

    /**
     * The factory receives null as its second argument and srcId as its third.
     */
    public void openDynamicDetailWithSource(Object host, String dynamicId, String srcId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = DynamicDetailActivity.createIntent(context, dynamicId, null, srcId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * host supplies the context and tracking, while the result goes to fragment. The two may be
     * different objects. fragment is not null-checked.
     */
    public void openDynamicDetailForResult(Object host, BaseTrackingFragment fragment, String dynamicId, int requestCode) {
        Context context = resolveContext(host);

        if (context != null) {
            Intent intent = DynamicDetailActivity.createIntent(context, dynamicId);
            intent = attachTrackingExtras(host, intent);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Result returns to the fragment host. A null host is skipped.
     */
    public void openReorderContent(Fragment host, List<MediaModel> medias, int requestCode) {
        if (host != null) {
            Intent intent = ReorderContentActivity.newIntent(host.getContext(), medias);
            intent = attachTrackingExtras(host, intent);
            host.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Plain start of the category screen through its own start-intent factory.
     */
    public void openCategory(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = CategoryActivity.getStartIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Only support Fragment hosts start anything. An Activity host is ignored because the result
     * must return to a fragment.
     */
    public void openProductMoreDetail(Object host, String brandId,
                                      ProductV2 product, SkuDetail sku, int requestCode) {
        Fragment fragment = toFragment(host);
        if (fragment != null) {
            Intent intent = ProductMoreDetailActivity.newIntent(fragment.getActivity(), brandId, product, sku);
            intent = attachTrackingExtras(host, intent);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * createCommentIntent takes sourceId first and the context second, with both trailing
     * arguments null.
     */
    public void openVideoDetails(Object host, String videoId, String sourceId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = VideoDetailsActivity.createCommentIntent(sourceId, context, videoId, null, null);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Shortcut with a null sourceId.
     */
    public void openVideoDetails(Object host, String videoId) {
        openVideoDetails(host, videoId, null);
    }

    /**
     * Forwards to openVideoDetails with a null sourceId.
     */
    public void openVideoDetailsById(Object host, String videoId, boolean noTransition) {
        openVideoDetails(host, videoId, null);
    }

    /**
     * Non-animated path: sharedImage false gives a plain start.
     */
    public void openVideoDetailsFromSource(Object host, String videoId, String source,
                                              String sourceId) {
        openVideoDetailsWithTransition(host, videoId, source, sourceId, false);
    }

    /**
     * Builds the video intent with source and sourceId and hands the choice of start style to
     * startActivityWithTransition.
     */
    public void openVideoDetailsWithTransition(Object host, String videoId, String source, String sourceId,
                                               boolean sharedImage) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = VideoDetailsActivity.createIntent(context, videoId, source, sourceId);
            intent = attachTrackingExtras(host, intent);
            startActivityWithTransition(context, intent, sharedImage);
        }
    }

    /**
     * Carries a PaginationVideoSimple into the intent so the detail screen receives the
     * recommendation data.
     */
    public void openVideoDetailsWithSimple(Object host, String videoId,
                                           PaginationVideoSimple videoSimple, String source, String sourceId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = VideoDetailsActivity.createIntentWithRecommends(context, videoId, videoSimple, source, sourceId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Needs an Activity and a shared view. id is passed twice to createContinueIntent.
     */
    public void openVideoDetailsShared(Activity activity, String videoId, String id, View shared,
                                          String source, String sourceId, String extraInfo) {
        if (activity != null) {
            Intent intent = VideoDetailsActivity.createContinueIntent(activity, videoId, id, id, source, sourceId, extraInfo);
            intent = attachTrackingExtras(activity, intent);
            String transitionName = ViewCompat.getTransitionName(shared);
            // A view with no transition name gets an empty string, because the scene transition
            // pairs the view with that name.
            if (transitionName == null) {
                transitionName = "";
            }
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, shared, transitionName).toBundle());
        }
    }

    public void openEditAnswer(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditAnswerActivity.createIntent(context, null);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openEditAnswerWithId(Object host, String answerId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EditAnswerActivity.createIntent(context, answerId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Activity is checked before Fragment. A support Fragment host is not an Activity, so it
     * reaches the second branch, and the result returns to whichever object started it.
     */
    public void openEditAnswerForResult(Object host, String answerId, String title, int requestCode) {
        Fragment fragment = toFragment(host);
        Activity activity = toActivity(host);
        if (activity != null) {
            Intent intent = EditAnswerActivity.createEditIntent(activity, answerId, title);
            activity.startActivityForResult(attachTrackingExtras(host, intent), requestCode);
        } else if (fragment != null) {
            Intent intent = EditAnswerActivity.createEditIntent(fragment.getContext(), answerId, title);
            fragment.startActivityForResult(attachTrackingExtras(host, intent), requestCode);
        }
    }

    /**
     * Simplest question detail launch: no source data and a plain start.
     */
    public void openQuestionDetail(Object host, String questionId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = QuestionDetailActivity.newIntent(context, questionId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Non-animated form of openQuestionDetailWithTransition.
     */
    public void openQuestionDetailFromSource(Object host, String questionId,
                                             String source, String sourceId) {
        openQuestionDetailWithTransition(host, questionId, source, sourceId, false);
    }

    /**
     * sharedImage goes both into the intent factory and to startActivityWithTransition, which
     * decides the start style.
     */
    public void openQuestionDetailWithTransition(Object host, String questionId,
                                                 String source, String sourceId, boolean sharedImage) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = QuestionDetailActivity.newIntent(context, questionId, source, sourceId,
                    sharedImage);
            intent = attachTrackingExtras(host, intent);
            startActivityWithTransition(context, intent, sharedImage);
        }
    }

    /**
     * Shortcut with a null filterUserId.
     */
    public void openAnswerDetails(Object host, String answerId, int answerCount,
                                  String questionId, String source, String sourceId) {
        openAnswerDetailsFull(host, answerId, answerCount, questionId, source, sourceId, null);
    }

    /**
     * filterUserId is passed last to createIntentWithComment. shareToTarget fills it from its
     * extra argument for answers.
     */
    public void openAnswerDetailsFull(Object host, String answerId, int answerCount,
                                      String questionId, String source, String sourceId,
                                      String filterUserId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AnswerDetailsActivity.createIntentWithComment(context, answerId, answerCount, questionId,
                    source, sourceId, filterUserId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * compactMode goes straight to createIntent. There is no source or sourceId on this path.
     */
    public void openAnswerDetailsCompact(Object host, String answerId, int answerCount,
                                  String questionId, boolean compactMode) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AnswerDetailsActivity.createIntentToComment(context, answerId, answerCount, questionId,
                    compactMode);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Fixes answerCount to 1 and questionId to null.
     */
    public void openAnswerDetailsCompact(Object host, String answerId, boolean compactMode) {
        openAnswerDetailsCompact(host, answerId, 1, null, compactMode);
    }

    /**
     * sharedImage only reaches the intent factory. The launch is a plain startActivity, unlike the
     * question and video variants that go through startActivityWithTransition.
     */
    public void openAnswerDetailsAnimated(Object host, String answerId, int answerCount,
                                          String questionId, String source, String sourceId,
                                          boolean sharedImage) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AnswerDetailsActivity.createIntent(context, answerId, answerCount, questionId,
                    source, sourceId, sharedImage);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * The boolean is forwarded to CreateCollectionsActivity with no other handling here.
     */
    public void openCreateCollections(Object host, boolean product) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = CreateCollectionsActivity.createIntent(context, product);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Passes the whole Collections object and the fromMine flag to the detail screen's factory.
     */
    public void openCollectionDetails(Object host, Collections collections, boolean fromMine) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = CollectionDetailsActivity.createIntent(context, collections, fromMine);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openEvaluationDetails(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = EvaluationDetailsActivity.createIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * The query string is passed as is to the composite Q&A screen.
     */
    public void openCompositeQa(Object host, String queryStr) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = CompositeQaActivity.createIntent(context, queryStr);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * tab selects the initial tab of MyAnswerActivity and is passed unchanged.
     */
    public void openMyAnswers(Object host, int tab) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = MyAnswerActivity.createIntent(context, tab);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * All arguments, including the cookie-derived user map, are passed unchanged to
     * ShareLongImageActivity.
     */
    public void openShareLongImage(Object host, ShareInfo shareInfo, String topic,
                                   String backImgPath, Map<String, String> userMapFromCookie) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ShareLongImageActivity.newIntent(context, shareInfo, topic, backImgPath,
                    userMapFromCookie);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Shortcut with no source, srcId or extra.
     */
    public void shareContent(Object host, int type, String id, boolean fromComment) {
        shareToTarget(host, type, id, null, null, fromComment, null);
    }

    /**
     * Like shareContent, but extra is routed to the video, activity or answer target.
     */
    public void shareContentWithExtra(Object host, int type, String id, boolean fromComment, String extra) {
        shareToTarget(host, type, id, null, null, fromComment, extra);
    }

    /**
     * Routes a resource type and id to the screen that shows it, or to its comments. A null or
     * empty id does nothing, and a shareType without a case also does nothing.
     */
    @SuppressWarnings("ConstantConditions")
    public void shareToTarget(Object host, int shareType, String id, String source, String srcId,
                              boolean fromComment, String extra) {
        if (!TextUtils.isEmpty(id)) {
            // The navigator is taken from the application component instead of using this
            // instance.
            ActivityNavigator navigator = AndroidApplication.me.getApplicationComponent().activityNavigator();
            if (fromComment) {
                // fromComment opens the comment list for any shareType, with the same defaults
                // openAllCommentsDefault uses.
                navigator.openAllComments(host, shareType, id, null, false, 1, true, true, null, false);
            } else {
                switch(shareType) {
                    case ResourceType.USER:
                        navigator.openUserHome(host, id);
                        break;
                    case ResourceType.NOTE:
                        // srcId and source fill the sourceType and sourceId parameters in that
                        // order.
                        navigator.openNoteDetailsWithSource(host, id, srcId, source);
                        break;
                    case ResourceType.REPO:
                        navigator.openRepoDetailsWithParams(host, id, srcId, source);
                        break;
                    case ResourceType.PRODUCT:
                        // Here source and srcId fill sourceType and sourceId, the reverse argument
                        // order from the note case.
                        navigator.openProductBySource(host, id, source, srcId);
                        break;
                    case ResourceType.BRAND:
                        navigator.openBrandDetails(host, id);
                        break;
                    case ResourceType.TAG:
                        navigator.openTagPage(host, id);
                        break;
                    case ResourceType.ACTIVITY:
                        // For the activity type, extra is passed as the srcId.
                        navigator.openDynamicDetailWithSource(host, id, extra);
                        break;
                    case ResourceType.SOLICITATION:
                        // Solicitations open the tag page, the same target as TAG.
                        navigator.openTagPage(host, id);
                        break;
                    case ResourceType.URL_SCHEME:
                        // For URL schemes the id itself is the scheme handed to PushRouter, and no
                        // navigator method is involved.
                        PushRouter.open(host, id);
                        break;
                    case ResourceType.VIDEO:
                        // For videos, extra becomes the sourceId.
                        navigator.openVideoDetails(host, id, extra);
                        break;
                    case ResourceType.QUESTION:
                        // srcId and source fill the source and sourceId parameters in that order.
                        navigator.openQuestionDetailFromSource(host, id, srcId, source);
                        break;
                    case ResourceType.ANSWER:
                        // answerCount is fixed at 1. srcId goes into questionId, source into
                        // source, null into sourceId, and extra into filterUserId.
                        navigator.openAnswerDetailsFull(host, id, 1, srcId, source, null, extra);
                        break;
                }
            }
        }
    }

    /**
     * isVideo is forwarded so the list screen can show video repos or the other kind.
     */
    public void openMyRepoList(Object host, int userId, boolean isVideo) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = MyRepoListActivity.createIntent(context, userId, isVideo);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * type is passed unchanged to MyMessagesActivity.
     */
    public void openMyMessages(Object host, int type) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = MyMessagesActivity.createIntent(context, type);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Result-based tag picker. Activity is checked before Fragment. Other hosts, including
     * platform fragments, start nothing.
     */
    public void openAddTagForResult(Object host, List<Tag> baseTags, int skuId,
                                    boolean isForImage, List<String> selected, int skinState,
                                    String tags, int requestCode) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AddTagActivity.createIntent(context, baseTags, skuId, isForImage,
                    selected, skinState, tags);
            intent = attachTrackingExtras(host, intent);
            if (host instanceof Activity) {
                ((Activity)host).startActivityForResult(intent, requestCode);
            } else if (host instanceof Fragment) {
                ((Fragment)host).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Same dispatch as openAddTagForResult, but the factory also receives a second tag list.
     */
    public void openAddTagWithExtraForResult(Object host, List<Tag> baseTags,
                                             List<Tag> extraTags, int skuId, boolean isForImage,
                                             List<String> selected, int skinState, String tags,
                                             int requestCode) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = AddTagActivity.createIntentWithFeelingTags(context, baseTags, extraTags, skuId, isForImage,
                    selected, skinState, tags);
            intent = attachTrackingExtras(host, intent);
            if (host instanceof Activity) {
                ((Activity)host).startActivityForResult(intent, requestCode);
            } else if (host instanceof Fragment) {
                ((Fragment)host).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Passes productId and repoType unchanged to ProductReposActivity.
     */
    public void openProductRepos(Object host, String productId, String repoType) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ProductReposActivity.createIntent(context, productId, repoType);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    public void openProductVideos(Object host, String catId, String productName) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ProductVideosActivity.createIntent(context, catId, productName);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Plain start of a user's video column, keyed by the user id.
     */
    public void openVideoColumn(Object host, String userId) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = VideoColumnActivity.createIntent(context, userId);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }

    /**
     * Unlike openMain, an empty flags array is not checked separately. The loop simply does
     * nothing for it.
     */
    public void openMakeupDetails(Object host, int type, String id, int... flagsExtra) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = MakeupDetailsActivity.createIntent(context, type, id);
            intent = attachTrackingExtras(host, intent);
            if (flagsExtra != null) {
                for (int flag : flagsExtra) {
                    intent.addFlags(flag);
                }
            }
            context.startActivity(intent);
        }
    }

    /**
     * Accepts all three host kinds for the result: support Fragment first, then Activity, then
     * platform Fragment.
     */
    public void openShippingAddress(Object host, int requestCode, MyAddress address, boolean fromSetting, boolean mobileChanged) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ShippingAddressActivity.newIntent(context, address, fromSetting, mobileChanged);
            intent = attachTrackingExtras(host, intent);
            if (host instanceof Fragment) {
                ((Fragment)host).startActivityForResult(intent, requestCode);
            } else if (host instanceof Activity) {
                ((Activity)host).startActivityForResult(intent, requestCode);
            } else if (host instanceof android.app.Fragment) {
                ((android.app.Fragment) host).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Same three-way dispatch as openShippingAddress. The current address string is passed to the
     * manager screen.
     */
    public void openShippingAddressManager(Object host, int requestCode, String address) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = ShippingAddressManagerActivity.newIntent(context, address);
            intent = attachTrackingExtras(host, intent);
            if (host instanceof Fragment) {
                ((Fragment)host).startActivityForResult(intent, requestCode);
            } else if (host instanceof Activity) {
                ((Activity)host).startActivityForResult(intent, requestCode);
            } else if (host instanceof android.app.Fragment) {
                ((android.app.Fragment) host).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Result-based payment method chooser that works with the same three host kinds, Activity
     * checked first.
     */
    public void openPayMethods(Object host, int requestCode, List<String> payTypes, String payInfo) {
        Context context = resolveContext(host);
        if (context != null) {
            // A null list becomes an empty array, so the factory always gets a non-null array. The
            // toArray target is pre-sized, so it is filled in place.
            String[] types = payTypes != null ? payTypes.toArray(new String[payTypes.size()]) : new String[]{};
            Intent intent = PayMethodsActivity.createIntent(context, types, payInfo);
            intent = attachTrackingExtras(host, intent);
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, requestCode);
            } else if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, requestCode);
            } else if (host instanceof android.app.Fragment) {
                ((android.app.Fragment) host).startActivityForResult(intent, requestCode);
            }
        }
    }
    /**
     * Plain start of the vote screen with tracking extras.
     */
    public void openVote(Object host) {
        Context context = resolveContext(host);
        if (context != null) {
            Intent intent = VoteActivity.newIntent(context);
            context.startActivity(attachTrackingExtras(host, intent));
        }
    }
}
