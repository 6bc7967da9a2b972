package com.renrador.luoyiwangluo.services.audio

/**
 * Tag string for network failures in audio playback.
 */
const val NETWORK_FAILURE = "lywl_net_failed"

/**
 * Fixed user agent string for audio requests.
 */
const val USER_ARGENT = "LYWL_AUDIO"
