/*
 * Stand-in for the ad SDK's loader base (not served) of the channel 19 and 23 loaders: the request
 * context a loader reports to, the bid type it answers to, and the lifecycle steps, each of which
 * leaves the loader as it is until the loader overrides it.
 */
package com.ads.pull.databean;

import com.veltaro.sdk.lib.AdRequestContext;

@SuppressWarnings("unchecked")
public abstract class BaseAdLoader<T> {
    /** The AdModel bid type of an ad that bids for its place. */
    protected int bidType = 1;
    protected AdRequestContext requestContext;
    private int bidPrice;

    public void setRequestContext(AdRequestContext requestContext) {
        this.requestContext = requestContext;
    }

    public void setBidPrice(int bidPrice) {
        this.bidPrice = bidPrice;
    }

    public T createAd() {
        return (T) this;
    }

    public T init() {
        return (T) this;
    }

    public T load() {
        return (T) this;
    }

    public T show() {
        return (T) this;
    }

    public T render() {
        return (T) this;
    }

    public T pause() {
        return (T) this;
    }

    public T resume() {
        return (T) this;
    }

    public T destroy() {
        return (T) this;
    }

    public T setIndex(int index) {
        return (T) this;
    }

    public T setAdCount(int count) {
        return (T) this;
    }
}
