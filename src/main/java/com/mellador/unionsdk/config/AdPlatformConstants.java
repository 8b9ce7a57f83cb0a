/*
 * String tags for the networks and slot types as they appear in the fields of reported events.
 */
package com.mellador.unionsdk.config;

/**
 * Network tags put into reported events.
 */
public class AdPlatformConstants {
    public static final String PANGLE = "pangle";
    public static final String GDT = "gdt";
    public static final String MINTEGRAL = "mintegral";
    public static final String KS = "ks";
    public static final String SIGMOB = "sigmob";
    public static final String KLEVIN = "klevin";

    public static String getSlotTypeName(AdConfig.AdSlotType slotType) {
        // The constant's own name, for example rewardVideo, which becomes the ad_t field. A null
        // slotType throws NullPointerException.
        return slotType.name();
    }
}
