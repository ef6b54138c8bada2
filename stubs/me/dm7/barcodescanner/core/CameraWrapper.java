// Stand-in for dm7 barcodescanner's CameraWrapper: names the camera the scanner "opened"; no device camera is ever opened.
package me.dm7.barcodescanner.core;

public class CameraWrapper {

    public final int mCameraId;

    public CameraWrapper(int cameraId) {
        this.mCameraId = cameraId;
    }
}
