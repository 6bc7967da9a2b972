/*
 * Selects whether the score grid shows paged numbers or letters a–e.
 */
package com.renrador.selfview

enum class ScoreLayoutType {
    NUMBER,
    CHAR
}
