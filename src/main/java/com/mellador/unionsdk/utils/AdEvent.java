/*
 * Names of the events sent to the game. Each value must stay equal to its UnionAdCallback method
 * name, since callers record and compare by that string.
 */
package com.mellador.unionsdk.utils;

/**
 * Events sent to the game. Each is the name of a UnionAdCallback method and of the engine's
 * callback function.
 */
public class AdEvent {
    public static final String REWARD_AD_SHOWN = "onRewardAdShown";
    public static final String REWARD_AD_FAILED = "onRewardAdFailed";
    public static final String REWARD_VERIFIED = "onRewardVerified";
    public static final String REWARD_AD_CLOSED = "onRewardAdClosed";
    /**
     * For an engine the name is wrapped as a call, for example unionSdkCallback.onSplashShown().
     */
    public static final String SPLASH_SHOWN = "onSplashShown";
    public static final String SPLASH_CLOSED = "onSplashClosed";
}
