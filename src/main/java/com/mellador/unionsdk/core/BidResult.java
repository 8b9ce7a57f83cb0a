package com.mellador.unionsdk.core;

/**
 * 服务端竞价结果
 */
public class BidResult {
}
