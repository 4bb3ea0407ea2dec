// Stand-in for the NetEase IM SDK's MessageBuilder: builds the messages the chat sends.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, MsgTypeEnum.text, text, null);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file) {
        return new IMMessage(sessionId, sessionType, MsgTypeEnum.image, file.getName(), file.getPath());
    }

    /** Duration (ms), width and height are what the picker read; the stand-in keeps the file and its name. */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               long duration, int width, int height, String displayName) {
        return new IMMessage(sessionId, sessionType, MsgTypeEnum.video, displayName, file.getPath());
    }
}
