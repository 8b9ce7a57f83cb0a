/*
 * Checks SplashAd on the activity's content view. show() before a load adds nothing. A filled
 * splash adds one container holding the ad, and the container is removed with one closed event
 * after 5000 ms or on skip. Before the config, a load fills only through the fallback network from
 * the SDK config.
 */
package union.ad.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static union.ad.mediation.TestGame.idleFor;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.mellador.unionsdk.UnionSdkUtils;
import com.mellador.unionsdk.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    private final TestGame game = new TestGame();
    private final ViewGroup content = game.activity.findViewById(android.R.id.content);
    private final SplashAd splash = new SplashAd("s1");

    private ViewGroup loadAndShow() {
        // Registering a callback makes the stub post the config's arrival, so this load can use
        // the config.
        GMMediationAdSdk.registerConfigCallback(() -> {
        });
        splash.load();
        idleFor(0);
        splash.show();
        idleFor(0);
        // The splash container is the last child added to content.
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void showCoversContentUntilDismissed() {
        splash.show();
        assertEquals(0, content.getChildCount());

        ViewGroup container = loadAndShow();
        assertEquals(1, content.getChildCount());
        assertEquals(1, container.getChildCount());
        assertEquals(Arrays.asList("onSplashShown"), game.events);
        idleFor(5000);
        assertEquals(Arrays.asList("onSplashShown", "onSplashClosed"), game.events);
        // Dismissal detaches the container from content.
        assertTrue(container.getParent() == null);
    }

    @Test
    public void skipTakesItAwayOnce() {
        ViewGroup container = loadAndShow();
        // The container's first child acts as skip. Clicking it removes the splash at once, and
        // the later timer sends no second closed event.
        container.getChildAt(0).performClick();
        assertTrue(container.getParent() == null);
        idleFor(5000);
        assertEquals(Arrays.asList("onSplashShown", "onSplashClosed"), game.events);
    }

    @Test
    public void beforeConfigFillsOnlyThroughFallback() {
        splash.load();
        idleFor(0);
        // With no config and no fallback ids, nothing fills. One error log goes out with an empty
        // tag, ID 3-s1_40000 and the reason.
        assertEquals(0, game.logs("ad_fill").size());
        assertEquals(Arrays.asList("tag : , msg : {ID=3-s1_40000_no config and no fallback network}"), game.logs(""));

        AdConfig config = new AdConfig();
        // logEnable 1 keeps logging on once a config is set.
        config.logEnable = 1;
        config.fallbackAppId = "a1";
        config.fallbackCodeId = "c1";
        UnionSdkUtils.getInstance().setConfig(config);
        // With both ids present, the load fills through the Pangle request, whose code id c1 shows
        // as tab2.
        splash.load();
        idleFor(0);
        assertEquals(Arrays.asList("tag : ad_fill, msg : 广告填充 {tab1=pangle, tab2=c1, ad_t=splash}"), game.logs("ad_fill"));
    }
}
