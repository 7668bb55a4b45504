/*
 * Gson adapter that writes an Image as a JSON object with key and uri, and reads such an object
 * back into a NosImage. Reading accepts the two fields in any order and skips any other field.
 */
package com.netease.meixue.data.adapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.TypeAdapter;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;

import java.io.IOException;

public class ImageTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeImage(out, (Image) value);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws IOException {
        return readImage(in);
    }

    public void writeImage(JsonWriter out, Image image) throws IOException {
        // A null image is written as JSON null.
        if (image == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        // Only a NosImage's key and uri are written. Any other Image becomes an empty object,
        // which reads back as a NosImage with neither field set.
        if (image instanceof NosImage) {
            out.name("key").value(((NosImage) image).getKey());
            out.name("uri").value(image.getUri());
        }
        out.endObject();
    }

    public Image readImage(com.google.gson.stream.JsonReader in) throws IOException {
        NosImage image = null;
        com.google.gson.stream.JsonToken token = in.peek();
        // When the next token is JSON null, no image is built and null is returned.
        if (token != com.google.gson.stream.JsonToken.NULL) {
            // The image is created before the fields are read, so key and uri are applied as each
            // name appears.
            image = new NosImage(null);
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "key":
                        image.setKey(in.nextString());
                        break;
                    case "uri":
                        image.setUri(in.nextString());
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        }

        return image;
    }
}
