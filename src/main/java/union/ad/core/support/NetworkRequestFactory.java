/*
 * Turns the fallback ids in the SDK config into a Pangle network request for the splash.
 */
package union.ad.core.support;

import android.text.TextUtils;

import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.PangleNetworkRequestInfo;
import com.mellador.unionsdk.UnionSdkUtils;
import com.mellador.unionsdk.config.AdConfig;

public class NetworkRequestFactory {

    /**
     * The splash's fallback network, used while the mediation config has not loaded. Null when the
     * SDK has no config or the config has no fallback ids.
     */
    public static GMNetworkRequestInfo createRequestInfo() {
        AdConfig config = UnionSdkUtils.getInstance().getConfig();
        // Both ids must be present; TextUtils.isEmpty rejects null and empty alike. Without a
        // config there is nothing to fall back on.
        if (config == null || TextUtils.isEmpty(config.fallbackAppId) || TextUtils.isEmpty(config.fallbackCodeId)) {
            return null;
        }
        // In SplashAdTest, ids a1 and c1 make the fill event read tab1=pangle, tab2=c1.
        return new PangleNetworkRequestInfo(config.fallbackAppId, config.fallbackCodeId);
    }
}
