/*
 * Marker interface extending IDLProvider that declares no methods of its own.
 */
package com.obdera.router.login.provider;

import com.obdera.kt.router.template.IDLProvider;

public interface ILoginSIDProvider extends IDLProvider {}
