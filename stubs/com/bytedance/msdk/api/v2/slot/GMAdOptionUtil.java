// Stand-in for the mediation ad SDK (not shipped in the library's jar): options for one network.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {
    public static Builder getGMAdSlotGDTOption() {
        return new Builder("gdt");
    }

    public static Builder getGMAdSlotBaiduOption() {
        return new Builder("baidu");
    }

    public static class Option {
        public final String adNetworkName;

        Option(String adNetworkName) {
            this.adNetworkName = adNetworkName;
        }
    }

    public static class Builder {
        private final String adNetworkName;

        Builder(String adNetworkName) {
            this.adNetworkName = adNetworkName;
        }

        public Option build() {
            return new Option(adNetworkName);
        }
    }
}
