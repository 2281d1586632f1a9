package com.dornelix.artwallpapers.actvt;

/**
 * Called by the adapters when an image has finished loading.
 */
public interface Listener {

    void imageLoaded();
}
