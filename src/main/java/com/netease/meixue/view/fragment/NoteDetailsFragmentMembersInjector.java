/*
 * Fills a NoteDetailsFragment's ten injected fields from nine providers: the shared base values,
 * stored preferences, a share presenter, a list controller, a click manager, an event bus and a
 * collection presenter. The constructor stores the providers, and injectMembers reads them in a
 * fixed order. appProvider feeds two fields, appComponent and accountManager, and each of them
 * gets its own get() call. If any provider throws, the fields assigned before it keep their values
 * and the rest stay unset.
 */
package com.netease.meixue.view.fragment;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.epoxy.controllers.NoteDetailsController;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.CollectionPresenter2;
import com.netease.meixue.presenter.NoteSharePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw interface, so the Object overload is the entry point and forwards to the
 * typed method.
 */
public final class NoteDetailsFragmentMembersInjector implements MembersInjector {
    private final Provider<AccountManager> appProvider;
    private final Provider<ActivityNavigator> presenterProvider;
    private final Provider<LoginInterceptor> utilsProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<NoteSharePresenter> managerProvider;
    private final Provider<NoteDetailsController> adapterProvider;
    private final Provider<ClickManager> storeProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<CollectionPresenter2> serviceProvider;

    @Override
    public void injectMembers(Object o) {
        // Anything other than a NoteDetailsFragment throws ClassCastException at this cast.
        injectMembers((NoteDetailsFragment) o);
    }

    public NoteDetailsFragmentMembersInjector(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<SharedPreferences> preferencesProvider, Provider<NoteSharePresenter> managerProvider, Provider<NoteDetailsController> adapterProvider, Provider<ClickManager> storeProvider, Provider<RxBus> rxBusProvider, Provider<CollectionPresenter2> serviceProvider) {
        // All nine asserts run only with assertions enabled; without them, a null provider is
        // accepted and only fails when injectMembers calls get().
        assert appProvider != null;

        this.appProvider = appProvider;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert utilsProvider != null;

        this.utilsProvider = utilsProvider;
        assert preferencesProvider != null;

        this.preferencesProvider = preferencesProvider;
        assert managerProvider != null;

        this.managerProvider = managerProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
        assert storeProvider != null;

        this.storeProvider = storeProvider;
        assert rxBusProvider != null;

        this.rxBusProvider = rxBusProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
    }

    public static MembersInjector<NoteDetailsFragment> create(Provider<AccountManager> appProvider, Provider<ActivityNavigator> presenterProvider, Provider<LoginInterceptor> utilsProvider, Provider<SharedPreferences> preferencesProvider, Provider<NoteSharePresenter> managerProvider, Provider<NoteDetailsController> adapterProvider, Provider<ClickManager> storeProvider, Provider<RxBus> rxBusProvider, Provider<CollectionPresenter2> serviceProvider) {
        return new NoteDetailsFragmentMembersInjector(appProvider, presenterProvider, utilsProvider, preferencesProvider, managerProvider, adapterProvider, storeProvider, rxBusProvider, serviceProvider);
    }

    public void injectMembers(NoteDetailsFragment instance) {
        // A null fragment throws before any provider runs, so no provider is called for a missing
        // target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.appComponent = this.appProvider.get();
            instance.userRepository = this.presenterProvider.get();
            instance.utilsHelper = this.utilsProvider.get();
            // localSettings receives the SharedPreferences from preferencesProvider; the
            // controller from adapterProvider becomes noteAdapter.
            instance.localSettings = this.preferencesProvider.get();
            instance.notePresenter = this.managerProvider.get();
            instance.noteAdapter = this.adapterProvider.get();
            // This is the second read of appProvider in one call, so whether accountManager and
            // appComponent refer to the same object depends on that provider.
            instance.accountManager = this.appProvider.get();
            instance.clickManager = this.storeProvider.get();
            instance.eventBus = this.rxBusProvider.get();
            // serviceProvider supplies a CollectionPresenter2, stored in viewTracker;
            // storeProvider's ClickManager goes into clickManager just above.
            instance.viewTracker = this.serviceProvider.get();
        }
    }
}
