// Stand-in for CameraX's ImageCapture use case (CameraX stand-in, a device): once bound, a capture
// writes a small solid-colour JPEG to the requested file on a worker thread and reports on the
// given executor.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import androidx.camera.core.impl.MutableOptionsBundle;

public class ImageCapture {

    private volatile boolean bound;

    /** Called by the camera provider when the use case is bound to a camera. */
    public void onBind() {
        bound = true;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        new Thread(() -> {
            try {
                if (!bound) throw new IOException("Not bound to a valid Camera");
                Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
                frame.eraseColor(Color.rgb(46, 139, 87));
                try (OutputStream out = new FileOutputStream(options.file)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                OutputFileResults results = new OutputFileResults(Uri.fromFile(options.file));
                executor.execute(() -> callback.onImageSaved(results));
            } catch (IOException e) {
                executor.execute(() -> callback.onError(e));
            }
        }).start();
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        default void onError(Exception exception) {
        }
    }

    public static class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static class OutputFileOptions {
        final File file;

        public OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection,
                ContentValues contentValues, OutputStream outputStream, Object metadata) {
            this.file = file;
        }
    }

    public static class Builder {
        public Builder(MutableOptionsBundle config) {
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
