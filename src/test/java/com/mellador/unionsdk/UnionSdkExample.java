/*
 * Runs the whole SDK flow once under Robolectric, as a game would. It sets the activity, the
 * callback and logging, then loads, shows and destroys a reward ad and then a splash, printing
 * each event the game hears and each log line. It asserts nothing and is run for its printed
 * output.
 */
package com.mellador.unionsdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mellador.unionsdk.i.UnionAdCallback;
import com.mellador.unionsdk.utils.Logger;
import com.mellador.unionsdk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import union.ad.mediation.RewardAd;
import union.ad.mediation.SplashAd;

/**
 * The README's example: a game, under Robolectric, that shows a reward video and a splash.
 * mvn -B test -Dtest=UnionSdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UnionSdkExample {

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Utils.setActivity(activity);
        UnionSdkUtils.getInstance().setUnionAdCallback(new UnionAdCallback() {
            public void onRewardAdShown() { System.out.println("game: reward ad shown"); }
            public void onRewardAdFailed() { System.out.println("game: reward ad failed"); }
            public void onRewardVerified() { System.out.println("game: reward verified"); }
            public void onRewardAdClosed() { System.out.println("game: reward ad closed"); }
            public void onSplashShown() { System.out.println("game: splash shown"); }
            public void onSplashClosed() { System.out.println("game: splash closed"); }
        });
        // Turns logging on and prints every line in the form tag : t, msg : m.
        Logger.setLogEnabled(true);
        Logger.setLogCallback(line -> System.out.println("log: " + line));

        RewardAd rewardAd = new RewardAd("reward-rit");
        rewardAd.load();
        // Robolectric's main looper is paused, so idle() must run the tasks due now: the config
        // arrival and the load result. Without it, show() finds nothing filled.
        shadowOf(getMainLooper()).idle();
        rewardAd.show();
        // Also runs delayed tasks by advancing the clock, so the 15000 ms video and the splash's
        // timed close finish before destroy().
        shadowOf(getMainLooper()).runToEndOfTasks();
        rewardAd.destroy();

        SplashAd splashAd = new SplashAd("splash-rit");
        splashAd.load();
        shadowOf(getMainLooper()).idle();
        splashAd.show();
        shadowOf(getMainLooper()).runToEndOfTasks();
        splashAd.destroy();
    }
}
