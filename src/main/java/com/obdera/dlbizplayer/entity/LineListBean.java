/*
 * Public-field response model: a result holding a list of name and IP entries, plus retry and
 * success flags.
 */
package com.obdera.dlbizplayer.entity;

import java.util.List;

public class LineListBean {

    public LineListResultBean result;
    public boolean retry;
    public boolean success;

    public static class LineListResultBean {
        public List<LineListItemBean> list;

    }

    public static class LineListItemBean {

        public String name;
        public String ip;

    }
}
