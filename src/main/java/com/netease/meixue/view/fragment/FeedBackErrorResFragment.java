/*
 * Reports a data error about one target item, identified by the id and name passed in arguments,
 * together with a description and up to five pictures, and submits it through
 * ErrorFeedbackPresenter. The error type argument decides whether a radio group of error kinds is
 * shown; only type 1 shows it. The description watcher, the radio group, picture removal and the
 * picker reply each call updateSendEnabled, which keeps the send item in step with what has been
 * entered. Sending puts the chosen error kind in front of the description. The presenter answers
 * through the MessageView methods, and showWarning closes the activity on success.
 */
package com.netease.meixue.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.netease.meixue.presenter.ErrorFeedbackPresenter;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.MessageView;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FeedBackErrorResFragment extends FeedbackBaseFragment implements MessageView {

    @Inject
    ErrorFeedbackPresenter mPresenter;

    @Inject
    FeedBackImageAdapter mAdapter;

    /**
     * Send item captured in onCreateOptionsMenu; updateSendEnabled sets whether it is enabled.
     */
    private MenuItem mSendMenuItem;

    @BindView(R.id.et_feedback_error_res_name)
    TextView mName;

    @BindView(R.id.et_feedback_error_res_description)
    EditText mEtDescription;

    @BindView(R.id.rv_feedback_error_res_pictures)
    RecyclerView mRecyclerView;

    @BindView(R.id.rg_error_type)
    RadioGroup rgErrorType;

    @BindView(R.id.rb_price)
    RadioButton rbPrice;

    @BindView(R.id.rb_picture)
    RadioButton rbPicture;

    @BindView(R.id.rb_repetition)
    RadioButton rbRepetition;

    @BindView(R.id.rb_info)
    RadioButton rbInfo;

    /**
     * Error type read from "typeExtraKey". It stays 0 when there are no arguments, and the value 1
     * turns on the error-kind choice.
     */
    private int mErrorType = 0;
    /**
     * Target id and name from the arguments; they keep "" when there are no arguments. The id goes
     * to the presenter, and the name is only shown in mName.
     */
    private String mTargetName = "";
    private String mTargetId = "";
    /**
     * Label of the checked radio button; it stays "" until a choice is made.
     */
    private String mErrorTypeName = "";

    /**
     * Paths in adapter order, used as the preview list and as one of the conditions for enabling
     * send.
     */
    List<String> mPhotoPaths = new ArrayList<>();
    Subscription mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and setView happen here, before onCreateView, so the presenter has its view
        // before any input exists. Unlike the advice screen, the toolbar is set on every creation,
        // including recreation from saved state.
        getComponent(AccountComponent.class).inject(this);
        mPresenter.setView(this);
        BaseActivity ca = getFragmentActivity();
        ca.setIsToolbarVisible(true);
        ca.setToolbarTitle(R.string.feedback_errorRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_feedback_error_res, container, false);
        ButterKnife.bind(this, v);
        setHasOptionsMenu(true);
        // Runs after binding because it fills mName, and before the visibility check because it
        // sets mErrorType.
        readArguments();

        // the error type choice is only offered for type 1
        boolean isPrice = (mErrorType == 1);
        rgErrorType.setVisibility(isPrice ? View.VISIBLE : View.GONE);
        // When the radio group is shown, the soft keyboard starts hidden. The null checks skip
        // this when there is no activity or window.
        if (isPrice && getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mSubscription = mAdapter.getImagesSubject().subscribe(new Action1<FeedBackImage>() {
            @Override
            public void call(FeedBackImage feedBackImage) {
                switch (feedBackImage.getAction()) {
                    case 1:
                        // open the picture picker with the local pictures already chosen
                        List<String> uploadPaths = Lists.newArrayList();
                        for (Image item : mAdapter.getItems()) {
                            if (item.isLocal()) {
                                uploadPaths.add(item.getUri());
                            }
                        }
                        // 8976 must match the request code checked in onActivityResult; 5 is the
                        // picture limit passed to the picker.
                        getUserRepository().openPhotoChooseFromFragmentWithLimit(FeedBackErrorResFragment.this, 8976, uploadPaths, 5);
                        break;
                    case 2:
                        // preview the chosen pictures
                        int pos = feedBackImage.getPosition();
                        PhotoBrowseDialogFragment photoBrowse = PhotoBrowseDialogFragment.newInstance(
                                mPhotoPaths.toArray(new String[mPhotoPaths.size()]), pos, true);
                        showDialogFragment("feedbackErrorImageDialog", photoBrowse);
                        break;
                    case 3:
                        // remove a chosen picture
                        Image photo = feedBackImage.getImage();
                        // The picture is removed from both lists so that preview positions keep
                        // matching. Send is then re-evaluated, because removing the last picture
                        // can turn it off, for example for type 0 with an empty description.
                        mPhotoPaths.remove(photo.getUri());
                        mAdapter.removeItem(photo);
                        mAdapter.notifyDataSetChanged();
                        updateSendEnabled();
                }
            }
        });

        rgErrorType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches none of the four buttons leaves rb null and changes
                // nothing.
                RadioButton rb = null;
                switch (checkedId) {
                    case R.id.rb_price:
                        rb = rbPrice;
                        break;
                    case R.id.rb_picture:
                        rb = rbPicture;
                        break;
                    case R.id.rb_repetition:
                        rb = rbRepetition;
                        break;
                    case R.id.rb_info:
                        rb = rbInfo;
                    default:
                        break;
                }
                if (rb != null) {
                    // The button's visible label is what gets sent, formatted into the
                    // feedback_advice_error_type text.
                    mErrorTypeName = String.valueOf(rb.getText());
                    updateSendEnabled();
                }
            }
        });

        return v;
    }

    private void updateSendEnabled() {
        // Send is enabled when any one of these holds: type 1 with a kind chosen, a description,
        // or picture paths, each tested with StringUtils2.isNotEmpty. Outside type 1, the radio
        // choice has no effect.
        boolean enable = (isPriceError() && StringUtils2.isNotEmpty(mErrorTypeName)) ||
                StringUtils2.isNotEmpty(mEtDescription.getText()) ||
                StringUtils2.isNotEmpty(mPhotoPaths);
        mSendMenuItem.setEnabled(enable);
    }

    private boolean isPriceError() {
        return mErrorType == 1;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_feedback, menu);
        mSendMenuItem = menu.findItem(R.id.action_send);
        // Starts disabled until updateSendEnabled finds something to send.
        mSendMenuItem.setEnabled(false);

        mEtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // keep the description within 1000 characters
                if ((after - count) + s.length() > 1000) {
                    // Example: a 1000-character text with one more character typed gives 1 - 0 +
                    // 1000 = 1001 > 1000. The field is set back to s, the cursor returns to start,
                    // and a toast shows the limit.
                    mEtDescription.setText(s);
                    mEtDescription.setSelection(start);
                    ToastManager.getInstance().show(getString(R.string.feedback_exceed_word_limit, 1000));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Send is re-evaluated after every edit.
                updateSendEnabled();
            }
        });

        // throttleFirst passes the first click and drops any further clicks within 300 ms, so a
        // double tap submits once.
        RxMenuItem.clicks(menu.findItem(R.id.action_send)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // With no kind chosen the prefix is "", so the text is the description
                        // alone; otherwise the kind is formatted into feedback_advice_error_type
                        // and the description follows it. The fourth argument passed to
                        // submitError is always null here.
                        String errorText = StringUtils2.isNotEmpty(mErrorTypeName) ? getString(R.string.feedback_advice_error_type, mErrorTypeName) : "";
                        final String mText = errorText + mEtDescription.getText();
                        mPresenter.submitError(mErrorType, mTargetId, mText, null, mAdapter.getItems());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply to request 8976 that carries data replaces the whole selection, and send is
        // then re-evaluated.
        if (requestCode == 8976 && data != null) {
            mPhotoPaths.clear();
            mPhotoPaths = data.getStringArrayListExtra("photo_chosen");

            // Lists.transform returns a lazy view that wraps each path in a NosImage, with a null
            // first argument, as it is read.
            List<Image> chosen = Lists.transform(mPhotoPaths, new Function<String, Image>() {
                @Override
                public Image apply(String input) {
                    return new NosImage(null, input);
                }
            });

            mAdapter.clearItems();
            mAdapter.addItems(chosen);
            mAdapter.notifyDataSetChanged();
            updateSendEnabled();
        }
    }

    @Override
    public void showWarning(String message) {
        // Serves as the success callback: the message argument is ignored, a fixed success toast
        // is shown, and the hosting activity is closed.
        ToastManager.getInstance().show(getString(R.string.feedback_success));
        getActivity().finish();
    }

    @Override
    public void onRetryUpload() {
        // A retry goes through the presenter's submitFeedback.
        mPresenter.submitFeedback();
    }

    @Override
    public void showMessage(String message) {
        // A null message falls back to the generic failure text.
        if (message != null) {
            ToastManager.getInstance().show(message);
        } else {
            ToastManager.getInstance().show(getString(R.string.feedback_failed));
        }
    }

    @Override
    public void showError(Throwable throwable) {
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give 0 for the type and null for the id and name, which replace the ""
            // defaults.
            mErrorType = bundle.getInt("typeExtraKey", 0);
            mTargetId = bundle.getString("idExtraKey");
            mTargetName = bundle.getString("nameExtraKey");
            mName.setText(mTargetName);
        }
    }

    @Override
    public void onDestroyView() {
        if (mSubscription != null) {
            // Ending the subscription stops adapter events from reaching this fragment once its
            // views are gone.
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only when the fragment itself is destroyed, not when its view
        // is.
        mPresenter.detach();
    }
}
