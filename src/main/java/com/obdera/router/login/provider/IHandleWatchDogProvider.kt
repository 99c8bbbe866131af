/*
 * Declares no members and only extends IDLProvider under this type name.
 */
package com.obdera.router.login.provider

import com.obdera.kt.router.template.IDLProvider

interface IHandleWatchDogProvider : IDLProvider {
}
