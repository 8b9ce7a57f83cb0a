// Stand-in for the Laya engine (not shipped in the library's jar): prints and keeps each script
// sent to the game.
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {
    public static final List<String> scripts = new ArrayList<>();

    public static void RunJS(String script) {
        System.out.println("Laya: " + script);
        scripts.add(script);
    }
}
