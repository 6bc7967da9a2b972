// Stand-in for the zlw recorder's RecordManager: the shared recorder and its settings (see RecordHelper for
// what a recording is here).
package com.zlw.main.recorderlib;

import android.app.Application;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();
    private final RecordHelper helper = new RecordHelper();
    private RecordConfig config = new RecordConfig();
    private Application context;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * showLog is ignored here; the zlw RecordManager uses it to switch logging on.
     */
    public void init(Application application, boolean showLog) {
        context = application;
    }

    public void changeFormat(RecordConfig.RecordFormat format) { config.setFormat(format); }
    public RecordConfig getRecordConfig() { return config; }
    public void changeRecordConfig(RecordConfig config) { this.config = config; }
    public void changeRecordDir(String dir) { config.setRecordDir(dir); }

    public void setRecordResultListener(RecordResultListener l) { helper.setRecordResultListener(l); }
    public void setRecordStateListener(RecordStateListener l) { helper.setRecordStateListener(l); }
    public void setRecordSoundSizeListener(RecordSoundSizeListener l) { helper.setRecordSoundSizeListener(l); }

    public void start() { helper.start(config); }
    public void pause() { helper.pause(); }
    public void resume() { helper.resume(); }
    public void stop() { helper.stop(config); }
}
