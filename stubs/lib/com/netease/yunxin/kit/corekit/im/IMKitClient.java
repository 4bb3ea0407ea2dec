// Stand-in for IM UIKit corekit's IMKitClient: start-up (init), login with the account and the
// token the app's backend issues, and the notification switch, all on NimServer.
package com.netease.yunxin.kit.corekit.im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.server.NimServer;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

public class IMKitClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notification = true;

    /** A fresh client: logged out, no observers; a non-null loginInfo logs in at once (auto login). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        IMKitClient.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        IMKitClient.options = options;
        NimServer.INSTANCE.startClient();
        if (loginInfo != null) loginIM(loginInfo, null);
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    /** onFailed(302) for an unknown account or a wrong token. */
    public static void loginIM(LoginInfo loginInfo, FetchCallback<LoginInfo> callback) {
        // The callback runs before loginIM returns, whereas the real login completes later, after
        // a network round trip.
        int code = NimServer.INSTANCE.login(loginInfo.getAccount(), loginInfo.getToken());
        if (callback == null) return;
        if (code == 200) callback.onSuccess(loginInfo);
        else callback.onFailed(code);
    }

    public static void logoutIM(FetchCallback<Void> callback) {
        NimServer.INSTANCE.logout();
        if (callback != null) callback.onSuccess(null);
    }

    /** The logged-in account, null before login. */
    public static String account() {
        return NimServer.INSTANCE.getAccount();
    }

    public static void toggleNotification(boolean on) {
        notification = on;
    }

    public static boolean isNotificationOn() {
        return notification;
    }
}
