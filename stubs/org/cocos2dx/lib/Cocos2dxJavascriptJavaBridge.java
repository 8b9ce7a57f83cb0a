// Stand-in for the Cocos engine (not shipped in the library's jar): prints and keeps each script
// sent to the game.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    /**
     * Unlike Cocos, this never evaluates the script.
     */
    public static void evalString(String script) {
        System.out.println("Cocos: " + script);
        scripts.add(script);
    }
}
