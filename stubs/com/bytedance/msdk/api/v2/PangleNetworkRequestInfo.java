// Stand-in for the mediation ad SDK (not shipped in the library's jar): a Pangle fallback request.
package com.bytedance.msdk.api.v2;

public class PangleNetworkRequestInfo extends GMNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String codeId) {
        // The app id is dropped in this stub, while the real request carries it along with the
        // code id.
        super("pangle", codeId);
    }
}
