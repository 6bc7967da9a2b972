/*
 * Holds an OnEvent sink, such as a BaseViewModel, through which subclasses send events.
 */
package com.renrador.mvvm

open class BaseModel(val onEvent: OnEvent)
