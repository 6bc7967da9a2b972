// Stand-in for the Aliyun live pusher's AlivcAudioAACProfileEnum (AAC profile).
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
