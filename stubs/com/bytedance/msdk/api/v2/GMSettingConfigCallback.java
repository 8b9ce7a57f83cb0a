// Stand-in for the mediation ad SDK (not shipped in the library's jar).
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
