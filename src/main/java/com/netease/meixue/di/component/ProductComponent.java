/*
 * Dagger component for the product screens: the note evaluation dialog, the new-product and
 * more-detail fragments, and the base and details product fragments. Their members come from
 * AppComponent plus DataModule, two repository modules, ProductRepositoryModule and
 * ImgRepositoryModule.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.DataModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.view.dialogfragment.NoteEvaluationDialogFragment;
import com.netease.meixue.view.fragment.NewProductFragment;
import com.netease.meixue.view.fragment.ProductMoreDetailFragment;
import com.netease.meixue.view.fragment.product.ProductBaseFragment;
import com.netease.meixue.view.fragment.product.ProductDetailsFragment;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = {
                DataModule.class,
                RepositoryModule3.class,
                ProductRepositoryModule.class,
                RepositoryModule.class,
                ImgRepositoryModule.class
        }
)
public interface ProductComponent {
    void injectNoteEvaluationDialogFragment(NoteEvaluationDialogFragment dialogFragment);

    void injectNewProductFragment(NewProductFragment fragment);

    void injectProductMoreDetailFragment(ProductMoreDetailFragment fragment);

    // Injecting through the ProductBaseFragment type fills only the members Dagger sees on that
    // declared type, not those of a subclass passed in.
    void injectProductBaseFragment(ProductBaseFragment fragment);

    // Uses the plain inject name, distinguished from the other methods by its
    // ProductDetailsFragment parameter.
    void inject(ProductDetailsFragment fragment);
}
