// Stand-in for the mediation ad SDK (not shipped in the library's jar): a splash request.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    public int width;
    public int height;
    public int timeOut;
    public int splashButtonType;
    public int downloadType;
    public boolean forceLoadBottom;

    public static class Builder {
        private final GMAdSlotSplash slot = new GMAdSlotSplash();

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            slot.timeOut = timeOut;
            return this;
        }

        public Builder setSplashButtonType(int splashButtonType) {
            slot.splashButtonType = splashButtonType;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            slot.downloadType = downloadType;
            return this;
        }

        public Builder setForceLoadBottom(boolean forceLoadBottom) {
            slot.forceLoadBottom = forceLoadBottom;
            return this;
        }

        public GMAdSlotSplash build() {
            return slot;
        }
    }
}
