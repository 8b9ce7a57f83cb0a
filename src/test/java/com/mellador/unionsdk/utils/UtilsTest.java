/*
 * Checks where Utils.sendCallback delivers an event. A registered UnionAdCallback takes it when
 * there is one. Otherwise it goes to the engine whose activity Utils.findAct finds, trying Unity,
 * then Cocos, then Laya, and each engine receives it as a call script.
 */
package com.mellador.unionsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.mellador.unionsdk.UnionSdkUtils;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import demo.JSBridge;
import layaair.game.browser.ConchJNI;
import union.ad.mediation.TestGame;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final TestGame game = new TestGame();

    @Test
    public void registeredCallbackHearsEventAndNoEngineDoes() {
        // Even with a Unity activity present, the callback TestGame registered takes the event and
        // Unity hears nothing.
        UnityPlayer.currentActivity = game.activity;
        Utils.clearActivity();
        Utils.findAct();
        Utils.sendCallback(AdEvent.REWARD_VERIFIED);
        assertEquals(Arrays.asList("onRewardVerified"), game.events);
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void withoutCallbackEachEngineHearsInItsOrder() {
        // With no callback, events must go to an engine.
        UnionSdkUtils.getInstance().setUnionAdCallback(null);
        Activity unity = game.activity;
        Activity cocos = Robolectric.buildActivity(Cocos2dxActivity.class).create().get();
        Activity laya = Robolectric.buildActivity(Activity.class).get();
        UnityPlayer.currentActivity = unity;
        JSBridge.mMainActivity = laya;

        // All three engines have an activity. After each check, the winner's activity is removed
        // so the next engine in order is found.
        assertEngineHears(unity, UnityPlayer.messages, "unionSdkCallback.onSplashShown()");
        UnityPlayer.currentActivity = null;
        assertEngineHears(cocos, Cocos2dxJavascriptJavaBridge.scripts, "unionSdkCallback.onSplashShown()");
        Cocos2dxActivity.sContext = null;
        // Laya's script calls commonSdkCallback, not unionSdkCallback.
        assertEngineHears(laya, ConchJNI.scripts, "commonSdkCallback.onSplashShown()");
    }

    private void assertEngineHears(Activity activity, List<String> heard, String message) {
        // Clearing first makes findAct search again, so assertSame shows which engine it picks
        // now.
        Utils.clearActivity();
        assertSame(activity, Utils.findAct());
        Utils.sendCallback(AdEvent.SPLASH_SHOWN);
        assertEquals(Arrays.asList(message), heard);
    }
}
