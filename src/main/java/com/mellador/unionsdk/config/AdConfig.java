/*
 * Plain config that the game fills in and passes to UnionSdkUtils.setConfig, together with the ad
 * slot types and the networks with their numeric channel ids.
 */
package com.mellador.unionsdk.config;

/**
 * SDK 配置
 */
public class AdConfig {
    public int logEnable;           //1 打开日志
    public String fallbackAppId;    //开屏兜底渠道 app id
    /**
     * The splash fallback is built only when both fallback ids are non-empty.
     */
    public String fallbackCodeId;   //开屏兜底渠道代码位 id

    /**
     * 广告类型
     */
    public enum AdSlotType {
        rewardVideo,
        splash
    }

    /**
     * 广告渠道，type 为渠道id
     */
    public enum PlatformType {
        /**
         * Each id is stored explicitly, so reordering the constants leaves getType() unchanged.
         */
        pangle(1),
        gdt(2),
        mintegral(3),
        ks(4),
        sigmob(5),
        klevin(6);

        private final int type;

        PlatformType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
