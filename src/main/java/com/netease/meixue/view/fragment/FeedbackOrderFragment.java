/*
 * Lets the user write feedback on an order, shown from the orderIdArgument argument, attach photos
 * with a limit of five and submit both through ImageUploadPresenter. Image add, browse and delete
 * events come from the adapter's subject; picks return through onActivityResult and replace the
 * adapter items. Those items survive recreation by being mapped to ImageModel parcelables in
 * onSaveInstanceState and back in onViewStateRestored. Tapping the tvWeChat text copies the
 * account to the clipboard and offers to open an external app. Under a FeedbackOrderActivity it
 * also handles back presses, asking before leaving typed text or images.
 */
package com.netease.meixue.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.netease.meixue.mapper.ImageMapper;
import com.netease.meixue.model.ImageModel;
import com.netease.meixue.presenter.ImageUploadPresenter;
import com.netease.meixue.view.MessageView;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.activity.FeedbackOrderActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FeedbackOrderFragment extends FeedbackBaseFragment implements BaseActivity.BackHandler,
        MessageView {
    @BindView(R.id.et_feedback_advice_description)
    EditText description;
    @BindView(R.id.rv_feedback_advice_picture)
    RecyclerView imageList;
    @BindView(R.id.feedback_order_id)
    TextView orderId;
    @BindView(R.id.tv_wechat_account)
    TextView tvWeChat;

    @Inject
    FeedBackImageAdapter adapter;
    @Inject
    ImageUploadPresenter presenter;
    @Inject
    ImageMapper imageModelConverter;

    /**
     * Confirm dialog built on the first tap of the account text and reused afterwards; dismissed
     * in onDestroy if showing.
     */
    private MaterialDialog wechatDialog;
    private Subscription subscription;

    @Override
    public String getPageId() {
        return "Feedback";
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // adapter is only injected in onCreateView, so it can still be null when state is saved
        // before a view exists.
        if (adapter != null) {
            List<Image> imageUris = adapter.getItems();
            if (imageUris != null && imageUris.size() > 0) {
                // Lists.transform gives a lazy view; Lists.newArrayList copies it into the
                // ArrayList that putParcelableArrayList needs. With no items nothing is stored,
                // and restore then leaves the adapter alone.
                ArrayList<ImageModel> imageModels = Lists.newArrayList(Lists.transform(imageUris, new Function<Image, ImageModel>() {
                    @Override
                    public ImageModel apply(Image image) {
                        return imageModelConverter.toImageModel(image);
                    }
                }));
                outState.putParcelableArrayList("imageListExtraKey", imageModels);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs only when the key was saved; the models are mapped back through imageModelConverter
        // and replace any current items.
        if (savedInstanceState != null && savedInstanceState.containsKey("imageListExtraKey")) {
            ArrayList<ImageModel> imageModels = savedInstanceState.getParcelableArrayList("imageListExtraKey");

            if (adapter != null) {
                adapter.clearItems();
                List<Image> images = Lists.transform(imageModels, new Function<ImageModel, Image>() {
                    @Override
                    public Image apply(ImageModel model) {
                        return imageModelConverter.toImage(model);
                    }
                });
                adapter.addItems(images);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Injection happens here, before presenter.setView and before the adapter is attached,
        // because both fields are null until then.
        getComponent(AccountComponent.class).inject(this);

        View view = inflater.inflate(R.layout.fragment_feedback_order, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);

        presenter.setView(this);

        imageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(adapter);

        showOrderId();

        // underline the account after the 4-character label
        if (!TextUtils.isEmpty(tvWeChat.getText().toString()) && tvWeChat.getText().toString().length() > 4) {
            // For a text of length 10 the span covers indices 4 to 10, leaving the first four
            // characters plain; onClickWeChatAccount copies from the same offset.
            UnderlineSpan span = new UnderlineSpan();
            String content = tvWeChat.getText().toString();
            SpannableString ss = new SpannableString(content);
            ss.setSpan(span, 4, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvWeChat.setText(ss);
        }

        // Action 1 opens the chooser with the local images already picked (request code 8976,
        // limit 5), 2 opens the browser, 3 removes the image from the adapter; other actions are
        // ignored.
        subscription = adapter.getImagesSubject().subscribe(new Action1<FeedBackImage>() {
            @Override
            public void call(FeedBackImage feedBackImage) {
                switch (feedBackImage.getAction()) {
                    case 1:
                        List<String> pathsList = Lists.newArrayList();
                        for (Image mImage : adapter.getItems()) {
                            if (mImage.isLocal()) {
                                pathsList.add(mImage.getUri());
                            }
                        }
                        getUserRepository().openPhotoChooseFromFragmentWithLimit(FeedbackOrderFragment.this, 8976, pathsList, 5);
                        break;
                    case 2:
                        showPhotoBrowse(feedBackImage);
                        break;
                    case 3:
                        Image image = feedBackImage.getImage();
                        adapter.removeItem(image);
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseActivity activity = getFragmentActivity();
        activity.setIsToolbarVisible(true);
        activity.setToolbarTitle(R.string.feedback_order);

        // Only a FeedbackOrderActivity host routes back presses to handleBackPress.
        if (activity instanceof FeedbackOrderActivity) {
            ((FeedbackOrderActivity) activity).setBackPressHandler(this);
        }
    }

    @OnClick(R.id.tv_wechat_account)
    void onClickWeChatAccount() {
        // Returns early when the fragment has no context to reach the clipboard service.
        if (getContext() == null) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context
                .CLIPBOARD_SERVICE);
        // Copies the text after its first four characters, the part onCreateView underlines; with
        // four or fewer characters nothing is copied and no dialog appears.
        if (clipboardManager != null && !TextUtils.isEmpty(tvWeChat.getText().toString()) &&
                tvWeChat.getText().toString().length() > 4) {
            ClipData clipData = ClipData.newPlainText("feedback", tvWeChat.getText().toString()
                    .substring(4));
            clipboardManager.setPrimaryClip(clipData);

            // The dialog is built once per fragment and shown only when not already visible, so
            // repeated taps don't stack dialogs.
            if (wechatDialog == null) {
                wechatDialog = new MaterialDialog.Builder(getContext()).content(R.string.add_wechat_account)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();

                                try {
                                    // An explicit launcher intent for the named package and
                                    // activity, opened in its own task through
                                    // FLAG_ACTIVITY_NEW_TASK.
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    ComponentName cmp = new ComponentName("com.tencent.mm",
                                            "com.tencent.mm.ui.LauncherUI");
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);

                                    // If no such activity can be found, startActivity throws
                                    // ActivityNotFoundException and a failure toast is shown
                                    // instead.
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                    ToastManager.getInstance().show(R.string.jump_wechat_failed);
                                }
                            }
                        }).build();
            }
            if (!wechatDialog.isShowing()) {
                wechatDialog.show();
            }
        }

    }

    /**
     * Opens the photo browser over the URIs of all adapter items, local or not, starting at the
     * tapped position.
     */
    private void showPhotoBrowse(FeedBackImage feedBackImage) {
        int pos = feedBackImage.getPosition();
        List<String> imageUris = Lists.transform(adapter.getItems(), new Function<Image, String>() {
            @Override
            public String apply(Image image) {
                return image.getUri();
            }
        });
        PhotoBrowseDialogFragment dialogFragment
                = PhotoBrowseDialogFragment.newInstance(imageUris.toArray(new String[imageUris.size()]), pos, true);
        showDialogFragment("feedbackImageDialog", dialogFragment);
    }

    @Override
    public void showError(Throwable error) {
        // do nothing
    }

    private void showOrderId() {
        // Fills the order id template only when orderIdArgument is present and non-empty;
        // otherwise the view keeps its layout text.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("orderIdArgument"))) {
            String orderIdStr = getArguments().getString("orderIdArgument");
            orderId.setText(getString(R.string.feedback_order_id_template, orderIdStr));
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_feedback, menu);

        // Caps the description at 1000 characters with the same length check as the other feedback
        // form, and enables send only while the trimmed text is non-empty.
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (after - count + s.length() > 1000) {
                    description.setText(s);
                    description.setSelection(start);
                    ToastManager.getInstance().show(getString(R.string.feedback_exceed_word_limit, 1000));
                }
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
        // throttleFirst passes the first click in each 300 ms window, so a double tap sends once.
        RxMenuItem.clicks(menu.findItem(R.id.action_send))
                .throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        String suggestionStr = description.getText().toString().trim();
                        sendFeedback(suggestionStr);
                    }
                });
    }

    private void sendFeedback(String description) {
        // Without arguments nothing is submitted; otherwise orderIdArgument, which may be null,
        // goes with the trimmed text and all adapter items.
        Bundle bundle = getArguments();
        if (bundle != null) {
            presenter.submit(bundle.getString("orderIdArgument"), description, adapter.getItems());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the chooser's request code 8976; only a non-null data intent replaces the
        // adapter items with the picked paths wrapped as NosImage.
        if (requestCode == 8976) {
            if (data != null) {
                List<String> photoPaths = data.getStringArrayListExtra("photo_chosen");
                List<Image> imageUris = Lists.transform(photoPaths, new Function<String, Image>() {
                    @Override
                    public Image apply(String uri) {
                        return new NosImage(null, uri);
                    }
                });
                adapter.clearItems();
                adapter.addItems(imageUris);
                adapter.notifyDataSetChanged();
            }
        }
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
        // A retry goes through presenter.retryUpload rather than a new submit.
        presenter.retryUpload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels presenter work, drops the image event subscription and dismisses the account
        // dialog if it is still showing.
        presenter.cancel();
        if (subscription != null) {
            subscription.unsubscribe();
        }

        if (wechatDialog != null && wechatDialog.isShowing()) {
            wechatDialog.dismiss();
        }
    }

    @Override
    public boolean handleBackPress() {
        // With something to lose, shows a confirm dialog whose positive button finishes the
        // activity, and returns false; otherwise returns true. What either value does is up to the
        // host activity.
        if (getContext() != null && hasUnsavedContent()) {
            new MaterialDialog.Builder(getContext())
                    .title(R.string.hint_dialog_title)
                    .content(R.string.leaving_feedback_content)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // exit
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }).show();
            return false;
        }
        return true;
    }

    private boolean hasUnsavedContent() {
        // Counts as unsaved unless the trimmed description is empty and the adapter reports at
        // most one item; a description of "  " with a count of 1 gives false.
        if (description.getText().toString().trim().isEmpty() && adapter.getItemCount() <= 1) {
            return false;
        }
        return true;
    }
}
