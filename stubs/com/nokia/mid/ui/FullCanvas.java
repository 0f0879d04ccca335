/*
 * Stand-in for Nokia's UI API class com.nokia.mid.ui.FullCanvas, which no
 * package registry serves: a Canvas that takes the whole screen, done here
 * with MIDP 2.0's full-screen mode.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    /**
     * Commands can still be added here, unlike Nokia's, which throws.
     */
    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
