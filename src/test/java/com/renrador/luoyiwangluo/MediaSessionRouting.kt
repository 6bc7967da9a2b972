// Stands in for the system's media session service, which Robolectric does not run: a controller's
// transport controls reach the app's own MediaSession, as they would through system_server.
package com.renrador.luoyiwangluo

import android.content.Context
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Lists the sessions made in this process (the real constructor runs). */
@Implements(MediaSession::class)
class ShadowListedMediaSession {
    companion object {
        /**
         * Shared by every test in the JVM and never cleared here, so last() is the newest session
         * made.
         */
        val sessions = ArrayList<MediaSession>()
    }

    @RealObject
    private lateinit var real: MediaSession

    /** The metadata last set, which a controller made later starts with. */
    var lastMetadata: android.media.MediaMetadata? = null

    @Implementation(minSdk = Build.VERSION_CODES.Q)
    protected fun __constructor__(context: Context, tag: String, info: Bundle?) {
        // The real constructor runs so the session's token exists.
        Shadow.invokeConstructor(MediaSession::class.java, real, ClassParameter.from(Context::class.java, context),
            ClassParameter.from(String::class.java, tag), ClassParameter.from(Bundle::class.java, info))
        sessions.add(real)
    }

    /** The session's metadata, also handed to every controller (as the system does). */
    @Implementation
    fun setMetadata(metadata: android.media.MediaMetadata?) {
        // The real setMetadata runs first; controllers then get the same value.
        Shadow.directlyOn<Any?, MediaSession>(real, MediaSession::class.java, "setMetadata", ClassParameter.from(android.media.MediaMetadata::class.java, metadata))
        lastMetadata = metadata
        for (c in ShadowListedMediaController.controllers) {
            // Sets each controller's copy and fires its onMetadataChanged callbacks.
            c.setMetadata(metadata)
            c.executeOnMetadataChanged(metadata)
        }
    }
}

/**
 * Lists the controllers made in this process, so that session changes reach them; a new one starts
 * with its session's metadata, and its media buttons reach the session's callback.
 */
@Implements(MediaController::class)
class ShadowListedMediaController : org.robolectric.shadows.ShadowMediaController() {
    companion object {
        val controllers = ArrayList<ShadowListedMediaController>()
    }

    override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        controllers.add(this)
        // Newest session with this token. If there is none, the controller starts without
        // metadata.
        ShadowListedMediaSession.sessions.lastOrNull { it.sessionToken == token }
            ?.let { setMetadata(Shadow.extract<ShadowListedMediaSession>(it).lastMetadata) }
    }

    @Implementation
    fun dispatchMediaButtonEvent(keyEvent: KeyEvent): Boolean {
        // post reads only the static lists, so a new instance works. The key event travels as a
        // media-button intent.
        ShadowRoutedTransportControls().post("MSG_MEDIA_BUTTON", Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent))
        return true
    }
}

/** Hands each transport control to the newest session's callback, as the session's binder does. */
@Implements(MediaController.TransportControls::class)
class ShadowRoutedTransportControls {
    fun post(message: String, obj: Any?, extras: Bundle? = null) {
        // Throws if no session has been made yet. The newest session is always used, whichever
        // controller called.
        val session = ShadowListedMediaSession.sessions.last()
        // The message code is read by name from the framework handler's private constant.
        val what = Class.forName("android.media.session.MediaSession\$CallbackMessageHandler")
            .getDeclaredField(message).apply { isAccessible = true }.getInt(null)
        // The caller is reported as the app's own process.
        val caller = MediaSessionManager.RemoteUserInfo(RuntimeEnvironment.getApplication().packageName, Process.myPid(), Process.myUid())
        // postToCallback is private, so it is reached by reflection with its exact parameter
        // types.
        MediaSession::class.java.getDeclaredMethod("postToCallback", MediaSessionManager.RemoteUserInfo::class.java,
            Int::class.javaPrimitiveType, Any::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(session, caller, what, obj, extras)
    }

    @Implementation
    fun playFromMediaId(mediaId: String?, extras: Bundle?) = post("MSG_PLAY_MEDIA_ID", mediaId, extras)

    @Implementation
    fun play() = post("MSG_PLAY", null)

    @Implementation
    fun pause() = post("MSG_PAUSE", null)

    @Implementation
    fun skipToNext() = post("MSG_NEXT", null)

    @Implementation
    fun seekTo(pos: Long) = post("MSG_SEEK_TO", pos)

    @Implementation
    fun setPlaybackSpeed(speed: Float) = post("MSG_SET_PLAYBACK_SPEED", speed)
}
