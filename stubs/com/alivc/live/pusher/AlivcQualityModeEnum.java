// Stand-in for the Aliyun live pusher's AlivcQualityModeEnum (quality mode).
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_RESOLUTION_FIRST
}
