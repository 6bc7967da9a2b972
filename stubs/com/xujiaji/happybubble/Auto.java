// Stand-in for HappyBubble's Auto: how BubbleDialog picks its side by itself.
package com.xujiaji.happybubble;

public enum Auto {
    AROUND
}
