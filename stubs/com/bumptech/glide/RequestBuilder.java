// Stand-in for Glide's RequestBuilder (see Glide): placeholder, error, apply(options),
// transition(crossFade), into(ImageView).
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class RequestBuilder {

    private static final Map<ImageView, RequestBuilder> TARGETS = new WeakHashMap<>();

    private Object model;
    private int placeholder;
    private int error;
    private RequestOptions options = new RequestOptions();
    private Object transition;

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder placeholder(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public RequestBuilder error(int errorId) {
        error = errorId;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder transition(Object transition) {
        this.transition = transition;
        return this;
    }

    public void into(ImageView view) {
        TARGETS.put(view, this);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Starts a new thread per request with no memory or disk cache, unlike Glide, which uses
        // its own executors and caches.
        new Thread(() -> {
            Process.setThreadPriority(options.priority == Priority.HIGH ? Process.THREAD_PRIORITY_DEFAULT : Process.THREAD_PRIORITY_BACKGROUND);
            Bitmap bitmap = decode();
            main.post(() -> deliver(view, bitmap));
        }).start();
    }

    private Bitmap decode() {
        try {
            if (model instanceof File) {
                return BitmapFactory.decodeFile(((File) model).getPath());
            }
            if (model instanceof String && ((String) model).startsWith("http")) {
                try (InputStream in = new URL((String) model).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return model instanceof String ? BitmapFactory.decodeFile((String) model) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void deliver(ImageView view, Bitmap bitmap) {
        if (TARGETS.get(view) != this) {
            return;
        }
        TARGETS.remove(view);
        if (bitmap == null) {
            if (error != 0) {
                view.setImageResource(error);
            }
            return;
        }
        Resource<Bitmap> resource = () -> bitmap;
        // Decodes at full size and transforms on the main thread, unlike Glide, which downsamples
        // and transforms off it.
        for (Transformation<Bitmap> transformation : options.transformations) {
            resource = transformation.transform(view.getContext(), resource, view.getWidth(), view.getHeight());
        }
        view.setImageBitmap(resource.get());
        // Any transition object gives the same fade-in, whereas Glide runs the transition it is
        // given.
        if (transition != null) {
            view.setAlpha(0f);
            view.animate().alpha(1f);
        }
    }
}
