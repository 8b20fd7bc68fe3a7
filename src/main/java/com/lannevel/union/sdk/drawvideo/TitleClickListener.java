/*
 * Opens the download confirm dialog when the title row of a TT feed app ad is clicked, reports the
 * click with the ad's interaction type to the custom item listener, and shows the dialog only
 * while the current activity exists and is neither destroyed nor finishing.
 */
package com.lannevel.union.sdk.drawvideo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.lannevel.union.sdk.ui.UnionSDKDialog;
import com.lannevel.union.sdk.utils.UnionActivityUtils;

class TitleClickListener implements View.OnClickListener {

    DrawVideoAdImpl outer;
    Context context;
    TTDrawFeedAd ad;

    public TitleClickListener(DrawVideoAdImpl outer, Context context, TTDrawFeedAd ad) {
        this.outer = outer;
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        // The dialog is built before the activity check, so it is created even when it is not
        // shown.
        Dialog dialog = UnionSDKDialog.showDownloadSureDialog(context, new DownloadDialogListener(this), outer.adInfo);
        if (outer.customItemClickListener != null) {
            outer.customItemClickListener.onTitleClick(ad.getInteractionType());
        }
        if (UnionActivityUtils.getInstance().getCurrentActivity() != null && !UnionActivityUtils.getInstance().getCurrentActivity().isDestroyed() && !UnionActivityUtils.getInstance().getCurrentActivity().isFinishing()) {
            //立即需展示
            dialog.show();
        }
    }

}
