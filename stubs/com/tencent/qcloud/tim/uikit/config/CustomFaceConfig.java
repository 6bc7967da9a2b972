// Stand-in for TUIKit com.tencent.qcloud.tim.uikit.config.CustomFaceConfig: custom emoji settings (none are kept).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
