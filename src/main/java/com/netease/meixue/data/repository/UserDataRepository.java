/*
 * Implements UserService by turning each call into a request on MeixueApi, or, for getBlockedUsers
 * and getUserDetail, on an api built by UserRemoteFactory, and returning an RxJava 1 Observable.
 * Most methods process the reply in one or two map steps. The first step validates the response
 * envelope through BaseRemote's checkResult, or by comparing code with 200, calling isOk(), or
 * testing for a null result. Where the code throws ApiException inside map, Rx delivers it to the
 * subscriber's onError. The next step unwraps result or message and, where types differ, converts
 * entities to models with one of the injected mappers. The repository's own fields are final and
 * set only in the constructor.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.entity.BindingAccountResultEntity;
import com.netease.meixue.data.entity.CustomMadeEntity;
import com.netease.meixue.data.entity.InterestedTagEntity;
import com.netease.meixue.data.entity.IsMobileExistResultEntity;
import com.netease.meixue.data.entity.IsNameExistResultEntity;
import com.netease.meixue.data.entity.LoginResultEntity;
import com.netease.meixue.data.entity.MentionEntity;
import com.netease.meixue.data.entity.MobileBindResultEntity;
import com.netease.meixue.data.entity.OrderFeedbackEntity;
import com.netease.meixue.data.entity.QuestionEntity;
import com.netease.meixue.data.entity.RegisterUserEntity;
import com.netease.meixue.data.entity.ResultAnonymousLoginEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.SystemMessageEntity;
import com.netease.meixue.data.entity.SystemNoticeEntity2;
import com.netease.meixue.data.entity.TagListEntity;
import com.netease.meixue.data.entity.TagSummaryEntity;
import com.netease.meixue.data.entity.UnreadCountEntity;
import com.netease.meixue.data.entity.UploadInterestedTagEntity;
import com.netease.meixue.data.entity.UserDetailEntity;
import com.netease.meixue.data.entity.UserDynamicEntity;
import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.entity.UserProfileEntity;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NotificationEntityDataMapper;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.request.UserCountsHolder;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.FeedBack.AdviceFeedBack;
import com.netease.meixue.data.model.FeedBack.ErrorResFeedBack;
import com.netease.meixue.data.model.FeedBack.MissingFeedBack;
import com.netease.meixue.data.model.HomeFollow;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.data.model.IsMobileExistResult;
import com.netease.meixue.data.model.IsNameExistResult;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.data.model.MobileBindResult;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PostCommentData;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.data.model.ResultAnonymousLogin;
import com.netease.meixue.data.model.TagSummary;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.model.mention.MentionUser;
import com.netease.meixue.data.model.my.Location;
import com.netease.meixue.data.model.my.Mention;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.remote.BaseRemote;
import com.netease.meixue.data.remote.user.UserRemoteFactory;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.exception.ApiException;

import com.google.common.collect.Lists;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserDataRepository extends BaseRemote implements UserService {

    /**
     * Converts UserDynamicEntity lists into HomeFollow models; only getFollowFeed uses it.
     */
    private final HomeFollowEntityDataMapper homeFollowMapper;
    /**
     * Converts MentionEntity lists into Mention models; only getMentions uses it.
     */
    private final NotificationEntityDataMapper notificationMapper;
    /**
     * Converts a whole Pagination of QuestionEntity into a Pagination of Question; only
     * getUserQuestions uses it.
     */
    private final QuestionsEntityDataMapper questionsMapper;

    /**
     * Converts most user-related entities into models: counts, login results, user lists, binding
     * accounts, name and mobile checks, user details. It also converts a UserProfile back into an
     * entity for updateProfile.
     */
    private final UserEntityDataMapper userMapper;

    /**
     * Converts TagSummaryEntity lists; only getFollowedTags uses it.
     */
    private final TagEntityDataMapper tagMapper;

    /**
     * Builds the api objects that getBlockedUsers and getUserDetail read from; every other method
     * goes straight to apiService.
     */
    private final UserRemoteFactory userCache;

    /**
     * The endpoint interface every method starts from, except getBlockedUsers and getUserDetail.
     */
    private final MeixueApi apiService;

    /**
     * Created once in the constructor and used only by saveInterestedTags; the three feedback
     * submitters each build a new Gson per call instead.
     */
    private final Gson gson;

    /**
     * Stores the injected collaborators unchanged. Gson is not injected, so it is the only field
     * the constructor creates itself.
     */
    @Inject
    public UserDataRepository(UserRemoteFactory userCache,
            UserEntityDataMapper userMapper, TagEntityDataMapper tagMapper,
            HomeFollowEntityDataMapper homeFollowMapper, NotificationEntityDataMapper notificationMapper,
            QuestionsEntityDataMapper questionsMapper, MeixueApi apiService) {
        this.userCache = userCache;
        this.userMapper = userMapper;
        this.tagMapper = tagMapper;
        this.homeFollowMapper = homeFollowMapper;
        this.notificationMapper = notificationMapper;
        this.questionsMapper = questionsMapper;
        this.apiService = apiService;
        this.gson = new Gson();
    }

    /**
     * Fetches unread counts and turns them into a UserCountsHolder. Checking and unwrapping sit in
     * the first map and conversion in the second, so the mapper only sees result after checkResult
     * has returned for that reply.
     */
    @Override
    public rx.Observable<UserCountsHolder> getUserBundle() {
        return apiService.getUnreadCount()
                .map(new Func1<ResultEntity<UnreadCountEntity>, UnreadCountEntity>() {
                    @Override
                    public UnreadCountEntity call(ResultEntity<UnreadCountEntity> unreadCountEntityResultEntity) {
                        checkResult(unreadCountEntityResultEntity);
                        return unreadCountEntityResultEntity.result;
                    }
                })
                .map(new Func1<UnreadCountEntity, UserCountsHolder>() {
                    @Override
                    public UserCountsHolder call(UnreadCountEntity unreadCountEntity) {
                        return userMapper.transform(unreadCountEntity);
                    }
                });
    }

    /**
     * Passes all nine arguments to loginV2Session in the same order. The reply is a bare
     * LoginResultEntity rather than a ResultEntity envelope, so checkResult is not used and the
     * code is tested by hand.
     */
    @Override
    public rx.Observable<LoginResult> login(int network, String appToken, String mobile, String countryCode, String verify,
                                           String captchaId, String phoneNumber, String password, String identity) {
        return apiService.loginV2Session(network, appToken, mobile, countryCode, verify, captchaId, phoneNumber, password, identity)
                .map(new Func1<LoginResultEntity, LoginResult>() {
                    @Override
                    public LoginResult call(LoginResultEntity loginResultEntity) {
                        // Codes other than 200 and 612 are treated as failures
                        if (loginResultEntity != null) {
                            // For example, code 612 passes through exactly like 200, while code
                            // 401 ends the stream with an ApiException carrying the server's
                            // message. A null entity skips this test entirely.
                            if (loginResultEntity.code != 200 && loginResultEntity.code != 612) {
                                throw new ApiException(loginResultEntity.code, loginResultEntity.message);
                            }
                        }
                        // The mapper receives the entity as is, including a null one when the
                        // server sent nothing.
                        return userMapper.transform(loginResultEntity);
                    }
                });
    }

    /**
     * Requests an anonymous session for the given device string. It then checks, unwraps and
     * converts the reply in two map steps, the same shape as getUserBundle.
     */
    @Override
    public rx.Observable<ResultAnonymousLogin> loginAnonymously(String device) {
        return apiService.anonymousLogin(device)
                .map(new Func1<ResultEntity<ResultAnonymousLoginEntity>, ResultAnonymousLoginEntity>() {
                    @Override
                    public ResultAnonymousLoginEntity call(ResultEntity<ResultAnonymousLoginEntity> resultAnonymousLoginEntityResultEntity) {
                        checkResult(resultAnonymousLoginEntityResultEntity);
                        return resultAnonymousLoginEntityResultEntity.result;
                    }
                })
                .map(new Func1<ResultAnonymousLoginEntity, ResultAnonymousLogin>() {
                    @Override
                    public ResultAnonymousLogin call(ResultAnonymousLoginEntity resultAnonymousLoginEntity) {
                        return userMapper.transform(resultAnonymousLoginEntity);
                    }
                });
    }

    /**
     * Reads a plain List<UserEntity> from the api that userCache.createApi() builds. There is no
     * envelope here, so there is no code check, and the whole list is converted in one mapper
     * call.
     */
    @Override
    public rx.Observable<List<User>> getBlockedUsers() {
        return userCache.createApi().fetchUsers()
                .map(new Func1<List<UserEntity>, List<User>>() {
                    @Override
                    public List<User> call(List<UserEntity> entities) {
                        return userMapper.transform(entities);
                    }
                });
    }

    /**
     * Returns the factory's stream unchanged. The source chosen by createApi(userId) already has
     * the Observable<UserDetail> type, so this class adds no check or mapping.
     */
    @Override
    public rx.Observable<UserDetail> getUserDetail(String userId) {
        return userCache.createApi(userId).fetchUser(userId);
    }

    /**
     * Checks the envelope and converts its result in a single map step. It emits the UserDetail
     * built from whatever getMyUserInfo returns.
     */
    @Override
    public rx.Observable<UserDetail> getCurrentUserDetail() {
        return apiService.getMyUserInfo()
                .map(new Func1<ResultEntity<UserDetailEntity>, UserDetail>() {
                    @Override
                    public UserDetail call(ResultEntity<UserDetailEntity> userEntityResultEntity) {
                        checkResult(userEntityResultEntity);
                        return userMapper.transform(userEntityResultEntity.result);
                    }
                });
    }

    /**
     * Spreads the fields of registerData into separate arguments, followed by network and
     * permanentToken. registerData must be non-null, because its fields are read while the call is
     * built, before anything subscribes.
     */
    @Override
    public rx.Observable<Void> registerUser(RegisterUserEntity registerData, String network, String permanentToken) {
        return apiService.registerV2User(
                registerData.deviceId, registerData.area, registerData.mobile, registerData.password,
                registerData.openId, registerData.accessToken,
                registerData.captcha, registerData.avatarNOSKey, registerData.nickname,
                registerData.birthday, registerData.skinType, registerData.type, registerData.thirdAccount, network, permanentToken)
                .map(new Func1<ResultEntity<Void>, Void>() {
                    @Override
                    public Void call(ResultEntity<Void> voidResultEntity) {
                        // Uses the two-argument checkResult form with false, as many methods below
                        // do. getUserBundle and other reads use the one-argument form; the flag's
                        // effect is decided inside BaseRemote.
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    /**
     * Sends token, password and confirm to validateRegister. The envelope's result has type Void
     * and can only be null, so a success emits a single null item.
     */
    @Override
    public rx.Observable<Void> changePassword(String token, String password, String confirm) {
        return apiService.validateRegister(token, password, confirm)
                .map(new Func1<ResultEntity<Void>, Void>() {
                    @Override
                    public Void call(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    /**
     * Emits the envelope's message rather than its result, because the result type is Void. The
     * string a subscriber gets is whatever text the server puts in message.
     */
    @Override
    public rx.Observable<String> getVerifyToken(String mobile, String area, String captcha) {
        return apiService.getRegisterCaptcha(mobile, area, captcha)
                .map(new Func1<ResultEntity<Void>, String>() {
                    @Override
                    public String call(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.message;
                    }
                });
    }

    /**
     * Sends maybeMerged as a string flag: true becomes "1" and false becomes "0". After
     * checkResult, a second map converts the bind result with userMapper.
     */
    @Override
    public rx.Observable<MobileBindResult> bindMobileAccount(
            String network, String token, String islogin, String address, boolean maybeMerged) {
        return apiService.bindMobileV2(network, token, islogin, address, maybeMerged ? "1" : "0")
                .map(new Func1<ResultEntity<MobileBindResultEntity>, MobileBindResultEntity>() {
                    @Override
                    public MobileBindResultEntity call(ResultEntity<MobileBindResultEntity> mobileBindResultEntityResultEntity) {
                        checkResult(mobileBindResultEntityResultEntity, false);
                        return mobileBindResultEntityResultEntity.result;
                    }
                })
                .map(new Func1<MobileBindResultEntity, MobileBindResult>() {
                    @Override
                    public MobileBindResult call(MobileBindResultEntity bindResultEntity) {
                        return userMapper.transform(bindResultEntity);
                    }
                });
    }

    /**
     * Calls unbindMobile with area, mobile and captcha and emits the Boolean result as received.
     * Unlike isUserFlagSet, this method adds no null test of its own on result.
     */
    @Override
    public rx.Observable<Boolean> verifyCaptcha(String area, String mobile, String captcha) {
        return apiService.unbindMobile(area, mobile, captcha)
                .map(new Func1<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ResultEntity<Boolean> booleanResultEntity) {
                        checkResult(booleanResultEntity, false);
                        return booleanResultEntity.result;
                    }
                });
    }

    /**
     * Passes the arguments to resetPassword in the same order. As in changePassword, a success
     * emits one null Void item.
     */
    @Override
    public rx.Observable<Void> resetPassword(String password, String confirm, String verifyToken, String permanentToken) {
        return apiService.resetPassword(password, confirm, verifyToken, permanentToken)
                .map(new Func1<ResultEntity<Void>, Void>() {
                    @Override
                    public Void call(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    /**
     * Compares code with 200 directly instead of calling checkResult. It always emits a page whose
     * list is non-null, because a missing result is replaced by an empty page.
     */
    @Override
    public rx.Observable<Pagination<User>> getUserFollowers(String userId, long lastTime, String pvid) {
        return apiService.getUserFollows(pvid, userId, lastTime, pvid)
                .map(new Func1<ResultEntity<Pagination<UserEntity>>, Pagination<User>>() {
                    @Override
                    public Pagination<User> call(ResultEntity<Pagination<UserEntity>> resultEntity) {
                        // Any code other than 200 ends the stream with an ApiException. A 200 with
                        // a null result still counts as a success and takes the else branch below.
                        if (resultEntity.code != 200) {
                            throw new ApiException(resultEntity.code, resultEntity.message);
                        }
                        Pagination<User> pagination = new Pagination<>();
                        if (resultEntity.result != null) {
                            pagination.list = userMapper.transform(resultEntity.result.list);
                            pagination.total = resultEntity.result.total;
                            pagination.hasNext = resultEntity.result.hasNext;
                        } else {
                            // Fallback page: for a reply with code 200 and no result, the
                            // subscriber gets an empty ArrayList, total 0 and hasNext false.
                            pagination.list = new ArrayList<>();
                            pagination.total = 0;
                            pagination.hasNext = false;
                        }
                        return pagination;
                    }
                });
    }

    /**
     * Builds the same page conversion as getUserFollowers, calling getMyFans with userId, lastTime
     * and pvid.
     */
    @Override
    public rx.Observable<Pagination<User>> getFollowingUsers(String userId, long lastTime, String pvid) {
        return apiService.getMyFans(userId, lastTime, pvid)
                .map(new Func1<ResultEntity<Pagination<UserEntity>>, Pagination<User>>() {
                    @Override
                    public Pagination<User> call(ResultEntity<Pagination<UserEntity>> resultEntity) {
                        if (resultEntity.code != 200) {
                            throw new ApiException(resultEntity.code, resultEntity.message);
                        }
                        Pagination<User> pagination = new Pagination<>();
                        if (resultEntity.result != null) {
                            pagination.list = userMapper.transform(resultEntity.result.list);
                            pagination.total = resultEntity.result.total;
                            pagination.hasNext = resultEntity.result.hasNext;
                        }
                        return pagination;
                    }
                });
    }

    /**
     * Has the same shape as getFollowingUsers: a 200 with a null result yields a Pagination left
     * at its constructor defaults. It does not build the explicit empty page that getUserFollowers
     * builds.
     */
    @Override
    public rx.Observable<Pagination<User>> getUserFans(String userId, long lastTime, String pvid) {
        return apiService.getUserFans(pvid, userId, lastTime, pvid).map(new Func1<ResultEntity<Pagination<UserEntity>>, Pagination<User>>() {
            @Override
            public Pagination<User> call(ResultEntity<Pagination<UserEntity>> resultEntity) {
                if (resultEntity.code != 200) {
                    throw new ApiException(resultEntity.code, resultEntity.message);
                }
                Pagination<User> pagination = new Pagination<>();
                if (resultEntity.result != null) {
                    pagination.list = userMapper.transform(resultEntity.result.list);
                    pagination.total = resultEntity.result.total;
                    pagination.hasNext = resultEntity.result.hasNext;
                }
                return pagination;
            }
        });
    }

    /**
     * Calls setPushSwitch with flagType and emits the Boolean it returns.
     */
    @Override
    public rx.Observable<Boolean> isUserFlagSet(int flagType) {
        return apiService.setPushSwitch(flagType)
                .map(new Func1<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ResultEntity<Boolean> booleanResultEntity) {
                        // Code 200 alone is not enough; a null result also throws. So call() never
                        // returns null.
                        if (booleanResultEntity.code != 200 || booleanResultEntity.result == null) {
                            throw new ApiException(booleanResultEntity.code, booleanResultEntity.message);
                        }
                        return booleanResultEntity.result;
                    }
                });
    }

    /**
     * Calls getPushSwitch and emits its Integer. As in isUserFlagSet, a 200 without a result also
     * throws, so subscribers only ever receive a non-null Integer.
     */
    @Override
    public rx.Observable<Integer> getUnreadCount() {
        return apiService.getPushSwitch()
                .map(new Func1<ResultEntity<Integer>, Integer>() {
                    @Override
                    public Integer call(ResultEntity<Integer> integerResultEntity) {
                        if (integerResultEntity.code != 200 || integerResultEntity.result == null) {
                            throw new ApiException(integerResultEntity.code, integerResultEntity.message);
                        }
                        return integerResultEntity.result;
                    }
                });
    }

    /**
     * The server already returns Brand models. After the check, the page is passed on unchanged
     * with no mapper step, and a null result counts as an error.
     */
    @Override
    public rx.Observable<Pagination<Brand>> getFollowedBrands(String pvid, long lastTime) {
        return apiService.getMyBrands(pvid, lastTime)
                .map(new Func1<ResultEntity<Pagination<Brand>>, Pagination<Brand>>() {
                    @Override
                    public Pagination<Brand> call(ResultEntity<Pagination<Brand>> brandResultEntity) {
                        if (brandResultEntity.code != 200 || brandResultEntity.result == null) {
                            throw new ApiException(brandResultEntity.code, brandResultEntity.message);
                        }
                        return brandResultEntity.result;
                    }
                });
    }

    /**
     * Unlike getFollowedBrands, the entries arrive as TagSummaryEntity, so a new page is built.
     * hasNext and total are copied, and the list goes through tagMapper.transformSummaryList.
     */
    @Override
    public rx.Observable<Pagination<TagSummary>> getFollowedTags(String pvid, long lastTime) {
        return apiService.getMyTags(pvid, lastTime)
                .map(new Func1<ResultEntity<Pagination<TagSummaryEntity>>, Pagination<TagSummary>>() {
                    @Override
                    public Pagination<TagSummary> call(ResultEntity<Pagination<TagSummaryEntity>> brandResultEntity) {
                        // A null result is treated as an error here rather than as an empty page,
                        // because the lines below read the fields of result.
                        if (brandResultEntity.code != 200 || brandResultEntity.result == null) {
                            throw new ApiException(brandResultEntity.code, brandResultEntity.message);
                        }
                        Pagination<TagSummary> pagination = new Pagination<>();
                        pagination.hasNext = brandResultEntity.result.hasNext;
                        pagination.total = brandResultEntity.result.total;
                        pagination.list = tagMapper.transformSummaryList(brandResultEntity.result.list);
                        return pagination;
                    }
                });
    }

    /**
     * Serializes the feedback to JSON and posts it as an application/json body; OkHttp encodes the
     * string with the UTF-8 charset named in the media type. The JSON is built when this method is
     * called, not on subscription, so later changes to adviceFeedBack are not sent.
     */
    @Override
    public rx.Observable<String> submitAdvice(AdviceFeedBack adviceFeedBack) {
        String json = new Gson().toJson(adviceFeedBack);
        RequestBody rbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.submitAdvice(rbody)
                .map(new Func1<ResultEntity<Boolean>, String>() {
                    @Override
                    public String call(ResultEntity<Boolean> feedbackResultEntity) {
                        // The Boolean result must be present, but its value is never read. For
                        // example, code 200 with result false still succeeds and emits the
                        // server's message.
                        if (feedbackResultEntity.code != 200 || feedbackResultEntity.result == null) {
                            throw new ApiException(feedbackResultEntity.code, feedbackResultEntity.message);
                        }
                        return feedbackResultEntity.message;
                    }
                });
    }

    /**
     * Wraps orderId, desc and imgs in an OrderFeedbackEntity and hands the object itself to
     * submitOrderFeedback, so the api layer encodes it. The other feedback methods build their
     * JSON body by hand.
     */
    @Override
    public rx.Observable<Boolean> setPreferences(String orderId, String desc, List<String> imgs) {
        OrderFeedbackEntity feedbackEntity = new OrderFeedbackEntity();
        feedbackEntity.orderId = orderId;
        feedbackEntity.description = desc;
        feedbackEntity.imageUrls = imgs;
        return apiService.submitOrderFeedback(feedbackEntity)
                .map(new Func1<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ResultEntity<Boolean> booleanResultEntity) {
                        // The envelope's own isOk and getErrorMessage decide success and supply
                        // the error text here, instead of a comparison of code with 200.
                        if (!booleanResultEntity.isOk()) {
                            throw new ApiException(booleanResultEntity.code, booleanResultEntity.getErrorMessage());
                        }
                        return booleanResultEntity.result;
                    }
                });
    }

    /**
     * Follows the same flow as submitAdvice but posts to submitErrorFeedback. The JSON is built at
     * call time, the result must be non-null, and the message is emitted.
     */
    @Override
    public rx.Observable<String> submitErrorFeedback(ErrorResFeedBack errorResFeedBack) {

        String json = new Gson().toJson(errorResFeedBack);
        RequestBody rbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return apiService.submitErrorFeedback(rbody)
                .map(new Func1<ResultEntity<Boolean>, String>() {
                    @Override
                    public String call(ResultEntity<Boolean> errorResFeedbackResultEntity) {
                        if (errorResFeedbackResultEntity.code != 200 || errorResFeedbackResultEntity.result == null) {
                            throw new ApiException(errorResFeedbackResultEntity.code, errorResFeedbackResultEntity.message);
                        }
                        return errorResFeedbackResultEntity.message;
                    }
                });
    }

    /**
     * Follows the same flow as submitAdvice but posts to submitProductMissingFeedback, again
     * emitting the server's message on success.
     */
    @Override
    public rx.Observable<String> submitMissingFeedback(MissingFeedBack missingFeedBack) {
        String json = new Gson().toJson(missingFeedBack);
        RequestBody rbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        return apiService.submitProductMissingFeedback(rbody)
                .map(new Func1<ResultEntity<Boolean>, String>() {
                    @Override
                    public String call(ResultEntity<Boolean> missingFeedbackResultEntity) {
                        if (missingFeedbackResultEntity.code != 200 || missingFeedbackResultEntity.result == null) {
                            throw new ApiException(missingFeedbackResultEntity.code, missingFeedbackResultEntity.message);
                        }
                        return missingFeedbackResultEntity.message;
                    }
                });
    }

    /**
     * Emits the SystemMessageEntity page without conversion. isOk alone decides success, and
     * result is passed on exactly as received.
     */
    @Override
    public rx.Observable<Pagination<SystemMessageEntity>> getSystemMessages(String network, int lastTime) {
        return apiService.getSystemMessages(network, lastTime).map(new Func1<ResultEntity<Pagination<SystemMessageEntity>>,
                Pagination<SystemMessageEntity>>() {
            @Override
            public Pagination<SystemMessageEntity> call(ResultEntity<Pagination<SystemMessageEntity>> systemMessagesEntityResultEntity) {
                if (!systemMessagesEntityResultEntity.isOk()) {
                    throw new ApiException(systemMessagesEntityResultEntity.code, systemMessagesEntityResultEntity.message);
                }
                return systemMessagesEntityResultEntity.result;
            }
        });
    }

    /**
     * Reads notices from the V3 endpoint and passes the entities on unconverted.
     */
    @Override
    public rx.Observable<Pagination<SystemNoticeEntity2>> getSystemNotices(String network, int lastTime) {
        return apiService.getSystemNoticesV3(network, lastTime)
                .map(new Func1<ResultEntity<Pagination<SystemNoticeEntity2>>, Pagination<SystemNoticeEntity2>>() {
                    @Override
                    public Pagination<SystemNoticeEntity2> call(ResultEntity<Pagination<SystemNoticeEntity2>> paginationResultEntity) {
                        if (!paginationResultEntity.isOk()) {
                            throw new ApiException(paginationResultEntity.code, paginationResultEntity.message);
                        }
                        Pagination<SystemNoticeEntity2> result;
                        // When there is no result, an empty page is built: hasNext false, total 0,
                        // and the list from Lists.newArrayList(). Callers then read an empty page instead of
                        // null.
                        if (paginationResultEntity.hasResult()) {
                            result = paginationResultEntity.result;
                        } else {
                            result = new Pagination<>();
                            result.hasNext = false;
                            result.total = 0;
                            result.list = Lists.newArrayList();
                        }
                        return result;
                    }
                });
    }

    /**
     * Converts the mention list through notificationMapper.transformMention and copies total and
     * hasNext. A null result after isOk succeeds leaves the new Pagination at its constructor
     * defaults.
     */
    @Override
    public rx.Observable<Pagination<Mention>> getMentions(String network, int lastTime) {
        return apiService.getMyMentions(network, lastTime)
                .map(new Func1<ResultEntity<Pagination<MentionEntity>>, Pagination<Mention>>() {
                    @Override
                    public Pagination<Mention> call(ResultEntity<Pagination<MentionEntity>> mentionsResultEntity) {
                        if (!mentionsResultEntity.isOk()) {
                            throw new ApiException(mentionsResultEntity.code, mentionsResultEntity.message);
                        }
                        Pagination<Mention> mentions = new Pagination<>();
                        if (mentionsResultEntity.result != null) {
                            mentions.total = mentionsResultEntity.result.total;
                            mentions.hasNext = mentionsResultEntity.result.hasNext;
                            mentions.list = notificationMapper.transformMention(mentionsResultEntity.result.list);
                        }
                        return mentions;
                    }
                });
    }

    /**
     * Posts the PostCommentData object and emits the Comment the server returns. A 200 with no
     * comment is treated as an error, so subscribers never receive null.
     */
    @Override
    public rx.Observable<Comment> postUserComment(PostCommentData postCommentData) {
        return apiService.postComment(postCommentData)
                .map(new Func1<ResultEntity<Comment>, Comment>() {
                    @Override
                    public Comment call(ResultEntity<Comment> commentResultEntity) {
                        if (commentResultEntity.code != 200 || commentResultEntity.result == null) {
                            throw new ApiException(commentResultEntity.code, commentResultEntity.message);
                        }
                        return commentResultEntity.result;
                    }
                });
    }

    /**
     * Passes accessToken to deleteComment and, on code 200, emits the envelope's message instead
     * of its Void result.
     */
    @Override
    public rx.Observable<String> getAuthCode(String accessToken) {
        return apiService.deleteComment(accessToken)
                .map(new Func1<ResultEntity<Void>, String>() {
                    @Override
                    public String call(ResultEntity<Void> voidResultEntity) {
                        // Deletes the comment with this id; only the code is checked (result is Void).
                        if (voidResultEntity.code != 200) {
                            throw new ApiException(voidResultEntity.code, voidResultEntity.message);
                        }
                        return voidResultEntity.message;
                    }
                });
    }

    /**
     * Passes network and openId to followResource and emits the envelope's message when the code
     * is 200.
     */
    @Override
    public rx.Observable<String> getUserStatus(int network, String openId) {
        return apiService.followResource(network, openId)
                .map(new Func1<ResultEntity<Void>, String>() {
                    @Override
                    public String call(ResultEntity<Void> statusResultEntity) {
                        // Follows the resource (type, id); the only check is that code equals 200.
                        if (statusResultEntity.code != 200) {
                            throw new ApiException(statusResultEntity.code, statusResultEntity.message);
                        }
                        return statusResultEntity.message;
                    }
                });
    }

    /**
     * Passes network and openId to unfollowResource and emits the envelope's message when the code
     * is 200.
     */
    @Override
    public rx.Observable<String> getUserKey(int network, String openId) {
        return apiService.unfollowResource(network, openId)
                .map(new Func1<ResultEntity<Void>, String>() {
                    @Override
                    public String call(ResultEntity<Void> keyResultEntity) {
                        // Unfollows the resource (type, id); the only check is that code equals 200.
                        if (keyResultEntity.code != 200) {
                            throw new ApiException(keyResultEntity.code, keyResultEntity.message);
                        }
                        return keyResultEntity.message;
                    }
                });
    }

    /**
     * Checks and unwraps the reply first. Then userMapper.transformBindingAccountResultEntity
     * turns the single result entity into a list of BindingAccount.
     */
    @Override
    public rx.Observable<List<BindingAccount>> getBindingAccounts() {
        return apiService.getBindingAccounts()
                .map(new Func1<ResultEntity<BindingAccountResultEntity>, BindingAccountResultEntity>() {
                    @Override
                    public BindingAccountResultEntity call(ResultEntity<BindingAccountResultEntity> bindingAccountResultEntityResultEntity) {
                        checkResult(bindingAccountResultEntityResultEntity);
                        return bindingAccountResultEntityResultEntity.result;
                    }
                })
                .map(new Func1<BindingAccountResultEntity, List<BindingAccount>>() {
                    @Override
                    public List<BindingAccount> call(BindingAccountResultEntity bindingAccountResultEntity) {
                        return userMapper.transformBindingAccountResultEntity(bindingAccountResultEntity);
                    }
                });
    }

    /**
     * Forwards range, param, captcha and sourceType to bindOtherAccount. sourceType is a boxed
     * Integer and reaches the api call unchanged, null included, and a success emits one null Void
     * item.
     */
    @Override
    public rx.Observable<Void> bindMobile(String range, String param, String captcha, Integer sourceType) {
        return apiService.bindOtherAccount(range, param, captcha, sourceType)
                .map(new Func1<ResultEntity<Void>, Void>() {
                    @Override
                    public Void call(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    /**
     * Calls deleteOtherBinding and emits its Boolean result after checkResult. Here captcha is an
     * Integer, not the String that verifyCaptcha takes.
     */
    @Override
    public rx.Observable<Boolean> verifyBindCode(String area, String mobile, Integer captcha) {
        return apiService.deleteOtherBinding(area, mobile, captcha)
                .map(new Func1<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ResultEntity<Boolean> booleanResultEntity) {
                        checkResult(booleanResultEntity, false);
                        return booleanResultEntity.result;
                    }
                });
    }

    /**
     * Performs a round trip. The UserProfile is converted to an entity when this method is called,
     * sent, and the entity the server returns is converted back to a UserProfile in the second
     * map.
     */
    @Override
    public rx.Observable<UserProfile> updateProfile(UserProfile userProfile) {
        return apiService.updateUserProfile(userMapper.transformToUserProfileEntity(userProfile)).map(new Func1<ResultEntity<UserProfileEntity>, UserProfileEntity>() {
            @Override
            public UserProfileEntity call(ResultEntity<UserProfileEntity> resultEntity) {
                checkResult(resultEntity, false);
                return resultEntity.result;
            }
        }).map(new Func1<UserProfileEntity, UserProfile>() {
            @Override
            public UserProfile call(UserProfileEntity userProfileEntity) {
                return userMapper.transformToUserProfile(userProfileEntity);
            }
        });
    }

    /**
     * Checks whether the given name exists, then converts the check result with userMapper in a
     * separate map step. It uses the one-argument checkResult form, like the other read-only
     * checks.
     */
    @Override
    public rx.Observable<IsNameExistResult> checkNameExists(String name) {
        return apiService.checkNameExists(name)
                .map(new Func1<ResultEntity<IsNameExistResultEntity>, IsNameExistResultEntity>() {
                    @Override
                    public IsNameExistResultEntity call(ResultEntity<IsNameExistResultEntity> isNameExistResultEntityResultEntity) {
                        checkResult(isNameExistResultEntityResultEntity);
                        return isNameExistResultEntityResultEntity.result;
                    }
                })
                .map(new Func1<IsNameExistResultEntity, IsNameExistResult>() {
                    @Override
                    public IsNameExistResult call(IsNameExistResultEntity isNameExistResultEntity) {
                        return userMapper.transform(isNameExistResultEntity);
                    }
                });
    }

    /**
     * Forwards mobile, area and checkType to checkMobileExists, then converts the checked result
     * with userMapper. This mirrors checkNameExists step for step.
     */
    @Override
    public rx.Observable<IsMobileExistResult> checkMobileExists(String mobile, String area, Integer checkType) {
        return apiService.checkMobileExists(mobile, area, checkType)
                .map(new Func1<ResultEntity<IsMobileExistResultEntity>, IsMobileExistResultEntity>() {
                    @Override
                    public IsMobileExistResultEntity call(ResultEntity<IsMobileExistResultEntity> isNameExistResultEntityResultEntity) {
                        checkResult(isNameExistResultEntityResultEntity);
                        return isNameExistResultEntityResultEntity.result;
                    }
                })
                .map(new Func1<IsMobileExistResultEntity, IsMobileExistResult>() {
                    @Override
                    public IsMobileExistResult call(IsMobileExistResultEntity isMobileExistResultEntity) {
                        return userMapper.transform(isMobileExistResultEntity);
                    }
                });
    }

    /**
     * Sends ts, pvid and lastTime to the V3 activities endpoint. On success it converts the
     * dynamic entries into HomeFollow items for the feed page.
     */
    @Override
    public rx.Observable<Pagination<HomeFollow>> getFollowFeed(String ts, String pvid, long lastTime) {
        return apiService.getUserActivitiesV3(ts, pvid, lastTime).map(new Func1<ResultEntity<Pagination<UserDynamicEntity>>, Pagination<HomeFollow>>() {
            @Override
            public Pagination<HomeFollow> call(ResultEntity<Pagination<UserDynamicEntity>> homeFollowResultEntity) {
                if (!homeFollowResultEntity.isOk()) {
                    throw new ApiException(homeFollowResultEntity.code, homeFollowResultEntity.message);
                }
                Pagination<HomeFollow> homeFollowPagination = new Pagination<>();
                // A missing result returns early with an empty page: an empty list, hasNext false
                // and total 0.
                if (homeFollowResultEntity.result == null) {
                    homeFollowPagination.list = new ArrayList<>();
                    homeFollowPagination.hasNext = false;
                    homeFollowPagination.total = 0;
                    return homeFollowPagination;
                }
                homeFollowPagination.list = homeFollowMapper.transformUserDynamicList(homeFollowResultEntity.result.list);
                homeFollowPagination.hasNext = homeFollowResultEntity.result.hasNext;
                homeFollowPagination.total = homeFollowResultEntity.result.total;
                return homeFollowPagination;
            }
        });
    }

    @Override
    public rx.Observable<List<InterestedTag>> getInterestedTags() {
        // Builds InterestedTag models by hand instead of through a mapper. id and name go to the
        // constructor, then followed, type, abtest and pvid are set one by one.
        return apiService.getHomeTagRecommend().map(new Func1<ResultEntity<TagListEntity>, List<InterestedTag>>() {
            @Override
            public List<InterestedTag> call(ResultEntity<TagListEntity> tagListEntityResultEntity) {
                if (!tagListEntityResultEntity.isOk()) {
                    throw new ApiException(tagListEntityResultEntity.code, tagListEntityResultEntity.message);
                }
                // 12 is only the starting capacity: a reply with more tags grows the list, and a
                // null result returns it empty.
                List<InterestedTag> tags = new ArrayList<>(12);
                if (tagListEntityResultEntity.result == null) {
                    return tags;
                }
                for (InterestedTagEntity tagEntity : tagListEntityResultEntity.result.tags) {
                    InterestedTag t = new InterestedTag(tagEntity.id, tagEntity.name);
                    t.setFollowed(tagEntity.followed);
                    t.setType(tagEntity.type);
                    t.setAbtest(tagEntity.abtest);
                    t.setPvid(tagEntity.pvid);
                    tags.add(t);
                }
                return tags;
            }
        });
    }

    /**
     * Uploads only id, name, type and followed for each tag; the abtest and pvid values that
     * getInterestedTags sets are not sent. tagIds must be non-null because its size is read before
     * any request, and an empty list still posts skinType with an empty tag list.
     */
    @Override
    public rx.Observable<Boolean> saveInterestedTags(String skinType, List<InterestedTag> tagIds) {
        CustomMadeEntity entity = new CustomMadeEntity();
        entity.skinType = skinType;
        List<UploadInterestedTagEntity> tagLists = new ArrayList<>();
        for (int i = 0; i < tagIds.size(); i++) {
            InterestedTag interestedTag = tagIds.get(i);
            UploadInterestedTagEntity uploadInterestedTagEntity = new UploadInterestedTagEntity(interestedTag.getId(), interestedTag
                    .getName());
            uploadInterestedTagEntity.type = interestedTag.getType();
            uploadInterestedTagEntity.followed = interestedTag.isFollowed();
            tagLists.add(uploadInterestedTagEntity);
        }
        entity.tags = tagLists;
        // Uses the shared gson field; the JSON and the request body are built at call time, as in
        // submitAdvice.
        String json = gson.toJson(entity);
        RequestBody rbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return apiService.submitHomeTagRecommend(rbody)
                .map(new Func1<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ResultEntity<Boolean> booleanResultEntity) {
                        // Success is decided by isOk alone, and the Boolean result is emitted as
                        // received, possibly null.
                        if (!booleanResultEntity.isOk()) {
                            throw new ApiException(booleanResultEntity.code, booleanResultEntity.message);
                        }
                        return booleanResultEntity.result;
                    }
                });
    }

    /**
     * After checkResult, questionsMapper.transformQuestionPagination converts the QuestionEntity
     * page as a whole, including its paging fields.
     */
    @Override
    public rx.Observable<Pagination<Question>> getUserQuestions(String userId, int lastTime) {
        return apiService.getMyQuestions(userId, lastTime)
                .map(new Func1<ResultEntity<Pagination<QuestionEntity>>, Pagination<QuestionEntity>>() {
                    @Override
                    public Pagination<QuestionEntity> call(ResultEntity<Pagination<QuestionEntity>> paginationResultEntity) {
                        checkResult(paginationResultEntity, false);
                        return paginationResultEntity.result;
                    }
                })
                .map(new Func1<Pagination<QuestionEntity>, Pagination<Question>>() {
                    @Override
                    public Pagination<Question> call(Pagination<QuestionEntity> questionEntityPagination) {
                        return questionsMapper.transformQuestionPagination(questionEntityPagination);
                    }
                });
    }

    /**
     * Looks a user up by nickname. It checks and unwraps in one map and converts with userMapper
     * in a second, unlike getCurrentUserDetail, which does both in one step.
     */
    @Override
    public rx.Observable<com.netease.meixue.data.model.UserDetail> getUserByName(String name) {
        return apiService.getUserByNickName(name)
                .map(new Func1<ResultEntity<UserDetailEntity>, UserDetailEntity>() {
                    @Override
                    public UserDetailEntity call(ResultEntity<UserDetailEntity> userDetailEntityResultEntity) {
                        checkResult(userDetailEntityResultEntity, false);
                        return userDetailEntityResultEntity.result;
                    }
                })
                .map(new Func1<UserDetailEntity, UserDetail>() {
                    @Override
                    public UserDetail call(UserDetailEntity userDetailEntity) {
                        return userMapper.transform(userDetailEntity);
                    }
                });
    }

    @Override
    public rx.Observable<Pagination<MyAddress>> getUserAddresses(long lastTime, int pageSize) {
        // Passes pageSize before lastTime to getMyAddresses, the reverse of this method's own
        // parameter order. MyAddress models arrive ready-made and are emitted unconverted.
        return apiService.getMyAddresses(pageSize, lastTime)
                .map(new Func1<ResultEntity<Pagination<MyAddress>>, Pagination<MyAddress>>() {
                    @Override
                    public Pagination<MyAddress> call(ResultEntity<Pagination<MyAddress>> userDetailEntityResultEntity) {
                        checkResult(userDetailEntityResultEntity, false);
                        return userDetailEntityResultEntity.result;
                    }
                });
    }

    /**
     * parentId is a boxed Long passed as is to getSubAreas.
     */
    @Override
    public rx.Observable<List<Location>> getLocations(Long parentId) {
        return apiService.getSubAreas(parentId)
                .map(new Func1<ResultEntity<Pagination<Location>>, List<Location>>() {
                    @Override
                    public List<Location> call(ResultEntity<Pagination<Location>> paginationResultEntity) {
                        checkResult(paginationResultEntity, false);
                        // Emits only the list inside the Pagination, dropping its total and
                        // hasNext values.
                        return paginationResultEntity.result.list;
                    }
                });
    }

    /**
     * Sends address.id together with the address to updateMyAddress. address must be non-null,
     * because its id is read when this method is called.
     */
    @Override
    public rx.Observable<Boolean> addAddress(MyAddress address) {
        return apiService.updateMyAddress(address.id, address)
                .map(new Func1<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ResultEntity<Boolean> staticFlagResultEntity) {
                        checkResult(staticFlagResultEntity, false);
                        return staticFlagResultEntity.result;
                    }
                });
    }

    @Override
    public rx.Observable<MyAddress> editAddress(MyAddress address) {
        // Posts the whole address to createMyAddress and emits the MyAddress the server returns
        // after checkResult.
        return apiService.createMyAddress(address).map(new Func1<ResultEntity<MyAddress>, MyAddress>() {
            @Override
            public MyAddress call(ResultEntity<MyAddress> addressEntityResultEntity) {
                checkResult(addressEntityResultEntity, false);
                return addressEntityResultEntity.result;
            }
        });
    }

    @Override
    public rx.Observable<Boolean> deleteAddress(String addressId) {
        // Deletes the address with the given id through deleteMyAddress and emits the Boolean
        // result as received.
        return apiService.deleteMyAddress(addressId).map(new Func1<ResultEntity<Boolean>, Boolean>() {
            @Override
            public Boolean call(ResultEntity<Boolean> addressEntityResultEntity) {
                checkResult(addressEntityResultEntity, false);
                return addressEntityResultEntity.result;
            }
        });
    }

    @Override
    public rx.Observable<MyAddress> getAddress(String addressId) {
        // Fetches one address through getTrialOrderAddress and emits it without conversion.
        return apiService.getTrialOrderAddress(addressId).map(new Func1<ResultEntity<MyAddress>, MyAddress>() {
            @Override
            public MyAddress call(ResultEntity<MyAddress> myAddressResultEntity) {
                checkResult(myAddressResultEntity, false);
                return myAddressResultEntity.result;
            }
        });
    }

    @Override
    public rx.Observable<Boolean> updateAddress(String addressId, MyAddress address, boolean newCreate) {
        // newCreate picks the endpoint: true calls submitTrialOrderAddress and false calls
        // updateTrialOrderAddress. Both receive addressId and address, and both share the
        // check-and-unwrap step below.
        rx.Observable<ResultEntity<Boolean>> observable = newCreate ? apiService.submitTrialOrderAddress(addressId, address) : apiService.updateTrialOrderAddress(addressId, address);
        return observable.map(new Func1<ResultEntity<Boolean>, Boolean>() {
            @Override
            public Boolean call(ResultEntity<Boolean> booleanResultEntity) {
                checkResult(booleanResultEntity, false);
                return booleanResultEntity.result;
            }
        });
    }

    @Override
    public rx.Observable<List<MentionUser>> getMentionUsers(String pvid) {
        // Emits the MentionUser list for the given pvid as received, with no mapper step.
        return apiService.getMentionFollows(pvid).map(new Func1<ResultEntity<List<MentionUser>>, List<MentionUser>>() {
            @Override
            public List<MentionUser> call(ResultEntity<List<MentionUser>> mentionUserListEntity) {
                checkResult(mentionUserListEntity, false);
                return mentionUserListEntity.result;
            }
        });
    }

}
