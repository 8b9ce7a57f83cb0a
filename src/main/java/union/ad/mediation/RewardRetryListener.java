/*
 * Handles rewarded-video callbacks and decides when to load the next ad. A close after the reward
 * is verified cancels any pending poll and resets at once. A close before verification starts
 * RetryTask polls every 500 ms, which reset as soon as rewarded is set or on their fourth run,
 * about 2 s after the close. resetAndReload clears the state, sends REWARD_AD_CLOSED and asks
 * RewardAd to load again.
 */
package union.ad.mediation;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.mellador.unionsdk.config.AdConfig;
import com.mellador.unionsdk.utils.AdEvent;
import com.mellador.unionsdk.utils.Logger;
import com.mellador.unionsdk.utils.Utils;

import union.ad.core.support.HandlerHolder;

class RewardRetryListener implements GMRewardedAdListener {

    final RewardAd rewardAd;
    boolean rewarded;
    /**
     * Counts RetryTask runs since the last close; the run that raises it to 4 stops polling and
     * resets.
     */
    int retryCount;
    /**
     * Non-null while a poll is pending, which keeps a second close from starting a second chain.
     */
    Runnable retryTask;

    RewardRetryListener(RewardAd rewardAd) {
        this.rewardAd = rewardAd;
        this.rewarded = false;
        this.retryCount = 0;
    }

    final Runnable scheduleRetry() {
        Runnable runnable = new RetryTask(this);
        // Waits 500 ms between checks for a reward verification that arrives after the close.
        HandlerHolder.handler.postDelayed(runnable, 500);
        return runnable;
    }

    final void resetAndReload() {
        retryTask = null;
        retryCount = 0;
        rewarded = false;
        // The closed event is sent only from here, so the app hears of a close only once the
        // reward check ends.
        Utils.sendCallback(AdEvent.REWARD_AD_CLOSED);
        rewardAd.loadAd(rewardAd.placementId, rewardAd.orientation);
    }

    @Override
    public void onRewardedAdShow() {
        rewardAd.reportEcpm(rewardAd.placementId, rewardAd.adImpressionKey, AdConfig.AdSlotType.rewardVideo);
        Utils.sendCallback(AdEvent.REWARD_AD_SHOWN);
        rewardAd.logShowEcpm();
    }

    @Override
    public void onRewardedAdShowFail(@NonNull AdError adError) {
        Logger.logDebug(RewardAd.TAG, RewardAd.TAG + "onRewardedAdShowFail:" + adError.message + ",third:" + adError.thirdSdkErrorMessage);
        Utils.sendCallback(AdEvent.REWARD_AD_FAILED);
    }

    @Override
    public void onRewardClick() {
        rewardAd.reportEcpm(rewardAd.placementId, rewardAd.adClickKey, AdConfig.AdSlotType.rewardVideo);
    }

    @Override
    public void onRewardedAdClosed() {
        if (rewarded) {
            if (retryTask != null) {
                HandlerHolder.handler.removeCallbacks(retryTask);
            }
            resetAndReload();
        } else {
            // the reward verification may arrive after closing, so wait for it
            if (retryTask == null) {
                retryTask = scheduleRetry();
            }
        }
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
        // Does not cancel a pending poll; the next RetryTask run sees the flag and resets.
        rewarded = true;
        Utils.sendCallback(AdEvent.REWARD_VERIFIED);
    }

    public void onSkippedVideo() {
    }

}
