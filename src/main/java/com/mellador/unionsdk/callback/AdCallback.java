package com.mellador.unionsdk.callback;

/**
 * 广告回调
 */
public interface AdCallback {
}
