/*
 * Converts between live ResourceContents and their JSON cache form through an injected
 * ResourceContentEntityDataMapper. loadContent maps cached JSON back to content objects and copies
 * the paging fields. updateContent copies the paging fields, appends the newest contents as JSON
 * and trims the cache to its last 20 items. The mapper is field-injected, so these methods depend
 * on injection having run first.
 */
package com.netease.meixue.data.model;

import com.google.gson.JsonElement;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper;
import com.netease.meixue.data.model.content.ResourceContent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResourceContentsCacheHelper {
    /**
     * Upper limit on cached items, applied both to what is appended and to what is kept.
     */
    private final static int MAX_ITEM_COUNT = 20;

    @Inject
    ResourceContentEntityDataMapper resourceContentMapper;

    @Inject
    public ResourceContentsCacheHelper() {
    }

    public ResourceContents loadContent(ResourceContentsCache cache) {
        ResourceContents content = new ResourceContents();
        // cache.list is a public field and may be null; in that case the result keeps the empty
        // list that ResourceContents starts with.
        if (cache.list != null) {
            content.list.addAll(resourceContentMapper.transform(cache.list));
        }
        content.itemOffset = cache.itemOffset;
        content.hasNext = cache.hasNext;
        content.total = cache.total;
        return content;
    }

    public JsonElement createContentCache(ResourceContent content) {
        if (content == null) {
            // A null content gives a null JSON element instead of reaching the mapper.
            return null;
        }

        return resourceContentMapper.transformToJson(content);
    }

    public void updateContent(ResourceContentsCache cache, ResourceContents contents) {
        if (contents != null) {
            // The paging fields are copied even when contents.list is null and the cached items
            // stay untouched.
            cache.itemOffset = contents.itemOffset;
            cache.hasNext = contents.hasNext;
            cache.total = contents.total;

            // update content in cache
            List<JsonElement> list = cache.list;
            if (contents.list != null) {
                if (list == null) {
                    // A new list is assigned to cache.list only at the end, through one of the two
                    // branches below.
                    list = new ArrayList<>();
                }

                // append only the newest items
                if (contents.list.size() > MAX_ITEM_COUNT) {
                    // For example, with 25 contents and 10 cached items, only contents 5 to 24 are
                    // appended, giving 30, and the trim below keeps the last 20.
                    list.addAll(resourceContentMapper.transformToJson(
                            contents.list.subList(contents.list.size() - MAX_ITEM_COUNT, contents.list.size())));
                } else {
                    list.addAll(resourceContentMapper.transformToJson(
                            contents.list));
                }

                // keep the last MAX_ITEM_COUNT items
                if (list.size() > MAX_ITEM_COUNT) {
                    // subList returns a view backed by list, so it is copied and cache.list holds
                    // only the kept items.
                    cache.list = new ArrayList<>(list.subList(list.size() - MAX_ITEM_COUNT, list.size()));
                } else {
                    // When there are 20 items or fewer, cache.list is the same list that was
                    // appended to, or the newly created one.
                    cache.list = list;
                }
            }
        }
    }
}
