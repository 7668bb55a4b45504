/*
 * Supplies a ListUseCase built around a list of NosImgEntity held by the module instance, together
 * with the graph's upload service, executor and scheduler provider.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.entity.NosImgEntity;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.list.ListUseCase;

import dagger.Module;
import dagger.Provides;

import java.util.List;

@Module
public class ImageModule {

    /**
     * This stays null when the no-argument constructor is used, and provideImage passes it on
     * unchanged. Otherwise, every ListUseCase made by one module instance receives this same list
     * reference.
     */
    private List<NosImgEntity> images;

    public ImageModule() {
    }

    public ImageModule(List<NosImgEntity> images) {
        this.images = images;
    }

    @Provides
    ListUseCase provideImage(UploadEntryService uploadEntryService, TaskExecutor taskExecutor,
            SchedulerProvider schedulerProvider) {
        return new ListUseCase<>(images, uploadEntryService, taskExecutor, schedulerProvider);
    }
}
