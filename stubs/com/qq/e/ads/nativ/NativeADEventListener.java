// Stand-in for the GDT (Tencent) ad SDK's ad event listener: an ad service's closed SDK, not rebuilt here.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
