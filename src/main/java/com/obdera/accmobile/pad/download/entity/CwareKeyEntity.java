/*
 * Holds a response whose result carries a code and a cware key, each read and written through
 * plain getters and setters on the nested Result type.
 */
package com.obdera.accmobile.pad.download.entity;

import com.obdera.baselib.entity.BaseBean;

public class CwareKeyEntity extends BaseBean<CwareKeyEntity.Result>{
    public static class Result{
        private String code;
        private String cwareKey;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCwareKey() {
            return cwareKey;
        }

        public void setCwareKey(String cwareKey) {
            this.cwareKey = cwareKey;
        }
    }
}
