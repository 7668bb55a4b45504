/*
 * Declares the client's REST endpoints as a Retrofit service interface. Each abstract method pairs
 * an HTTP verb and a relative path with annotated parameters, and Retrofit generates the
 * implementation that builds the request and hands back an rx Observable. Most responses are
 * parsed as a ResultEntity envelope around a typed payload, so callers unwrap that before using
 * the data. The methods share no state and set no call order among themselves. Lists are paged in
 * one of two ways: by an offset and a limit, or by a pageEndId cursor with a count.
 */
package com.netease.meixue.data.api;

import com.google.gson.JsonElement;
import com.netease.meixue.data.entity.ActivityEntity;
import com.netease.meixue.data.entity.AddResResultEntity;
import com.netease.meixue.data.entity.AnswerEntity;
import com.netease.meixue.data.entity.AppSettingResultEntity;
import com.netease.meixue.data.entity.BindingAccountResultEntity;
import com.netease.meixue.data.entity.CollectionEntity;
import com.netease.meixue.data.entity.CommentEntity;
import com.netease.meixue.data.entity.CommentsSourceEntity;
import com.netease.meixue.data.entity.CurrencyEntity;
import com.netease.meixue.data.entity.HomeFixedEntity;
import com.netease.meixue.data.entity.HomeFollowEntity;
import com.netease.meixue.data.entity.IdEntity;
import com.netease.meixue.data.entity.InitAppInfoEntity;
import com.netease.meixue.data.entity.IsMobileExistResultEntity;
import com.netease.meixue.data.entity.IsNameExistResultEntity;
import com.netease.meixue.data.entity.LaunchInfoEntity;
import com.netease.meixue.data.entity.LoginResultEntity;
import com.netease.meixue.data.entity.MakePublicResultEntity;
import com.netease.meixue.data.entity.MentionEntity;
import com.netease.meixue.data.entity.MobileBindResultEntity;
import com.netease.meixue.data.entity.NoteCreateEntity;
import com.netease.meixue.data.entity.NoteEntity;
import com.netease.meixue.data.entity.NoteHint;
import com.netease.meixue.data.entity.NoteRecommendEntity;
import com.netease.meixue.data.entity.NoteSummaryEntity;
import com.netease.meixue.data.entity.OrderFeedbackEntity;
import com.netease.meixue.data.entity.PaginationAnswerEntity;
import com.netease.meixue.data.entity.PaginationVideoSimpleEntity;
import com.netease.meixue.data.entity.PersonalRecommendEntity;
import com.netease.meixue.data.entity.ProductDetailEntity;
import com.netease.meixue.data.entity.ProductEntity;
import com.netease.meixue.data.entity.ProductSummaryEntity;
import com.netease.meixue.data.entity.QuestionEntity;
import com.netease.meixue.data.entity.ReceivedCommentEntity;
import com.netease.meixue.data.entity.RecommendPageEntity;
import com.netease.meixue.data.entity.RecommendTagContainerEntity;
import com.netease.meixue.data.entity.RepoCreateEntity;
import com.netease.meixue.data.entity.RepoEntity;
import com.netease.meixue.data.entity.RepoProductSummaryEntity;
import com.netease.meixue.data.entity.RepoRecommendEntity;
import com.netease.meixue.data.entity.RepoSummaryEntity;
import com.netease.meixue.data.entity.ResourceSummaryEntity;
import com.netease.meixue.data.entity.ResultAnonymousLoginEntity;
import com.netease.meixue.data.entity.ResultEntity;
import com.netease.meixue.data.entity.ShareInfoMapEntity;
import com.netease.meixue.data.entity.SkuNoteListEntity;
import com.netease.meixue.data.entity.SystemMessageEntity;
import com.netease.meixue.data.entity.SystemNoticeEntity2;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.TagListEntity;
import com.netease.meixue.data.entity.TagSummaryEntity;
import com.netease.meixue.data.entity.TopUserEntity;
import com.netease.meixue.data.entity.UnreadCountEntity;
import com.netease.meixue.data.entity.UserDetailEntity;
import com.netease.meixue.data.entity.UserDynamicEntity;
import com.netease.meixue.data.entity.UserEntity;
import com.netease.meixue.data.entity.UserProfileEntity;
import com.netease.meixue.data.entity.UserResourceEntity;
import com.netease.meixue.data.entity.VideoDetailEntity;
import com.netease.meixue.data.entity.product.ProductV2Entity;
import com.netease.meixue.data.entity.product.RepoSimpleEntity;
import com.netease.meixue.data.entity.product.VideoSimpleEntity;
import com.netease.meixue.data.entity.search.RepoSearchSummaryEntity;
import com.netease.meixue.data.entity.search.SearchPagination;
import com.netease.meixue.data.entity.search.SearchTag;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Evaluation;
import com.netease.meixue.data.model.EvaluationPagination;
import com.netease.meixue.data.model.ExtShareResultParams;
import com.netease.meixue.data.model.HomeFlowEntity;
import com.netease.meixue.data.model.HomeHotActivity;
import com.netease.meixue.data.model.HotSearchWords;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.InternalShareParams;
import com.netease.meixue.data.model.LongShareImageModel;
import com.netease.meixue.data.model.NegativeFeedbackBody;
import com.netease.meixue.data.model.NosToken;
import com.netease.meixue.data.model.NotePurchaseWayRecommend;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.PaginationJsonElement;
import com.netease.meixue.data.model.PostCommentData;
import com.netease.meixue.data.model.PostSettingData;
import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.data.model.ProductMoreDetail;
import com.netease.meixue.data.model.QaItem;
import com.netease.meixue.data.model.QueryPayStatus;
import com.netease.meixue.data.model.QueryTradeOrderReturn;
import com.netease.meixue.data.model.QuestionCategory;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.SearchBestMatch;
import com.netease.meixue.data.model.SlideAnswers;
import com.netease.meixue.data.model.client2.HomeFrameInfo;
import com.netease.meixue.data.model.collection.CollectProduct;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.model.collection.UpdateCollectionModel;
import com.netease.meixue.data.model.config.AppConfig;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.data.model.goods.TagItem;
import com.netease.meixue.data.model.goods.VoteInfo;
import com.netease.meixue.data.model.goods.VoteUpdateInfo;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.data.model.makeup.MakeupCard;
import com.netease.meixue.data.model.makeup.MakeupVideos;
import com.netease.meixue.data.model.mention.MentionUser;
import com.netease.meixue.data.model.my.Location;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.model.product.PaginationProductNotes;
import com.netease.meixue.data.model.skincare.SkincareDetail;
import com.netease.meixue.data.model.tag.TagCollectContent;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.model.tag.TagDetail;
import com.netease.meixue.data.model.tag.TagInfo;

import okhttp3.RequestBody;

import retrofit2.http.PUT;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import java.util.List;

public interface MeixueApi {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login/v2/session")
    @Deprecated
    Observable<LoginResultEntity> loginV2Session(@Field("type") int type, @Field("area") String area, @Field("username") String username,
                                                 @Field("password") String password, @Field("openId") String openId, @Field("unionId") String unionId,
                                                 @Field("access_token") String token, @Field("antiLoginToken")String antiLoginToken,
                                                 @Field("NECaptchaValidate") String captchaValidate);

    /**
     * 登录
     */
    @POST("login/anonymous")
    Observable<ResultEntity<ResultAnonymousLoginEntity>> anonymousLogin(@Query("deviceId") String deviceId);

    /**
     * 自动登录
     */
    @POST("login/initApp")
    Observable<ResultEntity<InitAppInfoEntity>> initApp(
            @Query("pdtVersion") String pdtVersion, @Query("deviceType") String deviceType, @Query("systemName") String systemName,
            @Query("systemVersion") String systemVersion, @Query("uniqueID") String uniqueID);

    /**
     * 首页固定数据
     */
    @GET("home/recommendFixed")
    Observable<ResultEntity<HomeFixedEntity>> getHomeRecommendFixed();

    /**
     * 首页V5:推荐tag及照片(大小调/两栏更改)
     * @return
     */
    @GET("home/v5/recommend")
    Observable<ResultEntity<RecommendPageEntity>> getHomeRecommendV5(@Header("Cache-Control") String cache);

    /**
     * 首页 - Top Plus
     * @param limit
     * @param offset
     * @return
     */
    @GET("home/activities")
    Observable<ResultEntity<Pagination<HomeHotActivity>>> getHomeActivities(@Query("limit") Integer limit, @Query("offset") long offset);

    /**
     * 首页 - 进阶推荐
     * @param limit
     * @param offset
     * @return
     */
    @GET("home/client20/recommendFlow")
    Observable<ResultEntity<HomeFlowEntity>> getHomeClient20RecommendFlow(@Query("limit") Integer limit, @Query("offset") Integer offset);

    /**
     * 首页进阶固定数据
     */
    @GET("home/client20/recommendFixed")
    Observable<ResultEntity<HomeFrameInfo>> getHomeClient20Fixed();

    /**
     * 首页 - 进阶推荐负反馈
     * @param body
     * @return
     */
    @POST("home/negativeFeedback")
    Observable<ResultEntity<Object>> postNegativeFeedback(@Body NegativeFeedbackBody body);

    /**
     * 首页推荐标签
     */
    @GET("home/tag/recommend")
    Observable<ResultEntity<TagListEntity>> getHomeTagRecommend();

    /**
     * 提交商品该数据问题反馈
     * @param body
     * @return
     */
    @POST("feedback/prdtMissing")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    Observable<ResultEntity<Boolean>> submitProductMissingFeedback(@Body RequestBody body);

    /**
     * 帖子详情 - 推荐帖子+为你甄选帖子
     * @param noteId
     * @param limit
     * @param offset
     * @return
     */
    @GET("note/detail/recommend")
    Observable<ResultEntity<NoteRecommendEntity>> getNoteDetailRecommend(@Query("noteId") String noteId,
                                                                         @Query("limit") Integer limit,
                                                                         @Query("offset") Integer offset);

    // 商品标签推荐
    @GET("note/tagRecommend")
    Observable<ResultEntity<List<TagEntity>>> getNoteTagRecommend(@Query("productId") String productId,
                                                                  @Query("skuId") String skuId,
                                                                  @Query("trialId") String trialId);

    /**
     * Retrofit puts the product id into the path and percent-encodes it, so an id that contains a
     * slash stays a single segment. For productId "123" the request is GET product/123/data.
     * Unlike getProductDetail and getProductDetailV2, this call sends no abtest or pvid query
     * parameters, and the whole result is one ProductMoreDetail object inside the envelope.
     */
    @GET("product/{productId}/data")
    Observable<ResultEntity<ProductMoreDetail>> getProductMoreData(@Path("productId") String productId);

    /**
     * 商品详情-v2
     * @param productId
     * @param abtest
     * @return
     */
    @GET("product/{productId}/detailV2")
    Observable<ResultEntity<ProductV2Entity>> getProductDetailV2(@Path("productId") String productId, @Query("abtest") String abtest,
                                                                 @Query("pvid") String pvid);

    /**
     * 商品基础信息
     */
    @GET("product/base")
    Observable<ResultEntity<ProductSummaryEntity>> getProductBase(@Query("productId")String productId, @Query("skuId") String skuId);

    /**
     * 商品详情
     * format:html or text(default)
     */
    @GET("product/{productId}/detail")
    Observable<ResultEntity<ProductDetailEntity>> getProductDetail(@Path("productId") String productId, @Query("format") String format,
                                                                   @Query("abtest") String abtest,
                                                                   @Query("pvid") String pvid);

    /**
     * 商品蒙版 sku
     * @param productId 商品ID
     * */
    @GET("product/sku/list")
    Observable<ResultEntity<SkuNoteListEntity>> getSkuNoteList(@Query("productId") String productId);

    /**
     * 获取商品备注
     * @param productId
     * @return
     */
    @GET("product/notehint")
    Observable<ResultEntity<NoteHint>> getProductNoteHint(@Query("productId") String productId, @Query("skuId") String skuId);

    /**
     * 商品感受标签
     */
    @GET("feelingtag/")
    Observable<ResultEntity<Pagination<TagInfo>>> getFeelingTags(@Query("productId") String productId, @Query("skuId") String skuId);

    /**
     * 商品列表 - ByBrandId
     * @param brandId
     * @param offset 偏移量
     * @param limit
     * @return 分页商品列表
     */
    @GET("brand/{brandId}/products")
    Observable<ResultEntity<Pagination<ProductEntity>>> getBrandProducts(@Path("brandId") String brandId,
                                                                         @Query("offset") String offset,
                                                                         @Query("limit") int limit);
    /**
     * 品牌详情
     * @param brandId
     * @return Brand
     */
    @GET("brand/{brandId}")
    Observable<ResultEntity<Brand>> getBrand(@Path("brandId") String brandId);

    /**
     * 品牌首页新品列表
     */
    @GET("brand/{brandId}/newProduct")
    Observable<ResultEntity<Pagination<ProductEntity>>> getBrandNewProducts(@Path("brandId") String brandId,
                                                                            @Query("pageEndId") String pageEndId,
                                                                            @Query("count") int count);

    /**
     * 我关注的品牌列表
     */
    @GET("my/brands")
    Observable<ResultEntity<Pagination<Brand>>> getMyBrands(@Query("pageEndId") String pageEndId, @Query("count") long count);

    /**
     * 我关注的标签列表
     */
    @GET("my/tags")
    Observable<ResultEntity<Pagination<TagSummaryEntity>>> getMyTags(@Query("pageEndId") String pageEndId, @Query("count") long count);

    /**
     * 美妆头条列表
     * @return 分页帖子列表
     */
    @GET("beautygoods/more")
    Observable<ResultEntity<Pagination<GoodsProduct>>> getBeautyGoodsMore(@Query("limit") int limit, @Query("offset") int offset);

    /**
     * 美妆头条推荐专题
     */
    @GET("beautygoods/recotopics")
    Observable<ResultEntity<List<GoodsTopic>>> getRecoTopics();

    /**
     * 美妆头条投票列表
     */
    @GET("beautygoods/vote/list")
    Observable<ResultEntity<VoteInfo>> getVoteList(@Query("pageEndId") String pageEndId, @Query("count") int count);

    /**
     * 美妆头条投票
     */
    @POST("beautygoods/vote/{id}")
    Observable<ResultEntity<String>> voteBeautyGoods(@Path("id") String id);

    /**
     * 投票成功后更新的数据
     */
    @GET("beautygoods/vote/lastTime")
    Observable<ResultEntity<VoteUpdateInfo>> getVoteLastTime();

    /**
     * 美妆头条预售
     */
    @GET("beautygoods/flashsale")
    Observable<ResultEntity<GoodsFlashSale>> getFlashSale();

    /**
     *美妆头条预售提醒
     */
    @POST("beautygoods/remind")
    Observable<ResultEntity<String>> remindBeautyGoods(@Query("id") long id);

    /**
     * 获取Activity
     * @param id Activity id
     * @return ResultEntity
     */
    @GET("activity/{id}")
    Observable<ResultEntity<ActivityEntity>> getActivity(@Path("id") String id);

    /**
     * 获取User by nickname
     * @param nickName 昵称
     * @return ResultEntity
     */
    @GET("username")
    Observable<ResultEntity<UserDetailEntity>> getUserByNickName(@Query("nickName") String nickName);

    /**
     * 获取UserDetail by userId
     * @param userId 用户 id
     * @return ResultEntity
     */
    @GET("user/{userId}")
    Observable<ResultEntity<UserDetailEntity>> getUserDetail(@Path("userId") String userId);

    /**
     * 获取我的用户信息
     */
    @GET("my/userInfo")
    Observable<ResultEntity<UserDetailEntity>> getMyUserInfo();

    /**
     * 更新用户资料
     * @param userProfile 用户资料
     * @return ResultEntity
     */
    @POST("my/userProfile")
    Observable<ResultEntity<UserProfileEntity>> updateUserProfile(@Body UserProfileEntity userProfile);

    /**
     * 删除Activity
     * @param id Activity id
     * @return ResultEntity
     */
    @DELETE("activity/{id}")
    Observable<ResultEntity<Boolean>> deleteActivity(@Path("id") String id);

    /**
     * 获取热门搜索词
     * @return ResultEntity
     */
    @GET("search/hotWords")
    Observable<ResultEntity<HotSearchWords>> getHotSearchWords();

    /**
     * 搜索口碑、用户、标签
     * @param keyword 关键词
     * @param type 1: 口碑;6: 标签*7: 用户
     * @param offset 偏移量
     * @param limit 分页大小
     * @return ResultEntity
     */
    @GET("v2/search")
    Observable<ResultEntity<SearchPagination<NoteSummaryEntity>>> searchNotes(
            @Query("keyword") String keyword,
            @Query("type") int type,
            @Query("offset") long offset,
            @Query("limit") long limit);

    /**
     * Uses the same v2/search endpoint as searchNotes and searchVideos. The server chooses the
     * kind of result from the type argument, but Gson always parses the items as
     * RepoSearchSummaryEntity. If a type value selects another kind of result, Gson still parses
     * it, and any field missing from the JSON keeps its default value. Both offset and limit are
     * primitive longs, so they are always sent, even when 0.
     */
    @GET("v2/search")
    Observable<ResultEntity<SearchPagination<RepoSearchSummaryEntity>>> searchRepos(
            @Query("keyword") String keyword,
            @Query("type") int type,
            @Query("offset") long offset,
            @Query("limit") long limit);

    /**
     * Retrofit keeps the fixed type=6 in the path and adds the annotated queries after it. For
     * keyword "lip", offset 0 and limit 20 the request is
     * v2/search?type=6&keyword=lip&offset=0&limit=20, so callers cannot pick a different type
     * here. The result is parsed as a plain Pagination of SearchTag, not the SearchPagination
     * wrapper the other search calls use.
     */
    @GET("v2/search?type=6")
    Observable<ResultEntity<Pagination<SearchTag>>> searchTags(@Query("keyword") String keyword, @Query("offset") long offset, @Query("limit") long limit);

    /**
     * search
     * @param keyword
     * @param filterWords
     * @param offset
     * @param limit
     * @return
     */
    @GET("v3/search")
    Observable<ResultEntity<SearchPagination<JsonElement>>> searchV3(@Query("keyword") String keyword, @Query("filterWords") String filterWords,
                                                           @Query("tab") String tab,@Query("price") String price,
                                                                 @Query("offset") long offset, @Query("limit") long limit);

    /**
     * Returns plain suggestion strings inside a Pagination. type is a String, so passing null
     * drops it from the query entirely, while offset and limit are primitive longs that are always
     * sent. Retrofit percent-encodes the keyword, so input with spaces or non-ASCII text such as
     * Chinese reaches the server intact.
     */
    @GET("search/suggest")
    Observable<ResultEntity<Pagination<String>>> getSearchSuggest(@Query("keyword") String keyword, @Query("offset") long offset, @Query("limit") long limit, @Query("type") String type);

    /**
     * Takes only the keyword, with no paging arguments, and returns a single SearchBestMatch
     * object rather than a list. A null keyword sends search/bestMatch with no query parameter at
     * all.
     */
    @GET("search/bestMatch")
    Observable<ResultEntity<SearchBestMatch>> getSearchBestMatch(@Query("keyword") String keyword);
    /**
     * 建议搜索标签
     * @param keyword 关键词
     * @param offset 分页位移
     * @param limit 分页大小
     * @return ResultEntity
     */
    @GET("search/tag/suggest")
    Observable<ResultEntity<Pagination<TagEntity>>> searchTagSuggest(@Query("keyword") String keyword, @Query("offset") long offset, @Query("limit") long limit);

    /**
     * 获取首页关注内容
     * @param ts 当前列表结尾Id
     * @param size 单次请求大小
     * @param cache 缓存控制
     * @return ResultEntity
     */
    @GET("timeline/v2")
    Observable<ResultEntity<Pagination<HomeFollowEntity>>> getTimeline(@Query("pageEndId") String ts,
                                                                       @Query("count") long size,
                                                                       @Header("Cache-Control") String cache);

    /**
     * 获取我的帖子列表
     * @param cache 缓存控制
     * @param count 数量
     * @param pageEndId 分页末ID
     * @param type 0: 收藏和点赞 1: 收藏 2:点赞 3: 评论 * 5:全部主贴
     * @return ResultEntity
     */
    @GET("my/notes")
    Observable<ResultEntity<Pagination<NoteEntity>>> getMyNotes(@Header("Cache-Control") String cache,
                                                                      @Query("count") int count,
                                                                      @Query("pageEndId") String pageEndId,
                                                                      @Query("type") int type);

    /**
     * 获取我的综合消息列表
     * @param pageEndId 分页末ID
     * @param count 数量
     */
    @GET("my/notices/v3")
    Observable<ResultEntity<Pagination<SystemNoticeEntity2>>> getSystemNoticesV3(@Query("pageEndId") String pageEndId,
                                                                                 @Query("count") int count);

    /**
     * 发布帖子
     * @param note 帖子
     * @return ResultEntity
     */
    @POST("v2/note")
    Observable<ResultEntity<NoteCreateEntity>> createNote(@Body NoteEntity note);

    /**
     * 更新帖子
     * @param noteId 帖子ID
     * @param note 帖子
     * @return ResultEntity
     */
    @POST("v2/note/{noteId}")
    Observable<ResultEntity<NoteCreateEntity>> updateNote(@Path("noteId") String noteId, @Body NoteEntity note);

    /**
     * 获取帖子详情
     * @param noteId 帖子ID
     * @return ResultEntity
     */
    @GET("note/{noteId}")
    Observable<ResultEntity<NoteEntity>> getNote(@Path("noteId") String noteId,
                                                 @Query("abtest") String abtest,
                                                 @Query("pvid") String pvid);

    /**
     * 删除我的帖子
     * @param noteId 帖子ID
     * @return ResultEntity
     */
    @DELETE("my/note/{noteId}")
    Observable<ResultEntity<Void>> deleteMyNote(@Path("noteId") String noteId);

    /**
     * 获取用户帖子列表
     * @param userId 用户ID
     * @param count 数量
     * @param pageEndId 分页末ID
     * @param type 0: 收藏和点赞 1: 收藏 2:点赞 3: 评论 * 5:全部主贴
     * @return ResultEntity
     */
    @GET("user/{userId}/notes")
    Observable<ResultEntity<Pagination<NoteEntity>>> getUserNotes(@Path("userId") String userId,
                                                                  @Query("count") int count,
                                                                  @Query("pageEndId") String pageEndId,
                                                                  @Query("type") int type);

    /**
     * 推荐帖子列表
     */
    @GET("notes/v3/recommends")
    Observable<ResultEntity<Pagination<NoteSummaryEntity>>> getNotesRecommendsV3(@Query("tagId") String tagId,
                                                                                 @Query("offset") int offset,
                                                                                 @Query("limit") int limit);

    /**
     * 安装信息
     * @param dayCount 天数
     * @return ResultEntity<LaunchInfoEntity>
     */
    @GET("launchInfo")
    Observable<ResultEntity<List<LaunchInfoEntity>>> getLaunchInfo(@Query("dayCount") int dayCount);

    /**
     * 发布回答
     */
    @POST("question/{questionId}/answer")
    Observable<ResultEntity<IdEntity>> createAnswer(@Path("questionId") String questionId, @Body AnswerEntity answer);

    /**
     * 更新回答
     */
    @POST("question/{questionId}/answer/{answerId}")
    Observable<ResultEntity<IdEntity>> updateAnswer(@Path("questionId") String questionId, @Path("answerId") String answerId,
                                                    @Body AnswerEntity answer);

    /**
     * 问题分类
     */
    @GET("question/categories")
    Observable<ResultEntity<Pagination<QuestionCategory>>> getQuestionCategories(@Query("limit") int limit);

    /**
     * 问题列表
     */
    @GET("question/all")
    Observable<ResultEntity<Pagination<QuestionEntity>>> getAllQuestions(@Query("pageEndId") String tpe, @Query("count") int count);

    /**
     * 问题详情
     */
    @GET("question/{questionId}")
    Observable<ResultEntity<QuestionEntity>> getQuestion(@Path("questionId") String questionId,
                                                         @Query("abtest") String abtest,
                                                         @Query("pvid") String pvid);

    /**
     * 问题回答列表
     */
    @GET("question/{questionId}/answers")
    Observable<ResultEntity<PaginationAnswerEntity>> getQuestionAnswers(@Path("questionId") String questionId,
                                                                        @Query("pageEndId") String pageEndId,
                                                                        @Query("count") int count,
                                                                        @Query("sortType") int sortType);

    /**
     * Paged by offset and limit, unlike getAllQuestions, which uses a pageEndId cursor. The Java
     * names tpe and count are sent as offset and limit, so go by the annotations, not the
     * parameter names, when changing this call. For offset 20, limit 10, sortType 1 and a null
     * categoryId, the request is question/recommendFlow?offset=20&limit=10&sortType=1, with the
     * category filter left out.
     */
    @GET("question/recommendFlow")
    Observable<ResultEntity<Pagination<QaItem>>> getQuestionRecommendFlow(@Query("offset") int tpe, @Query("limit") int count,
                                                                          @Query("sortType") int sortType,
                                                                          @Query("categoryId") String categoryId);

    /**
     * 回答详情
     */
    @GET("answer/{answerId}")
    Observable<ResultEntity<AnswerEntity>> getAnswer(@Path("answerId") String answerId,
                                                     @Query("abtest") String abtest,
                                                     @Query("pvid") String pvid);

    /**
     * 删除答案
     */
    @DELETE("answer/{answerId}")
    Observable<ResultEntity<Object>> deleteAnswer(@Path("answerId") String answerId);

    /**
     * 反馈
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("feedback/advice")
    Observable<ResultEntity<Boolean>> submitAdvice(@Body RequestBody body);

    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("feedback/errorRes")
    Observable<ResultEntity<Boolean>> submitErrorFeedback(@Body RequestBody body);

    /**
     * 提交商品推荐反馈
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("home/tag/recommend")
    Observable<ResultEntity<Boolean>> submitHomeTagRecommend(@Body RequestBody body);

    /**
     * 订单（福利社）反馈
     */
    @POST("order/message/submit")
    Observable<ResultEntity<Boolean>> submitOrderFeedback(@Body OrderFeedbackEntity body);

    /**
     * 获取关注用户列表
     */
    @GET("user/{userId}/follows")
    Observable<ResultEntity<Pagination<UserEntity>>> getUserFollows(@Path("userId") String uid, @Query("pageEndId") String ts,
                                                                    @Query("count") long size, @Query("userId") String userId);

    /**
     * 获取用户粉丝列表
     */
    @GET("user/{id}/fans")
    Observable<ResultEntity<Pagination<UserEntity>>> getUserFans(@Path("id") String userId, @Query("pageEndId") String ts,
                                                                 @Query("count") long size, @Query("userId") String userId2);

    /**
     * 获取我的粉丝列表
     */
    @GET("my/fans")
    Observable<ResultEntity<Pagination<UserEntity>>> getMyFans(@Query("pageEndId") String ts,
                                                               @Query("count") long size, @Query("userId") String userId);

    /**
     * 获取可@的关注用户列表
     */
    @GET("mention/follows")
    Observable<ResultEntity<List<MentionUser>>> getMentionFollows(@Header("Cache-Control") String cache);

    //msg
    /**
     * 获取@我的消息列表
     */
    @GET("my/mentions")
    Observable<ResultEntity<Pagination<MentionEntity>>> getMyMentions(@Query("pageEndId") String ts, @Query("count") int count);

    /**
     * 获取回复我的消息列表
     */
    @GET("my/comments/received/v2")
    Observable<ResultEntity<Pagination<ReceivedCommentEntity>>> getReceivedCommentsV2(@Query("pageEndId") String ts, @Query("count") long count);

    /**
     * 获取帖子点评列表
     */
    @GET("default/comments")
    Observable<ResultEntity<Pagination<CommentEntity>>> getDefaultComments(@Query("resType") int resType,
                                                                    @Query("resId") String resId,
                                                                    @Query("count") int count);

    /**
     * Cursor-paged list of comments. Passing null as pageEndId makes Retrofit leave that parameter
     * out, so the request then carries only resType, resId and count. resType and count are
     * primitive ints and are always present. getDefaultComments and getHotComments return the same
     * CommentEntity pages but take no cursor.
     */
    @GET("v3/comments")
    Observable<ResultEntity<Pagination<CommentEntity>>> getCommentsV3(@Query("resType") int resType,
                                                                           @Query("resId") String resId,
                                                                           @Query("pageEndId") String pageEndId,
                                                                           @Query("count") int count);
    /**
     * 获取帖子点评热门列表
     */
    @GET("hot/comments")
    Observable<ResultEntity<Pagination<CommentEntity>>> getHotComments(@Query("resType") int resType, @Query("resId") String resId);
    /**
     * 获取系统消息列表
     */
    @GET("my/systemMessage")
    Observable<ResultEntity<Pagination<SystemMessageEntity>>> getSystemMessages(@Query("pageEndId") String ts, @Query("count") int count);
    /**
     * 获取用户提交点评
     */
    @GET("comments/source")
    Observable<ResultEntity<CommentsSourceEntity>> getCommentsSource(@Query("resType") int resType, @Query("resId") String resId);
    /**
     * 发表评论
     */
    @POST("comment/v2")
    Observable<ResultEntity<Comment>> postComment(@Body PostCommentData data);

    /**
     * delete comment by id
     * @param commentId 评论id
     */
    @DELETE("comment/{commentId}")
    Observable<ResultEntity<Void>> deleteComment(@Path("commentId") String commentId);

    /**
     * 查看帖子的回复
     * @param commentId 评论id
     */
    @GET("comment/{commentId}")
    Observable<ResultEntity<CommentEntity>> getComment(@Path("commentId") String commentId);

    /**
     * Takes no arguments and is not paged. It returns a single UnreadCountEntity inside the
     * envelope, so the caller reads all of its counts from one response.
     */
    @GET("my/unreadCount")
    Observable<ResultEntity<UnreadCountEntity>> getUnreadCount();
    /**
     * 关注资源
     * @param resType 资源类型：3 - 品牌，9 - 商品，10 - 专题，12 - 用户
     * @param resId 资源id
     */
    @POST("follow")
    Observable<ResultEntity<Void>> followResource(@Query("resType") int resType, @Query("resId") String resId);

    /**
     * 取关资源
     * @param resType 资源类型：3 - 品牌，9 - 商品，10 - 专题
     * @param resId 资源id
     */
    @DELETE("follow")
    Observable<ResultEntity<Void>> unfollowResource(@Query("resType") int resType, @Query("resId") String resId);

    /**
     * 赞资源
     * @param resType 主贴：2
     * @param resId 资源id
     */
    @POST("praise")
    Observable<ResultEntity<String>> praiseResource(@Query("resType") int resType, @Query("resId") String resId);
    /**
     * 不喜欢资源
     * @param resType 主贴：2
     * @param resId 资源id
     */
    @DELETE("praise")
    Observable<ResultEntity<String>> unpraiseResource(@Query("resType") int resType, @Query("resId") String resId);

    /**
     * accountType is a boxed Integer, so null leaves it out of the query, while mobile and area
     * are still sent as given, or dropped if they are null. The method is a GET that only reads:
     * it returns an IsMobileExistResultEntity inside the usual envelope.
     */
    @GET("login/mobileExists")
    Observable<ResultEntity<IsMobileExistResultEntity>> checkMobileExists(@Query("mobile") String mobile, @Query("area") String area , @Query("accountType") Integer accountType);

    /**
     * Checks a proposed name with a single query parameter. For name "amy" the request is
     * login/nameExists?name=amy, and Retrofit percent-encodes names that contain spaces or
     * non-ASCII characters.
     */
    @GET("login/nameExists")
    Observable<ResultEntity<IsNameExistResultEntity>> checkNameExists(@Query("name") String name);

    /**
     * Asks for a registration captcha with a GET, sending area, mobile and deviceId as query
     * parameters. The payload is declared Void, so the caller learns the outcome only from the
     * ResultEntity envelope or an HTTP error, never from returned data.
     */
    @GET("register/captcha")
    Observable<ResultEntity<Void>> getRegisterCaptcha(@Query("area") String area, @Query("mobile") String mobile, @Query("deviceId") String deviceId);

    /**
     * Although this is a POST, mobile, captcha and area travel in the query string and the request
     * has no body. The arguments come in a different order from getRegisterCaptcha, which takes
     * area first, so pass them by position with care.
     */
    @POST("register/validate")
    Observable<ResultEntity<Void>> validateRegister(@Query("mobile") String mobile, @Query("captcha") String captcha, @Query("area") String area);

    /**
     * Form-encoded, so each argument becomes a field of an application/x-www-form-urlencoded body,
     * and Retrofit skips any String field whose value is null. type is a primitive int and is
     * therefore always sent. The Java parameter antiLoginToken is sent under the field name
     * antiRegisterToken, so the annotation, not the variable name, decides what the server
     * receives. Arguments that do not apply to a given sign-up can be passed as null and are
     * simply left out of the body.
     */
    @FormUrlEncoded
    @POST("register/v2/user")
    Observable<ResultEntity<Void>> registerV2User(@Field("deviceId") String deviceId,
                                                  @Field("area") String area,
                                                  @Field("mobile") String mobile,
                                                  @Field("password") String password,
                                                  @Field("openId") String openId,
                                                  @Field("access_token") String token,
                                                  @Field("captcha") String captcha,
                                                  @Field("avatarNOSKey") String avatarNOSKey,
                                                  @Field("nickname") String nickname,
                                                  @Field("birthday") String birthday,
                                                  @Field("skinType") String skinType,
                                                  @Field("type") int type,
                                                  @Field("thirdAccount") String thirdAccount,
                                                  @Field("antiRegisterToken") String antiLoginToken,
                                                  @Field("NECaptchaValidate") String captchaValidate);

    @POST("login/v2/mobile/password")
    @Deprecated
    Observable<ResultEntity<Void>> loginByMobilePassword(@Query("area") String area,
                                                         @Query("mobile") String mobile,
                                                         @Query("password") String password,
                                                         @Query("captcha") String captcha);

    /** 绑定手机号码
     * @param area 区域号码
     * @param mobile 手机动态码
     * @param password 密码
     * @param captcha 验证码
     * */
    @Deprecated
    @POST("my/v2/binding/mobile")
    Observable<ResultEntity<MobileBindResultEntity>> bindMobileV2(@Query("area") String area,
                                                                  @Query("mobile") String mobile,
                                                                  @Query("password") String password,
                                                                  @Query("captcha") String captcha,
                                                                  @Query("isUpdate") String isUpdate);
    /** 解绑手机号码
     * @param area 区域号码
     * @param mobile 手机动态码
     * @param captcha 验证码
     * */
    @DELETE("my/binding/mobile")
    Observable<ResultEntity<Boolean>> unbindMobile(@Query("area") String area,
                                                   @Query("mobile") String mobile,
                                                   @Query("captcha") String captcha);

    /** 绑定其他账号
     * @param token
     * @param openId
     * */
    @POST("my/binding/other")
    Observable<ResultEntity<Void>> bindOtherAccount(@Query("access_token") String token, @Query("openId") String openId,
                                                    @Query("unionId") String unionId , @Query("accountType") Integer accountType);

    /** 解绑第三方账户
     * @param token
     * @param openId
     * @param type 1：新浪微博 2：腾讯QQ 3：微信 4：facebook
     * */
    @DELETE("my/binding/other")
    Observable<ResultEntity<Boolean>> deleteOtherBinding(@Query("access_token") String token, @Query("openId") String openId,
                                                    @Query("accountType") Integer type);
    /** 获取绑定的账号
     * @return BindingAccountResultEntity
     * */
    @GET("my/binding")
    Observable<ResultEntity<BindingAccountResultEntity>> getBindingAccounts();

    /**
     * 获取个性化推荐
     * @param cache 缓存控制
     * @param offset 分页位移
     * @param limit 分页大小
     * @return PersonalRecommendEntity
     */
    @GET("home/personalRecommend")
    Observable<ResultEntity<PersonalRecommendEntity>> getPersonalRecommend(@Header("Cache-Control") String cache,
                                                                           @Query("offset") int offset,
                                                                           @Query("limit") int limit);

    /**
     * Form-encoded POST whose productIds field is a single String, so a caller holding several
     * product ids must combine them into one value before the call. resType is a primitive int and
     * is always sent. The reply is a single RecommendTagContainerEntity, not a list.
     */
    @FormUrlEncoded
    @POST("recommendTag")
    Observable<ResultEntity<RecommendTagContainerEntity>> postRecommendTag(@Field("productIds") String productIds,
                                                                           @Field("resType") int resType);

    /**
     * 赞资源
     * @param resId 资源id
     * @param resType 主贴：2
     */
    @POST("v2/favor")
    Observable<ResultEntity<String>> favorResource(@Query("resId") String resId, @Query("resType") int resType);
    /**
     * 不喜欢资源
     * @param resId 资源id
     * @param resType 主贴：2
     */
    @DELETE("v2/favor")
    Observable<ResultEntity<String>> unfavorResource(@Query("resId") String resId, @Query("resType") int resType);

    /**
     * 商品帖子列表
     * @param cache 缓存控制
     * @param id 商品ID
     * @param pageEndId 相当于 offset
     * @param count 分页大小
     * @param skukey
     * @param tagId
     * @return 帖子简要列表
     */
    @GET("product/{productId}/v2/notes")
    Observable<ResultEntity<PaginationProductNotes<NoteEntity>>> getProductNotesV2(@Header("Cache-Control") String cache,
                                                                                   @Path("productId") String id,
                                                                                   @Query("pageEndId") String pageEndId,
                                                                                   @Query("picView") int picView,
                                                                                   @Query("count") long count,
                                                                                   @Query("skukey") String skukey,
                                                                                   @Query("tagId") int tagId);

    /**
     * 商品相关资源库列表
     * @param id
     * @return
     */
    @GET("product/{productId}/repos")
    Observable<ResultEntity<Pagination<RepoSimpleEntity>>> getProductRepos(@Header("Cache-Control") String cache,
                                                                           @Path("productId") String id,
                                                                           @Query("skukey") String skukey,
                                                                           @Query("pageEndId") String pageEndId,
                                                                           @Query("count") long count);

    /**
     * 商品视频列表
     * @param id
     * @param skukey
     * @param pageEndId
     * @param count
     * @return
     */
    @GET("product/{productId}/videos")
    Observable<ResultEntity<Pagination<VideoSimpleEntity>>> getProductVideos(@Header("Cache-Control") String cache,
                                                                             @Path("productId") String id,
                                                                             @Query("skukey") String skukey,
                                                                             @Query("pageEndId") String pageEndId,
                                                                             @Query("count") long count);

    /**
     * 购买意向推荐
     * @param keyword
     * @return
     */
    @GET("search/purchaseway/suggest")
    Observable<ResultEntity<NotePurchaseWayRecommend>> getPurchaseWaySuggest(@Query("keyword") String keyword);

    /**
     * 获取推荐用户列表
     * @param ts
     * @param size
     * @return
     */
    @GET("recommend/users/top")
    Observable<ResultEntity<TopUserEntity>> getTopRecommendUsers(@Query("offset") long ts, @Query("limit") long size);

    /**
     * 获取推荐认证用户列表
     */
    @GET("recommend/users/verified")
    Observable<ResultEntity<Pagination<UserResourceEntity>>> getVerifiedRecommendUsers(@Query("offset") long offset,
                                                                                       @Query("limit") long limit);

    /**
     * 获取推荐海外用户列表
     */
    @GET("recommend/users/overseas")
    Observable<ResultEntity<Pagination<UserEntity>>> getOverseasRecommendUsers(@Query("offset") long offset,
                                                                               @Query("limit") long limit);

    /**
     * count is a boxed Integer here, unlike the primitive int in getUserAnswers, so a null count
     * drops the parameter and the request carries only pageEndId. The Java name ts is the
     * pageEndId cursor, and a null ts is omitted as well.
     */
    @GET("my/answers")
    Observable<ResultEntity<PaginationAnswerEntity>> getMyAnswers(@Query("pageEndId") String ts, @Query("count") Integer size);

    // 获取用户回答
    @GET("user/{userId}/answers")
    Observable<ResultEntity<PaginationAnswerEntity>> getUserAnswers(@Path("userId") String userId,
                                                                    @Query("pageEndId") String ts, @Query("count") int size);

    /**
     * Cursor-paged list of the current user's questions. ts is sent as pageEndId and size as
     * count, and because size is a primitive int the count is always part of the query.
     */
    @GET("my/questions")
    Observable<ResultEntity<Pagination<QuestionEntity>>> getMyQuestions(@Query("pageEndId") String ts, @Query("count") int size);

    /**
     * Same cursor scheme as getMyQuestions, but the items are AnswerEntity values in a plain
     * Pagination. getMyAnswers and getQuestionAnswers use the PaginationAnswerEntity wrapper
     * instead, so the two answer lists are parsed into different page types.
     */
    @GET("my/favorAnswer")
    Observable<ResultEntity<Pagination<AnswerEntity>>> getMyFavorAnswers(@Query("pageEndId") String ts, @Query("count") int size);

    /**
     * The only argument is the Cache-Control header value. A null value sends no Cache-Control
     * header, and the request has no query parameters, so every call asks for the same list.
     */
    @GET("my/recommend/users")
    Observable<ResultEntity<Pagination<UserResourceEntity>>> getMyRecommendUsers(@Header("Cache-Control") String cache);

    /**
     * 热门标签
     */
    @GET("search/hottags")
    Observable<ResultEntity<List<TagItem>>> getHotTags();



    /**
     * 获取单个视频详情
     */
    @GET("video/{id}")
    Observable<ResultEntity<VideoDetailEntity>> getVideoDetail(@Path("id") String id,
                                                               @Query("abtest") String abtest,
                                                               @Query("pvid") String pvid);

    /**
     * 获取视频分类列表
     *
     */
    @GET("v3/video/categories")
    Observable<ResultEntity<List<IdNamePair>>> getVideoCategories();

    /**
     * 视频列表
     */
    @GET("video/list")
    Observable<ResultEntity<PaginationVideoSimpleEntity>> getVideoList(@Query("limit") int limit,
                                                                       @Query("offset") int offset);

    /**
     * 视频播放避免重复增加播放次数接口
     */
    @POST("videoDisplay/{id}")
    Observable<ResultEntity<Void>> updateVideoDisplay(@Path("id") String id);

    /**
     * 视频推荐列表
     */
    @GET("videos/recommend/{id}")
    Observable<ResultEntity<PaginationVideoSimpleEntity>> getVideosRecommend(@Path("id") String id,
                                                                             @Query("offset") int offset,
                                                                             @Query("limit") int limit);

    /**
     * 用户发布的视频列表
     */
    @GET("user/{userId}/videos")
    Observable<ResultEntity<PaginationVideoSimpleEntity>> getUserVideos(@Path("userId") String userId,
                                                                        @Query("type") int type,
                                                                        @Query("pageEndId") String pageEndId,
                                                                        @Query("count") int count);

    /**
     * 口碑拼单页"热搜"，新增"新品列表"
     * @param pageEndId
     * @param count
     * @return
     */
    @GET("products/v2/latest")
    Observable<ResultEntity<Pagination<ProductSummaryEntity>>> getLatestProducts(@Query("pageEndId") String pageEndId,
                                                                                 @Query("count") long count);



    /**
     * 搜索视频
     */
    @GET("v2/search")
    Observable<ResultEntity<Pagination<VideoSimpleEntity>>> searchVideos(@Query("keyword") String keyword,
                                                                         @Query("type") int type,
                                                                         @Query("offset") long offset,
                                                                         @Query("limit") long limit);

    /**
     * 收藏
     */
    @FormUrlEncoded
    @POST("collects/collect/{collectsId}")
    Observable<ResultEntity<Void>> collectCollection(@Path("collectsId") String collectionId, @Field("desc") String desc);

    /**
     * 取消收藏
     */
    @DELETE("collects/collect/{collectId}")
    Observable<ResultEntity<Void>> uncollectCollection(@Path("collectId") String collectId);

    /**
     * 创建收藏夹
     */
    @POST("collects")
    Observable<ResultEntity<Collections>> createCollections(@Body Collections collections, @Query("isContinue") boolean attach);

    /**
     * 删除收藏夹
     */
    @DELETE("collects/{collectsId}")
    Observable<ResultEntity<Void>> deleteCollections(@Path("collectsId") String collectsId);

    /**
     * 添加商品进收藏夹
     */
    @POST("collects/{collectsId}/addinRes")
    Observable<ResultEntity<CollectProduct>> addResToCollection(@Path("collectsId") String collectsId, @Body List<CollectProduct> res, @Query("isContinue")boolean attach);

    /**
     * 更新收藏夹
     */
    @PUT(value = "collects/{collectsId}")
    Observable<ResultEntity<Void>> updateCollection(@Path("collectsId") String collectsId, @Body UpdateCollectionModel body);

    /**
     * 获取收藏夹详情
     */
    @GET("collects/{collectsId}")
    Observable<ResultEntity<Pagination<CollectionEntity>>> getCollectionsPage(@Path("collectsId") String collectsId, @Query("pageEndId") String ts,
                                                                              @Query("count") String size);

    /**
     * 获取收藏夹meta
     */
    @GET("collects/{collectsId}/meta")
    Observable<ResultEntity<Collections>> getCollectsMeta(@Path("collectsId") String collectsId);

    /**
     * 获取我的收藏夹
     */
    @GET("collects")
    Observable<ResultEntity<Pagination<Collections>>> getCollectsPage(@Header("Cache-Control") String cache, @Query("pageEndId") String ts,
                                                                      @Query("count") String size, @Query("userId") String userId);

    /**
     * tradeOrderIds is a single String, so several order ids must already be joined into one
     * value. prepay takes a parameter with the same name and the same String form.
     */
    @GET("trade/queryPrice")
    Observable<ResultEntity<QueryTradeOrderReturn>> queryTradePrice(@Query("tradeOrderIds") String tradeOrderIds);

    /**
     * The pay order id fills the path, so it must not be null. For payOrderId "p1" the request is
     * GET pay/queryStatus/p1, and the answer is parsed as a QueryPayStatus.
     */
    @GET("pay/queryStatus/{payOrderId}")
    Observable<ResultEntity<QueryPayStatus>> queryPayStatus(@Path("payOrderId") String payOrderId);

    /**
     * Issued as a GET. tradeOrderIds takes the same single-string form as in queryTradePrice, and
     * payMethod is a primitive int that is always sent. For tradeOrderIds "a" and payMethod 2 the
     * query is tradeOrderIds=a&payMethod=2.
     */
    @GET("pay/prepay")
    Observable<ResultEntity<PrePayReturn>> prepay(@Query("tradeOrderIds") String tradeOrderIds, @Query("payMethod") int payMethod);


    /**
     * Unlike the calls that return a ResultEntity, this response body is parsed directly as a JSON
     * array of UserEntity. A reply shaped as the usual envelope object would fail to parse and
     * would reach the subscriber as an error. The relative path is a .json file name, and the call
     * takes no parameters.
     */
    @GET("users.json")
    Observable<List<UserEntity>> getUsers();

    /**
     * 获取图片上传所需token
     * @param key path, eg. /keys/test.jpg
     */
    @POST("nostoken")
    Observable<ResultEntity<List<NosToken>>> getNosTokens(@Query("keys") List<String> key);

    /**
     * 将订阅状态同步到服务器
     * @param state 推送开关状态（    标识开关状态 0:关闭，1:打开 标识开关状态):
     * @return ResultEntity
     */
    @POST("my/pushSwitch")
    Observable<ResultEntity<Boolean>> setPushSwitch(@Query("state") int state);

    /**
     * 从服务端同步订阅状态
     * @return ResultEntity<Integer>
     */
    @GET("my/pushSwitch")
    Observable<ResultEntity<Integer>> getPushSwitch();

    /**
     * 设置App参数
     */
    @POST("settings")
    Observable<ResultEntity<Object>> postSettings(@Body PostSettingData settings);

    /**
     * 获取App参数
     */
    @GET("settings")
    Observable<ResultEntity<AppSettingResultEntity>> getSettings(@Query("keys") String keys);

    /**
     * 获取App服务配置
     */
    @GET("app/service")
    Observable<ResultEntity<AppConfig>> getAppConfig();

    /**
     * Sends the ExtShareResultParams object as the request body, serialised by the converter the
     * Retrofit instance was built with. The payload is declared Void, so only the envelope or an
     * HTTP error shows the outcome.
     */
    @POST("externalShare")
    Observable<ResultEntity<Void>> postExternalShare(@Body ExtShareResultParams body);

    /**
     * Posts an InternalShareParams body to share. It differs from postExternalShare only in path
     * and body type, and both declare a Void payload.
     */
    @POST("share")
    Observable<ResultEntity<Void>> postShare(@Body InternalShareParams body);

    /**
     * 分享时获取分享点赞资源的ID
     * @param resId 资源id
     * @param resType 资源类型: 笔记|品牌|商品|专题|合辑|用户 (0:主贴；1点评 ；2笔记 ；3品牌；4百科 ；5合辑 ；9商品 ；10专题 ；12 用户)
     * @return ShareInfoMapEntity
     */
    @GET("share/shareInfo")
    Observable<ResultEntity<ShareInfoMapEntity>> getShareInfo(@Query("resId") String resId, @Query("resType") int resType);

    /**
     * 获取长图分享数据
     */
    @GET("share/shareImg")
    Observable<ResultEntity<LongShareImageModel>> getShareImage(@Query("resId") String resId, @Query("resType") int resType);

    /**
     * 获取商品推荐标签合集
     * @param resType 资源类型
     * @return ResultEntity
     */
    @GET("tag/recommends")
    Observable<ResultEntity<List<TagEntity>>> getTagRecommends(@Query("resType") int resType);

    /**
     * 获取资源分类
     */
    @GET("resCategories")
    Observable<ResultEntity<List<TagEntity>>> getResCategories(@Query("resType") int resType, @Query("limit") int limit);

    /**
     * 获取资源栏目
     */
    @GET("resColumns")
    Observable<ResultEntity<List<TagEntity>>> getResColumns(@Query("resType") int resType);

    /**
     * Cursor-paged activity feed for one user. userId fills the path segment named id, tpe is sent
     * as pageEndId, and count is a primitive long that is always present. A null tpe omits
     * pageEndId from the query, and a null userId makes Retrofit throw before any request is sent.
     */
    @GET("user/{id}/v3/activities")
    Observable<ResultEntity<Pagination<UserDynamicEntity>>> getUserActivitiesV3(@Path("id") String userId,
                                                                                @Query("pageEndId") String tpe, @Query("count") long count);

    /**
     * 创建资源库草稿
     * @param addResData
     * @return
     */
    @POST("repo/draft")
    Observable<ResultEntity<RepoCreateEntity>> createRepoDraft(@Body RepoEntity addResData);

    /**
     * 创建资源库
     * @param addResData
     * @return
     */
    @POST("v2/repo")
    Observable<ResultEntity<RepoCreateEntity>> createRepo(@Body RepoEntity addResData);

    /**
     * 更新资源库
     * @param id 资源库id
     * @param addResData
     * @return
     */
    @POST("v2/repo/{id}")
    Observable<ResultEntity<RepoCreateEntity>> updateRepo(@Path("id") String id, @Body RepoEntity addResData);

    /**
     * 资源库转公开
     * @param repoId
     * @return
     */
    @POST("repo/makepublic")
    Observable<ResultEntity<MakePublicResultEntity>> makeRepoPublic(@Query("repoId") String repoId);

    /**
     * 更新资源库封面
     * @param repoId 资源库id
     * @return
     */
    @POST("repo/cover")
    Observable<ResultEntity<Void>> updateRepoCover(@Query("repoId") String repoId,
                                                   @Query("backgroundImageUrl") String url);

    /**
     * 品牌 资源库列表
     * @return
     */
    @GET("brand/{brandId}/repos")
    Observable<ResultEntity<RepoCollection>> getBrandRepos(@Path("brandId") String brandId,
                                                           @Query("pageEndId")String pageEndId,
                                                           @Query("count")int pageSize);

    /**
     * 推荐资源库列表
     */
    @GET("repos/v3/recommends")
    Observable<ResultEntity<RepoCollection>> getReposRecommendsV3(@Header("Cache-Control") String cache,
                                                                  @Query("tagId") String tagId,
                                                                  @Query("offset") int offset,
                                                                  @Query("limit") int limit);

    /**
     * 品牌笔记列表
     *
     * @return
     */
    @GET("brand/{brandId}/notes")
    Observable<ResultEntity<Pagination<TagContent.Note>>> getBrandNotes(
            @Path("brandId") String brandId,
            @Query("pageEndId") String pageEndId,
            @Query("count") int pageSize);
    /**
     * 我的 资源库列表
     * type  0-全部，1-个人资源库，2-协作资源库
     * @return
     */
    @GET("my/v2/repos")
    Observable<ResultEntity<Pagination<RepoSummaryEntity>>> getMyReposV2(@Header("Cache-Control") String cache,
                                                                         @Query("pageEndId")String pageEndId,
                                                                         @Query("count")int pageSize,
                                                                         @Query("type")int type);
    /**
     * 普通 资源库列表
     * type  0-全部，1-个人资源库，2-协作资源库
     * @return
     */
    @GET("user/{userId}/v2/repos")
    Observable<ResultEntity<Pagination<RepoSummaryEntity>>> getUserReposV2(@Path("userId") String userId,
                                                                           @Query("pageEndId")String pageEndId,
                                                                           @Query("count")int pageSize,
                                                                           @Query("type")int type);

    /**
     * 获取单个资源库
     * @return
     */
    @GET("repo/{id}")
    Observable<ResultEntity<RepoEntity>> getRepo(@Path("id") String id,
                                                 @Query("abtest") String abtest,
                                                 @Query("pvid") String pvid);

    /**
     * 获取全民参与资源详情
     * @return
     */
    @GET("slideanswer")
    Observable<ResultEntity<SlideAnswers>> getSlideAnswers(@Query("pageEndId") String pageEndId, @Query("answerId") String answerId, @Query("count") int count, @Query("sortType") int sortType, @Query("slideType") int slideType);

    /**
     * 获取资源库详情的推荐内容
     * @param id
     * @param limit
     * @param offset
     * @return
     */
    @GET("repo/detail/recommend")
    Observable<ResultEntity<RepoRecommendEntity>> getRepoDetailRecommend(@Query("repoId")String id,
                                                                         @Query("limit")Integer limit,
                                                                         @Query("offset")Integer offset);


    /**
     * 获取单个资源库详情
     * @param id   资源库id
     * @param type  拉取资源的资源类型，必填
     * @param nextIndex  上次拉取的结束标记，第一次拉取时传0
     * @return
     */
    @GET("repo/list/repos/{id}")
    Observable<ResultEntity<Pagination<RepoProductSummaryEntity>>> getRepoListRepos(@Path("id") String id, @Query("type")int type,
                                                                                    @Query("offset")long nextIndex,
                                                                                    @Query("count")long limit);

    /*
    * 获取前一个或后一个资源库id
    * @param type  1 为前一个，2为后一个
    * */
    @GET("repo/{id}/next")
    Observable<ResultEntity<ResourceSummaryEntity>> getNextRepo(@Path("id") String id,
                                                                @Query("type") int type);

    /**
     * 资源库删除
     * @param id
     * @return 是否删除成功
     */
    @DELETE("my/repo/{id}")
    Observable<ResultEntity<Void>> deleteMyRepo(@Path("id") String id);

    /**
     * 将商品添加到资源库
     * @param id 资源库id
     * @param resType 资源类型：1点评，2笔记，3品牌，4百科，5临时资源库，9商品，10专题
     * @param resId 资源id
     * @param skuId  商品的skuId
     * @return 成功时返回添加进去的资源id，有重复时返回重复的资源id
     */
    @POST("repo/{id}/addinRes")
    Observable<ResultEntity<AddResResultEntity>> addResToRepo(@Path("id") String id,
                                                              @Query("resType") int resType,
                                                              @Query("resId") String resId,
                                                              @Query("skuId") String skuId,
                                                              @Query("skuName") String skuName);
    /**
     * 设置默认资源库
     * @param productId 要添加的产品id，必须是资源库中的商品
     * @param resType  1临时库，6个人资源库
     * @param resId  资源库id
     * @param isContinue  添加产品发现重复的情况下是否继续添加 1是 0否
     * @return  当isContinue参数为0时返回冲突的资源库id，否则返回修改成功
     */
    @POST("my/defaultRepo/{productId}")
    Observable<ResultEntity<String>> setDefaultRepo(@Path("productId") String productId,
                                                    @Query("skuId") String skuId,
                                                    @Query("resType") int resType,
                                                    @Query("resId") String resId,
                                                    @Query("isContinue") boolean isContinue);

    /**
     * 解除与某个资源库的默认绑定
     * @param productId
     * @return
     */
    @DELETE("my/defaultRepo/{productId}")
    Observable<ResultEntity<String>> deleteDefaultRepo(@Path("productId") String productId,
                                                       @Query("skuId") String skuId);

    /**
     * 从资源库中删除商品
     * @param repoId 资源库id
     * @param resId 真实的资源id
     * @return
     */
    @DELETE("repo/{repoId}/media/{mediaId}")
    Observable<ResultEntity<Void>> deleteRepoMedia(@Path("repoId") String repoId,
                                                   @Path("mediaId") String resId);

    /**
     * 口碑拼单
     * @return
     */
    @GET("evaluation/v2/list")
    Observable<ResultEntity<EvaluationPagination>> getEvaluationList(@Query("classifyId") String classifyId,
                                                                     @Query("columnId") String columnId,
                                                                     @Query("pageEndId") String pageEndId,
                                                                     @Query("count") int count);

    /**
     * 口碑拼单固定数据
     * 导航,案例
     * @return
     */
    @GET("evaluation/fixed")
    Observable<ResultEntity<Evaluation>> getEvaluationFixed();

    /**
     * Takes no parameters and returns the full list of CurrencyEntity values in one response, with
     * no paging arguments.
     */
    @GET("app/currencies")
    Observable<ResultEntity<List<CurrencyEntity>>> getCurrencies();

    /**
     * limit is a boxed Integer, so null leaves it out, but nextIndex is a primitive long and is
     * sent as offset every time. For limit 20 and nextIndex 40 the request is
     * my/address?limit=20&offset=40. A POST to the same path creates an address instead of listing
     * them.
     */
    @GET("my/address")
    Observable<ResultEntity<Pagination<MyAddress>>> getMyAddresses(@Query("limit") Integer limit,
                                                                   @Query("offset") long nextIndex);
    /**
     * 1、考生创建地址
     */
    @POST("my/address")
    Observable<ResultEntity<MyAddress>> createMyAddress(@Body MyAddress myAddress);

    /**
     * 2、考生修改地址
     */
    @PUT(value = "my/address/{id}")
    Observable<ResultEntity<Boolean>> updateMyAddress(@Path("id") String addressId, @Body MyAddress myAddress);

    /**
     * 3、考生删除地址接口
     */
    @DELETE("my/address/{id}")
    Observable<ResultEntity<Boolean>> deleteMyAddress(@Path("id") String addressId);

    /**
     * 4、考生提交试用订单收货地址接口
     */
    @POST("trial/order/{orderId}/address")
    Observable<ResultEntity<Boolean>> submitTrialOrderAddress(@Path("orderId") String orderId, @Body MyAddress myAddress);

    /**
     * 5、考生查询试用订单收货地址接口
     */
    @GET("trial/order/address")
    Observable<ResultEntity<MyAddress>> getTrialOrderAddress(@Query("orderId") String orderId);

    /**
     * 6、考生修改试用订单收货地址接口
     */
    @PUT(value = "trial/order/{orderId}/address")
    Observable<ResultEntity<Boolean>> updateTrialOrderAddress(@Path("orderId") String orderId, @Body MyAddress myAddress);

    /**
     * locationCode is a boxed Long, so a null value sends address/subArea with no parameter at
     * all. Any other value, for example 1000, is sent as locationCode=1000, and the reply is a
     * Pagination of Location.
     */
    @GET("address/subArea")
    Observable<ResultEntity<Pagination<Location>>> getSubAreas(@Query("locationCode") Long locationCode);

    /**
     * 护肤分类
     */
    @GET("skincare")
    Observable<ResultEntity<List<IdNamePair>>> getSkincare();

    /**
     * 护肤分类详情
     */
    @GET("skincare/category/{categoryid}")
    Observable<ResultEntity<SkincareDetail>> getSkincareCategory(@Path("categoryid") String categoryId);

    /**
     * 分类列表
     */
    @GET("classification/list")
    Observable<ResultEntity<List<CategoryInfo.TopCategoryGroup>>> getClassificationList(@Header("Cache-Control") String cache);

    /**
     * 获取导购详情
     */
    @GET("taginfo")
    Observable<ResultEntity<TagInfo>> getTagInfo(@Query("id") String id);

    /**
     * 获取导购详情下的笔记列表
     *
     * @return
     */
    @GET("tagDetail")
    Observable<ResultEntity<TagDetail>> getTagDetail(@Query("tagId") String tagId,
                                                     @Query("limit") int limit,
                                                     @Query("offset") int offset,
                                                     @Query("tab") String tab,
                                                     @Query("filterWords") String filterWords,
                                                     @Query("price") String price);

    /**
     * 获取导购详情下的推荐内容列表
     *
     * @return
     */
    @GET("tag")
    Observable<ResultEntity<TagContent>> getTagContent(@Query("id") String id,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @Query("resType") int resType);

    /**
     * 获取活动标签下的内容列表
     */
    @GET("event/v3/{tagId}")
    Observable<ResultEntity<TagCollectContent>> getEventV3(@Path("tagId") String tagId,
                                                           @Query("count") int count,
                                                           @Query("pageEndId") String pageEndId,
                                                           @Query("type") int type);


    /**
     * The Java names are sent under other names: tag goes out as resCategoryId and type as
     * sortType. offset is a long and limit an int. For tag "3", limit 10, offset 0 and type 1 the
     * query is resCategoryId=3&limit=10&offset=0&sortType=1. The reply is a typed MakeupVideos,
     * unlike the V2 and unversioned flows, which return raw JSON pages.
     */
    @GET("v3/video/recommendFlow")
    Observable<ResultEntity<MakeupVideos>> getVideoRecommendFlowV3(@Query("resCategoryId") String tag,
                                                                   @Query("limit") int limit,
                                                                   @Query("offset") long offset,
                                                                   @Query("sortType") int type);



    /**
     * Items come back in a PaginationJsonElement, so the caller parses each entry itself. Paging
     * uses an int offset and a size sent as limit, and the category filter goes out as
     * resCategoryId; a null tag drops that filter.
     */
    @GET("v2/video/recommendFlow")
    Observable<ResultEntity<PaginationJsonElement>> getVideoRecommendFlowV2(@Query("resCategoryId") String tag,
                                                                            @Query("offset") int offset,
                                                                            @Query("limit") int size);

    /**
     * Same shape as getVideoRecommendFlowV2, but the filter is sent as tagId instead of
     * resCategoryId. The same Java string therefore reaches the server under a different parameter
     * name depending on which of the two methods is called.
     */
    @GET("video/recommendFlow")
    Observable<ResultEntity<PaginationJsonElement>> getVideoRecommendFlow(@Query("tagId") String tagId,
                                                                          @Query("offset") int offset,
                                                                          @Query("limit") int size);

    /**
     * Takes no parameters and returns the fixed list of MakeupCard items in one response.
     * getVideoRecommendFlowV3 supplies the paged items separately.
     */
    @GET("v3/video/recommendFixed")
    Observable<ResultEntity<List<MakeupCard>>> getVideoRecommendFixedV3();

    /**
     * The Java parameter names do not match the names sent to the server: userId fills the path,
     * full is sent as type, and skuId is sent as resId, so follow the annotations when changing
     * this call. With userId "u1", full 1 and skuId "s9" the request is
     * note/product/u1?type=1&resId=s9, and the result is a single NoteEntity.
     */
    @GET("note/product/{userId}")
    Observable<ResultEntity<NoteEntity>> getNoteProduct(@Path("userId") String userId,
                                                        @Query("type") int full,
                                                        @Query("resId") String skuId);

    /**
     * Calls of the user repository that had no declaration here.
     */
    @FormUrlEncoded
    @POST("my/password/reset")
    Observable<ResultEntity<Void>> resetPassword(@Field("area") String area, @Field("mobile") String mobile,
                                                 @Field("password") String password,
                                                 @Field("captcha") String captcha);

    /**
     * Sends the access token as a GET query parameter and declares a Void payload. Only the
     * ResultEntity envelope or an HTTP error tells the caller the outcome, and a null token sends
     * login/authCode with no query.
     */
    @GET("login/authCode")
    Observable<ResultEntity<Void>> getAuthCode(@Query("access_token") String accessToken);

    /**
     * Takes the same type and openId pair as getUserKey and differs from it only in path. type is
     * a primitive int and is always sent, while a null openId is left out of the query.
     */
    @GET("login/status")
    Observable<ResultEntity<Void>> getUserStatus(@Query("type") int type, @Query("openId") String openId);

    /**
     * Counterpart of getUserStatus on login/key, with identical arguments: for type 1 and openId
     * "x" the request is login/key?type=1&openId=x. The payload is also declared Void.
     */
    @GET("login/key")
    Observable<ResultEntity<Void>> getUserKey(@Query("type") int type, @Query("openId") String openId);
}
