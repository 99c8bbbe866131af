/*
 * Types BaseBean's payload as M318Url, whose one public field holds text.
 */
package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

public class M318UrlBean extends BaseBean<M318UrlBean.M318Url> {

    public static class M318Url {
        public String m318Url;
    }
}
