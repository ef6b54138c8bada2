// Stand-in for CameraX's PreviewView: a plain FrameLayout where the camera preview would be; it tells its controller its size for the pictures.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    private CameraController controller;

    public PreviewView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public CameraController getController() {
        return controller;
    }

    public void setController(CameraController controller) {
        if (this.controller != null) {
            this.controller.attachPreviewView(null);
        }
        this.controller = controller;
        if (controller != null) {
            controller.attachPreviewView(this);
        }
    }
}
