// Stand-in for the Aliyun live pusher's AlivcAudioChannelEnum (audio channels).
package com.alivc.live.pusher;

public enum AlivcAudioChannelEnum {
    AUDIO_CHANNEL_TWO
}
