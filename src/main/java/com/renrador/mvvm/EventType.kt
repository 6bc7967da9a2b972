/*
 * Tells an Event's receiver which UI action to perform; Event.type holds one of these.
 */
package com.renrador.mvvm

enum class EventType {
    Toast,
    Dialog,
    Loading,
    Activity,
    Finish,
    DismissDialog,
    CheckPermission
}
