/*
 * Callback whose method does nothing unless overridden; it receives an ImageInfoContainer and an
 * int position.
 */
package com.rennolia.wallpaper.bird.hd.interfaces;

import com.rennolia.wallpaper.bird.hd.flicker.sizes.ImageInfoContainer;

public class OnReceiveImageSizes {
    public void onImageSizeReceive(ImageInfoContainer result, int position) {
    }
}
