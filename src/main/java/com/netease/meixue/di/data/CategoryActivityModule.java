/*
 * Declares the subcomponent that injects CategoryActivity, and binds that subcomponent's Builder
 * as the AndroidInjector.Factory for activities.
 */
package com.netease.meixue.di.data;

import android.app.Activity;

import com.netease.meixue.category.CategoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = CategoryActivityModule.CategoryActivitySubcomponent.class)
public abstract class CategoryActivityModule {

    private CategoryActivityModule() {
        // prevents instantiation
    }

    /**
     * No modules are installed, so the activity receives only bindings from the parent graph plus
     * the seeded activity instance itself.
     */
    @Subcomponent
    public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CategoryActivity> {
        }

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory
            (CategoryActivitySubcomponent.Builder builder);

}
