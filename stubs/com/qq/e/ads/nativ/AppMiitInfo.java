// Stand-in for the GDT (Tencent) ad SDK's app facts of an app ad: an ad service's closed SDK, not rebuilt here.
package com.qq.e.ads.nativ;

public class AppMiitInfo {
    public String appName;

    public AppMiitInfo(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }
}
