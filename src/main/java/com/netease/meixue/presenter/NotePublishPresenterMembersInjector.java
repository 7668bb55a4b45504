/*
 * Fills the twelve @Inject fields of an already constructed NotePublishPresenter, taking each from
 * its own Provider. The providers are stored once in the constructor and asked again on every
 * injectMembers call. Whether each get() returns a shared or a new object is decided by that
 * provider's binding, not here. The presenter's fields are package-private, and this class writes
 * them directly from the same package. The ListFetch constructor argument is not handled here; the
 * factory passes it when it builds the presenter.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.banner.BannerUseCase;
import com.netease.meixue.data.g.note.CommentFetch;
import com.netease.meixue.data.g.note.KeywordFetch;
import com.netease.meixue.data.g.note.NoteDetailFetch;
import com.netease.meixue.data.g.note.NoteFetch;
import com.netease.meixue.data.request.product.ProductSearchRequest;
import com.netease.meixue.data.request.product.StringPairRequest;
import com.netease.meixue.data.query.SearchRequest;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.SkuNoteMapper;
import com.netease.meixue.mapper.TagMapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotePublishPresenterMembersInjector
    implements MembersInjector<NotePublishPresenter> {
  /**
   * One provider per injected field, named after the field it feeds. The constructor, create and
   * injectMembers must keep this pairing when a field is added or removed.
   */
  private final Provider<TagMapper> tagMapperProvider;

  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<SkuNoteMapper> skuMapperProvider;

  private final Provider<BannerUseCase> currencyRepositoryProvider;

  private final Provider<NoteDetailFetch> noteDraftRepositoryProvider;

  private final Provider<CommentFetch> uploadRepositoryProvider;

  private final Provider<ProductSearchRequest> productSummaryRepositoryProvider;

  private final Provider<KeywordFetch> noteCreateRepositoryProvider;

  private final Provider<NoteFetch> noteRepositoryProvider;

  private final Provider<SearchRequest> tagRepositoryProvider;

  private final Provider<AccountManager> userManagerProvider;

  private final Provider<StringPairRequest> tagInfoRepositoryProvider;

  /**
   * Each parameter type appears only once, so a provider passed in the wrong position fails to
   * compile instead of filling the wrong field.
   */
  public NotePublishPresenterMembersInjector(
      Provider<TagMapper> tagMapperProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<SkuNoteMapper> skuMapperProvider,
      Provider<BannerUseCase> currencyRepositoryProvider,
      Provider<NoteDetailFetch> noteDraftRepositoryProvider,
      Provider<CommentFetch> uploadRepositoryProvider,
      Provider<ProductSearchRequest> productSummaryRepositoryProvider,
      Provider<KeywordFetch> noteCreateRepositoryProvider,
      Provider<NoteFetch> noteRepositoryProvider,
      Provider<SearchRequest> tagRepositoryProvider,
      Provider<AccountManager> userManagerProvider,
      Provider<StringPairRequest> tagInfoRepositoryProvider) {
    // These asserts only check when assertions are enabled; with them off, a null provider fails
    // later in injectMembers when get() is called on it.
    assert tagMapperProvider != null;
    this.tagMapperProvider = tagMapperProvider;
    assert productMapperProvider != null;
    this.productMapperProvider = productMapperProvider;
    assert skuMapperProvider != null;
    this.skuMapperProvider = skuMapperProvider;
    assert currencyRepositoryProvider != null;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    assert noteDraftRepositoryProvider != null;
    this.noteDraftRepositoryProvider = noteDraftRepositoryProvider;
    assert uploadRepositoryProvider != null;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    assert productSummaryRepositoryProvider != null;
    this.productSummaryRepositoryProvider = productSummaryRepositoryProvider;
    assert noteCreateRepositoryProvider != null;
    this.noteCreateRepositoryProvider = noteCreateRepositoryProvider;
    assert noteRepositoryProvider != null;
    this.noteRepositoryProvider = noteRepositoryProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert tagInfoRepositoryProvider != null;
    this.tagInfoRepositoryProvider = tagInfoRepositoryProvider;
  }

  /**
   * Same parameters in the same order as the constructor; it only forwards them.
   */
  public static MembersInjector<NotePublishPresenter> create(
      Provider<TagMapper> tagMapperProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<SkuNoteMapper> skuMapperProvider,
      Provider<BannerUseCase> currencyRepositoryProvider,
      Provider<NoteDetailFetch> noteDraftRepositoryProvider,
      Provider<CommentFetch> uploadRepositoryProvider,
      Provider<ProductSearchRequest> productSummaryRepositoryProvider,
      Provider<KeywordFetch> noteCreateRepositoryProvider,
      Provider<NoteFetch> noteRepositoryProvider,
      Provider<SearchRequest> tagRepositoryProvider,
      Provider<AccountManager> userManagerProvider,
      Provider<StringPairRequest> tagInfoRepositoryProvider) {
    return new NotePublishPresenterMembersInjector(
        tagMapperProvider,
        productMapperProvider,
        skuMapperProvider,
        currencyRepositoryProvider,
        noteDraftRepositoryProvider,
        uploadRepositoryProvider,
        productSummaryRepositoryProvider,
        noteCreateRepositoryProvider,
        noteRepositoryProvider,
        tagRepositoryProvider,
        userManagerProvider,
        tagInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(NotePublishPresenter instance) {
    // A null instance fails at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment calls get() once per injection, so injecting two presenters asks every
    // provider twice.
    instance.tagMapper = tagMapperProvider.get();
    instance.productMapper = productMapperProvider.get();
    instance.skuMapper = skuMapperProvider.get();
    instance.currencyRepository = currencyRepositoryProvider.get();
    instance.noteDraftRepository = noteDraftRepositoryProvider.get();
    instance.uploadRepository = uploadRepositoryProvider.get();
    instance.productSummaryRepository = productSummaryRepositoryProvider.get();
    instance.noteCreateRepository = noteCreateRepositoryProvider.get();
    // noteRepository backs getNote and most presenter methods, so the presenter cannot work until
    // this assignment has run.
    instance.noteRepository = noteRepositoryProvider.get();
    instance.tagRepository = tagRepositoryProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.tagInfoRepository = tagInfoRepositoryProvider.get();
  }
}
