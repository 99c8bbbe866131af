/*
 * Measures playback stalls. startBlock stamps a start time and may raise the count; stopBlock adds
 * the elapsed time to the running total and closes the block. While paused, neither the count nor
 * the duration grows, and setPaused stays in effect only until the next stopBlock.
 */
package com.bokecc.sdk.mobile.live.util.report;

/**
 * 计算播放过程中出现卡顿的时间
 */
public class BlockTimer {

    private long startTime;

    private long blockDuration; // 总卡顿持续时间

    private int blockCount; // 总卡顿次数

    private boolean paused = false; // 是否处于暂停状态

    /**
     * 开始计算某一次的 block
     * @param isNewBlock 是否是新的 block 事件
     */
    public void startBlock(boolean isNewBlock) {
        startTime = System.currentTimeMillis();
        // A resumed block (isNewBlock false) only refreshes the start time, so its duration still
        // adds up but the count does not rise.
        if (isNewBlock & !paused) {
            blockCount++;
        }
    }

    /**
     * 设置是否是暂停。暂停状态下不计入新的 block，也不累计卡顿时长。
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public long getBlockDuration() {
        return blockDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * 重置
     */
    public void reset() {
        blockDuration = 0;
        blockCount = 0;
        startTime = 0;
    }

    public int getBlockCount() {
        return blockCount;
    }

    /**
     * 停止本次 block，注意：停止的时候不会增加 block 总数。增加总数在开始时完成。
     */
    public void stopBlock() {
        // A startTime of 0 means no block is open, so a second stopBlock adds nothing. For
        // example, a start at 1000 ms and a stop at 1600 ms add 600 ms when not paused.
        if (startTime > 0) {
            // 暂停的情况下不记录 duration
            if (!paused) {
                blockDuration += System.currentTimeMillis() - startTime;
            }
            startTime = 0;
        }
        // Pause is cleared on every stop, so it covers at most the block that is open when it is
        // set.
        paused = false;
    }
}
