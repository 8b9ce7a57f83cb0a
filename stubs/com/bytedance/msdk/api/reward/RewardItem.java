// Stand-in for the mediation ad SDK (not shipped in the library's jar): the reward of a watched video.
package com.bytedance.msdk.api.reward;

/**
 * Has no fields or methods in this stub, while the real RewardItem reports the reward's amount and
 * name.
 */
public class RewardItem {
}
