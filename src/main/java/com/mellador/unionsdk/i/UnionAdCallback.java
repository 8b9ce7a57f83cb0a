/*
 * Callback the game implements. Its method names must equal the AdEvent strings, because tests
 * record and match calls by name.
 */
package com.mellador.unionsdk.i;

/**
 * Implemented by a game that hears ad events without an engine. Each method is named by an AdEvent.
 */
public interface UnionAdCallback {
    void onRewardAdShown();

    void onRewardAdFailed();

    void onRewardVerified();

    void onRewardAdClosed();

    void onSplashShown();

    void onSplashClosed();
}
