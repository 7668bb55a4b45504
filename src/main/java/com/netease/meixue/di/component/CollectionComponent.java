/*
 * Injects the collection create, list, details and details-edit screens, taking bindings from
 * RepositoryModule and AppComponent's provision methods.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.view.activity.collection.CreateCollectionsActivity;
import com.netease.meixue.view.fragment.collection.CollectionDetailsEditFragment;
import com.netease.meixue.view.fragment.collection.CollectionDetailsFragment;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragment;

import dagger.Component;

/**
 * Only one module is listed, so any binding these four targets need beyond RepositoryModule must
 * be exposed by AppComponent.
 */
@Component(modules = RepositoryModule.class, dependencies = AppComponent.class)
public interface CollectionComponent {

    void inject(CreateCollectionsActivity createCollectionsActivity);

    void inject(MainMyCollectionsFragment myCollectionsFragment);

    void inject(CollectionDetailsFragment collectionDetailsFragment);

    void inject(CollectionDetailsEditFragment collectionDetailsEditFragment);
}
