// Stand-in for IM UIKit chatkit's SendMediaHelper: resolves a picked video to a file and hands it on.
package com.netease.yunxin.kit.chatkit.utils;

import android.net.Uri;

import java.io.File;

public class SendMediaHelper {
    public interface Callback {
        void onFinish(File file);
    }

    /** Takes a file path or file: uri; nothing is handed on when the file does not exist. */
    public static void handleVideo(Uri uri, Callback callback) {
        if (uri == null || uri.getPath() == null) return;
        File file = new File(uri.getPath());
        if (file.exists() && callback != null) callback.onFinish(file);
    }
}
