/*
 * Dagger component for the note detail screens: the activity, the details, recommend and edit
 * fragments, and the purchase-way holder. All five resolve their injected members from
 * AppComponent together with eight modules covering activity, cache, product, image, use-case and
 * repository bindings, so any of them may reach any binding those modules define.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.CacheModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.di.data.RepositoryModule2;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.UseCaseModule;
import com.netease.meixue.view.activity.NoteDetailsActivity;
import com.netease.meixue.view.dialogfragment.holder.NotePurchaseWayHolder;
import com.netease.meixue.view.fragment.EditNoteFragment;
import com.netease.meixue.view.fragment.NoteDetailsFragment;
import com.netease.meixue.view.fragment.RecommendNotesFragment;

import dagger.Component;

/**
 * With eight modules plus AppComponent, a new binding must not duplicate a type already provided
 * by another source, or Dagger rejects the component.
 */
@Component(
    dependencies = { AppComponent.class },
    modules = { ActivityModule.class, RepositoryModule2.class, CacheModule.class, ProductRepositoryModule.class,
            ImgRepositoryModule.class, RepositoryModule3.class, UseCaseModule.class, RepositoryModule.class }
)
public interface NoteDetailsComponent {
    void injectNoteDetailsActivity(NoteDetailsActivity noteDetailsActivity);

    void inject(NoteDetailsFragment noteDetailsFragment);

    void injectRecommendNotesFragment(RecommendNotesFragment recommendNotesFragment);

    void injectEditNoteFragment(EditNoteFragment editNoteFragment);

    // The holder is not created by Dagger; the caller must construct it first and then pass it
    // here to have its members filled.
    void injectNotePurchaseWayHolder(NotePurchaseWayHolder notePurchaseWayHolder);

}
