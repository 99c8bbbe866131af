/*
 * Provider contract with one call that takes a Context, a member id and a customer string.
 */
package com.obdera.router.ixvelix;

import android.content.Context;

import com.obdera.kt.router.template.IDLProvider;

public interface IReturnVisitBuilderUtilProvider extends IDLProvider {
    void openReturnVisit(Context context, String memberId, String customer);
}
