/*
 * A mutable holder for one item on an answer card: a display name, its own index, the indexes of
 * its parent and child layouts, and mode, status and parent flags. It has no logic of its own, and
 * every field keeps its Java default (null, 0, false) until a setter runs.
 */
package com.obdera.ixvelix.pad.bean;

/**
 * <答题卡item Bean>
 */


public class PadDoAnswerCardItemBean{

    private String name;//item 名称
    private int index; //索引
    private int parentIndex;//父布局索引
    private int childIndex;// 子布局索引
    private boolean mode;
    private int status;
    private boolean isParent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public boolean isMode() {
        return mode;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isParent() {
        return isParent;
    }
    /**
     * The setter is named setParent, not setIsParent, so JavaBeans-style tools pair it with
     * isParent() as one boolean property called "parent".
     */
    public void setParent(boolean parent) {
        isParent = parent;
    }

}
