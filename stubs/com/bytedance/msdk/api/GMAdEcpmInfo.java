// Stand-in for the mediation ad SDK (not shipped in the library's jar): an ad that a network filled.
// The stand-in has no prices, bidding or levels, so those getters say so.
package com.bytedance.msdk.api;

import java.util.UUID;

public class GMAdEcpmInfo {
    private final String adNetworkPlatformName;
    private final String customAdNetworkPlatformName;
    private final String adNetworkRitId;
    private final String requestId = UUID.randomUUID().toString();

    public GMAdEcpmInfo(String adNetworkPlatformName, String customAdNetworkPlatformName, String adNetworkRitId) {
        this.adNetworkPlatformName = adNetworkPlatformName;
        this.customAdNetworkPlatformName = customAdNetworkPlatformName;
        this.adNetworkRitId = adNetworkRitId;
    }

    public String getAdNetworkPlatformName() {
        return adNetworkPlatformName;
    }

    public String getCustomAdNetworkPlatformName() {
        return customAdNetworkPlatformName;
    }

    public String getAdNetworkRitId() {
        return adNetworkRitId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Always 0 in this stub, unlike the real SDK, which gives the filling network's id.
     */
    public int getAdNetworkPlatformId() {
        return 0;
    }

    public int getReqBiddingType() {
        return 0;
    }

    /**
     * Always null in this stub, unlike the real SDK, which gives the ad's eCPM as a string.
     */
    public String getPreEcpm() {
        return null;
    }

    public String getLevelTag() {
        return null;
    }

    public String getErrorMsg() {
        return null;
    }
}
