package com.renrador.mvvm

import android.os.Bundle

/**
 * One UI request from a view model to its activity; the bundle is read back as [data].
 */
class Event(val type: EventType, bundle: Bundle? = null, val clazz: Class<*>? = null, val action: OnAction? = null) {
    /**
     * The same Bundle that was passed in, not a copy; null when none was given.
     */
    val data: Bundle? = bundle
}
