/*
 * Maps between ImageModel and the Image data type, supporting only NosImage in both directions.
 * Null maps to null, toImage always builds a NosImage from key and uri, and toImageModel throws
 * UnsupportedOperationException for any other Image subtype.
 */
package com.netease.meixue.mapper;

import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.model.ImageModel;

import javax.inject.Inject;

public class ImageMapper {

    @Inject
    public ImageMapper() {
    }

    public Image toImage(ImageModel imageModel) {
        if (imageModel == null) {
            return null;
        }

        return new NosImage(imageModel.getKey(), imageModel.getUri());
    }

    public ImageModel toImageModel(Image image) {
        if (image == null) {
            return null;
        }

        if (image instanceof NosImage) {
            ImageModel imageModel = new ImageModel();
            imageModel.setKey(((NosImage)image).getKey());
            imageModel.setUri(image.getUri());
            return imageModel;
        } else {
            throw new UnsupportedOperationException("only NosImage supported.");
        }
    }

}
