/*
 * Gson adapter that stores a Media as one flat JSON object whose numeric type field picks the
 * subtype: 6 for TextMedia, 3 for ImageMedia, 1 for ProductMedia. The image tag list and the
 * product are first turned into JSON text by a fresh Gson and stored as string values, and reading
 * parses those strings back. readMedia first collects every field into locals and builds the
 * object only after the whole object is consumed, so the order of fields in the input does not
 * matter.
 */
package com.netease.meixue.data.adapter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.TextMedia;

import java.io.IOException;
import java.util.List;

public class MediaTypeAdapter extends TypeAdapter {
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        writeMedia(out, (Media) value);
    }

    @Override
    public Object read(com.google.gson.stream.JsonReader in) throws IOException {
        return readMedia(in);
    }

    public void writeMedia(JsonWriter out, Media media) throws IOException {
        // A null media is written as JSON null. A Media of any other subtype is written as an
        // empty object.
        if (media == null) {
            out.nullValue();
            return;
        }

        out.beginObject();
        if (media instanceof TextMedia) {
            out.name("type").value(6L);
            out.name("content").value(((TextMedia) media).content);
            out.name("html").value(((TextMedia) media).html);
        } else if (media instanceof ImageMedia) {
            out.name("type").value(3L);
            out.name("noskey").value(((ImageMedia) media).noskey);
            out.name("uri").value(((ImageMedia) media).url);
            out.name("width").value(((ImageMedia) media).width);
            out.name("height").value(((ImageMedia) media).height);
            out.name("byteCount").value(((ImageMedia) media).byteCount);
            // The tag list is stored as a JSON string inside the object, not as a nested array,
            // which is why readMedia reads this field with nextString.
            out.name("imageTags")
                    .value(new Gson().toJson(((ImageMedia) media).imageTags,
                            new com.google.gson.reflect.TypeToken<List<ImageTag>>() {
                            }.getType()));
        } else if (media instanceof ProductMedia) {
            out.name("type").value(1L);
            // The product is embedded as a string of JSON in the same way and read back with
            // nextString.
            out.name("product").value(new Gson().toJson(((ProductMedia) media).product));
        }
        out.endObject();
    }

    public Media readMedia(com.google.gson.stream.JsonReader in) throws IOException {
        com.google.gson.stream.JsonToken token = in.peek();
        Media media = null;
        // content defaults to an empty string and html to null, so a type-6 object without these
        // fields still becomes a TextMedia.
        String content = "";
        String html = null;
        if (token != com.google.gson.stream.JsonToken.NULL) {
            in.beginObject();
            // Stays -1 when no type field is present; that falls to the default case and the
            // method returns null.
            int type = -1;

            String noskey = null;
            String url = null;
            int width = 0;
            int height = 0;
            int byteCount = 0;
            List<ImageTag> imageTags = null;

            Product product = null;
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "type":
                        type = in.nextInt();
                        break;
                    case "content":
                        content = in.nextString();
                        break;
                    case "html":
                        html = in.nextString();
                        break;
                    case "noskey":
                        noskey = in.nextString();
                        break;
                    case "uri":
                        url = in.nextString();
                        break;
                    case "width":
                        width = in.nextInt();
                        break;
                    case "height":
                        height = in.nextInt();
                        break;
                    case "byteCount":
                        byteCount = in.nextInt();
                        break;
                    case "product":
                        // Expects a string holding product JSON, the form writeMedia produces;
                        // nextString fails if the value is a nested object instead.
                        product = new Gson().fromJson(in.nextString(), Product.class);
                        break;
                    case "imageTags":
                        imageTags = new Gson().fromJson(in.nextString(), new com.google.gson.reflect.TypeToken<List<ImageTag>>() {
                        }.getType());
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Fields that do not belong to the chosen type are read and then dropped. For example,
            // type 1 together with a uri keeps only the product. An unknown type such as 5 returns
            // null after the whole object has been consumed.
            switch (type) {
                case 6:
                    media = new TextMedia(content, html);
                    break;
                case 3:
                    ImageMedia imageMedia = new ImageMedia();

                    imageMedia.noskey = noskey;
                    imageMedia.url = url;
                    imageMedia.width = width;
                    imageMedia.height = height;
                    imageMedia.byteCount = byteCount;
                    imageMedia.imageTags = imageTags;
                    media = imageMedia;
                    break;
                case 1:
                    media = new ProductMedia(product);
                    break;
                default:
                    break;
            }
        }
        return media;
    }
}
