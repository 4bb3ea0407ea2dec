// Stand-in for JD's ad slot (not served): slot id, size in dp, close button, tolerated load time and skip time in s.
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    private final String slotId;
    private final float width;
    private final float height;
    private final boolean closeButtonHidden;
    private final float tolerateTime;
    private final int skipTime;

    private JADSlot(Builder builder) {
        slotId = builder.slotId;
        width = builder.width;
        height = builder.height;
        closeButtonHidden = builder.closeButtonHidden;
        tolerateTime = builder.tolerateTime;
        skipTime = builder.skipTime;
    }

    public static class Builder {
        private String slotId;
        private float width;
        private float height;
        private boolean closeButtonHidden;
        private float tolerateTime;
        private int skipTime;

        public Builder setSlotID(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder setSize(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setCloseButtonHidden(boolean closeButtonHidden) {
            this.closeButtonHidden = closeButtonHidden;
            return this;
        }

        public Builder setTolerateTime(float tolerateTime) {
            this.tolerateTime = tolerateTime;
            return this;
        }

        public Builder setSkipTime(int skipTime) {
            this.skipTime = skipTime;
            return this;
        }

        public JADSlot build() {
            return new JADSlot(this);
        }
    }
}
