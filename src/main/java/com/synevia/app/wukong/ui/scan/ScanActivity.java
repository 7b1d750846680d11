/*
 * Feeds live camera preview frames to a ZXing reader and ends the screen on the first successful
 * decode. The camera is opened in onResume and released in onPause, while the drawing surface
 * arrives separately through the SurfaceHolder callbacks. startPreview is called from both sides
 * and starts the preview only once the camera and the holder both exist, whichever comes second.
 * Each decode attempt runs in onPreviewFrame, and the shared reader is reset after every frame.
 */
package com.synevia.app.wukong.ui.scan;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;

import java.io.IOException;

/**
 * Scans a barcode or QR code from the camera preview and returns its text in
 * RESULT_QRCODE_STRING. Frames with no code are skipped until one is found.
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String RESULT_QRCODE_STRING = "RESULT_QRCODE_STRING";

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private SurfaceHolder holder;

    @Override
    protected String getTitleString() {
        return "扫一扫";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ((SurfaceView) findViewById(R.id.surface_view)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        startPreview();
    }

    @Override
    protected void onPause() {
        // The callback is cleared before release so no frame reaches onPreviewFrame for a released
        // camera; the field is nulled so startPreview does nothing until the next onResume.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        super.onPause();
    }

    private void startPreview() {
        // Camera opening and surface creation can come in either order, so both onResume and
        // surfaceCreated call here and only the second call gets past this check.
        if (camera != null && holder != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                // An IOException from setPreviewDisplay leaves the camera open but not previewing,
                // with an alert for the user.
                showAlert("无法打开相机");
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the holder means a later onResume will not start a preview until surfaceCreated
        // supplies a new surface.
        holder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Reads the whole frame at the preview size with no crop and no mirroring: a 640x480
        // preview gives a source from 0,0 covering 640 by 480 pixels.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // The first frame that decodes wins; its text goes back with RESULT_OK and finish
            // closes the screen.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_QRCODE_STRING, result.getText()));
            finish();
        } catch (ReaderException e) {
            // 没有识别到条码，继续扫描
        } finally {
            // The reader is reset after every frame, decoded or not, so each attempt starts
            // without state from the one before.
            reader.reset();
        }
    }
}
