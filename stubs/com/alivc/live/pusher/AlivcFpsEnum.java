// Stand-in for the Aliyun live pusher's AlivcFpsEnum (frame rate).
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    /**
     * The real enum also has higher frame rates, up to 30.
     */
    FPS_8
}
