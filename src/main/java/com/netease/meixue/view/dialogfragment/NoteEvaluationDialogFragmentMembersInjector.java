/*
 * Dagger members injector for NoteEvaluationDialogFragment. It keeps six providers, and
 * injectMembers copies one value from each into the fragment through injectNoteData. The field
 * names differ from their types, so this pairing decides where each object lands: ProductMapper to
 * productConverter, SkuNoteMapper to skuConverter, AccountManager to userSession, RxBus to
 * eventBus, NotePublishPresenter2 to presenter and TagMapper to dataHelper.
 */
package com.netease.meixue.view.dialogfragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.presenter.NotePublishPresenter2;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteEvaluationDialogFragmentMembersInjector implements MembersInjector<NoteEvaluationDialogFragment> {
    private final Provider<AccountManager> appProvider;
    private final Provider<NotePublishPresenter2> notePublishPresenterProvider;
    private final Provider<ProductMapper> noteDataProvider;
    private final Provider<TagMapper> tagMapperProvider;
    private final Provider<SkuNoteMapper> userDataProvider;
    private final Provider<RxBus> utilsProvider;

    @Override
    public void injectMembers(NoteEvaluationDialogFragment noteEvaluationDialogFragment) {
        injectNoteData(noteEvaluationDialogFragment);
    }

    /**
     * Both the constructor and create take ProductMapper, SkuNoteMapper, AccountManager, RxBus,
     * NotePublishPresenter2 and TagMapper, in that order; because all six types differ, swapping
     * two arguments fails to compile.
     */
    public NoteEvaluationDialogFragmentMembersInjector(Provider<ProductMapper> productMapperProvider, Provider<SkuNoteMapper> skuNoteMapperProvider, Provider<AccountManager> accountManagerProvider, Provider<RxBus> rxBusProvider, Provider<NotePublishPresenter2> presenterProvider, Provider<TagMapper> tagProvider) {
        // Each assert checks only when assertions are enabled; otherwise a null provider shows up
        // as a NullPointerException on the first injection.
        assert productMapperProvider != null;
        this.noteDataProvider = productMapperProvider;
        assert skuNoteMapperProvider != null;
        this.userDataProvider = skuNoteMapperProvider;
        assert accountManagerProvider != null;
        this.appProvider = accountManagerProvider;
        assert rxBusProvider != null;
        this.utilsProvider = rxBusProvider;
        assert presenterProvider != null;
        this.notePublishPresenterProvider = presenterProvider;
        assert tagProvider != null;
        this.tagMapperProvider = tagProvider;
    }

    public static MembersInjector<NoteEvaluationDialogFragment> create(Provider<ProductMapper> productMapperProvider, Provider<SkuNoteMapper> skuNoteMapperProvider, Provider<AccountManager> accountManagerProvider, Provider<RxBus> rxBusProvider, Provider<NotePublishPresenter2> presenterProvider, Provider<TagMapper> tagProvider) {
        return new NoteEvaluationDialogFragmentMembersInjector(productMapperProvider, skuNoteMapperProvider, accountManagerProvider, rxBusProvider, presenterProvider, tagProvider);
    }

    public void injectNoteData(NoteEvaluationDialogFragment noteEvaluationDialogFragment) {
        // A null target throws before any provider is called.
        if (noteEvaluationDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() once per provider, in this order, so the provider bindings
        // decide whether the fragment shares instances with other objects.
        noteEvaluationDialogFragment.productConverter = this.noteDataProvider.get();
        noteEvaluationDialogFragment.skuConverter = this.userDataProvider.get();
        noteEvaluationDialogFragment.userSession = this.appProvider.get();
        noteEvaluationDialogFragment.eventBus = this.utilsProvider.get();
        noteEvaluationDialogFragment.presenter = this.notePublishPresenterProvider.get();
        noteEvaluationDialogFragment.dataHelper = this.tagMapperProvider.get();
    }
}
