// Stand-in for the Aliyun live pusher's AlivcLivePushErrorListener (implemented by the app's PusherErrorListener).
package com.alivc.live.pusher;

public interface AlivcLivePushErrorListener {
    void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error);
}
