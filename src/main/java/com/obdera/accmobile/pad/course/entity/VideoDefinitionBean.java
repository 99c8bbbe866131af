/*
 * Typed payload listing a video's definition options, carried inside BaseBean.
 */
package com.obdera.accmobile.pad.course.entity;

import com.obdera.baselib.entity.BaseBean;
import com.google.gson.annotations.SerializedName;

public class VideoDefinitionBean extends BaseBean<VideoDefinitionBean.VideoDefinitionInfo> {

    public static class VideoDefinitionInfo {
        /**
         * Gson maps the JSON keys effect_k, effect_g and effect_h onto SD, HD and FHD; renaming a
         * field keeps the mapping, but changing an annotation value changes which key is read.
         */
        @SerializedName("effect_k")
        private String SD;
        @SerializedName("effect_g")
        private String HD;
        @SerializedName("effect_h")
        private String FHD;

        public String getFHD() {
            return FHD;
        }

        public String getHD() {
            return HD;
        }

        public String getSD() {
            return SD;
        }
    }
}
