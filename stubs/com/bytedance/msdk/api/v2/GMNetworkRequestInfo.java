// Stand-in for the mediation ad SDK (not shipped in the library's jar): the network a splash falls
// back on while the config has not loaded. The stand-in's network needs no app id.
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
    private final String adNetworkName;
    private final String codeId;

    protected GMNetworkRequestInfo(String adNetworkName, String codeId) {
        this.adNetworkName = adNetworkName;
        this.codeId = codeId;
    }

    public String getAdNetworkName() {
        return adNetworkName;
    }

    public String getCodeId() {
        return codeId;
    }
}
