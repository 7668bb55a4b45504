/*
 * Collects a free-text suggestion, an optional contact and up to five pictures, then hands them to
 * AdviceFeedbackPresenter for submission. The picture strip's adapter emits FeedBackImage events
 * that open the picker, preview a picture or remove one. The picker's reply comes back through
 * onActivityResult, which rebuilds both mPhotoPaths and the adapter items. A TextWatcher on the
 * description enables the send menu item, and a throttled click on it checks the contact before
 * calling sendFeedback. The presenter answers through the MessageView methods, where showWarning
 * serves as the success path and closes the activity.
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
import com.netease.meixue.presenter.AdviceFeedbackPresenter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.view.MessageView;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class FeedBackAdviceFragment extends FeedbackBaseFragment implements MessageView {

    @Inject
    AdviceFeedbackPresenter mPresenter;

    @Inject
    FeedBackImageAdapter mAdapter;

    @BindView(R.id.et_feedback_advice_description)
    EditText mDescription;

    @BindView(R.id.et_feedback_advice_contact)
    EditText mContact;

    @BindView(R.id.rv_feedback_advice_picture)
    RecyclerView mRecyclerView;

    /**
     * Picture paths kept in step with the adapter's items and used as the preview list. The
     * preview position from the adapter is used as an index into this list, so additions and
     * removals are applied to both.
     */
    List<String> mPhotoPaths = new ArrayList<>();

    /**
     * Subscription to the adapter's image events, held so that onDestroyView can end it.
     */
    Subscription mSubscription;

    @Override
    public String getPageId() {
        // Page id sent with the send analytics event in sendFeedback.
        return "Feedback";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is set only on first creation, so a recreation from saved state does not
        // apply it again.
        if (savedInstanceState == null) {
            BaseActivity ca = getFragmentActivity();
            ca.setIsToolbarVisible(true);
            ca.setToolbarTitle(R.string.feedback_advice);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first, because the presenter and adapter used below are null until
        // it runs.
        getComponent(AccountComponent.class).inject(this);
        View v = inflater.inflate(R.layout.fragment_feedback_advice, container, false);
        ButterKnife.bind(this, v);
        setHasOptionsMenu(true);
        mPresenter.setView(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Runs after binding because it writes into mContact.
        fillContactFromArguments();

        mSubscription = mAdapter.getImagesSubject().subscribe(new Action1<FeedBackImage>() {
            @Override
            public void call(FeedBackImage feedBackImage) {
                // Action codes from the adapter are 1 to open the picker, 2 to preview and 3 to
                // remove; any other code is ignored.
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
                        getUserRepository().openPhotoChooseFromFragmentWithLimit(FeedBackAdviceFragment.this, 8976, uploadPaths, 5);
                        break;
                    case 2:
                        // preview the chosen pictures
                        int pos = feedBackImage.getPosition();
                        PhotoBrowseDialogFragment photoBrowse = PhotoBrowseDialogFragment.newInstance(
                                mPhotoPaths.toArray(new String[mPhotoPaths.size()]), pos, true);
                        showDialogFragment("feedbackImageDialog", photoBrowse);
                        break;
                    case 3:
                        // remove a chosen picture
                        Image photo = feedBackImage.getImage();
                        // The picture is removed from both lists so that preview positions keep
                        // matching the adapter.
                        mPhotoPaths.remove(photo.getUri());
                        mAdapter.removeItem(photo);
                        mAdapter.notifyDataSetChanged();
                    default:
                        break;
                }
            }
        });

        return v;
    }

    @Override
    public void showError(Throwable throwable) {
    }

    private void fillContactFromArguments() {
        // An absent or empty "phoneNumberArgument" leaves the contact field as the layout defines
        // it.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("phoneNumberArgument"))) {
            mContact.setText(getArguments().getString("phoneNumberArgument"));
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_feedback, menu);
        mDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // keep the description within 1000 characters
                if ((after - count) + s.length() > 1000) {
                    // Example: s is 998 characters and the edit inserts 5 (count 0, after 5), so 5
                    // - 0 + 998 = 1003 > 1000. The field is set back to s, the cursor goes to
                    // where the edit started, and a toast shows the limit.
                    mDescription.setText(s);
                    mDescription.setSelection(start);
                    ToastManager.getInstance().show(getString(R.string.feedback_exceed_word_limit, 1000));
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the description holds non-whitespace text. The menu
                // passed to onCreateOptionsMenu is captured here, which is why that parameter is
                // final.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    menu.findItem(R.id.action_send).setEnabled(true);
                } else {
                    menu.findItem(R.id.action_send).setEnabled(false);
                }
            }
        });
        // throttleFirst passes the first click and drops any further clicks within 300 ms, so a
        // double tap sends once.
        RxMenuItem.clicks(menu.findItem(R.id.action_send)).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(new LoggingSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        String description = mDescription.getText().toString().trim();
                        String contact = mContact.getText().toString();
                        // An empty contact is allowed; a non-empty one must pass the phone or
                        // email check, otherwise a toast is shown and nothing is sent. The
                        // description is trimmed before sending, but the contact is not.
                        if (TextUtils.isEmpty(contact) || ErrorHandler.isPhoneNumber(contact) ||
                                ErrorHandler.isEmail(contact)) {
                            sendFeedback(description, contact);
                        } else {
                            ToastManager.getInstance().show(getString(R.string.feedback_advice_contact_wrong));
                        }
                    }
                });
    }

    private void sendFeedback(String description, String contact) {
        Map<String, String> dim = new HashMap<>(1);
        // The analytics "text" value joins description and contact with ";". For example, "slow"
        // and "x" give "slow;x", and with no contact the value is the description alone.
        StringBuilder sb = new StringBuilder(description);
        if (!TextUtils.isEmpty(contact)) {
            sb.append(";").append(contact);
        }
        dim.put("text", sb.toString());
        AnalyticsTracker.trackClickEvent("ToSend", getPageId(), 0, null, null,
                getAppPageId(), dim);

        // The presenter receives description and contact separately; the joined string is used
        // only for analytics.
        mPresenter.submitAdvice(description, contact, mAdapter.getItems());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply to request 8976 that carries data replaces the whole selection.
        if (requestCode == 8976 && data != null) {
            mPhotoPaths.clear();
            // The picker's "photo_chosen" list becomes the new path list, so its order is the
            // order that preview positions refer to.
            mPhotoPaths = data.getStringArrayListExtra("photo_chosen");

            // Lists.transform returns a lazy view that wraps each path in a NosImage, with a null
            // first argument, as it is read.
            List<Image> chosen = Lists.transform(mPhotoPaths, new Function<String, Image>() {
                @Override
                public Image apply(String input) {
                    return new NosImage(null, input);
                }
            });

            // Clearing before adding makes the adapter mirror the new path list exactly.
            mAdapter.clearItems();
            mAdapter.addItems(chosen);
            mAdapter.notifyDataSetChanged();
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
    public void onDestroyView() {
        // Ending the subscription stops adapter events from reaching this fragment after its views
        // are gone. Setting the field to null makes a second call do nothing.
        if (mSubscription != null) {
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
