// Stand-in for the ad SDK's HTTP answer (not served): code, message and body.
package com.veltaro.sdk.lib;

public class ApiResponse {
    private int code;
    private String message;
    private String body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
