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

import h.d_2;

/**
 * User calls mix int, long and boxed cursors and flags. Each call must be given the exact type
 * declared here.
 */
public interface UserService {
    d_2<UserDetail> getUserDetail(String userId);

    d_2<UserDetail> getUserByName(String name);

    d_2<UserDetail> getCurrentUserDetail();

    /**
     * verifyCode comes before mobilePhone, and both are Strings.
     */
    d_2<Void> registerUser(RegisterUserEntity registerUser,
                           String verifyCode,
                           String mobilePhone);

    /**
     * This takes nine positional parameters, eight of them Strings. Any two string arguments can
     * be swapped without a compile error.
     */
    d_2<LoginResult> login(int buyerId,
                           String account,
                           String password,
                           String verifyCode,
                           String umId,
                           String appKey,
                           String channel,
                           String openId,
                           String unionId);

    /**
     * Only umid is passed for this login.
     */
    d_2<ResultAnonymousLogin> loginAnonymously(String umid);

    /**
     * flag is an int, and the result is a boxed Boolean.
     */
    d_2<Boolean> isUserFlagSet(int flag);

    d_2<UserCountsHolder> getUserBundle();

    /**
     * loginWay is an int here, but an Integer in verifyBindCode and bindMobile.
     */
    d_2<String> getUserStatus(int loginWay,
                              String params);

    /**
     * The cursor is an int here and in getSystemNotices.
     */
    d_2<Pagination<SystemMessageEntity>> getSystemMessages(String userId,
                                                           int cursor);

    d_2<Pagination<SystemNoticeEntity2>> getSystemNotices(String id,
                                                          int cursor);

    d_2<UserProfile> updateProfile(UserProfile userProfile);

    /**
     * The cursor is a long, with type as a String between userId and cursor.
     */
    d_2<Pagination<HomeFollow>> getFollowFeed(String userId,
                                              String type,
                                              long cursor);

    d_2<List<InterestedTag>> getInterestedTags();

    d_2<Boolean> saveInterestedTags(String userId,
                                    List<InterestedTag> tags);

    /**
     * This returns a Boolean, while editAddress returns the MyAddress.
     */
    d_2<Boolean> deleteAddress(String id);

    d_2<MyAddress> getAddress(String id);

    d_2<Boolean> addAddress(MyAddress address);

    d_2<MyAddress> editAddress(MyAddress address);

    /**
     * The third argument is a plain boolean.
     */
    d_2<Boolean> updateAddress(String id,
                               MyAddress address,
                               boolean defaultInt);

    /**
     * cursor is a long and pageSize is an int.
     */
    d_2<Pagination<MyAddress>> getUserAddresses(long cursor,
                                                int pageSize);

    /**
     * ids is a list of Strings, applied under the given type.
     */
    d_2<Boolean> setPreferences(String userId,
                                String type,
                                List<String> ids);

    /**
     * id is a boxed Long, so null compiles.
     */
    d_2<List<Location>> getLocations(Long id);

    d_2<String> submitAdvice(AdviceFeedBack feedBack);

    d_2<String> submitErrorFeedback(ErrorResFeedBack feedBack);

    d_2<String> submitMissingFeedback(MissingFeedBack feedBack);

    /**
     * mobile, verifyCode and type are all Strings.
     */
    d_2<Boolean> verifyCaptcha(String mobile,
                               String verifyCode,
                               String type);

    /**
     * optType is a String here, but an Integer in checkMobileExists.
     */
    d_2<String> getVerifyToken(String mobile,
                               String countryCode,
                               String optType);

    d_2<String> getAuthCode(String mobile);

    /**
     * loginWay is a boxed Integer, so null compiles.
     */
    d_2<Boolean> verifyBindCode(String mobile,
                                String verifyCode,
                                Integer loginWay);

    /**
     * All four parameters are Strings, so the order of account, mobile, newPassword and verifyCode
     * is unchecked.
     */
    d_2<Void> resetPassword(String account,
                            String mobile,
                            String newPassword,
                            String verifyCode);

    /**
     * oldPassword comes before newPassword, and both are Strings.
     */
    d_2<Void> changePassword(String userId,
                             String oldPassword,
                             String newPassword);

    d_2<Comment> postUserComment(PostCommentData data);

    d_2<List<MentionUser>> getMentionUsers(String userId);

    d_2<Pagination<Mention>> getMentions(String userId,
                                         int cursor);

    d_2<List<User>> getBlockedUsers();

    d_2<Pagination<Brand>> getFollowedBrands(String userId,
                                             long cursor);

    d_2<Pagination<TagSummary>> getFollowedTags(String userId,
                                                long cursor);

    /**
     * getUserFans, getFollowingUsers and getUserFollowers share one (userId, long cursor, sort)
     * signature.
     */
    d_2<Pagination<User>> getUserFans(String userId,
                                      long cursor,
                                      String sort);

    d_2<Pagination<User>> getFollowingUsers(String userId,
                                            long cursor,
                                            String sort);

    d_2<Pagination<User>> getUserFollowers(String userId,
                                           long cursor,
                                           String sort);

    d_2<Integer> getUnreadCount();

    d_2<Pagination<Question>> getUserQuestions(String userId,
                                               int cursor);

    d_2<List<BindingAccount>> getBindingAccounts();

    /**
     * userId, phone and captcha are Strings, and loginWay is a boxed Integer. The response carries
     * no value.
     */
    d_2<Void> bindMobile(String userId,
                         String phone,
                         String captcha,
                         Integer loginWay);

    d_2<IsNameExistResult> checkNameExists(String userName);

    d_2<IsMobileExistResult> checkMobileExists(String mobilePhone,
                                               String countryCode,
                                               Integer optType);

    /**
     * Four Strings are followed by the boolean fromVisitor.
     */
    d_2<MobileBindResult> bindMobileAccount(String mobile,
                                            String captcha,
                                            String password,
                                            String name,
                                            boolean fromVisitor);

    /**
     * key is an int and id is a String.
     */
    d_2<String> getUserKey(int key, String id);
}
