/*
 * Populates an EditNoteFragment from nine javax.inject providers under Dagger's MembersInjector
 * contract. The constructor, or create, stores the providers. Each injectMembers call then fills
 * the three BaseTrackingFragment fields and afterwards the fragment's own presenter, image
 * adapter, two mappers, RxBus and SharedPreferences. Nothing is cached between calls: every
 * injection calls get() on every provider again.
 */
package com.netease.meixue.view.fragment;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.ImageCandidateAdapter;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.NoteMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.presenter.NotePublishPresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNoteFragmentInjector implements MembersInjector<EditNoteFragment> {
  private final Provider<AccountManager> baseProvider;

  private final Provider<ActivityNavigator> appDataProvider;

  private final Provider<LoginInterceptor> utilsProvider;

  private final Provider<NotePublishPresenter> helperProvider;

  private final Provider<ImageCandidateAdapter> adapterProvider;

  private final Provider<NoteMapper> noteServiceProvider;

  private final Provider<TagMapper> repoServiceProvider;

  private final Provider<RxBus> settingsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Each parameter is stored in the field of the same name, so constructor argument order decides
   * the wiring. For example, the sixth argument is the NoteMapper source and the seventh is the
   * TagMapper source. The asserts only fire when assertions are enabled.
   */
  public EditNoteFragmentInjector(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<NotePublishPresenter> helperProvider, Provider<ImageCandidateAdapter> adapterProvider, Provider<NoteMapper> noteServiceProvider, Provider<TagMapper> repoServiceProvider, Provider<RxBus> settingsProvider, Provider<SharedPreferences> preferencesProvider) {
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert appDataProvider != null;
    this.appDataProvider = appDataProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert noteServiceProvider != null;
    this.noteServiceProvider = noteServiceProvider;
    assert repoServiceProvider != null;
    this.repoServiceProvider = repoServiceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that forwards all nine providers to the constructor unchanged and in the same
   * order.
   */
  public static MembersInjector<EditNoteFragment> create(Provider<AccountManager> baseProvider, Provider<ActivityNavigator> appDataProvider, Provider<LoginInterceptor> utilsProvider, Provider<NotePublishPresenter> helperProvider, Provider<ImageCandidateAdapter> adapterProvider, Provider<NoteMapper> noteServiceProvider, Provider<TagMapper> repoServiceProvider, Provider<RxBus> settingsProvider, Provider<SharedPreferences> preferencesProvider) {
    return new EditNoteFragmentInjector(baseProvider, appDataProvider, utilsProvider, helperProvider, adapterProvider, noteServiceProvider, repoServiceProvider, settingsProvider, preferencesProvider);
  }

  /**
   * The base fields are assigned through a BaseTrackingFragment cast so that the writes land on
   * the fields declared in that class. The subclass fields follow.
   */
  @Override
  public void injectMembers(EditNoteFragment instance) {
    // Rejects a null fragment with a NullPointerException before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseTrackingFragment) instance).appComponent = baseProvider.get();
    ((BaseTrackingFragment) instance).userRepository = appDataProvider.get();
    ((BaseTrackingFragment) instance).utilsHelper = utilsProvider.get();
    instance.presenter = helperProvider.get();
    instance.imageAdapter = adapterProvider.get();
    // The NoteMapper comes from noteServiceProvider, while the TagMapper on the next line comes
    // from repoServiceProvider.
    instance.noteMapper = noteServiceProvider.get();
    instance.tagMapper = repoServiceProvider.get();
    // The RxBus from settingsProvider is stored as rxBus.
    instance.rxBus = settingsProvider.get();
    // The SharedPreferences instance comes from preferencesProvider and is fetched again on every
    // injection into localSettings.
    instance.localSettings = preferencesProvider.get();
  }
}
