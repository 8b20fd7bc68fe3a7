/*
 * Mutable record that DrawVideoAdImpl reads on each call, so edits made after construction take
 * effect at once; AdFactsTest changes validDuration this way.
 */
package com.lannevel.union.sdk.drawvideo;

/**
 * What the SDK knows of one loaded ad. duration and validDuration are in milliseconds.
 */
public class AdInfo {
    public String id;
    public String title;
    public String cpm;
    public String wfSort;
    public String source;
    public String reportId;
    public String downloadUrl;
    public String appName;
    public String iconUrl;
    public int proType;
    public int duration;
    public long validDuration;
}
