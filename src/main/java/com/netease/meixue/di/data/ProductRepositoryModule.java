/*
 * Dagger module whose provider methods each build a new fetch object from a NoteService, a
 * TaskExecutor and a SchedulerProvider, and some of them configure that object from string ids
 * held in the module. The ids are read when a provider method runs, not when the module is made,
 * so the setters must be called before a ProductSearchFetch or NoteDetailFetch is requested. None
 * of the methods is scoped, so later setter calls affect only later provisions.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.g.note.KeywordFetch;
import com.netease.meixue.data.g.note.NoteDetailFetch;
import com.netease.meixue.data.g.note.NoteFetch;
import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.data.g.note.RangeFetch;
import com.netease.meixue.data.g.note.TagFetch;

import dagger.Module;
import dagger.Provides;

@Module
public class ProductRepositoryModule {
    /**
     * Of these ids, categoryId, tagId and filterId feed NoteDetailFetch, sourceId feeds
     * ProductSearchFetch, and productId is read by provideNoteRepository.
     */
    private String categoryId;
    private String filterId;
    private String productId;
    private String sourceId;
    private String tagId;

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    @Provides
    ProductSearchFetch provideProductSearch(NoteService sourceDataStore, TaskExecutor remoteDataStore, SchedulerProvider localDataStore) {
        ProductSearchFetch productSearchFetch = new ProductSearchFetch(sourceDataStore, remoteDataStore, localDataStore);
        // sourceId is passed as the search keyword; if it was never set, it is null.
        productSearchFetch.setKeyword(this.sourceId);
        return productSearchFetch;
    }

    @Provides
    NoteDetailFetch provideNoteDetail(NoteService noteService, CommentService commentService, TaskExecutor remoteDataStore, SchedulerProvider localDataStore) {
        NoteDetailFetch noteDetailFetch = new NoteDetailFetch(noteService, commentService, remoteDataStore, localDataStore);
        // categoryId becomes the note id, tagId the sort and filterId the filter; each is null
        // until its setter runs.
        noteDetailFetch.setNoteId(this.categoryId);
        noteDetailFetch.setSort(this.tagId);
        noteDetailFetch.setFilter(this.filterId);
        return noteDetailFetch;
    }

    @Provides
    KeywordFetch provideKeyword(NoteService sourceDataStore, TaskExecutor remoteDataStore, SchedulerProvider localDataStore) {
        return new KeywordFetch(sourceDataStore, remoteDataStore, localDataStore);
    }

    @Provides
    NoteFetch provideNoteRepository(NoteService sourceDataStore, TaskExecutor remoteDataStore, SchedulerProvider localDataStore) {
        NoteFetch fetch = new NoteFetch(sourceDataStore, remoteDataStore, localDataStore);
        Note note = fetch.getNote();
        note.setId(note.getId());
        // Only a non-null productId attaches a Product, carrying just that id, to the fetch's own
        // note; otherwise no product is set here.
        if (this.productId != null) {
            Product product = new Product();
            product.setId(this.productId);
            note.setProduct(product);
        }
        return fetch;
    }

    @Provides
    TagFetch provideTag(NoteService sourceDataStore, TaskExecutor remoteDataStore, SchedulerProvider localDataStore) {
        return new TagFetch(sourceDataStore, remoteDataStore, localDataStore);
    }

    @Provides
    RangeFetch provideRange(NoteService sourceDataStore, TaskExecutor remoteDataStore, SchedulerProvider localDataStore) {
        return new RangeFetch(sourceDataStore, remoteDataStore, localDataStore);
    }
}
