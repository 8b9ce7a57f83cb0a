// Stand-in for the Cocos engine (not shipped in the library's jar): the game's activity. It has no
// GL thread, so it runs what runOnGLThread is given at once.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    public static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    /**
     * Runs before returning, while Cocos queues it for the GL thread.
     */
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
