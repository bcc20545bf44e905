/*
 * Abstract scroll callback whose two hooks do nothing, so subclasses override either or both.
 */
package com.rennolia.wallpaper.bird.hd.interfaces;

public abstract class OnScrollChange {

    public void onScroll(int x, int y, int oldx, int oldy) {

    }

    public void onScrollStopped() {

    }
}
