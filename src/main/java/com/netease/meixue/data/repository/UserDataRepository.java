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

import com.google.a.b.q;
import com.google.b.f_2;

import e.aa;
import e.u;
import h.c.e_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Repository behind UserService. Most calls go to MeixueApi, which wraps replies in a ResultEntity
 * envelope. Each method checks the envelope, takes out its payload, and maps entities to models
 * when a mapper exists. A failed check throws ApiException with the server's code and message, so
 * the failure reaches the subscriber instead of a partly filled model. Because the class is a
 * singleton, its mapper and factory fields are shared by every caller in the injection scope.
 */
@Singleton
public class UserDataRepository extends BaseRemote implements UserService {

    private final HomeFollowEntityDataMapper homeFollowMapper;
    private final NotificationEntityDataMapper notificationMapper;
    private final QuestionsEntityDataMapper questionsMapper;

    private final UserEntityDataMapper userMapper;

    private final TagEntityDataMapper tagMapper;

    /**
     * Only the blocked-user list and single-user detail go through this factory. Everything else
     * calls apiService directly.
     */
    private final UserRemoteFactory userCache;

    private final MeixueApi apiService;

    private final f_2 gson;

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
        // Built here instead of being injected. Only saveInterestedTags uses it; the three
        // submit*Feedback methods each build a new one per call.
        this.gson = new f_2();
    }

    /**
     * Two steps: the first checks the unread-count envelope and takes out result, the second turns
     * that entity into a UserCountsHolder through userMapper.
     */
    @Override
    public h.d_2<UserCountsHolder> getUserBundle() {
        return apiService.getUnreadCount()
                .c(new e_2<ResultEntity<UnreadCountEntity>, UnreadCountEntity>() {
                    @Override
                    public UnreadCountEntity a(ResultEntity<UnreadCountEntity> unreadCountEntityResultEntity) {
                        checkResult(unreadCountEntityResultEntity);
                        return unreadCountEntityResultEntity.result;
                    }
                })
                .c(new e_2<UnreadCountEntity, UserCountsHolder>() {
                    @Override
                    public UserCountsHolder a(UnreadCountEntity unreadCountEntity) {
                        return userMapper.transform(unreadCountEntity);
                    }
                });
    }

    /**
     * The login reply is not wrapped in ResultEntity, so the code check is done inline here
     * instead of through checkResult.
     */
    @Override
    public h.d_2<LoginResult> login(int network, String appToken, String mobile, String countryCode, String verify,
                                           String captchaId, String phoneNumber, String password, String identity) {
        return apiService.login(network, appToken, mobile, countryCode, verify, captchaId, phoneNumber, password, identity)
                .c(new e_2<LoginResultEntity, LoginResult>() {
                    @Override
                    public LoginResult a(LoginResultEntity loginResultEntity) {
                        // Codes other than 200 and 612 are treated as failures
                        if (loginResultEntity != null) {
                            // Both 200 and 612 go on to the mapper, so the caller gets a
                            // LoginResult for either code. Any other code becomes an ApiException.
                            if (loginResultEntity.code != 200 && loginResultEntity.code != 612) {
                                throw new ApiException(loginResultEntity.code, loginResultEntity.message);
                            }
                        }
                        // A null entity skips the code check above and reaches the mapper
                        // unchanged.
                        return userMapper.transform(loginResultEntity);
                    }
                });
    }

    /**
     * Same two-step shape as getUserBundle: envelope check first, then mapping to
     * ResultAnonymousLogin.
     */
    @Override
    public h.d_2<ResultAnonymousLogin> loginAnonymously(String device) {
        return apiService.loginAnonymously(device)
                .c(new e_2<ResultEntity<ResultAnonymousLoginEntity>, ResultAnonymousLoginEntity>() {
                    @Override
                    public ResultAnonymousLoginEntity a(ResultEntity<ResultAnonymousLoginEntity> resultAnonymousLoginEntityResultEntity) {
                        checkResult(resultAnonymousLoginEntityResultEntity);
                        return resultAnonymousLoginEntityResultEntity.result;
                    }
                })
                .c(new e_2<ResultAnonymousLoginEntity, ResultAnonymousLogin>() {
                    @Override
                    public ResultAnonymousLogin a(ResultAnonymousLoginEntity resultAnonymousLoginEntity) {
                        return userMapper.transform(resultAnonymousLoginEntity);
                    }
                });
    }

    @Override
    public h.d_2<List<User>> getBlockedUsers() {
        // No envelope check here. The list from the factory's api goes straight to the mapper.
        return userCache.createApi().getUsers()
                .c(new e_2<List<UserEntity>, List<User>>() {
                    @Override
                    public List<User> a(List<UserEntity> entities) {
                        return userMapper.transform(entities);
                    }
                });
    }

    @Override
    public h.d_2<UserDetail> getUserDetail(String userId) {
        // Returned as is, with no mapping or envelope check in this class. The user id picks the
        // api and is also the request argument.
        return userCache.createApi(userId).getUserDetail(userId);
    }

    @Override
    public h.d_2<UserDetail> getCurrentUserDetail() {
        return apiService.getCurrentUserDetail()
                .c(new e_2<ResultEntity<UserDetailEntity>, UserDetail>() {
                    @Override
                    public UserDetail a(ResultEntity<UserDetailEntity> userEntityResultEntity) {
                        checkResult(userEntityResultEntity);
                        // result is mapped only after checkResult has run on the same envelope.
                        return userMapper.transform(userEntityResultEntity.result);
                    }
                });
    }

    /**
     * All request fields are taken from registerData in a fixed order, followed by network and
     * permanentToken. Changing the order here changes which server parameter gets which value.
     */
    @Override
    public h.d_2<Void> registerUser(RegisterUserEntity registerData, String network, String permanentToken) {
        return apiService.registerUser(
                registerData.deviceId, registerData.area, registerData.mobile, registerData.password,
                registerData.openId, registerData.accessToken,
                registerData.captcha, registerData.avatarNOSKey, registerData.nickname,
                registerData.birthday, registerData.skinType, registerData.type, registerData.thirdAccount, network, permanentToken)
                .c(new e_2<ResultEntity<Void>, Void>() {
                    @Override
                    public Void a(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<Void> changePassword(String token, String password, String confirm) {
        return apiService.changePassword(token, password, confirm)
                .c(new e_2<ResultEntity<Void>, Void>() {
                    @Override
                    public Void a(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<String> getVerifyToken(String mobile, String area, String captcha) {
        return apiService.getVerifyToken(mobile, area, captcha)
                .c(new e_2<ResultEntity<Void>, String>() {
                    @Override
                    public String a(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        // The token comes back in the envelope's message field, not in result,
                        // which is typed Void.
                        return voidResultEntity.message;
                    }
                });
    }

    @Override
    public h.d_2<MobileBindResult> bindMobileAccount(
            String network, String token, String islogin, String address, boolean maybeMerged) {
        // The flag is sent as the string "1" for true and "0" for false.
        return apiService.bindMobileAccount(network, token, islogin, address, maybeMerged ? "1" : "0")
                .c(new e_2<ResultEntity<MobileBindResultEntity>, MobileBindResultEntity>() {
                    @Override
                    public MobileBindResultEntity a(ResultEntity<MobileBindResultEntity> mobileBindResultEntityResultEntity) {
                        checkResult(mobileBindResultEntityResultEntity, false);
                        return mobileBindResultEntityResultEntity.result;
                    }
                })
                .c(new e_2<MobileBindResultEntity, MobileBindResult>() {
                    @Override
                    public MobileBindResult a(MobileBindResultEntity bindResultEntity) {
                        return userMapper.transform(bindResultEntity);
                    }
                });
    }

    @Override
    public h.d_2<Boolean> verifyCaptcha(String area, String mobile, String captcha) {
        return apiService.verifyCaptcha(area, mobile, captcha)
                .c(new e_2<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean a(ResultEntity<Boolean> booleanResultEntity) {
                        checkResult(booleanResultEntity, false);
                        return booleanResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<Void> resetPassword(String password, String confirm, String verifyToken, String permanentToken) {
        return apiService.resetPassword(password, confirm, verifyToken, permanentToken)
                .c(new e_2<ResultEntity<Void>, Void>() {
                    @Override
                    public Void a(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    /**
     * Unlike the other two follower/fan lists, a missing result still gives a full empty page: an
     * empty list, total 0 and hasNext false. Callers of this method never get a null list from
     * this step.
     */
    @Override
    public h.d_2<Pagination<User>> getUserFollowers(String userId, long lastTime, String pvid) {
        return apiService.getUserFollowers(pvid, userId, lastTime, pvid)
                .c(new e_2<ResultEntity<Pagination<UserEntity>>, Pagination<User>>() {
                    @Override
                    public Pagination<User> a(ResultEntity<Pagination<UserEntity>> resultEntity) {
                        // Any code other than 200 throws, even when a result is present.
                        if (resultEntity.code != 200) {
                            throw new ApiException(resultEntity.code, resultEntity.message);
                        }
                        Pagination<User> pagination = new Pagination<>();
                        if (resultEntity.result != null) {
                            pagination.list = userMapper.transform(resultEntity.result.list);
                            pagination.total = resultEntity.result.total;
                            pagination.hasNext = resultEntity.result.hasNext;
                        } else {
                            pagination.list = new ArrayList<>();
                            pagination.total = 0;
                            pagination.hasNext = false;
                        }
                        return pagination;
                    }
                });
    }

    @Override
    public h.d_2<Pagination<User>> getFollowingUsers(String userId, long lastTime, String pvid) {
        // When result is null, the page is returned as created by new Pagination<>(), with none of
        // its fields assigned here.
        return apiService.getFollowingUsers(userId, lastTime, pvid)
                .c(new e_2<ResultEntity<Pagination<UserEntity>>, Pagination<User>>() {
                    @Override
                    public Pagination<User> a(ResultEntity<Pagination<UserEntity>> resultEntity) {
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

    @Override
    public h.d_2<Pagination<User>> getUserFans(String userId, long lastTime, String pvid) {
        // Same result handling as getFollowingUsers: a null result gives a page whose fields are
        // not set here.
        return apiService.getUserFans(pvid, userId, lastTime, pvid).c(new e_2<ResultEntity<Pagination<UserEntity>>, Pagination<User>>() {
            @Override
            public Pagination<User> a(ResultEntity<Pagination<UserEntity>> resultEntity) {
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

    @Override
    public h.d_2<Boolean> isUserFlagSet(int flagType) {
        return apiService.isUserFlagSet(flagType)
                .c(new e_2<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean a(ResultEntity<Boolean> booleanResultEntity) {
                        // Code 200 alone is not enough; a null result also throws. So a() never
                        // returns null.
                        if (booleanResultEntity.code != 200 || booleanResultEntity.result == null) {
                            throw new ApiException(booleanResultEntity.code, booleanResultEntity.message);
                        }
                        return booleanResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<Integer> getUnreadCount() {
        return apiService.getUnreadMessageCount()
                .c(new e_2<ResultEntity<Integer>, Integer>() {
                    @Override
                    public Integer a(ResultEntity<Integer> integerResultEntity) {
                        // Same rule as isUserFlagSet: a non-200 code or a null count both throw,
                        // so the Integer returned is never null.
                        if (integerResultEntity.code != 200 || integerResultEntity.result == null) {
                            throw new ApiException(integerResultEntity.code, integerResultEntity.message);
                        }
                        return integerResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<Pagination<Brand>> getFollowedBrands(String pvid, long lastTime) {
        return apiService.getFollowedBrands(pvid, lastTime)
                .c(new e_2<ResultEntity<Pagination<Brand>>, Pagination<Brand>>() {
                    @Override
                    public Pagination<Brand> a(ResultEntity<Pagination<Brand>> brandResultEntity) {
                        // A null page is rejected together with a non-200 code. Brand needs no
                        // mapping because the api already returns the model type.
                        if (brandResultEntity.code != 200 || brandResultEntity.result == null) {
                            throw new ApiException(brandResultEntity.code, brandResultEntity.message);
                        }
                        return brandResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<Pagination<TagSummary>> getFollowedTags(String pvid, long lastTime) {
        return apiService.getFollowedTags(pvid, lastTime)
                .c(new e_2<ResultEntity<Pagination<TagSummaryEntity>>, Pagination<TagSummary>>() {
                    @Override
                    public Pagination<TagSummary> a(ResultEntity<Pagination<TagSummaryEntity>> brandResultEntity) {
                        // After this check, result is known to be non-null, so the reads below do
                        // not need their own null test.
                        if (brandResultEntity.code != 200 || brandResultEntity.result == null) {
                            throw new ApiException(brandResultEntity.code, brandResultEntity.message);
                        }
                        Pagination<TagSummary> pagination = new Pagination<>();
                        pagination.hasNext = brandResultEntity.result.hasNext;
                        pagination.total = brandResultEntity.result.total;
                        // Only list goes through tagMapper; hasNext and total are copied as is.
                        pagination.list = tagMapper.transformSummaryList(brandResultEntity.result.list);
                        return pagination;
                    }
                });
    }

    @Override
    public h.d_2<String> submitAdvice(AdviceFeedBack adviceFeedBack) {
        // The body is built before the request, and the content type string is application/json;
        // charset=utf-8.
        String json = new f_2().b(adviceFeedBack);
        aa rbody = aa.a(u.a("application/json; charset=utf-8"), json);
        return apiService.submitAdvice(rbody)
                .c(new e_2<ResultEntity<Boolean>, String>() {
                    @Override
                    public String a(ResultEntity<Boolean> feedbackResultEntity) {
                        // Success needs code 200 and a non-null result, but the Boolean value
                        // itself is never read. A false result still succeeds and returns the
                        // message.
                        if (feedbackResultEntity.code != 200 || feedbackResultEntity.result == null) {
                            throw new ApiException(feedbackResultEntity.code, feedbackResultEntity.message);
                        }
                        return feedbackResultEntity.message;
                    }
                });
    }

    @Override
    public h.d_2<Boolean> submitOrderFeedback(String orderId, String desc, List<String> imgs) {
        // Sent as an entity object, not as a hand-built body like the other feedback calls. imgs
        // is stored by reference in imageUrls.
        OrderFeedbackEntity feedbackEntity = new OrderFeedbackEntity();
        feedbackEntity.orderId = orderId;
        feedbackEntity.description = desc;
        feedbackEntity.imageUrls = imgs;
        return apiService.submitOrderFeedback(feedbackEntity)
                .c(new e_2<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean a(ResultEntity<Boolean> booleanResultEntity) {
                        // This check uses isOk() and reports getErrorMessage(), not the message
                        // field the other feedback calls use.
                        if (!booleanResultEntity.isOk()) {
                            throw new ApiException(booleanResultEntity.code, booleanResultEntity.getErrorMessage());
                        }
                        return booleanResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<String> submitErrorFeedback(ErrorResFeedBack errorResFeedBack) {

        String json = new f_2().b(errorResFeedBack);
        aa rbody = aa.a(u.a("application/json; charset=utf-8"), json);

        return apiService.submitErrorFeedback(rbody)
                .c(new e_2<ResultEntity<Boolean>, String>() {
                    @Override
                    public String a(ResultEntity<Boolean> errorResFeedbackResultEntity) {
                        // Same rule as submitAdvice: code 200 and a non-null result are needed,
                        // and the message is returned whatever the Boolean's value.
                        if (errorResFeedbackResultEntity.code != 200 || errorResFeedbackResultEntity.result == null) {
                            throw new ApiException(errorResFeedbackResultEntity.code, errorResFeedbackResultEntity.message);
                        }
                        return errorResFeedbackResultEntity.message;
                    }
                });
    }

    @Override
    public h.d_2<String> submitMissingFeedback(MissingFeedBack missingFeedBack) {
        String json = new f_2().b(missingFeedBack);
        aa rbody = aa.a(u.a("application/json; charset=utf-8"), json);

        return apiService.submitMissingFeedback(rbody)
                .c(new e_2<ResultEntity<Boolean>, String>() {
                    @Override
                    public String a(ResultEntity<Boolean> missingFeedbackResultEntity) {
                        // Same success rule as the other two JSON feedback calls. The returned
                        // string is the server message.
                        if (missingFeedbackResultEntity.code != 200 || missingFeedbackResultEntity.result == null) {
                            throw new ApiException(missingFeedbackResultEntity.code, missingFeedbackResultEntity.message);
                        }
                        return missingFeedbackResultEntity.message;
                    }
                });
    }

    @Override
    public h.d_2<Pagination<SystemMessageEntity>> getSystemMessages(String network, int lastTime) {
        return apiService.getSystemMessages(network, lastTime).c(new e_2<ResultEntity<Pagination<SystemMessageEntity>>,
                Pagination<SystemMessageEntity>>() {
            @Override
            public Pagination<SystemMessageEntity> a(ResultEntity<Pagination<SystemMessageEntity>> systemMessagesEntityResultEntity) {
                // Success is decided by isOk(), not by comparing code to 200. The page is passed
                // on without mapping.
                if (!systemMessagesEntityResultEntity.isOk()) {
                    throw new ApiException(systemMessagesEntityResultEntity.code, systemMessagesEntityResultEntity.message);
                }
                return systemMessagesEntityResultEntity.result;
            }
        });
    }

    @Override
    public h.d_2<Pagination<SystemNoticeEntity2>> getSystemNotices(String network, int lastTime) {
        return apiService.getSystemNotices(network, lastTime)
                .c(new e_2<ResultEntity<Pagination<SystemNoticeEntity2>>, Pagination<SystemNoticeEntity2>>() {
                    @Override
                    public Pagination<SystemNoticeEntity2> a(ResultEntity<Pagination<SystemNoticeEntity2>> paginationResultEntity) {
                        if (!paginationResultEntity.isOk()) {
                            throw new ApiException(paginationResultEntity.code, paginationResultEntity.message);
                        }
                        Pagination<SystemNoticeEntity2> result;
                        // When there is no result, an empty page is built: hasNext false, total 0,
                        // and the list from q.a(). Callers then read an empty page instead of
                        // null.
                        if (paginationResultEntity.hasResult()) {
                            result = paginationResultEntity.result;
                        } else {
                            result = new Pagination<>();
                            result.hasNext = false;
                            result.total = 0;
                            result.list = q.a();
                        }
                        return result;
                    }
                });
    }

    @Override
    public h.d_2<Pagination<Mention>> getMentions(String network, int lastTime) {
        return apiService.getMentions(network, lastTime)
                .c(new e_2<ResultEntity<Pagination<MentionEntity>>, Pagination<Mention>>() {
                    @Override
                    public Pagination<Mention> a(ResultEntity<Pagination<MentionEntity>> mentionsResultEntity) {
                        if (!mentionsResultEntity.isOk()) {
                            throw new ApiException(mentionsResultEntity.code, mentionsResultEntity.message);
                        }
                        // This page is always a new object. With a null result its fields are not
                        // assigned here. With a result, list goes through
                        // notificationMapper.transformMention and the counters are copied.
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

    @Override
    public h.d_2<Comment> postUserComment(PostCommentData postCommentData) {
        return apiService.postUserComment(postCommentData)
                .c(new e_2<ResultEntity<Comment>, Comment>() {
                    @Override
                    public Comment a(ResultEntity<Comment> commentResultEntity) {
                        // A null comment fails like a non-200 code, so subscribers always get a
                        // Comment.
                        if (commentResultEntity.code != 200 || commentResultEntity.result == null) {
                            throw new ApiException(commentResultEntity.code, commentResultEntity.message);
                        }
                        return commentResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<String> getAuthCode(String accessToken) {
        return apiService.getAuthCode(accessToken)
                .c(new e_2<ResultEntity<Void>, String>() {
                    @Override
                    public String a(ResultEntity<Void> voidResultEntity) {
                        // Only the code is checked. The auth code is carried in message, since
                        // result is Void.
                        if (voidResultEntity.code != 200) {
                            throw new ApiException(voidResultEntity.code, voidResultEntity.message);
                        }
                        return voidResultEntity.message;
                    }
                });
    }

    @Override
    public h.d_2<String> getUserStatus(int network, String openId) {
        return apiService.getUserStatus(network, openId)
                .c(new e_2<ResultEntity<Void>, String>() {
                    @Override
                    public String a(ResultEntity<Void> statusResultEntity) {
                        // The status is read from message. The only check is that code equals 200.
                        if (statusResultEntity.code != 200) {
                            throw new ApiException(statusResultEntity.code, statusResultEntity.message);
                        }
                        return statusResultEntity.message;
                    }
                });
    }

    @Override
    public h.d_2<String> getUserKey(int network, String openId) {
        return apiService.getUserKey(network, openId)
                .c(new e_2<ResultEntity<Void>, String>() {
                    @Override
                    public String a(ResultEntity<Void> keyResultEntity) {
                        // The key is read from message. The only check is that code equals 200.
                        if (keyResultEntity.code != 200) {
                            throw new ApiException(keyResultEntity.code, keyResultEntity.message);
                        }
                        return keyResultEntity.message;
                    }
                });
    }

    @Override
    public h.d_2<List<BindingAccount>> getBindingAccounts() {
        // The envelope check runs first. userMapper then flattens the single result entity into a
        // list of BindingAccount.
        return apiService.getBindingAccounts()
                .c(new e_2<ResultEntity<BindingAccountResultEntity>, BindingAccountResultEntity>() {
                    @Override
                    public BindingAccountResultEntity a(ResultEntity<BindingAccountResultEntity> bindingAccountResultEntityResultEntity) {
                        checkResult(bindingAccountResultEntityResultEntity);
                        return bindingAccountResultEntityResultEntity.result;
                    }
                })
                .c(new e_2<BindingAccountResultEntity, List<BindingAccount>>() {
                    @Override
                    public List<BindingAccount> a(BindingAccountResultEntity bindingAccountResultEntity) {
                        return userMapper.transformBindingAccountResultEntity(bindingAccountResultEntity);
                    }
                });
    }

    /**
     * range, param, captcha and sourceType are passed through in the same order. On success,
     * result is Void.
     */
    @Override
    public h.d_2<Void> bindMobile(String range, String param, String captcha, Integer sourceType) {
        return apiService.bindMobile(range, param, captcha, sourceType)
                .c(new e_2<ResultEntity<Void>, Void>() {
                    @Override
                    public Void a(ResultEntity<Void> voidResultEntity) {
                        checkResult(voidResultEntity, false);
                        return voidResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<Boolean> verifyBindCode(String area, String mobile, Integer captcha) {
        // The captcha is an Integer here, unlike the String captcha in verifyCaptcha.
        return apiService.verifyBindCode(area, mobile, captcha)
                .c(new e_2<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean a(ResultEntity<Boolean> booleanResultEntity) {
                        checkResult(booleanResultEntity, false);
                        return booleanResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<UserProfile> updateProfile(UserProfile userProfile) {
        // The model is turned into a UserProfileEntity before sending. The reply is checked and
        // then mapped back to a UserProfile, so the caller gets the server's copy, not the one
        // passed in.
        return apiService.updateProfile(userMapper.transformToUserProfileEntity(userProfile)).c(new e_2<ResultEntity<UserProfileEntity>, UserProfileEntity>() {
            @Override
            public UserProfileEntity a(ResultEntity<UserProfileEntity> resultEntity) {
                checkResult(resultEntity, false);
                return resultEntity.result;
            }
        }).c(new e_2<UserProfileEntity, UserProfile>() {
            @Override
            public UserProfile a(UserProfileEntity userProfileEntity) {
                return userMapper.transformToUserProfile(userProfileEntity);
            }
        });
    }

    @Override
    public h.d_2<IsNameExistResult> checkNameExists(String name) {
        // The envelope check uses the one-argument checkResult, like getBindingAccounts, unlike
        // the two-argument calls used for account changes.
        return apiService.checkNameExists(name)
                .c(new e_2<ResultEntity<IsNameExistResultEntity>, IsNameExistResultEntity>() {
                    @Override
                    public IsNameExistResultEntity a(ResultEntity<IsNameExistResultEntity> isNameExistResultEntityResultEntity) {
                        checkResult(isNameExistResultEntityResultEntity);
                        return isNameExistResultEntityResultEntity.result;
                    }
                })
                .c(new e_2<IsNameExistResultEntity, IsNameExistResult>() {
                    @Override
                    public IsNameExistResult a(IsNameExistResultEntity isNameExistResultEntity) {
                        return userMapper.transform(isNameExistResultEntity);
                    }
                });
    }

    @Override
    public h.d_2<IsMobileExistResult> checkMobileExists(String mobile, String area, Integer checkType) {
        // checkType is passed through unchanged. The result entity is mapped to
        // IsMobileExistResult.
        return apiService.checkMobileExists(mobile, area, checkType)
                .c(new e_2<ResultEntity<IsMobileExistResultEntity>, IsMobileExistResultEntity>() {
                    @Override
                    public IsMobileExistResultEntity a(ResultEntity<IsMobileExistResultEntity> isNameExistResultEntityResultEntity) {
                        checkResult(isNameExistResultEntityResultEntity);
                        return isNameExistResultEntityResultEntity.result;
                    }
                })
                .c(new e_2<IsMobileExistResultEntity, IsMobileExistResult>() {
                    @Override
                    public IsMobileExistResult a(IsMobileExistResultEntity isMobileExistResultEntity) {
                        return userMapper.transform(isMobileExistResultEntity);
                    }
                });
    }

    @Override
    public h.d_2<Pagination<HomeFollow>> getFollowFeed(String ts, String pvid, long lastTime) {
        return apiService.getFollowFeed(ts, pvid, lastTime).c(new e_2<ResultEntity<Pagination<UserDynamicEntity>>, Pagination<HomeFollow>>() {
            @Override
            public Pagination<HomeFollow> a(ResultEntity<Pagination<UserDynamicEntity>> homeFollowResultEntity) {
                // Success is decided by isOk(). The lines below then read result.list, hasNext and
                // total from the same result.
                if (!homeFollowResultEntity.isOk()) {
                    throw new ApiException(homeFollowResultEntity.code, homeFollowResultEntity.message);
                }
                Pagination<HomeFollow> homeFollowPagination = new Pagination<>();
                // Each UserDynamicEntity becomes a HomeFollow through homeFollowMapper. Order is
                // decided by that mapper.
                homeFollowPagination.list = homeFollowMapper.transformUserDynamicList(homeFollowResultEntity.result.list);
                homeFollowPagination.hasNext = homeFollowResultEntity.result.hasNext;
                homeFollowPagination.total = homeFollowResultEntity.result.total;
                return homeFollowPagination;
            }
        });
    }

    @Override
    public h.d_2<List<InterestedTag>> getInterestedTags() {
        return apiService.getInterestedTags().c(new e_2<ResultEntity<TagListEntity>, List<InterestedTag>>() {
            @Override
            public List<InterestedTag> a(ResultEntity<TagListEntity> tagListEntityResultEntity) {
                if (!tagListEntityResultEntity.isOk()) {
                    throw new ApiException(tagListEntityResultEntity.code, tagListEntityResultEntity.message);
                }
                // 12 is only the initial capacity; any number of tags still fits. Order follows
                // the server's tags array.
                List<InterestedTag> tags = new ArrayList<>(12);
                for (InterestedTagEntity tagEntity : tagListEntityResultEntity.result.tags) {
                    // Besides id and name, followed, type, abtest and pvid are copied onto each
                    // tag.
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

    @Override
    public h.d_2<Boolean> saveInterestedTags(String skinType, List<InterestedTag> tagIds) {
        CustomMadeEntity entity = new CustomMadeEntity();
        entity.skinType = skinType;
        // Only id, name, type and followed are uploaded for each tag, in the order given. An empty
        // tagIds sends an empty tags list together with skinType.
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
        // Built with the shared gson field, and given the same content type string as the feedback
        // bodies.
        String json = gson.b(entity);
        aa rbody = aa.a(u.a("application/json; charset=utf-8"), json);
        return apiService.saveInterestedTags(rbody)
                .c(new e_2<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean a(ResultEntity<Boolean> booleanResultEntity) {
                        if (!booleanResultEntity.isOk()) {
                            throw new ApiException(booleanResultEntity.code, booleanResultEntity.message);
                        }
                        return booleanResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<Pagination<Question>> getUserQuestions(String userId, int lastTime) {
        // Two steps: the envelope is checked and its page taken out, then questionsMapper changes
        // the whole page, counters included.
        return apiService.getUserQuestions(userId, lastTime)
                .c(new e_2<ResultEntity<Pagination<QuestionEntity>>, Pagination<QuestionEntity>>() {
                    @Override
                    public Pagination<QuestionEntity> a(ResultEntity<Pagination<QuestionEntity>> paginationResultEntity) {
                        checkResult(paginationResultEntity, false);
                        return paginationResultEntity.result;
                    }
                })
                .c(new e_2<Pagination<QuestionEntity>, Pagination<Question>>() {
                    @Override
                    public Pagination<Question> a(Pagination<QuestionEntity> questionEntityPagination) {
                        return questionsMapper.transformQuestionPagination(questionEntityPagination);
                    }
                });
    }

    /**
     * Looks a user up by name. The checked UserDetailEntity is mapped by the same userMapper
     * overload used for the current user.
     */
    @Override
    public h.d_2<com.netease.meixue.data.model.UserDetail> getUserByName(String name) {
        return apiService.getUserByName(name)
                .c(new e_2<ResultEntity<UserDetailEntity>, UserDetailEntity>() {
                    @Override
                    public UserDetailEntity a(ResultEntity<UserDetailEntity> userDetailEntityResultEntity) {
                        checkResult(userDetailEntityResultEntity, false);
                        return userDetailEntityResultEntity.result;
                    }
                })
                .c(new e_2<UserDetailEntity, UserDetail>() {
                    @Override
                    public UserDetail a(UserDetailEntity userDetailEntity) {
                        return userMapper.transform(userDetailEntity);
                    }
                });
    }

    @Override
    public h.d_2<Pagination<MyAddress>> getUserAddresses(long lastTime, int pageSize) {
        // The argument order differs from this method's signature: pageSize goes first and
        // lastTime second.
        return apiService.getUserAddresses(pageSize, lastTime)
                .c(new e_2<ResultEntity<Pagination<MyAddress>>, Pagination<MyAddress>>() {
                    @Override
                    public Pagination<MyAddress> a(ResultEntity<Pagination<MyAddress>> userDetailEntityResultEntity) {
                        checkResult(userDetailEntityResultEntity, false);
                        return userDetailEntityResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<List<Location>> getLocations(Long parentId) {
        // Only the page's list is returned; total and hasNext are dropped. A null parentId is
        // passed through as is.
        return apiService.getLocations(parentId)
                .c(new e_2<ResultEntity<Pagination<Location>>, List<Location>>() {
                    @Override
                    public List<Location> a(ResultEntity<Pagination<Location>> paginationResultEntity) {
                        checkResult(paginationResultEntity, false);
                        return paginationResultEntity.result.list;
                    }
                });
    }

    @Override
    public h.d_2<Boolean> updateAddress(MyAddress address) {
        // The address's own id field is used as the first argument, next to the full address
        // object.
        return apiService.updateAddress(address.id, address)
                .c(new e_2<ResultEntity<Boolean>, Boolean>() {
                    @Override
                    public Boolean a(ResultEntity<Boolean> staticFlagResultEntity) {
                        checkResult(staticFlagResultEntity, false);
                        return staticFlagResultEntity.result;
                    }
                });
    }

    @Override
    public h.d_2<MyAddress> editAddress(MyAddress address) {
        return apiService.editAddress(address).c(new e_2<ResultEntity<MyAddress>, MyAddress>() {
            @Override
            public MyAddress a(ResultEntity<MyAddress> addressEntityResultEntity) {
                checkResult(addressEntityResultEntity, false);
                return addressEntityResultEntity.result;
            }
        });
    }

    @Override
    public h.d_2<Boolean> deleteAddress(String addressId) {
        return apiService.deleteAddress(addressId).c(new e_2<ResultEntity<Boolean>, Boolean>() {
            @Override
            public Boolean a(ResultEntity<Boolean> addressEntityResultEntity) {
                checkResult(addressEntityResultEntity, false);
                return addressEntityResultEntity.result;
            }
        });
    }

    @Override
    public h.d_2<MyAddress> getAddress(String addressId) {
        return apiService.getAddress(addressId).c(new e_2<ResultEntity<MyAddress>, MyAddress>() {
            @Override
            public MyAddress a(ResultEntity<MyAddress> myAddressResultEntity) {
                checkResult(myAddressResultEntity, false);
                return myAddressResultEntity.result;
            }
        });
    }

    /**
     * newCreate picks addAddress, otherwise modifyAddress. Both calls take the same arguments, and
     * their replies are checked the same way.
     */
    @Override
    public h.d_2<Boolean> updateAddress(String addressId, MyAddress address, boolean newCreate) {
        h.d_2<ResultEntity<Boolean>> observable = newCreate ? apiService.addAddress(addressId, address) : apiService.modifyAddress(addressId, address);
        return observable.c(new e_2<ResultEntity<Boolean>, Boolean>() {
            @Override
            public Boolean a(ResultEntity<Boolean> booleanResultEntity) {
                checkResult(booleanResultEntity, false);
                return booleanResultEntity.result;
            }
        });
    }

    @Override
    public h.d_2<List<MentionUser>> getMentionUsers(String pvid) {
        // The payload is already a list of MentionUser models, so it is returned after the check
        // without mapping.
        return apiService.getMentionUsers(pvid).c(new e_2<ResultEntity<List<MentionUser>>, List<MentionUser>>() {
            @Override
            public List<MentionUser> a(ResultEntity<List<MentionUser>> mentionUserListEntity) {
                checkResult(mentionUserListEntity, false);
                return mentionUserListEntity.result;
            }
        });
    }

}
