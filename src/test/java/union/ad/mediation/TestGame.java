package union.ad.mediation;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.mellador.unionsdk.UnionSdkUtils;
import com.mellador.unionsdk.i.UnionAdCallback;
import com.mellador.unionsdk.utils.Logger;
import com.mellador.unionsdk.utils.Utils;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import demo.JSBridge;
import layaair.game.browser.ConchJNI;

/**
 * The game's part in tests: an activity set with Utils.setActivity, a UnionAdCallback that keeps
 * the events it hears and a LogCallback that keeps the lines. Clears what earlier tests left.
 */
public class TestGame {
    public final List<String> events = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    public TestGame() {
        // With no config, Logger follows its local flag, which is set on below.
        UnionSdkUtils.getInstance().setConfig(null);
        // A dynamic proxy records the name of whatever UnionAdCallback method is called. The
        // boolean that add() returns is ignored, because every method is void.
        UnionSdkUtils.getInstance().setUnionAdCallback((UnionAdCallback) Proxy.newProxyInstance(
                UnionAdCallback.class.getClassLoader(), new Class<?>[]{UnionAdCallback.class},
                (proxy, method, args) -> events.add(method.getName())));
        Utils.setActivity(activity);
        Utils.setEngine(null);
        Logger.setLogEnabled(true);
        Logger.setLogCallback(logs::add);
        // Marks the stub config as not yet arrived, so a load must wait for the task that
        // registerConfigCallback posts.
        GMMediationAdSdk.resetConfig();
        // With no networks given, loads fill again.
        GMRewardAd.setNoFill();
        UnityPlayer.currentActivity = null;
        UnityPlayer.messages.clear();
        Cocos2dxActivity.sContext = null;
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        JSBridge.mMainActivity = null;
        ConchJNI.scripts.clear();
    }

    /**
     * The lines logged under this tag.
     */
    public List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (String line : logs) {
            // Matching includes the comma, so tag a does not also pick up ad_fill lines, and an
            // empty tag finds only lines logged with an empty tag.
            if (line.startsWith("tag : " + tag + ",")) {
                lines.add(line);
            }
        }
        return lines;
    }

    public static void idleFor(long ms) {
        // Advances the paused main looper's clock by ms and runs every task due by then; 0 runs
        // only what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
