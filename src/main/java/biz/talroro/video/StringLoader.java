package biz.talroro.video;

import i.b.h_2;

/**
 * 字符串加载
 */
public interface StringLoader {

    /**
     * 加载字符串
     */
    h_2<String> load(String playerId);
}
