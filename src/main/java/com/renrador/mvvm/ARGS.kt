/*
 * Bundle keys that BaseViewModel writes into each Event and BaseActivity reads back, so both sides
 * must use these same constants.
 */
package com.renrador.mvvm

object ARGS{
    const val arguments = "arguments"
    const val requestCode = "requestCode"
    const val isFinish = "isFinish"

    const val dialogType = "dialogType"
    const val canCancel = "canCancel"
    const val showBackground = "showBackground"
    const val title = "title"
    const val message = "message"
    const val positive = "positive"
    const val negative = "negative"
    const val neutral = "neutral"
}
