package com.netease.meixue.data.adapter;

import com.google.b.d.c_2;
import com.google.b.w;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.NosImage;

import java.io.IOException;

/**
 * Only NosImage has its fields written. Any other Image is written as an empty object.
 */
public class ImageTypeAdapter extends w {

    @Override
    public void a(c_2 out, Object value) throws IOException {
        writeImage(out, (Image) value);
    }

    @Override
    public Object b(com.google.b.d.a_2 in) throws IOException {
        return readImage(in);
    }

    public void writeImage(c_2 out, Image image) throws IOException {
        if (image == null) {
            out.f();
            return;
        }

        out.d();
        if (image instanceof NosImage) {
            out.a("key").b(((NosImage) image).getKey());
            out.a("uri").b(image.getUri());
        }
        out.e();
    }

    public Image readImage(com.google.b.d.a_2 in) throws IOException {
        NosImage image = null;
        com.google.b.d.b_2 token = in.f();
        // Only a NULL token gives back null. Every other input builds a NosImage.
        if (token != com.google.b.d.b_2.NULL) {
            // Another Image subtype comes back as a NosImage, with key and uri set only if they
            // were present.
            image = new NosImage(null);
            in.c();
            while (in.e()) {
                switch (in.g()) {
                    case "key":
                        image.setKey(in.h());
                        break;
                    case "uri":
                        image.setUri(in.h());
                        break;
                    default:
                        break;
                }
            }
            in.d();
        }

        return image;
    }
}
