// Stand-in for the mediation ad SDK (not shipped in the library's jar): one network's failed
// attempt in a load.
package com.bytedance.msdk.api;

public class AdLoadInfo {
    private final String adnName;
    private final String customAdnName;
    private final int adType;
    private final String mediationRit;
    private final int errCode;
    private final String errMsg;

    public AdLoadInfo(String adnName, String customAdnName, int adType, String mediationRit, int errCode, String errMsg) {
        this.adnName = adnName;
        this.customAdnName = customAdnName;
        this.adType = adType;
        this.mediationRit = mediationRit;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getCustomAdnName() {
        return customAdnName;
    }

    public int getAdType() {
        return adType;
    }

    public String getMediationRit() {
        return mediationRit;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    @Override
    public String toString() {
        return adnName + " " + mediationRit + " " + errCode + " " + errMsg;
    }
}
