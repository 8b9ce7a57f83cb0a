/*
 * Checks which lines Logger lets through. Before any config, its local flag decides; once a config
 * is set, only logEnable equal to 1 logs, whatever the flag.
 */
package com.mellador.unionsdk.utils;

import static org.junit.Assert.assertEquals;

import com.mellador.unionsdk.UnionSdkUtils;
import com.mellador.unionsdk.config.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import union.ad.mediation.TestGame;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    private final TestGame game = new TestGame();

    @Test
    public void localFlagRulesUntilConfigThenOnlyLogEnableOne() {
        // TestGame turned the flag on, so line a is kept, while line b after switching it off is
        // dropped.
        Logger.logDebug("a", "on");
        Logger.setLogEnabled(false);
        Logger.logError("b", "off");

        AdConfig config = new AdConfig();
        config.logEnable = 1;
        UnionSdkUtils.getInstance().setConfig(config);
        // Kept although the flag is off, because the config's logEnable is 1.
        Logger.logError("c", "config on");
        Logger.setLogEnabled(true);
        config.logEnable = 2;
        // Dropped although the flag is on, because logEnable is now 2.
        Logger.logDebug("d", "config off");

        assertEquals(Arrays.asList("tag : a, msg : on", "tag : c, msg : config on"), game.logs);
    }
}
