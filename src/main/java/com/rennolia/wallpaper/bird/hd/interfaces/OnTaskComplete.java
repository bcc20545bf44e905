/*
 * Single-method callback that hands a FlickerImages result to whoever implements it.
 */
package com.rennolia.wallpaper.bird.hd.interfaces;

import com.rennolia.wallpaper.bird.hd.flicker.FlickerImages;

public interface OnTaskComplete {
    void onComplete(FlickerImages result);
}
