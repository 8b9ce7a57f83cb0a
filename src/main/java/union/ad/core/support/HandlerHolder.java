/*
 * One shared Handler that posts work to the main thread's looper.
 */
package union.ad.core.support;

import android.os.Handler;
import android.os.Looper;

public class HandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
