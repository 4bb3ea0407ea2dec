// Stand-in for the ad SDK's error (not served): a code (the SDK's 500xx9777 or a network's) and a message.
package com.veltaro.sdk.lib;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
