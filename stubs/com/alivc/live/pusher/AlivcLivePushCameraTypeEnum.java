// Stand-in for the Aliyun live pusher's AlivcLivePushCameraTypeEnum (camera).
package com.alivc.live.pusher;

public enum AlivcLivePushCameraTypeEnum {
    /**
     * The real enum also has a front camera.
     */
    CAMERA_TYPE_BACK
}
