/*
 * Builds a mixed list of section headers, brands, products, a load-more row and an empty-state
 * row; each SearchProductBaseModel's type picks the holder: 0 section, 1 brand, 2 product, 3 load
 * more, 4 empty state. addItems appends rows and prefetches their images. addPendingItems stores
 * extra rows that stay hidden until the load-more row at index 4 is clicked, when
 * applyPendingItems splices them in its place. Clicks on brands, products and load more go to the
 * OnProductActionListener, each throttled to one per 300 ms.
 */
package com.netease.meixue.tag.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.SectionHolder;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.model.search.SearchProductBaseModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ImagePrefetcher;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * 产品adapter
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Thumbnail edge used by addItems for prefetching. It starts at 120 and is replaced by 60 dp
     * in pixels once a ProductHolder is built, so prefetch size differs before and after the first
     * product row is created.
     */
    static int productImageSize = 120;
    static int brandImageSize = 80;
    ActivityNavigator presenter;
    private OnProductActionListener clickListener;
    private List<SearchProductBaseModel> items = Lists.newArrayList();
    /**
     * Rows held back until the load-more click. clear() empties them; applyPendingItems copies
     * them in but leaves this list as it is.
     */
    private List<SearchProductBaseModel> pendingItems = Lists.newArrayList();

    public void setClickListener(OnProductActionListener listener) {
        this.clickListener = listener;
    }

    public void setPresenter(ActivityNavigator presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        SearchProductBaseModel item = items.get(position);
        return item.getType();
    }

    public void clear() {
        if (items != null) {
            items.clear();
            pendingItems.clear();
        }
    }

    public void addItems(Collection<SearchProductBaseModel> products) {
        // Rows are appended before prefetching, and nothing here notifies the RecyclerView.
        items.addAll(products);
        Observable.from(products).subscribe(new Action1<SearchProductBaseModel>() {
            @Override
            public void call(SearchProductBaseModel baseModel) {
                // Data is cast by type, so type 1 must carry a TagContent.Brand and type 2 a
                // TagContent.Product or the cast throws; other types are not prefetched.
                if (baseModel.getType() == 1) {
                    TagContent.Brand brand = (TagContent.Brand)baseModel.getData();
                    if (brand != null) {
                        String imgUrl = ImageUtils.getStaticThumbnailUrl(brand.logoUrl, brandImageSize, brandImageSize);
                        ImagePrefetcher.prefetchImage(imgUrl);
                    }
                } else if (baseModel.getType() == 2) {
                    TagContent.Product product = (TagContent.Product)baseModel.getData();
                    if (product != null) {
                        String imgUrl = ImageUtils.getStaticThumbnailUrl(product.imageUrl, productImageSize, productImageSize);
                        ImagePrefetcher.prefetchImage(imgUrl);
                    }
                }
            }
        });
    }

    public void addPendingItems(Collection<SearchProductBaseModel> products) {
        pendingItems.addAll(products);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any other viewType leaves holder null.
        if (viewType == 0) {
            holder = new SectionHolder(parent);
        } else if (viewType == 1) {
            holder = new BrandHolder(parent);
        } else if (viewType == 2) {
            holder = new ProductHolder(parent);
        } else if (viewType == 3) {
            holder = new LoadMoreHolder(parent);
        } else if (viewType == 4) {
            holder = new BaseTagAdapter.StateViewHolder(parent);
        }

        return holder;
    }

    private SearchProductBaseModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Requires at least five rows, or getItem(4) throws. Example: with 7 rows and 3 pending, index
     * 4 is removed, the pending rows take 4..6, and old rows 5..6 move to 7..8, giving 9 rows.
     * Nothing here notifies the RecyclerView.
     */
    private void applyPendingItems() {
        /** 找到加载跟多按钮,更新下面的列表 */
        SearchProductBaseModel item = getItem(4);
        // A repeat click finds a pending row at index 4, so nothing changes unless that row is
        // itself type 3.
        if (item.getType() == 3) {
            items.remove(4);
            items.addAll(4, pendingItems);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionHolder) {
            SectionHolder sectionHolder = (SectionHolder)holder;
            // Section rows carry an Integer in getData, which is passed to setSectionName.
            sectionHolder.setSectionName((Integer)getItem(position).getData());
        } else if (holder instanceof ProductHolder) {
            // product and brand are captured final so that the click handler reports the item
            // bound here.
            final TagContent.Product product = (TagContent.Product)getItem(position).getData();
            final ProductHolder productHolder = (ProductHolder)holder;
            productHolder.bind(product);
            // Each bind subscribes to clicks on the row view, and throttleFirst keeps only the
            // first click in any 300 ms window.
            RxView.clicks(holder.itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (clickListener != null) {
                        clickListener.onProductClick(product);
                    }
                }
            });
        } else if (holder instanceof BrandHolder) {
            final TagContent.Brand brand = (TagContent.Brand)getItem(position).getData();
            final BrandHolder brandHolder = (BrandHolder)holder;
            brandHolder.bind(brand);
            RxView.clicks(holder.itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    if (clickListener != null) {
                        clickListener.onBrandClick(brand);
                    }
                }
            });
        } else if (holder instanceof LoadMoreHolder) {
            /** 点击加载更多品牌 */
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder)holder;
            loadMoreHolder.showLoadMoreText(R.string.load_more_brand);
            RxView.clicks(holder.itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    // Pending rows are spliced in before onLoadMore runs, so the listener already
                    // sees the expanded items.
                    applyPendingItems();
                    if (clickListener != null) {
                        clickListener.onLoadMore();
                    }
                }
            });

        } else if (holder instanceof BaseTagAdapter.StateViewHolder) {
            BaseTagAdapter.StateViewHolder stateViewHolder = (BaseTagAdapter.StateViewHolder)holder;
            // Empty-state rows always show the fixed no-brands text; the row's data is not read.
            stateViewHolder.messageView.setText("还没有相关品牌");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProductHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_product_zhname)
        TextView mTvProductZhTitle;

        @BindView(R.id.tv_product_enname)
        TextView mTvProductEnTitle;

        @BindView(R.id.tv_note_count)
        TextView mTvNoteCount;

        public ProductHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_product_item, parent,
                            false));
            ButterKnife.bind(this, itemView);
            // Overwrites the shared static productImageSize on every holder construction, which
            // changes the size later addItems calls prefetch.
            productImageSize = DeviceUtils.dpToPx(parent.getContext(), 60.0F);
        }

        private void resetViews() {
            // Clears every view first because holders are reused; otherwise a product without an
            // image or names would show the previous row's values.
            mBivCover.setImage("");
            mTvProductZhTitle.setText("");
            mTvProductEnTitle.setText("");
            mTvNoteCount.setText("");
        }

        public void bind(TagContent.Product product) {
            resetViews();

            if (product != null) {
                if (!TextUtils.isEmpty(product.imageUrl)) {
                    mBivCover.setImage(product.imageUrl);
                }

                if (product.nameMap != null && product.nameMap.productNameList != null && !product.nameMap.productNameList
                        .isEmpty()) {
                    // The first name goes to the zh title and the second, if present, to the en
                    // title; any further entries are ignored.
                    mTvProductZhTitle.setText(product.nameMap.productNameList.get(0));
                    if (product.nameMap.productNameList.size() > 1) {
                        mTvProductEnTitle.setText(product.nameMap.productNameList.get(1));
                    }
                }

                // Example: noteCount 3 with price "99" gives "3篇心得 · 99"; noteCount 0 with "99"
                // gives "99"; noteCount 3 with no price gives "3篇心得"; with neither, the view is
                // hidden.
                if (product.noteCount > 0 || !TextUtils.isEmpty(product.showChannelPrice)) {
                    String color = "";
                    String price = product.noteCount > 0 ? " · " : "";
                    price = TextUtils.isEmpty(product.showChannelPrice) ? "" : price + product.showChannelPrice;
                    if (product.noteCount > 0) {
                        color = product.noteCount + "篇心得";
                    }
                    // Visibility is set on both branches because resetViews only clears text.
                    mTvNoteCount.setVisibility(View.VISIBLE);
                    mTvNoteCount.setText(color + price);
                } else {
                    mTvNoteCount.setVisibility(View.GONE);
                }

            }
        }
    }

    public class BrandHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.biv_cover)
        BeautyImageView mBivCover;

        @BindView(R.id.tv_brand_zhname)
        TextView mTvBrandZhname;

        @BindView(R.id.tv_brand_enname)
        TextView mTvBrandEnname;

        public BrandHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_brand_item, parent,
                            false));
            ButterKnife.bind(this, itemView);
            // Sets the shared static brandImageSize to 40 dp in pixels, which later addItems calls
            // use for brand logo prefetching.
            brandImageSize = DeviceUtils.dpToPx(parent.getContext(), 40.0F);

        }

        private void resetViews() {
            mBivCover.setImage("");
            mTvBrandEnname.setText("");
            mTvBrandZhname.setText("");
        }

        public void bind(TagContent.Brand data) {
            resetViews();

            // data is read without a null check, so every brand row must carry non-null data.
            String logoUrl = data.logoUrl;
            if (!TextUtils.isEmpty(logoUrl)) {
                mBivCover.setImage(logoUrl);
            }

            String zhName = data.zhName;
            if (!TextUtils.isEmpty(zhName)) {
                mTvBrandZhname.setText(zhName);
            } else {
                mTvBrandZhname.setText("");
            }

            String enName = data.enName;
            if (!TextUtils.isEmpty(enName)) {
                mTvBrandEnname.setText(enName);
            } else {
                mTvBrandEnname.setText("");
            }
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dummybtn_load_more)
        TextView mDummybtnLoadMore;

        public LoadMoreHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_brand_more, parent, false));
            ButterKnife.bind(this, itemView);

        }

        public void showLoadMoreText(int res) {
            // Forces the text visible before setting the string resource on each bind.
            mDummybtnLoadMore.setVisibility(View.VISIBLE);
            mDummybtnLoadMore.setText(res);
        }
    }


    /**
     * Row callbacks; onLoadMore fires only after pending rows are already spliced into the list.
     */
    public interface OnProductActionListener {
        void onProductClick(TagContent.Product product);
        void onBrandClick(TagContent.Brand brand);
        void onLoadMore();
    }
}
