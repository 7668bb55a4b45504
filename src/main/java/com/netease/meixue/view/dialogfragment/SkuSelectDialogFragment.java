/*
 * Shows a dialog that lets the user pick a SKU from two tag lists, reviewed and not yet reviewed,
 * both parsed from JSON in the fragment arguments, and reports the pick to the target fragment.
 * onCreateDialog inflates the layout, binds the views, fills each TagFlowLayout through a
 * TagAdapter, hides any section or header whose list is missing or empty, and caps the scroll area
 * at 300dp after the first layout. Tapping a tag, the manual-input link or cancel dismisses the
 * dialog. Tags and manual input then call the target fragment's onActivityResult with RESULT_OK
 * and an Intent describing the choice. Each click also logs an analytics event when the page ID
 * and user ID are both non-empty.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.UserResContext;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.flowlayout.FlowLayout2;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;

import rx.functions.Action1;

import java.util.List;

public class SkuSelectDialogFragment extends AlertDialogFragment {

    @BindView (R.id.dummybtn_cancel)
    TextView mDummybtnCancel;
    @BindView (R.id.tv_manualinput)
    TextView mTvManualinput;
    @BindView(R.id.tv_sku_reviewed)
    TextView mTvSkuReviewed;
    @BindView(R.id.fl_reviewed_skus)
    TagFlowLayout mFlReviewedSkus;
    @BindView(R.id.tv_sku_noreview)
    TextView mTvSkuNoreview;
    @BindView(R.id.fl_noreview_skus)
    TagFlowLayout mFlNoreviewSkus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.scr_sku)
    ScrollView mScrollView;

    /**
     * Lazily parsed caches of the two SKU lists; each stays null until a getter finds arguments
     * holding its JSON.
     */
    private List<UserResContext> reviewedSkus = null;
    private List<UserResContext> noReviewSkus = null;

    /**
     * Parses the JSON string under "extra_hasreview_sku_list1" on the first call and returns the
     * cached list after that. A null result is not cached, so when there are no arguments or no
     * string, every call tries again.
     */
    private List<UserResContext> getReviewedSkus() {
        if (reviewedSkus != null) {
            return reviewedSkus;
        }
        Bundle args = getArguments();
        if (args == null) {
            return reviewedSkus;
        }
        Gson gson = new Gson();
        reviewedSkus = gson.fromJson(args.getString("extra_hasreview_sku_list1"), new TypeToken<List<UserResContext>>(){}.getType());

        return reviewedSkus;
    }

    /**
     * Returns the not-yet-reviewed SKU list from "extra_hasreview_sku_list2". It is cached the
     * same way as getReviewedSkus.
     */
    private List<UserResContext> getNoReviewSkus() {
        if (noReviewSkus != null) {
            return noReviewSkus;
        }
        Bundle args = getArguments();
        if (args == null) {
            return noReviewSkus;
        }
        Gson gson = new Gson();
        noReviewSkus = gson.fromJson(args.getString("extra_hasreview_sku_list2"), new TypeToken<List<UserResContext>>(){}.getType());
        return noReviewSkus;
    }

    /**
     * The type string that is appended to the dialog title; null when there are no arguments.
     */
    private String getType() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("extra_type");
    }

    private String getReviewedTitle() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("extra_title1");
    }

    private String getNoReviewTitle() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("extra_title2");
    }

    private String getPageId(){
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("extra_page_id");
    }
    private String getUserId(){
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("extra_user_id");
    }

    /**
     * The manual-input link and the note-score suffix both default to off when their flag or the
     * arguments are missing.
     */
    private boolean shouldShowManualInput() {
        Bundle args = getArguments();
        if (args == null) {
            return false;
        }
        return args.getBoolean("extra_showmannual", false);
    }

    private boolean shouldShowNoteScore() {
        Bundle args = getArguments();
        if (args == null) {
            return false;
        }
        return args.getBoolean("extra_show_note_score", false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Maps a note score of 1..5 to a star count in reverse order; anything else gives 0.
    private int toStarLevel(int score) {
        // Example: a score of 1 gives 5, a score of 5 gives 1, and a score of 0 or 6 gives 0, so
        // no suffix is drawn.
        return score >= 1 && score <= 5 ? 6 - score : 0;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.view_note_sku_selector, null);
        // Binding has to happen before any of the view fields below are touched.
        ButterKnife.bind(this, view);

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();

        // The title is the selection label followed directly by the type argument, with no
        // separator.
        mTvTitle.setText(getString(R.string.selection) + getType());

        // This inflater is shared by both tag adapters.
        final LayoutInflater innerInflater = LayoutInflater.from(getActivity());

        if (getReviewedSkus() == null || getReviewedSkus().size() <= 0) {
            mTvSkuReviewed.setVisibility(View.GONE);
            mFlReviewedSkus.setVisibility(View.GONE);
        } else {
            // When there are reviewed SKUs but no not-yet-reviewed list, the second header is
            // hidden here, and the block below hides its tag layout.
            if (getNoReviewSkus() == null) {
                mTvSkuNoreview.setVisibility(View.GONE);
            }

            mTvSkuReviewed.setText(getReviewedTitle());
            mFlReviewedSkus.setAdapter(new TagAdapter<UserResContext>(getReviewedSkus()) {
                @Override
                public View getView(FlowLayout2 parent, int position, UserResContext skuSelectModel) {
                    TextView tv;
                    tv = (TextView) innerInflater.inflate(R.layout.view_tag_style2,
                            mFlReviewedSkus, false);
                    if (shouldShowNoteScore()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(skuSelectModel.name);
                        // Example: name "A" with score 4 gives level 2 and text "A｜2星". That makes
                        // start 2 and end 4, so the span covers only the "2星" part.
                        int level = toStarLevel((int)skuSelectModel.getNoteScore());
                        if (level > 0) {
                            sb.append("｜");
                            int start = sb.length();
                            sb.append(level).append("星");
                            int end = sb.length();

                            SpannableStringBuilder span = new SpannableStringBuilder(sb);
                            // Levels 1 and 2 (scores 5 and 4) take colorPrimaryText, and levels 3
                            // to 5 (scores 3, 2 and 1) take colorAssist.
                            if (level < 3) {
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimaryText)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            } else {
                                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorAssist)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                            }

                            tv.setText(span);
                        } else {
                            // Level 0 means the score fell outside 1..5, so only the name is
                            // shown, with no separator.
                            tv.setText(sb);
                        }
                    } else {
                        tv.setText(skuSelectModel.name);
                    }
                    return tv;
                }
            });

            // The position indexes straight into the same cached list that the adapter was built
            // from.
            mFlReviewedSkus.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout2 parent) {

                    if (!TextUtils.isEmpty(getPageId()) && !TextUtils.isEmpty(getUserId())){
                        AnalyticsTracker.trackClickEvent("Onsku_one", getPageId(), 0,null,null, getUserId(), null);
                    }

                    // The dialog is dismissed before the result is delivered. The Intent carries
                    // skuId with used=true for this list, while the other list sends false.
                    dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("skuId", getReviewedSkus().get(position).id);
                    intent.putExtra("used", true);
                    // A target fragment must have been set by whoever shows this dialog, because
                    // the result is handed over by a direct call.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    return true;
                }
            });
        }


        if (getNoReviewSkus() == null || getNoReviewSkus().size() <= 0) {
            mTvSkuNoreview.setVisibility(View.GONE);
            mFlNoreviewSkus.setVisibility(View.GONE);
        } else {
            // When only this list exists, both section headers are hidden, so the tags appear
            // without labels.
            if (getReviewedSkus() == null || getReviewedSkus().size() == 0) {
                mTvSkuNoreview.setVisibility(View.GONE);
                mTvSkuReviewed.setVisibility(View.GONE);

            }
            // A missing or empty title also hides this header; the setText below still runs.
            if (getNoReviewTitle() == null || TextUtils.isEmpty(getNoReviewTitle())) {
                mTvSkuNoreview.setVisibility(View.GONE);
            }
            mTvSkuNoreview.setText(getNoReviewTitle());


            // Not-yet-reviewed tags use view_tag_style1 and show only the name, never a score.
            mFlNoreviewSkus.setAdapter(new TagAdapter<UserResContext>(getNoReviewSkus()) {
                @Override
                public View getView(FlowLayout2 parent, int position, UserResContext skuSelectModel) {
                    TextView tv = (TextView) innerInflater.inflate(R.layout.view_tag_style1,
                            mFlNoreviewSkus, false);
                    tv.setText(skuSelectModel.name);
                    return tv;
                }
            });


            // Same flow as the reviewed listener, but the Intent carries used=false.
            mFlNoreviewSkus.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout2 parent) {

                    if (!TextUtils.isEmpty(getPageId()) && !TextUtils.isEmpty(getUserId())){
                        AnalyticsTracker.trackClickEvent("Onsku_one", getPageId(), 0,null,null, getUserId(), null);
                    }

                    dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("skuId", getNoReviewSkus().get(position).id);
                    intent.putExtra("used", false);

                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    return true;
                }
            });

        }

        if (!shouldShowManualInput()) {
            mTvManualinput.setVisibility(View.GONE);
        } else {
            mTvManualinput.setVisibility(View.VISIBLE);
        }

        // The real height is known only after layout, so the check waits for the first global
        // layout and removes its listener so it runs once. Example: content measuring 450dp is
        // clamped to 300dp, while 200dp is left alone. The cast requires the ScrollView's parent
        // to be a LinearLayout.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The isAdded check ensures getActivity is available for the dp conversion.
                if (isAdded()) {
                    mScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int contentHeight = mScrollView.getMeasuredHeight();
                    int limitHeight = DeviceUtils.dpToPx(getActivity(), 300f);
                    if (contentHeight > limitHeight) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
                        layoutParams.height = limitHeight;
                        mScrollView.setLayoutParams(layoutParams);
                        mScrollView.invalidate();
                    }
                }
            }
        });


        // The manual-input text is split at character 5: the first five characters are gray and
        // the rest use colorPrimary. The string resource therefore needs at least five characters.
        String not_match = getString(R.string.search_not_find_product);
        SpannableStringBuilder ssb = new SpannableStringBuilder(not_match);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fontGrayColor)), 0, 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 5, not_match.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvManualinput.setText(ssb);

        // Cancel only logs the click and dismisses; the target fragment gets no result.
        RxView.clicks(mDummybtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(getPageId()) && !TextUtils.isEmpty(getUserId())){
                    AnalyticsTracker.trackClickEvent("OnCancel_one",getPageId(),0,null,null,getUserId(),null);
                }
                dismiss();
            }
        });

        // Manual input returns an Intent with type=true and no skuId, which sets it apart from a
        // tag pick.
        RxView.clicks(mTvManualinput).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(getPageId()) && !TextUtils.isEmpty(getUserId())) {
                    AnalyticsTracker.trackClickEvent("Onaddsku_one",getPageId(),0,null,null,getUserId(),null);
                }
                dismiss();
                Intent intent = new Intent();
                intent.putExtra("type", true);
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        });

        return alertDialog;
    }

}
