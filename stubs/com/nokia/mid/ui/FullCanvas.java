/*
 * Stand-in for the Nokia UI API's FullCanvas, which no registry serves here: a Canvas that
 * shows full screen, so that keyPressed gets the device's raw codes, soft keys included.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Unlike Nokia's FullCanvas, addCommand does not throw here.
 */
public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
