/*
 * Collects a missing-product report: a product name prefilled from the brandNameArg argument, a
 * free-text description and photos picked with a limit of five, then hands them to
 * ProductFeedbackPresenter. The image adapter publishes add, browse and delete events on a subject
 * that onCreateView subscribes to. Picked photos come back through onActivityResult, which
 * replaces both the adapter items and photoPaths. The send menu item is enabled by a non-blank
 * brandNameArg and afterwards follows the name field, and its clicks are throttled before
 * submission. The presenter answers through the MessageView callbacks; the subscription is
 * released in onDestroyView and the presenter in onDestroy.
 */
package com.netease.meixue.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.jakewharton.rxbinding.view.RxMenuItem;
import com.netease.meixue.R;
import com.netease.meixue.adapter.FeedBackImageAdapter;
import com.netease.meixue.data.model.FeedBackImage;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.AccountComponent;
import com.netease.meixue.presenter.ProductFeedbackPresenter;
import com.netease.meixue.view.MessageView;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FeedBackMissingFragment extends FeedbackBaseFragment implements MessageView {

    @Inject
    ProductFeedbackPresenter presenter;

    @Inject
    FeedBackImageAdapter adapter;

    @BindView(R.id.et_feedback_missing_product_name)
    ClearableEditText mEtProductName;
    @BindView(R.id.et_feedback_missing_description)
    EditText mEtDescription;
    @BindView(R.id.rv_feedback_missing_pictures)
    RecyclerView mRecyclerView;

    /**
     * Subscription to the adapter's image events, created with each view in onCreateView and
     * released in onDestroyView.
     */
    Subscription subscription;
    /**
     * Paths from the latest photo pick result; deletions are removed here as well so the photo
     * browser and the strip drop the same image.
     */
    List<String> photoPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before presenter.setView, since presenter and adapter are only set
        // by inject.
        getComponent(AccountComponent.class).inject(this);
        presenter.setView(this);

        BaseActivity activity = getFragmentActivity();
        activity.setIsToolbarVisible(true);
        activity.setToolbarTitle(R.string.feedback_prdtMissing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_feedback_product_missing, container, false);
        ButterKnife.bind(this, view);

        setHasOptionsMenu(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);

        mEtProductName.setSupportBackgroundTintList(null);

        // Prefills the name field with brandNameArg; a non-blank value also drives the delayed
        // focus below and the initial send state in onCreateOptionsMenu. getArguments must not be
        // null here.
        String brandName = getArguments().getString("brandNameArg");
        mEtProductName.setText(brandName);

        getArguments().getString("productNameArg");

        // Action 1 opens the photo chooser, 2 opens the browser at the tapped position, 3 deletes
        // one image; any other action is ignored.
        subscription = adapter.getImagesSubject().subscribe(new Action1<FeedBackImage>() {
            @Override
            public void call(FeedBackImage feedBackImage) {
                switch (feedBackImage.getAction()) {
                    case 1:
                        // Passes the URIs of the local images already in the adapter to the
                        // chooser as the current selection, with request code 8976 and a limit of
                        // 5; the result arrives in onActivityResult.
                        List<String> pathsList = Lists.newArrayList();
                        for (Image mImage : adapter.getItems()) {
                            if (mImage.isLocal()) {
                                pathsList.add(mImage.getUri());
                            }
                        }
                        getUserRepository().openPhotoChooseFromFragmentWithLimit(FeedBackMissingFragment.this, 8976, pathsList, 5);
                        break;
                    case 2:
                        // Browses photoPaths, the paths of the last pick, rather than the adapter
                        // items, starting at the event's position.
                        PhotoBrowseDialogFragment photoBrowseDialogFragment = PhotoBrowseDialogFragment
                                .newInstance(photoPaths.toArray(new String[photoPaths.size()]), feedBackImage.getPosition(), true);
                        showDialogFragment("feedbackMissingImageDialog", photoBrowseDialogFragment);
                        break;
                    case 3:
                        Image image = feedBackImage.getImage();
                        // Removes the URI from photoPaths as well as from the adapter, then
                        // redraws the strip.
                        photoPaths.remove(image.getUri());
                        adapter.removeItem(image);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        // Caps the product name at 30 characters and the description at 1000.
        addTextLimit(mEtProductName, 30);
        addTextLimit(mEtDescription, 1000);

        // With a prefilled name, focus moves to the description 300 ms later; posting on the view
        // runs the request on the main thread after that delay.
        if (!TextUtils.isEmpty(brandName)) {
            mEtDescription.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEtDescription.requestFocus();
                }
            }, 300);
        }
        return view;
    }

    @Override
    public void showError(Throwable error) {
        // do nothing
    }

    /**
     * Rejects edits that would push the field past limit characters: after - count + s.length() is
     * the length once the edit applies. With 28 characters and limit 30, inserting 5 over nothing
     * gives 5 - 0 + 28 = 33, so the field is set back to s, the cursor goes to start and a toast
     * names the limit.
     */
    private void addTextLimit(final EditText editText, final int limit) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (after - count + s.length() > limit) {
                    editText.setText(s);
                    editText.setSelection(start);
                    ToastManager.getInstance().show(getString(R.string.feedback_exceed_word_limit, limit));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8976 is the request code given to the chooser in the image event handler; only a
        // non-null data intent changes any state.
        if (requestCode == 8976) {
            if (data != null) {
                photoPaths.clear();
                // photoPaths becomes the "photo_chosen" list, and each path is wrapped in a
                // NosImage for the adapter.
                photoPaths = data.getStringArrayListExtra("photo_chosen");
                List<Image> imageUris = Lists.transform(photoPaths, new Function<String, Image>() {
                    @Override
                    public Image apply(String uri) {
                        return new NosImage(null, uri);
                    }
                });
                // Clearing first makes the new pick replace, not extend, the current images.
                adapter.clearItems();
                adapter.addItems(imageUris);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_feedback, menu);

        // avoid save empty suggestion
        String brandName = getArguments().getString("brandNameArg");
        // Enables send up front for a non-blank brandNameArg, matching the prefilled name that the
        // watcher below has not yet seen.
        if (brandName != null && !TextUtils.isEmpty(brandName.trim())) {
            menu.findItem(R.id.action_send).setEnabled(true);
        }

        // Keeps send enabled only while the trimmed product name is non-empty; a name of "  "
        // disables it.
        mEtProductName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    menu.findItem(R.id.action_send).setEnabled(true);
                } else {
                    menu.findItem(R.id.action_send).setEnabled(false);
                }
            }
        });

        // throttleFirst passes the first click and drops the rest within 300 ms, so a double tap
        // submits once.
        RxMenuItem.clicks(menu.findItem(R.id.action_send))
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {

                        // The name is trimmed but the description is sent as typed; a blank name
                        // gets a toast instead of a submit.
                        String productName = mEtProductName.getText().toString().trim();
                        String description = mEtDescription.getText().toString();

                        if (TextUtils.isEmpty(productName)) {
                            ToastManager.getInstance().show(getString(R.string.feedback_prdtMissing_missing_brandName));
                        } else {
                            presenter.submit(productName, description, adapter.getItems());
                        }
                    }
                });
    }

    @Override
    public void showWarning(String warning) {
        // Shows the success string whatever the warning text is and finishes the host activity.
        ToastManager.getInstance().show(getString(R.string.feedback_success));
        getActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        // Falls back to the generic failure string when the message is null.
        if (message != null) {
            ToastManager.getInstance().show(message);
        } else {
            ToastManager.getInstance().show(getString(R.string.feedback_failed));
        }
    }

    @Override
    public void onRetryUpload() {
        // A retry resubmits through presenter.submitFeedback.
        presenter.submitFeedback();
    }

    @Override
    public void onDestroyView() {
        // The subscription belongs to the view, so it is dropped before super; nulling it leaves
        // no stale handle when a new view subscribes again.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view once the fragment is destroyed.
        presenter.detach();
    }
}
