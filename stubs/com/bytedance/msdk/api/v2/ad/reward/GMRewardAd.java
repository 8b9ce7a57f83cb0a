// Stand-in for the mediation ad SDK (not shipped in the library's jar): a reward video that the
// Pangle network fills for its rit, played through the listener on the main looper. It fails to
// fill only when a test asks for it with setNoFill; playAgain plays a round as a viewer who asked
// for another would.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;

public class GMRewardAd extends TTLoadBase {
    static final int AD_TYPE = 7;
    static final int NO_FILL = 20001;
    static final long VIDEO_MS = 15000;
    private static String[] noFillNetworks = {};
    private final String rit;
    private GMRewardedAdListener listener;
    private GMRewardedAdListener playAgainListener;
    private boolean ready;

    public GMRewardAd(Activity activity, String rit) {
        this.rit = rit;
    }

    /**
     * For tests: the next loads try these networks and none fills; none given, loads fill again.
     */
    public static void setNoFill(String... networks) {
        noFillNetworks = networks;
    }

    /**
     * The slot settings are ignored in this stub; the real SDK loads according to them.
     */
    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        String[] tried = noFillNetworks;
        main.post(() -> {
            if (tried.length == 0) {
                cacheList.add(new GMAdEcpmInfo("pangle", "", rit));
                ready = true;
                callback.onRewardVideoAdLoad();
                return;
            }
            for (String network : tried) {
                adLoadInfoList.add(new AdLoadInfo(network, "", AD_TYPE, rit, NO_FILL, "no fill"));
            }
            callback.onRewardVideoLoadFail(new AdError("no fill", null));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener playAgainListener) {
        this.playAgainListener = playAgainListener;
    }

    /**
     * The activity is ignored in this stub, and an ad that is not ready returns without calling
     * any listener.
     */
    public void showRewardAd(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        showEcpm = cacheList.remove(0);
        play(listener);
    }

    public void playAgain() {
        play(playAgainListener);
    }

    private void play(GMRewardedAdListener played) {
        main.post(played::onRewardedAdShow);
        main.postDelayed(() -> {
            played.onVideoComplete();
            played.onRewardVerify(new RewardItem());
            played.onRewardedAdClosed();
        }, VIDEO_MS);
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return cacheList;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return cacheList.isEmpty() ? null : cacheList.get(0);
    }
}
