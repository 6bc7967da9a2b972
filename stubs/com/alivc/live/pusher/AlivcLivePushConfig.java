// Stand-in for the Aliyun live pusher's AlivcLivePushConfig: the push settings (kept as given).
package com.alivc.live.pusher;

/**
 * Every field here starts at Java's default (null, 0 or false), and nothing sets or checks it. The
 * live pusher SDK's own config instead comes with preset values such as a resolution and bitrates,
 * so a getter read before its setter gives null or 0 in this stub.
 */
public class AlivcLivePushConfig {
    private AlivcQualityModeEnum qualityMode;
    private AlivcResolutionEnum resolution;
    private AlivcFpsEnum minFps;
    private AlivcAudioSampleRateEnum audioSamepleRate;
    private AlivcAudioAACProfileEnum audioProfile;
    private AlivcAudioChannelEnum audioChannels;
    private AlivcPreviewOrientationEnum previewOrientation;
    private AlivcVideoEncodeGopEnum videoEncodeGop;
    private AlivcPreviewDisplayMode previewDisplayMode;
    private AlivcLivePushCameraTypeEnum cameraType;
    private AlivcEncodeModeEnum videoEncodeMode, audioEncodeMode;
    private boolean pushMirror, previewMirror, audioOnly, autoFocus, beautyOn, flash, videoOnly, enableAutoResolution, externMainStream;
    private int audioBitRate, minVideoBitrate, targetVideoBitrate, initialVideoBitrate, connectRetryCount, connectRetryInterval;

    public AlivcQualityModeEnum getQualityMode() { return qualityMode; }
    public void setQualityMode(AlivcQualityModeEnum v) { qualityMode = v; }
    public AlivcResolutionEnum getResolution() { return resolution; }
    public void setResolution(AlivcResolutionEnum v) { resolution = v; }
    public AlivcFpsEnum getMinFps() { return minFps; }
    public void setMinFps(AlivcFpsEnum v) { minFps = v; }
    public AlivcAudioSampleRateEnum getAudioSamepleRate() { return audioSamepleRate; }
    public void setAudioSamepleRate(AlivcAudioSampleRateEnum v) { audioSamepleRate = v; }
    public AlivcAudioAACProfileEnum getAudioProfile() { return audioProfile; }
    public void setAudioProfile(AlivcAudioAACProfileEnum v) { audioProfile = v; }
    public AlivcAudioChannelEnum getAudioChannels() { return audioChannels; }
    public void setAudioChannels(AlivcAudioChannelEnum v) { audioChannels = v; }
    public AlivcPreviewOrientationEnum getPreviewOrientation() { return previewOrientation; }
    public void setPreviewOrientation(AlivcPreviewOrientationEnum v) { previewOrientation = v; }
    public AlivcVideoEncodeGopEnum getVideoEncodeGop() { return videoEncodeGop; }
    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum v) { videoEncodeGop = v; }
    public AlivcPreviewDisplayMode getPreviewDisplayMode() { return previewDisplayMode; }
    public void setPreviewDisplayMode(AlivcPreviewDisplayMode v) { previewDisplayMode = v; }
    public AlivcLivePushCameraTypeEnum getCameraType() { return cameraType; }
    public void setCameraType(AlivcLivePushCameraTypeEnum v) { cameraType = v; }
    public AlivcEncodeModeEnum getVideoEncodeMode() { return videoEncodeMode; }
    public void setVideoEncodeMode(AlivcEncodeModeEnum v) { videoEncodeMode = v; }
    public AlivcEncodeModeEnum getAudioEncodeMode() { return audioEncodeMode; }
    public void setAudioEncodeMode(AlivcEncodeModeEnum v) { audioEncodeMode = v; }
    public boolean isPushMirror() { return pushMirror; }
    public void setPushMirror(boolean v) { pushMirror = v; }
    public boolean isPreviewMirror() { return previewMirror; }
    public void setPreviewMirror(boolean v) { previewMirror = v; }
    public boolean isAudioOnly() { return audioOnly; }
    public void setAudioOnly(boolean v) { audioOnly = v; }
    public boolean isAutoFocus() { return autoFocus; }
    public void setAutoFocus(boolean v) { autoFocus = v; }
    public boolean isBeautyOn() { return beautyOn; }
    public void setBeautyOn(boolean v) { beautyOn = v; }
    public boolean isFlash() { return flash; }
    public void setFlash(boolean v) { flash = v; }
    public boolean isVideoOnly() { return videoOnly; }
    public void setVideoOnly(boolean v) { videoOnly = v; }
    public boolean isEnableAutoResolution() { return enableAutoResolution; }
    public void setEnableAutoResolution(boolean v) { enableAutoResolution = v; }
    public boolean isExternMainStream() { return externMainStream; }
    public void setExternMainStream(boolean v) { externMainStream = v; }
    public int getAudioBitRate() { return audioBitRate; }
    public void setAudioBitRate(int v) { audioBitRate = v; }
    public int getMinVideoBitrate() { return minVideoBitrate; }
    public void setMinVideoBitrate(int v) { minVideoBitrate = v; }
    public int getTargetVideoBitrate() { return targetVideoBitrate; }
    public void setTargetVideoBitrate(int v) { targetVideoBitrate = v; }
    public int getInitialVideoBitrate() { return initialVideoBitrate; }
    public void setInitialVideoBitrate(int v) { initialVideoBitrate = v; }
    public int getConnectRetryCount() { return connectRetryCount; }
    public void setConnectRetryCount(int v) { connectRetryCount = v; }
    public int getConnectRetryInterval() { return connectRetryInterval; }
    public void setConnectRetryInterval(int v) { connectRetryInterval = v; }
}
