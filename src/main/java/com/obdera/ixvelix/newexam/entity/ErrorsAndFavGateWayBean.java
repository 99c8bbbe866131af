package com.obdera.ixvelix.newexam.entity;

import com.obdera.baselib.entity.BaseBean;

/**
 * 错题和收藏的入口
 */

public class ErrorsAndFavGateWayBean extends BaseBean<ErrorsAndFavBean> {
}
