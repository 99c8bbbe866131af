/*
 * Typed payload for a note-state update response, carried inside BaseBean; UpdateNoteStates holds
 * a numeric code and two message strings, imsg and msg, with plain accessors.
 */
package com.obdera.accmobile.pad.course.entity;

import com.obdera.baselib.entity.BaseBean;

public class UpdateNoteStatesBean extends BaseBean<UpdateNoteStatesBean.UpdateNoteStates> {

    public static class UpdateNoteStates {
        /**
         * Primitive int, so a response without a code reads 0.
         */
        private int code;
        private String imsg;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getImsg() {
            return imsg;
        }

        public String getMsg() {
            return msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setImsg(String imsg) {
            this.imsg = imsg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
