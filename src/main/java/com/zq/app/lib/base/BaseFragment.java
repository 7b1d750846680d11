package com.zq.app.lib.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base of every page fragment: its context, navigation, progress dialog and alerts through the
 * host BaseActivity.
 */
public class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void toActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Started from the fragment itself, so its own onActivityResult gets the result.
     */
    public void toActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog() {
        ((BaseActivity) getActivity()).showProgressDialog();
    }

    public void dismissProgressDialog() {
        ((BaseActivity) getActivity()).dismissProgressDialog();
    }

    public void showAlert(String message) {
        ((BaseActivity) getActivity()).showAlert(message);
    }
}
