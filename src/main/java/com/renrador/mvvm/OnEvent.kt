/*
 * Callback that takes an Event and acts on its type.
 */
package com.renrador.mvvm

interface OnEvent {
    fun onEvent(ev: Event)
}
