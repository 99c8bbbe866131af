/*
 * Provider contract with a single void reporting call taking four strings.
 */
package com.obdera.router.ixvelix;

import com.obdera.kt.router.template.IDLProvider;

public interface IFaqCountToolsProvider extends IDLProvider {
    void reportFaqCount(String memberId, String key, String type, String code);
}
