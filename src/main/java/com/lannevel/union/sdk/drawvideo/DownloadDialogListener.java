/*
 * Answers the download confirm dialog opened from the title row of a TT feed app ad. Confirming
 * clicks the registered action area so the ad SDK runs the download, and both choices are passed
 * on to the custom item listener when one is set.
 */
package com.lannevel.union.sdk.drawvideo;

import com.lannevel.union.sdk.ui.UnionSDKDialog;

class DownloadDialogListener implements UnionSDKDialog.OnDownloadDialogBtnClickListener {

    TitleClickListener owner;

    public DownloadDialogListener(TitleClickListener titleClickListener) {
        this.owner = titleClickListener;
    }

    @Override
    public void onDownload() {
        owner.outer.ttViewHolder.layoutAction.performClick();
        if (owner.outer.customItemClickListener != null) {
            owner.outer.customItemClickListener.onDownload();
        }
    }

    @Override
    public void onCancel() {
        if (owner.outer.customItemClickListener != null) {
            owner.outer.customItemClickListener.onCancel();
        }
    }

}
