/*
 * Maps each of four permission groups to a fixed request code and permission array, checks whether
 * the permissions are already held, and otherwise asks the system through ActivityCompat. When the
 * system answers, onRequestPermissionsResult uses the request code to pick the group and calls one
 * of that group's granted, denied or never-ask-again methods on the PermissionActivity. The four
 * cases follow one pattern and differ only in their constants and target methods.
 */
package com.zq.app.lib.activity;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PermissionActivityPermissionsDispatcher {
    /**
     * Request codes 0 to 3 identify the group when the answer returns, so each must differ from
     * the others and from any other code used for this activity's permission results.
     */
    private static final int REQUEST_GRANTEDCAMERAPERMISSION = 0;
    private static final int REQUEST_GRANTEDLOCATIONPERMISSION = 1;
    private static final int REQUEST_GRANTEDCALLPERMISSION = 2;
    private static final int REQUEST_GRANTEDREADSDPERMISSION = 3;
    private static final String[] PERMISSION_GRANTEDCAMERAPERMISSION = new String[]{Manifest.permission.CAMERA};
    /**
     * Location is requested as a pair, and the group counts as granted only if both are.
     */
    private static final String[] PERMISSION_GRANTEDLOCATIONPERMISSION = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] PERMISSION_GRANTEDCALLPERMISSION = new String[]{Manifest.permission.CALL_PHONE};
    private static final String[] PERMISSION_GRANTEDREADSDPERMISSION = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionActivityPermissionsDispatcher() {
    }

    static void grantedCameraPermissionWithCheck(PermissionActivity target) {
        // Example: with camera already granted, this calls grantedCameraPermission at once and no
        // system prompt appears. Otherwise the prompt is shown with code 0 and the answer returns
        // via onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDCAMERAPERMISSION)) {
            target.grantedCameraPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GRANTEDCAMERAPERMISSION, REQUEST_GRANTEDCAMERAPERMISSION);
        }
    }

    static void grantedLocationPermissionWithCheck(PermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDLOCATIONPERMISSION)) {
            target.grantedLocationPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GRANTEDLOCATIONPERMISSION, REQUEST_GRANTEDLOCATIONPERMISSION);
        }
    }

    static void grantedCallPermissionWithCheck(PermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDCALLPERMISSION)) {
            target.grantedCallPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GRANTEDCALLPERMISSION, REQUEST_GRANTEDCALLPERMISSION);
        }
    }

    static void grantedReadSDPermissionWithCheck(PermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDREADSDPERMISSION)) {
            target.grantedReadSDPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_GRANTEDREADSDPERMISSION, REQUEST_GRANTEDREADSDPERMISSION);
        }
    }

    static void onRequestPermissionsResult(PermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_GRANTEDCAMERAPERMISSION:
                // With a target SDK below Android M (API 23), grantResults is not relied on. The
                // permission is checked directly and, if missing, reported as a plain denial.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDCAMERAPERMISSION)) {
                    target.deniedCameraPermission();
                    return;
                }
                // Counts as granted only when every entry of grantResults is PERMISSION_GRANTED.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.grantedCameraPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GRANTEDCAMERAPERMISSION)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.deniedCameraPermission();
                }
                break;

            case REQUEST_GRANTEDLOCATIONPERMISSION:
                // Example: grantResults {GRANTED, DENIED} for fine and coarse location fails
                // verifyPermissions, so the outcome then depends on the rationale check for the
                // pair.
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDLOCATIONPERMISSION)) {
                    target.deniedLocationPermission();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.grantedLocationPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GRANTEDLOCATIONPERMISSION)) {
                    target.onLocationNeverAskAgain();
                } else {
                    target.deniedLocationPermission();
                }
                break;

            case REQUEST_GRANTEDCALLPERMISSION:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDCALLPERMISSION)) {
                    target.deniedCallPermission();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.grantedCallPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GRANTEDCALLPERMISSION)) {
                    target.onCallNeverAskAgain();
                } else {
                    target.deniedCallPermission();
                }
                break;

            case REQUEST_GRANTEDREADSDPERMISSION:
                if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_GRANTEDREADSDPERMISSION)) {
                    target.deniedReadSDPermission();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.grantedReadSDPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GRANTEDREADSDPERMISSION)) {
                    target.onReadSDNeverAskAgain();
                } else {
                    target.deniedReadSDPermission();
                }
                break;
            // Codes outside 0 to 3 belong to other requests and are ignored.
            default:
                break;
        }
    }
}
