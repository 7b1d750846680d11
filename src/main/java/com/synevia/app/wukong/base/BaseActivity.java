/*
 * Common base for the app's screens; it adds nothing to PermissionActivity.
 */
package com.synevia.app.wukong.base;

import com.zq.app.lib.activity.PermissionActivity;

public class BaseActivity extends PermissionActivity {

}
