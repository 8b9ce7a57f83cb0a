/*
 * Shared reporting base for the mediation ad wrappers. Subclasses expose their current SDK ad
 * object through getAdInstance(), and the two reporting methods read bidding and load data from
 * it. reportEcpm turns either the cached bids or the shown ad into EventReporter events labelled
 * by platform. reportLoadErrors turns each per-network load record into a LogReporter entry whose
 * tag names the network. Both return silently when the placement ID is empty or no ad instance
 * exists yet.
 */
package union.ad.mediation;

import android.text.TextUtils;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.mellador.unionsdk.config.AdConfig;
import com.mellador.unionsdk.config.AdPlatformConstants;
import com.mellador.unionsdk.utils.EventReporter;
import com.mellador.unionsdk.utils.LogReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAd {
    /**
     * The three keys are declared before eventLabels because its initializer block reads them.
     * Field initializers run in textual order, so moving these keys below the map would put null
     * keys into it.
     */
    protected String adFillKey = "ad_fill";
    protected String adImpressionKey = "ad_impression";
    protected String adClickKey = "ad_click";
    /**
     * Maps each event key to its display label. reportEcpm looks the label up with the same key it
     * sends, so a key missing from this map yields a null label.
     */
    protected Map<String, String> eventLabels = new HashMap<String, String>() {
        {
            put(adFillKey, "广告填充");
            put(adImpressionKey, "广告展示");
            put(adClickKey, "广告点击");
        }
    };

    /**
     * Supplies the ad object whose bidding and load data the reporting methods read; when it
     * returns null, both reporting methods send nothing.
     */
    abstract TTLoadBase getAdInstance();

    /**
     * Maps the network name to a platform constant. A custom network named ylh_bidding also counts
     * as GDT. Any unlisted network with no matching custom name yields an empty string, which is
     * then sent as tab1.
     */
    private String resolveEcpmPlatformTag(GMAdEcpmInfo info) {
        String adNetwork = info.getAdNetworkPlatformName();
        String customName = info.getCustomAdNetworkPlatformName();
        if (adNetwork.equals("pangle")) {
            return AdPlatformConstants.PANGLE;
        } else if (adNetwork.equals("gdt") || (!TextUtils.isEmpty(customName) && customName.equals("ylh_bidding"))) {
            return AdPlatformConstants.GDT;
        } else if (adNetwork.equals("mintegral")) {
            return AdPlatformConstants.MINTEGRAL;
        } else if (adNetwork.equals("ks")) {
            return AdPlatformConstants.KS;
        } else if (adNetwork.equals("sigmob")) {
            return AdPlatformConstants.SIGMOB;
        } else if (adNetwork.equals("klevin")) {
            return AdPlatformConstants.KLEVIN;
        }
        return "";
    }

    /**
     * Uses the same matching order as resolveEcpmPlatformTag, but reads the load record's names
     * and returns the LogReporter tag for that network. An unlisted network gives an empty tag.
     */
    private String resolveLoadErrorTag(AdLoadInfo loadInfo) {
        String adNetwork = loadInfo.getAdnName();
        String customName = loadInfo.getCustomAdnName();
        if (adNetwork.equals("pangle")) {
            return "union_ad_error";
        } else if (adNetwork.equals("gdt") || (!TextUtils.isEmpty(customName) && customName.equals("ylh_bidding"))) {
            return "tsa_ad_error";
        } else if (adNetwork.equals("mintegral")) {
            return "mtg_ad_error";
        } else if (adNetwork.equals("ks")) {
            return "ks_ad_error";
        } else if (adNetwork.equals("sigmob")) {
            return "sigmob_ad_error";
        } else if (adNetwork.equals("klevin")) {
            return "klein_ad_error";
        }
        return "";
    }

    /**
     * For the fill key, one event is sent per cached bid; for any other key, such as impression or
     * click, a single event is sent for the shown ad. Each event carries the platform tag as tab1,
     * the network placement ID as tab2 and the slot type name as ad_t.
     */
    protected void reportEcpm(String placementId, String key, AdConfig.AdSlotType slotType) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        TTLoadBase adInstance = getAdInstance();
        if (adInstance == null) {
            return;
        }
        // The fill branch walks the whole cache list, so a load that cached three bids sends three
        // fill events.
        if (key.equals(adFillKey)) {
            List<GMAdEcpmInfo> caches = adInstance.getCacheList();
            if (caches != null) {
                for (GMAdEcpmInfo cache : caches) {
                    new EventReporter.EventBuilder(key, eventLabels.get(key))
                            .put("tab1", resolveEcpmPlatformTag(cache))
                            .put("tab2", cache.getAdNetworkRitId())
                            .put("ad_t", AdPlatformConstants.getSlotTypeName(slotType))
                            .build()
                            .send();
                }
            }
        } else {
            // When the SDK returns no show record, nothing is sent.
            GMAdEcpmInfo showEcpm = adInstance.getShowEcpm();
            if (showEcpm != null) {
                new EventReporter.EventBuilder(key, eventLabels.get(key))
                        .put("tab1", resolveEcpmPlatformTag(showEcpm))
                        .put("tab2", showEcpm.getAdNetworkRitId())
                        .put("ad_t", AdPlatformConstants.getSlotTypeName(slotType))
                        .build()
                        .send();
            }
        }
    }

    /**
     * Sends one log entry for each load record. The ID field is joined as
     * adType-mediationRit_errCode_errMsg, so type 7, rit r1, code 20001 and message "no fill" give
     * "7-r1_20001_no fill".
     */
    protected void reportLoadErrors(String placementId, AdConfig.AdSlotType slotType) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        TTLoadBase adInstance = getAdInstance();
        if (adInstance == null) {
            return;
        }
        List<AdLoadInfo> loadInfos = adInstance.getAdLoadInfoList();
        if (loadInfos == null) {
            return;
        }
        for (AdLoadInfo info : loadInfos) {
            new LogReporter.LogBuilder(resolveLoadErrorTag(info))
                    .put("ID", info.getAdType() + "-" + info.getMediationRit() + "_" + info.getErrCode() + "_" + info.getErrMsg())
                    .build()
                    .send();
        }
    }
}
