// Stand-in for the mediation ad SDK (not shipped in the library's jar).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    void onRewardVideoCached();

    void onRewardVideoLoadFail(AdError adError);

    void onRewardVideoAdLoad();
}
