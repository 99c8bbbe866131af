/*
 * Mutable generic holder for an int c, Strings f and to, and a payload d whose type T each
 * subclass fixes, as LiveCustomMsg does with PushProduct.
 */
package com.obdera.seckillprize.entity;

/**
 * 类的用途:直播间CustomMsg基类
 */

public class BaseCustomMsg<T> {
    private int c;
    private String f;
    private String to;
    /**
     * Typed by the subclass's type argument and null until setD is called.
     */
    private T d;

    public int getC() {
        return c;
    }

    public void setC(int c) {
        this.c = c;
    }

    public T getD() {
        return d;
    }

    public void setD(T d) {
        this.d = d;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
