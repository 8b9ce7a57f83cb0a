/*
 * Wraps one mediated rewarded-video placement. load() either loads at once or waits for the
 * mediation config callback, and loadAd() builds a new GMRewardAd while the loading flag blocks
 * overlapping loads. The load callback clears that flag and reports fill or load errors through
 * BaseAd. show() attaches a RewardRetryListener, plus a play-again listener that forwards to it,
 * before showing; when nothing is ready it starts a load and reports failure instead.
 * RewardRetryListener calls back into loadAd, reportEcpm and logShowEcpm and reads placementId and
 * orientation, which is why those members are package-visible.
 */
package union.ad.mediation;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.mellador.unionsdk.config.AdConfig;
import com.mellador.unionsdk.config.AdPlatformConstants;
import com.mellador.unionsdk.utils.AdEvent;
import com.mellador.unionsdk.utils.Logger;
import com.mellador.unionsdk.utils.Utils;

import java.util.List;

public class RewardAd extends BaseAd implements AdController {
    /**
     * This tag also prefixes RewardRetryListener's log messages.
     */
    final static String TAG = AdPlatformConstants.getSlotTypeName(AdConfig.AdSlotType.rewardVideo);
    private Activity activity;
    String placementId;
    /**
     * Computed once in the constructor and passed to every slot, so later rotations do not change
     * it.
     */
    int orientation;
    private GMRewardAd rewardAd;
    /**
     * True from the start of loadAd until one of the load callbacks fires; while it is set,
     * further loadAd calls return without loading.
     */
    private boolean loading;

    /**
     * Handles replays of the rewarded video. Each callback forwards to rewardListener, so a replay
     * is counted, rewarded and reloaded the same way as the first play. rewardListener is read
     * when a callback runs, so declaring that field further down is fine.
     */
    private GMRewardedAdListener playAgainListener = new GMRewardedAdListener() {
        @Override
        public void onRewardedAdShow() {
            rewardListener.onRewardedAdShow();
        }

        @Override
        public void onRewardedAdShowFail(AdError adError) {
            rewardListener.onRewardedAdShowFail(adError);
        }

        @Override
        public void onRewardClick() {
            rewardListener.onRewardClick();
        }

        @Override
        public void onRewardedAdClosed() {
            rewardListener.onRewardedAdClosed();
        }

        @Override
        public void onVideoComplete() {
            rewardListener.onVideoComplete();
        }

        @Override
        public void onVideoError() {
            rewardListener.onVideoError();
        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            rewardListener.onRewardVerify(rewardItem);
        }

        // Skips during a replay trigger nothing, matching RewardRetryListener.
        public void onSkippedVideo() {

        }
    };
    /**
     * load() registers this when the mediation config is not yet available; once the config
     * arrives, it loads with the stored placement ID and orientation.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            Logger.logDebug(TAG, TAG + "load ad 在config 回调中加载广告");
            loadAd(placementId, orientation);
        }
    };
    /**
     * A single instance lives as long as this RewardAd, so its reward and retry state carries
     * across shows until resetAndReload clears it.
     */
    private GMRewardedAdListener rewardListener = new RewardRetryListener(this);
    private GMRewardedAdLoadCallback loadCallback = new GMRewardedAdLoadCallback() {
        // Caching completion needs no action here, because show() checks readiness through
        // isReady().
        @Override
        public void onRewardVideoCached() {
        }

        @Override
        public void onRewardVideoLoadFail(@NonNull AdError adError) {
            // Clearing the flag on failure lets the next show() or reload start a new load instead
            // of being ignored.
            loading = false;
            // Reporting and logging read rewardAd, which still holds the instance this load
            // created, since loadAd cannot replace it while loading is set.
            reportLoadErrors(placementId, AdConfig.AdSlotType.rewardVideo);
            logLoadInfo();
        }

        @Override
        public void onRewardVideoAdLoad() {
            // Clears the guard first, then sends one fill event per cached bid and logs the
            // bidding and load details.
            loading = false;
            reportEcpm(placementId, adFillKey, AdConfig.AdSlotType.rewardVideo);
            logEcpmInfo();
            logLoadInfo();
        }
    };

    public RewardAd(String placementId) {
        this.placementId = placementId;
        this.activity = Utils.getActivity();
        // 1 = portrait, 2 = landscape
        orientation = Utils.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 2;
    }

    /**
     * A call while a load is still running does nothing; otherwise it replaces rewardAd with a new
     * instance. getAdInstance(), reporting and logging always read the most recent one.
     */
    void loadAd(String slotId, int orientation) {
        if (loading) {
            return;
        }
        // Set before the SDK call, so any call that re-enters loadAd during this load returns
        // early.
        loading = true;
        // Each load replaces rewardAd with a new GMRewardAd for the given slot.
        rewardAd = new GMRewardAd(activity, slotId);
        // Every slot setting is fixed except orientation: muted at volume 0, one unit of the named
        // reward, a fixed user ID, bid notification on, and the network-specific options built by
        // GMAdOptionUtil.
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true).setVolume(0) //广告静音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setRewardName("金币")
                .setRewardAmount(1)
                .setUserID("user123")
                .setUseSurfaceView(false)
                .setBidNotify(true)
                .setOrientation(orientation)
                .build();
        // Results arrive in loadCallback, which clears loading.
        rewardAd.loadAd(adSlot, loadCallback);
    }

    /**
     * Debug output after a successful load covering the multi-bidding list, the best ecpm entry
     * and every cache entry. Each source is skipped when the SDK returns null for it.
     */
    private void logEcpmInfo() {
        if (rewardAd == null) {
            return;
        }
        List<GMAdEcpmInfo> reallyMultiBiddingEcpm = rewardAd.getMultiBiddingEcpm();
        if (reallyMultiBiddingEcpm != null) {
            for (GMAdEcpmInfo info : reallyMultiBiddingEcpm) {
                Logger.logDebug(TAG, TAG + "***多阶+client相关信息*** "
                        + "AdNetworkPlatformId" + info.getAdNetworkPlatformId()
                        + "  AdNetworkRitId:" + info.getAdNetworkRitId() + "  ReqBiddingType:" + info.getReqBiddingType()
                        + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag()
                        + "  ErrorMsg:" + info.getErrorMsg() + "  request_id:" + info.getRequestId()
                        + "  SdkName:" + info.getAdNetworkPlatformName() + "  CustomSdkName:" + info.getCustomAdNetworkPlatformName());
            }
        }

        GMAdEcpmInfo bestEcpm = rewardAd.getBestEcpm();
        if (bestEcpm != null) {
            Logger.logDebug(TAG, TAG + "***实时填充/缓存池中价格最优的代码位信息*** AdNetworkPlatformId" + bestEcpm.getAdNetworkPlatformId()
                    + "  AdNetworkRitId:" + bestEcpm.getAdNetworkRitId() + "  ReqBiddingType:" + bestEcpm.getReqBiddingType()
                    + "  PreEcpm:" + bestEcpm.getPreEcpm() + "  LevelTag:" + bestEcpm.getLevelTag() + "  ErrorMsg:" + bestEcpm.getErrorMsg()
                    + "  request_id:" + bestEcpm.getRequestId() + "  SdkName:" + bestEcpm.getAdNetworkPlatformName()
                    + "  CustomSdkName:" + bestEcpm.getCustomAdNetworkPlatformName());
        }

        List<GMAdEcpmInfo> cacheList = rewardAd.getCacheList();
        if (cacheList != null) {
            for (GMAdEcpmInfo info : cacheList) {
                Logger.logDebug(TAG, TAG + "***缓存池的全部信息*** AdNetworkPlatformId" + info.getAdNetworkPlatformId()
                        + "  AdNetworkRitId:" + info.getAdNetworkRitId() + "  ReqBiddingType:" + info.getReqBiddingType()
                        + "  PreEcpm:" + info.getPreEcpm() + "  LevelTag:" + info.getLevelTag()
                        + "  ErrorMsg:" + info.getErrorMsg() + "  request_id:" + info.getRequestId()
                        + "  SdkName:" + info.getAdNetworkPlatformName()
                        + "  CustomSdkName:" + info.getCustomAdNetworkPlatformName());
            }
        }
    }

    /**
     * The list is printed through string concatenation, which writes "null" when the SDK has no
     * list.
     */
    private void logLoadInfo() {
        if (rewardAd == null) {
            return;
        }
        List<AdLoadInfo> loadInfos = rewardAd.getAdLoadInfoList();
        Logger.logDebug(TAG, TAG + "reward ad loadinfos: " + loadInfos);
    }

    /**
     * RewardRetryListener.onRewardedAdShow calls this to log the network, placement and price of
     * the displayed ad. It does nothing before a load or when there is no show record.
     */
    final void logShowEcpm() {
        if (rewardAd == null) {
            return;
        }
        GMAdEcpmInfo showEcpm = rewardAd.getShowEcpm();
        if (showEcpm == null) {
            return;
        }
        Logger.logDebug(TAG, TAG + "展示的广告信息 ："
                + "adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                + "   CustomAdNetworkPlatformName: " + showEcpm.getCustomAdNetworkPlatformName()
                + "   adNetworkRitId: " + showEcpm.getAdNetworkRitId()
                + "   preEcpm: " + showEcpm.getPreEcpm());
    }

    @Override
    public void show() {
        // Listeners are attached on every show, just before showRewardAd, so display callbacks go
        // to rewardListener and replay callbacks go to playAgainListener.
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.setRewardAdListener(rewardListener);
            rewardAd.setRewardPlayAgainListener(playAgainListener);
            // Shows on the activity current at call time, not the one stored for loading.
            rewardAd.showRewardAd(Utils.getActivity());
        } else {
            // When the ad is not ready, this starts a load unless one is running, and reports the
            // failure. The caller has to call show() again later.
            loadAd(placementId, orientation);
            Utils.sendCallback(AdEvent.REWARD_AD_FAILED);
        }
    }

    /**
     * BaseAd reads the most recent instance through this, or null before the first load.
     */
    @Override
    public TTLoadBase getAdInstance() {
        return rewardAd;
    }

    @Override
    public void load() {
        // Loading waits for the mediation config: without it, loadAd runs later from
        // configCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.logDebug(TAG, TAG + "load ad 当前config配置存在，直接加载广告");
            loadAd(placementId, orientation);
        } else {
            Logger.logDebug(TAG, TAG + "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    @Override
    public void destroy() {
        // Releases the SDK ad and drops the activity and load callback references. Unregistering
        // the config callback stops a config arriving later from triggering loadAd.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        activity = null;
        loadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }
}
