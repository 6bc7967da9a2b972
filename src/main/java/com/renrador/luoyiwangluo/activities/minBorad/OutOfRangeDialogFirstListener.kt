/*
 * Dialog button handler whose click runs no code of its own.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.content.DialogInterface

/**
 * 画超出白板范围了
 */
internal object OutOfRangeDialogFirstListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
