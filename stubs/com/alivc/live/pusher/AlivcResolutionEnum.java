// Stand-in for the Aliyun live pusher's AlivcResolutionEnum (push resolution).
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_720P
}
