/*
 * Assembles the app's object graph in the shape dagger.android expects. A root component holds the
 * app-wide providers, and one nested subcomponent per activity or fragment class builds that
 * screen's use cases and presenters and injects them. ComponentBuilder checks the modules and
 * calls the constructor, which fills the providers in three passes: builder factories and the two
 * class-keyed dispatch maps, then singletons, mappers and repositories, then services and the
 * objects built on them. At run time the dispatchers look up an instance's exact class, take a
 * fresh builder, seed it and build a subcomponent whose initialize reads root fields through
 * AppComponentImpl.this. Providers wrapped in DoubleCheck return one instance per owning
 * component; the others carry no memoizing of their own.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ProvideCombinedHomeFollowRequestFactory;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.netease.meixue.AccountManager;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.SplashManager;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.activity.AnswerDetailsActivity_MembersInjector;
import com.netease.meixue.activity.CompositeQaActivity;
import com.netease.meixue.activity.CompositeQaActivity_MembersInjector;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.activity.MainActivity_MembersInjector;
import com.netease.meixue.activity.MyAnswerActivity;
import com.netease.meixue.activity.MyAnswerActivity_MembersInjector;
import com.netease.meixue.activity.PayMethodsActivity;
import com.netease.meixue.activity.PayMethodsActivity_MembersInjector;
import com.netease.meixue.activity.SplashActivity2;
import com.netease.meixue.activity.SplashActivity2_MembersInjector;
import com.netease.meixue.activity.VideosActivity;
import com.netease.meixue.activity.VideosActivity_MembersInjector;
import com.netease.meixue.adapter.FavorAnswerController;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.adapter.HomeFollowAdapterFactory;
import com.netease.meixue.adapter.HomeFollowAdapterMembersInjector;
import com.netease.meixue.adapter.MentionListAdapter;
import com.netease.meixue.adapter.MentionListAdapterFactory;
import com.netease.meixue.adapter.MyMessagesAdapter;
import com.netease.meixue.adapter.MyMessagesAdapterFactory;
import com.netease.meixue.adapter.NotificationListAdapter;
import com.netease.meixue.adapter.NotificationListAdapterFactory;
import com.netease.meixue.adapter.ProviderFieldInjector;
import com.netease.meixue.adapter.ReceivedCommentAdapter;
import com.netease.meixue.adapter.ReceivedCommentAdapterFactory;
import com.netease.meixue.address.ShippingAddressManagerFragment;
import com.netease.meixue.address.ShippingAddressManagerFragment_MembersInjector;
import com.netease.meixue.address.ShippingAddressPresenter;
import com.netease.meixue.address.ShippingAddressPresenter_Factory;
import com.netease.meixue.address.ShippingAddressPresenter_MembersInjector;
import com.netease.meixue.category.CategoryActivity;
import com.netease.meixue.category.CategoryActivityMembersInjector;
import com.netease.meixue.category.CategoryPresenter;
import com.netease.meixue.category.CategoryPresenterFactory;
import com.netease.meixue.category.CategoryPresenterMembersInjector;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api.NosImageApi;
import com.netease.meixue.data.api.WechatApi;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.cache.CacheControlFetch;
import com.netease.meixue.data.cache.CacheControlFetchFactory;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.comment.CommentDetailUseCase;
import com.netease.meixue.data.comment.CommentDetailUseCaseFactory;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.comment.CommentPageUseCaseFactory;
import com.netease.meixue.data.comment.CommentRepliesUseCase;
import com.netease.meixue.data.comment.CommentRepliesUseCaseFactory;
import com.netease.meixue.data.entity.mapper.BrandEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentEntityDataMapper;
import com.netease.meixue.data.entity.mapper.CommentEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.CurrencyEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper;
import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.FeedEntityDataMapper;
import com.netease.meixue.data.entity.mapper.FeedEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper_Factory;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper;
import com.netease.meixue.data.entity.mapper.AppEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ResourceSummaryEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ImageAttributesEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.MediaEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.NotificationEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NotificationEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.RepoSummaryEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoSummaryEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.SocialEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.UserResContextEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper_Factory;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.CacheControlUseCaseFactory;
import com.netease.meixue.data.g.collection.CollectProductsUseCase;
import com.netease.meixue.data.g.collection.CollectProductsUseCaseFactory;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.data.g.collection.CollectionsUseCaseFactory;
import com.netease.meixue.data.g.collection.KeywordUseCase;
import com.netease.meixue.data.g.collection.KeywordUseCaseFactory;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.collection.PairUseCaseFactory;
import com.netease.meixue.data.g.delegate.DelegatingUseCase;
import com.netease.meixue.data.g.delegate.DelegatingUseCaseFactory;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.data.g.note.ProductSearchFetchFactory;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.ReplyPageFetchFactory;
import com.netease.meixue.data.g.note.SearchPageFetch;
import com.netease.meixue.data.g.note.SearchPageFetchFactory;
import com.netease.meixue.data.g.note.TagFetch;
import com.netease.meixue.data.g.note.TagFetchFactory;
import com.netease.meixue.data.g.query.KeywordSearchRequest;
import com.netease.meixue.data.g.query.KeywordSearchRequestFactory;
import com.netease.meixue.data.g.share.ResourceQueryRequest;
import com.netease.meixue.data.g.share.ResourceQueryRequestFactory;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.g.tag.TagDetailUseCase;
import com.netease.meixue.data.g.tag.TagDetailUseCaseFactory;
import com.netease.meixue.data.g.tag.TagListUseCase;
import com.netease.meixue.data.g.tag.TagListUseCaseFactory;
import com.netease.meixue.data.g.tag.TagNamesUseCase;
import com.netease.meixue.data.g.tag.TagNamesUseCaseFactory;
import com.netease.meixue.data.goods.GoodsByIdUseCase;
import com.netease.meixue.data.goods.GoodsCountUseCase;
import com.netease.meixue.data.goods.GoodsCountUseCaseFactory;
import com.netease.meixue.data.goods.GoodsCountUseCaseMembersInjector;
import com.netease.meixue.data.goods.GoodsDetailUseCase;
import com.netease.meixue.data.goods.GoodsDetailUseCaseFactory;
import com.netease.meixue.data.goods.GoodsDetailUseCaseMembersInjector;
import com.netease.meixue.data.goods.GoodsFilterUseCase;
import com.netease.meixue.data.goods.GoodsFilterUseCaseFactory;
import com.netease.meixue.data.goods.GoodsFilterUseCaseMembersInjector;
import com.netease.meixue.data.goods.GoodsListUseCase;
import com.netease.meixue.data.goods.GoodsListUseCaseFactory;
import com.netease.meixue.data.goods.GoodsListUseCaseMembersInjector;
import com.netease.meixue.data.goods.RequestFactory;
import com.netease.meixue.data.goods.RequestMembersInjector;
import com.netease.meixue.data.interactor.home.CategoryRequest;
import com.netease.meixue.data.interactor.home.CategoryRequestFactory;
import com.netease.meixue.data.interactor.home.CategoryRequestMembersInjector;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.data.interactor.home.CountRequestFactory;
import com.netease.meixue.data.interactor.home.InjectedRequest;
import com.netease.meixue.data.interactor.home.InjectedRequestFactory;
import com.netease.meixue.data.interactor.home.InjectedRequestMembersInjector;
import com.netease.meixue.data.interactor.home.PageRequest;
import com.netease.meixue.data.interactor.home.PageRequestFactory;
import com.netease.meixue.data.interactor.home.RangeRequest;
import com.netease.meixue.data.interactor.home.RangeRequestFactory;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.interactor.home.TimedRequest;
import com.netease.meixue.data.request.PostCommentDataUseCaseFactory;
import com.netease.meixue.data.model.ResourceContentsCacheHelper;
import com.netease.meixue.data.model.ResourceContentsCacheHelper_Factory;
import com.netease.meixue.data.model.ResourceContentsCacheHelper_MembersInjector;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.data.query.ProductSearchRequestFactory;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.remote.repo.RepoRemoteFactory;
import com.netease.meixue.data.remote.user.UserRemoteFactory;
import com.netease.meixue.data.repository.AppRepository;
import com.netease.meixue.data.repository.CollectionRepository;
import com.netease.meixue.data.repository.CommentRepository;
import com.netease.meixue.data.repository.CurrencyRepository;
import com.netease.meixue.data.repository.HomeRepository;
import com.netease.meixue.data.repository.NoteRepository;
import com.netease.meixue.data.repository.ProductRepository;
import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.data.repository.ShareRepository;
import com.netease.meixue.data.repository.SkincareRepository;
import com.netease.meixue.data.repository.TagRepository;
import com.netease.meixue.data.repository.UserDataRepository;
import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.repository.CommentRepository;
import com.netease.meixue.data.request.AddressSaveRequest;
import com.netease.meixue.data.request.AddressSaveRequestFactory;
import com.netease.meixue.data.request.CountedKeyUseCase;
import com.netease.meixue.data.request.CountedKeyUseCaseFactory;
import com.netease.meixue.data.request.CountedStringQueryUseCase;
import com.netease.meixue.data.request.CountedStringQueryUseCaseFactory;
import com.netease.meixue.data.request.CountedStringUseCase;
import com.netease.meixue.data.request.CountedStringUseCaseFactory;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.EmptyRequestFactory;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.ItemRequestFactory;
import com.netease.meixue.data.request.KeyedFetchRequest;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.data.request.KeywordRequestFactory;
import com.netease.meixue.data.request.LongUseCase;
import com.netease.meixue.data.request.LongUseCaseFactory;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.data.request.NoParamUseCaseFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.data.request.ParamPageUseCase;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.StringCountUseCase;
import com.netease.meixue.data.request.StringCountUseCaseFactory;
import com.netease.meixue.data.request.StringKeyUseCase;
import com.netease.meixue.data.request.StringKeyUseCaseFactory;
import com.netease.meixue.data.request.TimedQueryRequest;
import com.netease.meixue.data.request.TimedQueryRequestFactory;
import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.PairQueryRequestFactory;
import com.netease.meixue.data.request.product.ProductQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequestFactory;
import com.netease.meixue.data.request.product.CachedPageRequest;
import com.netease.meixue.data.request.product.CachedPageRequestFactory;
import com.netease.meixue.data.request.product.CachedListRequest;
import com.netease.meixue.data.request.product.CachedListRequestFactory;
import com.netease.meixue.data.rx.app.PageSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.DetailRequestFactory;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.rx.video.CountQueryUseCase;
import com.netease.meixue.data.rx.video.CountQueryUseCaseFactory;
import com.netease.meixue.data.usecase.IntUseCase;
import com.netease.meixue.data.usecase.IntUseCaseFactory;
import com.netease.meixue.data.usecase.IntsStringUseCase;
import com.netease.meixue.data.usecase.TextIntBatchUseCase;
import com.netease.meixue.data.usecase.TextIntBatchUseCaseFactory;
import com.netease.meixue.data.usecase.TextIntsUseCase;
import com.netease.meixue.data.usecase.TextIntsUseCaseFactory;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.usecase.TextTripleUseCaseFactory;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.usecase.TextUseCaseFactory;
import com.netease.meixue.data.request.ParamPageUseCaseFactory;
import com.netease.meixue.data.user.CurrentUserFetch;
import com.netease.meixue.data.user.UserDetailFetch;
import com.netease.meixue.di.data.HomeRecommendFragmentModule;
import com.netease.meixue.di.data.ProvideKeyedFetchRequestFactory;
import com.netease.meixue.di.data.ProvidePostCommentDataUseCaseFactory;
import com.netease.meixue.di.data.ProvideResourceRequestFactory;
import com.netease.meixue.di.data.FollowModuleTimedRequestFactory;
import com.netease.meixue.di.data.HomeRecommendFragmentModule;
import com.netease.meixue.di.data.RepoListFragmentModule;
import com.netease.meixue.di.data.UserNoteListFragmentModule;
import com.netease.meixue.di.data.AnswerDetailsActivityModule;
import com.netease.meixue.di.data.AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent;
import com.netease.meixue.di.data.AnswerDetailsFragmentModule;
import com.netease.meixue.di.data.AppModule;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule;
import com.netease.meixue.di.data.CategoryActivityModule;
import com.netease.meixue.di.data.CompositeQaActivityModule;
import com.netease.meixue.di.data.CompositeQaFragmentModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.di.data.HomeActivityFragmentModule;
import com.netease.meixue.di.data.HomeEntryFragmentModule.HomeEntryFragmentSubcomponent;
import com.netease.meixue.di.data.HomeEntryFragmentModule;
import com.netease.meixue.di.data.HomeFollowFragmentModule.HomeFollowFragmentSubcomponent;
import com.netease.meixue.di.data.HomeFollowFragmentModule;
import com.netease.meixue.di.data.HomePersonalMyRepoFragmentModule;
import com.netease.meixue.di.data.HomeVideoFragmentModule.HomeVideoFragmentSubcomponent;
import com.netease.meixue.di.data.HomeVideoFragmentModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.MainActivityModule;
import com.netease.meixue.di.data.MainGoodsFragmentModule;
import com.netease.meixue.di.data.MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent;
import com.netease.meixue.di.data.MainMyCollectionsFragmentModule;
import com.netease.meixue.di.data.MainMyFragmentModule;
import com.netease.meixue.di.data.MakeupDetailsFragmentModule;
import com.netease.meixue.di.data.MakeupVideoListFragmentModule;
import com.netease.meixue.di.data.MentionActivityModule;
import com.netease.meixue.di.data.MyAnswerActivityModule;
import com.netease.meixue.di.data.MyCollectionAnswerFragmentModule;
import com.netease.meixue.di.data.NetworkModule;
import com.netease.meixue.di.data.PayMethodsActivityModule;
import com.netease.meixue.di.data.PhoneBindFailedDialogFragmentModule;
import com.netease.meixue.di.data.PhotoChooseActivityModule;
import com.netease.meixue.di.data.ProductReposFragmentModule;
import com.netease.meixue.di.data.ProductVideosFragmentModule;
import com.netease.meixue.di.data.PublishOptionDialogFragmentModule;
import com.netease.meixue.di.data.ReceivedCommentFragmentModule;
import com.netease.meixue.di.data.ReceivedMentionFragmentModule;
import com.netease.meixue.di.data.ReceivedNotificationFragmentModule;
import com.netease.meixue.di.data.ReceivedSystemMessageFragmentModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.SettingActivityModule;
import com.netease.meixue.di.data.ShippingAddressManagerFragmentModule;
import com.netease.meixue.di.data.SkincareGuideFragmentModule;
import com.netease.meixue.di.data.SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent;
import com.netease.meixue.di.data.SkincareGuideListFragmentModule;
import com.netease.meixue.di.data.SplashActivity2Module;
import com.netease.meixue.di.data.TagContentFragmentModule;
import com.netease.meixue.di.data.TrialAddressActivityModule;
import com.netease.meixue.di.data.UserNoteFragmentModule;
import com.netease.meixue.di.data.VideoColumnFragmentModule;
import com.netease.meixue.di.data.VideoListFragmentModule;
import com.netease.meixue.di.data.VideosActivityModule;
import com.netease.meixue.di.data.VoteFragmentModule;
import com.netease.meixue.di.data.WeixinApiModule;
import com.netease.meixue.epoxy.controllers.ComposeVideoController;
import com.netease.meixue.epoxy.controllers.ComposeVideoController_Factory;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.fragment.AnswerDetailsFragmentMembersInjector;
import com.netease.meixue.fragment.CompositeQaFragment;
import com.netease.meixue.fragment.HomeActivityFragment;
import com.netease.meixue.fragment.HomeActivityFragmentMembersInjector;
import com.netease.meixue.fragment.HomeEntryFragment;
import com.netease.meixue.fragment.HomeEntryFragmentMembersInjector;
import com.netease.meixue.fragment.HomeRecommendFragment;
import com.netease.meixue.fragment.HomeRecommendFragmentMembersInjector;
import com.netease.meixue.fragment.HomeVideoFragment;
import com.netease.meixue.fragment.MainMyFragment;
import com.netease.meixue.fragment.MainMyFragmentMembersInjector;
import com.netease.meixue.fragment.ProductReposFragment;
import com.netease.meixue.fragment.ProductReposFragmentMembersInjector;
import com.netease.meixue.fragment.ProductVideosFragment;
import com.netease.meixue.fragment.ProductVideosFragmentMembersInjector;
import com.netease.meixue.fragment.PublishOptionDialogFragment;
import com.netease.meixue.fragment.PublishOptionDialogFragmentMembersInjector;
import com.netease.meixue.fragment.RepoListFragment;
import com.netease.meixue.fragment.TagContentFragment;
import com.netease.meixue.fragment.TagContentFragmentMembersInjector;
import com.netease.meixue.fragment.UserNoteFragment;
import com.netease.meixue.fragment.UserNoteFragmentMembersInjector;
import com.netease.meixue.fragment.UserNoteListFragment;
import com.netease.meixue.fragment.VideoColumnFragment;
import com.netease.meixue.goods.GoodsPresenter_Factory;
import com.netease.meixue.goods.GoodsPresenter_MembersInjector;
import com.netease.meixue.goods.MainGoodsFragment;
import com.netease.meixue.goods.MainGoodsFragment_MembersInjector;
import com.netease.meixue.goods.VoteFragment;
import com.netease.meixue.goods.VoteFragment_MembersInjector;
import com.netease.meixue.goods.VotePresenter;
import com.netease.meixue.goods.VotePresenter_Factory;
import com.netease.meixue.goods.VotePresenter_MembersInjector;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.login.LoginChecker;
import com.netease.meixue.login.LoginCheckerFactory;
import com.netease.meixue.makeup.MakeupDetailsFragment;
import com.netease.meixue.makeup.MakeupDetailsFragment_MembersInjector;
import com.netease.meixue.makeup.MakeupPresenter;
import com.netease.meixue.makeup.MakeupPresenter_Factory;
import com.netease.meixue.makeup.MakeupPresenter_MembersInjector;
import com.netease.meixue.makeup.MakeupVideoListFragment;
import com.netease.meixue.makeup.MakeupVideoListFragment_MembersInjector;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.presenter.AnswerDetailsPresenter;
import com.netease.meixue.presenter.AnswerDetailsPresenterFactory;
import com.netease.meixue.presenter.AnswerDetailsPresenterMembersInjector;
import com.netease.meixue.presenter.AnswerListPresenter;
import com.netease.meixue.presenter.AnswerSlidePresenter;
import com.netease.meixue.presenter.AnswerSlidePresenterFactory;
import com.netease.meixue.presenter.AnswerSlidePresenterMembersInjector;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.ClickManagerFactory;
import com.netease.meixue.presenter.ClickManagerMembersInjector;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.CollectionPresenter3;
import com.netease.meixue.presenter.CollectionPresenterFactory2;
import com.netease.meixue.presenter.CollectionPresenterMembersInjector2;
import com.netease.meixue.presenter.CollectionsPresenter;
import com.netease.meixue.presenter.CollectionsPresenterFactory;
import com.netease.meixue.presenter.CollectionsPresenterMembersInjector;
import com.netease.meixue.presenter.CommentPresenter2;
import com.netease.meixue.presenter.CommentPresenterFactory2;
import com.netease.meixue.presenter.CommentPresenterMembersInjector2;
import com.netease.meixue.presenter.ComposeVideoPresenter;
import com.netease.meixue.presenter.CorePresenterMembersInjector;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.FavoritePresenterFactory;
import com.netease.meixue.presenter.HomeFollowPresenter;
import com.netease.meixue.presenter.HomeFollowPresenterFactory;
import com.netease.meixue.presenter.HomeFollowPresenterMembersInjector;
import com.netease.meixue.presenter.HomeFramePresenter;
import com.netease.meixue.presenter.HomeFramePresenterFactory;
import com.netease.meixue.presenter.HomeFramePresenter_MembersInjector;
import com.netease.meixue.presenter.HomeRecommendPresenter;
import com.netease.meixue.presenter.HomeRecommendPresenterFactory;
import com.netease.meixue.presenter.HomeRecommendPresenter_MembersInjector;
import com.netease.meixue.presenter.HotActivityPresenter;
import com.netease.meixue.presenter.HotActivityPresenterFactory;
import com.netease.meixue.presenter.HotActivityPresenter_MembersInjector;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.MentionPresenter;
import com.netease.meixue.presenter.MentionPresenterFactory;
import com.netease.meixue.presenter.MentionPresenterMembersInjector;
import com.netease.meixue.presenter.MentionUserPresenter;
import com.netease.meixue.presenter.MentionUserPresenterFactory;
import com.netease.meixue.presenter.MentionUserPresenterMembersInjector;
import com.netease.meixue.presenter.MyAnswerPresenter;
import com.netease.meixue.presenter.MyAnswerPresenterFactory;
import com.netease.meixue.presenter.MyAnswerPresenterMembersInjector;
import com.netease.meixue.presenter.NoteListPresenter2;
import com.netease.meixue.presenter.NoteListPresenterFactory2;
import com.netease.meixue.presenter.NoteListPresenterMembersInjector;
import com.netease.meixue.presenter.PayPresenter;
import com.netease.meixue.presenter.PayPresenterFactory;
import com.netease.meixue.presenter.PayPresenterMembersInjector;
import com.netease.meixue.presenter.PhotoChoosePresenter;
import com.netease.meixue.presenter.PresenterFactory2;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.QuestionCategoryPresenter;
import com.netease.meixue.presenter.QuestionCategoryPresenterFactory;
import com.netease.meixue.presenter.QuestionCategoryPresenterMembersInjector;
import com.netease.meixue.presenter.RepoListMembersInjector;
import com.netease.meixue.presenter.RepoListPresenter;
import com.netease.meixue.presenter.RepoListPresenterFactory;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.presenter.RepoPresenterFactory;
import com.netease.meixue.presenter.RepoPresenterMembersInjector;
import com.netease.meixue.presenter.ReviewPresenterFactory;
import com.netease.meixue.presenter.SettingPresenter;
import com.netease.meixue.presenter.SettingPresenterFactory;
import com.netease.meixue.presenter.SettingPresenterMembersInjector;
import com.netease.meixue.presenter.SkincareDetailPresenter;
import com.netease.meixue.presenter.SkincareDetailPresenterFactory;
import com.netease.meixue.presenter.SkincareDetailPresenterMembersInjector;
import com.netease.meixue.presenter.SplashPresenter2;
import com.netease.meixue.presenter.SplashPresenter2Factory;
import com.netease.meixue.presenter.SplashPresenter2MembersInjector;
import com.netease.meixue.presenter.SystemMessagePresenter;
import com.netease.meixue.presenter.SystemMessagePresenterFactory;
import com.netease.meixue.presenter.SystemMessagePresenterMembersInjector;
import com.netease.meixue.presenter.SystemNoticePresenter;
import com.netease.meixue.presenter.SystemNoticePresenterFactory;
import com.netease.meixue.presenter.SystemNoticePresenterMembersInjector;
import com.netease.meixue.presenter.TagContentPresenter;
import com.netease.meixue.presenter.TagContentPresenterFactory;
import com.netease.meixue.presenter.TagContentPresenterMembersInjector;
import com.netease.meixue.presenter.TagPresenter;
import com.netease.meixue.presenter.UserDetailPresenter;
import com.netease.meixue.presenter.UserDetailPresenterFactory;
import com.netease.meixue.presenter.UserDetailPresenterMembersInjector;
import com.netease.meixue.presenter.VideoListMembersInjector;
import com.netease.meixue.presenter.VideoListPresenter2;
import com.netease.meixue.presenter.VideoListPresenter2Factory;
import com.netease.meixue.presenter.VideoListPresenter2MembersInjector;
import com.netease.meixue.presenter.VideoListPresenter;
import com.netease.meixue.presenter.VideoListPresenterFactory;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.FavorPresenter_Factory;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter_Factory;
import com.netease.meixue.presenter.action.GrowGrassPresenter_MembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.share.GenericShareTask;
import com.netease.meixue.social.share.WeiboShareTask;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.MentionActivity;
import com.netease.meixue.view.activity.MentionActivityMembersInjector;
import com.netease.meixue.view.activity.PhotoChooseActivity;
import com.netease.meixue.view.activity.PhotoChooseActivity_MembersInjector;
import com.netease.meixue.view.activity.SettingActivity;
import com.netease.meixue.view.activity.SettingActivityInjector;
import com.netease.meixue.view.activity.TrialAddressActivity;
import com.netease.meixue.view.activity.TrialAddressActivityInjector;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragment;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragmentMembersInjector;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.HomePersonalMyRepoFragment;
import com.netease.meixue.view.fragment.HomePersonalMyRepoMembersInjector;
import com.netease.meixue.view.fragment.MyCollectionAnswerFragment;
import com.netease.meixue.view.fragment.ReceivedCommentFragment;
import com.netease.meixue.view.fragment.ReceivedCommentFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedMentionFragment;
import com.netease.meixue.view.fragment.ReceivedMentionFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedNotificationFragment;
import com.netease.meixue.view.fragment.ReceivedNotificationFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragmentMembersInjector;
import com.netease.meixue.view.fragment.SkincareGuideFragment;
import com.netease.meixue.view.fragment.SkincareGuideListFragment;
import com.netease.meixue.view.fragment.SkincareGuideListFragmentMembersInjector;
import com.netease.meixue.view.fragment.VideoListFragment;
import com.netease.meixue.view.fragment.VideoListFragmentMembersInjector;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragment;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragmentMembersInjector;
import com.netease.meixue.web.JsBridgeHelper;
import com.netease.meixue.web.SimpleWebActivity;
import com.netease.mobsecurity.interfacejni.SecruityInfo;
import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import com.netease.meixue.di.data.AccountRepositoryFactory;
import com.netease.meixue.data.repository.ActivityRepositoryImpl;
import com.netease.meixue.data.repository.ActivityRepositoryImplFactory;
import com.netease.meixue.di.data.AnalyticsFactory;
import com.netease.meixue.di.data.ApiClientFactory;
import com.netease.meixue.di.data.ApiServiceFactory;
import com.netease.meixue.di.data.AppComponentFactory;
import com.netease.meixue.di.data.AppContextFactory;
import com.netease.meixue.BaseApplicationMembersInjector;
import com.netease.meixue.data.repository.BaseRepositoryFactory;
import com.netease.meixue.di.data.BookRepositoryFactory;
import com.netease.meixue.di.data.BridgeProviderFactory;
import com.netease.meixue.di.data.ChatRepositoryFactory;
import com.netease.meixue.di.data.CommentRepositoryFactory2;
import com.netease.meixue.di.data.CookieJarFactory;
import com.netease.meixue.data.repository.CurrencyRepositoryFactory;
import com.netease.meixue.data.api2.CurrencyService;
import com.netease.meixue.data.repository.EvaluationRepositoryImpl;
import com.netease.meixue.data.repository.EvaluationRepositoryImplFactory;
import com.netease.meixue.di.data.FeedDataMergerFactory;
import com.netease.meixue.di.data.FeedRepositoryFactory2;
import com.netease.meixue.data.repository.HomeRepositoryFactory;
import com.netease.meixue.di.data.HttpCacheFactory;
import com.netease.meixue.web.JsBridgeHelperFactory;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.repository.MainRepositoryFactory;
import com.netease.meixue.di.data.NamedRepoListTaskProviderFactory;
import com.netease.meixue.di.data.NetworkClientFactory;
import com.netease.meixue.data.repository.NosImageUploaderFactory;
import com.netease.meixue.data.repository.NosImageUploaderFactory2;
import com.netease.meixue.di.data.NoteRepositoryFactory3;
import com.netease.meixue.data.repository.AppEntityMembersInjector;
import com.netease.meixue.data.repository.CollectionRepositoryMembersInjector;
import com.netease.meixue.data.repository.HomeRepositoryMembersInjector;
import com.netease.meixue.data.repository.ProductRepositoryMembersInjector;
import com.netease.meixue.data.repository.SkincareRepositoryMembersInjector;
import com.netease.meixue.data.repository.NoteRepositoryMembersInjector;
import com.netease.meixue.di.data.OrderRepositoryFactory;
import com.netease.meixue.data.rx.app.PageSettingUseCaseFactory;
import com.netease.meixue.di.data.PreferenceStoreFactory;
import com.netease.meixue.di.data.ProvideDataSourceFactory;
import com.netease.meixue.di.data.ProvideItemRequestFactory;
import com.netease.meixue.di.data.ProvideRepoServiceFactory;
import com.netease.meixue.di.data.ProvideRxBusFactory;
import com.netease.meixue.di.data.ProvideSearchServiceFactory;
import com.netease.meixue.di.data.ProvideSecruityInfoFactory;
import com.netease.meixue.di.data.ProvideShareServiceFactory;
import com.netease.meixue.di.data.ProvideSharedPreferencesFactory;
import com.netease.meixue.di.data.ProvideSkincareServiceFactory;
import com.netease.meixue.di.data.ProvideSocialShareFactory;
import com.netease.meixue.di.data.ProvideSplashManagerFactory;
import com.netease.meixue.di.data.ProvideTagServiceFactory;
import com.netease.meixue.di.data.ProvideTaskExecutorFactory;
import com.netease.meixue.di.data.ProvideUserServiceFactory;
import com.netease.meixue.di.data.ProvideVideoServiceFactory;
import com.netease.meixue.di.data.ProvideWxServiceFactory;
import com.netease.meixue.data.repository.QuestionRepositoryFactory;
import com.netease.meixue.data.repository.QuestionRepositoryImpl;
import com.netease.meixue.data.remote.repo.RepoRemoteFactory_Factory;
import com.netease.meixue.data.repository.RepoRepositoryImpl;
import com.netease.meixue.data.repository.RepoRepositoryImplFactory;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.di.data.SearchRepositoryFactory3;
import com.netease.meixue.di.data.SessionCacheFactory;
import com.netease.meixue.di.data.SessionManagerFactory;
import com.netease.meixue.social.ShareManagerFactory;
import com.netease.meixue.social.ShareManagerMembersInjector;
import com.netease.meixue.di.data.SimpleApiServiceFactory;
import com.netease.meixue.data.repository.SkincareRepositoryFactory;
import com.netease.meixue.di.data.TagRepositoryFactory2;
import com.netease.meixue.data.repository.TradeRepository;
import com.netease.meixue.data.repository.TradeRepositoryFactory;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.remote.user.UserRemoteFactory_Factory;
import com.netease.meixue.di.data.UserRepositoryFactory3;
import com.netease.meixue.data.repository.UserRepositoryImpl;
import com.netease.meixue.data.repository.UserRepositoryImplFactory;
import com.netease.meixue.di.data.UtilsFactory;
import com.netease.meixue.data.repository.VideoRepositoryFactory;
import com.netease.meixue.data.repository.WXAuthRepositoryFactory;
import com.netease.meixue.di.data.WeixinApiFactory;
import com.netease.meixue.data.repository.NoteRepositoryFactory;
import com.netease.meixue.di.data.ProductRepositoryFactory2;
import com.netease.meixue.di.data.ShareRepositoryFactory;
import com.netease.meixue.data.repository.TagRepositoryFactory;
import com.netease.meixue.di.data.HomeRecommendFragmentModule;
import com.netease.meixue.di.data.UserNoteListFragmentModule;
import com.netease.meixue.di.data.RepoListFragmentModule;
import com.netease.meixue.presenter.MainPresenter_Factory;
import com.netease.meixue.presenter.MainPresenter_MembersInjector;
import com.netease.meixue.di.data.RepoListTaskProviderFactory;
import com.netease.meixue.presenter.AdviceFeedbackPresenter2;
import com.netease.meixue.presenter.AdviceFeedbackPresenterFactory2;
import com.netease.meixue.presenter.AdviceFeedbackPresenterMembersInjector2;
import com.netease.meixue.data.request.AdviceFeedbackRequest;
import com.netease.meixue.data.request.AdviceFeedbackRequestFactory;
import com.netease.meixue.presenter.AnswerListPresenterFactory;
import com.netease.meixue.presenter.AnswerListPresenterMembersInjector;
import com.netease.meixue.presenter.ComposeVideoPresenterFactory;
import com.netease.meixue.presenter.ComposeVideoPresenterMembersInjector;
import com.netease.meixue.fragment.CompositeQaFragmentMembersInjector;
import com.netease.meixue.presenter.ContentPresenterFactory;
import com.netease.meixue.presenter.ContentPresenterMembersInjector;
import com.netease.meixue.data.user.CurrentUserFetchFactory;
import com.netease.meixue.data.user.CurrentUserFetchMembersInjector;
import com.netease.meixue.adapter.FavorAnswerControllerFactory;
import com.netease.meixue.adapter.FavorAnswerControllerMembersInjector;
import com.netease.meixue.fragment.HomeVideoFragmentMembersInjector;
import com.netease.meixue.data.usecase.IntsStringUseCaseFactory;
import com.netease.meixue.makeup.MakeupVideoPresenter;
import com.netease.meixue.makeup.MakeupVideoPresenter_Factory;
import com.netease.meixue.makeup.MakeupVideoPresenter_MembersInjector;
import com.netease.meixue.presenter.MyAddressPresenter;
import com.netease.meixue.presenter.MyAddressPresenterFactory;
import com.netease.meixue.presenter.MyAddressPresenterMembersInjector;
import com.netease.meixue.view.fragment.MyCollectionAnswerMembersInjector;
import com.netease.meixue.presenter.PairListPresenter;
import com.netease.meixue.presenter.PairListPresenterFactory;
import com.netease.meixue.presenter.PairListPresenterMembersInjector;
import com.netease.meixue.presenter.Repository;
import com.netease.meixue.data.query.SimpleQueryRequestFactory;
import com.netease.meixue.view.fragment.SkincareGuideFragmentMembersInjector;
import com.netease.meixue.data.query.TagContentRequestFactory;
import com.netease.meixue.presenter.TagPresenterFactory;
import com.netease.meixue.presenter.TagPresenterMembersInjector;
import com.netease.meixue.data.usecase.TextCountUseCase;
import com.netease.meixue.data.usecase.TextCountUseCaseFactory;
import com.netease.meixue.data.user.TimelineFetch;
import com.netease.meixue.data.user.TimelineFetchFactory;
import com.netease.meixue.data.user.TimelineFetchMembersInjector;
import com.netease.meixue.data.user.UserDetailFetchFactory;
import com.netease.meixue.data.user.UserDetailFetchMembersInjector;
import com.netease.meixue.fragment.VideoColumnFragmentMembersInjector;






/**
 * Root component. It keeps each app-wide provider in a field and nests a builder class and an
 * implementation class for each injectable screen. Because those inner classes reach the root
 * fields through AppComponentImpl.this, a subcomponent always draws its shared objects from the
 * root that created its builder.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Injector for PhoneBindFailedDialogFragment. dagger.android asks the builder provider for a
     * fresh builder on each injection, so one of these exists per injected dialog, and the
     * providers it holds belong to that dialog alone.
     */
    private final class PhoneBindFailedDialogFragmentSubcomponentImpl
            implements PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent {
        private Provider<AdviceFeedbackRequest> phoneBindRequestProvider;
        private MembersInjector<AdviceFeedbackPresenter2> phoneBindPresenterMembersInjector;
        private Provider<AdviceFeedbackPresenter2> phoneBindPresenterProvider;
        private MembersInjector<PhoneBindFailedDialogFragment> phoneBindFailedDialogFragmentMembersInjector;

        /**
         * Only PhoneBindFailedDialogFragmentSubcomponentBuilder.build calls this, after its seed
         * check. The builder is passed on, but initialize reads nothing from it because this
         * dialog has no per-instance module.
         */
        private PhoneBindFailedDialogFragmentSubcomponentImpl(
                PhoneBindFailedDialogFragmentSubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * Builds the chain from the bottom up: request, then presenter injector, then presenter
         * factory, then fragment injector. Each create call keeps the provider objects it is
         * handed at that moment, so a step moved above the assignment of a field it passes would
         * hand null down the chain.
         */
        private void initialize(PhoneBindFailedDialogFragmentSubcomponentBuilder builder) {
            // With MembersInjectors.noOp() the request receives nothing by member injection. The
            // task executor, scheduler provider and user service all reach it through the factory
            // arguments, which follow the injector in that order.
            phoneBindRequestProvider = AdviceFeedbackRequestFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.taskExecutorProvider,
                    AppComponentImpl.this.schedulerProviderProvider,
                    AppComponentImpl.this.userServiceProvider);
            // The presenter's injector gets the request provider and the root AccountManager
            // provider. The account manager is memoized at the root, so every dialog's presenter
            // sees the same AccountManager.
            phoneBindPresenterMembersInjector = AdviceFeedbackPresenterMembersInjector2.create(
                    phoneBindRequestProvider, AppComponentImpl.this.accountManagerProvider);
            // The factory is handed only the members injector, so the presenter's request and
            // account manager both come through it.
            phoneBindPresenterProvider = AdviceFeedbackPresenterFactory2.create(phoneBindPresenterMembersInjector);
            // This injector takes only the presenter and the navigator. Most fragment injectors in
            // this class start with the account manager, navigator and login interceptor instead,
            // so keep this argument order if the signature changes.
            phoneBindFailedDialogFragmentMembersInjector = PhoneBindFailedDialogFragmentMembersInjector.create(
                    phoneBindPresenterProvider, AppComponentImpl.this.activityNavigatorProvider);
        }

        /**
         * dagger.android calls this right after build, with the dialog that was seeded into the
         * builder. It fills the dialog's injected fields from the providers assembled in
         * initialize.
         */
        @Override
        public void inject(PhoneBindFailedDialogFragment fragment) {
            phoneBindFailedDialogFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Injector for ProductVideosFragment. A CachedListRequest over the root product service feeds
     * a VideoListPresenter, and the fragment receives that presenter together with the account
     * manager, navigator and login interceptor.
     */
    private final class ProductVideosFragmentSubcomponentImpl
            implements ProductVideosFragmentModule.ProductVideosFragmentSubcomponent {
        private Provider<CachedListRequest> productVideosRequestProvider;
        private MembersInjector<VideoListPresenter> videoListPresenterMembersInjector;
        private Provider<VideoListPresenter> videoListPresenterProvider;
        private MembersInjector<ProductVideosFragment> productVideosFragmentMembersInjector;

        /**
         * Constructed by ProductVideosFragmentSubcomponentBuilder.build once a fragment has been
         * seeded.
         */
        private ProductVideosFragmentSubcomponentImpl(ProductVideosFragmentSubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * The request provider must exist before VideoListMembersInjector captures it, and the
         * presenter provider must exist before the fragment injector captures it.
         */
        private void initialize(ProductVideosFragmentSubcomponentBuilder builder) {
            // The product service comes last, after the noOp injector and the executor and
            // scheduler providers, to match this factory's parameter order. No DoubleCheck wraps
            // it, so it is not memoized here.
            productVideosRequestProvider = CachedListRequestFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.taskExecutorProvider,
                    AppComponentImpl.this.schedulerProviderProvider,
                    AppComponentImpl.this.productServiceProvider);
            // The video presenter's only injected dependency is the cached list request.
            videoListPresenterMembersInjector = VideoListMembersInjector.create(productVideosRequestProvider);
            videoListPresenterProvider = VideoListPresenterFactory.create(videoListPresenterMembersInjector);
            // The presenter provider goes last. The first three are the root account manager,
            // navigator and login interceptor, all memoized, so every product video fragment
            // shares those three objects.
            productVideosFragmentMembersInjector = ProductVideosFragmentMembersInjector.create(
                    AppComponentImpl.this.accountManagerProvider,
                    AppComponentImpl.this.activityNavigatorProvider,
                    AppComponentImpl.this.loginInterceptorProvider,
                    videoListPresenterProvider);
        }

        @Override
        public void inject(ProductVideosFragment fragment) {
            // Fills the fragment's fields. The presenter is built through the unscoped presenter
            // provider at this point.
            productVideosFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Injector for ProductReposFragment, parallel to the product videos one: a paged, cached
     * request over the same product service feeds a RepoListPresenter.
     */
    private final class ProductReposFragmentSubcomponentImpl
            implements ProductReposFragmentModule.ProductReposFragmentSubcomponent {
        private Provider<CachedPageRequest> productReposRequestProvider;
        private MembersInjector<RepoListPresenter> repoListPresenterMembersInjector;
        private Provider<RepoListPresenter> repoListPresenterProvider;
        private MembersInjector<ProductReposFragment> productReposFragmentMembersInjector;

        private ProductReposFragmentSubcomponentImpl(ProductReposFragmentSubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(ProductReposFragmentSubcomponentBuilder builder) {
            // The paged request is built the same way as the list request in the videos
            // subcomponent: noOp injector, executor, scheduler, then product service.
            productReposRequestProvider = CachedPageRequestFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.taskExecutorProvider,
                    AppComponentImpl.this.schedulerProviderProvider,
                    AppComponentImpl.this.productServiceProvider);
            // The request provider must already be assigned, because the injector keeps the value
            // it is handed here.
            repoListPresenterMembersInjector = RepoListMembersInjector.create(productReposRequestProvider);
            repoListPresenterProvider = RepoListPresenterFactory.create(repoListPresenterMembersInjector);
            // The presenter provider again comes fourth, after the three app-wide providers that
            // lead the fragment injectors.
            productReposFragmentMembersInjector = ProductReposFragmentMembersInjector.create(
                    AppComponentImpl.this.accountManagerProvider,
                    AppComponentImpl.this.activityNavigatorProvider,
                    AppComponentImpl.this.loginInterceptorProvider,
                    repoListPresenterProvider);
        }

        @Override
        public void inject(ProductReposFragment fragment) {
            // dagger.android invokes this once for the seeded fragment right after the
            // subcomponent is built.
            productReposFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Builder used for ReceivedNotificationFragment. AndroidInjector.Builder.create calls
     * seedInstance with the fragment and then build, so in normal use the seed is set before the
     * check in build runs.
     */
    private final class ReceivedNotificationFragmentSubcomponentBuilder
            extends ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder {
        private ReceivedNotificationFragment receivedNotificationFragment;

        @Override
        public ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent build() {
            // An unseeded build throws IllegalStateException with the fragment's canonical name
            // followed by " must be set". The subcomponent it would build never reads the stored
            // fragment, so the field only serves this check.
            if (receivedNotificationFragment == null) {
                throw new IllegalStateException(
                        ReceivedNotificationFragment.class.getCanonicalName() + " must be set");
            }
            return new ReceivedNotificationFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReceivedNotificationFragment fragment) {
            // checkNotNull throws NullPointerException on null, so the field is either unset or
            // holds a real fragment.
            this.receivedNotificationFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seed-then-build contract, for ReceivedMentionFragment. The stored fragment is only
     * checked, never passed on.
     */
    private final class ReceivedMentionFragmentSubcomponentBuilder
            extends ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder {
        private ReceivedMentionFragment receivedMentionFragment;

        @Override
        public ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent build() {
            // Fails fast with IllegalStateException if seedInstance was skipped; a builder is
            // never reused, since each injection gets a new one.
            if (receivedMentionFragment == null) {
                throw new IllegalStateException(
                        ReceivedMentionFragment.class.getCanonicalName() + " must be set");
            }
            return new ReceivedMentionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReceivedMentionFragment fragment) {
            this.receivedMentionFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for ReceivedSystemMessageFragment with the same two-step contract.
     */
    private final class ReceivedSystemMessageFragmentSubcomponentBuilder
            extends ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder {
        private ReceivedSystemMessageFragment receivedSystemMessageFragment;

        @Override
        public ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent build() {
            // Guards against a build without a seed, which would otherwise produce a subcomponent
            // for no fragment.
            if (receivedSystemMessageFragment == null) {
                throw new IllegalStateException(
                        ReceivedSystemMessageFragment.class.getCanonicalName() + " must be set");
            }
            return new ReceivedSystemMessageFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReceivedSystemMessageFragment fragment) {
            this.receivedSystemMessageFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Builder for PublishOptionDialogFragment. The dialog's subcomponent needs nothing from the
     * builder beyond the seed check.
     */
    private final class PublishOptionDialogFragmentSubcomponentBuilder
            extends PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder {
        private PublishOptionDialogFragment publishOptionDialogFragment;

        @Override
        public PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent build() {
            // Throws IllegalStateException naming the dialog class when no instance was seeded.
            if (publishOptionDialogFragment == null) {
                throw new IllegalStateException(
                        PublishOptionDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new PublishOptionDialogFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PublishOptionDialogFragment fragment) {
            this.publishOptionDialogFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Set in initialize and handed to the BaseApplication members injector. dagger.android
     * resolves an activity through the class-keyed map held by activityInjectorFactoriesProvider.
     */
    private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

    /**
     * Each screen has two fields over one object: this one is typed as the subcomponent's Builder,
     * and the next one is the same provider cast to AndroidInjector.Factory so it can be a value
     * in the fragment dispatch map.
     */
    private Provider<MainMyFragmentModule.MainMyFragmentSubcomponent.Builder>
            mainMyFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> mainMyFragmentInjectorFactoryProvider;

    private Provider<MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder>
            mainGoodsFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> mainGoodsFragmentInjectorFactoryProvider;

    private Provider<HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder>
            homePersonalMyRepoFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homePersonalMyRepoFragmentInjectorFactoryProvider;

    private Provider<PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder>
            publishOptionDialogFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> publishOptionDialogFragmentInjectorFactoryProvider;

    private Provider<VideoListFragmentModule.VideoListFragmentSubcomponent.Builder>
            videoListFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> videoListFragmentInjectorFactoryProvider;

    private Provider<MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent.Builder>
            mainMyCollectionsFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> mainMyCollectionsFragmentInjectorFactoryProvider;

    private Provider<ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder>
            articleCollectionFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> articleCollectionFragmentInjectorFactoryProvider;

    private Provider<HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.Builder>
            homeFollowFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeFollowFragmentInjectorFactoryProvider;

    private Provider<SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.Builder>
            skincareGuideListFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> skincareGuideListFragmentInjectorFactoryProvider;

    private Provider<AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder>
            answerDetailsFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> answerDetailsFragmentInjectorFactoryProvider;

    private Provider<ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder>
            receivedSystemMessageFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedSystemMessageFragmentInjectorFactoryProvider;

    private Provider<ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder>
            receivedMentionFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedMentionFragmentInjectorFactoryProvider;

    private Provider<ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder>
            receivedNotificationFragmentBuilderProvider;

    /**
     * Map-typed alias of tagContentFragmentBuilderProvider, which is declared further down. Both
     * are assigned together in initialize.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> tagContentFragmentInjectorFactoryProvider;

    private Provider<HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder>
            homeActivityFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeActivityFragmentInjectorFactoryProvider;

    private Provider<CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder>
            compositeQaFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> compositeQaFragmentInjectorFactoryProvider;

    private Provider<MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder>
            makeupDetailsFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> makeupDetailsFragmentInjectorFactoryProvider;



    private Provider<HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder>
            homeVideoFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeVideoFragmentInjectorFactoryProvider;



    private Provider<PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder>
            phoneBindFailedDialogFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> phoneBindFailedDialogFragmentInjectorFactoryProvider;

    /**
     * Maps each fragment class to its injector factory and has 33 entries. The key is the exact
     * class, so a fragment that merely extends a listed class has no entry of its own.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
            fragmentInjectorFactoriesProvider;

    /**
     * Handed to the BaseApplication members injector next to the activity dispatcher. It serves
     * support-library fragments, matching the android.support.v4.app.Fragment key type of the map.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;





    /**
     * Alias of receivedNotificationFragmentBuilderProvider, typed for the fragment map.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedNotificationFragmentInjectorFactoryProvider;

    private Provider<ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder>
            receivedCommentFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedCommentFragmentInjectorFactoryProvider;



    private Provider<SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder>
            skincareGuideFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> skincareGuideFragmentInjectorFactoryProvider;

    private Provider<VoteFragmentModule.VoteFragmentSubcomponent.Builder> voteFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> voteFragmentInjectorFactoryProvider;

    private Provider<UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder>
            userNoteFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> userNoteFragmentInjectorFactoryProvider;

    private Provider<HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder>
            homeEntryFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeEntryFragmentInjectorFactoryProvider;

    private Provider<MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder>
            makeupVideoListFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> makeupVideoListFragmentInjectorFactoryProvider;

    private Provider<ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder>
            productReposFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> productReposFragmentInjectorFactoryProvider;

    private Provider<ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder>
            productVideosFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> productVideosFragmentInjectorFactoryProvider;

    private Provider<VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder>
            videoColumnFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> videoColumnFragmentInjectorFactoryProvider;

    private Provider<ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder>
            shippingAddressManagerFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> shippingAddressManagerFragmentInjectorFactoryProvider;

    private Provider<MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder>
            myCollectionAnswerFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> myCollectionAnswerFragmentInjectorFactoryProvider;

    private Provider<TagContentFragmentModule.TagContentFragmentSubcomponent.Builder>
            tagContentFragmentBuilderProvider;

    /**
     * Builder provider for PhotoChooseActivity. Its map-typed alias,
     * photoChooseActivityInjectorFactoryProvider, is the value stored under
     * PhotoChooseActivity.class.
     */
    private Provider<PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder>
            photoChooseActivityBuilderProvider;


    /**
     * Fills a JsBridgeHelper with the account manager, the social ShareManager and the navigator.
     * initializeSecondaryProviders sets it only after shareManagerProvider, which it captures.
     */
    private MembersInjector<JsBridgeHelper> jsBridgeHelperMembersInjector;





    /**
     * Unscoped mapper provider. Four other mappers and the comment repository in
     * initializeDataProviders are handed it, and each one gets from it separately.
     */
    private Provider<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperProvider;







    private Provider<ResourceRequest> resourceRequestProvider;










    private MembersInjector<MainActivity> mainActivityMembersInjector;






















    /**
     * Unscoped Weibo share task provider; it is one of the five providers the ShareManager members
     * injector receives.
     */
    private Provider<WeiboShareTask> weiboShareTaskProvider;


    /**
     * Its members injector carries the lib ShareManager, so libShareManagerProvider, set in the
     * data pass, must exist before this is created in the secondary pass.
     */
    private Provider<GenericShareTask> genericShareTaskProvider;



    /**
     * Unscoped request over the share service. Both the ShareManager injector and the
     * AnswerSlidePresenter in AnswerDetailsActivityInjector take it.
     */
    private Provider<ShareResultRequest> shareResultRequestProvider;


    /**
     * Same object as photoChooseActivityBuilderProvider, retyped so it fits the activity map's
     * value type.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> photoChooseActivityInjectorFactoryProvider;



























    /**
     * Each get() on this provider constructs a new MainActivitySubcomponentBuilder, so each
     * MainActivity instance gets its own injector.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;





    /**
     * Alias stored in the activity map under MainActivity.class.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;

    /**
     * Builder provider whose builders produce a VideosActivityInjector.
     */
    private Provider<VideosActivityModule.VideosActivitySubcomponent.Builder>
            videosActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> videosActivityInjectorFactoryProvider;

    private Provider<MentionActivityModule.MentionActivitySubcomponent.Builder>
            mentionActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> mentionActivityInjectorFactoryProvider;

    private Provider<MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder>
            myAnswerActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> myAnswerActivityInjectorFactoryProvider;

    private Provider<AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder>
            answerDetailsActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> answerDetailsActivityInjectorFactoryProvider;

    private Provider<CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder>
            compositeQaActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> compositeQaActivityInjectorFactoryProvider;

    private Provider<CategoryActivityModule.CategoryActivitySubcomponent.Builder>
            categoryActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> categoryActivityInjectorFactoryProvider;

    private Provider<PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder>
            payMethodsActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> payMethodsActivityInjectorFactoryProvider;

    private Provider<TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder>
            trialAddressActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> trialAddressActivityInjectorFactoryProvider;

    private Provider<SplashActivity2Module.SplashActivity2Subcomponent.Builder>
            splashActivity2BuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> splashActivity2InjectorFactoryProvider;

    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>
            settingActivityBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> settingActivityInjectorFactoryProvider;

    /**
     * Maps each activity class to its injector factory and has twelve entries.
     * dispatchingActivityInjectorProvider is the only reader.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
            activityInjectorFactoriesProvider;

    /**
     * The three passes must run in this order. The secondary pass hands the two dispatchers set by
     * initialize to the BaseApplication injector, and it reads the repositories and singletons set
     * by the data pass. Running a pass earlier would pass null providers.
     */
    private AppComponentImpl(ComponentBuilder builder) {
        // The assert runs only when the JVM enables assertions. The checks that matter sit in
        // ComponentBuilder.build, the only caller, which passes itself.
        assert builder != null;
        // Needs no other field, since it only creates builder factories and the maps over them.
        initialize(builder);
        // Must precede the secondary pass, because every service there wraps a repository assigned
        // here.
        initializeDataProviders(builder);
        // Reads builder.appModule and builder.repositoryModule. build guarantees appModule is set
        // and defaults repositoryModule.
        initializeSecondaryProviders(builder);
    }

    /**
     * The constructor is private, so this is the only way to get a component. The caller must
     * supply appModule and networkModule before calling build.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

  /**
   * Builder provider for RepoListFragment. Its alias below is the map value under
   * RepoListFragment.class.
   */
  private Provider<RepoListFragmentModule.RepoListFragmentSubcomponent.Builder>
      repoListFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      repoListFragmentInjectorFactoryProvider;

  /**
   * Builder provider for UserNoteListFragment. Its builders override build with a raw
   * AndroidInjector return and delegate to buildSpecific.
   */
  private Provider<UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder>
      userNoteListFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      userNoteListFragmentInjectorFactoryProvider;





  /**
   * Builder provider for HomeRecommendFragment, listed in the fragment map under that class.
   */
  private Provider<HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder>
      homeRecommendFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      homeRecommendFragmentInjectorFactoryProvider;

  /**
   * Creates only builder factories and the dispatch maps over them, and reads none of the data
   * providers. A subcomponent built from these builders reads the root fields only when
   * dagger.android asks for it, which is after the constructor has finished all three passes.
   */
  private void initialize(final ComponentBuilder builder) {
    // Activity subcomponent builders
    photoChooseActivityBuilderProvider =
        new Factory<PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder>() {
          // get() runs on each injection. Each activity instance therefore gets its own empty
          // builder and its own subcomponent, and no builder is shared between activities.
          @Override
          public PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder get() {
            return new PhotoChooseActivitySubcomponentBuilder();
          }
        };
    // The double cast through the raw Provider type relabels the same provider object without
    // wrapping it. It holds because the builder class is an AndroidInjector.Builder, which
    // dagger.android declares as an AndroidInjector.Factory, and that is the value type the map
    // needs.
    photoChooseActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) photoChooseActivityBuilderProvider;
    mainActivityBuilderProvider =
        new Factory<MainActivityModule.MainActivitySubcomponent.Builder>() {
          // For MainActivity the builder's build delegates to buildSpecific, which constructs a
          // MainActivityInjector.
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    mainActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) mainActivityBuilderProvider;
    videosActivityBuilderProvider =
        new Factory<VideosActivityModule.VideosActivitySubcomponent.Builder>() {
          // The resulting VideosActivityInjector reads homeServiceProvider and tagServiceProvider,
          // which are set later in the constructor, before any builder can be used.
          @Override
          public VideosActivityModule.VideosActivitySubcomponent.Builder get() {
            return new VideosActivitySubcomponentBuilder();
          }
        };
    videosActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) videosActivityBuilderProvider;
    mentionActivityBuilderProvider =
        new Factory<MentionActivityModule.MentionActivitySubcomponent.Builder>() {
          // MentionActivity's subcomponent memoizes its MentionUserPresenter, so one presenter
          // serves each activity instance.
          @Override
          public MentionActivityModule.MentionActivitySubcomponent.Builder get() {
            return new MentionActivitySubcomponentBuilder();
          }
        };
    mentionActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) mentionActivityBuilderProvider;
    myAnswerActivityBuilderProvider =
        new Factory<MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder>() {
          // MyAnswerActivity's builder checks its seed in buildSpecific, not in build.
          @Override
          public MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder get() {
            return new MyAnswerActivitySubcomponentBuilder();
          }
        };
    myAnswerActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) myAnswerActivityBuilderProvider;
    answerDetailsActivityBuilderProvider =
        new Factory<AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder>() {
          // Produces AnswerDetailsActivityInjector, which shares one AnswerSlidePresenter and one
          // PraisePresenter within each activity instance.
          @Override
          public AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder get() {
            return new AnswerDetailsActivitySubcomponentBuilder();
          }
        };
    answerDetailsActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) answerDetailsActivityBuilderProvider;
    compositeQaActivityBuilderProvider =
        new Factory<CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder>() {
          // CompositeQaActivity's builder builds a CompositeQaActivityInjector, which wires a
          // QuestionCategoryPresenter over the QA service.
          @Override
          public CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder get() {
            return new CompositeQaActivitySubcomponentBuilder();
          }
        };
    compositeQaActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) compositeQaActivityBuilderProvider;
    categoryActivityBuilderProvider =
        new Factory<CategoryActivityModule.CategoryActivitySubcomponent.Builder>() {
          // CategoryActivity's builder builds a CategoryActivityInjector, which is fed by a
          // CategoryRequest over the home service.
          @Override
          public CategoryActivityModule.CategoryActivitySubcomponent.Builder get() {
            return new CategoryActivitySubcomponentBuilder();
          }
        };
    categoryActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) categoryActivityBuilderProvider;
    payMethodsActivityBuilderProvider =
        new Factory<PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder>() {
          // PayMethodsActivity's presenter gets three tag use cases, each built over the root pay
          // service.
          @Override
          public PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder get() {
            return new PayMethodsActivitySubcomponentBuilder();
          }
        };
    payMethodsActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) payMethodsActivityBuilderProvider;
    trialAddressActivityBuilderProvider =
        new Factory<TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder>() {
          // TrialAddressActivity's builder builds the subcomponent that memoizes its
          // MyAddressPresenter.
          @Override
          public TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder get() {
            return new TrialAddressActivitySubcomponentBuilder();
          }
        };
    trialAddressActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) trialAddressActivityBuilderProvider;
    splashActivity2BuilderProvider =
        new Factory<SplashActivity2Module.SplashActivity2Subcomponent.Builder>() {
          // SplashActivity2's presenter draws on the app-setting, tag-setting and splash-manager
          // providers set in the secondary pass.
          @Override
          public SplashActivity2Module.SplashActivity2Subcomponent.Builder get() {
            return new SplashActivity2SubcomponentBuilder();
          }
        };
    splashActivity2InjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) splashActivity2BuilderProvider;
    settingActivityBuilderProvider =
        new Factory<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
          // SettingActivity's subcomponent memoizes its SettingPresenter per activity instance.
          @Override
          public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    settingActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) settingActivityBuilderProvider;
    // builder(12) presizes the map for the twelve put calls below. An activity that needs
    // injection must be added here under its exact class, and the count kept in step.
    activityInjectorFactoriesProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(12)
            .put(PhotoChooseActivity.class, photoChooseActivityInjectorFactoryProvider)
            .put(MainActivity.class, mainActivityInjectorFactoryProvider)
            .put(VideosActivity.class, videosActivityInjectorFactoryProvider)
            .put(MentionActivity.class, mentionActivityInjectorFactoryProvider)
            .put(MyAnswerActivity.class, myAnswerActivityInjectorFactoryProvider)
            .put(AnswerDetailsActivity.class, answerDetailsActivityInjectorFactoryProvider)
            .put(CompositeQaActivity.class, compositeQaActivityInjectorFactoryProvider)
            .put(CategoryActivity.class, categoryActivityInjectorFactoryProvider)
            .put(PayMethodsActivity.class, payMethodsActivityInjectorFactoryProvider)
            .put(TrialAddressActivity.class, trialAddressActivityInjectorFactoryProvider)
            .put(SplashActivity2.class, splashActivity2InjectorFactoryProvider)
            .put(SettingActivity.class, settingActivityInjectorFactoryProvider)
            .build();
    // Not wrapped in DoubleCheck. Each dispatcher it yields looks up classes in the map provider
    // built just above, so the map must be assigned first.
    dispatchingActivityInjectorProvider =
        DispatchingAndroidInjector_Factory.create(activityInjectorFactoriesProvider);

    // Fragment subcomponent builders
    mainMyFragmentBuilderProvider =
        new Factory<MainMyFragmentModule.MainMyFragmentSubcomponent.Builder>() {
          // Fragment builders follow the activity pattern. Each get() yields an empty builder, so
          // two MainMyFragment instances get separate subcomponents and separate DataModule2
          // defaults.
          @Override
          public MainMyFragmentModule.MainMyFragmentSubcomponent.Builder get() {
            return new MainMyFragmentSubcomponentBuilder();
          }
        };
    // Same relabelling cast as for the activities, here to the fragment factory type the fragment
    // map requires.
    mainMyFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainMyFragmentBuilderProvider;
    mainGoodsFragmentBuilderProvider =
        new Factory<MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder>() {
          @Override
          public MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder get() {
            // MainGoodsFragment's subcomponent builds five goods use cases over the root goods
            // repository.
            return new MainGoodsFragmentSubcomponentBuilder();
          }
        };
    mainGoodsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainGoodsFragmentBuilderProvider;
    homePersonalMyRepoFragmentBuilderProvider =
        new Factory<HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder>() {
          @Override
          public HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder get() {
            // HomePersonalMyRepoFragment's presenter reads the root mediaQueryRequestProvider, the
            // same provider that feeds the account manager.
            return new HomePersonalMyRepoFragmentSubcomponentBuilder();
          }
        };
    homePersonalMyRepoFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homePersonalMyRepoFragmentBuilderProvider;
    publishOptionDialogFragmentBuilderProvider =
        new Factory<PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder>() {
          @Override
          public PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder get() {
            // The PublishOptionDialogFragment subcomponent holds only a fragment injector over
            // app-wide providers.
            return new PublishOptionDialogFragmentSubcomponentBuilder();
          }
        };
    publishOptionDialogFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) publishOptionDialogFragmentBuilderProvider;
    videoListFragmentBuilderProvider =
        new Factory<VideoListFragmentModule.VideoListFragmentSubcomponent.Builder>() {
          @Override
          public VideoListFragmentModule.VideoListFragmentSubcomponent.Builder get() {
            // VideoListFragment's subcomponent combines a count query over the video service with
            // a count request over the tag service.
            return new VideoListFragmentSubcomponentBuilder();
          }
        };
    videoListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) videoListFragmentBuilderProvider;
    mainMyCollectionsFragmentBuilderProvider =
        new Factory<MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent.Builder>() {
          @Override
          public MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent.Builder get() {
            // MainMyCollectionsFragment's builder builds MainMyCollectionsSubcomponentImpl, whose
            // presenter uses two collection use cases.
            return new MainMyCollectionsFragmentSubcomponentBuilder();
          }
        };
    mainMyCollectionsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainMyCollectionsFragmentBuilderProvider;
    articleCollectionFragmentBuilderProvider =
        new Factory<ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder>() {
          @Override
          public ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder get() {
            // The builder for ArticleCollectionFragment builds ArticleCollectionSubcomponentImpl.
            return new ArticleCollectionFragmentSubcomponentBuilder();
          }
        };
    articleCollectionFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) articleCollectionFragmentBuilderProvider;
    homeFollowFragmentBuilderProvider =
        new Factory<HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.Builder>() {
          @Override
          public HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.Builder get() {
            // HomeFollowFragment's builder defaults a FollowModule and an ImgRepositoryModule
            // before building.
            return new HomeFollowFragmentSubcomponentBuilder();
          }
        };
    homeFollowFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeFollowFragmentBuilderProvider;
    skincareGuideListFragmentBuilderProvider =
        new Factory<SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.Builder>() {
          @Override
          public SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.Builder get() {
            // SkincareGuideListFragment's builder builds SkincareGuideSubcomponentImpl.
            return new SkincareGuideListFragmentSubcomponentBuilder();
          }
        };
    skincareGuideListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) skincareGuideListFragmentBuilderProvider;
    answerDetailsFragmentBuilderProvider =
        new Factory<AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder>() {
          @Override
          public AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder get() {
            // The AnswerDetailsFragment builder builds AnswerDetailsSubcomponentImpl and defaults
            // its image module.
            return new AnswerDetailsFragmentSubcomponentBuilder();
          }
        };
    answerDetailsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) answerDetailsFragmentBuilderProvider;
    receivedSystemMessageFragmentBuilderProvider =
        new Factory<ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder get() {
            // The three message fragments (system message, mention, notification) share one shape:
            // a single use case over the user service feeds a presenter, next to an adapter.
            return new ReceivedSystemMessageFragmentSubcomponentBuilder();
          }
        };
    receivedSystemMessageFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedSystemMessageFragmentBuilderProvider;
    receivedMentionFragmentBuilderProvider =
        new Factory<ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder get() {
            return new ReceivedMentionFragmentSubcomponentBuilder();
          }
        };
    receivedMentionFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedMentionFragmentBuilderProvider;
    receivedNotificationFragmentBuilderProvider =
        new Factory<ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder get() {
            // ReceivedNotificationFragment builder; its alias keeps its own name further down in
            // the field list.
            return new ReceivedNotificationFragmentSubcomponentBuilder();
          }
        };
    receivedNotificationFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedNotificationFragmentBuilderProvider;
    receivedCommentFragmentBuilderProvider =
        new Factory<ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder get() {
            // ReceivedCommentFragment's builder defaults a DataModule2 and an ImgRepositoryModule
            // on build.
            return new ReceivedCommentFragmentSubcomponentBuilder();
          }
        };
    receivedCommentFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedCommentFragmentBuilderProvider;
    userNoteFragmentBuilderProvider =
        new Factory<UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder>() {
          @Override
          public UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder get() {
            // UserNoteFragment's presenter is NoteListPresenter2, fed by two note fetches.
            return new UserNoteFragmentSubcomponentBuilder();
          }
        };
    userNoteFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) userNoteFragmentBuilderProvider;
    homeRecommendFragmentBuilderProvider =
        new Factory<HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder>() {
          @Override
          public HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder get() {
            // HomeRecommendFragment's builder builds the subcomponent that passes the cache store
            // to its presenter.
            return new HomeRecommendFragmentSubcomponentBuilder();
          }
        };
    homeRecommendFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeRecommendFragmentBuilderProvider;
    tagContentFragmentBuilderProvider =
        new Factory<TagContentFragmentModule.TagContentFragmentSubcomponent.Builder>() {
          @Override
          public TagContentFragmentModule.TagContentFragmentSubcomponent.Builder get() {
            // TagContentFragment builder; the qualified constructor call in its build still binds
            // to this root.
            return new TagContentFragmentSubcomponentBuilder();
          }
        };
    tagContentFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) tagContentFragmentBuilderProvider;
    homeActivityFragmentBuilderProvider =
        new Factory<HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder>() {
          @Override
          public HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder get() {
            // HomeActivityFragment's subcomponent injects the home service into an InjectedRequest
            // by member injection.
            return new HomeActivityFragmentSubcomponentBuilder();
          }
        };
    homeActivityFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeActivityFragmentBuilderProvider;
    compositeQaFragmentBuilderProvider =
        new Factory<CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder>() {
          @Override
          public CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder get() {
            // CompositeQaFragment's builder builds CompositeQaFragmentSubcomponentImpl.
            return new CompositeQaFragmentSubcomponentBuilder();
          }
        };
    compositeQaFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) compositeQaFragmentBuilderProvider;
    myCollectionAnswerFragmentBuilderProvider =
        new Factory<MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder>() {
          @Override
          public MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder get() {
            // MyCollectionAnswerFragment's builder declares seedInstance before build but keeps
            // the same contract.
            return new MyCollectionAnswerFragmentSubcomponentBuilder();
          }
        };
    myCollectionAnswerFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) myCollectionAnswerFragmentBuilderProvider;
    productReposFragmentBuilderProvider =
        new Factory<ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder>() {
          @Override
          public ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder get() {
            // ProductReposFragment and ProductVideosFragment each have their own builder and
            // subcomponent over the product service.
            return new ProductReposFragmentSubcomponentBuilder();
          }
        };
    productReposFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) productReposFragmentBuilderProvider;
    productVideosFragmentBuilderProvider =
        new Factory<ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder>() {
          @Override
          public ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder get() {
            return new ProductVideosFragmentSubcomponentBuilder();
          }
        };
    productVideosFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) productVideosFragmentBuilderProvider;
    videoColumnFragmentBuilderProvider =
        new Factory<VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder>() {
          @Override
          public VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder get() {
            // VideoColumnFragment's TagPresenter uses four requests plus the social ShareManager.
            return new VideoColumnFragmentSubcomponentBuilder();
          }
        };
    videoColumnFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) videoColumnFragmentBuilderProvider;
    shippingAddressManagerFragmentBuilderProvider =
        new Factory<ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder>() {
          @Override
          public ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder get() {
            // ShippingAddressManagerFragment's presenter is fed by a ParamPageUseCase over the
            // user service.
            return new ShippingAddressManagerFragmentSubcomponentBuilder();
          }
        };
    shippingAddressManagerFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) shippingAddressManagerFragmentBuilderProvider;
    homeVideoFragmentBuilderProvider =
        new Factory<HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder>() {
          @Override
          public HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder get() {
            // HomeVideoFragment's builder builds HomeVideoFragmentSubcomponentImpl.
            return new HomeVideoFragmentSubcomponentBuilder();
          }
        };
    homeVideoFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeVideoFragmentBuilderProvider;
    makeupDetailsFragmentBuilderProvider =
        new Factory<MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder>() {
          @Override
          public MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder get() {
            // MakeupDetailsFragment's two fetches take the video repository directly rather than a
            // service.
            return new MakeupDetailsFragmentSubcomponentBuilder();
          }
        };
    makeupDetailsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) makeupDetailsFragmentBuilderProvider;
    makeupVideoListFragmentBuilderProvider =
        new Factory<MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder>() {
          @Override
          public MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder get() {
            // MakeupVideoListFragment's subcomponent wires a presenter plus praise and favor
            // helpers.
            return new MakeupVideoListFragmentSubcomponentBuilder();
          }
        };
    makeupVideoListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) makeupVideoListFragmentBuilderProvider;
    repoListFragmentBuilderProvider =
        new Factory<RepoListFragmentModule.RepoListFragmentSubcomponent.Builder>() {
          @Override
          public RepoListFragmentModule.RepoListFragmentSubcomponent.Builder get() {
            // RepoListFragment's builder builds RepoListFragmentSubcomponentImpl.
            return new RepoListFragmentSubcomponentBuilder();
          }
        };
    repoListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) repoListFragmentBuilderProvider;
    userNoteListFragmentBuilderProvider =
        new Factory<UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder>() {
          @Override
          public UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder get() {
            // UserNoteListFragment's builder builds through buildSpecific, like the activity
            // builders.
            return new UserNoteListFragmentSubcomponentBuilder();
          }
        };
    userNoteListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) userNoteListFragmentBuilderProvider;
    skincareGuideFragmentBuilderProvider =
        new Factory<SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder>() {
          @Override
          public SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder get() {
            // SkincareGuideFragment's builder builds a PairListPresenter subcomponent over the
            // skincare service.
            return new SkincareGuideFragmentSubcomponentBuilder();
          }
        };
    skincareGuideFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) skincareGuideFragmentBuilderProvider;
    voteFragmentBuilderProvider =
        new Factory<VoteFragmentModule.VoteFragmentSubcomponent.Builder>() {
          @Override
          public VoteFragmentModule.VoteFragmentSubcomponent.Builder get() {
            // VoteFragment's two goods use cases get the goods repository by member injection.
            return new VoteFragmentSubcomponentBuilder();
          }
        };
    voteFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) voteFragmentBuilderProvider;
    homeEntryFragmentBuilderProvider =
        new Factory<HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder>() {
          @Override
          public HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder get() {
            // HomeEntryFragment's builder builds HomeEntryFragmentSubcomponentImpl.
            return new HomeEntryFragmentSubcomponentBuilder();
          }
        };
    homeEntryFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeEntryFragmentBuilderProvider;
    phoneBindFailedDialogFragmentBuilderProvider =
        new Factory<PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder>() {
          @Override
          public PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder get() {
            // PhoneBindFailedDialogFragment's builder builds
            // PhoneBindFailedDialogFragmentSubcomponentImpl.
            return new PhoneBindFailedDialogFragmentSubcomponentBuilder();
          }
        };
    phoneBindFailedDialogFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) phoneBindFailedDialogFragmentBuilderProvider;
    // builder(33) presizes the map for the 33 put calls below. Each key is a fragment class and
    // each value the map-typed alias created above it in this method.
    fragmentInjectorFactoriesProvider =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(33)
            .put(MainMyFragment.class, mainMyFragmentInjectorFactoryProvider)
            .put(MainGoodsFragment.class, mainGoodsFragmentInjectorFactoryProvider)
            .put(HomePersonalMyRepoFragment.class, homePersonalMyRepoFragmentInjectorFactoryProvider)
            .put(PublishOptionDialogFragment.class, publishOptionDialogFragmentInjectorFactoryProvider)
            .put(VideoListFragment.class, videoListFragmentInjectorFactoryProvider)
            .put(MainMyCollectionsFragment.class, mainMyCollectionsFragmentInjectorFactoryProvider)
            .put(ArticleCollectionFragment.class, articleCollectionFragmentInjectorFactoryProvider)
            .put(HomeFollowFragment.class, homeFollowFragmentInjectorFactoryProvider)
            .put(SkincareGuideListFragment.class, skincareGuideListFragmentInjectorFactoryProvider)
            .put(AnswerDetailsFragment.class, answerDetailsFragmentInjectorFactoryProvider)
            .put(ReceivedSystemMessageFragment.class, receivedSystemMessageFragmentInjectorFactoryProvider)
            .put(ReceivedMentionFragment.class, receivedMentionFragmentInjectorFactoryProvider)
            .put(ReceivedNotificationFragment.class, receivedNotificationFragmentInjectorFactoryProvider)
            .put(ReceivedCommentFragment.class, receivedCommentFragmentInjectorFactoryProvider)
            .put(UserNoteFragment.class, userNoteFragmentInjectorFactoryProvider)
            .put(HomeRecommendFragment.class, homeRecommendFragmentInjectorFactoryProvider)
            .put(TagContentFragment.class, tagContentFragmentInjectorFactoryProvider)
            .put(HomeActivityFragment.class, homeActivityFragmentInjectorFactoryProvider)
            .put(CompositeQaFragment.class, compositeQaFragmentInjectorFactoryProvider)
            .put(MyCollectionAnswerFragment.class, myCollectionAnswerFragmentInjectorFactoryProvider)
            .put(ProductReposFragment.class, productReposFragmentInjectorFactoryProvider)
            .put(ProductVideosFragment.class, productVideosFragmentInjectorFactoryProvider)
            .put(VideoColumnFragment.class, videoColumnFragmentInjectorFactoryProvider)
            .put(ShippingAddressManagerFragment.class, shippingAddressManagerFragmentInjectorFactoryProvider)
            .put(HomeVideoFragment.class, homeVideoFragmentInjectorFactoryProvider)
            .put(MakeupDetailsFragment.class, makeupDetailsFragmentInjectorFactoryProvider)
            .put(MakeupVideoListFragment.class, makeupVideoListFragmentInjectorFactoryProvider)
            .put(RepoListFragment.class, repoListFragmentInjectorFactoryProvider)
            .put(UserNoteListFragment.class, userNoteListFragmentInjectorFactoryProvider)
            .put(SkincareGuideFragment.class, skincareGuideFragmentInjectorFactoryProvider)
            .put(VoteFragment.class, voteFragmentInjectorFactoryProvider)
            .put(HomeEntryFragment.class, homeEntryFragmentInjectorFactoryProvider)
            .put(PhoneBindFailedDialogFragment.class, phoneBindFailedDialogFragmentInjectorFactoryProvider)
            .build();
    // Fragment dispatcher over the map built just above; it is created last in this method because
    // it captures that map provider.
    dispatchingFragmentInjectorProvider =
        DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesProvider);

  }





































    // Root providers (AppModule, NetworkModule, WeixinApiModule, RepositoryModule3 bindings).
    private Provider<AccountManager> accountManagerProvider;
    /**
     * Memoized navigator from the data pass. The root base-class injectors and the screen
     * injectors receive it.
     */
    private Provider<ActivityNavigator> activityNavigatorProvider;
    private Provider<com.netease.meixue.data.repository.ActivityRepositoryImpl> activityRepositoryImplProvider;
    private Provider<ActivityService> activityServiceProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<AppService> appServiceProvider;
    private Provider<BrandService> brandServiceProvider;
    /**
     * Memoized CacheStore over the app context. The account manager, the search repository and
     * several presenters (home frame, category, goods, mention user, splash, home recommend) read
     * it.
     */
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<CollectionRepository> collectionRepositoryProvider;
    private Provider<CollectionService> collectionServiceProvider;
    private Provider<CommentEntityDataMapper> commentEntityDataMapperProvider;
    private Provider<CommentRepository> commentRepositoryProvider;
    private Provider<CommentService> commentServiceProvider;
    /**
     * Memoized application context from AppModule. It is the first provider built, since the cache
     * store, security info, lib ShareManager and product and search repositories all take it.
     */
    private Provider<Context> contextProvider;
    private Provider<PersistentCookieJar> cookieJarProvider;
    private Provider<CurrencyRepository> currencyRepositoryProvider;
    private Provider<CurrencyService> currencyServiceProvider;
    private Provider<DynamicEntityDataMapper> dynamicEntityDataMapperProvider;
    private Provider<com.netease.meixue.data.repository.EvaluationRepositoryImpl> evaluationRepositoryImplProvider;
    private Provider<EvaluationService> evaluationServiceProvider;
    private Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;
    private Provider<HeaderInterceptor> headerInterceptorProvider;
    private Provider<HomeEntityMapper> homeEntityMapperProvider;
    private Provider<HomeFollowEntityDataMapper> homeFollowEntityDataMapperProvider;
    private Provider<HomeRepository> homeRepositoryProvider;
    private Provider<HomeService> homeServiceProvider;
    /**
     * One okhttp3.Cache per component. It is handed to the account manager and to
     * SettingPresenter, and cache() returns it.
     */
    private Provider<okhttp3.Cache> httpCacheProvider;
    private Provider<ImageService> imageServiceProvider;
    private Provider<JsBridgeHelper> jsBridgeHelperProvider;
    /**
     * The lib ShareManager, a different type from the social ShareManager in shareManagerProvider.
     * shareManager() returns this one and socialShareManager() returns the other.
     */
    private Provider<com.netease.meixue.social.lib.ShareManager> libShareManagerProvider;
    private Provider<LivePlayerManager> livePlayerManagerProvider;
    private Provider<LoginInterceptor> loginInterceptorProvider;
    private Provider<com.netease.meixue.data.entity.mapper.MediaEntityDataMapper> mediaEntityDataMapperProvider;
    /**
     * Unscoped request built from RepositoryModule3 over the repo service. The account manager and
     * HomePersonalMyRepoFragment's RepoPresenter both receive it.
     */
    private Provider<MediaQueryRequest> mediaQueryRequestProvider;
    private Provider<MeixueApi> meixueApiProvider;
    private Provider<NosImageApi> nosImageApiProvider;
    private Provider<com.netease.meixue.data.repository.NosImageUploader2> nosImageUploader2Provider;
    private Provider<NoteEntityDataMapper> noteEntityDataMapperProvider;
    private Provider<NoteRepository> noteRepositoryProvider;
    private Provider<NoteService> noteServiceProvider;
    private Provider<NotificationEntityDataMapper> notificationEntityDataMapperProvider;
    private Provider<PageSettingUseCase> pageSettingUseCaseProvider;
    private Provider<com.netease.meixue.data.api2.PayService> payServiceProvider;
    private Provider<ProductEntityDataMapper> productEntityDataMapperProvider;
    private Provider<com.netease.meixue.data.repository.ProductRepositoryImpl> productRepositoryImplProvider;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<ProductService> productServiceProvider;
    private Provider<QaService> qaServiceProvider;
    private Provider<com.netease.meixue.data.repository.QuestionRepositoryImpl> questionRepositoryImplProvider;
    private Provider<QuestionsEntityDataMapper> questionsEntityDataMapperProvider;
    private Provider<RepoEntityDataMapper> repoEntityDataMapperProvider;
    private Provider<RepoRemoteFactory> repoRemoteFactoryProvider;
    private Provider<com.netease.meixue.data.repository.RepoRepositoryImpl> repoRepositoryImplProvider;
    private Provider<RepoService> repoServiceProvider;
    private Provider<RepoSummaryEntityDataMapper> repoSummaryEntityDataMapperProvider;
    /**
     * Memoized RxBus. BaseApplication, the account manager, LoginChecker and many screens share
     * this one instance.
     */
    private Provider<RxBus> rxBusProvider;
    /**
     * Memoized scheduler provider that travels with taskExecutorProvider into nearly every
     * use-case factory.
     */
    private Provider<SchedulerProvider> schedulerProviderProvider;
    private Provider<SearchRepository> searchRepositoryProvider;
    private Provider<SearchService> searchServiceProvider;
    private Provider<SecruityInfo> secruityInfoProvider;
    /**
     * Memoized social ShareManager, filled by its members injector in the secondary pass.
     * JsBridgeHelper, several presenters and VideoColumnFragment take it.
     */
    private Provider<ShareManager> shareManagerProvider;
    private Provider<ShareRepository> shareRepositoryProvider;
    private Provider<ShareService> shareServiceProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<com.netease.meixue.data.repository.SkincareRepository> skincareRepositoryProvider;
    private Provider<SkincareService> skincareServiceProvider;
    private Provider<SkuEntityDataMapper> skuEntityDataMapperProvider;
    private Provider<SplashManager> splashManagerProvider;
    /**
     * Not wrapped in DoubleCheck in the data pass, unlike most repositories there.
     */
    private Provider<TagRepository> tagRepositoryProvider;
    /**
     * Not wrapped in DoubleCheck either; tagService() calls get() on it directly.
     */
    private Provider<TagService> tagServiceProvider;
    private Provider<TagSettingUseCase> tagSettingUseCaseProvider;
    /**
     * Unscoped repo-list request from RepositoryModule3. RepoListFragment's ContentListPresenter
     * is its only reader.
     */
    private Provider<MediaQueryRequest> repoListRequestProvider;
    private Provider<com.netease.meixue.data.repository.GoodsRepositoryImpl> goodsRepositoryImplProvider;
    private Provider<com.netease.meixue.data.rx.app.AppSettingUseCase> appSettingUseCaseProvider;
    /**
     * Memoized task executor built with a BackgroundExecutorFactory. It pairs with
     * schedulerProviderProvider in the use-case factories.
     */
    private Provider<TaskExecutor> taskExecutorProvider;
    private Provider<com.netease.meixue.data.repository.TradeRepository> tradeRepositoryProvider;
    /**
     * Built over NosImageUploaderFactory.getInstance() rather than over any repository field, and
     * not memoized here.
     */
    private Provider<UploadEntryService> uploadEntryServiceProvider;
    private Provider<UserDataRepository> userDataRepositoryProvider;
    private Provider<com.netease.meixue.data.entity.mapper.UserEntityDataMapper> userEntityDataMapperProvider;
    private Provider<UserRankService> userRankServiceProvider;
    private Provider<UserRemoteFactory> userRemoteFactoryProvider;
    private Provider<com.netease.meixue.data.repository.UserRepositoryImpl> userRepositoryImplProvider;
    private Provider<UserService> userServiceProvider;
    private Provider<VideoEntityDataMapper> videoEntityDataMapperProvider;
    private Provider<VideoRepository> videoRepositoryProvider;
    private Provider<VideoService> videoServiceProvider;
    private Provider<WechatApi> wechatApiProvider;
    private Provider<com.netease.meixue.data.repository.WXAuthRepository> wxAuthRepositoryProvider;
    private Provider<WxService> wxServiceProvider;
    /**
     * Root injector for the BaseActivity type, filled by the secondary pass.
     */
    private MembersInjector<com.netease.meixue.view.activity.BaseActivity> baseActivityMembersInjector;
    /**
     * Runs when BaseApplication calls inject. That puts both dispatchers into the application,
     * which is where dagger.android finds them.
     */
    private MembersInjector<BaseApplication> baseApplicationMembersInjector;
    private MembersInjector<com.netease.meixue.view.fragment.BaseTrackingFragment> baseTrackingFragmentMembersInjector;
    /**
     * Feeds the user mapper to the comment item mapper. The mapper factory is created only after
     * this injector exists.
     */
    private MembersInjector<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperMembersInjector;
    /**
     * Feeds the tag, repo and product mappers into HomeEntityMapper through member injection.
     */
    private MembersInjector<HomeEntityMapper> homeEntityMapperMembersInjector;
    /**
     * Fills ShareManager with its two share tasks, the account manager, the lib ShareManager and
     * the share result request.
     */
    private MembersInjector<ShareManager> shareManagerMembersInjector;
    private MembersInjector<SimpleWebActivity> simpleWebActivityMembersInjector;
    /**
     * Feeds the image and context mappers into SkuEntityDataMapper through member injection.
     */
    private MembersInjector<SkuEntityDataMapper> skuEntityDataMapperMembersInjector;

    private void initializeDataProviders(ComponentBuilder builder) {
        // Application-wide singletons of AppModule and NetworkModule. DoubleCheck keeps one
        // instance per component; each provider is created after every provider it is handed.
        contextProvider = DoubleCheck.provider(AppContextFactory.create(builder.appModule));
        // Takes contextProvider, assigned just above, so the cache store writes through one
        // application context.
        cacheStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(builder.appModule, contextProvider));
        // The three network objects below, the cookie jar, header interceptor and HTTP cache, come
        // from NetworkModule. ComponentBuilder.build refuses to build without that module.
        cookieJarProvider = DoubleCheck.provider(CookieJarFactory.create(builder.networkModule));
        headerInterceptorProvider = DoubleCheck.provider(SessionManagerFactory.create(builder.networkModule));
        httpCacheProvider = DoubleCheck.provider(HttpCacheFactory.create(builder.networkModule));
        // Memoized MeixueApi. Nearly every repository below takes this one API object.
        meixueApiProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule));
        // Separate NosImageApi, used by RepoRepositoryImpl.
        nosImageApiProvider = DoubleCheck.provider(SimpleApiServiceFactory.create(builder.networkModule));
        // Wechat API from WeixinApiModule. build creates a default WeixinApiModule when none was
        // set, so this always has a module.
        wechatApiProvider = DoubleCheck.provider(WeixinApiFactory.create(builder.weixinApiModule));
        rxBusProvider = DoubleCheck.provider(ProvideRxBusFactory.create(builder.appModule));
        // The background executor factory is created inline and passed to AppModule's provider, so
        // no field holds it.
        taskExecutorProvider = DoubleCheck.provider(ProvideTaskExecutorFactory.create(builder.appModule,
                com.netease.meixue.data.executor.BackgroundExecutorFactory.create()));
        // The scheduler factory is likewise inline. The result is the one SchedulerProvider handed
        // to use cases throughout this class.
        schedulerProviderProvider = DoubleCheck.provider(ApiClientFactory.create(builder.appModule,
                com.netease.meixue.SchedulerProviderFactory.create()));
        // Security info needs the context, which is why contextProvider is built first.
        secruityInfoProvider = DoubleCheck.provider(ProvideSecruityInfoFactory.create(builder.appModule, contextProvider));
        sharedPreferencesProvider = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(builder.appModule));
        // Yields the ActivityNavigator type despite the factory's name. Go by the field's type
        // when reading injector arguments.
        activityNavigatorProvider = DoubleCheck.provider(NetworkClientFactory.create(builder.appModule));
        libShareManagerProvider = DoubleCheck.provider(ProvideSocialShareFactory.create(builder.appModule, contextProvider));
        // Yields the LivePlayerManager that livePlayerManager() returns and that the video screens
        // receive.
        livePlayerManagerProvider = DoubleCheck.provider(AnalyticsFactory.create(builder.appModule));

        // Entity mappers: unscoped, each repository gets its own.
        userEntityDataMapperProvider = UserEntityDataMapper_Factory.create();
        // The SKU mapper gets the image and context mappers both by member injection and through
        // its factory. The injector must therefore exist before the factory, which follows.
        skuEntityDataMapperMembersInjector = SkuEntityDataMapper_MembersInjector.create(
                ImageAttributesEntityDataMapper_Factory.create(), UserResContextEntityDataMapper_Factory.create());
        skuEntityDataMapperProvider = SkuEntityDataMapper_Factory.create(skuEntityDataMapperMembersInjector,
                ImageAttributesEntityDataMapper_Factory.create(), UserResContextEntityDataMapper_Factory.create());
        // Needs the SKU mapper provider assigned just above, plus the user mapper provider from
        // the top of this block.
        productEntityDataMapperProvider = ProductEntityDataMapper_Factory.create(skuEntityDataMapperProvider,
                BrandEntityDataMapper_Factory.create(), TagEntityDataMapper_Factory.create(),
                ImageAttributesEntityDataMapper_Factory.create(), UserResContextEntityDataMapper_Factory.create(),
                userEntityDataMapperProvider);
        // The media mapper wraps the product mapper, so it has to follow it.
        mediaEntityDataMapperProvider = MediaEntityDataMapper_Factory.create(productEntityDataMapperProvider);
        // The repo mapper needs the user, product and media mappers, which puts it after all
        // three.
        repoEntityDataMapperProvider = RepoEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                productEntityDataMapperProvider, mediaEntityDataMapperProvider, TagEntityDataMapper_Factory.create());
        // The summary mapper needs only the user mapper plus a fresh tag mapper factory.
        repoSummaryEntityDataMapperProvider = RepoSummaryEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                TagEntityDataMapper_Factory.create());
        // Member injection gives this mapper its user mapper; the factory below receives only this
        // injector.
        commentListItemEntity2CommentMapperMembersInjector =
                CommentListItemEntity2CommentMapper_MembersInjector.create(userEntityDataMapperProvider);
        commentListItemEntity2CommentMapperProvider =
                CommentListItemEntity2CommentMapper_Factory.create(commentListItemEntity2CommentMapperMembersInjector);
        // Memoized, unlike its neighbours: the home follow, notification, comment and dynamic
        // mappers all share one FeedEntityDataMapper.
        feedEntityDataMapperProvider = DoubleCheck.provider(FeedEntityDataMapper_Factory.create());
        // Depends on the comment item mapper and the feed mapper, so both must be assigned earlier
        // in this method.
        homeFollowEntityDataMapperProvider = HomeFollowEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                productEntityDataMapperProvider, commentListItemEntity2CommentMapperProvider, feedEntityDataMapperProvider);
        notificationEntityDataMapperProvider = NotificationEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                feedEntityDataMapperProvider);
        // The questions mapper combines the user, social, tag, media and comment item mappers.
        questionsEntityDataMapperProvider = QuestionsEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                SocialEntityDataMapper_Factory.create(), TagEntityDataMapper_Factory.create(),
                mediaEntityDataMapperProvider, commentListItemEntity2CommentMapperProvider);
        // The note mapper takes the product, user and comment item mappers, in that order.
        noteEntityDataMapperProvider = NoteEntityDataMapper_Factory.create(productEntityDataMapperProvider,
                userEntityDataMapperProvider, commentListItemEntity2CommentMapperProvider);
        // Built from the user, social and media mappers. VideoRepository is its only taker.
        videoEntityDataMapperProvider = VideoEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                SocialEntityDataMapper_Factory.create(), mediaEntityDataMapperProvider);
        // Built from the user and feed mappers; the comment repository takes it alongside the
        // comment item mapper.
        commentEntityDataMapperProvider = CommentEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                feedEntityDataMapperProvider);
        // Built from the user, comment item and feed mappers; ActivityRepositoryImpl takes it.
        dynamicEntityDataMapperProvider = DynamicEntityDataMapper_Factory.create(userEntityDataMapperProvider,
                commentListItemEntity2CommentMapperProvider, feedEntityDataMapperProvider);
        // Member injection feeds tag, repo and product mappers into HomeEntityMapper. The repo and
        // product providers must already be set.
        homeEntityMapperMembersInjector = HomeEntityMapper_MembersInjector.create(TagEntityDataMapper_Factory.create(),
                repoEntityDataMapperProvider, productEntityDataMapperProvider);
        // Memoized: the home repository gets one HomeEntityMapper per component, built over the
        // note and summary mappers.
        homeEntityMapperProvider = DoubleCheck.provider(HomeEntityMapper_Factory.create(homeEntityMapperMembersInjector,
                noteEntityDataMapperProvider, repoSummaryEntityDataMapperProvider));

        // Repositories behind the data services; AppModule binds each service to one of them.
        userRemoteFactoryProvider = UserRemoteFactory_Factory.create(meixueApiProvider, userEntityDataMapperProvider);
        // Wraps only the API. The repo repository below takes it.
        repoRemoteFactoryProvider = RepoRemoteFactory_Factory.create(meixueApiProvider);
        // User repository through MainRepositoryFactory: a noOp injector, the remote factory, five
        // mappers and the API. It is memoized, so the user service wraps one instance.
        userDataRepositoryProvider = DoubleCheck.provider(MainRepositoryFactory.create(MembersInjectors.<UserDataRepository>noOp(),
                userRemoteFactoryProvider, userEntityDataMapperProvider, TagEntityDataMapper_Factory.create(),
                homeFollowEntityDataMapperProvider, notificationEntityDataMapperProvider, questionsEntityDataMapperProvider,
                meixueApiProvider));
        // The note repository receives the API and its mappers only by member injection; its
        // factory gets nothing else.
        noteRepositoryProvider = DoubleCheck.provider(NoteRepositoryFactory.create(
                NoteRepositoryMembersInjector.create(meixueApiProvider, noteEntityDataMapperProvider, TagEntityDataMapper_Factory.create())));
        // The one repository built on both APIs: meixueApiProvider and nosImageApiProvider.
        repoRepositoryImplProvider = DoubleCheck.provider(RepoRepositoryImplFactory.create(MembersInjectors.<RepoRepositoryImpl>noOp(),
                meixueApiProvider, nosImageApiProvider, repoRemoteFactoryProvider, repoSummaryEntityDataMapperProvider,
                repoEntityDataMapperProvider));
        // ProductRepositoryImpl, the one behind productService(); productRepositoryProvider below
        // is a second repository over the same API.
        productRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.ProductRepositoryFactory.create(
                meixueApiProvider, productEntityDataMapperProvider, skuEntityDataMapperProvider, contextProvider));
        // The skincare repository gets its summary mapper through member injection and the API
        // through its factory.
        skincareRepositoryProvider = DoubleCheck.provider(SkincareRepositoryFactory.create(
                SkincareRepositoryMembersInjector.create(ResourceSummaryEntityDataMapper_Factory.create()), meixueApiProvider));
        // Memoized VideoRepository. The video service and the makeup screens' fetches share this
        // one instance.
        videoRepositoryProvider = DoubleCheck.provider(VideoRepositoryFactory.create(MembersInjectors.<VideoRepository>noOp(),
                meixueApiProvider, videoEntityDataMapperProvider));
        // Combines a members injector carrying the note mapper with four constructor dependencies,
        // including the memoized HomeEntityMapper.
        homeRepositoryProvider = DoubleCheck.provider(HomeRepositoryFactory.create(HomeRepositoryMembersInjector.create(noteEntityDataMapperProvider),
                meixueApiProvider, homeEntityMapperProvider, homeFollowEntityDataMapperProvider, userEntityDataMapperProvider,
                ResourceContentEntityDataMapper_Factory.create()));
        // Backs the QA service; the questions mapper is its only mapper.
        questionRepositoryImplProvider = DoubleCheck.provider(QuestionRepositoryFactory.create(
                MembersInjectors.<QuestionRepositoryImpl>noOp(), meixueApiProvider, questionsEntityDataMapperProvider));
        // The collection repository gets the product mapper by member injection.
        collectionRepositoryProvider = DoubleCheck.provider(com.netease.meixue.data.repository.CollectionRepositoryFactory.create(
                CollectionRepositoryMembersInjector.create(productEntityDataMapperProvider), meixueApiProvider));
        // Memoized uploader over the API; the image service wraps it.
        nosImageUploader2Provider = DoubleCheck.provider(NosImageUploaderFactory2.create(meixueApiProvider));
        // The currency repository takes a fresh currency mapper factory.
        currencyRepositoryProvider = DoubleCheck.provider(CurrencyRepositoryFactory.create(meixueApiProvider,
                CurrencyEntityDataMapper_Factory.create()));
        // Evaluation repository with no mapper, only the API.
        evaluationRepositoryImplProvider = DoubleCheck.provider(EvaluationRepositoryImplFactory.create(
                MembersInjectors.<EvaluationRepositoryImpl>noOp(), meixueApiProvider));
        // The app repository is the one that needs security info, so secruityInfoProvider must be
        // built before it.
        appRepositoryProvider = DoubleCheck.provider(BaseRepositoryFactory.create(AppEntityMembersInjector.create(AppEntityDataMapper_Factory.create()),
                meixueApiProvider, secruityInfoProvider));
        // Second product repository, the one behind brandService(). It gets the product mapper
        // through member injection.
        productRepositoryProvider = DoubleCheck.provider(com.netease.meixue.data.repository.ProductRepositoryFactory2.create(
                ProductRepositoryMembersInjector.create(productEntityDataMapperProvider), meixueApiProvider));
        // The comment repository takes both comment mappers, the list-item one and the entity one.
        commentRepositoryProvider = DoubleCheck.provider(com.netease.meixue.data.repository.CommentRepositoryFactory.create(
                MembersInjectors.<CommentRepository>noOp(), meixueApiProvider, commentListItemEntity2CommentMapperProvider,
                commentEntityDataMapperProvider));
        // Share repository over the API alone; the share service wraps it.
        shareRepositoryProvider = DoubleCheck.provider(com.netease.meixue.data.repository.ShareRepositoryFactory.create(
                MembersInjectors.<ShareRepository>noOp(), meixueApiProvider));
        // UserRepositoryImpl, distinct from userDataRepositoryProvider. The user rank service
        // wraps this one.
        userRepositoryImplProvider = DoubleCheck.provider(UserRepositoryImplFactory.create(
                MembersInjectors.<UserRepositoryImpl>noOp(), meixueApiProvider, userEntityDataMapperProvider));
        // The search repository takes the most inputs here, including cacheStoreProvider and
        // contextProvider, so both must already be set.
        searchRepositoryProvider = DoubleCheck.provider(com.netease.meixue.data.repository.SearchRepositoryFactory.create(
                meixueApiProvider, BrandEntityDataMapper_Factory.create(), repoEntityDataMapperProvider,
                noteEntityDataMapperProvider, TagEntityDataMapper_Factory.create(), productEntityDataMapperProvider,
                userEntityDataMapperProvider, cacheStoreProvider, contextProvider));
        // Built on the Wechat API, not MeixueApi, with a social mapper.
        wxAuthRepositoryProvider = DoubleCheck.provider(WXAuthRepositoryFactory.create(wechatApiProvider,
                SocialEntityDataMapper_Factory.create()));
        // The trade repository backs the pay service that PayMethodsActivity's tag use cases call.
        tradeRepositoryProvider = DoubleCheck.provider(TradeRepositoryFactory.create(MembersInjectors.<TradeRepository>noOp(),
                meixueApiProvider));
        // Unscoped and built with a noOp injector. Each service created from tagRepositoryProvider
        // gets from it anew.
        tagRepositoryProvider = TagRepositoryFactory.create(MembersInjectors.<TagRepository>noOp(), meixueApiProvider,
                TagEntityDataMapper_Factory.create());
        // The goods repository is read directly by the goods and vote use cases through their
        // members injectors, with no service in between.
        goodsRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.GoodsRepositoryImplFactory.create(
                MembersInjectors.<com.netease.meixue.data.repository.GoodsRepositoryImpl>noOp(), meixueApiProvider));
        // Activity repository with the product, SKU and dynamic mappers; the activity service
        // wraps it.
        activityRepositoryImplProvider = DoubleCheck.provider(ActivityRepositoryImplFactory.create(
                MembersInjectors.<ActivityRepositoryImpl>noOp(), meixueApiProvider, productEntityDataMapperProvider,
                skuEntityDataMapperProvider, dynamicEntityDataMapperProvider));
    }

    // Binds the data services to their repositories, then everything built on the services: the
    // account manager, the login interceptor, the share manager and the members injectors of the
    // app's base classes.
    private void initializeSecondaryProviders(ComponentBuilder builder) {
        // Each service below is memoized over its repository. The repositories are memoized as
        // well, so a service and anything else holding its repository share one instance.
        userServiceProvider = DoubleCheck.provider(ProvideUserServiceFactory.create(builder.appModule, userDataRepositoryProvider));
        // The note service wraps noteRepositoryProvider, whatever the factory's name says.
        noteServiceProvider = DoubleCheck.provider(CommentRepositoryFactory2.create(builder.appModule, noteRepositoryProvider));
        repoServiceProvider = DoubleCheck.provider(ProvideRepoServiceFactory.create(builder.appModule, repoRepositoryImplProvider));
        // productService() is backed by ProductRepositoryImpl.
        productServiceProvider = DoubleCheck.provider(SearchRepositoryFactory3.create(builder.appModule, productRepositoryImplProvider));
        skincareServiceProvider = DoubleCheck.provider(ProvideSkincareServiceFactory.create(builder.appModule, skincareRepositoryProvider));
        videoServiceProvider = DoubleCheck.provider(ProvideVideoServiceFactory.create(builder.appModule, videoRepositoryProvider));
        // The home service wraps the home repository. Many home screens below reach it through
        // their requests.
        homeServiceProvider = DoubleCheck.provider(ProductRepositoryFactory2.create(builder.appModule, homeRepositoryProvider));
        // The QA service wraps QuestionRepositoryImpl.
        qaServiceProvider = DoubleCheck.provider(ShareRepositoryFactory.create(builder.appModule, questionRepositoryImplProvider));
        collectionServiceProvider = DoubleCheck.provider(ProvideDataSourceFactory.create(builder.appModule, collectionRepositoryProvider));
        // The image service wraps the NOS uploader; the ListFetch providers in the comment-capable
        // subcomponents read it.
        imageServiceProvider = DoubleCheck.provider(OrderRepositoryFactory.create(builder.appModule, nosImageUploader2Provider));
        currencyServiceProvider = DoubleCheck.provider(UserRepositoryFactory3.create(builder.appModule, currencyRepositoryProvider));
        evaluationServiceProvider = DoubleCheck.provider(NoteRepositoryFactory3.create(builder.appModule, evaluationRepositoryImplProvider));
        // The app service wraps the app repository; the page, tag and app setting use cases draw
        // on it.
        appServiceProvider = DoubleCheck.provider(AccountRepositoryFactory.create(builder.appModule, appRepositoryProvider));
        // brandService() is backed by the second product repository, productRepositoryProvider.
        brandServiceProvider = DoubleCheck.provider(BridgeProviderFactory.create(builder.appModule, productRepositoryProvider));
        // The comment service wraps the comment repository. Every FeedUseCase behind a
        // PraisePresenter in this class uses it.
        commentServiceProvider = DoubleCheck.provider(SessionCacheFactory.create(builder.appModule, commentRepositoryProvider));
        shareServiceProvider = DoubleCheck.provider(ProvideShareServiceFactory.create(builder.appModule, shareRepositoryProvider));
        // The user rank service wraps UserRepositoryImpl, not the user data repository.
        userRankServiceProvider = DoubleCheck.provider(ChatRepositoryFactory.create(builder.appModule, userRepositoryImplProvider));
        searchServiceProvider = DoubleCheck.provider(ProvideSearchServiceFactory.create(builder.appModule, searchRepositoryProvider));
        wxServiceProvider = DoubleCheck.provider(ProvideWxServiceFactory.create(builder.appModule, wxAuthRepositoryProvider));
        // The pay service wraps the trade repository.
        payServiceProvider = DoubleCheck.provider(FeedRepositoryFactory2.create(builder.appModule, tradeRepositoryProvider));
        // Not wrapped in DoubleCheck, so a new call to tagService() is not served from a cached
        // instance by this component.
        tagServiceProvider = ProvideTagServiceFactory.create(builder.appModule, tagRepositoryProvider);
        // Not memoized either; it is built over the uploader instance that
        // NosImageUploaderFactory.getInstance returns.
        uploadEntryServiceProvider = TagRepositoryFactory2.create(builder.appModule, NosImageUploaderFactory.getInstance());
        activityServiceProvider = DoubleCheck.provider(BookRepositoryFactory.create(builder.appModule, activityRepositoryImplProvider));

        // The account manager reads the repo list through the "GetMyRepoList" request.
        mediaQueryRequestProvider = NamedRepoListTaskProviderFactory.create(builder.repositoryModule, repoServiceProvider,
                taskExecutorProvider, schedulerProviderProvider);
        // Memoized AccountManager. Every provider it takes must exist before this call: context,
        // cache store, cookie jar, header interceptor, HTTP cache, RxBus and the repo list
        // request.
        accountManagerProvider = DoubleCheck.provider(AppComponentFactory.create(builder.appModule, contextProvider,
                cacheStoreProvider, cookieJarProvider, headerInterceptorProvider, httpCacheProvider, rxBusProvider,
                mediaQueryRequestProvider));
        // The login interceptor needs the account manager, so it must follow it.
        loginInterceptorProvider = DoubleCheck.provider(UtilsFactory.create(builder.appModule, accountManagerProvider,
                activityNavigatorProvider));
        // Unscoped page setting use case over the app service; only the splash manager below takes
        // it.
        pageSettingUseCaseProvider = PageSettingUseCaseFactory.create(MembersInjectors.<PageSettingUseCase>noOp(),
                appServiceProvider, taskExecutorProvider, schedulerProviderProvider);
        // Memoized SplashManager built from the context and the page setting use case.
        splashManagerProvider = DoubleCheck.provider(ProvideSplashManagerFactory.create(builder.appModule, contextProvider,
                pageSettingUseCaseProvider));
        // Same argument shape as mediaQueryRequestProvider but from a different RepositoryModule3
        // factory; RepoListFragment reads it.
        repoListRequestProvider = RepoListTaskProviderFactory.create(builder.repositoryModule, repoServiceProvider,
                taskExecutorProvider, schedulerProviderProvider);
        // Yields the TagSettingUseCase that SettingPresenter and SplashPresenter2 receive.
        tagSettingUseCaseProvider = FeedDataMergerFactory.create(builder.appModule, taskExecutorProvider,
                schedulerProviderProvider, appServiceProvider);
        // Unscoped app setting use case shared by SplashPresenter2 and the inline MainPresenter
        // wiring.
        appSettingUseCaseProvider = com.netease.meixue.data.rx.app.AppSettingUseCaseFactory.create(
                MembersInjectors.<com.netease.meixue.data.rx.app.AppSettingUseCase>noOp(), taskExecutorProvider,
                schedulerProviderProvider, appServiceProvider);

        // Hands both dispatchers to BaseApplication. Those come from initialize, which is why
        // initialize must run before this pass.
        baseApplicationMembersInjector = BaseApplicationMembersInjector.create(dispatchingActivityInjectorProvider,
                dispatchingFragmentInjectorProvider, accountManagerProvider, cacheStoreProvider, rxBusProvider,
                libShareManagerProvider);
        // Fills BaseActivity with the navigator, account manager and login interceptor, in that
        // order.
        baseActivityMembersInjector = com.netease.meixue.view.activity.BaseActivityInjector.create(activityNavigatorProvider,
                accountManagerProvider, loginInterceptorProvider);
        // Fills BaseTrackingFragment with the account manager, navigator and login interceptor;
        // note that the first two swap places compared with the activity injector.
        baseTrackingFragmentMembersInjector = com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector.create(
                accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider);
        // Unscoped Weibo task; its injector is noOp, so its dependencies are the two executor
        // providers only.
        weiboShareTaskProvider = com.netease.meixue.social.share.WeiboShareTaskFactory.create(
                MembersInjectors.<WeiboShareTask>noOp(), taskExecutorProvider, schedulerProviderProvider);
        // The generic task gets the lib ShareManager by member injection and the executors through
        // its factory.
        genericShareTaskProvider = com.netease.meixue.social.share.GenericShareTaskFactory.create(
                com.netease.meixue.social.share.GenericShareTaskMembersInjector.create(libShareManagerProvider),
                taskExecutorProvider, schedulerProviderProvider);
        // The share result request uses the share service, which is why the service bindings come
        // first in this pass.
        shareResultRequestProvider = com.netease.meixue.data.g.share.ShareResultRequestFactory.create(
                MembersInjectors.<ShareResultRequest>noOp(), shareServiceProvider, taskExecutorProvider,
                schedulerProviderProvider);
        // Needs the three share providers just above plus the account manager and the lib
        // ShareManager; all must be assigned before this call.
        shareManagerMembersInjector = ShareManagerMembersInjector.create(weiboShareTaskProvider, genericShareTaskProvider,
                accountManagerProvider, libShareManagerProvider, shareResultRequestProvider);
        // Memoized social ShareManager over that injector; created only after the injector exists.
        shareManagerProvider = DoubleCheck.provider(ShareManagerFactory.create(shareManagerMembersInjector));
        // JsBridgeHelper needs shareManagerProvider, assigned just above.
        jsBridgeHelperMembersInjector = com.netease.meixue.web.JsBridgeHelper_MembersInjector.create(
                accountManagerProvider, shareManagerProvider, activityNavigatorProvider);
        // Unscoped helper provider; SimpleWebActivity's injector takes it.
        jsBridgeHelperProvider = JsBridgeHelperFactory.create(jsBridgeHelperMembersInjector);
        // SimpleWebActivity gets six providers, among them the JsBridgeHelper provider and the
        // header interceptor. It therefore has to come last in this pass.
        simpleWebActivityMembersInjector = com.netease.meixue.web.SimpleWebActivity_MembersInjector.create(
                activityNavigatorProvider, accountManagerProvider, loginInterceptorProvider, rxBusProvider,
                jsBridgeHelperProvider, headerInterceptorProvider);
    }

    @Override
    public void inject(BaseApplication application) {
        // Puts the dispatchers, account manager, cache store, RxBus and lib ShareManager into the
        // application object.
        baseApplicationMembersInjector.injectMembers(application);
    }

    @Override
    public void inject(com.netease.meixue.view.activity.BaseActivity activity) {
        // Base-class injection for activities outside the dispatch maps' per-class subcomponents.
        baseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.netease.meixue.view.fragment.BaseTrackingFragment fragment) {
        // Fills only the three base tracking members; screen-specific fields come from each
        // fragment's own subcomponent.
        baseTrackingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SimpleWebActivity activity) {
        // SimpleWebActivity is injected straight from the root; it has no entry in the activity
        // map.
        simpleWebActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public AppService appService() {
        // Returns the memoized app service, so repeated calls yield the same object.
        return appServiceProvider.get();
    }

    @Override
    public HomeService homeService() {
        return homeServiceProvider.get();
    }

    @Override
    public AccountManager accountManager() {
        // Same AccountManager that every screen injector in this class receives.
        return accountManagerProvider.get();
    }

    @Override
    public CollectionService collectionService() {
        return collectionServiceProvider.get();
    }

    @Override
    public ActivityService activityService() {
        return activityServiceProvider.get();
    }

    @Override
    public ActivityNavigator activityNavigator() {
        return activityNavigatorProvider.get();
    }

    @Override
    public CacheStore cacheStore() {
        return cacheStoreProvider.get();
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public SharedPreferences localSettings() {
        // Exposes the SharedPreferences provider under the name localSettings.
        return sharedPreferencesProvider.get();
    }

    @Override
    public TaskExecutor taskExecutor() {
        // Returns the shared executor that the use-case factories here are built with.
        return taskExecutorProvider.get();
    }

    @Override
    public SchedulerProvider schedulerProvider() {
        return schedulerProviderProvider.get();
    }

    @Override
    public LoginInterceptor loginInterceptor() {
        return loginInterceptorProvider.get();
    }

    @Override
    public ImageService imageService() {
        return imageServiceProvider.get();
    }

    @Override
    public WxService wxService() {
        return wxServiceProvider.get();
    }

    @Override
    public ShareService shareService() {
        return shareServiceProvider.get();
    }

    @Override
    public com.netease.meixue.social.lib.ShareManager shareManager() {
        // Returns the lib ShareManager, not the social one; socialShareManager() returns the other
        // type.
        return libShareManagerProvider.get();
    }

    @Override
    public ShareManager socialShareManager() {
        // Returns the social ShareManager, filled with its two share tasks and the share result
        // request.
        return shareManagerProvider.get();
    }

    @Override
    public SplashManager splashManager() {
        // Memoized SplashManager built over the page setting use case.
        return splashManagerProvider.get();
    }

    @Override
    public LivePlayerManager livePlayerManager() {
        return livePlayerManagerProvider.get();
    }

    @Override
    public RxBus rxBus() {
        return rxBusProvider.get();
    }

    @Override
    public okhttp3.Cache cache() {
        // The okhttp3.Cache from NetworkModule, the same one the account manager and
        // SettingPresenter hold.
        return httpCacheProvider.get();
    }

    @Override
    public UserService userService() {
        // Backed by the user data repository built by MainRepositoryFactory.
        return userServiceProvider.get();
    }

    @Override
    public UserRankService userRankService() {
        // Backed by UserRepositoryImpl rather than the user data repository.
        return userRankServiceProvider.get();
    }

    @Override
    public BrandService brandService() {
        // Backed by productRepositoryProvider, the second product repository.
        return brandServiceProvider.get();
    }

    @Override
    public NoteService noteService() {
        return noteServiceProvider.get();
    }

    @Override
    public ProductService productService() {
        // Backed by ProductRepositoryImpl.
        return productServiceProvider.get();
    }

    @Override
    public RepoService repoService() {
        return repoServiceProvider.get();
    }

    @Override
    public VideoService videoService() {
        return videoServiceProvider.get();
    }

    @Override
    public TagService tagService() {
        // Unscoped: this component adds no caching to the returned TagService.
        return tagServiceProvider.get();
    }

    @Override
    public QaService qaService() {
        return qaServiceProvider.get();
    }

    @Override
    public MeixueApi meixueApi() {
        // Returns the API object that nearly all repositories are built on.
        return meixueApiProvider.get();
    }

    @Override
    public SearchService searchService() {
        return searchServiceProvider.get();
    }

    @Override
    public CommentService commentService() {
        return commentServiceProvider.get();
    }

    @Override
    public SkincareService skincareService() {
        return skincareServiceProvider.get();
    }

    @Override
    public EvaluationService evaluationService() {
        return evaluationServiceProvider.get();
    }

    @Override
    public CurrencyService currencyService() {
        return currencyServiceProvider.get();
    }

    @Override
    public UploadEntryService uploadEntryService() {
        // Unscoped: the provider is over the uploader instance from
        // NosImageUploaderFactory.getInstance.
        return uploadEntryServiceProvider.get();
    }





















  /**
   * Builder for CompositeQaFragment. dagger.android seeds it with the fragment and then builds it.
   */
  private final class CompositeQaFragmentSubcomponentBuilder extends CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder {
    private CompositeQaFragment seedInstance;

    @Override
    public CompositeQaFragmentModule.CompositeQaFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Throws IllegalStateException naming CompositeQaFragment when no instance was seeded.
        throw new IllegalStateException(CompositeQaFragment.class.getCanonicalName() + " must be set");
      }
      return new CompositeQaFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CompositeQaFragment seedInstance) {
      // Rejects null with NullPointerException, so build's check only fires on a skipped seed.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Builder for HomeActivityFragment with the same seed-then-build contract.
   */
  private final class HomeActivityFragmentSubcomponentBuilder extends HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder {
    private HomeActivityFragment seedInstance;

    @Override
    public HomeActivityFragmentModule.HomeActivityFragmentSubcomponent build() {
      if (seedInstance == null) {
        // An unseeded build fails here before any subcomponent is constructed.
        throw new IllegalStateException(HomeActivityFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeActivityFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivityFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for CompositeQaActivity. An IntUseCase over the QA service feeds a
   * QuestionCategoryPresenter, which the activity receives after the navigator, account manager
   * and login interceptor.
   */
  private final class CompositeQaActivityInjector implements CompositeQaActivityModule.CompositeQaActivitySubcomponent {
    private Provider<IntUseCase> userInfoProvider;

    private MembersInjector<QuestionCategoryPresenter> compositeQaMembersInjector;

    private Provider<QuestionCategoryPresenter> compositeQaPresenterProvider;

    private MembersInjector<CompositeQaActivity> compositeQaActivityMembersInjector;

    private CompositeQaActivityInjector(CompositeQaActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CompositeQaActivitySubcomponentBuilder builder) {
      // Built with a noOp injector, then the executor and scheduler providers, then the QA
      // service, to match this factory's order.
      this.userInfoProvider = IntUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.qaServiceProvider);
      // The presenter's only injected member is that IntUseCase provider.
      this.compositeQaMembersInjector = QuestionCategoryPresenterMembersInjector.create(userInfoProvider);
      this.compositeQaPresenterProvider = QuestionCategoryPresenterFactory.create(compositeQaMembersInjector);
      // Activity injectors here take the navigator first; the presenter provider is fourth.
      this.compositeQaActivityMembersInjector = CompositeQaActivity_MembersInjector.create(AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.loginInterceptorProvider, compositeQaPresenterProvider);
    }

    @Override
    public void inject(CompositeQaActivity arg0) {
      // Fills the activity's fields once per injected activity, because the subcomponent is new
      // each time.
      compositeQaActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for CompositeQaActivity. Its build returns CompositeQaActivityInjector directly.
   */
  private final class CompositeQaActivitySubcomponentBuilder extends CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder {
    private CompositeQaActivity seedInstance;

    @Override
    public CompositeQaActivityModule.CompositeQaActivitySubcomponent build() {
      if (seedInstance == null) {
        // Throws IllegalStateException naming CompositeQaActivity if the seed is missing.
        throw new IllegalStateException(CompositeQaActivity.class.getCanonicalName() + " must be set");
      }
      return new CompositeQaActivityInjector(this);
    }

    @Override
    public void seedInstance(CompositeQaActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }






























  /**
   * Builder for PhoneBindFailedDialogFragment. The stored dialog only serves the check in build.
   */
  private final class PhoneBindFailedDialogFragmentSubcomponentBuilder extends PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder {
    private PhoneBindFailedDialogFragment seedInstance;

    @Override
    public PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Fails with IllegalStateException naming the dialog class when unseeded.
        throw new IllegalStateException(PhoneBindFailedDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new PhoneBindFailedDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PhoneBindFailedDialogFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for VoteFragment. Two goods use cases get the goods repository by member
   * injection and feed a VotePresenter.
   */
  private final class VoteFragmentSubcomponentImpl implements VoteFragmentModule.VoteFragmentSubcomponent {
    private MembersInjector<com.netease.meixue.data.goods.VoteItemUseCase> getVoteDetailMembersInjector;

    private Provider<com.netease.meixue.data.goods.VoteItemUseCase> getVoteDetailProvider;

    private MembersInjector<com.netease.meixue.data.goods.ProfileRequest> submitVoteMembersInjector;

    private Provider<com.netease.meixue.data.goods.ProfileRequest> submitVoteProvider;

    private MembersInjector<VotePresenter> votePresenterMembersInjector;

    private Provider<VotePresenter> votePresenterProvider;

    private MembersInjector<VoteFragment> voteFragmentMembersInjector;

    private VoteFragmentSubcomponentImpl(VoteFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VoteFragmentSubcomponentBuilder builder) {
      // The vote detail use case gets goodsRepositoryImplProvider through its members injector, so
      // the injector must be created before the factory below.
      this.getVoteDetailMembersInjector = com.netease.meixue.data.goods.VoteItemUseCaseMembersInjector.create(AppComponentImpl.this.goodsRepositoryImplProvider);
      // The factory receives that injector plus the executor and scheduler providers.
      this.getVoteDetailProvider = com.netease.meixue.data.goods.VoteItemUseCaseFactory.create(getVoteDetailMembersInjector, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // The submit use case follows the same injector-then-factory pattern over the same
      // repository.
      this.submitVoteMembersInjector = com.netease.meixue.data.goods.ProfileRequestMembersInjector.create(AppComponentImpl.this.goodsRepositoryImplProvider);
      this.submitVoteProvider = com.netease.meixue.data.goods.ProfileRequestFactory.create(submitVoteMembersInjector, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // The presenter takes the detail provider first and the submit provider second, following
      // the injector's parameter order.
      this.votePresenterMembersInjector = VotePresenter_MembersInjector.create(getVoteDetailProvider, submitVoteProvider);
      this.votePresenterProvider = VotePresenter_Factory.create(votePresenterMembersInjector);
      // The fragment receives the three app-wide providers and then the vote presenter.
      this.voteFragmentMembersInjector = VoteFragment_MembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, votePresenterProvider);
    }

    @Override
    public void inject(VoteFragment arg0) {
      voteFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for VoteFragment with the usual seed-then-build contract.
   */
  private final class VoteFragmentSubcomponentBuilder extends VoteFragmentModule.VoteFragmentSubcomponent.Builder {
    private VoteFragment seedInstance;

    @Override
    public VoteFragmentModule.VoteFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Throws IllegalStateException naming VoteFragment when unseeded.
        throw new IllegalStateException(VoteFragment.class.getCanonicalName() + " must be set");
      }
      return new VoteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VoteFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Subcomponent for SkincareGuideFragment. A DefaultRequest over the skincare service feeds a
   * PairListPresenter.
   */
  private final class SkincareGuideFragmentSubcomponentImpl implements SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent {
    private Provider<com.netease.meixue.data.g.query.DefaultRequest> getSkincareGuideProvider;

    private MembersInjector<PairListPresenter> skincareGuidePresenterMembersInjector;

    private Provider<PairListPresenter> skincareGuidePresenterProvider;

    private MembersInjector<SkincareGuideFragment> skincareGuideFragmentMembersInjector;

    private SkincareGuideFragmentSubcomponentImpl(SkincareGuideFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SkincareGuideFragmentSubcomponentBuilder builder) {
      // This factory takes the skincare service before the executor and scheduler providers.
      this.getSkincareGuideProvider = com.netease.meixue.data.g.query.DefaultRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.skincareServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // The presenter's only injected member is that request provider.
      this.skincareGuidePresenterMembersInjector = PairListPresenterMembersInjector.create(getSkincareGuideProvider);
      this.skincareGuidePresenterProvider = PairListPresenterFactory.create(skincareGuidePresenterMembersInjector);
      // The fragment receives the three app-wide providers, then the presenter.
      this.skincareGuideFragmentMembersInjector = SkincareGuideFragmentMembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, skincareGuidePresenterProvider);
    }

    @Override
    public void inject(SkincareGuideFragment arg0) {
      skincareGuideFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for SkincareGuideFragment; the stored fragment is checked only.
   */
  private final class SkincareGuideFragmentSubcomponentBuilder extends SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder {
    private SkincareGuideFragment seedInstance;

    @Override
    public SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Throws IllegalStateException naming SkincareGuideFragment when unseeded.
        throw new IllegalStateException(SkincareGuideFragment.class.getCanonicalName() + " must be set");
      }
      return new SkincareGuideFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SkincareGuideFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }





  /**
   * Subcomponent for MakeupVideoListFragment. It wires a MakeupVideoPresenter plus a memoized
   * praise helper and an unscoped favor helper, all three handed to the fragment.
   */
  private final class MakeupVideoListFragmentSubcomponentImpl implements MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent {
    private MembersInjector<TimelineFetch> getMakeupVideosMembersInjector;

    private Provider<TimelineFetch> getMakeupVideosProvider;

    private Provider<PagedCursorRequest> followUserProvider;

    private Provider<IntStringRequest> unfollowUserProvider;

    private MembersInjector<MakeupVideoPresenter> makeupVideoListPresenterMembersInjector;

    private Provider<MakeupVideoPresenter> makeupVideoListPresenterProvider;

    private Provider<FeedUseCase> getResourceListProvider;

    private Provider<PraisePresenter> resourceListHelperProvider;

    private Provider<SearchPageFetch> addResourceProvider;

    private Provider<ReplyPageFetch> removeResourceProvider;

    private Provider<FavorPresenter> resourceEditHelperProvider;

    private MembersInjector<MakeupVideoListFragment> makeupVideoListFragmentMembersInjector;

    private MakeupVideoListFragmentSubcomponentImpl(MakeupVideoListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MakeupVideoListFragmentSubcomponentBuilder builder) {
      // TimelineFetch gets the video repository itself through member injection rather than a
      // service.
      this.getMakeupVideosMembersInjector = TimelineFetchMembersInjector.create(AppComponentImpl.this.videoRepositoryProvider);
      // That fetch also needs the executor and scheduler through its factory, after the injector.
      this.getMakeupVideosProvider = TimelineFetchFactory.create(getMakeupVideosMembersInjector, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // Follow-style request over the user service; the MakeupVideoPresenter takes it second.
      this.followUserProvider = PagedCursorRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.userServiceProvider);
      // Companion request over the user service, passed third to the presenter.
      this.unfollowUserProvider = IntStringRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.userServiceProvider);
      // The presenter also receives the ShareManager provider, which is stored in the root field
      // named shareManagerProvider.
      this.makeupVideoListPresenterMembersInjector = MakeupVideoPresenter_MembersInjector.create(getMakeupVideosProvider, followUserProvider, unfollowUserProvider, AppComponentImpl.this.shareManagerProvider);
      // The factory wraps only the members injector that holds all four of the presenter's
      // dependencies.
      this.makeupVideoListPresenterProvider = MakeupVideoPresenter_Factory.create(makeupVideoListPresenterMembersInjector);
      // This FeedUseCase over the comment service backs the praise helper below.
      this.getResourceListProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.commentServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // Memoized, so one PraisePresenter serves each MakeupVideoListFragment subcomponent.
      this.resourceListHelperProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), getResourceListProvider));
      // SearchPageFetch over the note service is the first of the favor helper's two fetches.
      this.addResourceProvider = SearchPageFetchFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.noteServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // ReplyPageFetch over the same note service is the second.
      this.removeResourceProvider = ReplyPageFetchFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.noteServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // Not memoized, unlike the praise helper above.
      this.resourceEditHelperProvider = FavorPresenter_Factory.create(MembersInjectors.noOp(), addResourceProvider, removeResourceProvider);
      // The fragment takes six providers: the three app-wide ones, then presenter, praise helper
      // and favor helper.
      this.makeupVideoListFragmentMembersInjector = MakeupVideoListFragment_MembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, makeupVideoListPresenterProvider, resourceListHelperProvider, resourceEditHelperProvider);
    }

    @Override
    public void inject(MakeupVideoListFragment arg0) {
      makeupVideoListFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Builder for MakeupVideoListFragment with the usual seed check.
   */
  private final class MakeupVideoListFragmentSubcomponentBuilder extends MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder {
    private MakeupVideoListFragment seedInstance;

    @Override
    public MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent build() {
      if (seedInstance == null) {
        // Throws IllegalStateException naming the fragment class when unseeded.
        throw new IllegalStateException(MakeupVideoListFragment.class.getCanonicalName() + " must be set");
      }
      return new MakeupVideoListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MakeupVideoListFragment seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }



  /**
   * Subcomponent for ShippingAddressManagerFragment: a ParamPageUseCase over the user service
   * feeds a ShippingAddressPresenter.
   */
  private final class ShippingAddressManagerFragmentSubcomponentImpl implements ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent {
    private Provider<ParamPageUseCase> paramPageUseCaseProvider;

    private MembersInjector<ShippingAddressPresenter> shippingAddressPresenterMembersInjector;

    private Provider<ShippingAddressPresenter> shippingAddressPresenterProvider;

    private MembersInjector<ShippingAddressManagerFragment> shippingAddressManagerFragmentMembersInjector;

    private ShippingAddressManagerFragmentSubcomponentImpl(ShippingAddressManagerFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ShippingAddressManagerFragmentSubcomponentBuilder builder) {
      // The user service comes before the executor and scheduler providers in this factory.
      this.paramPageUseCaseProvider = ParamPageUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.userServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // The presenter's only injected member is the page use case.
      this.shippingAddressPresenterMembersInjector = ShippingAddressPresenter_MembersInjector.create(paramPageUseCaseProvider);
      this.shippingAddressPresenterProvider = ShippingAddressPresenter_Factory.create(shippingAddressPresenterMembersInjector);
      // The fragment receives the account manager, navigator, login interceptor and then the
      // presenter.
      this.shippingAddressManagerFragmentMembersInjector = ShippingAddressManagerFragment_MembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, shippingAddressPresenterProvider);
    }

    @Override
    public void inject(ShippingAddressManagerFragment fragment) {
      shippingAddressManagerFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Subcomponent for MakeupDetailsFragment. Two fetches over the video repository feed a
   * MakeupPresenter, and the fragment also gets the live player manager.
   */
  private final class MakeupDetailsFragmentSubcomponentImpl implements MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent {
    private MembersInjector<CurrentUserFetch> currentUserFetchMembersInjector;

    private Provider<CurrentUserFetch> currentUserFetchProvider;

    private MembersInjector<UserDetailFetch> userDetailFetchMembersInjector;

    private Provider<UserDetailFetch> userDetailFetchProvider;

    private MembersInjector<MakeupPresenter> makeupPresenterMembersInjector;

    private Provider<MakeupPresenter> makeupPresenterProvider;

    private MembersInjector<MakeupDetailsFragment> makeupDetailsFragmentMembersInjector;

    private MakeupDetailsFragmentSubcomponentImpl(MakeupDetailsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MakeupDetailsFragmentSubcomponentBuilder builder) {
      // CurrentUserFetch gets videoRepositoryProvider through member injection; the factory below
      // supplies the executors.
      this.currentUserFetchMembersInjector = CurrentUserFetchMembersInjector.create(AppComponentImpl.this.videoRepositoryProvider);
      this.currentUserFetchProvider = CurrentUserFetchFactory.create(currentUserFetchMembersInjector, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // UserDetailFetch follows the same pattern over the same memoized repository.
      this.userDetailFetchMembersInjector = UserDetailFetchMembersInjector.create(AppComponentImpl.this.videoRepositoryProvider);
      this.userDetailFetchProvider = UserDetailFetchFactory.create(userDetailFetchMembersInjector, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // The presenter takes the two fetches and also the executor and scheduler providers
      // directly.
      this.makeupPresenterMembersInjector = MakeupPresenter_MembersInjector.create(currentUserFetchProvider, userDetailFetchProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      this.makeupPresenterProvider = MakeupPresenter_Factory.create(makeupPresenterMembersInjector);
      // The live player manager is passed last, after the presenter.
      this.makeupDetailsFragmentMembersInjector = MakeupDetailsFragment_MembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, makeupPresenterProvider, AppComponentImpl.this.livePlayerManagerProvider);
    }

    @Override
    public void inject(MakeupDetailsFragment fragment) {
      makeupDetailsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Subcomponent for MyCollectionAnswerFragment. An AnswerListPresenter combines a collection use
   * case with favor and praise helpers, and a FavorAnswerController goes to the fragment alongside
   * it.
   */
  private final class MyCollectionAnswerFragmentSubcomponentImpl implements MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent {
    private Provider<TextCountUseCase> answerCollectionUseCaseProvider;

    private Provider<SearchPageFetch> addFavorUseCaseProvider;

    private Provider<ReplyPageFetch> removeFavorUseCaseProvider;

    private Provider<FavorPresenter> favorPresenterProvider;

    private Provider<FeedUseCase> praiseUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private MembersInjector<AnswerListPresenter> answerListPresenterMembersInjector;

    private Provider<AnswerListPresenter> answerListPresenterProvider;

    private MembersInjector<FavorAnswerController> favorAnswerControllerMembersInjector;

    private Provider<FavorAnswerController> favorAnswerControllerProvider;

    private MembersInjector<MyCollectionAnswerFragment> myCollectionAnswerFragmentMembersInjector;

    private MyCollectionAnswerFragmentSubcomponentImpl(MyCollectionAnswerFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MyCollectionAnswerFragmentSubcomponentBuilder builder) {
      // TextCountUseCase over the QA service, which comes last in this factory.
      this.answerCollectionUseCaseProvider = TextCountUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.qaServiceProvider);
      this.addFavorUseCaseProvider = SearchPageFetchFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.noteServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      this.removeFavorUseCaseProvider = ReplyPageFetchFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.noteServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // The favor helper is built from the search and reply fetches over the note service and is
      // not memoized.
      this.favorPresenterProvider = FavorPresenter_Factory.create(MembersInjectors.noOp(), addFavorUseCaseProvider, removeFavorUseCaseProvider);
      this.praiseUseCaseProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.commentServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // Memoized praise helper: one per subcomponent, shared by every AnswerListPresenter it
      // builds.
      this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), praiseUseCaseProvider));
      // The presenter takes the collection use case, the favor helper and the praise helper, in
      // that order.
      this.answerListPresenterMembersInjector = AnswerListPresenterMembersInjector.create(answerCollectionUseCaseProvider, favorPresenterProvider, praisePresenterProvider);
      this.answerListPresenterProvider = AnswerListPresenterFactory.create(answerListPresenterMembersInjector);
      // The controller's only injected member is the account manager.
      this.favorAnswerControllerMembersInjector = FavorAnswerControllerMembersInjector.create(AppComponentImpl.this.accountManagerProvider);
      this.favorAnswerControllerProvider = FavorAnswerControllerFactory.create(favorAnswerControllerMembersInjector);
      // The fragment receives the three app-wide providers, then the presenter and the controller.
      this.myCollectionAnswerFragmentMembersInjector = MyCollectionAnswerMembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, answerListPresenterProvider, favorAnswerControllerProvider);
    }

    @Override
    public void inject(MyCollectionAnswerFragment fragment) {
      myCollectionAnswerFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Builder for MyCollectionAnswerFragment. It declares seedInstance before build, but the order
   * in the file does not matter.
   */
  private final class MyCollectionAnswerFragmentSubcomponentBuilder extends MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder {
    private MyCollectionAnswerFragment fragment;

    @Override
    public void seedInstance(MyCollectionAnswerFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent build() {
      // Throws IllegalStateException naming the fragment class when unseeded.
      if (fragment == null) {
        throw new IllegalStateException(MyCollectionAnswerFragment.class.getCanonicalName() + " must be set");
      }
      return new MyCollectionAnswerFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for CompositeQaFragment. An IntsStringUseCase and a memoized praise helper feed
   * the presenter typed Repository.
   */
  private final class CompositeQaFragmentSubcomponentImpl implements CompositeQaFragmentModule.CompositeQaFragmentSubcomponent {
    private Provider<IntsStringUseCase> intsStringUseCaseProvider;

    private Provider<FeedUseCase> praiseUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private MembersInjector<Repository> contentPresenterMembersInjector;

    private Provider<Repository> contentPresenterProvider;

    private MembersInjector<CompositeQaFragment> compositeQaFragmentMembersInjector;

    private CompositeQaFragmentSubcomponentImpl(CompositeQaFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CompositeQaFragmentSubcomponentBuilder builder) {
      // IntsStringUseCase takes the QA service before the two executor providers.
      this.intsStringUseCaseProvider = IntsStringUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.qaServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      this.praiseUseCaseProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.commentServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // Memoized, so the presenters built here share one PraisePresenter.
      this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), praiseUseCaseProvider));
      // The presenter's injector takes the use case and then the praise helper.
      this.contentPresenterMembersInjector = ContentPresenterMembersInjector.create(intsStringUseCaseProvider, praisePresenterProvider);
      this.contentPresenterProvider = ContentPresenterFactory.create(contentPresenterMembersInjector);
      // The fragment receives the three app-wide providers and the presenter.
      this.compositeQaFragmentMembersInjector = CompositeQaFragmentMembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, contentPresenterProvider);
    }

    @Override
    public void inject(CompositeQaFragment fragment) {
      compositeQaFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Subcomponent for HomeVideoFragment. A ComposeVideoPresenter, a memoized praise helper and an
   * unscoped favor helper all go to the fragment, together with the live player manager.
   */
  private final class HomeVideoFragmentSubcomponentImpl implements HomeVideoFragmentModule.HomeVideoFragmentSubcomponent {
    private Provider<CountQueryUseCase> countQueryUseCaseProvider;

    private MembersInjector<ComposeVideoPresenter> composeVideoPresenterMembersInjector;

    private Provider<ComposeVideoPresenter> composeVideoPresenterProvider;

    private Provider<FeedUseCase> praiseUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private Provider<SearchPageFetch> addFavorUseCaseProvider;

    private Provider<ReplyPageFetch> removeFavorUseCaseProvider;

    private Provider<FavorPresenter> favorPresenterProvider;

    private MembersInjector<HomeVideoFragment> homeVideoFragmentMembersInjector;

    private HomeVideoFragmentSubcomponentImpl(HomeVideoFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomeVideoFragmentSubcomponentBuilder builder) {
      // Count query over the video service, which comes last in this factory.
      this.countQueryUseCaseProvider = CountQueryUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.videoServiceProvider);
      // The presenter gets the live player manager, the count query and the social ShareManager.
      this.composeVideoPresenterMembersInjector = ComposeVideoPresenterMembersInjector.create(AppComponentImpl.this.livePlayerManagerProvider, countQueryUseCaseProvider, AppComponentImpl.this.shareManagerProvider);
      this.composeVideoPresenterProvider = ComposeVideoPresenterFactory.create(composeVideoPresenterMembersInjector);
      this.praiseUseCaseProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.commentServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // One PraisePresenter per HomeVideoFragment subcomponent.
      this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), praiseUseCaseProvider));
      this.addFavorUseCaseProvider = SearchPageFetchFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.noteServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      this.removeFavorUseCaseProvider = ReplyPageFetchFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.noteServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider);
      // The favor helper is rebuilt on each get() from the two note-service fetches.
      this.favorPresenterProvider = FavorPresenter_Factory.create(MembersInjectors.noOp(), addFavorUseCaseProvider, removeFavorUseCaseProvider);
      // Seven arguments: the three app-wide providers, the live player manager, then presenter,
      // praise helper and favor helper.
      this.homeVideoFragmentMembersInjector = HomeVideoFragmentMembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, AppComponentImpl.this.livePlayerManagerProvider, composeVideoPresenterProvider, praisePresenterProvider, favorPresenterProvider);
    }

    @Override
    public void inject(HomeVideoFragment fragment) {
      homeVideoFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Builder for ProductVideosFragment, seed-then-build.
   */
  private final class ProductVideosFragmentSubcomponentBuilder extends ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder {
    private ProductVideosFragment fragment;

    @Override
    public void seedInstance(ProductVideosFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProductVideosFragmentModule.ProductVideosFragmentSubcomponent build() {
      if (fragment == null) {
        // Throws IllegalStateException naming ProductVideosFragment when unseeded.
        throw new IllegalStateException(ProductVideosFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductVideosFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Builder for ProductReposFragment, seed-then-build.
   */
  private final class ProductReposFragmentSubcomponentBuilder extends ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder {
    private ProductReposFragment fragment;

    @Override
    public void seedInstance(ProductReposFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProductReposFragmentModule.ProductReposFragmentSubcomponent build() {
      if (fragment == null) {
        // Throws IllegalStateException naming ProductReposFragment when unseeded.
        throw new IllegalStateException(ProductReposFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductReposFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Subcomponent for VideoColumnFragment. Two tag requests and two user requests feed a
   * TagPresenter, which also holds the social ShareManager.
   */
  private final class VideoColumnFragmentSubcomponentImpl implements VideoColumnFragmentModule.VideoColumnFragmentSubcomponent {
    private Provider<SimpleQueryRequest> simpleQueryRequestProvider;

    private Provider<TagContentRequest> tagContentRequestProvider;

    private Provider<PagedCursorRequest> pagedCursorRequestProvider;

    private Provider<IntStringRequest> intStringRequestProvider;

    private MembersInjector<TagPresenter> tagPresenterMembersInjector;

    private Provider<TagPresenter> tagPresenterProvider;

    private MembersInjector<VideoColumnFragment> videoColumnFragmentMembersInjector;

    private VideoColumnFragmentSubcomponentImpl(VideoColumnFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final VideoColumnFragmentSubcomponentBuilder builder) {
      // SimpleQueryRequest over the tag service, which is passed last.
      this.simpleQueryRequestProvider = SimpleQueryRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.tagServiceProvider);
      // TagContentRequest over the same tag service.
      this.tagContentRequestProvider = TagContentRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.tagServiceProvider);
      // PagedCursorRequest over the user service; the presenter takes it third.
      this.pagedCursorRequestProvider = PagedCursorRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.userServiceProvider);
      this.intStringRequestProvider = IntStringRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider, AppComponentImpl.this.userServiceProvider);
      // Five positional arguments, four requests and then the ShareManager, matching the
      // injector's order.
      this.tagPresenterMembersInjector = TagPresenterMembersInjector.create(simpleQueryRequestProvider, tagContentRequestProvider, pagedCursorRequestProvider, intStringRequestProvider, AppComponentImpl.this.shareManagerProvider);
      this.tagPresenterProvider = TagPresenterFactory.create(tagPresenterMembersInjector);
      // The fragment gets the ShareManager as well, after the presenter.
      this.videoColumnFragmentMembersInjector = VideoColumnFragmentMembersInjector.create(AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, tagPresenterProvider, AppComponentImpl.this.shareManagerProvider);
    }

    @Override
    public void inject(VideoColumnFragment fragment) {
      videoColumnFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Builder for ShippingAddressManagerFragment with the same seed check.
   */
  private final class ShippingAddressManagerFragmentSubcomponentBuilder extends ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder {
    private ShippingAddressManagerFragment fragment;

    @Override
    public void seedInstance(ShippingAddressManagerFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent build() {
      if (fragment == null) {
        // Throws IllegalStateException naming the fragment class when unseeded.
        throw new IllegalStateException(ShippingAddressManagerFragment.class.getCanonicalName() + " must be set");
      }
      return new ShippingAddressManagerFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Builder for MakeupDetailsFragment.
   */
  private final class MakeupDetailsFragmentSubcomponentBuilder extends MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder {
    private MakeupDetailsFragment fragment;

    @Override
    public void seedInstance(MakeupDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent build() {
      if (fragment == null) {
        // Throws IllegalStateException naming MakeupDetailsFragment when unseeded.
        throw new IllegalStateException(MakeupDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new MakeupDetailsFragmentSubcomponentImpl(this);
    }
  }

  /**
   * Builder for HomeVideoFragment.
   */
  private final class HomeVideoFragmentSubcomponentBuilder extends HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder {
    private HomeVideoFragment homeVideoFragment;

    @Override
    public void seedInstance(HomeVideoFragment instance) {
      this.homeVideoFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HomeVideoFragmentModule.HomeVideoFragmentSubcomponent build() {
      if (homeVideoFragment == null) {
        // Throws IllegalStateException naming HomeVideoFragment when unseeded.
        throw new IllegalStateException(HomeVideoFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeVideoFragmentSubcomponentImpl(this);
    }
  }









  /**
   * Subcomponent for HomeActivityFragment. An InjectedRequest feeds a HotActivityPresenter, and
   * the fragment also takes RxBus.
   */
  private final class HomeActivityFragmentSubcomponentImpl
      implements HomeActivityFragmentModule.HomeActivityFragmentSubcomponent {
    private MembersInjector<InjectedRequest> injectedRequestMembers;

    private Provider<InjectedRequest> injectedRequestProvider;

    private MembersInjector<HotActivityPresenter> presenterMembers;

    private Provider<HotActivityPresenter> presenterProvider;

    private MembersInjector<HomeActivityFragment> fragmentMembers;

    private HomeActivityFragmentSubcomponentImpl(HomeActivityFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivityFragmentSubcomponentBuilder builder) {
      // The home service reaches the request by member injection. The fully qualified
      // AppComponentImpl.this reads the same root field as the short form used elsewhere.
      this.injectedRequestMembers =
          InjectedRequestMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.homeServiceProvider);
      // The factory adds the executor and scheduler; the injector above must already be assigned.
      this.injectedRequestProvider =
          InjectedRequestFactory.create(
              injectedRequestMembers,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // The presenter's only injected member is the request provider.
      this.presenterMembers = HotActivityPresenter_MembersInjector.create(injectedRequestProvider);
      this.presenterProvider = HotActivityPresenterFactory.create(presenterMembers);
      // RxBus is passed after the presenter, matching this injector's parameter order.
      this.fragmentMembers =
          HomeActivityFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.accountManagerProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.activityNavigatorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.loginInterceptorProvider,
              presenterProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.rxBusProvider);
    }

    @Override
    public void inject(HomeActivityFragment arg0) {
      // Injects the seeded HomeActivityFragment.
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Subcomponent for TagContentFragment. A memoized praise helper and a ProductSearchRequest feed
   * a TagContentPresenter.
   */
  private final class TagContentFragmentSubcomponentImpl
      implements TagContentFragmentModule.TagContentFragmentSubcomponent {
    private Provider<FeedUseCase> feedUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private Provider<ProductSearchRequest> productSearchProvider;

    private MembersInjector<TagContentPresenter> tagPresenterMembers;

    private Provider<TagContentPresenter> tagPresenterProvider;

    private MembersInjector<TagContentFragment> tagContentFragmentMembers;

    private TagContentFragmentSubcomponentImpl(TagContentFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TagContentFragmentSubcomponentBuilder builder) {
      // FeedUseCase over the comment service; it backs the praise helper.
      this.feedUseCaseProvider =
          FeedUseCaseFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.commentServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // Memoized per subcomponent, so all TagContentPresenters built here share one
      // PraisePresenter.
      this.praisePresenterProvider =
          DoubleCheck.provider(
              PraisePresenter_Factory.create(MembersInjectors.noOp(), this.feedUseCaseProvider));
      // The product search request goes over the tag service, not the product service.
      this.productSearchProvider =
          ProductSearchRequestFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.tagServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // The presenter also gets a fresh content mapper factory as its third member.
      this.tagPresenterMembers =
          TagContentPresenterMembersInjector.create(
              praisePresenterProvider,
              productSearchProvider,
              ResourceContentEntityDataMapper_Factory.create());
      this.tagPresenterProvider = TagContentPresenterFactory.create(tagPresenterMembers);
      // Here RxBus comes before the presenter, the reverse of the HomeActivityFragment injector.
      this.tagContentFragmentMembers =
          TagContentFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.accountManagerProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.activityNavigatorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.loginInterceptorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.rxBusProvider,
              tagPresenterProvider);
    }

    @Override
    public void inject(TagContentFragment arg0) {
      tagContentFragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Builder for TagContentFragment with the seed check.
   */
  private final class TagContentFragmentSubcomponentBuilder
      extends TagContentFragmentModule.TagContentFragmentSubcomponent.Builder {
    private TagContentFragment tagContentFragment;

    @Override
    public TagContentFragmentModule.TagContentFragmentSubcomponent build() {
      if (tagContentFragment == null) {
        throw new IllegalStateException(
            TagContentFragment.class.getCanonicalName() + " must be set");
      }
      // The qualified class name denotes the same inner class. The new subcomponent is bound to
      // this builder's enclosing AppComponentImpl.
      return new com.netease.meixue.di.component.AppComponentImpl
          .TagContentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TagContentFragment instance) {
      this.tagContentFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for HomeRecommendFragment. A praise helper, two home-service requests and a cache
   * helper feed a HomeRecommendPresenter.
   */
  private final class HomeRecommendFragmentSubcomponentImpl
      implements HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent {
    private Provider<FeedUseCase> feedUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private Provider<RangeRequest> rangeRequestProvider;

    private Provider<com.netease.meixue.data.interactor.home.KeywordRequest> keywordRequestProvider;

    private MembersInjector<ResourceContentsCacheHelper> cacheHelperMembers;

    private Provider<ResourceContentsCacheHelper> cacheHelperProvider;

    private MembersInjector<HomeRecommendPresenter> presenterMembers;

    private Provider<HomeRecommendPresenter> presenterProvider;

    private MembersInjector<HomeRecommendFragment> fragmentMembers;

    private HomeRecommendFragmentSubcomponentImpl(HomeRecommendFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeRecommendFragmentSubcomponentBuilder builder) {
      this.feedUseCaseProvider =
          FeedUseCaseFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.commentServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // Memoized: one PraisePresenter per HomeRecommendFragment subcomponent.
      this.praisePresenterProvider =
          DoubleCheck.provider(
              PraisePresenter_Factory.create(MembersInjectors.noOp(), this.feedUseCaseProvider));
      // RangeRequest over the home service, which this factory takes before the executors.
      this.rangeRequestProvider =
          RangeRequestFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.homeServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // The home package's KeywordRequest, a different type from the request package's
      // KeywordRequest used by SplashActivity2.
      this.keywordRequestProvider =
          com.netease.meixue.data.interactor.home.KeywordRequestFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.homeServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // The cache helper gets a fresh content mapper factory by member injection.
      this.cacheHelperMembers =
          ResourceContentsCacheHelper_MembersInjector.create(
              ResourceContentEntityDataMapper_Factory.create());
      this.cacheHelperProvider = ResourceContentsCacheHelper_Factory.create(cacheHelperMembers);
      // This is the only subcomponent here that passes on the CacheStore provider held in
      // cacheStoreProvider.
      this.presenterMembers =
          HomeRecommendPresenter_MembersInjector.create(
              praisePresenterProvider,
              rangeRequestProvider,
              keywordRequestProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.cacheStoreProvider,
              cacheHelperProvider);
      this.presenterProvider = HomeRecommendPresenterFactory.create(presenterMembers);
      // The fragment's injector also takes RxBus before the presenter.
      this.fragmentMembers =
          HomeRecommendFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.accountManagerProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.activityNavigatorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.loginInterceptorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.rxBusProvider,
              presenterProvider);
    }

    @Override
    public void inject(HomeRecommendFragment arg0) {
      // Injects the seeded HomeRecommendFragment.
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Builder for HomeRecommendFragment.
   */
  private final class HomeRecommendFragmentSubcomponentBuilder
      extends HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder {
    private HomeRecommendFragment fragment;

    @Override
    public HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(
            HomeRecommendFragment.class.getCanonicalName() + " must be set");
      }
      // Binds the new subcomponent to this builder's enclosing root component.
      return new com.netease.meixue.di.component.AppComponentImpl
          .HomeRecommendFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeRecommendFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for UserNoteFragment. Two note fetches and a memoized praise helper feed
   * NoteListPresenter2.
   */
  private final class UserNoteFragmentSubcomponentImpl
      implements UserNoteFragmentModule.UserNoteFragmentSubcomponent {
    private Provider<ProductSearchFetch> productSearchFetchProvider;

    private Provider<TagFetch> tagFetchProvider;

    private Provider<FeedUseCase> feedUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private MembersInjector<NoteListPresenter2> presenterMembers;

    private Provider<NoteListPresenter2> presenterProvider;

    private MembersInjector<UserNoteFragment> fragmentMembers;

    private UserNoteFragmentSubcomponentImpl(UserNoteFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserNoteFragmentSubcomponentBuilder builder) {
      // ProductSearchFetch over the note service.
      this.productSearchFetchProvider =
          ProductSearchFetchFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.noteServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // TagFetch over the same note service; the presenter takes it second.
      this.tagFetchProvider =
          TagFetchFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.noteServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      this.feedUseCaseProvider =
          FeedUseCaseFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.commentServiceProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.taskExecutorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.schedulerProviderProvider);
      // One PraisePresenter per UserNoteFragment subcomponent.
      this.praisePresenterProvider =
          DoubleCheck.provider(
              PraisePresenter_Factory.create(MembersInjectors.noOp(), this.feedUseCaseProvider));
      // NoteListPresenter2 receives the two fetches, the single PraisePresenter and the RxBus
      // provider held in rxBusProvider.
      this.presenterMembers =
          NoteListPresenterMembersInjector.create(
              productSearchFetchProvider,
              tagFetchProvider,
              praisePresenterProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.rxBusProvider);
      // The factory takes only the members injector assigned above.
      this.presenterProvider = NoteListPresenterFactory2.create(presenterMembers);
      // RxBus goes to the fragment too, last in its argument list.
      this.fragmentMembers =
          UserNoteFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.accountManagerProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.activityNavigatorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.loginInterceptorProvider,
              presenterProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.rxBusProvider);
    }

    @Override
    public void inject(UserNoteFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Builder for UserNoteFragment.
   */
  private final class UserNoteFragmentSubcomponentBuilder
      extends UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder {
    private UserNoteFragment userNoteFragment;

    @Override
    public UserNoteFragmentModule.UserNoteFragmentSubcomponent build() {
      // Throws IllegalStateException naming UserNoteFragment when unseeded.
      if (userNoteFragment == null) {
        throw new IllegalStateException(
            UserNoteFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .UserNoteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserNoteFragment instance) {
      this.userNoteFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ReceivedCommentFragment. A CommentPresenter2 combines a counted-key use case
   * with an ImageUploadPresenter3, and the fragment also gets a ReceivedCommentAdapter.
   */
  private final class ReceivedCommentFragmentSubcomponentImpl
      implements ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent {
    private MembersInjector<ReceivedCommentAdapter> adapterMembers;

    private Provider<ReceivedCommentAdapter> adapterProvider;

    private Provider<CountedKeyUseCase> countedKeyUseCaseProvider;

    private Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider;

    private Provider<ItemRequest> itemRequestProvider;

    private MembersInjector<ImageUploadPresenter3> uploadPresenterMembers;

    private Provider<ListFetch> listFetchProvider;

    private Provider<ImageUploadPresenter3> uploadPresenterProvider;

    private MembersInjector<CommentPresenter2> commentPresenterMembers;

    private Provider<CommentPresenter2> commentPresenterProvider;

    private MembersInjector<ReceivedCommentFragment> fragmentMembers;

    private ReceivedCommentFragmentSubcomponentImpl(
        ReceivedCommentFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedCommentFragmentSubcomponentBuilder builder) {
      // The adapter's members injector receives the enclosing component's AccountManager provider,
      // which is held in the field named accountManagerProvider.
      this.adapterMembers =
          ProviderFieldInjector.create(AppComponentImpl.this.accountManagerProvider);
      // The adapter factory wraps only the account-manager injector.
      this.adapterProvider = ReceivedCommentAdapterFactory.create(adapterMembers);
      // Counted-key use case over the comment service, which is passed last.
      this.countedKeyUseCaseProvider =
          CountedKeyUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.commentServiceProvider);
      // Unlike the AnswerDetails and HomeFollow subcomponents, this comment-data use case comes
      // from the builder's DataModule2 and is memoized per subcomponent.
      this.postCommentDataUseCaseProvider =
          DoubleCheck.provider(
              ProvidePostCommentDataUseCaseFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.userServiceProvider,
                  AppComponentImpl.this.taskExecutorProvider,
                  AppComponentImpl.this.schedulerProviderProvider));
      // The item request is also module-provided and memoized, from the same DataModule2.
      this.itemRequestProvider =
          DoubleCheck.provider(
              ProvideItemRequestFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.userServiceProvider,
                  AppComponentImpl.this.taskExecutorProvider,
                  AppComponentImpl.this.schedulerProviderProvider));
      // The upload presenter's members are the two memoized providers just above.
      this.uploadPresenterMembers =
          PresenterMembersInjector2.create(
              this.postCommentDataUseCaseProvider, this.itemRequestProvider);
      // One ListFetch per subcomponent, from the builder's ImgRepositoryModule over the image
      // service.
      this.listFetchProvider =
          DoubleCheck.provider(
              ServiceFactory.create(
                  builder.imgModule,
                  AppComponentImpl.this.imageServiceProvider,
                  AppComponentImpl.this.taskExecutorProvider,
                  AppComponentImpl.this.schedulerProviderProvider));
      // The upload presenter factory also takes the app context and that ListFetch.
      this.uploadPresenterProvider =
          ImageUploadPresenterFactory2.create(
              uploadPresenterMembers,
              AppComponentImpl.this.contextProvider,
              this.listFetchProvider);
      // The comment presenter takes the counted-key use case and then the upload presenter.
      this.commentPresenterMembers =
          CommentPresenterMembersInjector2.create(
              countedKeyUseCaseProvider, uploadPresenterProvider);
      this.commentPresenterProvider = CommentPresenterFactory2.create(commentPresenterMembers);
      // The fragment receives the adapter before the presenter.
      this.fragmentMembers =
          ReceivedCommentFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              adapterProvider,
              commentPresenterProvider);
    }

    @Override
    public void inject(ReceivedCommentFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Builder for ReceivedCommentFragment. It also holds the two modules the subcomponent reads.
   */
  private final class ReceivedCommentFragmentSubcomponentBuilder
      extends ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder {
    private DataModule2 dataModule;

    private ImgRepositoryModule imgModule;

    private ReceivedCommentFragment receivedCommentFragment;

    @Override
    public ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent build() {
      // The modules have no setters in this builder, so build always creates a new DataModule2 and
      // a new ImgRepositoryModule.
      if (dataModule == null) {
        this.dataModule = new DataModule2();
      }
      if (imgModule == null) {
        this.imgModule = new ImgRepositoryModule();
      }
      // The seed check runs after the module defaults; the defaults cannot fail, so the order
      // makes no difference.
      if (receivedCommentFragment == null) {
        throw new IllegalStateException(
            ReceivedCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .ReceivedCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReceivedCommentFragment instance) {
      this.receivedCommentFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for ReceivedNotificationFragment: one use case over the user service feeds a
   * SystemNoticePresenter, next to a NotificationListAdapter.
   */
  private final class ReceivedNotificationFragmentSubcomponentImpl
      implements ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent {
    private Provider<CountedStringQueryUseCase> countedStringQueryUseCaseProvider;

    private MembersInjector<SystemNoticePresenter> presenterMembers;

    private Provider<SystemNoticePresenter> presenterProvider;

    private Provider<NotificationListAdapter> adapterProvider;

    private MembersInjector<ReceivedNotificationFragment> fragmentMembers;

    private ReceivedNotificationFragmentSubcomponentImpl(
        ReceivedNotificationFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedNotificationFragmentSubcomponentBuilder builder) {
      // Counted string query over the user service, which is passed last.
      this.countedStringQueryUseCaseProvider =
          CountedStringQueryUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.userServiceProvider);
      this.presenterMembers =
          SystemNoticePresenterMembersInjector.create(countedStringQueryUseCaseProvider);
      this.presenterProvider = SystemNoticePresenterFactory.create(presenterMembers);
      // The adapter has nothing to inject, hence the noOp injector.
      this.adapterProvider =
          NotificationListAdapterFactory.create(MembersInjectors.noOp());
      // The presenter comes before the adapter in this injector.
      this.fragmentMembers =
          ReceivedNotificationFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              presenterProvider,
              adapterProvider);
    }

    @Override
    public void inject(ReceivedNotificationFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Subcomponent for ReceivedMentionFragment with the same shape: a StringCountUseCase feeds a
   * MentionPresenter.
   */
  private final class ReceivedMentionFragmentSubcomponentImpl
      implements ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent {
    private Provider<StringCountUseCase> stringCountUseCaseProvider;

    private MembersInjector<MentionPresenter> presenterMembers;

    private Provider<MentionPresenter> presenterProvider;

    private Provider<MentionListAdapter> adapterProvider;

    private MembersInjector<ReceivedMentionFragment> fragmentMembers;

    private ReceivedMentionFragmentSubcomponentImpl(
        ReceivedMentionFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedMentionFragmentSubcomponentBuilder builder) {
      // The user service comes last, after the executor and scheduler providers.
      this.stringCountUseCaseProvider =
          StringCountUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.userServiceProvider);
      this.presenterMembers =
          MentionPresenterMembersInjector.create(stringCountUseCaseProvider);
      this.presenterProvider = MentionPresenterFactory.create(presenterMembers);
      // MentionListAdapter with a noOp injector.
      this.adapterProvider =
          MentionListAdapterFactory.create(MembersInjectors.noOp());
      this.fragmentMembers =
          ReceivedMentionFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              presenterProvider,
              adapterProvider);
    }

    @Override
    public void inject(ReceivedMentionFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Subcomponent for ReceivedSystemMessageFragment: a CountedStringUseCase feeds a
   * SystemMessagePresenter, next to a MyMessagesAdapter.
   */
  private final class ReceivedSystemMessageFragmentSubcomponentImpl
      implements ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent {
    private Provider<CountedStringUseCase> countedStringUseCaseProvider;

    private MembersInjector<SystemMessagePresenter> presenterMembers;

    private Provider<SystemMessagePresenter> presenterProvider;

    private Provider<MyMessagesAdapter> adapterProvider;

    private MembersInjector<ReceivedSystemMessageFragment> fragmentMembers;

    private ReceivedSystemMessageFragmentSubcomponentImpl(
        ReceivedSystemMessageFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedSystemMessageFragmentSubcomponentBuilder builder) {
      // Built from the user service like its two sibling subcomponents.
      this.countedStringUseCaseProvider =
          CountedStringUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.userServiceProvider);
      this.presenterMembers =
          SystemMessagePresenterMembersInjector.create(countedStringUseCaseProvider);
      this.presenterProvider = SystemMessagePresenterFactory.create(presenterMembers);
      // The adapter again has nothing to inject.
      this.adapterProvider =
          MyMessagesAdapterFactory.create(MembersInjectors.noOp());
      this.fragmentMembers =
          ReceivedSystemMessageFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              presenterProvider,
              adapterProvider);
    }

    @Override
    public void inject(ReceivedSystemMessageFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }



    /**
     * Subcomponent for HomeEntryFragment. A DelegatingUseCase over the home service and the cache
     * store feed a HomeFramePresenter.
     */
    private final class HomeEntryFragmentSubcomponentImpl implements HomeEntryFragmentSubcomponent {
        /**
         * Holds the DelegatingUseCase provider.
         */
        private Provider<DelegatingUseCase> commentRepository;
        /**
         * Members injector for HomeFramePresenter.
         */
        private MembersInjector<HomeFramePresenter> commentMembersInjector;
        /**
         * Holds the HomeFramePresenter provider that the fragment injector receives.
         */
        private Provider<HomeFramePresenter> commentProvider;

        private HomeEntryFragmentSubcomponentImpl(HomeEntryFragmentSubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final HomeEntryFragmentSubcomponentBuilder builder) {
            // The home service comes last in this factory.
            this.commentRepository = DelegatingUseCaseFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.taskExecutorProvider,
                    AppComponentImpl.this.schedulerProviderProvider,
                    AppComponentImpl.this.homeServiceProvider);
            // The presenter gets the use case and the root cache store.
            this.commentMembersInjector =
                    HomeFramePresenter_MembersInjector.create(commentRepository, AppComponentImpl.this.cacheStoreProvider);
            // The factory wraps the presenter injector assigned just above.
            this.commentProvider = HomeFramePresenterFactory.create(commentMembersInjector);
            // Assigns the field declared below this method; in Java a field's position in the
            // class does not matter to this assignment.
            this.entryInjector =
                    HomeEntryFragmentMembersInjector.create(
                            AppComponentImpl.this.accountManagerProvider, AppComponentImpl.this.activityNavigatorProvider, AppComponentImpl.this.loginInterceptorProvider, commentProvider);
        }

        /**
         * Set once in initialize and read by inject.
         */
        private MembersInjector<HomeEntryFragment> entryInjector;

        @Override
        public void inject(final HomeEntryFragment fragment) {
            entryInjector.injectMembers(fragment);
        }
    }

    /**
     * Builder for HomeEntryFragment.
     */
    private final class HomeEntryFragmentSubcomponentBuilder extends HomeEntryFragmentSubcomponent.Builder {
        private HomeEntryFragment homeEntryFragment;

        @Override
        public HomeEntryFragmentSubcomponent build() {
            // Throws IllegalStateException naming HomeEntryFragment when unseeded.
            if (homeEntryFragment == null) {
                throw new IllegalStateException(HomeEntryFragment.class.getCanonicalName() + " must be set");
            }
            return new HomeEntryFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final HomeEntryFragment fragment) {
            this.homeEntryFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for AnswerDetailsFragment and the largest one here. Comment, QA, follow,
     * praise, collection, grow-grass and image-upload pieces all feed one AnswerDetailsPresenter.
     */
    private final class AnswerDetailsSubcomponentImpl implements AnswerDetailsFragmentSubcomponent {
        private Provider<TextTripleUseCase> textTripleUseCase;

        private Provider<CommentPageUseCase> commentPageUseCase;

        private Provider<CommentRepliesUseCase> commentRepliesUseCase;

        private Provider<CommentDetailUseCase> commentDetailUseCase;

        private Provider<TextUseCase> textUseCase;

        private Provider<PagedCursorRequest> pagedCursorRequest;

        private Provider<IntStringRequest> intStringRequest;

        private Provider<FeedUseCase> feedUseCase;

        private Provider<PraisePresenter> praisePresenter;

        private Provider<CollectionsUseCase> collectionsUseCase;

        private Provider<CacheControlUseCase> cacheControlUseCase;

        private Provider<CollectProductsUseCase> collectProductsUseCase;

        private Provider<PairUseCase> pairUseCase;

        private Provider<LoginChecker> loginChecker;

        private MembersInjector<CollectionPresenter2> collectionPresenterMembersInjector;

        private Provider<CollectionPresenter2> collectionPresenter;

        private MembersInjector<GrowGrassPresenter> growGrassPresenterMembersInjector;

        private Provider<ProductQueryRequest> productQueryRequest;

        private Provider<PairQueryRequest> pairQueryRequest;

        private Provider<GrowGrassPresenter> growGrassPresenter;

        private Provider<PostCommentDataUseCase> postCommentDataUseCase;

        private Provider<ItemRequest> itemRequest;

        private MembersInjector<ImageUploadPresenter3> imageUploadPresenterMembersInjector;

        private Provider<ListFetch> listFetch;

        private Provider<ImageUploadPresenter3> imageUploadPresenter;

        private MembersInjector<AnswerDetailsPresenter> answerDetailsPresenterMembersInjector;

        private Provider<AnswerDetailsPresenter> answerDetailsPresenter;

        /**
         * Constructed by the builder's buildSpecific after the image module default and the seed
         * check.
         */
        private AnswerDetailsSubcomponentImpl(AnswerDetailsFragmentSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        /**
         * Reads builder.answerModule for the ListFetch, so the builder's default module must be in
         * place before this runs.
         */
        private void initialize(final AnswerDetailsFragmentSubcomponentBuilder builder) {

            // TextTripleUseCase over the QA service, which comes first after the noOp injector.
            this.textTripleUseCase =
                    TextTripleUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.qaServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // Comment page use case, with the comment service last.
            this.commentPageUseCase =
                    CommentPageUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.commentServiceProvider);

            // Comment replies use case, with the comment service first.
            this.commentRepliesUseCase =
                    CommentRepliesUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // Comment detail use case, with the same argument order as replies.
            this.commentDetailUseCase =
                    CommentDetailUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // TextUseCase over the QA service.
            this.textUseCase =
                    TextUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.qaServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // PagedCursorRequest and IntStringRequest over the user service are the presenter's
            // sixth and seventh members.
            this.pagedCursorRequest =
                    PagedCursorRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            this.intStringRequest =
                    IntStringRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            this.feedUseCase =
                    FeedUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // Memoized: one PraisePresenter for each AnswerDetailsFragment subcomponent.
            this.praisePresenter =
                    DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCase));

            // The four collection use cases all take the collection service last.
            this.collectionsUseCase =
                    CollectionsUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.collectionServiceProvider);

            this.cacheControlUseCase =
                    CacheControlUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.collectionServiceProvider);

            this.collectProductsUseCase =
                    CollectProductsUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.collectionServiceProvider);

            this.pairUseCase =
                    PairUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.collectionServiceProvider);

            // LoginChecker built from the account manager, navigator and RxBus; not memoized.
            this.loginChecker =
                    LoginCheckerFactory.create(
                            AppComponentImpl.this.accountManagerProvider,
                            AppComponentImpl.this.activityNavigatorProvider,
                            AppComponentImpl.this.rxBusProvider);

            // CollectionPresenter2's members: four collection use cases, the account manager, the
            // login checker and RxBus, in this order.
            this.collectionPresenterMembersInjector =
                    CorePresenterMembersInjector.create(
                            this.collectionsUseCase,
                            this.cacheControlUseCase,
                            this.collectProductsUseCase,
                            this.pairUseCase,
                            AppComponentImpl.this.accountManagerProvider,
                            this.loginChecker,
                            AppComponentImpl.this.rxBusProvider);

            // Not memoized, unlike praisePresenter, so nothing here makes the grow-grass presenter
            // and the answer presenter share one CollectionPresenter2.
            this.collectionPresenter = ReviewPresenterFactory.create(this.collectionPresenterMembersInjector);

            // The grow-grass presenter receives the collection presenter provider assigned just
            // above.
            this.growGrassPresenterMembersInjector =
                    GrowGrassPresenter_MembersInjector.create(this.collectionPresenter);

            // Product query over the product service; the grow-grass factory takes it.
            this.productQueryRequest =
                    ProductQueryRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.productServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // Pair query over the product service; it is the factory's third argument.
            this.pairQueryRequest =
                    PairQueryRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.productServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // The grow-grass factory takes its injector plus the two product requests.
            this.growGrassPresenter =
                    GrowGrassPresenter_Factory.create(
                            this.growGrassPresenterMembersInjector,
                            this.productQueryRequest,
                            this.pairQueryRequest);

            // Comment-data use case from its own factory, not memoized, unlike the module-provided
            // one in ReceivedComment.
            this.postCommentDataUseCase =
                    PostCommentDataUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            // Item request from its own factory, likewise unscoped here.
            this.itemRequest =
                    ItemRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            // The upload presenter's two members are the use cases just above.
            this.imageUploadPresenterMembersInjector =
                    PresenterMembersInjector2.create(
                            this.postCommentDataUseCase,
                            this.itemRequest);

            // One ListFetch per subcomponent over the image service, built from the builder's
            // answer module.
            this.listFetch = DoubleCheck.provider(ServiceFactory.create(builder.answerModule,
                    AppComponentImpl.this.imageServiceProvider,
                    AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider));

            // The upload presenter also takes the app context and that ListFetch.
            this.imageUploadPresenter =
                    ImageUploadPresenterFactory2.create(
                            this.imageUploadPresenterMembersInjector,
                            AppComponentImpl.this.contextProvider,
                            listFetch);

            // Thirteen positional arguments that must match the injector's signature. Every local
            // provider above has to be assigned before this call.
            this.answerDetailsPresenterMembersInjector =
                    AnswerDetailsPresenterMembersInjector.create(
                            this.textTripleUseCase,
                            this.commentPageUseCase,
                            this.commentRepliesUseCase,
                            this.commentDetailUseCase,
                            this.textUseCase,
                            this.pagedCursorRequest,
                            this.intStringRequest,
                            this.praisePresenter,
                            this.growGrassPresenter,
                            this.collectionPresenter,
                            AppComponentImpl.this.accountManagerProvider,
                            AppComponentImpl.this.shareManagerProvider,
                            this.imageUploadPresenter);

            // Not memoized; the fragment injector below receives this provider.
            this.answerDetailsPresenter =
                    AnswerDetailsPresenterFactory.create(this.answerDetailsPresenterMembersInjector);

            // The fragment's members come from the outer accountManagerProvider, activityNavigatorProvider and
            // loginInterceptorProvider plus this subcomponent's presenter. The same three outer providers
            // lead every fragment injector in this class.
            this.answerDetailsMembersInjector =
                    AnswerDetailsFragmentMembersInjector.create(
                            AppComponentImpl.this.accountManagerProvider,
                            AppComponentImpl.this.activityNavigatorProvider,
                            AppComponentImpl.this.loginInterceptorProvider,
                            this.answerDetailsPresenter);

        }
        @Override
        public void inject(final AnswerDetailsFragment fragment) {
            // Injects the seeded AnswerDetailsFragment.
            answerDetailsMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<AnswerDetailsFragment> answerDetailsMembersInjector;

    }

    /**
     * Subcomponent for SkincareGuideListFragment. A keyword search over the skincare service and a
     * favorite helper feed a SkincareDetailPresenter.
     */
    private final class SkincareGuideSubcomponentImpl implements SkincareGuideListFragmentSubcomponent {
        private Provider<KeywordSearchRequest> keywordSearchRequest;

        private Provider<PagedCursorRequest> pagedCursorRequest;

        private Provider<IntStringRequest> intStringRequest;

        private Provider<FavoritePresenter> favoritePresenter;

        private MembersInjector<SkincareDetailPresenter> skincareDetailPresenterMembersInjector;

        private Provider<SkincareDetailPresenter> skincareDetailPresenter;

        private SkincareGuideSubcomponentImpl(SkincareGuideListFragmentSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final SkincareGuideListFragmentSubcomponentBuilder builder) {

            // The skincare service comes before the executor and scheduler providers in this
            // factory.
            this.keywordSearchRequest =
                    KeywordSearchRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.skincareServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            this.pagedCursorRequest =
                    PagedCursorRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            this.intStringRequest =
                    IntStringRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            // The favorite helper's factory takes the two user-service requests directly, with no
            // members injector.
            this.favoritePresenter =
                    FavoritePresenterFactory.create(
                            this.pagedCursorRequest,
                            this.intStringRequest);

            // The presenter takes the keyword search and then the favorite helper.
            this.skincareDetailPresenterMembersInjector =
                    SkincareDetailPresenterMembersInjector.create(
                            this.keywordSearchRequest, this.favoritePresenter);

            this.skincareDetailPresenter =
                    SkincareDetailPresenterFactory.create(this.skincareDetailPresenterMembersInjector);

            // The fragment receives the three app-wide providers and then the presenter.
            this.skincareGuideListMembersInjector =
                    SkincareGuideListFragmentMembersInjector.create(
                            AppComponentImpl.this.accountManagerProvider,
                            AppComponentImpl.this.activityNavigatorProvider,
                            AppComponentImpl.this.loginInterceptorProvider,
                            this.skincareDetailPresenter);

        }
        @Override
        public void inject(final SkincareGuideListFragment fragment) {
            skincareGuideListMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<SkincareGuideListFragment> skincareGuideListMembersInjector;

    }

    /**
     * Builder for SkincareGuideListFragment.
     */
    private final class SkincareGuideListFragmentSubcomponentBuilder extends SkincareGuideListFragmentSubcomponent.Builder {
        private SkincareGuideListFragment skincareGuideFragment;


        @Override
        public SkincareGuideListFragmentSubcomponent build() {
            // Throws IllegalStateException naming SkincareGuideListFragment when unseeded.
            if (skincareGuideFragment == null) {
                throw new IllegalStateException(SkincareGuideListFragment.class.getCanonicalName() + " must be set");
            }
            return new SkincareGuideSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final SkincareGuideListFragment fragment) {
            this.skincareGuideFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for HomeFollowFragment. Follow-feed requests, a favorite helper, a praise
     * helper and an image upload presenter feed a HomeFollowPresenter, and the fragment also gets
     * a HomeFollowAdapter.
     */
    private final class HomeFollowSubcomponentImpl implements HomeFollowFragmentSubcomponent {
        private Provider<TimedRequest> timedRequest;

        private Provider<PagedCursorRequest> pagedCursorRequest;

        private Provider<IntStringRequest> intStringRequest;

        private Provider<FavoritePresenter> favoritePresenter;

        private Provider<CombinedHomeFollowRequest> combinedHomeFollowRequest;

        private Provider<TimedQueryRequest> timedQueryRequest;

        private Provider<FeedUseCase> feedUseCase;

        private Provider<PraisePresenter> praisePresenter;

        private Provider<PostCommentDataUseCase> postCommentDataUseCase;

        private Provider<ItemRequest> itemRequest;

        private MembersInjector<ImageUploadPresenter3> imageUploadPresenterMembersInjector;

        private Provider<ListFetch> listFetch;

        private Provider<ImageUploadPresenter3> imageUploadPresenter;

        private Provider<HomeFollowPresenter> homeFollowPresenter;

        private Provider<HomeFollowAdapter> homeFollowAdapter;

        private HomeFollowSubcomponentImpl(HomeFollowFragmentSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final HomeFollowFragmentSubcomponentBuilder builder) {

            // Memoized timed request from the builder's FollowModule over the home service.
            this.timedRequest =
                    DoubleCheck.provider(FollowModuleTimedRequestFactory.create(
                            builder.dataModule, AppComponentImpl.this.homeServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider));

            this.pagedCursorRequest =
                    PagedCursorRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            this.intStringRequest =
                    IntStringRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            // The favorite helper wraps the two user requests just above. The presenter also
            // receives those requests directly, later on.
            this.favoritePresenter =
                    FavoritePresenterFactory.create(
                            this.pagedCursorRequest,
                            this.intStringRequest);

            // Memoized combined follow request, also from the FollowModule.
            this.combinedHomeFollowRequest =
                    DoubleCheck.provider(ProvideCombinedHomeFollowRequestFactory.create(builder.dataModule, AppComponentImpl.this.homeServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider));

            // Timed query over the user service, which this factory takes before the executors.
            this.timedQueryRequest =
                    TimedQueryRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.userServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            this.feedUseCase =
                    FeedUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.commentServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // One PraisePresenter per HomeFollowFragment subcomponent.
            this.praisePresenter =
                    DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCase));

            // Unscoped comment-data use case from its own factory, over the user service.
            this.postCommentDataUseCase =
                    PostCommentDataUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            this.itemRequest =
                    ItemRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.userServiceProvider);

            this.imageUploadPresenterMembersInjector =
                    PresenterMembersInjector2.create(
                            this.postCommentDataUseCase,
                            this.itemRequest);

            // One ListFetch per subcomponent, from the builder's ImgRepositoryModule.
            this.listFetch = DoubleCheck.provider(ServiceFactory.create(builder.commentModule,
                    AppComponentImpl.this.imageServiceProvider,
                    AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider));

            this.imageUploadPresenter =
                    ImageUploadPresenterFactory2.create(
                            this.imageUploadPresenterMembersInjector,
                            AppComponentImpl.this.contextProvider,
                            listFetch);

            // Ten positional arguments. The FeedUseCase goes in both directly and behind the
            // praise helper.
            this.homeFollowPresenterMembers =
                    HomeFollowPresenterMembersInjector.create(
                            this.timedRequest,
                            favoritePresenter, combinedHomeFollowRequest,
                            this.timedQueryRequest,
                            feedUseCase,
                            this.pagedCursorRequest,
                            intStringRequest, praisePresenter,
                            imageUploadPresenter, AppComponentImpl.this.accountManagerProvider);

            // The factory wraps the injector assigned just above; the field is declared further
            // down the class.
            this.homeFollowPresenter = HomeFollowPresenterFactory.create(this.homeFollowPresenterMembers);

            // The adapter has its own members injector, which needs only the outer
            // activityNavigatorProvider.
            this.homeFollowAdapterMembers =
                    HomeFollowAdapterMembersInjector.create(AppComponentImpl.this.activityNavigatorProvider);

            // The adapter factory wraps the navigator-only injector assigned just above.
            this.homeFollowAdapter = HomeFollowAdapterFactory.create(this.homeFollowAdapterMembers);

            // The fragment receives the presenter and adapter providers of this subcomponent plus
            // rxBusProvider from the outer component.
            this.homeFollowMembersInjector = HomeFollowFragmentMembersInjector.create(
                            AppComponentImpl.this.accountManagerProvider,
                            AppComponentImpl.this.activityNavigatorProvider,
                            AppComponentImpl.this.loginInterceptorProvider,
                    this.homeFollowPresenter,
                    this.homeFollowAdapter,
                    AppComponentImpl.this.rxBusProvider);

        }

        @Override
        public void inject(final HomeFollowFragment fragment) {
            // Injects the seeded HomeFollowFragment.
            homeFollowMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<HomeFollowAdapter> homeFollowAdapterMembers;
        private MembersInjector<HomeFollowFragment> homeFollowMembersInjector;

        private MembersInjector<HomeFollowPresenter> homeFollowPresenterMembers;

    }

    /**
     * Builder for HomeFollowFragment. It also holds the two modules the subcomponent reads.
     */
    private final class HomeFollowFragmentSubcomponentBuilder extends HomeFollowFragmentSubcomponent.Builder {
        private FollowModule dataModule;
        private ImgRepositoryModule commentModule;
        private HomeFollowFragment homeFollowFragment;


        @Override
        public HomeFollowFragmentSubcomponent build() {
            // No setters exist for the modules here, so each build makes a new FollowModule and a
            // new ImgRepositoryModule.
            if (dataModule == null) {
                this.dataModule = new FollowModule();
            }
            if (commentModule == null) {
                this.commentModule = new ImgRepositoryModule();
            }
            // The seed check follows the module defaults; only a missing fragment makes build
            // throw.
            if (homeFollowFragment == null) {
                throw new IllegalStateException(HomeFollowFragment.class.getCanonicalName() + " must be set");
            }
            return new HomeFollowSubcomponentImpl(this);
        }


        @Override
        public void seedInstance(final HomeFollowFragment fragment) {
            this.homeFollowFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for ArticleCollectionFragment. A PageRequest over the home service feeds a
     * CollectionPresenter3, and a CountRequest goes straight to the fragment.
     */
    private final class ArticleCollectionSubcomponentImpl implements ArticleCollectionFragmentSubcomponent {
        private Provider<PageRequest> pageRequest;

        private Provider<CollectionPresenter3> collectionPresenter;

        private Provider<CountRequest> countRequest;

        private ArticleCollectionSubcomponentImpl(ArticleCollectionFragmentSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final ArticleCollectionFragmentSubcomponentBuilder builder) {

            // homeServiceProvider comes first here but last in CountRequestFactory.create below,
            // following each factory's signature.
            this.pageRequest =
                    PageRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.homeServiceProvider,
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider);

            // The presenter's members are the page request and the app context.
            this.collectionPresenter3Members =
                    CollectionPresenterMembersInjector2.create(
                            this.pageRequest, AppComponentImpl.this.contextProvider);

            // The factory wraps the members injector assigned just above.
            this.collectionPresenter = CollectionPresenterFactory2.create(this.collectionPresenter3Members);

            this.countRequest =
                    CountRequestFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.homeServiceProvider);

            // The fragment receives the presenter and the count request after the three app-wide
            // providers.
            this.articleCollectionMembersInjector = ArticleCollectionFragmentMembersInjector.create(
                    AppComponentImpl.this.accountManagerProvider,
                    AppComponentImpl.this.activityNavigatorProvider,
                    AppComponentImpl.this.loginInterceptorProvider, this.collectionPresenter, this.countRequest);

        }

        @Override
        public void inject(final ArticleCollectionFragment fragment) {
            articleCollectionMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<ArticleCollectionFragment> articleCollectionMembersInjector;

        private MembersInjector<CollectionPresenter3> collectionPresenter3Members;

    }

    /**
     * Subcomponent for MainMyCollectionsFragment. Two collection use cases feed a
     * CollectionsPresenter, and a LoginChecker goes to the fragment.
     */
    private final class MainMyCollectionsSubcomponentImpl implements MainMyCollectionsFragmentSubcomponent {
        private Provider<KeywordUseCase> keywordUseCase;

        private Provider<CacheControlUseCase> cacheControlUseCase;

        private MembersInjector<CollectionsPresenter> collectionsPresenterMembersInjector;

        private Provider<CollectionsPresenter> collectionsPresenter;

        private Provider<LoginChecker> loginChecker;

        private MainMyCollectionsSubcomponentImpl(MainMyCollectionsFragmentSubcomponentBuilder builder) {

            assert builder != null;


            initialize(builder);

        }


        private void initialize(final MainMyCollectionsFragmentSubcomponentBuilder builder) {

            // KeywordUseCase over the collection service, which is passed last.
            this.keywordUseCase =
                    KeywordUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.collectionServiceProvider);

            this.cacheControlUseCase =
                    CacheControlUseCaseFactory.create(
                            MembersInjectors.noOp(),
                            AppComponentImpl.this.taskExecutorProvider,
                            AppComponentImpl.this.schedulerProviderProvider,
                            AppComponentImpl.this.collectionServiceProvider);

            // The outer accountManagerProvider comes first and the two use cases follow, and both use cases
            // must be assigned above this line.
            this.collectionsPresenterMembersInjector = CollectionsPresenterMembersInjector.create(
                    AppComponentImpl.this.accountManagerProvider, this.keywordUseCase, this.cacheControlUseCase);

            // The factory wraps the injector assigned just above.
            this.collectionsPresenter = CollectionsPresenterFactory.create(this.collectionsPresenterMembersInjector);

            // LoginChecker is built from the account manager, navigator and RxBus, and is not
            // memoized.
            this.loginChecker =
                    LoginCheckerFactory.create(
                            AppComponentImpl.this.accountManagerProvider,
                            AppComponentImpl.this.activityNavigatorProvider,
                            AppComponentImpl.this.rxBusProvider);

            // The fragment takes six providers: the three app-wide ones, the presenter, the login
            // checker and RxBus.
            this.myCollectionsMembersInjector =
                    MainMyCollectionsFragmentMembersInjector.create(
                            AppComponentImpl.this.accountManagerProvider,
                            AppComponentImpl.this.activityNavigatorProvider,
                            AppComponentImpl.this.loginInterceptorProvider, this.collectionsPresenter, this.loginChecker, AppComponentImpl.this.rxBusProvider);

        }
        @Override
        public void inject(final MainMyCollectionsFragment fragment) {
            myCollectionsMembersInjector.injectMembers(fragment);
        }

        private MembersInjector<MainMyCollectionsFragment> myCollectionsMembersInjector;

    }

    /**
     * Builder for MainMyCollectionsFragment.
     */
    private final class MainMyCollectionsFragmentSubcomponentBuilder extends MainMyCollectionsFragmentSubcomponent.Builder {
        private MainMyCollectionsFragment myCollectionsFragment;


        @Override
        public MainMyCollectionsFragmentSubcomponent build() {
            // Throws IllegalStateException naming the fragment class when unseeded.
            if (myCollectionsFragment == null) {
                throw new IllegalStateException(MainMyCollectionsFragment.class.getCanonicalName() + " must be set");
            }
            return new MainMyCollectionsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MainMyCollectionsFragment fragment) {
            this.myCollectionsFragment = Preconditions.checkNotNull(fragment);
        }
    }




  /**
   * Builder for ArticleCollectionFragment.
   */
  private final class ArticleCollectionFragmentSubcomponentBuilder
      extends ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder {
    private ArticleCollectionFragment articleCollectionFragment;

    @Override
    public ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent build() {
      // Throws IllegalStateException naming ArticleCollectionFragment when unseeded.
      if (articleCollectionFragment == null) {
        throw new IllegalStateException(
            ArticleCollectionFragment.class.getCanonicalName() + " must be set");
      }
      return new ArticleCollectionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArticleCollectionFragment instance) {
      this.articleCollectionFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for VideoListFragment. A video count query and a tag count request feed
   * VideoListPresenter2, and a ComposeVideoController goes to the fragment.
   */
  private final class VideoListFragmentSubcomponentImpl
      implements VideoListFragmentModule.VideoListFragmentSubcomponent {
    private Provider<CountQueryUseCase> countQueryUseCaseProvider;

    private Provider<com.netease.meixue.data.query.CountRequest> countRequestProvider;

    private MembersInjector<VideoListPresenter2> videoListPresenterMembersInjector;

    private Provider<VideoListPresenter2> videoListPresenterProvider;

    private Provider<ComposeVideoController> composeVideoControllerProvider;

    private MembersInjector<VideoListFragment> videoListFragmentMembersInjector;

    private VideoListFragmentSubcomponentImpl(VideoListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final VideoListFragmentSubcomponentBuilder builder) {
      this.countQueryUseCaseProvider =
          CountQueryUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.videoServiceProvider);

      // Arguments are positional and follow each factory's own signature. Here the data source
      // comes last. ReplyPageFetchFactory, KeywordRequestFactory and the TrialAddress factories
      // take their data source before taskExecutorProvider and schedulerProviderProvider instead.
      this.countRequestProvider =
          com.netease.meixue.data.query.CountRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.tagServiceProvider);

      // The presenter takes the count query first and the count request second.
      this.videoListPresenterMembersInjector =
          VideoListPresenter2MembersInjector.create(
              countQueryUseCaseProvider, countRequestProvider);

      this.videoListPresenterProvider =
          VideoListPresenter2Factory.create(videoListPresenterMembersInjector);

      // The controller has nothing injected, hence noOp.
      this.composeVideoControllerProvider =
          ComposeVideoController_Factory.create(MembersInjectors.noOp());

      // The fragment receives the presenter and then the controller.
      this.videoListFragmentMembersInjector =
          VideoListFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              videoListPresenterProvider,
              composeVideoControllerProvider);
    }

    @Override
    public void inject(VideoListFragment videoListFragment) {
      videoListFragmentMembersInjector.injectMembers(videoListFragment);
    }
  }

  /**
   * Builder for VideoListFragment.
   */
  private final class VideoListFragmentSubcomponentBuilder
      extends VideoListFragmentModule.VideoListFragmentSubcomponent.Builder {
    private VideoListFragment videoListFragment;

    @Override
    public VideoListFragmentModule.VideoListFragmentSubcomponent build() {
      // Throws IllegalStateException naming VideoListFragment when unseeded.
      if (videoListFragment == null) {
        throw new IllegalStateException(
            VideoListFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoListFragment instance) {
      this.videoListFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Needs no per-screen objects. Its injector takes only app-wide providers, including
   * sharedPreferencesProvider.
   */
  private final class PublishOptionDialogFragmentSubcomponentImpl
      implements PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent {

    /**
     * The only field of this subcomponent, set once in initialize.
     */
    private MembersInjector<PublishOptionDialogFragment> publishOptionDialogFragmentMembersInjector;

    private PublishOptionDialogFragmentSubcomponentImpl(PublishOptionDialogFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final PublishOptionDialogFragmentSubcomponentBuilder builder) {

      // The injector takes the account manager, navigator and SharedPreferences, with no login
      // interceptor.
      this.publishOptionDialogFragmentMembersInjector =
          PublishOptionDialogFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.sharedPreferencesProvider);
    }

    @Override
    public void inject(PublishOptionDialogFragment publishOptionDialogFragment) {
      // Injects the seeded dialog fragment.
      publishOptionDialogFragmentMembersInjector.injectMembers(publishOptionDialogFragment);
    }
  }

  /**
   * Subcomponent for HomePersonalMyRepoFragment. Four requests feed a RepoPresenter, and the
   * fragment also gets SharedPreferences and RxBus.
   */
  private final class HomePersonalMyRepoFragmentSubcomponentImpl
      implements HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent {

    private Provider<ReplyPageFetch> replyPageFetchProvider;

    private Provider<DetailRequest> detailRequestProvider;

    private MembersInjector<RepoPresenter> repoPresenterMembersInjector;

    private Provider<RepoPresenter> repoPresenterProvider;

    private MembersInjector<HomePersonalMyRepoFragment> homePersonalMyRepoFragmentMembersInjector;

    private HomePersonalMyRepoFragmentSubcomponentImpl(HomePersonalMyRepoFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomePersonalMyRepoFragmentSubcomponentBuilder builder) {

      // The reply page fetch goes over the note service.
      this.replyPageFetchProvider =
          ReplyPageFetchFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.noteServiceProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      // The detail request goes over the repo service, which is passed last.
      this.detailRequestProvider =
          DetailRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.repoServiceProvider);

      // The first member is the root mediaQueryRequestProvider. The second is a repo ItemRequest
      // provider created inline, which no field keeps.
      this.repoPresenterMembersInjector =
          RepoPresenterMembersInjector.create(
              AppComponentImpl.this.mediaQueryRequestProvider,
              com.netease.meixue.data.rx.repo.ItemRequestFactory.create(MembersInjectors.noOp(), AppComponentImpl.this.repoServiceProvider, AppComponentImpl.this.taskExecutorProvider, AppComponentImpl.this.schedulerProviderProvider),
              replyPageFetchProvider,
              detailRequestProvider);

      this.repoPresenterProvider =
          RepoPresenterFactory.create(repoPresenterMembersInjector);

      // SharedPreferences precedes RxBus in this injector.
      this.homePersonalMyRepoFragmentMembersInjector =
          HomePersonalMyRepoMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              repoPresenterProvider,
              AppComponentImpl.this.sharedPreferencesProvider,
              AppComponentImpl.this.rxBusProvider);
    }

    @Override
    public void inject(HomePersonalMyRepoFragment homePersonalMyRepoFragment) {
      homePersonalMyRepoFragmentMembersInjector.injectMembers(homePersonalMyRepoFragment);
    }
  }

  /**
   * Builder for HomePersonalMyRepoFragment.
   */
  private final class HomePersonalMyRepoFragmentSubcomponentBuilder
      extends HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder {
    private HomePersonalMyRepoFragment homePersonalMyRepoFragment;

    @Override
    public HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent build() {
      // Throws IllegalStateException naming the fragment class when unseeded.
      if (homePersonalMyRepoFragment == null) {
        throw new IllegalStateException(
            HomePersonalMyRepoFragment.class.getCanonicalName() + " must be set");
      }
      return new HomePersonalMyRepoFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomePersonalMyRepoFragment instance) {
      this.homePersonalMyRepoFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for VideoColumnFragment.
   */
  private final class VideoColumnFragmentSubcomponentBuilder
      extends VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder {
    private VideoColumnFragment videoColumnFragment;

    @Override
    public VideoColumnFragmentModule.VideoColumnFragmentSubcomponent build() {
      // Throws IllegalStateException naming VideoColumnFragment when unseeded.
      if (videoColumnFragment == null) {
        throw new IllegalStateException(
            VideoColumnFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoColumnFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoColumnFragment instance) {
      this.videoColumnFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for MainGoodsFragment. Five goods use cases, each built from taskExecutorProvider and
   * schedulerProviderProvider with goodsRepository filled in afterwards, are all handed to one unscoped goods
   * presenter.
   */
  private final class MainGoodsFragmentSubcomponentImpl
      implements MainGoodsFragmentModule.MainGoodsFragmentSubcomponent {

    private MembersInjector<GoodsFilterUseCase> goodsFilterUseCaseMembersInjector;

    private Provider<GoodsFilterUseCase> goodsFilterUseCaseProvider;

    private MembersInjector<GoodsDetailUseCase> goodsDetailUseCaseMembersInjector;

    private Provider<GoodsDetailUseCase> goodsDetailUseCaseProvider;

    private MembersInjector<GoodsListUseCase> goodsListUseCaseMembersInjector;

    private Provider<GoodsListUseCase> goodsListUseCaseProvider;

    private MembersInjector<GoodsCountUseCase> goodsCountUseCaseMembersInjector;

    private Provider<GoodsCountUseCase> goodsCountUseCaseProvider;

    private MembersInjector<GoodsByIdUseCase> goodsByIdUseCaseMembersInjector;

    private Provider<GoodsByIdUseCase> goodsByIdUseCaseProvider;

    private MembersInjector goodsPresenterMembersInjector;

    private Provider goodsPresenterProvider;

    private MembersInjector<MainGoodsFragment> mainGoodsFragmentMembersInjector;

    private MainGoodsFragmentSubcomponentImpl(MainGoodsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainGoodsFragmentSubcomponentBuilder builder) {

      // Unlike the noOp use cases elsewhere, the goods use cases get their own members injector
      // carrying goodsRepository. The factory constructs the object from taskExecutorProvider and schedulerProviderProvider
      // and then fills goodsRepository through this injector. So each injector must be assigned
      // before its factory is created.
      this.goodsFilterUseCaseMembersInjector =
          GoodsFilterUseCaseMembersInjector.create(
              AppComponentImpl.this.goodsRepositoryImplProvider);

      this.goodsFilterUseCaseProvider =
          GoodsFilterUseCaseFactory.create(
              goodsFilterUseCaseMembersInjector,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      this.goodsDetailUseCaseMembersInjector =
          GoodsDetailUseCaseMembersInjector.create(
              AppComponentImpl.this.goodsRepositoryImplProvider);

      this.goodsDetailUseCaseProvider =
          GoodsDetailUseCaseFactory.create(
              goodsDetailUseCaseMembersInjector,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      this.goodsListUseCaseMembersInjector =
          GoodsListUseCaseMembersInjector.create(AppComponentImpl.this.goodsRepositoryImplProvider);

      this.goodsListUseCaseProvider =
          GoodsListUseCaseFactory.create(
              goodsListUseCaseMembersInjector,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      this.goodsCountUseCaseMembersInjector =
          GoodsCountUseCaseMembersInjector.create(
              AppComponentImpl.this.goodsRepositoryImplProvider);

      this.goodsCountUseCaseProvider =
          GoodsCountUseCaseFactory.create(
              goodsCountUseCaseMembersInjector,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      // The by-id use case uses the generically named RequestMembersInjector and RequestFactory,
      // but over the same goods repository.
      this.goodsByIdUseCaseMembersInjector =
          RequestMembersInjector.create(AppComponentImpl.this.goodsRepositoryImplProvider);

      this.goodsByIdUseCaseProvider =
          RequestFactory.create(
              goodsByIdUseCaseMembersInjector,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      // All five use-case providers must be assigned before this point. The injector also takes
      // cacheStoreProvider, taskExecutorProvider and schedulerProviderProvider in that order after them.
      this.goodsPresenterMembersInjector =
          GoodsPresenter_MembersInjector.create(
              goodsFilterUseCaseProvider,
              goodsDetailUseCaseProvider,
              goodsListUseCaseProvider,
              goodsCountUseCaseProvider,
              goodsByIdUseCaseProvider,
              AppComponentImpl.this.cacheStoreProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      // Not memoized; the presenter is built through this factory when the fragment is injected.
      this.goodsPresenterProvider =
          GoodsPresenter_Factory.create(goodsPresenterMembersInjector);

      // The fragment receives the three app-wide providers, then the goods presenter.
      this.mainGoodsFragmentMembersInjector =
          MainGoodsFragment_MembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              goodsPresenterProvider);
    }

    @Override
    public void inject(MainGoodsFragment mainGoodsFragment) {
      mainGoodsFragmentMembersInjector.injectMembers(mainGoodsFragment);
    }
  }

  /**
   * Builder for MainGoodsFragment.
   */
  private final class MainGoodsFragmentSubcomponentBuilder
      extends MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder {
    private MainGoodsFragment mainGoodsFragment;

    @Override
    public MainGoodsFragmentModule.MainGoodsFragmentSubcomponent build() {
      // Throws IllegalStateException naming MainGoodsFragment when unseeded.
      if (mainGoodsFragment == null) {
        throw new IllegalStateException(MainGoodsFragment.class.getCanonicalName() + " must be set");
      }
      return new MainGoodsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainGoodsFragment instance) {
      this.mainGoodsFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for PayMethodsActivity. Three tag use cases over the pay service feed a
   * PayPresenter, which also holds the lib ShareManager.
   */
  private final class PayMethodsActivitySubcomponentImpl
      implements PayMethodsActivityModule.PayMethodsActivitySubcomponent {

    private Provider<TagNamesUseCase> tagNamesUseCaseProvider;

    private Provider<TagListUseCase> tagListUseCaseProvider;

    private Provider<TagDetailUseCase> tagDetailUseCaseProvider;

    private MembersInjector<PayPresenter> payPresenterMembersInjector;

    private Provider<PayPresenter> payPresenterProvider;

    private MembersInjector<PayMethodsActivity> payMethodsActivityMembersInjector;

    private PayMethodsActivitySubcomponentImpl(PayMethodsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final PayMethodsActivitySubcomponentBuilder builder) {

      // The three tag factories take the same arguments in the same order: noOp, taskExecutorProvider,
      // schedulerProviderProvider, then repositoryProvider last.
      this.tagNamesUseCaseProvider =
          TagNamesUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.payServiceProvider);

      this.tagListUseCaseProvider =
          TagListUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.payServiceProvider);

      this.tagDetailUseCaseProvider =
          TagDetailUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.payServiceProvider);

      // The lib ShareManager, not the social one, is the presenter's fourth member.
      this.payPresenterMembersInjector =
          PayPresenterMembersInjector.create(
              tagNamesUseCaseProvider,
              tagListUseCaseProvider,
              tagDetailUseCaseProvider,
              AppComponentImpl.this.libShareManagerProvider);

      // Not memoized; each get() goes through this factory.
      this.payPresenterProvider =
          PayPresenterFactory.create(payPresenterMembersInjector);

      // This injector takes activityNavigatorProvider before accountManagerProvider, the reverse of the fragment
      // injectors. Each create call follows its own signature.
      this.payMethodsActivityMembersInjector =
          PayMethodsActivity_MembersInjector.create(
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              payPresenterProvider);
    }

    @Override
    public void inject(PayMethodsActivity payMethodsActivity) {
      payMethodsActivityMembersInjector.injectMembers(payMethodsActivity);
    }
  }

  /**
   * Builder for PayMethodsActivity.
   */
  private final class PayMethodsActivitySubcomponentBuilder
      extends PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder {
    private PayMethodsActivity payMethodsActivity;

    @Override
    public PayMethodsActivityModule.PayMethodsActivitySubcomponent build() {
      // Throws IllegalStateException naming PayMethodsActivity when unseeded.
      if (payMethodsActivity == null) {
        throw new IllegalStateException(
            PayMethodsActivity.class.getCanonicalName() + " must be set");
      }
      return new PayMethodsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PayMethodsActivity instance) {
      this.payMethodsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for MainMyFragment. Two memoized user requests from DataModule2 feed a
   * UserDetailPresenter.
   */
  private final class MainMyFragmentSubcomponentImpl
      implements MainMyFragmentModule.MainMyFragmentSubcomponent {

    private Provider<KeyedFetchRequest> keyedFetchRequestProvider;

    private Provider<ResourceRequest> resourceRequestProvider;

    private MembersInjector<UserDetailPresenter> userDetailPresenterMembersInjector;

    private Provider<UserDetailPresenter> userDetailPresenterProvider;

    private MembersInjector<MainMyFragment> mainMyFragmentMembersInjector;

    private MainMyFragmentSubcomponentImpl(MainMyFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainMyFragmentSubcomponentBuilder builder) {

      // Memoized per subcomponent, from the builder's DataModule2 over the user service.
      this.keyedFetchRequestProvider =
          DoubleCheck.provider(
              ProvideKeyedFetchRequestFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.userServiceProvider,
                  AppComponentImpl.this.taskExecutorProvider,
                  AppComponentImpl.this.schedulerProviderProvider));

      // This subcomponent's own ResourceRequest field, distinct from the root field of the same
      // name.
      this.resourceRequestProvider =
          DoubleCheck.provider(
              ProvideResourceRequestFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.userServiceProvider,
                  AppComponentImpl.this.taskExecutorProvider,
                  AppComponentImpl.this.schedulerProviderProvider));

      // accountManagerProvider is passed to the presenter as well as to the fragment below.
      this.userDetailPresenterMembersInjector =
          UserDetailPresenterMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              keyedFetchRequestProvider,
              resourceRequestProvider);

      // The factory wraps the injector assigned just above.
      this.userDetailPresenterProvider =
          UserDetailPresenterFactory.create(userDetailPresenterMembersInjector);

      // Six positional arguments. rxBusProvider comes before sharedPreferencesProvider here, the reverse of
      // HomePersonalMyRepoMembersInjector.
      this.mainMyFragmentMembersInjector =
          MainMyFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              AppComponentImpl.this.rxBusProvider,
              AppComponentImpl.this.sharedPreferencesProvider,
              userDetailPresenterProvider);
    }

    @Override
    public void inject(MainMyFragment mainMyFragment) {
      mainMyFragmentMembersInjector.injectMembers(mainMyFragment);
    }
  }

  /**
   * Builder for MainMyFragment. It also holds the DataModule2 that the subcomponent reads.
   */
  private final class MainMyFragmentSubcomponentBuilder
      extends MainMyFragmentModule.MainMyFragmentSubcomponent.Builder {
    private DataModule2 dataModule;

    private MainMyFragment mainMyFragment;

    @Override
    public MainMyFragmentModule.MainMyFragmentSubcomponent build() {
      // No setter exists for the module, so each build creates a new DataModule2.
      if (dataModule == null) {
        this.dataModule = new DataModule2();
      }
      // The seed check runs after the module default.
      if (mainMyFragment == null) {
        throw new IllegalStateException(MainMyFragment.class.getCanonicalName() + " must be set");
      }
      return new MainMyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainMyFragment instance) {
      this.mainMyFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SettingActivity. Three local requests and four app-wide providers feed a
   * memoized SettingPresenter.
   */
  private final class SettingActivitySubcomponentImpl
      implements SettingActivityModule.SettingActivitySubcomponent {

    private Provider<EmptyRequest> emptyRequestProvider;

    private Provider<NoParamUseCase> noParamUseCaseProvider;

    private Provider<ResourceQueryRequest> resourceQueryRequestProvider;

    private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

    private Provider<SettingPresenter> settingPresenterProvider;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SettingActivitySubcomponentBuilder builder) {

      // EmptyRequest takes the user service last.
      this.emptyRequestProvider =
          EmptyRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider,
              AppComponentImpl.this.userServiceProvider);

      // NoParamUseCase takes the user service first, before the executors.
      this.noParamUseCaseProvider =
          NoParamUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.userServiceProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      // This is the only request here built from brandDataSource. The others in this subcomponent
      // use userServiceProvider.
      this.resourceQueryRequestProvider =
          ResourceQueryRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.shareServiceProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      // Seven positional arguments interleave the three local request providers with app-wide ones
      // such as okHttpClientProvider and shareManagerProvider. The order follows
      // SettingPresenterMembersInjector.create.
      this.settingPresenterMembersInjector =
          SettingPresenterMembersInjector.create(
              emptyRequestProvider,
              AppComponentImpl.this.tagSettingUseCaseProvider,
              noParamUseCaseProvider,
              AppComponentImpl.this.httpCacheProvider,
              AppComponentImpl.this.accountManagerProvider,
              resourceQueryRequestProvider,
              AppComponentImpl.this.shareManagerProvider);

      // Memoized, so the activity injector and any later get() in this subcomponent share one
      // SettingPresenter.
      this.settingPresenterProvider =
          DoubleCheck.provider(SettingPresenterFactory.create(settingPresenterMembersInjector));

      // The activity injector takes the navigator first and the presenter fourth.
      this.settingActivityMembersInjector =
          SettingActivityInjector.create(
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              settingPresenterProvider);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
      settingActivityMembersInjector.injectMembers(settingActivity);
    }
  }

  /**
   * Builder for SettingActivity.
   */
  private final class SettingActivitySubcomponentBuilder
      extends SettingActivityModule.SettingActivitySubcomponent.Builder {
    private SettingActivity settingActivity;

    @Override
    public SettingActivityModule.SettingActivitySubcomponent build() {
      // Throws IllegalStateException naming SettingActivity when unseeded.
      if (settingActivity == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity instance) {
      this.settingActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for SplashActivity2. A keyword request and several app-wide providers feed a
   * SplashPresenter2.
   */
  private final class SplashActivity2SubcomponentImpl
      implements SplashActivity2Module.SplashActivity2Subcomponent {

    private Provider<KeywordRequest> keywordRequestProvider;

    private MembersInjector<SplashPresenter2> splashPresenterMembersInjector;

    private Provider<SplashPresenter2> splashPresenterProvider;

    private MembersInjector<SplashActivity2> splashActivity2MembersInjector;

    private SplashActivity2SubcomponentImpl(SplashActivity2SubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SplashActivity2SubcomponentBuilder builder) {

      // The request package's KeywordRequest, over the user service.
      this.keywordRequestProvider =
          KeywordRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.userServiceProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      // Six positional arguments: two setting use cases, the keyword request, the account manager,
      // the splash manager and the cache store.
      this.splashPresenterMembersInjector =
          SplashPresenter2MembersInjector.create(
              AppComponentImpl.this.appSettingUseCaseProvider,
              AppComponentImpl.this.tagSettingUseCaseProvider,
              keywordRequestProvider,
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.splashManagerProvider,
              AppComponentImpl.this.cacheStoreProvider);

      this.splashPresenterProvider =
          SplashPresenter2Factory.create(splashPresenterMembersInjector);

      // The activity receives the navigator, account manager and login interceptor, and then the
      // presenter.
      this.splashActivity2MembersInjector =
          SplashActivity2_MembersInjector.create(
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity2 splashActivity2) {
      splashActivity2MembersInjector.injectMembers(splashActivity2);
    }
  }

  /**
   * Builder for SplashActivity2.
   */
  private final class SplashActivity2SubcomponentBuilder
      extends SplashActivity2Module.SplashActivity2Subcomponent.Builder {
    private SplashActivity2 splashActivity2;

    @Override
    public SplashActivity2Module.SplashActivity2Subcomponent build() {
      // Throws IllegalStateException naming SplashActivity2 when unseeded.
      if (splashActivity2 == null) {
        throw new IllegalStateException(SplashActivity2.class.getCanonicalName() + " must be set");
      }
      return new SplashActivity2SubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity2 instance) {
      this.splashActivity2 = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for TrialAddressActivity. Three request use cases, all built from
   * userServiceProvider, feed one presenter that is shared within the subcomponent.
   */
  private final class TrialAddressActivitySubcomponentImpl
      implements TrialAddressActivityModule.TrialAddressActivitySubcomponent {

    private Provider<StringKeyUseCase> stringKeyUseCaseProvider;

    private Provider<LongUseCase> longUseCaseProvider;

    private Provider<AddressSaveRequest> addressSaveRequestProvider;

    private MembersInjector<MyAddressPresenter> trialAddressPresenterMembersInjector;

    private Provider<MyAddressPresenter> trialAddressPresenterProvider;

    private MembersInjector<TrialAddressActivity> trialAddressActivityMembersInjector;

    private TrialAddressActivitySubcomponentImpl(TrialAddressActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final TrialAddressActivitySubcomponentBuilder builder) {

      // The three factories here all take noOp, userServiceProvider, taskExecutorProvider and schedulerProviderProvider in
      // that order.
      this.stringKeyUseCaseProvider =
          StringKeyUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.userServiceProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      this.longUseCaseProvider =
          LongUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.userServiceProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      this.addressSaveRequestProvider =
          AddressSaveRequestFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.userServiceProvider,
              AppComponentImpl.this.taskExecutorProvider,
              AppComponentImpl.this.schedulerProviderProvider);

      this.trialAddressPresenterMembersInjector =
          MyAddressPresenterMembersInjector.create(
              stringKeyUseCaseProvider,
              longUseCaseProvider,
              addressSaveRequestProvider);

      // Memoized, so the activity and any other holder within this subcomponent share one
      // presenter.
      this.trialAddressPresenterProvider =
          DoubleCheck.provider(
              MyAddressPresenterFactory.create(trialAddressPresenterMembersInjector));

      // The activity injector takes the navigator first, like the other activity injectors.
      this.trialAddressActivityMembersInjector =
          TrialAddressActivityInjector.create(
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              trialAddressPresenterProvider);
    }

    @Override
    public void inject(TrialAddressActivity trialAddressActivity) {
      trialAddressActivityMembersInjector.injectMembers(trialAddressActivity);
    }
  }

  /**
   * Builder for TrialAddressActivity.
   */
  private final class TrialAddressActivitySubcomponentBuilder
      extends TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder {
    private TrialAddressActivity trialAddressActivity;

    @Override
    public TrialAddressActivityModule.TrialAddressActivitySubcomponent build() {
      // Throws IllegalStateException naming TrialAddressActivity when unseeded.
      if (trialAddressActivity == null) {
        throw new IllegalStateException(
            TrialAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new TrialAddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TrialAddressActivity instance) {
      this.trialAddressActivity = Preconditions.checkNotNull(instance);
    }
  }

    /**
     * Builder for UserNoteListFragment. build keeps the raw AndroidInjector type and delegates to
     * buildSpecific.
     */
    private final class UserNoteListFragmentSubcomponentBuilder
            extends UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder {

        private UserNoteListFragment fragment;

        @Override
        public AndroidInjector build() {
            // AndroidInjector.Builder.create calls this build, so the typed result of
            // buildSpecific reaches dagger.android unchanged.
            return buildSpecific();
        }

        public UserNoteListFragmentModule.UserNoteListFragmentSubcomponent buildSpecific() {
            // Throws IllegalStateException naming UserNoteListFragment when unseeded.
            if (this.fragment == null) {
                throw new IllegalStateException(UserNoteListFragment.class.getCanonicalName() + " must be set");
            }
            return new UserNoteListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserNoteListFragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
        }

    }

    /**
     * Builder for AnswerDetailsFragment. It also holds the image module that the subcomponent's
     * ListFetch reads.
     */
    private final class AnswerDetailsFragmentSubcomponentBuilder
            extends AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder {

        private ImgRepositoryModule answerModule;
        private AnswerDetailsFragment answerDetailsFragment;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent buildSpecific() {
            // No setter exists for the module, so each build uses a new ImgRepositoryModule.
            if (this.answerModule == null) {
                this.answerModule = new ImgRepositoryModule();
            }
            // Throws IllegalStateException naming AnswerDetailsFragment when unseeded.
            if (this.answerDetailsFragment == null) {
                throw new IllegalStateException(
                        AnswerDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new AnswerDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AnswerDetailsFragment fragment) {
            this.answerDetailsFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent for CategoryActivity. Its initialize uses unqualified root field names, which
     * resolve to AppComponentImpl.this because this class declares none of them; a same-named
     * field added here would shadow the root one.
     */
    private final class CategoryActivityInjector
            implements CategoryActivityModule.CategoryActivitySubcomponent {

        private MembersInjector<CategoryRequest> categoryRequestMembersInjector;
        private Provider<CategoryRequest> categoryRequestProvider;

        private MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;
        private Provider<CategoryPresenter> categoryPresenterProvider;

        private MembersInjector<CategoryActivity> categoryActivityMembersInjector;

        private CategoryActivityInjector(CategoryActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(CategoryActivitySubcomponentBuilder builder) {
            // Order matters in this method. Each create call captures the provider value present
            // at that moment, so every provider has to be assigned before the line that passes it
            // on. CategoryRequest gets homeServiceProvider through member injection and the two executor
            // providers through its constructor.
            this.categoryRequestMembersInjector = CategoryRequestMembersInjector.create(homeServiceProvider);
            this.categoryRequestProvider =
                    CategoryRequestFactory.create(
                            categoryRequestMembersInjector, taskExecutorProvider, schedulerProviderProvider);

            this.categoryPresenterMembersInjector =
                    CategoryPresenterMembersInjector.create(
                            categoryRequestProvider, cacheStoreProvider);
            this.categoryPresenterProvider =
                    CategoryPresenterFactory.create(categoryPresenterMembersInjector);

            this.categoryActivityMembersInjector =
                    CategoryActivityMembersInjector.create(
                            activityNavigatorProvider, accountManagerProvider, loginInterceptorProvider, categoryPresenterProvider);
        }

        @Override
        public void inject(CategoryActivity activity) {
            // Injects the seeded CategoryActivity.
            this.categoryActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for CategoryActivity, with build delegating to buildSpecific.
     */
    private final class CategoryActivitySubcomponentBuilder
            extends CategoryActivityModule.CategoryActivitySubcomponent.Builder {

        private CategoryActivity categoryActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public CategoryActivityModule.CategoryActivitySubcomponent buildSpecific() {
            // Throws IllegalStateException naming CategoryActivity when unseeded.
            if (this.categoryActivity == null) {
                throw new IllegalStateException(CategoryActivity.class.getCanonicalName() + " must be set");
            }
            return new CategoryActivityInjector(this);
        }

        @Override
        public void seedInstance(CategoryActivity activity) {
            this.categoryActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for AnswerDetailsActivity. A memoized AnswerSlidePresenter and a ClickManager
     * built from favor and praise helpers go to the activity.
     */
    private final class AnswerDetailsActivityInjector
            implements AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent {

        private Provider<TextIntsUseCase> textIntsUseCaseProvider;
        private Provider<TextUseCase> textUseCaseProvider;
        private MembersInjector<AnswerSlidePresenter> answerSlidePresenterMembersInjector;
        private Provider<AnswerSlidePresenter> answerSlidePresenterProvider;
        private Provider<SearchPageFetch> searchPageFetchProvider;
        private Provider<ReplyPageFetch> replyPageFetchProvider;
        private Provider<FavorPresenter> favorPresenterProvider;
        private Provider<FeedUseCase> feedUseCaseProvider;
        private Provider<PraisePresenter> praisePresenterProvider;
        private MembersInjector<ClickManager> payPresenterMembersInjector;
        private Provider<ClickManager> payPresenterProvider;
        private MembersInjector<AnswerDetailsActivity> answerDetailsActivityMembersInjector;

        private AnswerDetailsActivityInjector(
                AnswerDetailsActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(AnswerDetailsActivitySubcomponentBuilder builder) {

            // TextIntsUseCase over the QA service, which comes first after the noOp injector.
            this.textIntsUseCaseProvider = TextIntsUseCaseFactory.create(
                    MembersInjectors.noOp(), qaServiceProvider, taskExecutorProvider, schedulerProviderProvider);
            this.textUseCaseProvider = TextUseCaseFactory.create(
                    MembersInjectors.noOp(), qaServiceProvider, taskExecutorProvider, schedulerProviderProvider);
            // The slide presenter takes two QA use cases, the root share result request and the
            // social ShareManager.
            this.answerSlidePresenterMembersInjector =
                    AnswerSlidePresenterMembersInjector.create(
                            textIntsUseCaseProvider, textUseCaseProvider, shareResultRequestProvider, shareManagerProvider);
            // Memoized: one AnswerSlidePresenter per activity subcomponent.
            this.answerSlidePresenterProvider =
                    DoubleCheck.provider(AnswerSlidePresenterFactory.create(answerSlidePresenterMembersInjector));

            this.searchPageFetchProvider = SearchPageFetchFactory.create(
                    MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProviderProvider);
            this.replyPageFetchProvider = ReplyPageFetchFactory.create(
                    MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProviderProvider);
            // The favor helper is built from the search and reply fetches over the note service
            // and is not memoized.
            this.favorPresenterProvider =
                    FavorPresenter_Factory.create(
                            MembersInjectors.noOp(),
                            searchPageFetchProvider, replyPageFetchProvider);

            this.feedUseCaseProvider = FeedUseCaseFactory.create(
                    MembersInjectors.noOp(), commentServiceProvider, taskExecutorProvider, schedulerProviderProvider);
            // Memoized praise helper, shared by every ClickManager this subcomponent builds.
            this.praisePresenterProvider =
                    DoubleCheck.provider(PraisePresenter_Factory.create(
                            MembersInjectors.noOp(),
                            feedUseCaseProvider));
            // The ClickManager's injector takes the favor helper and then the praise helper.
            this.payPresenterMembersInjector =
                    ClickManagerMembersInjector.create(
                            favorPresenterProvider, praisePresenterProvider);
            // The factory wraps that injector; the activity injector below receives the provider.
            this.payPresenterProvider = ClickManagerFactory.create(payPresenterMembersInjector);
            // rxBusProvider is passed last here. The argument order must match the injector's create
            // signature, and it differs between activities.
            this.answerDetailsActivityMembersInjector =
                    AnswerDetailsActivity_MembersInjector.create(
                            activityNavigatorProvider,
                            accountManagerProvider,
                            loginInterceptorProvider,
                            answerSlidePresenterProvider,
                            payPresenterProvider,
                            rxBusProvider);
        }

        @Override
        public void inject(AnswerDetailsActivity activity) {
            // Injects the seeded AnswerDetailsActivity.
            this.answerDetailsActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for AnswerDetailsActivity.
     */
    private final class AnswerDetailsActivitySubcomponentBuilder
            extends AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder {

        private AnswerDetailsActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent buildSpecific() {
            if (this.activity == null) {
                // Throws IllegalStateException naming AnswerDetailsActivity when unseeded.
                throw new IllegalStateException(AnswerDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new AnswerDetailsActivityInjector(this);
        }

        @Override
        public void seedInstance(AnswerDetailsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MyAnswerActivity. Its presenter takes a batch use case and a single text
     * use case, both over qaServiceProvider.
     */
    private final class MyAnswerActivityInjector
            implements MyAnswerActivityModule.MyAnswerActivitySubcomponent {

        private Provider<TextIntBatchUseCase> textIntBatchUseCaseProvider;
        private Provider<TextUseCase> textUseCaseProvider;

        private MembersInjector<MyAnswerPresenter> myAnswerPresenterMembersInjector;
        private Provider<MyAnswerPresenter> myAnswerPresenterProvider;

        private MembersInjector<MyAnswerActivity> myAnswerActivityMembersInjector;

        private MyAnswerActivityInjector(MyAnswerActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MyAnswerActivitySubcomponentBuilder builder) {
            // TextIntBatchUseCase and TextUseCase both draw on qaServiceProvider plus the two
            // executor providers. Neither is memoized, so each MyAnswerPresenter gets new ones.
            this.textIntBatchUseCaseProvider = TextIntBatchUseCaseFactory.create(
                    MembersInjectors.noOp(), qaServiceProvider, taskExecutorProvider, schedulerProviderProvider);

            this.textUseCaseProvider = TextUseCaseFactory.create(
                    MembersInjectors.noOp(), qaServiceProvider, taskExecutorProvider, schedulerProviderProvider);

            // The presenter takes the batch use case first and the text use case second.
            this.myAnswerPresenterMembersInjector =
                    MyAnswerPresenterMembersInjector.create(
                            textIntBatchUseCaseProvider, textUseCaseProvider);
            this.myAnswerPresenterProvider =
                    MyAnswerPresenterFactory.create(myAnswerPresenterMembersInjector);
            // The navigator comes first, then the account manager and login interceptor, then the
            // presenter.
            this.myAnswerActivityMembersInjector =
                    MyAnswerActivity_MembersInjector.create(
                            activityNavigatorProvider, accountManagerProvider, loginInterceptorProvider, myAnswerPresenterProvider);
        }

        @Override
        public void inject(MyAnswerActivity activity) {
            myAnswerActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for MyAnswerActivity.
     */
    private final class MyAnswerActivitySubcomponentBuilder
            extends MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder {

        private MyAnswerActivity myAnswerActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public MyAnswerActivityModule.MyAnswerActivitySubcomponent buildSpecific() {
            // Throws IllegalStateException naming MyAnswerActivity when unseeded.
            if (myAnswerActivity == null) {
                throw new IllegalStateException(MyAnswerActivity.class.getCanonicalName() + " must be set");
            }
            return new MyAnswerActivityInjector(this);
        }

        @Override
        public void seedInstance(MyAnswerActivity activity) {
            myAnswerActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for MentionActivity. A CacheControlFetch and the cache store feed a memoized
     * MentionUserPresenter.
     */
    private final class MentionActivityInjector
            implements MentionActivityModule.MentionActivitySubcomponent {

        private Provider<CacheControlFetch> cacheControlFetchProvider;

        private MembersInjector<MentionUserPresenter> mentionUserPresenterMembersInjector;
        private Provider<MentionUserPresenter> mentionUserPresenterProvider;

        private MembersInjector<MentionActivity> mentionActivityMembersInjector;

        private MentionActivityInjector(MentionActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MentionActivitySubcomponentBuilder builder) {

            // The user service comes before the executor and scheduler providers.
            this.cacheControlFetchProvider =
                    CacheControlFetchFactory.create(
                            MembersInjectors.noOp(),
                            userServiceProvider,
                            taskExecutorProvider, schedulerProviderProvider);

            // The presenter takes the fetch and the root cache store.
            this.mentionUserPresenterMembersInjector =
                    MentionUserPresenterMembersInjector.create(
                            cacheControlFetchProvider, cacheStoreProvider);
            // Memoized: one MentionUserPresenter per activity subcomponent.
            this.mentionUserPresenterProvider =
                    DoubleCheck.provider(MentionUserPresenterFactory.create(mentionUserPresenterMembersInjector));

            // RxBus is fourth, before the presenter.
            this.mentionActivityMembersInjector =
                    MentionActivityMembersInjector.create(
                            activityNavigatorProvider,
                            accountManagerProvider,
                            loginInterceptorProvider,
                            rxBusProvider,
                            mentionUserPresenterProvider);
        }

        @Override
        public void inject(MentionActivity activity) {
            this.mentionActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for MentionActivity.
     */
    private final class MentionActivitySubcomponentBuilder
            extends MentionActivityModule.MentionActivitySubcomponent.Builder {

        private MentionActivity mentionActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public MentionActivityModule.MentionActivitySubcomponent buildSpecific() {
            // Throws IllegalStateException naming MentionActivity when unseeded.
            if (mentionActivity == null) {
                throw new IllegalStateException(MentionActivity.class.getCanonicalName() + " must be set");
            }
            return new MentionActivityInjector(this);
        }

        @Override
        public void seedInstance(MentionActivity activity) {
            mentionActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for VideosActivity. A CountRequest over the home service and a query-package
     * PageRequest over the tag service go straight to the activity, with no presenter in between.
     */
    private final class VideosActivityInjector
            implements VideosActivityModule.VideosActivitySubcomponent {

        /**
         * Holds the home-package CountRequest provider.
         */
        private Provider<CountRequest> videoPresenterProvider;
        /**
         * Holds the query-package PageRequest provider.
         */
        private Provider<com.netease.meixue.data.query.PageRequest> videoListPresenterProvider;

        private MembersInjector<VideosActivity> videosActivityInjector;

        private VideosActivityInjector(VideosActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(VideosActivitySubcomponentBuilder builder) {
            // The home service comes last in this factory.
            this.videoPresenterProvider =
                    CountRequestFactory.create(
                            MembersInjectors.noOp(), taskExecutorProvider, schedulerProviderProvider, homeServiceProvider);

            // The tag service also comes last.
            this.videoListPresenterProvider =
                    com.netease.meixue.data.query.PageRequestFactory.create(
                            MembersInjectors.noOp(), taskExecutorProvider, schedulerProviderProvider, tagServiceProvider);
            // The count request comes before the page request in the activity's injector.
            this.videosActivityInjector =
                    VideosActivity_MembersInjector.create(
                            activityNavigatorProvider,
                            accountManagerProvider,
                            loginInterceptorProvider,
                            videoPresenterProvider, videoListPresenterProvider);
        }

        @Override
        public void inject(VideosActivity activity) {
            this.videosActivityInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for VideosActivity.
     */
    private final class VideosActivitySubcomponentBuilder
            extends VideosActivityModule.VideosActivitySubcomponent.Builder {

        private VideosActivity videosActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public VideosActivityModule.VideosActivitySubcomponent buildSpecific() {
            // Throws IllegalStateException naming VideosActivity when unseeded.
            if (videosActivity == null) {
                throw new IllegalStateException(VideosActivity.class.getCanonicalName() + " must be set");
            }
            return new VideosActivityInjector(this);
        }

        @Override
        public void seedInstance(VideosActivity activity) {
            videosActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for MainActivity. Its only field is the activity injector, and the presenter
     * chain is built inline inside that injector's arguments.
     */
    private final class MainActivityInjector
            implements MainActivityModule.MainActivitySubcomponent {

        private MembersInjector<MainActivity> mainActivityMembersInjector;

        private MainActivityInjector(MainActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MainActivitySubcomponentBuilder builder) {

            // The fourth argument is a MainPresenter provider whose injector holds a home
            // ResourceRequest over the user service and the root app setting use case. Neither
            // inner provider is kept in a field.
            this.mainActivityMembersInjector =
                    MainActivity_MembersInjector.create(
                            activityNavigatorProvider,
                            accountManagerProvider,
                            loginInterceptorProvider,
                            MainPresenter_Factory.create(MainPresenter_MembersInjector.create(
                                    com.netease.meixue.data.interactor.home.ResourceRequestFactory.create(
                                            MembersInjectors.<com.netease.meixue.data.interactor.home.ResourceRequest>noOp(),
                                            taskExecutorProvider, schedulerProviderProvider, userServiceProvider),
                                    appSettingUseCaseProvider)),
                            rxBusProvider,
                            sharedPreferencesProvider);
        }

        @Override
        public void inject(MainActivity activity) {
            // Injects the seeded MainActivity.
            this.mainActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for MainActivity.
     */
    private final class MainActivitySubcomponentBuilder
            extends MainActivityModule.MainActivitySubcomponent.Builder {

        private MainActivity mainActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public MainActivityModule.MainActivitySubcomponent buildSpecific() {
            // Throws IllegalStateException naming MainActivity when unseeded.
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivityInjector(this);
        }

        @Override
        public void seedInstance(MainActivity activity) {
            mainActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for PhotoChooseActivity: a memoized PhotoChoosePresenter plus four app-wide
     * providers.
     */
    private final class PhotoChooseActivityInjector
            implements PhotoChooseActivityModule.PhotoChooseActivitySubcomponent {

        private Provider<PhotoChoosePresenter> photoChoosePresenterProvider;

        private MembersInjector<PhotoChooseActivity> photoChooseActivityMembersInjector;

        private PhotoChooseActivityInjector(PhotoChooseActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PhotoChooseActivitySubcomponentBuilder builder) {

            // PresenterFactory2.getFactory takes no dependencies. DoubleCheck makes the presenter
            // one per activity subcomponent.
            this.photoChoosePresenterProvider =
                    DoubleCheck.provider(PresenterFactory2.getFactory());

            // RxBus comes fourth and the presenter fifth.
            this.photoChooseActivityMembersInjector =
                    PhotoChooseActivity_MembersInjector.create(
                            activityNavigatorProvider,
                            accountManagerProvider,
                            loginInterceptorProvider,
                            rxBusProvider,
                            photoChoosePresenterProvider);
        }

        @Override
        public void inject(PhotoChooseActivity activity) {
            this.photoChooseActivityMembersInjector.injectMembers(activity);
        }
    }

    /**
     * Builder for PhotoChooseActivity.
     */
    private final class PhotoChooseActivitySubcomponentBuilder
            extends PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder {

        private PhotoChooseActivity photoChooseActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public PhotoChooseActivityModule.PhotoChooseActivitySubcomponent buildSpecific() {
            // Throws IllegalStateException naming PhotoChooseActivity when unseeded.
            if (photoChooseActivity == null) {
                throw new IllegalStateException(PhotoChooseActivity.class.getCanonicalName() + " must be set");
            }
            return new PhotoChooseActivityInjector(this);
        }

        @Override
        public void seedInstance(PhotoChooseActivity activity) {
            photoChooseActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Builder for the root component. appModule and networkModule are required; repositoryModule
     * and weixinApiModule fall back to new instances.
     */
    public static final class ComponentBuilder {

        private AppModule appModule;
        private NetworkModule networkModule;
        private RepositoryModule3 repositoryModule;
        private WeixinApiModule weixinApiModule;

        /**
         * Private, so builder() is the only way to get one.
         */
        private ComponentBuilder() {}

        /**
         * Validates the modules and builds the component. The required checks run before the
         * defaults, so a missing required module fails before anything is created.
         */
        public AppComponent build() {
            // Without AppModule nearly every provider would lack its source, so build throws
            // IllegalStateException naming AppModule.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // NetworkModule is just as mandatory, because the cookie jar, header interceptor, HTTP
            // cache and both APIs come from it.
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            // This builder has no setter for repositoryModule, so it is always a new
            // RepositoryModule3.
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule3();
            }
            // Defaults the Wechat module only when weixinApiModule was not called.
            if (this.weixinApiModule == null) {
                this.weixinApiModule = new WeixinApiModule();
            }
            return new AppComponentImpl(this);
        }

        public ComponentBuilder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException on null, so build's own null check only
            // catches a setter that was never called.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ComponentBuilder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        public ComponentBuilder weixinApiModule(WeixinApiModule weixinApiModule) {
            this.weixinApiModule = Preconditions.checkNotNull(weixinApiModule);
            return this;
        }
    }

  /**
   * Subcomponent for RepoListFragment. The content-list presenter reads the repo list through the
   * app-wide repo list request and reports praises through its own PraisePresenter.
   */
  private final class RepoListFragmentSubcomponentImpl
      implements RepoListFragmentModule.RepoListFragmentSubcomponent {
    /**
     * Unscoped FeedUseCase over the comment service, backing this subcomponent's praise helper.
     */
    private Provider<com.netease.meixue.data.g.note.FeedUseCase> feedUseCaseProvider;

    private Provider<com.netease.meixue.presenter.action.PraisePresenter> praisePresenterProvider;

    private MembersInjector<com.netease.meixue.presenter.ContentListPresenter> contentListPresenterMembersInjector;

    private Provider<com.netease.meixue.presenter.ContentListPresenter> contentListPresenterProvider;

    private MembersInjector<RepoListFragment> repoListFragmentMembersInjector;

    private RepoListFragmentSubcomponentImpl(RepoListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final RepoListFragmentSubcomponentBuilder builder) {
      this.feedUseCaseProvider = com.netease.meixue.data.g.note.FeedUseCaseFactory.create(
          MembersInjectors.<com.netease.meixue.data.g.note.FeedUseCase>noOp(),
          AppComponentImpl.this.commentServiceProvider,
          AppComponentImpl.this.taskExecutorProvider,
          AppComponentImpl.this.schedulerProviderProvider);
      // Not wrapped in DoubleCheck here, unlike the praise helpers in the other subcomponents.
      this.praisePresenterProvider = com.netease.meixue.presenter.action.PraisePresenter_Factory.create(
          MembersInjectors.<com.netease.meixue.presenter.action.PraisePresenter>noOp(), feedUseCaseProvider);
      // The content list presenter takes the praise helper, the root repo list request and a fresh
      // content mapper factory.
      this.contentListPresenterMembersInjector =
          com.netease.meixue.presenter.ContentListPresenterMembersInjector.create(
              praisePresenterProvider,
              AppComponentImpl.this.repoListRequestProvider,
              ResourceContentEntityDataMapper_Factory.create());
      // The factory wraps the injector assigned just above.
      this.contentListPresenterProvider =
          com.netease.meixue.presenter.ContentListPresenterFactory.create(contentListPresenterMembersInjector);
      // RxBus comes fourth and the presenter fifth.
      this.repoListFragmentMembersInjector =
          com.netease.meixue.fragment.RepoListFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              AppComponentImpl.this.rxBusProvider,
              contentListPresenterProvider);
    }

    @Override
    public void inject(RepoListFragment fragment) {
      // Injects the seeded RepoListFragment.
      repoListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Subcomponent for UserNoteListFragment. A product search fetch and a memoized praise helper
   * feed a NoteListPresenter.
   */
  private final class UserNoteListFragmentSubcomponentImpl
      implements UserNoteListFragmentModule.UserNoteListFragmentSubcomponent {
    private Provider<com.netease.meixue.data.g.note.ProductSearchFetch> productSearchFetchProvider;

    private Provider<com.netease.meixue.data.g.note.FeedUseCase> feedUseCaseProvider;

    private Provider<com.netease.meixue.presenter.action.PraisePresenter> praisePresenterProvider;

    private MembersInjector<com.netease.meixue.presenter.NoteListPresenter> noteListPresenterMembersInjector;

    private Provider<com.netease.meixue.presenter.NoteListPresenter> noteListPresenterProvider;

    private MembersInjector<UserNoteListFragment> userNoteListFragmentMembersInjector;

    private UserNoteListFragmentSubcomponentImpl(UserNoteListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final UserNoteListFragmentSubcomponentBuilder builder) {
      // The product search fetch goes over the note service.
      this.productSearchFetchProvider = com.netease.meixue.data.g.note.ProductSearchFetchFactory.create(
          MembersInjectors.<com.netease.meixue.data.g.note.ProductSearchFetch>noOp(),
          AppComponentImpl.this.noteServiceProvider,
          AppComponentImpl.this.taskExecutorProvider,
          AppComponentImpl.this.schedulerProviderProvider);
      this.feedUseCaseProvider = com.netease.meixue.data.g.note.FeedUseCaseFactory.create(
          MembersInjectors.<com.netease.meixue.data.g.note.FeedUseCase>noOp(),
          AppComponentImpl.this.commentServiceProvider,
          AppComponentImpl.this.taskExecutorProvider,
          AppComponentImpl.this.schedulerProviderProvider);
      // Memoized: one PraisePresenter per UserNoteListFragment subcomponent.
      this.praisePresenterProvider = DoubleCheck.provider(com.netease.meixue.presenter.action.PraisePresenter_Factory.create(
          MembersInjectors.<com.netease.meixue.presenter.action.PraisePresenter>noOp(), feedUseCaseProvider));
      // The presenter takes the praise helper before the fetch, plus a content mapper factory.
      this.noteListPresenterMembersInjector =
          com.netease.meixue.presenter.NoteListPresenterInjector.create(
              praisePresenterProvider, productSearchFetchProvider,
              ResourceContentEntityDataMapper_Factory.create());
      // Built through createFactory rather than create; it wraps the injector assigned just above.
      this.noteListPresenterProvider =
          com.netease.meixue.presenter.NoteListPresenterFactory.createFactory(noteListPresenterMembersInjector);
      // RxBus comes before the presenter in this fragment injector.
      this.userNoteListFragmentMembersInjector =
          com.netease.meixue.fragment.UserNoteListFragmentMembersInjector.create(
              AppComponentImpl.this.accountManagerProvider,
              AppComponentImpl.this.activityNavigatorProvider,
              AppComponentImpl.this.loginInterceptorProvider,
              AppComponentImpl.this.rxBusProvider,
              noteListPresenterProvider);
    }

    @Override
    public void inject(UserNoteListFragment fragment) {
      // Injects the seeded UserNoteListFragment.
      userNoteListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Same seed-then-build contract as the other fragment builders, for RepoListFragment.
   */
  private final class RepoListFragmentSubcomponentBuilder
      extends RepoListFragmentModule.RepoListFragmentSubcomponent.Builder {
    private RepoListFragment repoListFragment;

    @Override
    public RepoListFragmentModule.RepoListFragmentSubcomponent build() {
      // Throws IllegalStateException naming RepoListFragment when unseeded.
      if (repoListFragment == null) {
        throw new IllegalStateException(RepoListFragment.class.getCanonicalName() + " must be set");
      }
      return new RepoListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RepoListFragment fragment) {
      // Rejects null with NullPointerException, so the field is either unset or a real fragment.
      this.repoListFragment = Preconditions.checkNotNull(fragment);
    }
  }

}
