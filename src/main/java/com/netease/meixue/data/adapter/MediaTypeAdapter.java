package com.netease.meixue.data.adapter;

import com.google.b.d.c_2;
import com.google.b.f_2;
import com.google.b.w;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.TextMedia;

import java.io.IOException;
import java.util.List;

/**
 * Media is written as one object with a numeric type tag: 6 for text, 3 for image, 1 for product.
 * readMedia must use the same numbers.
 */
public class MediaTypeAdapter extends w {
    @Override
    public void a(c_2 out, Object value) throws IOException {
        writeMedia(out, (Media) value);
    }

    @Override
    public Object b(com.google.b.d.a_2 in) throws IOException {
        return readMedia(in);
    }

    public void writeMedia(c_2 out, Media media) throws IOException {
        if (media == null) {
            out.f();
            return;
        }

        out.d();
        // A subtype not matched here is written with no type field, and readMedia turns that back
        // into null.
        if (media instanceof TextMedia) {
            out.a("type").a(6L);
            out.a("content").b(((TextMedia) media).content);
            out.a("html").b(((TextMedia) media).html);
        } else if (media instanceof ImageMedia) {
            out.a("type").a(3L);
            out.a("noskey").b(((ImageMedia) media).noskey);
            // The url field is written under the name uri, and readMedia maps uri back to url.
            out.a("uri").b(((ImageMedia) media).url);
            out.a("width").a(((ImageMedia) media).width);
            out.a("height").a(((ImageMedia) media).height);
            out.a("byteCount").a(((ImageMedia) media).byteCount);
            // imageTags and product are encoded as a single value each. readMedia reads them with
            // the same call it uses for the string fields, then decodes them.
            out.a("imageTags")
                    .b(new f_2().b(((ImageMedia) media).imageTags,
                            new com.google.b.c.a_2<List<ImageTag>>() {
                            }.b()));
        } else if (media instanceof ProductMedia) {
            out.a("type").a(1L);
            out.a("product").b(new f_2().b(((ProductMedia) media).product));
        }
        out.e();
    }

    public Media readMedia(com.google.b.d.a_2 in) throws IOException {
        com.google.b.d.b_2 token = in.f();
        Media media = null;
        // content defaults to an empty string but html to null, so a text entry without content
        // still has non-null content.
        String content = "";
        String html = null;
        if (token != com.google.b.d.b_2.NULL) {
            in.c();
            // -1 means no type was read. The object is then fully read but the result is null.
            int type = -1;

            String noskey = null;
            String url = null;
            int width = 0;
            int height = 0;
            int byteCount = 0;
            List<ImageTag> imageTags = null;

            Product product = null;
            // Fields may arrive in any order because the whole object is read before type is
            // examined.
            while (in.e()) {
                switch (in.g()) {
                    case "type":
                        type = in.m();
                        break;
                    case "content":
                        content = in.h();
                        break;
                    case "html":
                        html = in.h();
                        break;
                    case "noskey":
                        noskey = in.h();
                        break;
                    case "uri":
                        url = in.h();
                        break;
                    case "width":
                        width = in.m();
                        break;
                    case "height":
                        height = in.m();
                        break;
                    case "byteCount":
                        byteCount = in.m();
                        break;
                    case "product":
                        product = new f_2().a(in.h(), Product.class);
                        break;
                    case "imageTags":
                        imageTags = new f_2().a(in.h(), new com.google.b.c.a_2<List<ImageTag>>() {
                        }.b());
                        break;
                    default:
                        break;
                }
            }
            in.d();
            // Fields that don't belong to the type are read but dropped, for example a product
            // field inside a type-3 object.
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
