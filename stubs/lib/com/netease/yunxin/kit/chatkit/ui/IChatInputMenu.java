// Stand-in for IM UIKit chatkit-ui's IChatInputMenu: customises the chat input's bar and "more"
// panel and takes their clicks (true: handled, false: the page's default).
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;
import android.view.View;

import com.netease.yunxin.kit.common.ui.action.ActionItem;

import java.util.List;

public interface IChatInputMenu {
    default List<ActionItem> customizeInputBar(List<ActionItem> actionItemList) {
        return actionItemList;
    }

    default List<ActionItem> customizeInputMore(List<ActionItem> actionItemList) {
        return actionItemList;
    }

    /** A click on one of the page's own actions. */
    default boolean onInputClick(Context context, View view, String action) {
        return false;
    }

    /** A click on an action the app added. */
    default boolean onCustomInputClick(Context context, View view, String action) {
        return false;
    }
}
