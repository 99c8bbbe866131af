/*
 * Declares a provider interface with one method taking a Context and a course id.
 */
package com.obdera.seckillprize.router;

import android.content.Context;

import com.obdera.kt.router.template.IDLProvider;

public interface ShopCartHelperService extends IDLProvider {

    void addToShopCart(Context context, String course_id);

}
