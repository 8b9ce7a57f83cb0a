// Stand-in for the mediation ad SDK (not shipped in the library's jar): why a load or show failed.
package com.bytedance.msdk.api;

public class AdError {
    public String message;
    public String thirdSdkErrorMessage;

    public AdError(String message, String thirdSdkErrorMessage) {
        this.message = message;
        this.thirdSdkErrorMessage = thirdSdkErrorMessage;
    }
}
