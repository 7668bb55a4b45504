/*
 * Unit tests of the entity-to-model mappers, run under Robolectric. A product mapper is built from
 * its sub-mappers, then products, tags, feed JSON and activities are transformed and the resulting
 * models checked against expected values. Mappers are built through create, which calls the
 * no-argument constructor by reflection even when it is not accessible. Each test builds its own
 * mappers, so no state is shared between tests.
 */
package com.netease.meixue.data;

import com.google.gson.JsonParser;
import com.netease.meixue.data.entity.ActivityEntity;
import com.netease.meixue.data.entity.ProductEntity;
import com.netease.meixue.data.entity.TagEntity;
import com.netease.meixue.data.entity.mapper.BrandEntityDataMapper;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper;
import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper;
import com.netease.meixue.data.entity.mapper.FeedEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ImageAttributesEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper;
import com.netease.meixue.data.entity.mapper.UserResContextEntityDataMapper;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.data.model.feed.AnswerFeed;
import com.netease.meixue.data.model.feed.Feed;
import com.netease.meixue.data.model.feed.NoteFeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Entity-to-model mapping rules the screens rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityMapperTest {

    /**
     * Looks up the declared no-argument constructor, lifts access checks with setAccessible and
     * invokes it. A missing constructor or a failing constructor comes out as the checked
     * Exception, which fails the calling test.
     */
    private static <T> T create(Class<T> type) throws Exception {
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * Builds a new ProductEntityDataMapper on every call. The Sku mapper and the product mapper
     * each get their own UserResContextEntityDataMapper instance.
     */
    private ProductEntityDataMapper productMapper() throws Exception {
        SkuEntityDataMapper skuMapper = new SkuEntityDataMapper(new ImageAttributesEntityDataMapper(),
                create(UserResContextEntityDataMapper.class));
        return new ProductEntityDataMapper(skuMapper, new BrandEntityDataMapper(),
                create(TagEntityDataMapper.class), new ImageAttributesEntityDataMapper(),
                create(UserResContextEntityDataMapper.class), new UserEntityDataMapper());
    }

    @Test
    public void productCoverAndNoteCountOverrides() throws Exception {
        ProductEntity entity = new ProductEntity();
        entity.id = "p1";
        entity.imageUrl = "http://img/a.jpg";
        entity.coverUrl = "http://img/b.jpg";
        entity.noteCount = 5;
        entity.noteCnt = 0;

        // In the first pass the non-empty coverUrl is expected to replace imageUrl. With noteCnt 0
        // the noteCount of 5 is kept. No channel links were set, so the list is expected to be
        // empty, not null.
        Product product = productMapper().transform(entity);

        assertEquals("http://img/b.jpg", product.getImageUrl());
        assertEquals(5, product.getNoteCount());
        assertTrue(product.getChannelLinks().isEmpty());

        // The second pass reuses the same entity with a new mapper. The empty coverUrl is expected
        // to fall back to imageUrl, and the non-zero noteCnt (3) to override noteCount (5).
        entity.coverUrl = "";
        entity.noteCnt = 3;
        product = productMapper().transform(entity);
        assertEquals("http://img/a.jpg", product.getImageUrl());
        assertEquals(3, product.getNoteCount());
    }

    @Test
    public void tagImageUrlWinsOverIcon() throws Exception {
        // Both icon and imageUrl are set so the test shows which one the mapper copies: imageUrl
        // "b" is expected, not icon "a".
        TagEntity entity = new TagEntity("t1", "lipstick");
        entity.icon = "a";
        entity.imageUrl = "b";

        Tag tag = create(TagEntityDataMapper.class).transform(entity);

        assertEquals("t1", tag.getId());
        assertEquals("lipstick", tag.getName());
        assertEquals("b", tag.getImageUrl());
    }

    @Test
    public void feedDispatchesOnResTypeAndTrimsAnswerText() throws Exception {
        FeedEntityDataMapper mapper = new FeedEntityDataMapper();
        // The mapper takes a parsed JsonElement, and resType 2 is expected to select NoteFeed.
        Feed note = mapper.transform(new JsonParser().parse("{\"resType\":2,\"id\":\"n1\",\"title\":\"t\"}"));
        assertTrue(note instanceof NoteFeed);
        assertEquals("n1", note.getId());

        // Builds 450 characters: "line1\nline2 " is 12 characters, then 438 'x'. The newline is
        // escaped to \n so the JSON string literal stays valid, and parsing turns it back into a
        // real newline.
        StringBuilder text = new StringBuilder("line1\nline2 ");
        while (text.length() < 450) {
            text.append('x');
        }
        String json = "{\"resType\":35,\"id\":\"a1\",\"text\":\"" + text.toString().replace("\n", "\\n") + "\"}";
        AnswerFeed answer = (AnswerFeed) mapper.transform(new JsonParser().parse(json));
        // resType 35 is expected to give an AnswerFeed whose text is cut from 450 to 300
        // characters, with the newline turned into a space, so it starts "line1 line2 x".
        assertEquals(300, answer.text.length());
        assertTrue(answer.text.startsWith("line1 line2 x"));

        // A null element is expected to give null rather than throw.
        assertNull(mapper.transform(null));
    }

    @Test
    public void activityWithoutCommentsStillMaps() {
        ActivityEntity entity = new ActivityEntity();
        // Only the id is set; every other field, comments included, keeps the entity's default.
        // The mapper must tolerate those defaults and still carry the id.
        entity.id = "a1";

        DynamicEntityDataMapper mapper = new DynamicEntityDataMapper(new UserEntityDataMapper(),
                new CommentListItemEntity2CommentMapper(), new FeedEntityDataMapper());
        assertEquals("a1", mapper.transform(entity).getId());
    }
}
