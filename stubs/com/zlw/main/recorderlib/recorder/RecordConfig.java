// Stand-in for the zlw recorder's RecordConfig: format, sample rate, sample encoding and output folder.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;

public class RecordConfig {
    public enum RecordFormat {
        /**
         * The library's RecordFormat also has PCM (".pcm"); this stub has none.
         */
        MP3(".mp3"), WAV(".wav");

        private final String extension;

        RecordFormat(String extension) {
            this.extension = extension;
        }

        public String getExtension() {
            return extension;
        }
    }

    private RecordFormat format = RecordFormat.WAV;
    private int sampleRate = 16000;
    private int encodingConfig = AudioFormat.ENCODING_PCM_16BIT;
    private String recordDir;

    public RecordFormat getFormat() { return format; }
    public RecordConfig setFormat(RecordFormat format) { this.format = format; return this; }
    public int getSampleRate() { return sampleRate; }
    public RecordConfig setSampleRate(int sampleRate) { this.sampleRate = sampleRate; return this; }
    public int getEncodingConfig() { return encodingConfig; }
    public RecordConfig setEncodingConfig(int encodingConfig) { this.encodingConfig = encodingConfig; return this; }
    public String getRecordDir() { return recordDir; }
    public void setRecordDir(String recordDir) { this.recordDir = recordDir; }
}
