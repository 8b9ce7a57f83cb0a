/*
 * Drives RewardAd against the stub SDK on Robolectric's paused main looper. Load waits for the
 * config, show plays the video and forwards its events, and each close leads to a fresh load. The
 * RewardRetryListener cases check three paths: a close before the reward is verified keeps polling
 * and reloads on the fourth poll, or at the first poll after a late verify; a close after verify
 * reloads at once.
 */
package union.ad.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static union.ad.mediation.TestGame.idleFor;

import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private final TestGame game = new TestGame();
    private final RewardAd ad = new RewardAd("r1");

    @Test
    public void loadWaitsForConfigThenShowSendsEventsAndReloadsAfterClose() {
        ad.load();
        // No ad instance exists until the config arrives.
        assertNull(ad.getAdInstance());
        // Runs the config arrival and then the load, which fills one entry and so one ad_fill
        // event.
        idleFor(0);
        TTLoadBase shown = ad.getAdInstance();
        assertEquals(1, game.logs("ad_fill").size());

        ad.show();
        // The stub video lasts 15000 ms, after which verify and close follow the shown event in
        // that order.
        idleFor(15000);
        assertEquals(Arrays.asList("onRewardAdShown", "onRewardVerified", "onRewardAdClosed"), game.events);
        assertEquals(1, game.logs("ad_impression").size());
        // Closing replaced the instance, and the next idle lets the new one fill.
        assertNotSame(shown, ad.getAdInstance());
        idleFor(0);
        assertTrue(((GMRewardAd) ad.getAdInstance()).isReady());
    }

    @Test
    public void showBeforeFillSendsFailedAndKeepsTheRunningLoad() {
        // ks fails to fill. show() with nothing loaded reports failed and starts a load, and a
        // second show() keeps that running load instead of starting another.
        GMRewardAd.setNoFill("ks");
        ad.show();
        TTLoadBase loading = ad.getAdInstance();
        ad.show();
        assertSame(loading, ad.getAdInstance());
        assertEquals(Arrays.asList("onRewardAdFailed", "onRewardAdFailed"), game.events);
        idleFor(0);
        // The failed attempt becomes one error log under ks_ad_error.
        assertEquals(Arrays.asList("tag : ks_ad_error, msg : {ID=7-r1_20001_no fill}"), game.logs("ks_ad_error"));
    }

    @Test
    public void destroyKeepsLateConfigFromLoading() {
        // destroy() before the config arrives means no ad is made when it does.
        ad.load();
        ad.destroy();
        idleFor(0);
        assertNull(ad.getAdInstance());
    }

    @Test
    public void closedBeforeVerifyPollsAndReloadsOnFourthPoll() {
        RewardRetryListener listener = new RewardRetryListener(ad);
        // A close without verify starts polling. By 1999 ms three polls have run and nothing is
        // reloaded; the fourth, at 2000 ms, sends closed and reloads.
        listener.onRewardedAdClosed();
        idleFor(1999);
        assertEquals(3, listener.retryCount);
        assertNull(ad.getAdInstance());
        idleFor(1);
        assertEquals(Arrays.asList("onRewardAdClosed"), game.events);
        assertNotNull(ad.getAdInstance());
    }

    @Test
    public void verifyWhilePollingReloadsAtNextPoll() {
        RewardRetryListener listener = new RewardRetryListener(ad);
        listener.onRewardedAdClosed();
        idleFor(700);
        // A verify at 700 ms is acted on only at the next poll, 1000 ms after the close, which
        // sends verified, then closed, and reloads.
        listener.onRewardVerify(new RewardItem());
        idleFor(299);
        assertNull(ad.getAdInstance());
        idleFor(1);
        assertEquals(Arrays.asList("onRewardVerified", "onRewardAdClosed"), game.events);
        assertNotNull(ad.getAdInstance());
    }

    @Test
    public void closedAfterVerifyReloadsAtOnceAndCancelsPendingPoll() {
        RewardRetryListener listener = new RewardRetryListener(ad);
        // This first close comes before verify, so it only starts polling and sends no closed
        // event.
        listener.onRewardedAdClosed();
        listener.onRewardVerify(new RewardItem());
        // This close comes after verify, so it reloads at once and cancels the pending poll;
        // retryCount stays 0 even after 3000 ms.
        listener.onRewardedAdClosed();
        assertNotNull(ad.getAdInstance());
        idleFor(3000);
        assertEquals(Arrays.asList("onRewardVerified", "onRewardAdClosed"), game.events);
        assertEquals(0, listener.retryCount);
    }

    @Test
    public void playAgainRoundReportsAndReloadsThroughSameListener() {
        ad.load();
        idleFor(0);
        GMRewardAd shown = (GMRewardAd) ad.getAdInstance();
        ad.show();
        idleFor(0);
        // playAgain() plays a second round through the play-again listener. It reports its own
        // impression and events through the same RewardAd.
        shown.playAgain();
        idleFor(0);
        assertEquals(2, game.logs("ad_impression").size());
        idleFor(15000);
        // Both shown events come first, because each round's verify and close arrive 15000 ms
        // after its own show.
        assertEquals(Arrays.asList("onRewardAdShown", "onRewardAdShown", "onRewardVerified", "onRewardAdClosed",
                "onRewardVerified", "onRewardAdClosed"), game.events);
        assertNotSame(shown, ad.getAdInstance());
    }
}
