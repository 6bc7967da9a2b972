// Stands in for ObjectBox 2.9.1 (io.objectbox.android.AndroidObjectBrowser): pure Java, in memory.
package io.objectbox.android;

import android.content.Context;

import io.objectbox.BoxStore;

/** The data browser is not part of this build: start() answers false, as in ObjectBox's own non-browser library. */
public class AndroidObjectBrowser {
    private final BoxStore boxStore;

    public AndroidObjectBrowser(BoxStore boxStore) {
        this.boxStore = boxStore;
    }

    public boolean start(Context context) {
        return false;
    }
}
