// Stand-in for the Aliyun live pusher's AlivcAudioSampleRateEnum (audio sample rate).
package com.alivc.live.pusher;

public enum AlivcAudioSampleRateEnum {
    /**
     * The real enum also offers other sample rates, such as 44100.
     */
    AUDIO_SAMPLE_RATE_32000
}
