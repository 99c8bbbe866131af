/*
 * Marker interface over ARouter's IProvider that adds no members.
 */
package com.obdera.kt.router.template

import com.alibaba.android.arouter.facade.template.IProvider

interface IDLProvider : IProvider {
}
