/*
 * Process-wide holder, created once when the class loads, for the AdConfig and the game's
 * UnionAdCallback. Other code reads both through getInstance(). Both stay null until they are set.
 */
package com.mellador.unionsdk;

import com.mellador.unionsdk.config.AdConfig;
import com.mellador.unionsdk.i.UnionAdCallback;

/**
 * Holds the SDK's config and the game's callback.
 */
public class UnionSdkUtils {
    private static final UnionSdkUtils instance = new UnionSdkUtils();
    /**
     * Null means no config. NetworkRequestFactory then gives no fallback network, and tests reset
     * it to null between runs.
     */
    private AdConfig config;
    private UnionAdCallback unionAdCallback;

    public static UnionSdkUtils getInstance() {
        return instance;
    }

    public AdConfig getConfig() {
        return config;
    }

    public void setConfig(AdConfig config) {
        this.config = config;
    }

    public UnionAdCallback getUnionAdCallback() {
        return unionAdCallback;
    }

    public void setUnionAdCallback(UnionAdCallback unionAdCallback) {
        this.unionAdCallback = unionAdCallback;
    }
}
