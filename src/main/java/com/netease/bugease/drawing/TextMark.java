/*
 * Mutable text label with integer x and y coordinates and a visibility flag. Its text starts as an
 * empty string rather than null.
 */
package com.netease.bugease.drawing;

public class TextMark {

	public int posX;
	public int posY;
	public boolean visible;
	public CharSequence text;

	public TextMark(int initPosX, int initPosY, boolean isVisible) {
		posX = initPosX;
		posY = initPosY;
		visible = isVisible;
		text = "";
	}

	public void setText(CharSequence dText) {
		text = dText;
	}

	public void setPosition(int left, int top) {
		posX = left;
		posY = top;
	}
}
