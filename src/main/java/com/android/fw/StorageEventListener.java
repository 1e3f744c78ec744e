package com.android.fw;

/**
 * The newState value is passed through as an int with no range checked here.
 */
public interface StorageEventListener {
    /**
     * Callback indicating that a volume state has been changed.
     */
    public void onVolumeStateChanged(String volFsUuid, String volLabel, boolean isPrimary, int newState);

}
