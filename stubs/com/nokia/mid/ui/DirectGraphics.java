/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry serves here: only the
 * members the game calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

/**
 * Declares only this method and FLIP_HORIZONTAL; Nokia's DirectGraphics also has vertical flips,
 * rotations and pixel methods.
 */
public interface DirectGraphics {

	int FLIP_HORIZONTAL = 8192;

	void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
