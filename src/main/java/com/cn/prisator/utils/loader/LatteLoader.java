/*
 * Creates and toggles a centered loading dialog that the user cannot cancel, sized from the full
 * display. getLoading builds and sizes the dialog once. Callers keep it and pass it to showLoading
 * and dismissLoading, which act only when its showing state calls for it and print exceptions
 * rather than rethrow them.
 */
package com.cn.prisator.utils.loader;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.cn.prisator.R;
import com.cn.prisator.config.AppConfig;

public class LatteLoader {
    private static final int LOADER_OFFSET_SCALE = 10;
    private static final int LOADER_SIZE_SCALE = 8;

    public static AppCompatDialog getLoading(Context context) {
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.setCancelable(false);
        int deviceWidth = getScreenWidth();
        int deviceHeight = getScreenHeight();
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // On a 1080 x 1920 display: width is 1080/8 = 135 px and height is 1920/8 + 1920/10 =
            // 240 + 192 = 432 px; a -1 size from a helper yields 0.
            lp.width = deviceWidth / LOADER_SIZE_SCALE;
            lp.height = deviceHeight / LOADER_SIZE_SCALE;
            lp.height = lp.height + deviceHeight / LOADER_OFFSET_SCALE;
            lp.gravity = Gravity.CENTER;
        }
        return dialog;
    }

    public static void showLoading(AppCompatDialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissLoading(AppCompatDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog also
                // runs.
                dialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取屏幕的宽度px
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppConfig.INSTANCE.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        // getRealSize gives the whole display in pixels, system bars included, not just the app's
        // area.
        wm.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /**
     * 获取屏幕的高度px
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppConfig.INSTANCE.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

}
