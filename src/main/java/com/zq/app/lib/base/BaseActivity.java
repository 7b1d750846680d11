/*
 * Shared base for screens. Subclasses override getTitleString and hasActionBar, and onCreate
 * consults both before the window is built; setContentView then records the inflated layout root
 * in rootView. One progress dialog is made lazily and reused by every show call, while alerts go
 * through the widget AlertDialog and short notices through toasts.
 */
package com.zq.app.lib.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.zq.app.lib.widget.AlertDialog;

/**
 * Base of every screen: title bar, content view, navigation, progress dialog and alerts.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * The content view set by setContentView.
     */
    protected View rootView;

    private ProgressDialog progressDialog;

    /**
     * The title shown in the title bar.
     */
    protected String getTitleString() {
        return null;
    }

    /**
     * false hides the title bar.
     */
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is added, so the title bar choice
        // comes before super.onCreate and any setContentView.
        if (!hasActionBar()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else if (getTitleString() != null) {
            setTitle(getTitleString());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // After setContentView the content frame holds just the inflated layout, so child 0 is its
        // root.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public void toActivity(Intent intent) {
        startActivity(intent);
    }

    public void toActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog() {
        showProgressDialog("加载中");
    }

    public void showProgressDialog(String message) {
        // Made once and reused after that; it cannot be cancelled by back or an outside tap, so
        // only dismissProgressDialog closes it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when no dialog has been made yet or it is not showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showAlert(String message) {
        // A single confirm button, request code 0 and no listener, so pressing it only closes the
        // alert.
        new AlertDialog(this, "提示", message, false, 0, null).show();
    }

    public void showInfo(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
