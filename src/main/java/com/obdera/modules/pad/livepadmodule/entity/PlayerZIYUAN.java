/*
 * Serializable group with a name, an int order and a list of PlayerZIYUANItem entries; the list is
 * stored as given and may be null.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerZIYUAN implements Serializable {


    private String smallListName;

    /**
     * Defaults to 0; nothing here sorts by it or keeps it unique across groups.
     */
    private int smallOrder;
    private ArrayList<PlayerZIYUANItem> ziyuanItems;

    public String getSmallListName() {
        return smallListName;
    }

    public int getSmallOrder() {
        return smallOrder;
    }

    public ArrayList<PlayerZIYUANItem> getZiyuanItems() {
        return ziyuanItems;
    }

    public void setSmallListName(String smallListName) {
        this.smallListName = smallListName;
    }


    public void setSmallOrder(int smallOrder) {
        this.smallOrder = smallOrder;
    }

    public void setZiyuanItems(ArrayList<PlayerZIYUANItem> ziyuanItems) {
        this.ziyuanItems = ziyuanItems;
    }

}
