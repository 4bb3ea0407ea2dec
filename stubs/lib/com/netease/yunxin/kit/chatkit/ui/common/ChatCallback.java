// Stand-in for IM UIKit chatkit-ui's ChatCallback: a FetchCallback whose callers override onSuccess.
package com.netease.yunxin.kit.chatkit.ui.common;

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

public abstract class ChatCallback<T> implements FetchCallback<T> {
    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
