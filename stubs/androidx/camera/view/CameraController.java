// Stand-in for CameraX's CameraController: takes a picture without a device camera by writing a plain solid-colour JPEG to the requested file.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * A picture is as large as the attached PreviewView (640×480 while it has no size) and light grey.
 * It is written, and the callback called, on the given executor. Without an open camera (see
 * LifecycleCameraController) the callback gets an ImageCaptureException.
 */
public abstract class CameraController {

    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;
    private static final int PICTURE_COLOR = Color.rgb(0xEE, 0xEE, 0xEE);

    private PreviewView previewView;

    CameraController(Context context) {
    }

    void attachPreviewView(PreviewView previewView) {
        this.previewView = previewView;
    }

    /** Whether the camera is open, so a picture can be taken. */
    abstract boolean isCameraOpen();

    public void takePicture(ImageCapture.OutputFileOptions outputFileOptions,
                            Executor executor,
                            ImageCapture.OnImageSavedCallback callback) {
        if (!isCameraOpen()) {
            executor.execute(() -> callback.onError(new ImageCaptureException("Camera is not open", null)));
            return;
        }
        int width = DEFAULT_WIDTH;
        int height = DEFAULT_HEIGHT;
        PreviewView preview = previewView;
        if (preview != null && preview.getWidth() > 0 && preview.getHeight() > 0) {
            width = preview.getWidth();
            height = preview.getHeight();
        }
        final int pictureWidth = width;
        final int pictureHeight = height;
        final File file = outputFileOptions.getFile();
        executor.execute(() -> {
            Bitmap bitmap = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PICTURE_COLOR);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("JPEG encoding failed");
                }
            } catch (IOException e) {
                callback.onError(new ImageCaptureException("Failed to write " + file, e));
                return;
            } finally {
                bitmap.recycle();
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file)));
        });
    }
}
