/*
 * Declares Rx calls for tags: recommended and paged tag lists, a tag's info, content, detail and
 * resource pages, and a recommendation container built from a list of tag Strings. Tag ids are
 * Strings while brand ids are ints here.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RecommendTagContainer;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.model.tag.TagDetail;
import com.netease.meixue.data.model.tag.TagInfo;

import java.util.List;

import rx.Observable;

public interface TagService {

    Observable<List<Tag>> getRecommendTags(int limit);

    Observable<List<Tag>> getTagList(int pageNo,
                              int pageSize);

    Observable<TagInfo> getTagInfo(String id);

    Observable<TagContent> getTagContent(String id,
                                  int page,
                                  int pageSize,
                                  int brandId);

    Observable<TagDetail> getTagDetail(String id,
                                String articleId,
                                String articleType,
                                String type,
                                int productType,
                                int brandId);

    /**
     * The page and page size are split by the type String, so argument order must follow the
     * signature exactly.
     */
    Observable<Pagination<ResourceContent>> getTagResources(String id,
                                                     int page,
                                                     String type,
                                                     int pageSize,
                                                     int mode);

    /**
     * Takes the tags as a List of Strings plus an int size.
     */
    Observable<RecommendTagContainer> getRecommendTagContainer(List<String> tags,
                                                        int size);
}
