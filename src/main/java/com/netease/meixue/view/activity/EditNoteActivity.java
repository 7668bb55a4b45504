/*
 * Hosts an EditNoteFragment for creating or editing a note, and builds the NoteDetailsComponent
 * that the fragment gets through getComponent(). The createIntent overloads fill different extras.
 * onCreate chooses the fragment's arguments by checking the product extra first, then the note id,
 * then the tag models. An intent with none of them gives a fragment without arguments. A fragment
 * may register a BackHandler, which both the toolbar home button and the system back button ask
 * before leaving.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.netease.meixue.R;
import com.netease.meixue.di.ComponentProvider;
import com.netease.meixue.di.component.DaggerNoteDetailsComponent;
import com.netease.meixue.di.component.NoteDetailsComponent;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.model.SkuNoteModel;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.model.product.ProductSummaryModel;
import com.netease.meixue.view.fragment.EditNoteFragment;

import java.util.ArrayList;
import java.util.List;

public class EditNoteActivity extends BaseActivity implements ComponentProvider {
    private static final String EXTRA_PRODUCT = "productExtraKey";
    private static final String EXTRA_SKU = "skuExtraKey";
    private static final String EXTRA_EMOTION = "emotionExtraKey";
    private static final String EXTRA_TRIAL_ID = "trialIdExtraKey";
    private static final String EXTRA_FEELING_TAGS = "feelingTagExtraKey";
    private static final String EXTRA_NOTE_ID = "noteIdExtraKey";
    private static final String EXTRA_TAG_MODELS = "tagsExtraKey";

    private NoteDetailsComponent component;
    /**
     * When this is null, back navigation is not intercepted at all.
     */
    private BackHandler backInterceptor;

    @Override
    public Object getComponent() {
        return getActivityComponent();
    }

    @Override
    public String getPageId() {
        // Only intents that carry a note id count as editing. Every other intent reports the
        // create page.
        return getIntent().hasExtra(EXTRA_NOTE_ID) ? "NoteEdit" : "NoteCreate";
    }

    public static Intent createIntent(Context context, ProductSummaryModel product, SkuNoteModel sku, int emotion) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_PRODUCT, product);
        intent.putExtra(EXTRA_SKU, sku);
        intent.putExtra(EXTRA_EMOTION, emotion);
        return intent;
    }

    public static Intent createIntent(Context context, ProductSummaryModel product, SkuNoteModel sku, String trialId) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_PRODUCT, product);
        intent.putExtra(EXTRA_SKU, sku);
        intent.putExtra(EXTRA_TRIAL_ID, trialId);
        return intent;
    }

    /**
     * tagModels is cast rather than copied, so it must already be an ArrayList. The tag-only
     * overload below makes a copy instead.
     */
    public static Intent createIntent(Context context, ProductSummaryModel product, SkuNoteModel sku, int emotion, List<TagModel> tagModels) {
        Intent intent = createIntent(context, product, sku, emotion);
        intent.putParcelableArrayListExtra(EXTRA_FEELING_TAGS, (ArrayList<TagModel>)tagModels);
        return intent;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, EditNoteActivity.class);
    }

    public static Intent createIntent(Context context, String noteId) {
        Intent intent = new Intent(context, EditNoteActivity.class);
        intent.putExtra(EXTRA_NOTE_ID, noteId);
        return intent;
    }

    public static Intent createIntent(Context context, List<TagModel> tagModels) {
        Intent intent = new Intent(context, EditNoteActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_TAG_MODELS, new ArrayList<TagModel>(tagModels));
        return intent;
    }

    public void setBackInterceptor(BackHandler backInterceptor) {
        this.backInterceptor = backInterceptor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built before super.onCreate, which recreates any saved fragments. Those
        // fragments can then ask for it straight away.
        initComponent();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);

        // On recreation the restored fragment keeps its own arguments, so a new one is added only
        // on first creation.
        if (savedInstanceState == null) {
            EditNoteFragment fragment = new EditNoteFragment();

            if (getIntent().hasExtra(EXTRA_PRODUCT)) {
                // Extras missing from the intent come back with their defaults. Emotion becomes 0,
                // and the feeling tags or trial id become null.
                Bundle arguments = EditNoteFragment.createProductArgs(
                        (ProductSummaryModel) getIntent().getParcelableExtra(EXTRA_PRODUCT),
                        (SkuNoteModel) getIntent().getParcelableExtra(EXTRA_SKU),
                        getIntent().getIntExtra(EXTRA_EMOTION, 0),
                        getIntent().getParcelableArrayListExtra(EXTRA_FEELING_TAGS),
                        getIntent().getStringExtra(EXTRA_TRIAL_ID)
                );
                fragment.setArguments(arguments);
            } else if (getIntent().hasExtra(EXTRA_NOTE_ID)) {
                fragment.setArguments(EditNoteFragment.createNoteIdArgs(getIntent().getStringExtra(EXTRA_NOTE_ID)));
            }
            else if (getIntent().hasExtra(EXTRA_TAG_MODELS)) {
                Bundle arguments = EditNoteFragment.createTagArgs(
                        getIntent().getParcelableArrayListExtra(EXTRA_TAG_MODELS)
                );
                fragment.setArguments(arguments);
            }

            addFragment(R.id.fragmentContainer, fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // intercept user tap toolbar_back navigation.
        if (item.getItemId() == android.R.id.home && backInterceptor != null) {
            // The handler's false means it has dealt with the press. Returning true then stops the
            // toolbar from navigating up.
            if (!backInterceptor.handleBackPress()) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // intercept user tap system's back navigation.
        if (backInterceptor == null || backInterceptor.handleBackPress()) {
            super.onBackPressed();
        }
    }

    public NoteDetailsComponent getActivityComponent() {
        return component;
    }

    private void initComponent() {
        // The note id extra, which is null for create intents, is what gets set as the module's
        // category id.
        String categoryId = getIntent().getStringExtra(EXTRA_NOTE_ID);

        ProductRepositoryModule productRepoModule = new ProductRepositoryModule();
        productRepoModule.setCategoryId(categoryId);

        component = DaggerNoteDetailsComponent.builder()
                .appComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .productRepositoryModule(productRepoModule)
                .imgRepositoryModule(new ImgRepositoryModule(new ArrayList<>()))
                .build();


    }

}
