/*
 * Robolectric tests that drive real app activities through three flows: scanning a Code 128
 * tracking number into each parcel form, the outcomes of PermissionActivity's camera and location
 * requests, and the QR code on the recommend screen. Each test sets state through Robolectric
 * shadows (granted or denied permissions, rationale flags, a fake surface holder, the camera's
 * preview callback) and then checks started intents, result codes, callback order or decoded
 * pixels. The scan test runs ScanActivity only for the first form and replays its result Intent
 * into the later forms.
 */
package com.synevia.app.wukong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeReader;
import com.synevia.app.wukong.constants.AppConstant;
import com.synevia.app.wukong.ui.jijian.AddJijianActivity;
import com.synevia.app.wukong.ui.login.LoginActivity;
import com.synevia.app.wukong.ui.main.MainActivity;
import com.synevia.app.wukong.ui.qujian.AddQujianActivity;
import com.synevia.app.wukong.ui.ruku.AddRukuActivity;
import com.synevia.app.wukong.ui.scan.ScanActivity;
import com.synevia.app.wukong.ui.tuijian.TuijianActivity;
import com.zq.app.lib.activity.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanPermissionTest extends AppTestSupport {

    /**
     * Encoded as the Code 128 barcode in the fake camera frame and expected back in each form's
     * et_danhao field.
     */
    private static final String NUMBER = "SF1234567890";

    /** Each form's scan button starts the scanner, whose decoded frame fills et_danhao. */
    @Test
    public void scanFillsTrackingNumberOnEachForm() throws Exception {
        login();
        // Camera permission is granted before any click, so every form follows the granted path
        // straight to the scanner.
        shadowOf(AndroidApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // Stays null until the first form's scan has run; the later forms reuse this result Intent
        // instead of scanning again.
        Intent scanResult = null;
        for (Class<? extends Activity> form : new Class[]{AddRukuActivity.class, AddQujianActivity.class, AddJijianActivity.class}) {
            Activity activity = Robolectric.buildActivity(form).setup().get();
            activity.findViewById(R.id.iv_qrcode).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
            // Every form must use request code 20 for the scanner, or this assertion fails for
            // that form.
            assertEquals(20, started.requestCode);
            if (scanResult == null) {
                ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started.intent).setup().get();
                // Reads ScanActivity's private camera field by reflection; a NoSuchFieldException
                // here means the field was renamed.
                Field field = ScanActivity.class.getDeclaredField("camera");
                field.setAccessible(true);
                Camera camera = (Camera) field.get(scan);
                // Robolectric never creates the surface itself: play the system's part.
                ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
                // Every registered callback is invoked, so whichever one opens the preview runs,
                // as the assertion below requires.
                for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
                    callback.surfaceCreated(holder);
                }
                assertTrue(shadowOf(camera).isPreviewing());
                Camera.Size size = camera.getParameters().getPreviewSize();
                // A YUV 4:2:0 frame: a full luminance plane of width*height bytes followed by half
                // as many chroma bytes, e.g. 640x480 gives 307200 + 153600 = 460800 bytes.
                byte[] frame = new byte[size.width * size.height * 3 / 2];
                // Only the luminance plane is set to white and the chroma bytes stay 0, so the
                // first frame has no barcode in it.
                Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
                shadowOf(camera).invokePreviewCallback(frame);
                assertFalse("a blank frame keeps scanning", scan.isFinishing());
                // The barcode is drawn at the full preview size, so each matrix cell maps to
                // exactly one luminance byte.
                BitMatrix code = new Code128Writer().encode(NUMBER, BarcodeFormat.CODE_128, size.width, size.height);
                for (int y = 0; y < size.height; y++) {
                    for (int x = 0; x < size.width; x++) {
                        // Row-major index y*width+x: bars become black (0) and gaps white (255).
                        // The chroma bytes are left as they were.
                        frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
                    }
                }
                shadowOf(camera).invokePreviewCallback(frame);
                // Decoding the second frame must end the scanner with RESULT_OK and the number in
                // RESULT_QRCODE_STRING.
                assertTrue(scan.isFinishing());
                assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
                scanResult = shadowOf(scan).getResultIntent();
                assertEquals(NUMBER, scanResult.getStringExtra(ScanActivity.RESULT_QRCODE_STRING));
            }
            // Passing started.intent makes the shadow reply with the form's own request code, so
            // onActivityResult sees code 20.
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, scanResult);
            // The form's simple name is the failure message, so a failure names the form whose
            // field stayed unfilled.
            assertEquals(form.getSimpleName(), NUMBER, ((EditText) activity.findViewById(R.id.et_danhao)).getText().toString());
        }
    }

    /** Granted → onGranted at once; denied → onDenied; never ask again → settings dialog; location granted. */
    @Test
    public void cameraPermissionOutcomes() {
        // LoginActivity serves as a concrete PermissionActivity; nothing here depends on being
        // logged in.
        PermissionActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each onGranted appends G and each onDenied appends D, so the whole call order is checked
        // as one string.
        final StringBuilder calls = new StringBuilder();
        PermissionActivity.PermissionCallBack callBack = new PermissionActivity.PermissionCallBack() {
            @Override
            public void onGranted() {
                calls.append('G');
            }

            @Override
            public void onDenied() {
                calls.append('D');
            }
        };
        shadowOf(AndroidApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission already granted, the callback runs synchronously and no system
        // request is recorded.
        activity.requestCamarePermission(callBack);
        assertEquals("G", calls.toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        shadowOf(AndroidApplication.getInstance()).denyPermissions(Manifest.permission.CAMERA);
        String[] camera = {Manifest.permission.CAMERA};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A true rationale flag stands for a plain denial, after which the system may still ask
        // again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.requestCamarePermission(callBack);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The request is only pending at this point; no callback runs until the result arrives.
        assertEquals("G", calls.toString());
        activity.onRequestPermissionsResult(request.requestCode, camera, denied);
        assertEquals("GD", calls.toString());

        // A false rationale after a denial is the never-ask-again case: the denial shows a
        // settings dialog instead of calling back straight away.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        // Both buttons are clicked, each after a fresh denied request. Between them they add
        // exactly one D, and one of them starts the settings screen checked below.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            activity.requestCamarePermission(callBack);
            String before = calls.toString();
            activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, camera, denied);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("权限申请", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("设置"));
            // Showing the dialog alone calls neither callback; only a button click may.
            assertEquals(before, calls.toString());
            dialog.getButton(button).performClick();
            // Runs any work the click posted to the main thread before the next round or the
            // assertions.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("GDD", calls.toString());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app's own details page through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());

        // Location is asked for by its two permissions, which the system can grant.
        shadowOf(AndroidApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Both location permissions are granted, so onGranted runs at once and adds a fourth
        // letter.
        activity.requestLocationPermission(callBack);
        assertEquals("GDDG", calls.toString());
    }

    /** The mine tab's row and icon open TuijianActivity, whose QR code holds SHARE_URL. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendShowsShareLinkQrCode() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        // The tab switch may post work to the main thread; idling lets the mine tab's views exist
        // before they are clicked.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.ll_tuiijan, R.id.iv_qrcode}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so each loop pass checks only
            // its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(TuijianActivity.class.getName(), intent.getComponent().getClassName());
            TuijianActivity tuijian = Robolectric.buildActivity(TuijianActivity.class, intent).setup().get();
            // Assumes the ImageView holds a BitmapDrawable; any other drawable type throws
            // ClassCastException.
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) tuijian.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The ARGB pixels are turned into luminance, then HybridBinarizer reduces them to
            // black and white for the QR reader.
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // decode throws NotFoundException when no QR code can be read, which fails the test.
            assertEquals(AppConstant.SHARE_URL,
                    new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
        }
    }
}
