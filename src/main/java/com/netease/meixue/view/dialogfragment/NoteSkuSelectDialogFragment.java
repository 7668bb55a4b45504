/*
 * Dialog offering two lists of SKU tags, each with its own heading, plus a manual-input option,
 * and returning the choice to the target fragment. newInstance stores both lists, both headings
 * and the type in the arguments. The private getters read them back on every call and return null
 * when there are no arguments. onCreateDialog binds the layout, decides which headings and lists
 * are visible, builds the tag adapters, caps the scroll area's height and wires the clicks. Every
 * choice dismisses the dialog and then calls the target fragment's onActivityResult with
 * RESULT_OK, so a target fragment must be set.
 */
package com.netease.meixue.view.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import com.netease.meixue.R;
import com.netease.meixue.adapter.SkuAdapter;
import com.netease.meixue.data.model.PairStringString;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;
import com.netease.meixue.view.widget.flowlayout.TagFlowLayout;
import com.netease.meixue.view.widget.flowlayout.TagViewContext;

import java.util.ArrayList;

/**
 * 笔记中选择评论的毛子
 */
public class NoteSkuSelectDialogFragment extends BaseDialogFragment implements SkuAdapter.OnSkuSelectListener {

    @BindView TagFlowLayout mFlReviewedSkus;
    @BindView TagFlowLayout mFlNoreviewSkus;
    @BindView TextView mTvSkuReviewed;
    @BindView TextView mTvSkuNoreview;
    @BindView TextView mTvManualinput;
    @BindView TextView mTvTitle;
    @BindView TextView mDummybtnCancel;
    @BindView ScrollView mScrollView;

    /**
     * skuList fills the first flow layout with title1 as its heading, and skuList2 fills the
     * second with title2; type is appended to the dialog title.
     */
    public static NoteSkuSelectDialogFragment newInstance(ArrayList<PairStringString> skuList,ArrayList<PairStringString> skuList2, String type, String title1, String title2) {
        NoteSkuSelectDialogFragment frag = new NoteSkuSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_hasreview_sku_list1", skuList);
        bundle.putSerializable("extra_hasreview_sku_list2", skuList2);
        bundle.putSerializable("extra_title1", title1);
        bundle.putSerializable("extra_title2", title2);
        bundle.putString("extra_type", type);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * Cast back from Serializable; a missing key yields null, which onCreateDialog treats like an
     * empty list.
     */
    private ArrayList<PairStringString> getReviewedSkus() {
        if (getArguments() != null) return (ArrayList<PairStringString>) getArguments().getSerializable("extra_hasreview_sku_list1");
        return null;
    }

    private ArrayList<PairStringString> getNoreviewSkus() {
        if (getArguments() != null) return (ArrayList<PairStringString>) getArguments().getSerializable("extra_hasreview_sku_list2");
        return null;
    }

    private String getType() {
        Bundle b = getArguments();
        return b != null ? b.getString("extra_type") : null;
    }

    private String getTitle1() {
        Bundle b = getArguments();
        return b != null ? b.getString("extra_title1") : null;
    }
    private String getTitle2() {
        Bundle b = getArguments();
        return b != null ? b.getString("extra_title2") : null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.view_note_sku_selector, null);

        ButterKnife.bind(this, view);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .b(view)
                .b();

        mTvTitle.setText(getString(R.string.selection) + getType());

        final LayoutInflater inflater = LayoutInflater.from(getActivity());

        // An absent or empty first list hides both its heading and its flow layout.
        if (getReviewedSkus() == null || getReviewedSkus().size() <= 0) {
            mTvSkuReviewed.setVisibility(View.GONE);
            mFlReviewedSkus.setVisibility(View.GONE);
        } else {
            // Only a null second list hides its heading here; an empty one is handled in the block
            // below.
            if (getNoreviewSkus() == null) {
                mTvSkuNoreview.setVisibility(View.GONE);
            }
            mTvSkuReviewed.setText(getTitle1());
            mFlReviewedSkus.setAdapter(new TagAdapter<PairStringString>(getReviewedSkus()) {
                @Override
                public View getView(TagViewContext parent, int position, PairStringString skuSummary) {
                    // Inflated with the flow layout as parent but not attached, so layout params
                    // resolve correctly while the layout adds the view itself.
                    TextView tv = (TextView) inflater.inflate(R.layout.view_tag_style2, mFlReviewedSkus, false);
                    tv.setText(skuSummary.name);
                    return tv;
                }
            });

            // A tag click dismisses first, then reports the SKU id under skuId.
            mFlReviewedSkus.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, TagViewContext parent) {
                    dismiss();
                    Intent intent = new Intent();
                    // The position indexes the same list the adapter was built from, read again
                    // from the arguments.
                    intent.putExtra("skuId", getReviewedSkus().get(position).id);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    return true;
                }
            });
        }

        if (getNoreviewSkus() == null || getNoreviewSkus().size() <= 0) {
            mTvSkuNoreview.setVisibility(View.GONE);
            mFlNoreviewSkus.setVisibility(View.GONE);
        } else {

            // When only the second list is present, both headings are hidden, so a single list
            // shows without a heading.
            if (getReviewedSkus() == null || getReviewedSkus().size() == 0) {
                mTvSkuNoreview.setVisibility(View.GONE);
                mTvSkuReviewed.setVisibility(View.GONE);
            }

            // A null or empty second title also hides its heading, even when the first list is
            // shown.
            if (getTitle2() == null || TextUtils.isEmpty(getTitle2())) {
                mTvSkuNoreview.setVisibility(View.GONE);
            }

            mTvSkuNoreview.setText(getTitle2());
            // The second list uses a different tag layout from the first.
            mFlNoreviewSkus.setAdapter(new TagAdapter<PairStringString>(getNoreviewSkus()) {
                @Override
                public View getView(TagViewContext parent, int position, PairStringString skuSummary) {
                    TextView tv = (TextView) inflater.inflate(R.layout.view_tag_style1, mFlNoreviewSkus, false);
                    tv.setText(skuSummary.name);
                    return tv;
                }
            });

            mFlNoreviewSkus.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, TagViewContext parent) {
                    dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("skuId", getNoreviewSkus().get(position).id);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

                    return true;
                }
            });
        }

        // Manual input stays visible unless title1 equals the grassed_label string; a null title1
        // keeps it visible.
        if (getTitle1() == null || !getTitle1().equals(getString(R.string.grassed_label))) {
            mTvManualinput.setVisibility(View.VISIBLE);
        } else {
            mTvManualinput.setVisibility(View.GONE);
        }

        // The measured height is known only after layout, so the cap is applied in a global layout
        // callback.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the cap run once; later layouts keep whatever
                // height it set.
                mScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int contentHeight = mScrollView.getMeasuredHeight();
                int maxHeight = DisplayUtils.dp2px(getActivity() , 300.0F); // 最大的高度
                // Only content taller than 300 dp is clipped. At density 2, maxHeight is 600 px,
                // so a 900 px list becomes 600 px and scrolls, while a 400 px list keeps its
                // height.
                if (contentHeight > (maxHeight)) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mScrollView.getLayoutParams();
                    lp.height = maxHeight;
                    mScrollView.setLayoutParams(lp);
                    mScrollView.invalidate();
                }
            }
        });

        String text1 = getString(R.string.search_not_find_product);
        SpannableStringBuilder builder;
        builder = new SpannableStringBuilder(text1);
        ForegroundColorSpan fcspan = new ForegroundColorSpan(getResources().getColor(R.color.fontGrayColor));
        // The first five characters get the gray color and the rest the primary color; the string
        // must have at least five characters or setSpan throws.
        builder.setSpan(fcspan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fcspan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
        builder.setSpan(fcspan, 5, text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvManualinput.setText(builder);

        // The cancel view only dismisses and sends no result.
        com.jakewharton.rxbinding.view.RxView.clicks(mDummybtnCancel).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(mTvManualinput).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
                Intent intent = new Intent();
                // A manual choice carries only this type extra and no skuId.
                intent.putExtra("type", "mannual");
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        });

        return dialog;
    }

    /**
     * Callback from SkuAdapter; unlike tag clicks, it sends both skuId and a type of note.
     */
    @Override
    public void onSkuSelected(PairStringString sku) {
        dismiss();
        Intent request = new Intent();
        request.putExtra("skuId", sku.id);
        request.putExtra("type", "note");
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, request);
    }

}
