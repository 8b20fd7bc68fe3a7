/*
 * Holds only the countdown label of the item layout, found once from the item view given.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * The KS time label.
 */
public class KSDrawVideoAdViewHolder {
    public TextView ad_video_time;

    public KSDrawVideoAdViewHolder(View itemView) {
        ad_video_time = itemView.findViewById(R.id.ad_video_time);
    }
}
