package com.mellador.unionsdk.callback;

import com.mellador.unionsdk.config.AdConfig;
import com.mellador.unionsdk.model.Platform;

/**
 * Receives ad slot lifecycle events; only the close event omits the platform that served it.
 */
public interface AdEventListener {

    /**
     * 广告曝光
     */
    void onAdShown(AdConfig.AdSlotType adSlotType, Platform adPlatform);

    /**
     * 广告关闭
     */
    void onAdClosed(AdConfig.AdSlotType adSlotType);

    /**
     * 广告加载完成
     *
     * @param adSlotType 广告类型
     * @param platform   广告平台
     * @param callback   回调
     */
    void onAdLoaded(AdConfig.AdSlotType adSlotType, Platform platform, AdCallback callback);
}
