/*
 * Converts polymorphic resource content between Gson JSON trees and typed ResourceContent models.
 * On the way in, getResType reads the resType field, and transform picks the matching
 * ResourceContent subclass for Gson to deserialize into. On the way out, models are serialized to
 * a string and parsed back into a JsonElement. Separate overloads build RepoContent and
 * NoteContent directly from RepoSummary and Note models. The list methods apply the single-item
 * conversions and drop nulls.
 */
package com.netease.meixue.data.entity.mapper;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NameMap;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.SocialStat;
import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.data.model.content.QuestionContent;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.TagContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.data.model.content.VideoContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ResourceContentEntityDataMapper {

    /**
     * Gson instances can be shared across threads, so this single field serves every conversion in
     * both directions.
     */
    final Gson gson = new Gson();

    @Inject
    UserEntityDataMapper userEntityDataMapper;

    @Inject
    public ResourceContentEntityDataMapper() {
    }

    /**
     * element must be a JSON object: getAsJsonObject throws IllegalStateException for arrays,
     * primitives or JsonNull. A non-numeric resType value also makes getAsInt throw.
     */
    public Integer getResType(JsonElement element) {
        // the last "resType" entry of the object wins; 0 if absent
        int resType = 0;
        JsonObject jsonObject = element.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : entrySet) {
            resType = "resType".equals(entry.getKey()) ? entry.getValue().getAsInt() : resType;
        }

        return resType;
    }

    /**
     * Only Java null returns null; a JsonNull element reaches getResType and throws. A resType
     * that matches none of the cases, including the 0 returned when the field is missing, falls
     * back to plain ResourceContent, so subclass-only fields are dropped.
     */
    public ResourceContent transform(JsonElement json) {
        ResourceContent content = null;
        if (null != json) {
            switch (getResType(json)) {
                case ResourceType.NOTE:
                    content = gson.fromJson(json, NoteContent.class);
                    break;
                case ResourceType.REPO:
                    content = gson.fromJson(json, RepoContent.class);
                    break;
                case ResourceType.TAG:
                    content = gson.fromJson(json, TagContent.class);
                    break;
                case ResourceType.URL_SCHEME:
                    content = gson.fromJson(json, UrlSchemaContent.class);
                    break;
                case ResourceType.VIDEO:
                    content = gson.fromJson(json, VideoContent.class);
                    break;
                case ResourceType.QUESTION:
                    content = gson.fromJson(json, QuestionContent.class);
                    break;
                default:
                    content = gson.fromJson(json, ResourceContent.class);
                    break;
            }
        }
        return content;
    }

    /**
     * Returns null for null input. Only the praise and read counts go into the SocialStat; other
     * counters on the summary are not carried over.
     */
    public RepoContent transform(RepoSummary repo) {
        RepoContent item = null;
        if (null != repo) {
            item = new RepoContent();
            item.imageUrl = repo.getCover();
            item.title = repo.getTitle();
            item.id = repo.getId();
            item.pvid = repo.getPvid();
            item.abtest = repo.getAbtest();
            item.resType = 3;
            SocialStat stat = new SocialStat();
            stat.praiseCount = repo.getPraiseCount();
            stat.readCount = repo.getReadCount();
            item.coverImageSource = repo.getCoverImageSource();
            item.socialStat = stat;
            item.author = repo.getAuthor();
        }
        return item;
    }

    public NoteContent transform(Note note) {
        NoteContent content = null;
        if (null != note) {
            content = new NoteContent();
            if (null != note.getImages()) {
                // Lists.transform returns a lazy view, not a copy. getUri() runs on each element
                // access, and later changes to the note's image list show through.
                content.imageArray = Lists.transform(note.getImages(), new Function<Image, String>() {
                    @Override
                    public String apply(Image input) {
                        return input.getUri();
                    }
                });
            }
            NameMap map = new NameMap();
            map.productNameList = new ArrayList<String>();
            map.productNameList.add(note.getProductName());
            // nameMap comes from the note's product and is null when the note has no product.
            // productImageUrl below follows the same rule.
            content.nameMap = null == note.getProduct() ? null : note.getProduct().getNameMap();
            content.id = note.getId();
            content.resType = 2;
            SocialStat stat = new SocialStat();
            stat.praiseCount = note.getPraiseCount();
            content.socialStat = stat;
            content.author = note.getAuthor();
            if (null != note.getProduct()) {
                content.productImageUrl = note.getProduct().getImageUrl();
            }
        }
        return content;
    }

    /**
     * Always returns a list. Null elements are skipped, because transform returns null only for a
     * null element.
     */
    public List<ResourceContent> transform(List<JsonElement> entities) {
        List<ResourceContent> list = new ArrayList<ResourceContent>();
        if (entities != null) {
            for (JsonElement entity : entities) {
                ResourceContent content = transform(entity);
                if (null != content) {
                    list.add(content);
                }
            }
        }
        return list;
    }

    /**
     * Null summaries are skipped, so the result may be shorter than the input but keeps its order.
     */
    public List<RepoContent> transformRepo(List<RepoSummary> entities) {
        List<RepoContent> list = new ArrayList<RepoContent>();
        if (entities != null) {
            for (RepoSummary entity : entities) {
                RepoContent content = transform(entity);
                if (null != content) {
                    list.add(content);
                }
            }
        }
        return list;
    }

    /**
     * Same pattern as the repo list: a non-null result, input order kept, and null notes skipped.
     */
    public List<NoteContent> transformNote(List<Note> entities) {
        List<NoteContent> list = new ArrayList<NoteContent>();
        if (entities != null) {
            for (Note entity : entities) {
                NoteContent content = transform(entity);
                if (null != content) {
                    list.add(content);
                }
            }
        }
        return list;
    }

    /**
     * Each model is serialized with its runtime class, so subclass fields such as those of
     * RepoContent survive, and is then reparsed into a tree. Null models are skipped, and the
     * returned list is never null.
     */
    public List<JsonElement> transformToJson(List<ResourceContent> models) {
        List<JsonElement> list = new ArrayList<JsonElement>();
        JsonParser jsonParser = new JsonParser();
        if (models != null) {
            for (ResourceContent model : models) {
                if (model != null) {
                    JsonElement json = jsonParser.parse(gson.toJson(model));
                    if (null != json) {
                        list.add(json);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns null for a null model. Otherwise it performs the same serialize-then-parse round
     * trip as the list version.
     */
    public JsonElement transformToJson(ResourceContent model) {
        if (null != model) {
            JsonParser jsonParser = new JsonParser();
            return jsonParser.parse(gson.toJson(model));
        }
        return null;
    }
}
