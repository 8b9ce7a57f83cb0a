/*
 * Loads and displays a mediated splash ad in a full-screen container laid over the activity's
 * content view. load() creates a GMSplashAd sized to the screen with a 4 s timeout, and show()
 * attaches the container and renders the ad into it. The splash listener reports impressions and
 * clicks and sends SPLASH_SHOWN. On dismiss or skip it sends SPLASH_CLOSED and detaches the
 * container. The load callback reports fill or load errors through BaseAd.
 */
package union.ad.mediation;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.mellador.unionsdk.config.AdConfig;
import com.mellador.unionsdk.config.AdPlatformConstants;
import com.mellador.unionsdk.utils.AdEvent;
import com.mellador.unionsdk.utils.Utils;

import union.ad.core.support.NetworkRequestFactory;

public class SplashAd extends BaseAd implements AdController {
    private static final String TAG = AdPlatformConstants.getSlotTypeName(AdConfig.AdSlotType.splash);
    private static final int TIMEOUT_MS = 4000;
    private Activity activity;
    private String placementId;
    private FrameLayout rootLayout;
    private FrameLayout adContainer;
    private GMSplashAd splashAd;

    public SplashAd(String placementId) {
        this.placementId = placementId;
        activity = Utils.getActivity();
        // The content root is captured once here; the container is attached to it only when the ad
        // is shown.
        rootLayout = Utils.getActivity().findViewById(android.R.id.content);
        adContainer = new FrameLayout(Utils.getActivity());
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before load()
     * can be called, even though it is declared below the constructor.
     */
    private GMSplashAdLoadCallback loadCallback = new GMSplashAdLoadCallback() {
        @Override
        public void onSplashAdLoadFail(@NonNull AdError adError) {
            reportLoadErrors(placementId, AdConfig.AdSlotType.splash);
        }

        @Override
        public void onSplashAdLoadSuccess() {
            reportEcpm(placementId, adFillKey, AdConfig.AdSlotType.splash);
        }

        @Override
        public void onAdLoadTimeout() {

        }
    };
    private GMSplashAdListener splashListener = new GMSplashAdListener() {
        @Override
        public void onAdShow() {
            reportEcpm(placementId, adImpressionKey, AdConfig.AdSlotType.splash);
            Utils.sendCallback(AdEvent.SPLASH_SHOWN);
        }

        @Override
        public void onAdShowFail(@NonNull AdError adError) {

        }

        @Override
        public void onAdDismiss() {
            Utils.sendCallback(AdEvent.SPLASH_CLOSED);
            // Removing the container uncovers the activity content, and its null parent lets the
            // next show() attach it again.
            rootLayout.removeView(adContainer);
        }

        @Override
        public void onAdClicked() {
            reportEcpm(placementId, adClickKey, AdConfig.AdSlotType.splash);
        }

        @Override
        public void onAdSkip() {
            Utils.sendCallback(AdEvent.SPLASH_CLOSED);
            rootLayout.removeView(adContainer);
        }
    };

    private void loadSplashAd(String slotId) {
        splashAd = new GMSplashAd(activity, slotId);
        splashAd.setAdSplashListener(splashListener);
        // The requested image size is the full screen size reported by UIUtils.
        int adWidth = UIUtils.getScreenWidth(activity);
        int adHeight = UIUtils.getScreenHeight(activity);
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(adWidth, adHeight)
                .setTimeOut(TIMEOUT_MS)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setForceLoadBottom(true)
                .build();

        // Request info from NetworkRequestFactory is passed along with the slot, and results
        // arrive in loadCallback.
        GMNetworkRequestInfo networkRequestInfo = NetworkRequestFactory.createRequestInfo();
        splashAd.loadAd(adSlot, networkRequestInfo, loadCallback);
    }

    @Override
    public void load() {
        loadSplashAd(placementId);
    }

    @Override
    public void show() {
        // Does nothing until load() has created the ad.
        if (splashAd != null) {
            // addView throws if the view already has a parent, so the container is added only
            // while it is detached, for example on a repeated show() before dismiss.
            if (adContainer.getParent() == null) {
                rootLayout.addView(adContainer);
            }
            splashAd.showAd(adContainer);
        }
    }

    @Override
    public TTLoadBase getAdInstance() {
        return splashAd;
    }

    @Override
    public void destroy() {
        // Destroys the SDK ad, then drops the activity and listener references.
        if (splashAd != null) {
            splashAd.destroy();
        }
        activity = null;
        loadCallback = null;
        splashListener = null;
    }
}
