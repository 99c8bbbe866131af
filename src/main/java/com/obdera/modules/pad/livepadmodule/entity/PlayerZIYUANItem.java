/*
 * Serializable entry for one datum, holding its id, name, type and url. It also holds the
 * smallListID and smallListName of the list it belongs to.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import java.io.Serializable;

public class PlayerZIYUANItem implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    private int smallListID;
    /**
     * Repeats a name that PlayerZIYUAN also holds in its own smallListName; the two are set
     * separately, and nothing keeps them in step.
     */
    private String smallListName;
    private int datumID;
    private String datumName;
    private String datumType;
    private String datumUrl;

    public int getDatumID() {
        return datumID;
    }

    public String getDatumName() {
        return datumName;
    }

    public String getDatumType() {
        return datumType;
    }

    public String getDatumUrl() {
        return datumUrl;
    }

    public int getSmallListID() {
        return smallListID;
    }

    public String getSmallListName() {
        return smallListName;
    }

    public void setDatumID(int datumID) {
        this.datumID = datumID;
    }

    public void setDatumName(String datumName) {
        this.datumName = datumName;
    }

    public void setDatumType(String datumType) {
        this.datumType = datumType;
    }

    public void setDatumUrl(String datumUrl) {
        this.datumUrl = datumUrl;
    }

    public void setSmallListID(int smallListID) {
        this.smallListID = smallListID;
    }

    public void setSmallListName(String smallListName) {
        this.smallListName = smallListName;
    }

}
