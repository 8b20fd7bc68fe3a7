/*
 * Finds once the views of the inflated item that a GDT draw ad fills in, as GdtDrawAdTest shows.
 * These are the info bar with its title and action rows, the countdown label, the container handed
 * to the ad, and the scene 0 detail card whose close icon hides it. Each field is null if the
 * given view lacks that id.
 */
package com.lannevel.union.sdk.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevel.union.sdk.R;

/**
 * Views of the GDT layout, listitem_gdt_ad_draw_video: the info bar and the scene 0 detail card.
 */
public class GDTDrawVideoAdViewHolder {
    public RelativeLayout layout_container_ad;
    public FrameLayout video_layout;
    /**
     * Countdown label, visible in scene 1. It drops one second per whole second played: 10 s of
     * video shows 8s after 2.1 s of play.
     */
    public TextView ad_video_time;
    /**
     * Gone in scene 0; in scene 3 it is gone at first and visible 3.6 s after exposure.
     */
    public RelativeLayout adInfoContainer;
    public LinearLayout layoutTitle;
    public TextView ad_title;
    public TextView tv_ad_desc;
    public LinearLayout layoutAction;
    /**
     * Always set to the same text as tv_video_ad_action on each download status change.
     */
    public TextView ad_action;
    /**
     * Shown in scene 0 with the app name, the title as description and the action label; a click
     * on iv_close hides it.
     */
    public RelativeLayout rl_ad_detail_card;
    public ImageView iv_app_icon;
    public ImageView iv_close;
    public TextView tv_app_name;
    public TextView tv_app_desc;
    public TextView tv_video_ad_action;

    public GDTDrawVideoAdViewHolder(View itemView) {
        layout_container_ad = itemView.findViewById(R.id.layout_container_ad);
        video_layout = itemView.findViewById(R.id.video_layout);
        ad_video_time = itemView.findViewById(R.id.ad_video_time);
        adInfoContainer = itemView.findViewById(R.id.adInfoContainer);
        layoutTitle = itemView.findViewById(R.id.layoutTitle);
        ad_title = itemView.findViewById(R.id.ad_title);
        tv_ad_desc = itemView.findViewById(R.id.tv_ad_desc);
        layoutAction = itemView.findViewById(R.id.layoutAction);
        ad_action = itemView.findViewById(R.id.ad_action);
        rl_ad_detail_card = itemView.findViewById(R.id.rl_ad_detail_card);
        iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
        iv_close = itemView.findViewById(R.id.iv_close);
        tv_app_name = itemView.findViewById(R.id.tv_app_name);
        tv_app_desc = itemView.findViewById(R.id.tv_app_desc);
        tv_video_ad_action = itemView.findViewById(R.id.tv_video_ad_action);
    }
}
