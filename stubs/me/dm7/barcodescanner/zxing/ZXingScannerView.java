/*
 * Stand-in for me.dm7.barcodescanner.zxing.ZXingScannerView (the dm7 barcode scanner is not served on
 * Maven Central). A camera is a device and is not rebuilt here: startCamera/stopCamera only open and
 * close the view for frames, and the view decodes the preview frames it is given (onPreviewFrame from
 * a camera, or decodeFrame with the frame's luminance bytes) with ZXing's MultiFormatReader. The first
 * Result goes to the ResultHandler on the main thread; a new handler must be set for the next one.
 */
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.core.ViewFinderView;

public class ZXingScannerView extends FrameLayout implements Camera.PreviewCallback {

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final IViewFinder mViewFinderView;
    private final MultiFormatReader mMultiFormatReader = new MultiFormatReader();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ResultHandler mResultHandler;
    private boolean mCameraStarted = false;

    public ZXingScannerView(Context context) {
        super(context);
        mViewFinderView = createViewFinderView(context);
        addView((View) mViewFinderView);
    }

    protected IViewFinder createViewFinderView(Context context) {
        return new ViewFinderView(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        mCameraStarted = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeFrame(data, size.width, size.height);
    }

    /**
     * Decodes one preview frame: width x height luminance bytes first (the Y plane of an NV21 frame).
     */
    public void decodeFrame(byte[] data, int width, int height) {
        if (!mCameraStarted || mResultHandler == null) {
            return;
        }
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            result = mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            mMultiFormatReader.reset();
        }
        if (result != null) {
            final ResultHandler handler = mResultHandler;
            final Result rawResult = result;
            mResultHandler = null;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.handleResult(rawResult);
                }
            });
        }
    }

    /**
     * The finder's box scaled from view coordinates to a preview of previewWidth x previewHeight;
     * null while the finder has no size.
     */
    public synchronized Rect getFramingRectInPreview(int previewWidth, int previewHeight) {
        Rect framingRect = mViewFinderView.getFramingRect();
        int viewWidth = ((View) mViewFinderView).getWidth();
        int viewHeight = ((View) mViewFinderView).getHeight();
        if (framingRect == null || viewWidth == 0 || viewHeight == 0) {
            return null;
        }
        return new Rect(framingRect.left * previewWidth / viewWidth, framingRect.top * previewHeight / viewHeight,
                framingRect.right * previewWidth / viewWidth, framingRect.bottom * previewHeight / viewHeight);
    }
}
