/*
 * Describes a response for Gson whose payload, passed through BaseBean's type parameter, holds
 * three strings read from the JSON keys effect_h, effect_g and effect_k.
 */
package com.obdera.modules.pad.livepadmodule.entity;

import com.obdera.baselib.entity.BaseBean;
import com.google.gson.annotations.SerializedName;

public class VideoDefinitionBean extends BaseBean<VideoDefinitionBean.VideoDefinitionInfo> {

    public static class VideoDefinitionInfo {

        @SerializedName("effect_h")
        private String FHD;
        @SerializedName("effect_g")
        private String HD;
        @SerializedName("effect_k")
        private String SD;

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
