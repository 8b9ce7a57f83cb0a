/*
 * Checks that Platform maps a channel id back to its PlatformType and gives null for an unknown
 * id.
 */
package com.mellador.unionsdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mellador.unionsdk.config.AdConfig;

import org.junit.Test;

public class PlatformTest {

    @Test
    public void channelTypeFindsItsPlatformType() {
        assertEquals(AdConfig.PlatformType.ks, new Platform(AdConfig.PlatformType.ks.getType()).getPlatform());
        assertNull(new Platform(-1).getPlatform());
    }
}
