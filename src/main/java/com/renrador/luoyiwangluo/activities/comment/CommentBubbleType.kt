/*
 * Names which pop-up bubble showBubbleDialog asks the screen to open.
 */
package com.renrador.luoyiwangluo.activities.comment

enum class CommentBubbleType {
    TYPE,
    SIZE,
    COLOR,
    ERASE,
    RECORD,
    OTHERS
}
