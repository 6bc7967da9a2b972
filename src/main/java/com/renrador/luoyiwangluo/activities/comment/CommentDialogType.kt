/*
 * Names which alert showAlertDialog asks the screen to show.
 */
package com.renrador.luoyiwangluo.activities.comment

enum class CommentDialogType {
    ENSURECLEAR,
    OVERRANGE,
    UPLOADING,
    OTHERS
}
