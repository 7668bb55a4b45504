/*
 * Renders one product search result row. The constructor inflates the row layout and binds its
 * views by id, and bindSummary copies a ProductSummary into them. The cover image, the first and
 * second names from the summary's NameMap, and a combined note-count and price line are each
 * cleared or hidden when their data is empty. bind is the variant that keeps the detail area
 * hidden; with isShowDetail set, clicks on that area reach the supplied listener.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.SearchProductAdapter;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.ProductSummary;
import com.netease.meixue.view.widget.BeautyImageView;

public class SearchProductHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.biv_cover)
    BeautyImageView mBivCover;
    @BindView(R.id.tv_note_count)
    TextView mTvNoteCount;
    @BindView(R.id.tv_product_zhname)
    TextView mTvProductZhname;
    @BindView(R.id.tv_product_enname)
    TextView mTvProductEnname;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;

    public SearchProductHolder(ViewGroup parent) {
        // Inflating with attachToRoot false leaves attaching to the RecyclerView; the view fields
        // are filled right after, so they are set before any bind call.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_search_product, parent, false));

        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns entry 0 of the name list for the upper name line, or an empty string when the map or
     * list is null or empty, which bindSummary treats as hide.
     */
    private String firstProductName(NameMap nameMap) {
        if (null != nameMap && null != nameMap.productNameList && nameMap.productNameList.size() > 0) {
            return nameMap.productNameList.get(0);
        }
        return "";
    }

    /**
     * Same rule as firstProductName but for index 1, so a one-name list yields an empty string and
     * hides the second name line.
     */
    private String secondProductName(NameMap nameMap) {
        if (null != nameMap && null != nameMap.productNameList && nameMap.productNameList.size() > 1) {
            return nameMap.productNameList.get(1);
        }
        return "";
    }

    public void bindSummary(final ProductSummary summary, boolean isShowDetail,
            final SearchProductAdapter.ProductClickListener listener) {
        // A null summary returns at once and leaves every view as the previous binding set it.
        if (summary == null) {
            return;
        }

        if (!TextUtils.isEmpty(summary.getImageUrl())) {
            // The cover is loaded resized to 500 by 500; without a URL the image is reset so a
            // reused row does not keep an old cover.
            mBivCover.loadResizedUrl(summary.getImageUrl(), 500, 500);
        } else {
            mBivCover.setImage("");
        }

        String zhName = firstProductName(summary.getNameMap());
        if (!TextUtils.isEmpty(zhName)) {
            mTvProductZhname.setText(zhName);
            mTvProductZhname.setVisibility(View.VISIBLE);
        } else {
            mTvProductZhname.setVisibility(View.GONE);
        }

        String enName = secondProductName(summary.getNameMap());
        if (!TextUtils.isEmpty(enName)) {
            mTvProductEnname.setText(enName);
            mTvProductEnname.setVisibility(View.VISIBLE);
        } else {
            mTvProductEnname.setVisibility(View.GONE);
        }

        // The line is hidden only when there is neither a positive note count nor a price text.
        if (summary.getNoteCount() <= 0 && TextUtils.isEmpty(summary.showChannelPrice)) {
            mTvNoteCount.setVisibility(View.GONE);
        } else {

            // Example: count 3 with price P gives the count and its suffix, then " · ", then P;
            // count 0 with price P gives just P, because the separator is empty.
            String separator = summary.getNoteCount() > 0 ? " · " : "";
            String price = TextUtils.isEmpty(summary.showChannelPrice) ? "" : separator + summary.showChannelPrice;
            String notePost = summary.getNoteCount() > 0 ? summary.getNoteCount() + "篇心得" : "";
            mTvNoteCount.setText(notePost + price);
            mTvNoteCount.setVisibility(View.VISIBLE);
        }

        if (isShowDetail) {
            mLlDetail.setVisibility(View.VISIBLE);
            // Each click on the detail area passes mTvDetail, not the container, to the listener
            // along with the bound summary; a null listener makes the click do nothing.
            com.jakewharton.rxbinding.view.RxView.clicks(mLlDetail).subscribe(new rx.functions.Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onProductClick(SearchProductHolder.this.mTvDetail, summary);
                    }
                }
            });
        } else {
            mLlDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Same as bindSummary with the detail area always hidden.
     */
    public void bind(final ProductSummary summary, final SearchProductAdapter.ProductClickListener listener) {
        bindSummary(summary, false, listener);
    }
}
