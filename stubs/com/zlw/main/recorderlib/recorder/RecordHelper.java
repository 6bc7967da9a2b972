// Stand-in for the zlw recorder's RecordHelper. There is no microphone here, so a recording is silence: the
// time spent in RECORDING is counted and, on stop, written as a mono WAV of silence of that length
// (an MP3 request also gives a WAV, named .wav: no MP3 encoder here). States go
// IDLE -> RECORDING <-> PAUSE -> STOP -> FINISH, reported on the main thread.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordHelper {
    public enum RecordState { IDLE, RECORDING, PAUSE, STOP, FINISH }

    private final Handler main = new Handler(Looper.getMainLooper());
    private RecordState state = RecordState.IDLE;
    private long recordedMs;
    private long since;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private RecordSoundSizeListener soundSizeListener;

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener l) { stateListener = l; }
    public void setRecordResultListener(RecordResultListener l) { resultListener = l; }
    public void setRecordSoundSizeListener(RecordSoundSizeListener l) { soundSizeListener = l; }

    public void start(RecordConfig config) {
        if (state != RecordState.IDLE && state != RecordState.FINISH) {
            error("状态异常，当前状态：" + state);
            return;
        }
        recordedMs = 0;
        since = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
        // Loudness is reported once, as 0, whereas the zlw recorder keeps reporting it while
        // recording.
        main.post(() -> { if (soundSizeListener != null) soundSizeListener.onSoundSize(0); });
    }

    public void pause() {
        if (state != RecordState.RECORDING) return;
        recordedMs += SystemClock.elapsedRealtime() - since;
        setState(RecordState.PAUSE);
    }

    public void resume() {
        if (state != RecordState.PAUSE) return;
        since = SystemClock.elapsedRealtime();
        setState(RecordState.RECORDING);
    }

    public void stop(RecordConfig config) {
        if (state == RecordState.IDLE || state == RecordState.FINISH) return;
        if (state == RecordState.RECORDING) recordedMs += SystemClock.elapsedRealtime() - since;
        setState(RecordState.STOP);
        try {
            File file = writeSilence(config, recordedMs);
            main.post(() -> { if (resultListener != null) resultListener.onResult(file); });
            setState(RecordState.FINISH);
        } catch (IOException e) {
            error("录音文件写入失败：" + e.getMessage());
            setState(RecordState.IDLE);
        }
    }

    private void setState(RecordState newState) {
        state = newState;
        main.post(() -> { if (stateListener != null) stateListener.onStateChange(newState); });
    }

    private void error(String message) {
        main.post(() -> { if (stateListener != null) stateListener.onError(message); });
    }

    private static File writeSilence(RecordConfig config, long ms) throws IOException {
        File dir = new File(config.getRecordDir() == null ? "." : config.getRecordDir());
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("无法创建目录 " + dir);
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".wav";
        File file = new File(dir, name);
        int rate = config.getSampleRate();
        int bytesPerSample = config.getEncodingConfig() == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        int dataLen = (int) (rate * ms / 1000) * bytesPerSample;
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            le(out, 36 + dataLen, 4);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            le(out, 16, 4);
            le(out, 1, 2);
            le(out, 1, 2);
            le(out, rate, 4);
            le(out, rate * bytesPerSample, 4);
            le(out, bytesPerSample, 2);
            le(out, bytesPerSample * 8, 2);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            le(out, dataLen, 4);
            byte[] silence = new byte[8192];
            if (bytesPerSample == 1) java.util.Arrays.fill(silence, (byte) 0x80);
            for (int left = dataLen; left > 0; left -= silence.length) out.write(silence, 0, Math.min(left, silence.length));
        }
        return file;
    }

    private static void le(OutputStream out, int value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }
}
