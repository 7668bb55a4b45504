/*
 * Injects the repo details and edit fragments and the delete-product dialog. Bindings come from
 * six modules, including all three repository module variants, and from AppComponent's exposed
 * methods.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.NoteDataSourceModule;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.di.data.RepositoryModule2;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.view.dialogfragment.DeleteProductDialog;
import com.netease.meixue.view.fragment.EditRepoFragment;
import com.netease.meixue.view.fragment.RepoDetailsFragment;

import dagger.Component;

@Component(
        modules = {
                ActivityModule.class,
                RepositoryModule3.class,
                RepositoryModule2.class,
                ImgRepositoryModule.class,
                NoteDataSourceModule.class,
                RepositoryModule.class
        },
        dependencies = AppComponent.class
)
public interface RepoComponent {
    void inject(RepoDetailsFragment fragment);

    void inject(EditRepoFragment fragment);

    // The parameter is named fragment, but its type is DeleteProductDialog from the dialog
    // package; the type alone selects this overload.
    void inject(DeleteProductDialog fragment);
}
