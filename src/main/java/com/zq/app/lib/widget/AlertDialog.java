/*
 * Builds one platform dialog in the constructor and shows it on demand. The confirm button is
 * always added, the cancel button only with showCancel. A null listener turns both buttons into
 * plain close buttons.
 */
package com.zq.app.lib.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A message dialog with a confirm button and, when asked, a cancel button; the listener hears
 * which one was pressed, with the request code it was made with.
 */
public class AlertDialog {

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(int requestCode, boolean isPositive);
    }

    private final android.app.AlertDialog dialog;

    public AlertDialog(Context context, String title, String message, boolean showCancel,
                       final int requestCode, final OnDialogButtonClickListener listener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // showAlert passes a null listener, and the button then only closes the
                        // dialog.
                        if (listener != null) {
                            listener.onDialogButtonClick(requestCode, true);
                        }
                    }
                });
        // Closing by back or an outside tap reports nothing to the listener, with or without this
        // button, since no cancel handler is set.
        if (showCancel) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (listener != null) {
                        listener.onDialogButtonClick(requestCode, false);
                    }
                }
            });
        }
        // Creating the dialog once here lets show be called again on the same dialog.
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }
}
