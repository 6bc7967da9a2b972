/*
 * A second dialog button handler whose click also runs nothing.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.content.DialogInterface

internal object OutOfRangeDialogSecondListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
