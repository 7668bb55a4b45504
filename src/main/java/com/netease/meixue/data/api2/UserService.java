/*
 * Declares the Rx calls for user accounts: profile reads and updates, registration, login by
 * account or anonymously, verification codes and tokens, password reset and change, mobile
 * binding, addresses, preferences and feedback, messages, notices and mentions, and follow, fan
 * and block lists. Many write calls emit Void or Boolean, so the result says little beyond
 * success; list reads come as List or as Pagination pages with int or long cursors.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.entity.RegisterUserEntity;
import com.netease.meixue.data.entity.SystemMessageEntity;
import com.netease.meixue.data.entity.SystemNoticeEntity2;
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

import java.util.List;

import rx.Observable;

public interface UserService {
    /**
     * Reads one user's UserDetail by id; getUserByName and getCurrentUserDetail yield the same
     * model by name or with no argument.
     */
    Observable<UserDetail> getUserDetail(String userId);

    Observable<UserDetail> getUserByName(String name);

    Observable<UserDetail> getCurrentUserDetail();

    /**
     * Emits Void, so any item is null; the verification code and mobile number travel beside the
     * registration entity.
     */
    Observable<Void> registerUser(RegisterUserEntity registerUser,
                           String verifyCode,
                           String mobilePhone);

    /**
     * Takes an int buyer id and eight Strings in a fixed order, so arguments must be matched by
     * position; the signature alone does not show which of them may be null.
     */
    Observable<LoginResult> login(int buyerId,
                           String account,
                           String password,
                           String verifyCode,
                           String umId,
                           String appKey,
                           String channel,
                           String openId,
                           String unionId);

    Observable<ResultAnonymousLogin> loginAnonymously(String umid);

    Observable<Boolean> isUserFlagSet(int flag);

    Observable<UserCountsHolder> getUserBundle();

    /**
     * Takes an int login way and a params String, and yields the status as a String.
     */
    Observable<String> getUserStatus(int loginWay,
                              String params);

    /**
     * Pages system messages for a user id by an int cursor; getSystemNotices pages
     * SystemNoticeEntity2 the same way.
     */
    Observable<Pagination<SystemMessageEntity>> getSystemMessages(String userId,
                                                           int cursor);

    Observable<Pagination<SystemNoticeEntity2>> getSystemNotices(String id,
                                                          int cursor);

    Observable<UserProfile> updateProfile(UserProfile userProfile);

    Observable<Pagination<HomeFollow>> getFollowFeed(String userId,
                                              String type,
                                              long cursor);

    Observable<List<InterestedTag>> getInterestedTags();

    /**
     * Sends an InterestedTag list with a user id and emits a Boolean.
     */
    Observable<Boolean> saveInterestedTags(String userId,
                                    List<InterestedTag> tags);

    /**
     * The address calls mix result types: delete, add and update emit Boolean, while get and edit
     * yield a MyAddress.
     */
    Observable<Boolean> deleteAddress(String id);

    Observable<MyAddress> getAddress(String id);

    Observable<Boolean> addAddress(MyAddress address);

    Observable<MyAddress> editAddress(MyAddress address);

    /**
     * Besides the id and MyAddress it takes a boolean named defaultInt.
     */
    Observable<Boolean> updateAddress(String id,
                               MyAddress address,
                               boolean defaultInt);

    /**
     * Pages addresses with a long cursor and an int page size, with no user id argument.
     */
    Observable<Pagination<MyAddress>> getUserAddresses(long cursor,
                                                int pageSize);

    Observable<Boolean> setPreferences(String userId,
                                String type,
                                List<String> ids);

    Observable<List<Location>> getLocations(Long id);

    /**
     * Each feedback call sends its own FeedBack model and yields a String.
     */
    Observable<String> submitAdvice(AdviceFeedBack feedBack);

    Observable<String> submitErrorFeedback(ErrorResFeedBack feedBack);

    Observable<String> submitMissingFeedback(MissingFeedBack feedBack);

    /**
     * Takes a mobile, a verification code and a type String, and emits a Boolean.
     */
    Observable<Boolean> verifyCaptcha(String mobile,
                               String verifyCode,
                               String type);

    /**
     * The optType String here is an Integer in checkMobileExists.
     */
    Observable<String> getVerifyToken(String mobile,
                               String countryCode,
                               String optType);

    Observable<String> getAuthCode(String mobile);

    /**
     * loginWay is a boxed Integer here and in bindMobile, so null can be passed, unlike the int
     * loginWay of getUserStatus.
     */
    Observable<Boolean> verifyBindCode(String mobile,
                                String verifyCode,
                                Integer loginWay);

    /**
     * Emits Void, as does changePassword, so callers learn the outcome only from completion or
     * error.
     */
    Observable<Void> resetPassword(String account,
                            String mobile,
                            String newPassword,
                            String verifyCode);

    Observable<Void> changePassword(String userId,
                             String oldPassword,
                             String newPassword);

    Observable<Comment> postUserComment(PostCommentData data);

    Observable<List<MentionUser>> getMentionUsers(String userId);

    Observable<Pagination<Mention>> getMentions(String userId,
                                         int cursor);

    Observable<List<User>> getBlockedUsers();

    Observable<Pagination<Brand>> getFollowedBrands(String userId,
                                             long cursor);

    Observable<Pagination<TagSummary>> getFollowedTags(String userId,
                                                long cursor);

    /**
     * getUserFans, getFollowingUsers and getUserFollowers share one signature, a user id, a long
     * cursor and a sort String, and all yield Pagination of User.
     */
    Observable<Pagination<User>> getUserFans(String userId,
                                      long cursor,
                                      String sort);

    Observable<Pagination<User>> getFollowingUsers(String userId,
                                            long cursor,
                                            String sort);

    Observable<Pagination<User>> getUserFollowers(String userId,
                                           long cursor,
                                           String sort);

    Observable<Integer> getUnreadCount();

    Observable<Pagination<Question>> getUserQuestions(String userId,
                                               int cursor);

    Observable<List<BindingAccount>> getBindingAccounts();

    Observable<Void> bindMobile(String userId,
                         String phone,
                         String captcha,
                         Integer loginWay);

    Observable<IsNameExistResult> checkNameExists(String userName);

    /**
     * Pairs the mobile String with a country code String and a boxed Integer optType.
     */
    Observable<IsMobileExistResult> checkMobileExists(String mobilePhone,
                                               String countryCode,
                                               Integer optType);

    /**
     * fromVisitor is a plain boolean, while the other four arguments are Strings.
     */
    Observable<MobileBindResult> bindMobileAccount(String mobile,
                                            String captcha,
                                            String password,
                                            String name,
                                            boolean fromVisitor);

    Observable<String> getUserKey(int key, String id);
}
