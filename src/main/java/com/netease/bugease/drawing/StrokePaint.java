/*
 * Paint preset for freehand drawing with anti-aliased strokes and rounded joins and caps. It is
 * either a 3-wide red pen or a 20-wide black eraser.
 */
package com.netease.bugease.drawing;

import android.graphics.Color;
import android.graphics.Paint;

public class StrokePaint extends Paint {

	/**
	 * Instance constants; only defaultWidth and defaultColor are read here, by the constructor.
	 */
	public final int defaultWidth = 3;
	public final int defaultColor = Color.RED;
	public final int eraserWidth = 20;

	public StrokePaint(boolean eraser) {
		if (eraser) {
			useEraserStyle();
		} else {
			applyPen(defaultWidth, defaultColor);
		}
	}

	private void applyPen(int width, int color) {
		applyBaseStyle();
		setColor(color);
		setStrokeWidth(width);
	}

	private void useEraserStyle() {
		applyBaseStyle();
		setColor(Color.BLACK);
		setStrokeWidth(20.0F);
	}

	private void applyBaseStyle() {
		setAntiAlias(true);
		setDither(true);
		setStyle(Paint.Style.STROKE);
		// Round joins and caps keep corners and line ends smooth on short freehand segments.
		setStrokeJoin(Paint.Join.ROUND);
		setStrokeCap(Paint.Cap.ROUND);
	}
}
