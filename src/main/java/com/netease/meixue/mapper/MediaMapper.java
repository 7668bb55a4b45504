/*
 * Converts repo content items between the data-layer Media subtypes and the single MediaModel
 * class, which carries fields for all three kinds. toMediaModel dispatches on the runtime type
 * (text, image or product), handing image tags to ImageTagMapper and products to ProductMapper.
 * toMedia reverses this by checking which model field is set. Both helper fields are filled by
 * field injection after construction, so the mapper must come from the injector before either
 * method is called.
 */
package com.netease.meixue.mapper;

import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.model.MediaModel;

import javax.inject.Inject;

public class MediaMapper {
    @Inject
    ProductMapper productMapper;

    @Inject
    ImageTagMapper imageTagMapper;

    @Inject
    public MediaMapper() {

    }

    /**
     * Only the fields of the matching kind are set; all other model fields keep their defaults.
     */
    public MediaModel toMediaModel(Media media) {
        MediaModel mediaModel = new MediaModel();

        if (media instanceof TextMedia) {
            mediaModel.setContent(((TextMedia) media).content);
        } else if (media instanceof ImageMedia) {
            mediaModel.setNosKey(((ImageMedia) media).noskey);
            mediaModel.setUri(((ImageMedia) media).url);
            mediaModel.setWidth(((ImageMedia) media).width);
            mediaModel.setHeight(((ImageMedia) media).height);
            mediaModel.setByteCount(((ImageMedia) media).byteCount);
            mediaModel.setImageTags(imageTagMapper.toImageTagModelList(((ImageMedia) media).imageTags));
        } else if (media instanceof ProductMedia) {
            mediaModel.setProduct(productMapper.productToSummaryModel(((ProductMedia) media).product));
        }else {
            throw new RuntimeException("unknown media type" + media.getClass().getSimpleName());
        }

        return mediaModel;
    }

    /**
     * The order of checks decides the kind: a non-null uri wins over product, and product wins
     * over content. A model holding both a uri and content therefore becomes an ImageMedia without
     * the text.
     */
    public Media toMedia(MediaModel mediaModel) {
        Media media;
        if (mediaModel.getUri() != null) {
            ImageMedia imageMedia = new ImageMedia();

            imageMedia.noskey = mediaModel.getNosKey();
            imageMedia.url = mediaModel.getUri();
            imageMedia.width = mediaModel.getWidth();
            imageMedia.height = mediaModel.getHeight();
            imageMedia.byteCount = mediaModel.getByteCount();
            imageMedia.imageTags = imageTagMapper.toImageTagList(mediaModel.getImageTags());

            media = imageMedia;
        } else if (mediaModel.getProduct() != null) {
            ProductMedia productMedia = new ProductMedia();

            productMedia.product = productMapper.toProduct(mediaModel.getProduct());

            media = productMedia;
        } else if (mediaModel.getContent() != null) {
            media = new TextMedia(mediaModel.getContent());
        } else {
            throw new RuntimeException("unknown content type" + mediaModel.getClass().getSimpleName());
        }

        return media;
    }
}
