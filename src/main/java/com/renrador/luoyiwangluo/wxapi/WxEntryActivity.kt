/*
 * Empty subclass of WXCallbackActivity; it inherits every behaviour from that base.
 */
package com.renrador.luoyiwangluo.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WxEntryActivity : WXCallbackActivity()
