// Stand-in for the mediation ad SDK (not shipped in the library's jar): a splash that fills once
// the mediation config has loaded, or else through the fallback network of the request info. Shown,
// it is a skip button over the container that dismisses itself after a few seconds.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends TTLoadBase {
    static final int AD_TYPE = 3;
    static final int NO_CONFIG = 40000;
    static final long SHOW_MS = 5000;
    private final Activity activity;
    private final String rit;
    private GMSplashAdListener listener;
    private boolean ready;

    public GMSplashAd(Activity activity, String rit) {
        this.activity = activity;
        this.rit = rit;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * The adSlot is ignored, so its timeOut never leads to onAdLoadTimeout here, while the real
     * SDK calls it when loading runs past that timeout.
     */
    public void loadAd(GMAdSlotSplash adSlot, GMNetworkRequestInfo requestInfo, GMSplashAdLoadCallback callback) {
        main.post(() -> {
            if (GMMediationAdSdk.configLoadSuccess()) {
                cacheList.add(new GMAdEcpmInfo("pangle", "", rit));
            } else if (requestInfo != null) {
                cacheList.add(new GMAdEcpmInfo(requestInfo.getAdNetworkName(), "", requestInfo.getCodeId()));
            } else {
                adLoadInfoList.add(new AdLoadInfo("", "", AD_TYPE, rit, NO_CONFIG, "no config and no fallback network"));
                callback.onSplashAdLoadFail(new AdError("no config and no fallback network", null));
                return;
            }
            ready = true;
            callback.onSplashAdLoadSuccess();
        });
    }

    public void showAd(ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        showEcpm = cacheList.remove(0);
        GMSplashAdListener shown = listener;
        TextView skip = new TextView(activity);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        Runnable dismiss = () -> {
            container.removeView(skip);
            shown.onAdDismiss();
        };
        skip.setOnClickListener(v -> {
            main.removeCallbacks(dismiss);
            container.removeView(skip);
            shown.onAdSkip();
        });
        // onAdClicked and onAdShowFail are never called here, while the real SDK reports taps on
        // the ad it renders and failures to show it.
        container.addView(skip);
        main.post(shown::onAdShow);
        main.postDelayed(dismiss, SHOW_MS);
    }
}
