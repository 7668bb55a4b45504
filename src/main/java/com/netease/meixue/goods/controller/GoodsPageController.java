/*
 * Builds the goods page as one ordered Epoxy model list: an optional pin header, flash-sale big
 * cards and then a single sold-out row, topic rows, a title row when products exist, and product
 * rows two per row with the paginator's loading model at the end while more pages remain.
 * setPageInfo rebuilds from scratch, setProducts appends a further page, and updateVotes and
 * updateLike send payload events to models already present instead of rebuilding. Each model's id
 * is the list size when it was added.
 */
package com.netease.meixue.goods.controller;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.data.model.goods.GoodsFlashSale;
import com.netease.meixue.data.model.goods.GoodsPageInfo;
import com.netease.meixue.data.model.goods.GoodsProduct;
import com.netease.meixue.data.model.goods.GoodsTopic;
import com.netease.meixue.data.model.goods.VoteUpdateInfo;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.goods.viewholder.GoodsBigCardModel;
import com.netease.meixue.goods.viewholder.GoodsMoreItemModel;
import com.netease.meixue.goods.viewholder.GoodsMoreTitleModel;
import com.netease.meixue.goods.viewholder.GoodsMoreTitleModelBase;
import com.netease.meixue.goods.viewholder.GoodsPinHeaderModel;
import com.netease.meixue.goods.viewholder.GoodsSellOutModel;
import com.netease.meixue.goods.viewholder.GoodsTopicModel;
import com.netease.meixue.goods.vote.GoodsLikeEvent;
import com.netease.meixue.goods.vote.VoteTimeEvent;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class GoodsPageController extends EpoxyAdapter {
    private RxBus imageLoader;

    private EndlessScrollController paginator;

    public GoodsPageController(RxBus imageLoader, EndlessScrollController paginator) {
        enableDiffing();
        this.paginator = paginator;
        this.imageLoader = imageLoader;
    }

    public void setPageInfo(GoodsPageInfo pageInfo, VoteUpdateInfo info) {
        // A null page still notifies, so models shown before disappear.
        models.clear();
        if(pageInfo == null){
            notifyModelsChanged();
            return;
        }

        if(pageInfo.goodsTopInfo != null) {
            // pin 信息
            models.add(new GoodsPinHeaderModel().id(models.size()).setGoodsTopInfo(pageInfo.goodsTopInfo));
        }

        // 限时抢购
        addFlashSale(pageInfo.goodsFlashSale);

        // 推荐
        addTopics(pageInfo.goodsTopics);


        // The title row is added only when there are products; its update time falls back to 0
        // when no vote info is given.
        if(pageInfo.goodsProducts != null && !pageInfo.goodsProducts.isEmpty()) {
            // 更多好物
            models.add(new GoodsMoreTitleModel().idLong(models.size()).setUpdateTime(info == null ? 0 : info.lastTime).setRxBus(imageLoader));
        }

        // 更多商品
        setProducts(pageInfo.goodsProducts, pageInfo.hasNext);
    }

    /**
     * Used for the first page through setPageInfo and for later pages. The paginator is asked to
     * drop its loading model before the new rows are added, so they land ahead of it, and it is
     * appended again only when hasNext is true. This notify also publishes everything setPageInfo
     * added.
     */
    public void setProducts(List<GoodsProduct> products, boolean hasNext) {
        paginator.removeLoadingModel(models);
        addProducts(products);
        if (hasNext) {
            paginator.appendLoadingModel(models);
        } else {
            paginator.removeLoadingModel(models);
        }

        notifyModelsChanged();
    }

    /**
     * Sends a VoteTimeEvent payload to the first GoodsMoreTitleModelBase found and stops there;
     * with no such model nothing happens. Null info sends time 0.
     */
    public void updateVotes(VoteUpdateInfo info) {
        for (EpoxyModel<?> model : models) {
            if (model instanceof GoodsMoreTitleModelBase) {
                notifyModelChanged(model, new VoteTimeEvent(info == null ? 0 : info.lastTime));
                return;
            }
        }
    }

    /**
     * Unlike updateVotes this does not stop at the first match: every big-card model whose item id
     * equals productId gets a GoodsLikeEvent payload, and models with no item are skipped.
     */
    public void updateLike(long productId, boolean liked) {
        for (EpoxyModel<?> model : models) {
            if (model instanceof GoodsBigCardModel) {
                if(((GoodsBigCardModel) model).getItem() == null) {
                    continue;
                }

                if (productId == ((GoodsBigCardModel) model).getItem().id) {
                    notifyModelChanged(model, new GoodsLikeEvent(productId, liked));
                }
            }
        }
    }

    /**
     * Big cards follow topList order, and each one's position is its index within topList. The
     * whole saleOutList then goes into one GoodsSellOutModel. A null sale adds nothing.
     */
    private void addFlashSale(GoodsFlashSale goodsFlashSale) {
        if(goodsFlashSale != null) {
            if (goodsFlashSale.topList != null && !goodsFlashSale.topList.isEmpty()) {
                int flashSaleSize = goodsFlashSale.topList.size();
                for (int i = 0; i < flashSaleSize; i++) {
                    GoodsFlashSale.Item item = goodsFlashSale.topList.get(i);
                    models.add(new GoodsBigCardModel().id(models.size()).setItem(item).setRxBus(imageLoader).setPosition(i));
                }
            }

            if (goodsFlashSale.saleOutList != null && !goodsFlashSale.saleOutList.isEmpty()) {
                models.add(new GoodsSellOutModel().id(models.size()).setRxBus(imageLoader).setItems(goodsFlashSale.saleOutList));
            }
        }
    }


    /**
     * Each topic gets its index in the list as its group position.
     */
    private void addTopics(List<GoodsTopic> topics) {
        if(topics == null || topics.isEmpty()) {
            return;
        }

        int topicSize = topics.size();
        for (int i = 0; i < topicSize; i++) {
            GoodsTopic topic = topics.get(i);
            models.add(new GoodsTopicModel().id(models.size()).setGoodsTopic(topic).setRxBus(imageLoader).setGroupPosition(i));
        }
    }


    /**
     * Packs products two per row. For example, 5 products give the rows (0,1), (2,3) and (4,null).
     * The right position is still i+1, here 5, even when the right product is null.
     */
    private void addProducts(List<GoodsProduct> goodsProducts) {
        if(goodsProducts == null || goodsProducts.isEmpty()) {
            return;
        }

        int productSize = goodsProducts.size();
        for (int i = 0; i < productSize; i += 2) {
            GoodsProduct product = goodsProducts.get(i);
            GoodsProduct product2 = null;
            if (i + 1 < productSize) {
                product2 = goodsProducts.get(i + 1);
            }
            String product1Id = String.valueOf(product.id);
            String product2Id = "";
            if (product2 != null) {
                product2Id = String.valueOf(product2.id);
            }
            models.add(new GoodsMoreItemModel().id((long) models.size()).setLeftPosition(
                    i).setRightPosition(i + 1).setLeftProduct(product).setRightProduct(product2)
                    .setRxBus(imageLoader));
        }

    }
}
