/*
 * Base activity that lets subclasses ask for camera, location, phone-call or external-storage read
 * permission and learn the outcome through a PermissionCallBack. Each request method stores the
 * callback and hands off to PermissionActivityPermissionsDispatcher. If the permission is already
 * held, the dispatcher calls the matching granted method at once. Otherwise it asks the system and
 * later routes the answer, via onRequestPermissionsResult, to the granted, denied or
 * never-ask-again method. The never-ask-again methods show a dialog that points the user to the
 * app's system settings page, and all four permission kinds share the one stored callback.
 */
package com.zq.app.lib.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.zq.app.lib.base.BaseActivity;
import com.zq.app.lib.widget.AlertDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public abstract class PermissionActivity extends BaseActivity {

    /**
     * Holds only the latest callback, because every request method overwrites it. It stays set
     * after a result is delivered, so a later dialog click still reaches it. It may be null, and
     * every use checks for that.
     */
    private PermissionCallBack mPermissionCallBack;

    /**
     * 调用申请相机权限
     */
    public void requestCamarePermission(PermissionCallBack callBack) {
        mPermissionCallBack = callBack;
        // If the camera permission is already held, grantedCameraPermission runs synchronously
        // inside this call; otherwise the outcome arrives later through
        // onRequestPermissionsResult.
        PermissionActivityPermissionsDispatcher.grantedCameraPermissionWithCheck(this);
    }

    /**
     * 运行时，获取到了相机权限
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void grantedCameraPermission() {
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onGranted();
        }
    }

    /**
     * 运行时，获取相机权限被拒绝
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void deniedCameraPermission() {
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onDenied();
        }
    }

    /**
     * 运行时，获取相机权限被拒绝，并且不再询问
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        // No callback runs here; the callback hears of this outcome only if the user dismisses the
        // dialog with the negative button.
        showPermissionDialog("相机");
    }

    /**
     * 调用申请定位权限
     */
    public void requestLocationPermission(PermissionCallBack callBack) {
        mPermissionCallBack = callBack;
        PermissionActivityPermissionsDispatcher.grantedLocationPermissionWithCheck(this);
    }

    /**
     * 运行时，获取到了定位权限
     */
    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void grantedLocationPermission() {
        // Reached only once both fine and coarse location are granted.
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onGranted();
        }
    }

    /**
     * 运行时，获取定位权限被拒绝
     */
    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void deniedLocationPermission() {
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onDenied();
        }
    }

    /**
     * 运行时，获取定位权限被拒绝，并且不再询问
     */
    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void onLocationNeverAskAgain() {
        showPermissionDialog("定位");
    }

    /**
     * 调用申请拨号权限
     */
    public void requestCallPermission(PermissionCallBack callBack) {
        mPermissionCallBack = callBack;
        PermissionActivityPermissionsDispatcher.grantedCallPermissionWithCheck(this);
    }

    /**
     * 运行时，获取到了拨号权限
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void grantedCallPermission() {
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onGranted();
        }
    }

    /**
     * 运行时，获取拨号权限被拒绝
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    public void deniedCallPermission() {
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onDenied();
        }
    }

    /**
     * 运行时，获取拨号权限被拒绝，并且不再询问
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    public void onCallNeverAskAgain() {
        showPermissionDialog("拨号");
    }

    /**
     * 调用申请读写SD卡权限
     */
    public void requestReadSDPermission(PermissionCallBack callBack) {
        mPermissionCallBack = callBack;
        PermissionActivityPermissionsDispatcher.grantedReadSDPermissionWithCheck(this);
    }

    /**
     * 运行时，获取到了读写SD卡权限
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void grantedReadSDPermission() {
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onGranted();
        }
    }

    /**
     * 运行时，获取存储权限被拒绝
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void deniedReadSDPermission() {
        if (null != mPermissionCallBack) {
            mPermissionCallBack.onDenied();
        }
    }

    /**
     * 运行时，获存储权限被拒绝，并且不再询问
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void onReadSDNeverAskAgain() {
        showPermissionDialog("读写SD卡");
    }

    private void showPermissionDialog(final String permissionName) {
        new AlertDialog(this, "权限申请", "在设置-应用-悟空物流-权限中开启"
                + permissionName + "权限，以正常使用创客先生功能", true, 0, new AlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onDialogButtonClick(int requestCode, boolean isPositive) {
                // The positive button opens this package's app details page in system settings,
                // where the permission can be switched on by hand. On this path the callback is
                // not told anything, and nothing re-checks the permission on return.
                if (isPositive) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    // 拒绝使用权限
                    if (null != mPermissionCallBack) {
                        mPermissionCallBack.onDenied();
                    }
                }
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code is forwarded. The dispatcher acts only on its own codes 0 to 3 and
        // ignores the rest, so a subclass issuing its own requests with those codes would have
        // them handled here.
        PermissionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 权限申请回调接口
     */
    public interface PermissionCallBack {
        void onGranted();

        void onDenied();
    }
}
