// Stand-in for IM UIKit corekit's FetchCallbackImpl: a FetchCallback whose callers override only
// what they need.
package com.netease.yunxin.kit.corekit.im.provider;

public class FetchCallbackImpl<T> implements FetchCallback<T> {
    @Override
    public void onSuccess(T param) {
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
