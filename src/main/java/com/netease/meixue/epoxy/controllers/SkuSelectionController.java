/*
 * Shows a product's SKU picker in an Epoxy adapter with diffing enabled. The rows are a header
 * with no SKU, up to ten SKU rows, an optional pinned SKU in front of them and a more button when
 * there are more SKUs than fit. setSkus stores the SKUs, images, outSide flag and alpha, then
 * calls buildSkuModels. buildSkuModels rebuilds every row, each with its own SkuControlInfo. Once
 * all rows exist, it marks each control info with whether any row has an image.
 */
package com.netease.meixue.epoxy.controllers;

import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.product.ProductSkuAlpha;
import com.netease.meixue.data.model.product.SkuControlInfo;
import com.netease.meixue.epoxy.SkuDetailsModel2;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SkuSelectionController extends com.airbnb.epoxy.EpoxyAdapter {

  private SkuDetail selectedSku;
  private SkuDetail defaultSku;
  private List<SkuControlInfo> controlInfos;
  private List<ImageAttributes> images;
  private RxBus clickHandler;
  /**
   * Set by setDefaultSku and never cleared, so every later setSkus builds with defaultSku instead
   * of its own selectedSku argument.
   */
  private boolean hasPendingSelection;

  /**
   * Ten SKU rows show before the more button. The checks against 9 below are this limit minus one.
   */
  private final int maxVisibleCount = 10;

  private boolean initialized = false;
  private boolean outSide = false;

  private boolean hasImage;

  private ProductSkuAlpha alpha = new ProductSkuAlpha();

  /**
   * setSkus copies the given elements into this list, so the collection passed in must be
   * non-null.
   */
  private List<SkuDetail> skus = com.google.common.collect.Lists.newArrayList();

  @Inject
  public SkuSelectionController() {
    enableDiffing();
  }

  public void setDefaultSku(SkuDetail defaultSku) {
    this.defaultSku = defaultSku;
    hasPendingSelection = true;
  }

  public void setClickHandler(RxBus clickHandler) {
    this.clickHandler = clickHandler;
  }

  public RxBus getClickHandler() {
    return clickHandler;
  }

  public boolean hasImage() {
    return hasImage;
  }

  public int setSkus(Collection<SkuDetail> skus, List<ImageAttributes> images, SkuDetail selectedSku, boolean outSide, ProductSkuAlpha alpha) {
    this.skus.clear();
    this.skus.addAll(skus);
    this.outSide = outSide;
    this.alpha = alpha;
    this.images = images;
    int index = buildSkuModels(hasPendingSelection ? defaultSku : selectedSku);
    // only the first build reports the selected position
    if (!initialized) {
      initialized = true;
    } else {
      index = -1;
    }
    return index;
  }

  public int buildSkuModels(SkuDetail selectedSku) {
    models.clear();
    // The index stays 0 when no visible SKU matches, which cannot be told apart from a match at
    // position 0.
    int index = 0;
    controlInfos = new ArrayList<>();
    hasImage = false;
    if (StringUtils2.isNotEmpty(skus)) {
      boolean isColor = false;
      // The header row uses id -10000 and counts as selected when no SKU is selected. Its isLast
      // is false here, because this branch runs only for a non-empty list.
      addSkuModel(-10000, null, images, true, !StringUtils2.isNotEmpty(skus), selectedSku == null, false, false);

      // indexOf returns -1 for a null selection or one not in the list, and neither case pins a
      // row.
      int pos = skus.indexOf(selectedSku);
      // a selection beyond the visible range is pinned in front of the list
      boolean displaySelected = this.selectedSku != null || (selectedSku != null && pos > 9);

      // A pinned row takes one slot, so the button needs more than eleven SKUs with a pinned row
      // and more than ten without one. For example, eleven SKUs plus a pinned selection show no
      // button.
      boolean hasExpand = displaySelected ?
              skus.size() > maxVisibleCount + 1 :
              skus.size() > maxVisibleCount;

      if (displaySelected) {
        // The pinned row counts as selected when this build pins a selection beyond index 9. Once
        // stored, this.selectedSku stays pinned, but it shows unselected when a later selection
        // falls within the first ten.
        boolean isSelected = this.selectedSku == null || (pos > 9 && selectedSku != null);
        if (selectedSku != null && pos > 9) {
          this.selectedSku = selectedSku;
        }

        // Input type 1000 marks a color SKU. isColor keeps the value from the last row built, and
        // the more button reuses it.
        isColor = this.selectedSku.getInputType() == 1000;
        addSkuModel(0, this.selectedSku, images, false, false, isSelected, false, isColor);
      }

      for (int i = 0; i < Math.min(maxVisibleCount, skus.size()); i++) {
        SkuDetail sku = skus.get(i);
        if (sku == null) {
          continue;
        }
        boolean isSelected = sku.getSkuId() != null && selectedSku != null && sku.getSkuId().equals(selectedSku.getSkuId());
        if (isSelected) {
          index = i;
        }
        isColor = sku.getInputType() == 1000;
        // Without a more button, the row at index 9 or the last SKU is marked last. With a button,
        // the button is last.
        addSkuModel(0, sku, images, false, !hasExpand && (i == 9 || i == skus.size() - 1), isSelected, false, isColor);
      }

      if (hasExpand) {
        // The more button uses id -10001 and has no SKU and no images.
        addSkuModel(-10001, null, null, false, true, false, true, isColor);
      }
    }
    // hasImage is known only after every row is added, so showWithImage is set afterwards on all
    // control infos. They all share one ProductSkuAlpha, so without images that shared alpha is
    // reset to 1.
    for (SkuControlInfo controlInfo : controlInfos) {
      if (controlInfo != null) {
        controlInfo.showWithImage = hasImage;
        if (!hasImage && controlInfo.alpha != null) {
          controlInfo.alpha.setAlpha(1f);
        }
      }
    }
    notifyModelsChanged();
    return index;
  }

  private void addSkuModel(int id, SkuDetail selectedSku, List<ImageAttributes> images, boolean isFirst, boolean isLast, boolean isSelected, boolean isExpand, boolean isColor) {
    SkuControlInfo controlInfo = new SkuControlInfo();
    controlInfo.isFirstItem = isFirst;
    controlInfo.isLastItem = isLast;
    controlInfo.isSelected = isSelected;
    controlInfo.isColorType = isColor;
    controlInfo.isOutSide = outSide;
    controlInfo.isMoreButton = isExpand;
    controlInfo.alpha = alpha;
    SkuDetailsModel2 model = new SkuDetailsModel2()
            .sku(selectedSku)
            .rxBus(clickHandler)
            .productImages(images)
            .totalSize(skus.size()).skuControlInfo(controlInfo);

    // Rows without a SKU use the fixed numeric id, and SKU rows use the SKU id.
    if (selectedSku == null) {
      model.id(id);
    } else {
      model.id(selectedSku.getSkuId());
    }


    // availableImage depends only on the images list and not on the row's SKU. The header row gets
    // the product images, so a usable first product image alone makes hasImage true.
    boolean availableImage =
            (StringUtils2.isNotEmpty(images) &&
            images.get(0) != null &&
            !images.get(0).noteImg &&
            StringUtils2.isNotEmpty(images.get(0).getUrl()));

    // A SKU row also counts when it has a color block URL, or when its own first image is not a
    // note image and has a URL.
    boolean availableColor = selectedSku != null && (StringUtils2.isNotEmpty(selectedSku.colorBlockUrl) || (selectedSku.getImages() != null && selectedSku.getImages().length > 0 && !selectedSku.getImages()[0].noteImg && StringUtils2.isNotEmpty(selectedSku.getImages()[0].getUrl())));

    if (availableImage || availableColor) {
      hasImage = true;
    }
    controlInfos.add(controlInfo);
    models.add(model);
  }
}
