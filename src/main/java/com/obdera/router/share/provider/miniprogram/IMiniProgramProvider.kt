/*
 * Declares no members and only extends IDLProvider under this type name.
 */
package com.obdera.router.share.provider.miniprogram

import com.obdera.kt.router.template.IDLProvider

interface IMiniProgramProvider : IDLProvider {
}
