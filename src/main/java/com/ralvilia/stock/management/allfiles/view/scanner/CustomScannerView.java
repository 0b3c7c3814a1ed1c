/*
 * Extends the ZXing scanner view so that callers can read back the latest camera preview frame,
 * the camera that delivered it, and the preview size passed to the framing-rectangle calculation.
 * Decoding still runs in the parent class. onPreviewFrame and getFramingRectInPreview record their
 * arguments around the parent's call, and the getters return null or zero until those callbacks
 * have run.
 */
package com.ralvilia.stock.management.allfiles.view.scanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CustomScannerView extends ZXingScannerView {
    private static final String TAG = "CustomScannerView";
    public Camera mCamera;
    private byte[] mImageData;
    private int pHeight = 0;
    private int pWidth = 0;

    public CustomScannerView(Context context) {
        super(context);
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        // Replaces the default viewfinder with this package's own drawing of the scan frame.
        return new CustomViewFinderView(context);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The parent's decoding runs first. Its exceptions are caught so that the frame and camera
        // below are still recorded for this callback.
        try {
            super.onPreviewFrame(data, camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Keeps only the newest frame; each callback overwrites the previous array reference.
            this.mImageData = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.mCamera = camera;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setResultHandler(ResultHandler resultHandler) {
        super.setResultHandler(resultHandler);
    }

    public byte[] getImageData() {
        return this.mImageData;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    @Override
    public synchronized Rect getFramingRectInPreview(int previewWidth,
                                                     int previewHeight) {
        // Remembered so that getPreviewWidth and getPreviewHeight can report the size the framing
        // rectangle was last computed for; both stay 0 before the first call.
        pWidth = previewWidth;
        pHeight = previewHeight;
        Log.d(TAG, "getFramingRectInPreview: previewWidth = " + previewWidth);
        Log.d(TAG, "getFramingRectInPreview: previewHeight = " + previewHeight);
        return super.getFramingRectInPreview(previewWidth, previewHeight);
    }

    public int getPreviewWidth() {
        return pWidth;
    }

    public int getPreviewHeight() {
        return pHeight;
    }
}
