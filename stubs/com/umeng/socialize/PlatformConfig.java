// Stand-in for Umeng share's PlatformConfig: remembers which platforms were given keys.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<SHARE_MEDIA, String> KEYS = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * Drops the secret and redirect URL, which Umeng's PlatformConfig keeps.
     */
    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        KEYS.put(SHARE_MEDIA.SINA, key);
    }

    public static void setWeixin(String id, String secret) {
        KEYS.put(SHARE_MEDIA.WEIXIN, id);
        KEYS.put(SHARE_MEDIA.WEIXIN_CIRCLE, id);
    }
}
