// Stand-in for Glide: with(activity).asBitmap().load(path).into(target). The picked image (a
// content or file Uri) is decoded through the ContentResolver at its original size and handed to
// the target through its size callback (app.request.ResourceRequest).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import app.request.ResourceRequest;
import app.target.Target;

public class Glide {

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static class RequestManager {
        private final Context context;

        RequestManager(Context context) {
            this.context = context;
        }

        public RequestBuilder asBitmap() {
            return new RequestBuilder(context);
        }
    }

    public static class RequestBuilder {
        private final Context context;
        private String model;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder load(String model) {
            this.model = model;
            return this;
        }

        public void into(Target<Bitmap> target) {
            new ResourceRequest<>(target, (width, height) -> {
                // No memory or disk cache and no tie to the activity's lifecycle: each into()
                // opens and decodes the stream again, where Glide caches results and cancels
                // requests when the activity is destroyed.
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(model))) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new FileNotFoundException("Not an image: " + model);
                    }
                    return bitmap;
                }
            }).begin();
        }
    }
}
