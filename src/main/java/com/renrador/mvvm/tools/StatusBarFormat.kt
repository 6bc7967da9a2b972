package com.renrador.mvvm.tools

/**
 * 状态栏格式
 * [NORMAL] 普通，深色图标
 * [DARK] 普通，浅色图标
 * [IMAGE] 内容延伸到状态栏下，浅色图标
 * [IMAGE_DARK] 内容延伸到状态栏下，深色图标
 * [IMAGE_DISMISS] 内容延伸到状态栏下，透明状态栏
 */
enum class StatusBarFormat {
    NORMAL,
    DARK,
    IMAGE,
    IMAGE_DARK,
    IMAGE_DISMISS
}
