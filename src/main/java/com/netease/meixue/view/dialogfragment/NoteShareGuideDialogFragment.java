/*
 * Shows a full-screen, transparent dialog that previews a note as a share card with share buttons
 * underneath. newInstance maps the Note to a parcelable NoteModel in the arguments and sets the
 * ShareInfoMap on the instance. onCreateView maps the model back to a Note and binds it into a
 * ShareNoteCardView added to the scroll container. It then starts the card load and, after layout,
 * shrinks the card. Button taps go to clicks(), which hands a share type to the ShareListener or
 * logs a cancel, then dismisses. shareInfoMap is held only in a field, not in the arguments, and
 * the share args are read only when a cancel is logged.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.User;
import com.netease.meixue.mapper.BrandSummaryMapper;
import com.netease.meixue.mapper.ImageMapper;
import com.netease.meixue.mapper.NoteMapper;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.TagMapper;
import com.netease.meixue.mapper.UserMapper;
import com.netease.meixue.model.NoteModel;
import com.netease.meixue.social.special.ShareNoteCardView;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;

import rx.Subscription;

public class NoteShareGuideDialogFragment extends DialogFragment {
    /**
     * The card view is added into this container in code, and its bottom edge sets the card's
     * vertical offset in scaleCardView.
     */
    @BindView(R.id.note_content_view)
    ScrollView flContainer;

    private ShareNoteCardView noteCardView;
    private ShareListener shareListener;
    private ShareInfoMap shareInfoMap;
    private Subscription shareSubscription;
    /**
     * shareScene, shareTarget and shareType feed only the cancel analytics event; they stay null
     * and 0 unless setShareArgs is called.
     */
    private String shareScene;
    private String shareTarget;
    private int shareType;

    /**
     * clicks() calls this with 1, 2 or 6 for the screenshot_share_wx_friends,
     * screenshot_share_wx_timeline and screenshot_share_weibo buttons; no other button reaches it.
     */
    public interface ShareListener {
        void onShareSelected(int type);
    }

    /**
     * A Note cannot go into the Bundle directly, so it is mapped to a Parcelable NoteModel here;
     * onCreateView maps it back with a NoteMapper built from the same mappers.
     */
    public static NoteShareGuideDialogFragment newInstance(Note note, ShareInfoMap shareInfoMap) {
        NoteMapper noteMapper = new NoteMapper(new ProductMapper(new BrandSummaryMapper()), new UserMapper(), new TagMapper(), new ImageMapper());

        Bundle args = new Bundle();
        args.putParcelable("noteArgument", noteMapper.toNoteModel(note));
        NoteShareGuideDialogFragment fragmentShareGuide = new NoteShareGuideDialogFragment();
        fragmentShareGuide.setArguments(args);
        fragmentShareGuide.setShareInfo(shareInfoMap);
        return fragmentShareGuide;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clearing the window background and stretching it to MATCH_PARENT lets the inflated root
        // cover the whole screen, so the root's click listener catches taps anywhere outside the
        // card and buttons.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // The title feature has to be requested before the dialog gets its content, which is why
        // this comes before the view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_note_guide_share, container);

        // A tap on the root that no child consumes dismisses and logs a cancel; unlike clicks(),
        // this logs whether or not a listener is set.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                reportShareCancel(v.getContext());
            }
        });
        ButterKnife.bind(this, rootView);

        // The card is created in code at full width and wrapped height; scaleCardView later reads
        // the height it gets from that.
        noteCardView = new ShareNoteCardView(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        flContainer.addView(noteCardView, lp);

        // Reads the "noteArgument" parcelable written by newInstance.
        NoteModel noteModel = getArguments().getParcelable("noteArgument");
        NoteMapper noteMapper = new NoteMapper(new ProductMapper(new BrandSummaryMapper()), new UserMapper(), new TagMapper(), new ImageMapper());
        Note note = noteMapper.toNote(noteModel);

        bindNote(noteCardView, note);
        // Posting delays scaling until the container has been laid out; scaleCardView posts once
        // more to the card itself, so getHeight() returns a measured value.
        flContainer.post(new Runnable() {
            @Override
            public void run() {
                scaleCardView();
            }
        });
        return rootView;
    }

    /**
     * The background is chosen only when isDefaultImage is false: the first note image's URI, else
     * the product image URL, else "". For example, a note with images [a, b] uses a's URI. With
     * isDefaultImage true the URL stays "". The QR code is built from shareInfo.shareUrl, and the
     * card load is started with a subscribe() that has no callbacks.
     */
    private void bindNote(ShareNoteCardView shareView, Note note) {
        final User user = note.getAuthor();
        ShareInfo shareInfo = shareInfoMap.externShareInfo;
        String bgUrl = "";
        if (!shareInfo.isDefaultImage) {
            if (note.getImages() != null && note.getImages().size() > 0) {
                bgUrl = note.getImages().get(0).getUri();
            } else if (note.getProduct().getImageUrl() != null) {
                bgUrl = note.getProduct().getImageUrl();
            }
        }
        shareView.bindNote(note);
        shareView.showQRCode(shareInfo.shareUrl, 0);
        // Only the newest loadCard subscription is kept in the field; any earlier one gets unsubscribe()
        // first.
        if (shareSubscription != null) {
            shareSubscription.unsubscribe();
        }
        shareSubscription = shareView.loadCard(note, bgUrl, user.avatarUrl).subscribe();
    }

    // Shows the card at half size, pivoted at the top centre and shifted towards the container's bottom
    private void scaleCardView() {
        noteCardView.post(new Runnable() {
            @Override
            public void run() {
                noteCardView.setScaleX(0.5f);
                noteCardView.setScaleY(0.5f);
                // Because the card is MATCH_PARENT wide, a pivot at half the screen width keeps it
                // horizontally centred as it shrinks.
                noteCardView.setPivotX(DeviceUtils.getScreenWidth(getContext())/2);
                noteCardView.setPivotY(0);
                // With the pivot at the top, a card 1200 px tall shows as 600 px; with a container
                // bottom of 1600 the offset is 1600 - 600 = 1000 px.
                noteCardView.setTranslationY(flContainer.getBottom()-noteCardView.getHeight()/2);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any card-load subscription still held gets unsubscribe() here too.
        if (shareSubscription != null) {
            shareSubscription.unsubscribe();
        }
    }

    /**
     * With no listener set, nothing is reported or logged, but dismissAllowingStateLoss() runs for every button either
     * way. The close button falls into default and is logged as a cancel.
     */
    @OnClick
    public void clicks(View v) {
        if (shareListener != null) {
            switch (v.getId()) {
                case R.id.screenshot_share_wx_friends:
                    shareListener.onShareSelected(1);
                    break;
                case R.id.screenshot_share_wx_timeline:
                    shareListener.onShareSelected(2);
                    break;
                case R.id.screenshot_share_weibo:
                    shareListener.onShareSelected(6);
                    break;
                default:
                    reportShareCancel(v.getContext());
                    break;
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * A null context skips logging entirely. The cast to AndroidApplication and the account lookup
     * sit inside the try, so an exception there is printed and the dismissal that follows still
     * happens.
     */
    private void reportShareCancel(Context c) {
        if (c != null) {
            try {
                AndroidApplication app = (AndroidApplication) c.getApplicationContext();
                AnalyticsTracker.trackClickEvent("OnShareCancel", shareScene, shareType, shareTarget, null, app.accountManager.getUserId(),
                    null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These values are used only by reportShareCancel, so set them before the dialog can be
     * cancelled.
     */
    public void setShareArgs(String shareScene, String shareTarget, int shareType) {
        this.shareScene = shareScene;
        this.shareTarget = shareTarget;
        this.shareType = shareType;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }


    /**
     * Must be set before onCreateView, because bindNote reads externShareInfo from it; newInstance
     * already calls this.
     */
    public void setShareInfo(ShareInfoMap shareInfoMap) {
        this.shareInfoMap = shareInfoMap;
    }
}
