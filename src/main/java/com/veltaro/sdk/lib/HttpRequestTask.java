/*
 * Sends one blocking GET request to the stored URL and reports the outcome through the listener,
 * which may be null. execute hands the url and retryCount fields to loadWithRetry, which opens the
 * connection, applies any headers and parses a JSON body whose "code" field picks onSuccess or
 * onFailure. Every callback receives requestId, so setRequestId has to come before execute for the
 * id to appear.
 */
package com.veltaro.sdk.lib;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class HttpRequestTask {
    private static final String TAG = "com.veltaro.sdk.lib.q1";
    public SdkLogger.RequestCallback2 listener;
    public String url;
    /**
     * Starting count handed to loadWithRetry; at its default of 1 a timeout is reported at once,
     * and only a value below 1 leads to a retry.
     */
    public int retryCount = 1;
    /**
     * Null until setHeaders is called; while null, applyHeaders sets no request properties, not
     * even its three defaults.
     */
    private Map<String, String> headers;
    private String payload;
    public String requestId;

    public HttpRequestTask(String url, SdkLogger.RequestCallback2 listener) {
        this.url = url;
        this.listener = listener;
    }

    /**
     * A null argument becomes an empty map, so the three defaults are still sent; a non-null map
     * is kept by reference, so applyHeaders later writes its entries into the caller's map.
     */
    public HttpRequestTask setHeaders(Map<String, String> headers) {
        if (headers == null) {
            this.headers = new HashMap<>();
        } else {
            this.headers = headers;
        }
        return this;
    }

    public HttpRequestTask setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    /**
     * Runs on the calling thread and blocks for up to the connect and read timeouts; listener
     * callbacks fire before it returns.
     */
    public void execute() {
        SdkLogger.info(TAG, "网络请求");
        this.loadWithRetry(this.url, this.retryCount);
    }

    /**
     * Synchronized on this task, so concurrent execute calls on one instance run one after
     * another.
     */
    private synchronized void loadWithRetry(String url, int retryCount) {
        ApiResponse apiResponse = new ApiResponse();
        HttpURLConnection con = null; // 网络请求
        InputStream inps = null; // 输入流

        try {
            // 网络请求
            long startNs = System.nanoTime();
            URL realUrl = new URL(url);
            con = (HttpURLConnection) realUrl.openConnection();

            con.setRequestMethod("GET");
            con.setUseCaches(false); // 不使用缓存
            con.setConnectTimeout(2000); // 连接超时2秒
            con.setReadTimeout(2000); // 读取超时2秒
            con.setDoInput(true);

            // 请求头信息
            this.applyHeaders(con);
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

            // The first getResponseCode call sends the request; a connect or read timeout surfaces
            // here as SocketTimeoutException.
            SdkLogger.debug(TAG, "<-- " + "method: [" + "get" + "] url=[" + url + "]" + "  " + con.getResponseCode() + " " + con.getResponseMessage() + " (" + tookMs + "ms）");
            // 接受应答
            SdkLogger.debug(TAG, "=>" + con.getResponseCode());

            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inps = con.getInputStream();
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(inps));
                StringBuilder builder = new StringBuilder();
                for (String line = null; (line = in.readLine()) != null; ) {
                    builder.append(line);
                }

                // A body that is not JSON, or that lacks "code" or "message", throws JSONException
                // and ends in the generic catch with code 500149777, even on an HTTP 200 reply.
                JSONObject jsonObject = new JSONObject(builder.toString());
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("message");

                // Only an application code of 1000 counts as success; the listener then gets the
                // raw joined body and the HTTP status message, while any other code passes the
                // JSON message and code to onFailure.
                if (1000 == code) {
                    SdkLogger.info(TAG, jsonObject.toString());
                    apiResponse.setMessage(con.getResponseMessage());
                    apiResponse.setCode(code);
                    apiResponse.setBody(builder.toString());
                    if (listener != null) {
                        listener.onSuccess(requestId, apiResponse);
                    }
                } else {
                    apiResponse.setMessage(msg);
                    apiResponse.setCode(code);
                    apiResponse.setBody("");
                    if (listener != null) {
                        listener.onFailure(requestId, apiResponse.getMessage(), apiResponse.getCode());
                    }
                }
            } else {
                apiResponse.setMessage(con.getResponseMessage());
                apiResponse.setCode(con.getResponseCode());
                apiResponse.setBody("");
                if (listener != null) {
                    listener.onFailure(requestId, apiResponse.getMessage(), apiResponse.getCode());
                }
            }

        } catch (SocketTimeoutException e) {
            // Example: retryCount 1 reports 500139777 with no retry; retryCount 0 is raised to 1
            // and the request runs again, so a second timeout is then reported.
            if (retryCount >= 1) { //重试终止
                SdkLogger.info(TAG, "请求超时" + e.getMessage());
                apiResponse.setMessage("请求超时,请检测网络后重试");
                apiResponse.setCode(500139777);
                if (listener != null) {
                    listener.onFailure(requestId, apiResponse.getMessage(), apiResponse.getCode());
                }
            } else {
                retryCount++;
                SdkLogger.debug(TAG, "超时重试[" + retryCount + "]");
                loadWithRetry(url, retryCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkLogger.debug(TAG, "Network exception, please try again later:" + e.getMessage());
            apiResponse.setMessage("网络异常,请稍后重试");
            apiResponse.setCode(500149777);
            apiResponse.setBody("");
            if (listener != null) {
                listener.onFailure(requestId, apiResponse.getMessage(), apiResponse.getCode());
            }
        } finally {
            // Runs after any callback has returned, so listeners cannot rely on the connection or
            // stream staying open.
            if (con != null) {
                con.disconnect();
            }
            if (inps != null) {
                try {
                    inps.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void applyHeaders(HttpURLConnection con) {
        if (con != null && headers != null) {
            // These puts come before the loop, so they replace any caller value under the same
            // three keys.
            headers.put("Connection", "Keep-Alive");
            headers.put("Charset", "UTF-8");
            headers.put("data", "UTF-8");
            Iterator<Map.Entry<String, String>> it = this.headers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                con.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }
}
