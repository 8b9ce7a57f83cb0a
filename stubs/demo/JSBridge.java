// Stand-in for the Laya engine's bridge (not shipped in the library's jar): the game's activity.
package demo;

import android.app.Activity;

public class JSBridge {
    public static Activity mMainActivity;
}
