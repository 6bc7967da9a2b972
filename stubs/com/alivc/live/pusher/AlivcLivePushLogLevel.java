// Stand-in for the Aliyun live pusher's AlivcLivePushLogLevel (log level).
package com.alivc.live.pusher;

public enum AlivcLivePushLogLevel {
    AlivcLivePushLogLevelAll
}
