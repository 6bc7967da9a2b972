/*
 * Tells recordFinished what to do with a finished recording file.
 */
package com.renrador.luoyiwangluo.activities.comment

enum class CancelType {
    RETRUEN,//返回类型
    SEND,//点击允许发送音频
    OTHRES
}
