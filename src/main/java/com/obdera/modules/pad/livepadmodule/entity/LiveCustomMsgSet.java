package com.obdera.modules.pad.livepadmodule.entity;

import com.obdera.seckillprize.entity.LiveCustomMsg;

import java.util.List;

/**
 * A room's custom message in its wrapper form: the messages in m.
 */
public class LiveCustomMsgSet {
    public List<LiveCustomMsg> m;

    public List<LiveCustomMsg> getM() {
        return m;
    }
}
