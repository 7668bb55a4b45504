/*
 * Converts user-related network entities into the app's model objects, and a few models back into
 * entities, one field copy at a time. Each public method handles one type. The list methods loop
 * over their input and hand each element to the matching single-item overload, and
 * transform(LoginResultEntity) calls the account and user overloads for its nested parts. The
 * mapper holds no state, so one injected instance can be shared. Null handling differs by method:
 * most single-item conversions return null for null input, some return a new unfilled object, and
 * the list conversions mostly return an empty list.
 */
package com.netease.meixue.data.entity.mapper;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.meixue.data.entity.AccountEntity;
import com.netease.meixue.data.entity.BindingAccountEntity;
import com.netease.meixue.data.entity.BindingAccountResultEntity;
import com.netease.meixue.data.entity.IsMobileExistResultEntity;
import com.netease.meixue.data.entity.IsNameExistResultEntity;
import com.netease.meixue.data.entity.LoginResultEntity;
import com.netease.meixue.data.entity.MobileBindResultEntity;
import com.netease.meixue.data.entity.ResultAnonymousLoginEntity;
import com.netease.meixue.data.entity.TransformUtils;
import com.netease.meixue.data.entity.UnreadCountEntity;
import com.netease.meixue.data.entity.UserDetailEntity;
import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.entity.UserProfileEntity;
import com.netease.meixue.data.entity.UserResourceEntity;
import com.netease.meixue.data.entity.UserSummaryEntity;
import com.netease.meixue.data.entity.search.UserSearchEntity;
import com.netease.meixue.data.model.Account;
import com.netease.meixue.data.model.BindingAccount;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.IsMobileExistResult;
import com.netease.meixue.data.model.IsNameExistResult;
import com.netease.meixue.data.model.LoginResult;
import com.netease.meixue.data.model.MobileBindResult;
import com.netease.meixue.data.model.ResultAnonymousLogin;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.data.model.UserProfile;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.data.model.UserSummary;
import com.netease.meixue.data.request.UserCountsHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * mapper for User
 */
public class UserEntityDataMapper {

    /**
     * No-argument constructor marked for injection; the mapper has no dependencies or fields to
     * set up.
     */
    @Inject
    public UserEntityDataMapper() {
    }

    /**
     * Null in gives null out. Each holder counter is taken from the entity counter assigned to it
     * here, not from a same-named one: followerCount receives commentCount, postCount receives
     * newFansCount, and commentCount receives mentionCount.
     */
    public UserCountsHolder transform(UnreadCountEntity userCounterEntity) {
        UserCountsHolder userCounts = null;

        if (userCounterEntity != null) {
            userCounts = new UserCountsHolder();
            userCounts.followerCount = userCounterEntity.commentCount;
            userCounts.followingCount = userCounterEntity.eventCount;
            userCounts.postCount = userCounterEntity.newFansCount;
            userCounts.likeCount = userCounterEntity.noticeCount;
            userCounts.collectCount = userCounterEntity.sysNoticeCount;
            userCounts.commentCount = userCounterEntity.mentionCount;
        }
        return userCounts;
    }

    /**
     * Copies the anonymous session's user id, token and expiry unchanged; null in gives null out.
     */
    public ResultAnonymousLogin transform(ResultAnonymousLoginEntity entity) {
        ResultAnonymousLogin resultAnonymousLogin = null;
        if (entity != null) {
            resultAnonymousLogin = new ResultAnonymousLogin();
            resultAnonymousLogin.userId = entity.userId;
            resultAnonymousLogin.token = entity.token;
            resultAnonymousLogin.expireTime = entity.expireTime;
        }
        return resultAnonymousLogin;
    }

    /**
     * Null in gives null out; otherwise nickname, user id and type are copied unchanged.
     */
    public MobileBindResult transform(MobileBindResultEntity entity) {
        MobileBindResult mobileBindResult = null;
        if (entity != null) {
            mobileBindResult = new MobileBindResult();
            mobileBindResult.nickName = entity.nickName;
            mobileBindResult.userId = entity.userId;
            mobileBindResult.type = entity.type;
        }
        return mobileBindResult;
    }

    /**
     * Wraps the single existence flag; a null entity yields null, not a false flag.
     */
    public IsNameExistResult transform(IsNameExistResultEntity entity) {
        IsNameExistResult result = null;
        if (entity != null) {
            result = new IsNameExistResult();
            result.isExist = entity.isExist;
        }
        return result;
    }

    /**
     * Builds the profile model from the server entity, with region and skin type converted through
     * TransformUtils.getModel and the rest copied as is. Returns null for null input. The
     * description field is not copied in this direction, though transformToUserProfileEntity does
     * copy it from model to entity.
     */
    public UserProfile transformToUserProfile(UserProfileEntity entity) {
        UserProfile userProfile = null;
        if (entity != null) {
            userProfile = new UserProfile();
            userProfile.id = entity.id;
            userProfile.avatarNosKey = entity.avatarNosKey;
            userProfile.backgroundNosKey = entity.backgroundNosKey;
            userProfile.gender = entity.gender;
            userProfile.nickname = entity.nickname;
            userProfile.birthday = entity.birthday;
            userProfile.signature = entity.signature;

            userProfile.region = TransformUtils.getModel(entity.region);
            userProfile.skinType = TransformUtils.getModel(entity.skinType);
        }
        return userProfile;
    }

    /**
     * Reverse of transformToUserProfile, used to turn an edited profile back into an entity.
     * Region and skin type are turned back into entities with TransformUtils.getEntity. A null
     * model gives a null entity.
     */
    public UserProfileEntity transformToUserProfileEntity(UserProfile userProfile) {
        UserProfileEntity userProfileEntity = null;
        if (userProfile != null) {
            userProfileEntity = new UserProfileEntity();
            userProfileEntity.id = userProfile.id;
            userProfileEntity.avatarNosKey = userProfile.avatarNosKey;
            userProfileEntity.backgroundNosKey = userProfile.backgroundNosKey;
            userProfileEntity.gender = userProfile.gender;
            userProfileEntity.nickname = userProfile.nickname;
            userProfileEntity.birthday = userProfile.birthday;
            userProfileEntity.description = userProfile.description;
            userProfileEntity.signature = userProfile.signature;
            userProfileEntity.region = TransformUtils.getEntity(userProfile.region);
            userProfileEntity.skinType = TransformUtils.getEntity(userProfile.skinType);
        }
        return userProfileEntity;
    }

    /**
     * Null in gives null out. Several model fields come from differently named entity fields: name
     * from nickname, description from authDescription, trendCount from activityCount, and both
     * backgroundUrl and customBackground from backgroundUrl.
     */
    public UserDetail transform(UserDetailEntity userEntity) {
        UserDetail detail = null;

        if (userEntity != null) {
            detail = new UserDetail();
            detail.id = userEntity.id;
            detail.name = userEntity.nickname;
            // TextUtils.isEmpty treats null and zero length alike, so age is never null
            // afterwards: an entity age of null becomes the empty string, just as an empty one
            // does.
            if (!TextUtils.isEmpty(userEntity.age)) {
                detail.age = userEntity.age;
            } else {
                detail.age = "";
            }

            detail.gender = userEntity.gender;
            detail.avatarUrl = userEntity.avatarUrl;
            detail.authType = userEntity.authType;
            detail.backgroundUrl = userEntity.backgroundUrl;
            detail.birthday = userEntity.birthday;
            detail.description = userEntity.authDescription;
            detail.commentCount = userEntity.commentCount;
            detail.constellation = userEntity.constellation;
            detail.fansCount = userEntity.fansCount;
            detail.favorRepoCount = userEntity.favorRepoCount;
            detail.favorNoteCount = userEntity.favorNoteCount;
            detail.favorAnswerCount = userEntity.favorAnswerCount;
            detail.followed = userEntity.followed;
            detail.followCount = userEntity.followCount;
            detail.followedBrandCount = userEntity.followedBrandCount;
            detail.followedTagCount = userEntity.followedTagCount;
            detail.followedQuestionCount = userEntity.followedQuestionCount;
            detail.noticeCount = userEntity.noticeCount;
            detail.publishedNoteCount = userEntity.publishedNoteCount;
            detail.publishedRepoCount = userEntity.publishedRepoCount;
            detail.publishedVideoCount = userEntity.publishedVideoCount;
            detail.publishedAnswerCount = userEntity.publishedAnswerCount;
            detail.unPublishedRepoCount = userEntity.unPublishedRepoCount;
            detail.orderCount = userEntity.orderCount;
            detail.signature = userEntity.signature;

            detail.isVip = userEntity.vip;
            detail.customBackground = userEntity.backgroundUrl;
            detail.trendCount = userEntity.activityCount;

            // Skin type and region are converted to models with TransformUtils.getModel, while
            // shareInfoMap below is assigned by reference, so model and entity share the same map
            // object.
            detail.skinType = TransformUtils.getModel(userEntity.skinType);
            detail.region = TransformUtils.getModel(userEntity.region);

            detail.sysNoticeCount = userEntity.sysNoticeCount;

            detail.praisedCount = userEntity.praisedCount;
            detail.favoredCount = userEntity.favoredCount;
            detail.favorVideoCount = userEntity.favorVideoCount;
            detail.createdCollectsCount = userEntity.createdCollectsCount;

            detail.shareInfoMap = userEntity.shareInfoMap;

            detail.source = userEntity.source;
        }

        return detail;
    }

    /**
     * Null in gives null out. Copies code and message, then converts the nested account and user
     * with the matching overloads of this class.
     */
    public LoginResult transform(LoginResultEntity entity) {
        LoginResult loginResult = null;
        if (entity != null) {
            loginResult = new LoginResult();
            loginResult.code = entity.code;
            loginResult.message = entity.message;
            // A response without a result body still yields a LoginResult carrying code and
            // message, with account and user left unset.
            if (entity.result != null) {
                loginResult.account = transform(entity.result.account);
                loginResult.user = transform(entity.result.user);
            }
        }
        return loginResult;
    }

    /**
     * Null in gives null out. The model name starts as the nickname and may be replaced by the
     * plain name below.
     */
    public User transform(UserEntity entity) {
        User model = null;
        if (entity != null) {
            model = new User();
            model.id = entity.id;
            model.age = entity.age;
            model.avatarUrl = entity.avatarUrl;
            model.name = entity.nickname;
            model.followed = entity.followed;
            model.source = entity.source;
            model.vip = entity.vip;
            model.signature = entity.signature;
            model.authDescription = entity.authDescription;
            model.authType = entity.authType;
            model.activeness = entity.activeness;
            // The plain name wins over the nickname only when it has text. For example, nickname
            // "a" with name "" keeps "a", while name "b" replaces it with "b".
            if (!TextUtils.isEmpty(entity.name)) {
                model.name = entity.name;
            }
            // skin type comes either as a plain value or as an object with id and name
            if (entity.skinType instanceof JsonPrimitive) {
                model.skinType = new IdNamePair();
                model.skinType.name = entity.skinType.getAsString();
            } else if (entity.skinType instanceof JsonObject) {
                model.skinType = new IdNamePair();
                model.skinType.id = ((JsonObject)entity.skinType).getAsJsonPrimitive("id").getAsString();
                model.skinType.name = ((JsonObject)entity.skinType).getAsJsonPrimitive("name").getAsString();
            }
            model.source = entity.source;
        }
        return model;
    }

    /**
     * Builds the minimal entity used when a user is sent back: id, nickname taken from the model
     * name, and avatar. Unlike the other direction it never returns null and gives an empty entity
     * for a null model.
     */
    public UserEntity transform(User model) {
        UserEntity entity = new UserEntity();
        if (model != null) {
            entity.id = model.id;
            entity.nickname = model.name;
            entity.avatarUrl = model.avatarUrl;
        }
        return entity;
    }

    /**
     * Null in gives null out; user id, token and expiry are copied unchanged.
     */
    public Account transform(AccountEntity entity) {
        Account account = null;
        if (entity != null) {
            account = new Account();
            account.userId = entity.userId;
            account.token = entity.token;
            account.expireTime = entity.expireTime;
        }
        return account;
    }

    /**
     * Overloads are picked by static type, so a List<UserEntity> lands here while a
     * List<UserSearchEntity> goes to the List overload below. Null input yields an empty list.
     * Null elements are dropped because the single-item transform returns null for them. The
     * capacity of 20 only presizes the list.
     */
    public List<User> transform(Collection<UserEntity> entities) {
        List<User> users = new ArrayList<>(20);

        if (entities != null) {
            for (UserEntity userEntity : entities) {
                User user = transform(userEntity);
                if (user != null) {
                    users.add(user);
                }
            }
        }

        return users;
    }

    /**
     * Returns null, not an empty list, when the entity or its list is null. Otherwise every entry
     * becomes a BindingAccount with ten fields copied, including the access and refresh tokens,
     * kept in input order.
     */
    public List<BindingAccount> transformBindingAccountResultEntity(BindingAccountResultEntity entity) {
        List<BindingAccount> items = null;
        if (entity != null && entity.list != null) {
            items = new ArrayList<>();
            for (BindingAccountEntity e: entity.list) {
                BindingAccount item = new BindingAccount();

                item.userId = e.userId;
                item.openId = e.openId;
                item.type = e.type;
                item.nickname = e.nickname;
                item.accessToken = e.accessToken;
                item.refreshToken = e.refreshToken;
                item.imageUrl = e.imageUrl;
                item.profileUrl = e.profileUrl;
                item.mobile = e.mobile;
                item.area = e.area;

                items.add(item);
            }
        }
        return items;
    }

    /**
     * Maps search hits using nickname as the name; null input gives an empty list. The single-item
     * overload never returns null, so a null entry becomes an unfilled UserSummary in the result
     * rather than being skipped.
     */
    public List<UserSummary> transform(List<UserSearchEntity> list) {
        List<UserSummary> resultList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                UserSummary model = transform(list.get(i));

                if (model != null) {
                    resultList.add(model);
                }
            }
        }

        return resultList;
    }

    /**
     * Always returns a new UserSummary, left unfilled for null input. It reads nickname and
     * source, whereas transformSearchItem reads the entity's name field and a different set of
     * extras.
     */
    public UserSummary transform(UserSearchEntity entity) {
        UserSummary model = new UserSummary();
        if (entity != null) {
            model.setId(entity.id);
            model.setName(entity.nickname);
            model.setAge(entity.age);
            model.setSkinType(entity.skinType);
            model.setAvatarUrl(entity.avatarUrl);
            model.setSource(entity.source);
        }

        return model;
    }

    /**
     * Each entry adds one UserResource whether it is null or not, so the output keeps the input's
     * size and positions, and a null entry gives an unfilled item. Texts and image URLs come from
     * the entry itself; the rest comes from its nested user, which must be present for any
     * non-null entry.
     */
    public List<UserResource> transformUserResourceEntity(List<UserResourceEntity> list) {
        List<UserResource> resultList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                UserResource userResource = new UserResource();
                UserResourceEntity entity = list.get(i);
                if (entity != null) {
                    userResource.setTexts(entity.texts);
                    userResource.setImgUrls(entity.imgUrls);
                    userResource.setId(entity.user.id);
                    userResource.setNickname(entity.user.nickname);
                    userResource.setAvatarUrl(entity.user.avatarUrl);
                    userResource.setAuthInfo(entity.user.authInfo);
                    userResource.setAuthType(entity.user.authType);
                    userResource.setVip(entity.user.vip);
                    userResource.setActiveness(entity.user.activeness);
                    userResource.setFollowed(entity.user.followed);
                }

                if (userResource != null) {
                    resultList.add(userResource);
                }
            }
        }
        return resultList;
    }

    /**
     * Search-list variant of the UserSearchEntity mapping. It takes name instead of nickname and
     * also copies auth description, fans count, followed flag and auth type, but not source.
     * Returns an unfilled summary for null input.
     */
    public UserSummary transformSearchItem(UserSearchEntity entity) {
        UserSummary sumerry = new UserSummary();
        if (entity != null) {
            sumerry.setId(entity.id);
            sumerry.setName(entity.name);
            sumerry.setAuthDescription(entity.authDescription);
            sumerry.setAge(entity.age);
            sumerry.setSkinType(entity.skinType);
            sumerry.setAvatarUrl(entity.avatarUrl);
            sumerry.setFansCount(entity.fansCount);
            sumerry.setFollowed(entity.followed);
            sumerry.setAuthType(entity.authType);
        }
        return sumerry;
    }

    /**
     * Null or empty input returns an empty list presized to 20. Each entry goes through
     * transformSearchItem, so a null entry appears as an unfilled summary.
     */
    public List<UserSummary> transformUserSearchList(List<UserSearchEntity> list) {
        List<UserSummary> models = new ArrayList<>(20);

        if (list != null && list.size() > 0) {
            for (UserSearchEntity userSearchEntity : list) {
                UserSummary model = transformSearchItem(userSearchEntity);
                if (model != null) {
                    models.add(model);
                }
            }
        }

        return models;
    }

    /**
     * Always returns a new summary. For a non-null entity it copies the display fields through
     * setters and assigns pvid and abtest directly to the model's fields.
     */
    public UserSummary transform(UserSummaryEntity entity) {
        UserSummary model = new UserSummary();
        if (entity != null) {
            model.setId(entity.id);
            model.setAvatarUrl(entity.avatarUrl);
            model.setName(entity.nickname);
            model.setSkinType(entity.skinType);
            model.setFollowed(entity.followed);
            model.setAuthType(entity.authType);
            model.setSource(entity.source);

            model.pvid = entity.pvid;
            model.abtest = entity.abtest;
        }
        return model;
    }

    /**
     * Null in gives null out; otherwise it carries both the existence flag and the binding flag
     * for the mobile number.
     */
    public IsMobileExistResult transform(IsMobileExistResultEntity entity) {
        IsMobileExistResult isMobileExistResult = null;
        if (entity != null) {
            isMobileExistResult = new IsMobileExistResult();

            isMobileExistResult.isExist = entity.isExist;
            isMobileExistResult.isBind = entity.isBind;
        }
        return isMobileExistResult;
    }
}
