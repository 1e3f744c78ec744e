package com.android.fw;

/**
 * Simple container for MediaPlayer capabilities
 */
public class MediaPlayerMetaData {
    /**
     * All three capabilities default to true, so a new instance describes a player that can seek
     * both ways and pause.
     */
    public boolean mCanSeekBack = true;
    public boolean mCanSeekForward = true;
    public boolean mCanPause = true;
}
