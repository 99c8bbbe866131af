/*
 * Chooses the stream that follows the agreement check. Code "1" yields a single marker string that
 * the caller compares against. Anything else, including JSON that fails to parse, yields the
 * class-info observable passed in.
 */
package com.obdera.accmobile.pad.main.viewmode

import com.obdera.accmobile.pad.entity.ElectronicProtocolBean
import app.util.GsonHelper
import io.reactivex.Observable
import io.reactivex.functions.Function

class ProtocolCheckFunction(private val observable: Observable<*>?) : Function<String, Observable<String>> {


    override fun apply(t: String): Observable<String> {
        try {
            val bean = GsonHelper.getInstance().fromJson(ElectronicProtocolBean::class.java, t)
            // Code "1" short-circuits to the agreement marker instead of the class list request
            if (bean?.result != null && "1" == bean.result.code) {
                return Observable.just("+/agreement/checkAgreement")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return observable as Observable<String>
    }
}
