// Stand-in for the Aliyun live pusher's AlivcPreviewOrientationEnum (preview orientation).
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT
}
