/*
 * Response model that specializes DLBaseBean with the nested VideoCover as its type argument;
 * VideoCover holds a block time and a logo location, both kept as strings.
 */
package com.obdera.dlbizplayer.entity;

import com.obdera.dlnet.bean.DLBaseBean;

public class VideoCoverBean extends DLBaseBean<VideoCoverBean.VideoCover> {

    public static class VideoCover {

        private String blockTime;
        private String logoLocation;

        public String getBlockTime() {
            return blockTime;
        }

        public String getLogoLocation() {
            return logoLocation;
        }

        public void setBlockTime(String blockTime) {
            this.blockTime = blockTime;
        }

        public void setLogoLocation(String logoLocation) {
            this.logoLocation = logoLocation;
        }
    }
}
