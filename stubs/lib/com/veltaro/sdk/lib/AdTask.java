/*
 * Stand-in for the ad SDK's ad task (not served): a loader that a request can keep (cache, expiry);
 * its switches leave the task as it is.
 */
package com.veltaro.sdk.lib;

@SuppressWarnings("unchecked")
public interface AdTask<T> {
    default T setRetryLimit(int retryLimit) {
        return (T) this;
    }

    default T enableLoad() {
        return (T) this;
    }

    default T enableBidding() {
        return (T) this;
    }

    default T enableTrace() {
        return (T) this;
    }

    default T enableRetry() {
        return (T) this;
    }

    default T enableCache() {
        return (T) this;
    }
}
