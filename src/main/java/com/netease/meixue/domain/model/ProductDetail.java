/*
 * Serializable record of a product's full detail in public fields: names, prices, images, brand,
 * SKUs, related products, share data, repo and note summaries, tags and a note count. Because it
 * goes through Java serialization as a whole, every non-null field value it holds must also be
 * serializable, or writing it fails with NotSerializableException.
 */
package com.netease.meixue.domain.model;

import com.netease.meixue.data.model.ImageAttributes;
import com.netease.meixue.data.model.TagSummary;
import com.netease.meixue.data.model.NoteProductSummary;

import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.RepoSummary;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProductDetail implements Serializable {
    public String id;
    public String location;
    public String usage;
    public String[] prices;
    public ImageAttributes[] imageUrls;
    public Map<String, String[]> nameMap;
    public int mainName;
    public String type;
    public String name;
    public String enName;
    public String zhName;
    public String foreignName;
    public String currencyCode;

    public String imageUrl;
    public String price;
    public String displayPrice;

    public Brand brand;
    public List<Product> relativePrdts;
    public List<SkuDetail> skus;
    public String introduction;
    public String detail;
    public ShareInfo shareInfo;
    public ShareInfoMap shareInfoMap;
    public List<RepoSummary> repos;
    public List<TagSummary> tags;
    public boolean grassFlag;
    public List<NoteProductSummary> notes;
    /**
     * Set on its own and not worked out from notes, so it need not equal that list's size.
     */
    public int notesCount;
}
