/*
 * Provider contract exposing an upload task and an upload status, both typed only as Object.
 */
package com.obdera.router.ixvelix;

import com.obdera.kt.router.template.IDLProvider;

public interface IUploadExamProvider extends IDLProvider {
    Object getUploadTask();

    Object getUploadStatus();
}
