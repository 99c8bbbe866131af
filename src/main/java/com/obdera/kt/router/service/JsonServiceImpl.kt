/*
 * Registers with ARouter at "/dlRouter/json" and converts objects to and from JSON through a
 * single Gson instance. ARouter calls init first; a conversion before that throws, because gson is
 * lateinit.
 */
package com.obdera.kt.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

@Route(path = "/dlRouter/json")
class JsonServiceImpl : SerializationService {
    lateinit var gson: Gson

    override fun init(context: Context?) {

        gson = Gson()
    }

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T {
        return gson.fromJson(input, clazz)
    }

    override fun object2Json(instance: Any?): String = gson.toJson(instance)

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return gson.fromJson(input, clazz)
    }
}
