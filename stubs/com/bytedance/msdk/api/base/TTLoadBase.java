// Stand-in for the mediation ad SDK (not shipped in the library's jar): what a loaded ad keeps,
// its filled entries, the one shown and the failed attempts. It answers on the main looper.
package com.bytedance.msdk.api.base;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdLoadInfo;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class TTLoadBase {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final List<GMAdEcpmInfo> cacheList = new ArrayList<>();
    protected final List<AdLoadInfo> adLoadInfoList = new ArrayList<>();
    protected GMAdEcpmInfo showEcpm;

    public List<GMAdEcpmInfo> getCacheList() {
        return cacheList;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public List<AdLoadInfo> getAdLoadInfoList() {
        return adLoadInfoList;
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        cacheList.clear();
        adLoadInfoList.clear();
        showEcpm = null;
    }
}
