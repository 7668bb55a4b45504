/*
 * Dagger module that builds a ListFetch from an image service, a TaskExecutor and a
 * SchedulerProvider, seeded with the image list given at construction.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.paging.ListFetch;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class ImgRepositoryModule {
    private List<NosImgEntity> imgList;

    public ImgRepositoryModule() {}

    public ImgRepositoryModule(List<NosImgEntity> imgList) {
        this.imgList = imgList;
    }

    @Provides
    ListFetch provideImgRepository(ImageService sourceDataStore, TaskExecutor remoteDataStore, SchedulerProvider localDataStore) {
        // Every provision gets the module's single list reference, which is null when the
        // no-argument constructor was used.
        return new ListFetch<>(this.imgList, sourceDataStore, remoteDataStore, localDataStore);
    }
}
