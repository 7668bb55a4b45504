/*
 * Builds the data layer's request and use-case objects for Dagger, each from a remote service plus
 * a TaskExecutor and SchedulerProvider taken from the object graph. UserService backs most of
 * them; AuthCodeRequest, RefreshTokenRequest and PasswordRequest take WxService, and
 * ShareSettingUseCase takes AppService. The module's one piece of state is name, set through a
 * constructor or setName and read only when KeyedFetchRequest or TimedQueryRequest is provided.
 * One binding builds nothing and re-exposes a NoParamRequest as a qualified BaseRequest. The
 * factory classes below keep a reference to one module instance and call its methods from get(),
 * so the module must exist before they do.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.list.ListUseCase;
import com.netease.meixue.data.rx.app.ShareSettingUseCase;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.request.AdviceFeedbackRequest;
import com.netease.meixue.data.request.CountRequest;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.ErrorFeedbackRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.KeyValueScopeRequest;
import com.netease.meixue.data.request.KeyedCountUseCase;
import com.netease.meixue.data.request.KeyedFetchRequest;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.data.request.LoginCaptchaRequest;
import com.netease.meixue.data.request.MissingFeedbackRequest;
import com.netease.meixue.data.request.NameRequest;
import com.netease.meixue.data.request.NamedCountRequest;
import com.netease.meixue.data.request.PageListUseCase;
import com.netease.meixue.data.request.PageParamUseCase;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PhonePasswordCodeRequest;
import com.netease.meixue.data.request.PlainRequest;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.ProfileUpdateRequest;
import com.netease.meixue.data.request.RegisterCaptchaRequest;
import com.netease.meixue.data.request.RepositoryOnlyUseCase;
import com.netease.meixue.data.request.StringIntegerRequest;
import com.netease.meixue.data.request.StringIntegerUseCase;
import com.netease.meixue.data.request.StringUseCase;
import com.netease.meixue.data.request.TimedQueryRequest;
import com.netease.meixue.data.request.TimedRequest;
import com.netease.meixue.data.request.TripleParamUseCase;
import com.netease.meixue.data.request.TripleStringUseCase;
import com.netease.meixue.data.request.NoParamRequest;
import com.netease.meixue.data.request.UserProfileRequest;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.auth.PasswordRequest;
import com.netease.meixue.data.auth.RefreshTokenRequest;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Its provide methods are instance methods that read the name field, so a component built from
 * this module needs an actual DataModule2 object; none of the methods carries a scope annotation.
 */
@Module
public class DataModule2 {
    /**
     * Read only by provideKeyedFetchRequest and provideTimedQueryRequest; left null by the
     * no-argument constructor until setName runs, and a null is handed on unchanged rather than
     * rejected.
     */
    private String name;

    /**
     * The two readers fetch name each time they run instead of keeping a copy, so calling this
     * after the component exists changes what later provisions receive, while objects already
     * built keep the old value.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves name null, which is then what KeyedFetchRequest gets as its first constructor
     * argument and what TimedQueryRequest gets through setKeyword, unless setName is called first.
     */
    public DataModule2() {
    }

    /**
     * Example: new DataModule2("k") makes provideKeyedFetchRequest pass "k" as the first
     * constructor argument and provideTimedQueryRequest call setKeyword("k"), until setName
     * replaces the value.
     */
    public DataModule2(String name) {
        this.name = name;
    }

    /**
     * Constructor arguments here are executor, scheduler provider, service, while many other
     * classes in this module take the service first; check each constructor's order before
     * changing a type or copying a method.
     */
    @Provides
    EmptyRequest provideEmptyRequest(UserService service, TaskExecutor executor, SchedulerProvider schedulerProvider) {
        return new EmptyRequest(executor, schedulerProvider, service);
    }

    @Provides
    ItemRequest provideItemRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new ItemRequest(executor, provider, service);
    }

    @Provides
    CountRequest provideCountRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new CountRequest(executor, provider, service);
    }

    @Provides
    StringUseCase provideStringUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new StringUseCase(executor, provider, service);
    }

    /**
     * StringIntegerUseCase is built with the service first, unlike StringUseCase above and
     * StringIntegerRequest further down, both of which take it last.
     */
    @Provides
    StringIntegerUseCase provideStringIntegerUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new StringIntegerUseCase(service, executor, provider);
    }


    @Provides
    IntStringRequest provideIntStringRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new IntStringRequest(executor, provider, service);
    }

    @Provides
    PagedCursorRequest providePagedCursorRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new PagedCursorRequest(executor, provider, service);
    }

    @Provides
    PlainRequest providePlainRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new PlainRequest(executor, provider, service);
    }

    /**
     * The only constructor that takes name directly, ahead of service, executor and provider; it
     * receives whatever name holds at the moment this runs, including null.
     */
    @Provides
    KeyedFetchRequest provideKeyedFetchRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new KeyedFetchRequest(name, service, executor, provider);
    }

    /**
     * Builds nothing: the NoParamRequest argument is resolved by the graph and returned as it is,
     * so an injection point for BaseRequest qualified with userList receives that same object,
     * while an unqualified BaseRequest does not match this binding.
     */
    @Provides
    @Named("userList")
    com.netease.meixue.data.rx.BaseRequest provideUserList(NoParamRequest useCase) {
        return useCase;
    }

    @Provides
    NamedCountRequest provideNamedCountRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new NamedCountRequest(executor, provider, service);
    }


    @Provides
    UserProfileRequest provideUserProfileRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new UserProfileRequest(service, executor, provider);
    }

    @Provides
    KeyValueScopeRequest provideKeyValueScopeRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new KeyValueScopeRequest(service, executor, provider);
    }

    /**
     * Two-step provision: the request is constructed with the three shared dependencies and only
     * then given name as its keyword, so each instance leaves here already carrying the module's
     * current name.
     */
    @Provides
    TimedQueryRequest provideTimedQueryRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        final TimedQueryRequest request = new TimedQueryRequest(service, executor, provider);
        // Kept before the return so the caller never sees the request without this module's
        // keyword; a null name is passed through here too.
        request.setKeyword(name);
        return request;
    }

    @Provides
    KeywordRequest provideKeywordRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new KeywordRequest(service, executor, provider);
    }

    @Provides
    KeyedCountUseCase provideKeyedCountUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new KeyedCountUseCase(service, executor, provider);
    }

    /**
     * PageListUseCase and TripleParamUseCase take the service first, whereas PageParamUseCase
     * after them takes the executor first, though the three provide methods share one parameter
     * list.
     */
    @Provides
    PageListUseCase providePageListUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new PageListUseCase(service, executor, provider);
    }
    @Provides
    TripleParamUseCase provideTripleParamUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new TripleParamUseCase(service, executor, provider);
    }

    @Provides
    PageParamUseCase providePageParamUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new PageParamUseCase(executor, provider, service);
    }

    @Provides
    TimedRequest provideTimedRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new TimedRequest(service, executor, provider);
    }

    @Provides
    RepositoryOnlyUseCase provideRepositoryOnlyUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new RepositoryOnlyUseCase(executor, provider, service);
    }

    /**
     * The three feedback requests that follow all take executor, scheduler provider, then
     * UserService, so a reorder of their constructors has to be mirrored in each method.
     */
    @Provides
    MissingFeedbackRequest provideMissingFeedbackRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new MissingFeedbackRequest(executor, provider, service);
    }


    @Provides
    AdviceFeedbackRequest provideAdviceFeedbackRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new AdviceFeedbackRequest(executor, provider, service);
    }

    @Provides
    ErrorFeedbackRequest provideErrorFeedbackRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new ErrorFeedbackRequest(executor, provider, service);
    }

    @Provides
    ProfileUpdateRequest provideProfileUpdateRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new ProfileUpdateRequest(service, executor, provider);
    }


    @Provides
    PostCommentDataUseCase providePostCommentDataUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new PostCommentDataUseCase(executor, provider, service);
    }

    @Provides
    PhonePasswordCodeRequest providePhonePasswordCodeRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new PhonePasswordCodeRequest(service, executor, provider);
    }

    @Provides
    TripleStringUseCase provideTripleStringUseCase(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new TripleStringUseCase(service, executor, provider);
    }

    @Provides
    RegisterCaptchaRequest provideRegisterCaptchaRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new RegisterCaptchaRequest(service, executor, provider);
    }

    @Provides
    LoginCaptchaRequest provideLoginCaptchaRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new LoginCaptchaRequest(service, executor, provider);
    }

    @Provides
    StringIntegerRequest provideStringIntegerRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new StringIntegerRequest(executor, provider, service);
    }

    /**
     * First of three bindings backed by WxService rather than UserService; the component needs a
     * WxService binding for these to resolve, and Dagger reports a missing one when it generates
     * the component.
     */
    @Provides
    AuthCodeRequest provideAuthCodeRequest(WxService service, TaskExecutor executor, SchedulerProvider provider) {
        return new AuthCodeRequest(executor, provider, service);
    }

    @Provides
    RefreshTokenRequest provideRefreshTokenRequest(WxService service, TaskExecutor executor, SchedulerProvider provider) {
        return new RefreshTokenRequest(executor, provider, service);
    }

    @Provides
    PasswordRequest providePasswordRequest(WxService service, TaskExecutor executor, SchedulerProvider provider) {
        return new PasswordRequest(executor, provider, service);
    }

    @Provides
    NameRequest provideNameRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new NameRequest(executor, provider, service);
    }

    @Provides
    ResourceRequest provideResourceRequest(UserService service, TaskExecutor executor, SchedulerProvider provider) {
        return new ResourceRequest(executor, provider, service);
    }

    /**
     * The only binding that depends on AppService; like the rest it returns a new object on every
     * call, since nothing here stores the result.
     */
    @Provides
    ShareSettingUseCase provideShareSettingUseCase(AppService service, TaskExecutor executor, SchedulerProvider provider) {
        return new ShareSettingUseCase(service, executor, provider);
    }


}
