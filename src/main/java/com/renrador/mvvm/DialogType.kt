package com.renrador.mvvm

/**
 * Dialog 按钮数量
 * [ONE] 1 个按钮
 * [TWO] 2 个按钮
 * [THREE] 3 个按钮
 */
enum class DialogType{
    /**
     * Ordinals travel in a Bundle as ARGS.dialogType, so order must not change.
     */
    ONE,
    TWO,
    THREE
}
