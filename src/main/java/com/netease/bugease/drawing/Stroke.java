/*
 * One drawn stroke: its width plus a path and paint. The path and paint start null and are
 * assigned by the caller.
 */
package com.netease.bugease.drawing;

import android.graphics.Paint;
import android.graphics.Path;

public class Stroke {

	public int width;
	public Path path;
	public Paint paint;

	public Stroke(int strokeWidth) {
		width = strokeWidth;
	}
}
