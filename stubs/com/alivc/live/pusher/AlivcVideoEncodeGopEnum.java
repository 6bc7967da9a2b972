// Stand-in for the Aliyun live pusher's AlivcVideoEncodeGopEnum (video GOP).
package com.alivc.live.pusher;

public enum AlivcVideoEncodeGopEnum {
    GOP_TWO
}
