/*
 * Serializable result wrapper that, unlike the BaseBean-based beans, declares its own retry and
 * success flags next to a list of ResultBean entries, each holding an image, a draw name and a
 * title as Strings. Both classes implement Serializable, so an instance can be written out whole
 * as long as the List implementation stored in result is itself serializable.
 */
package com.obdera.seckillprize.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 类的用途:秒杀抽奖绑定bean
 */

public class GetSecKillLuckDrawList implements Serializable{

    private boolean retry;
    private boolean success;
    /**
     * Null until setResult is called, so a reader of getResult must handle null as well as an
     * empty list.
     */
    private List<ResultBean> result;

    public boolean isRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Must stay Serializable, because the outer class holds a list of it and serializing the outer
     * object would otherwise throw NotSerializableException.
     */
    public static class ResultBean implements Serializable{

        private String img;
        private String luckDrawName;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getLuckDrawName() {
            return luckDrawName;
        }

        public void setLuckDrawName(String luckDrawName) {
            this.luckDrawName = luckDrawName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
