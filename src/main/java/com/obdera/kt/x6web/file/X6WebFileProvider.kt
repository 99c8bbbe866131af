package com.obdera.kt.x6web.file

import androidx.core.content.FileProvider

/**
 * @description: Webview的文件处理
 */
class X6WebFileProvider : FileProvider() {
}
