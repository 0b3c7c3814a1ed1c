/*
 * Exercises the QR scanner screen under Robolectric. The first test grants the camera permission
 * before building the activity, draws a real QR code into a grey-scale frame and feeds it to the
 * scanner view in the content frame. It then expects the screen to finish with RESULT_OK and the
 * decoded text as EXTRA_ID. The second test leaves the permission ungranted, reads the request the
 * screen made and answers it with a denial, expecting the screen to close with RESULT_CANCELED.
 */
package com.ralvilia.stock.management.allfiles.view.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvilia.stock.management.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QRScannerActivityTest {

    /** A grey-scale camera frame (one luminance byte per pixel) showing the QR code of text. */
    private static byte[] frameOf(String text, int size) throws Exception {
        // The matrix is size by size, and a set bit marks a dark module of the code.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // The frame is row-major with index y * size + x, so at size 200 the pixel (3, 2)
                // lands at 403; dark modules become luminance 0 and light ones 255.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    @Test
    public void returnsTheFirstDecodedCode() throws Exception {
        // The permission is granted before setup; the second test skips this, so there a
        // permission request gets recorded instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        FrameLayout contentFrame = activity.findViewById(R.id.content_frame);
        // The cast relies on the scanner view being the first child of the content frame.
        CustomScannerView scanner = (CustomScannerView) contentFrame.getChildAt(0);

        // The width and height passed must match the size given to frameOf, here 200 × 200 = 40000
        // bytes.
        scanner.decodeFrame(frameOf("P-0042", 200), 200, 200);
        // Pending main-thread work runs here before finishing and result are checked.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("P-0042", shadow.getResultIntent().getStringExtra(QRScannerActivity.EXTRA_ID));
    }

    @Test
    public void asksForTheCameraAndClosesWhenRefused() {
        Activity activity = Robolectric.buildActivity(QRScannerActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Refused once (not for good): the scanner closes without a result.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // The grant result -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
