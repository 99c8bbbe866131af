/*
 * Marker interface extending IDLProvider that declares no methods of its own.
 */
package com.obdera.router.ixvelix;

import com.obdera.kt.router.template.IDLProvider;

public interface IStudyToolsUtilsProvider extends IDLProvider {}
