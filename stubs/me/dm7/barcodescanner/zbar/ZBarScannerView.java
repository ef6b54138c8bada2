// Stand-in for dm7 barcodescanner's ZBarScannerView: a real FrameLayout with a blank "preview" and the view finder, but no device camera; a test "scans" a text with scan(..) or ZBarScannerView.scanOnActiveScanner(..).
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

/**
 * startCamera "opens" the camera on the next main-thread turn (setupCameraPreview is then called
 * with a CameraWrapper), stopCamera closes it. While the camera is open and a result handler is
 * set, a scanned text goes to that handler on the main thread; as with the real scanner, the
 * handler is then cleared and the preview paused until resumeCameraPreview(handler) is called.
 */
public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private static WeakReference<ZBarScannerView> activeScanner = new WeakReference<>(null);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IViewFinder mViewFinderView;
    private View mPreview;
    private CameraWrapper mCameraWrapper;
    private ResultHandler mResultHandler;
    private boolean mPreviewing;
    private int mCameraGeneration;

    public ZBarScannerView(Context context) {
        super(context);
        mViewFinderView = createViewFinderView(context);
    }

    public ZBarScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mViewFinderView = createViewFinderView(context);
    }

    protected IViewFinder createViewFinderView(Context context) {
        return new ViewFinderView(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    public void startCamera() {
        startCamera(0);
    }

    public void startCamera(final int cameraId) {
        final int generation = ++mCameraGeneration;
        mainHandler.post(() -> {
            if (generation == mCameraGeneration) {
                setupCameraPreview(new CameraWrapper(cameraId));
            }
        });
    }

    /** Lays out the preview and the view finder for the opened camera. */
    public void setupCameraPreview(CameraWrapper cameraWrapper) {
        mCameraWrapper = cameraWrapper;
        if (cameraWrapper == null) {
            return;
        }
        removeAllViews();
        mPreview = new View(getContext());
        mPreview.setBackgroundColor(Color.BLACK);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView((View) mViewFinderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPreviewing = true;
        activeScanner = new WeakReference<>(this);
    }

    public void stopCamera() {
        mCameraGeneration++;
        mCameraWrapper = null;
        mPreviewing = false;
        if (activeScanner.get() == this) {
            activeScanner = new WeakReference<>(null);
        }
    }

    public void resumeCameraPreview(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
        if (mCameraWrapper != null) {
            mPreviewing = true;
        }
    }

    /**
     * For tests: the camera "sees" a code with this text. Returns whether it was taken, which needs
     * an open camera, a running preview and a result handler.
     */
    public boolean scan(String contents) {
        final ResultHandler handler = mResultHandler;
        if (mCameraWrapper == null || !mPreviewing || handler == null) {
            return false;
        }
        mResultHandler = null;
        mPreviewing = false;
        final Result result = new Result();
        result.setContents(contents);
        mainHandler.post(() -> handler.handleResult(result));
        return true;
    }

    /** For tests: scan(contents) on the scanner whose camera was opened last and is still open. */
    public static boolean scanOnActiveScanner(String contents) {
        ZBarScannerView scanner = activeScanner.get();
        return scanner != null && scanner.scan(contents);
    }
}
