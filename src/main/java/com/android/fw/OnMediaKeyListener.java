package com.android.fw;

import android.view.KeyEvent;

/**
 * Implementations return true to stop the key event from reaching other handlers.
 */
public interface OnMediaKeyListener {
    /**
     * Called when a media key event is detected.
     *
     * @param event The KeyEvent for reading details.
     * @return True to consume the key event, false to leave it unchanged
     *         to allow others to process it.
     */
    boolean onMediaKey(KeyEvent event);
}
