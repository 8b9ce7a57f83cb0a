// Stand-in for the mediation ad SDK (not shipped in the library's jar).
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdShow();

    void onAdShowFail(AdError adError);

    void onAdDismiss();

    void onAdClicked();

    void onAdSkip();
}
