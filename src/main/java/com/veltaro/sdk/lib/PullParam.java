/*
 * Mutable holder of ad pull settings, each field preset to a default: 1 for every int field, 5000
 * for the serial push timeout, false for videoSound and an empty requestId. Setters store values
 * unchecked, so zero or negative counts pass through unchanged.
 */
package com.veltaro.sdk.lib;

/**
 * 广告拉取参数
 */
public class PullParam {
    // 请求唯一标识
    private String requestId = "";
    // 策略投放方式
    private int strategyWay = 1;
    //竞价广告执行条数
    private int biddingExecNum=1;
    // 策略执行条数
    private int strategyExecNum = 1;
    // 串行瀑布流，策略并行最大超时时间
    private long serialPushTimeout = 5000;
    // 请求广告条数
    private int paramCount = 1;
    // 视频是否带有声音
    private boolean videoSound = false;
    // 竞价加载模式
    private int biddingLoadMode = 1;
    //是否需要对比瀑布流
    private int compareWaterFall=1;
    /**
     * A null argument replaces the empty default, and toString then prints requestId='null'.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getBiddingLoadMode() {
        return biddingLoadMode;
    }

    public int getCompareWaterFall() {
        return compareWaterFall;
    }

    /**
     * KsAdChannel.feedAd passes this value to its feed loader as the number of ads to request.
     */
    public int getParamCount() {
        return paramCount;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setStrategyWay(int strategyWay) {
        this.strategyWay = strategyWay;
    }

    public long getSerialPushTimeout() {
        return serialPushTimeout;
    }

    public int getStrategyWay() {
        return strategyWay;
    }

    public boolean isVideoSound() {
        return videoSound;
    }

    /**
     * Two labels differ from the field names: serialPushTimeout prints as
     * strategySerialPushParallelTimeOut and compareWaterFall as isCompareWaterFall, which matters
     * when searching logs.
     */
    @Override
    public String toString() {
        return "PullParam{" +
                "requestId='" + requestId + '\'' +
                ", strategyWay=" + strategyWay +
                ", biddingExecNum=" + biddingExecNum +
                ", strategyExecNum=" + strategyExecNum +
                ", strategySerialPushParallelTimeOut=" + serialPushTimeout +
                ", paramCount=" + paramCount +
                ", videoSound=" + videoSound +
                ", biddingLoadMode=" + biddingLoadMode +
                ", isCompareWaterFall=" + compareWaterFall +
                '}';
    }

    /**
     * The timeout is kept as a long with no unit conversion.
     */
    public void setSerialPushTimeout(long serialPushTimeout) {
        this.serialPushTimeout = serialPushTimeout;
    }

    public void setBiddingLoadMode(int biddingLoadMode) {
        this.biddingLoadMode = biddingLoadMode;
    }

    /**
     * Stored as an int rather than a boolean, with a default of 1.
     */
    public void setCompareWaterFall(int compareWaterFall) {
        this.compareWaterFall = compareWaterFall;
    }

    public void setParamCount(int paramCount) {
        this.paramCount = paramCount;
    }

    public void setStrategyExecNum(int strategyExecNum) {
        this.strategyExecNum = strategyExecNum;
    }

    public int getStrategyExecNum() {
        return strategyExecNum;
    }

    public void setVideoSound(boolean videoSound) {
        this.videoSound = videoSound;
    }

    public int getBiddingExecNum() {
        return biddingExecNum;
    }

    /**
     * biddingExecNum and strategyExecNum are independent; setting one leaves the other at its
     * current value.
     */
    public void setBiddingExecNum(int biddingExecNum) {
        this.biddingExecNum = biddingExecNum;
    }
}
