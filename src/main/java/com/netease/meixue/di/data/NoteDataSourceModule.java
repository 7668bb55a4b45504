/*
 * Builds four share-related request objects, each from one ShareService, one TaskExecutor and one
 * SchedulerProvider supplied by Dagger. The methods keep no state and create a new object on every
 * call. Argument order differs between constructors, so each method must follow its own target's
 * signature.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.share.ResourceQueryRequest;
import com.netease.meixue.data.g.share.ResourceRequest;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.g.share.TaggedQueryRequest;

import dagger.Module;
import dagger.Provides;

@Module
public class NoteDataSourceModule {

    @Provides
    TaggedQueryRequest provideNoteRepository(ShareService shareService, TaskExecutor apiService, SchedulerProvider dbHelper) {
        // TaggedQueryRequest, ResourceQueryRequest and ShareResultRequest all take the service
        // first, then the executor and scheduler provider.
        return new TaggedQueryRequest(shareService, apiService, dbHelper);
    }

    @Provides
    ResourceQueryRequest provideFeedRepository(ShareService shareService, TaskExecutor apiService, SchedulerProvider dbHelper) {
        return new ResourceQueryRequest(shareService, apiService, dbHelper);
    }

    @Provides
    ShareResultRequest provideTagRepository(ShareService shareService, TaskExecutor apiService, SchedulerProvider dbHelper) {
        return new ShareResultRequest(shareService, apiService, dbHelper);
    }

    @Provides
    ResourceRequest provideSearchRepository(ShareService shareService, TaskExecutor apiService, SchedulerProvider dbHelper) {
        // ResourceRequest takes the executor and scheduler provider before the ShareService, so
        // the parameters are reordered here.
        return new ResourceRequest(apiService,dbHelper,shareService);
    }

}
