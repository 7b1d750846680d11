/*
 * Draws a QR code of AppConstant.SHARE_URL once, when the screen is created. ZXing encodes the
 * text into a bit matrix of about 400 by 400, which is copied pixel by pixel into a bitmap, each
 * set bit black and each clear bit white. If encoding throws, an alert is shown and the image view
 * stays empty.
 */
package com.synevia.app.wukong.ui.tuijian;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.synevia.app.wukong.R;
import com.synevia.app.wukong.base.BaseActivity;
import com.synevia.app.wukong.constants.AppConstant;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 推荐：shows a QR code of the app's share link.
 */
public class TuijianActivity extends BaseActivity {

    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @Override
    protected String getTitleString() {
        return "推荐";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian);
        ButterKnife.bind(this);
        try {
            // 400x400 is the size asked for; the bitmap takes the matrix's own width and height
            // rather than assuming them.
            BitMatrix matrix = new QRCodeWriter().encode(AppConstant.SHARE_URL, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // RGB_565 has no alpha, which is enough for two colours; a 400x400 matrix
                    // means 160,000 setPixel calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ivQrcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            showAlert("二维码生成失败");
        }
    }
}
