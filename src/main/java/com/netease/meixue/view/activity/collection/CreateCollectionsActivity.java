/*
 * Lets the user enter a title and description for a new collection and saves it through an
 * injected CollectionsUseCase, wrapped in a LoginInterceptor. onCreate injects dependencies, binds
 * the views, caps the input lengths and attaches Rx listeners. Those listeners enable the send
 * menu item only while the trimmed title is non-empty, and log focus analytics. Send builds a
 * Collections from the trimmed fields and subscribes a SaveSubscriber. On success it posts a
 * CollectionPlaceholder on the RxBus and closes the screen; on error it toasts the message. Back
 * and up ask for confirmation while either field has text.
 */
package com.netease.meixue.view.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.netease.meixue.R;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.collection.CollectionsUseCase;
import com.netease.meixue.collection.CollectionPlaceholder;
import com.netease.meixue.di.component.DaggerCollectionComponent;
import com.netease.meixue.di.data.RepositoryModule;
import com.netease.meixue.login.LoginInterceptor;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.toast.ToastManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import javax.inject.Inject;

public class CreateCollectionsActivity extends BaseActivity {
    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_desc)
    EditText etDesc;

    @Inject
    CollectionsUseCase collectionPresenter;

    @Inject
    RxBus eventBus;

    /**
     * This is set in onCreateOptionsMenu and stays null until the menu exists, which is why the
     * title listener checks it first.
     */
    MenuItem sendMenuItem;

    /**
     * The interceptor is created on the first send and reused afterwards, so the use case gets
     * only one interceptor added however often send is pressed.
     */
    private LoginInterceptor collectionSaver;

    private boolean hasClickedContinue;

    public static Intent createIntent(Context context, boolean hasClickedContinue) {
        Intent intent = new Intent(context, CreateCollectionsActivity.class);
        intent.putExtra("key_has_click_continue", hasClickedContinue);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything that touches collectionPresenter. ButterKnife.bind
        // must follow setContentView so the views exist, and must precede setupInputListeners,
        // which dereferences etTitle and etDesc.
        DaggerCollectionComponent.builder()
                .initialize(getApplicationComponent())
                .repositoryModule(new RepositoryModule())
                .build()
                .inject(this);

        setContentView(R.layout.activity_create_collections);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.create_collections_title);

        setupInputListeners();

        // A missing intent or extra defaults to false, and the result is handed to the use case
        // through setFlagged.
        hasClickedContinue = getIntent() != null && getIntent().getBooleanExtra("key_has_click_continue", false);
        collectionPresenter.setFlagged(hasClickedContinue);
    }

    private void setupInputListeners() {
        setIsToolbarVisible(true);

        // The title is capped at 60 characters and the description at 200.
        InputFilter[] inputFiltersTitle = {InputFilters.maxLengthFilter(60, null)};
        etTitle.setFilters(inputFiltersTitle);

        InputFilter[] inputFiltersDesc = {InputFilters.maxLengthFilter(200, null)};
        etDesc.setFilters(inputFiltersDesc);

        RxTextView.textChangeEvents(etTitle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textChangeEvent) {
                        // Events that arrive before the menu exists are skipped. Because the title
                        // is trimmed, a title of "   " keeps send disabled, while "  a " enables
                        // it.
                        if (sendMenuItem != null) {
                            String title = etTitle.getText().toString().trim();
                            if (TextUtils.isEmpty(title)) {
                                sendMenuItem.setEnabled(false);
                            } else {
                                sendMenuItem.setEnabled(true);
                            }
                        }
                    }
                });

        RxView.focusChanges(etTitle).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Only focus gained is tracked; losing focus emits false and logs nothing.
                if(aBoolean) {
                    AnalyticsTracker.trackClickEvent("OnEditTitle", getPageId(), getResourceType(), null, null, getCurrentUserId(), null);
                }
            }
        });

        RxView.focusChanges(etDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if(aBoolean) {
                    AnalyticsTracker.trackClickEvent("OnEditDescription", getPageId(), getResourceType(), null, null, getCurrentUserId(), null);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create_collections, menu);
        sendMenuItem = menu.findItem(R.id.action_send);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            AnalyticsTracker.trackClickEvent("OnComplete", getPageId(), getResourceType(), null, null, getCurrentUserId(), null);
            submitCollection();
            return true;
        } else if (item.getItemId() == android.R.id.home && hasUnsavedContent()) {
            confirmLeave();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void confirmLeave() {
        // Only the positive button finishes the activity; the negative button just closes the
        // dialog and keeps the text.
        new MaterialDialog.Builder(this)
                .content(R.string.leaving_note_editing_warning)
                .negativeText(R.string.cancel)
                .positiveText(R.string.quit)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Back leaves at once when both fields are empty, and otherwise asks first.
        if (!hasUnsavedContent()) {
            super.onBackPressed();
        } else {
            confirmLeave();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This ends the use case's subscription and releases the interceptor if one was created.
        // If send was never pressed, there is no interceptor to release.
        collectionPresenter.unsubscribe();
        if (collectionSaver != null) {
            collectionSaver.release();
        }
    }

    private boolean hasUnsavedContent() {
        // The check is untrimmed, so a field holding only spaces counts as unsaved content and
        // triggers the dialog, even though send stays disabled for a spaces-only title.
        return !TextUtils.isEmpty(etTitle.getText()) || !TextUtils.isEmpty(etDesc.getText());
    }

    private void submitCollection() {
        if (collectionSaver == null) {
            // The interceptor gets its own SaveSubscriber, separate from the one passed to
            // subscribe below.
            collectionSaver = new LoginInterceptor(this, collectionPresenter, new SaveSubscriber());
            collectionPresenter.addInterceptor(collectionSaver);
        }

        Collections collections = new Collections();

        // Both values are trimmed, so "  Lips  " is saved as "Lips".
        collections.name = etTitle.getText().toString().trim();
        collections.desc = etDesc.getText().toString().trim();

        // The collection must be set before subscribe so that the request uses this input.
        collectionPresenter.setCollections(collections);
        collectionPresenter.subscribe(new SaveSubscriber());
    }

    @Override
    public String getPageId() {
        return "CollectionCreate";
    }

    @Override
    public int getResourceType() {
        // This fixed resource type code is passed with every analytics event this screen sends.
        return 50;
    }

    private class SaveSubscriber extends LoggingSubscriber<Collections> {
        @Override
        public void onNext(Collections collections) {
            // The placeholder is posted on the bus before finish closes the screen.
            eventBus.post(new CollectionPlaceholder());
            finish();
        }

        @Override
        public void onError(Throwable e) {
            // On failure the screen stays open, with the fields intact, so the user can retry.
            ToastManager.getInstance().show(e.getMessage());
        }
    }

}
