/*
 * Reads, writes and removes single keys in named private SharedPreferences files through one
 * shared instance. context must be assigned before any call, because every method opens its file
 * through it. write picks the editor method from the runtime type of the value and stores lists
 * and maps as JSON text. getData picks the getter from a requested Class and returns a fixed
 * default for a missing key.
 */
package com.renrador.generalutils

import android.content.Context
import com.google.gson.GsonBuilder
import kotlin.LazyThreadSafetyMode

class LywlSpOperator private constructor(){

    companion object {
        /**
         * SYNCHRONIZED lazy builds the instance once, under a lock, on first access from any
         * thread, and later reads return that same object.
         */
        val instance: LywlSpOperator by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LywlSpOperator()
        }

        // Java-style accessor for callers that use it
        @JvmName("getInstanceOf")
        fun getInstance(): LywlSpOperator = instance
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Only the one key is removed; other keys in the file stay, and a missing key changes nothing.
     */
    fun clear(fileName: String, tipsName: String) {
        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        editor.remove(tipsName)
        editor.apply()
    }

    fun write(fileName: String, tipsName: String, value: Any) {
        val editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        // A Double, Short or any other unlisted type reaches else and throws before apply, so
        // nothing from this call is stored.
        when (value) {
            is String -> {
                editor.putString(tipsName, value)
            }
            is Int -> {
                editor.putInt(tipsName, value)
            }
            is Boolean -> {
                editor.putBoolean(tipsName, value)
            }
            is Float -> {
                editor.putFloat(tipsName, value)
            }
            is Long -> {
                editor.putLong(tipsName, value)
            }
            is List<*> -> {
                // No getData branch reads lists or maps back, so the JSON can only be fetched as a
                // String and parsed by the caller.
                editor.putString(tipsName, GsonBuilder().serializeNulls().create().toJson(value))
            }
            is Map<*, *> -> {
                editor.putString(tipsName, GsonBuilder().serializeNulls().create().toJson(value))
            }
            else -> {
                throw UnknownError("当前共享空间不支持该数据类型:${value::class.java}的写入")
            }
        }
        editor.apply()
    }

    fun <T> getData(clazz: Class<T>, fileName: String, tipsName: String): T {
        var result: Any?
        val pref = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        // Matching is by Class equality, and Int::class.java is the primitive int class, so
        // passing Integer::class.java falls through to else.
        when (clazz) {
            String::class.java -> {
                result = pref.getString(tipsName, "")
            }
            Int::class.java -> {
                // A missing key returns Int.MAX_VALUE, so a stored Int.MAX_VALUE cannot be told
                // apart from absence.
                result = pref.getInt(tipsName, Int.MAX_VALUE)
            }
            Boolean::class.java -> {
                result = pref.getBoolean(tipsName, false)
            }
            Float::class.java -> {
                result = pref.getFloat(tipsName, Float.MAX_VALUE)
            }
            Long::class.java -> {
                result = pref.getLong(tipsName, Long.MAX_VALUE)
            }
            else -> {
                throw UnknownError("不支持当前数据类型：$clazz")
            }
        }
        return result as T
    }

}
