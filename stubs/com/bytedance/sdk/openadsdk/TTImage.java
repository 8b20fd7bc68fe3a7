// Stand-in for the TT (Pangle) ad SDK's image of an ad: an ad service's closed SDK, not rebuilt here.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    public String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
