/*
 * Provider contract that takes one JSON parameter string and returns a string.
 */
package com.obdera.router.ixvelix;

import com.obdera.kt.router.template.IDLProvider;

public interface ICourseCwareServiceProvider extends IDLProvider {
    String resolveCourseware(String jsonParams);
}
