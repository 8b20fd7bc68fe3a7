/*
 * Builds the download confirmation dialog and passes the two button taps back through
 * OnDownloadDialogBtnClickListener. It prefers the activity that UnionActivityUtils tracks as
 * context, because an AlertDialog needs an activity window to be shown.
 */
package com.lannevel.union.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lannevel.union.sdk.R;
import com.lannevel.union.sdk.drawvideo.AdInfo;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

/**
 * The SDK's dialogs.
 */
public final class UnionSDKDialog {

    private UnionSDKDialog() {
    }

    /**
     * Builds, without showing it, a dialog that asks to confirm the download of the ad's app. It
     * opens on the current activity where there is one, else on the context given.
     */
    public static Dialog showDownloadSureDialog(Context context, final OnDownloadDialogBtnClickListener listener, AdInfo adInfo) {
        Activity activity = UnionActivityUtils.getInstance().getCurrentActivity();
        // Falls back to the given context when no activity is tracked, for example before the
        // first resume or after the tracked activity is destroyed.
        Context dialogContext = activity != null ? activity : context;
        // A null ad or a null app name fills the message with an empty name instead of the text
        // null.
        String appName = adInfo != null && adInfo.appName != null ? adInfo.appName : "";
        return new AlertDialog.Builder(dialogContext)
                .setTitle(R.string.download_dialog_title)
                .setMessage(dialogContext.getString(R.string.download_dialog_message, appName))
                .setPositiveButton(R.string.download_dialog_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener is first used here, on a tap, so it must be non-null by the
                        // time a button is pressed.
                        listener.onDownload();
                    }
                })
                .setNegativeButton(R.string.download_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    /**
     * Each button tap makes exactly one of these calls. A dialog closed another way, such as with
     * back, makes neither call, because no cancel listener is set.
     */
    public interface OnDownloadDialogBtnClickListener {
        void onDownload();

        void onCancel();
    }
}
