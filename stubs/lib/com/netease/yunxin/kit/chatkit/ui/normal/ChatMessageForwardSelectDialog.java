// Stand-in for IM UIKit chatkit-ui's ChatMessageForwardSelectDialog (the "normal" style).
package com.netease.yunxin.kit.chatkit.ui.normal;

import com.netease.yunxin.kit.chatkit.ui.dialog.ChatBaseForwardSelectDialog;

public class ChatMessageForwardSelectDialog extends ChatBaseForwardSelectDialog {
}
