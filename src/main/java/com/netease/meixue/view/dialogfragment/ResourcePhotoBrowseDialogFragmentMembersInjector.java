/*
 * Dagger members injector for ResourcePhotoBrowseDialogFragment. It holds five providers, and
 * injectMembers, through injectAppProvider, writes one value from each into the fragment:
 * AccountManager to accountManager, PraisePresenter to praisePresenter, NoteListUseCase to
 * productPresenter, ResourceImageMapper to imageConverter and LoginInterceptor to loginChecker.
 */
package com.netease.meixue.view.dialogfragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.g.note.NoteListUseCase;
import com.netease.meixue.mapper.ResourceImageMapper;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcePhotoBrowseDialogFragmentMembersInjector implements MembersInjector<ResourcePhotoBrowseDialogFragment> {
    /**
     * The provider field names differ from what the fields hold; the constructor's pairing, not
     * the names, decides which value goes into each fragment field.
     */
    private final Provider<AccountManager> appProvider;
    private final Provider<PraisePresenter> resourceProvider;
    private final Provider<NoteListUseCase> photoProvider;
    private final Provider<ResourceImageMapper> clientProvider;
    private final Provider<LoginInterceptor> utilsProvider;

    @Override
    public void injectMembers(ResourcePhotoBrowseDialogFragment resourcePhotoBrowseDialogFragment) {
        injectAppProvider(resourcePhotoBrowseDialogFragment);
    }

    /**
     * All five parameter types differ, so a reordered call to this constructor or to create fails
     * to compile instead of wiring the wrong field.
     */
    public ResourcePhotoBrowseDialogFragmentMembersInjector(Provider<AccountManager> accountManagerProvider, Provider<PraisePresenter> praisePresenterProvider, Provider<NoteListUseCase> noteListUseCaseProvider, Provider<ResourceImageMapper> imageMapperProvider, Provider<LoginInterceptor> loginInterceptorProvider) {
        // The asserts check for null providers only when assertions are enabled; otherwise a null
        // provider fails with a NullPointerException at injection.
        assert accountManagerProvider != null;
        this.appProvider = accountManagerProvider;
        assert praisePresenterProvider != null;
        this.resourceProvider = praisePresenterProvider;
        assert noteListUseCaseProvider != null;
        this.photoProvider = noteListUseCaseProvider;
        assert imageMapperProvider != null;
        this.clientProvider = imageMapperProvider;
        assert loginInterceptorProvider != null;
        this.utilsProvider = loginInterceptorProvider;
    }

    public static MembersInjector<ResourcePhotoBrowseDialogFragment> create(Provider<AccountManager> accountManagerProvider, Provider<PraisePresenter> praisePresenterProvider, Provider<NoteListUseCase> noteListUseCaseProvider, Provider<ResourceImageMapper> imageMapperProvider, Provider<LoginInterceptor> loginInterceptorProvider) {
        return new ResourcePhotoBrowseDialogFragmentMembersInjector(accountManagerProvider, praisePresenterProvider, noteListUseCaseProvider, imageMapperProvider, loginInterceptorProvider);
    }

    public void injectAppProvider(ResourcePhotoBrowseDialogFragment resourcePhotoBrowseDialogFragment) {
        if (resourcePhotoBrowseDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in this order with one get() call each per injection; if a provider
        // throws, the fields after it stay unset.
        resourcePhotoBrowseDialogFragment.accountManager = this.appProvider.get();
        resourcePhotoBrowseDialogFragment.praisePresenter = this.resourceProvider.get();
        resourcePhotoBrowseDialogFragment.productPresenter = this.photoProvider.get();
        resourcePhotoBrowseDialogFragment.imageConverter = this.clientProvider.get();
        resourcePhotoBrowseDialogFragment.loginChecker = this.utilsProvider.get();
    }
}
