// Stand-in for IM UIKit chatkit-ui's ChatBaseForwardSelectDialog: asks whether to forward to a
// team or to a friend and tells the callback.
package com.netease.yunxin.kit.chatkit.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ChatBaseForwardSelectDialog extends DialogFragment {
    public interface ForwardTypeSelectedCallback {
        void onTeamSelected();

        void onP2PSelected();
    }

    private ForwardTypeSelectedCallback callback;

    public void setSelectedCallback(ForwardTypeSelectedCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"群聊", "好友"}, (d, which) -> {
                    if (callback == null) return;
                    if (which == 0) callback.onTeamSelected();
                    else callback.onP2PSelected();
                })
                .create();
    }
}
