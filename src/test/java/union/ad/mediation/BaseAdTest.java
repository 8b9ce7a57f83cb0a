/*
 * Checks BaseAd's reporting against a fixed TTLoadBase. A fill sends one ad_fill event per cached
 * entry, and an impression or a click sends one for the shown entry. A failed load sends one error
 * log per attempt, with network names mapped to tags, and an empty placement reports nothing.
 */
package union.ad.mediation;

import static org.junit.Assert.assertEquals;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.mellador.unionsdk.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BaseAdTest {
    private final TestGame game = new TestGame();
    /**
     * The subclass fills the stub's protected lists directly, so no load runs.
     */
    private final TTLoadBase instance = new TTLoadBase() {
        {
            // The custom network ylh_bidding is reported as gdt, so the custom name takes part in
            // the mapping.
            cacheList.add(new GMAdEcpmInfo("custom", "ylh_bidding", "r1"));
            cacheList.add(new GMAdEcpmInfo("mintegral", "", "r2"));
            // An unknown network gives an empty tab1, and a null custom name does not throw.
            cacheList.add(new GMAdEcpmInfo("other", null, "r3"));
            showEcpm = new GMAdEcpmInfo("ks", "", "r4");
            // Per the expected lines, klevin failures go under tag klein_ad_error and the custom
            // ylh_bidding under tsa_ad_error.
            adLoadInfoList.add(new AdLoadInfo("klevin", "", 7, "r5", 40001, "timeout"));
            adLoadInfoList.add(new AdLoadInfo("custom", "ylh_bidding", 7, "r5", 20001, "no fill"));
        }
    };
    /**
     * The override has no access modifier, so getAdInstance is package-private in BaseAd and can
     * be replaced only from this package.
     */
    private final BaseAd ad = new BaseAd() {
        @Override
        TTLoadBase getAdInstance() {
            return instance;
        }
    };

    @Test
    public void fillSendsOneEventPerCachedEntry() {
        // tab2 is the network's rit id and ad_t the slot type's name.
        ad.reportEcpm("p1", ad.adFillKey, AdConfig.AdSlotType.rewardVideo);
        assertEquals(Arrays.asList(
                "tag : ad_fill, msg : 广告填充 {tab1=gdt, tab2=r1, ad_t=rewardVideo}",
                "tag : ad_fill, msg : 广告填充 {tab1=mintegral, tab2=r2, ad_t=rewardVideo}",
                "tag : ad_fill, msg : 广告填充 {tab1=, tab2=r3, ad_t=rewardVideo}"), game.logs);
    }

    @Test
    public void impressionAndClickSendOneForShownAd() {
        ad.reportEcpm("p1", ad.adImpressionKey, AdConfig.AdSlotType.splash);
        ad.reportEcpm("p1", ad.adClickKey, AdConfig.AdSlotType.splash);
        assertEquals(Arrays.asList(
                "tag : ad_impression, msg : 广告展示 {tab1=ks, tab2=r4, ad_t=splash}",
                "tag : ad_click, msg : 广告点击 {tab1=ks, tab2=r4, ad_t=splash}"), game.logs);
    }

    @Test
    public void failedLoadSendsOneLogPerAttemptAndEmptyPlacementNothing() {
        ad.reportEcpm("", ad.adFillKey, AdConfig.AdSlotType.rewardVideo);
        ad.reportLoadErrors("", AdConfig.AdSlotType.rewardVideo);
        assertEquals(0, game.logs.size());

        // Each ID is adType-mediationRit_errCode_errMsg, for example 7, r5, 40001 and timeout give
        // 7-r5_40001_timeout.
        ad.reportLoadErrors("p1", AdConfig.AdSlotType.rewardVideo);
        assertEquals(Arrays.asList(
                "tag : klein_ad_error, msg : {ID=7-r5_40001_timeout}",
                "tag : tsa_ad_error, msg : {ID=7-r5_20001_no fill}"), game.logs);
    }
}
