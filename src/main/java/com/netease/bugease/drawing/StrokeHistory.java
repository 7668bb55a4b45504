/*
 * Keeps two independent undo/redo stacks, one for strokes and one for text marks. Each stack is a
 * pair of lists whose last elements are the tops. Undo moves the newest item onto its redo list,
 * and redo moves it back. Each call returns false and changes nothing when its source list is
 * empty.
 */
package com.netease.bugease.drawing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StrokeHistory implements Serializable {

	/**
	 * Items currently shown, in drawing order, with the newest last.
	 */
	public List<Stroke> undoStrokes;

	public List<Stroke> redoStrokes;

	public List<Stroke> undoTexts;

	public List<Stroke> redoTexts;

	public StrokeHistory() {
		undoStrokes = new ArrayList<Stroke>();
		redoStrokes = new ArrayList<Stroke>();
		undoTexts = new ArrayList<Stroke>();
		redoTexts = new ArrayList<Stroke>();
	}

	public boolean redo() {
		boolean isProcessed = false;
		if (redoStrokes.size() > 0) {
			// For example, undo [a,b] and redo [c] become undo [a,b,c] and redo [] after one redo.
			undoStrokes.add(redoStrokes.get(redoStrokes.size() - 1));
			redoStrokes.remove(redoStrokes.size() - 1);
			isProcessed = true;
		}
		return isProcessed;
	}

	public boolean undo() {
		boolean isProcessed = false;
		if (undoStrokes.size() > 0) {
			redoStrokes.add(undoStrokes.get(undoStrokes.size() - 1));
			undoStrokes.remove(undoStrokes.size() - 1);
			isProcessed = true;
		}
		return isProcessed;
	}

	public boolean redoText() {
		boolean isProcessed = false;
		if (redoTexts.size() > 0) {
			undoTexts.add(redoTexts.get(redoTexts.size() - 1));
			redoTexts.remove(redoTexts.size() - 1);
			isProcessed = true;
		}
		return isProcessed;
	}

	public boolean undoText() {
		boolean isProcessed = false;
		// Works like undo but on the text lists, leaving the stroke lists untouched.
		if (undoTexts.size() > 0) {
			redoTexts.add(undoTexts.get(undoTexts.size() - 1));
			undoTexts.remove(undoTexts.size() - 1);
			isProcessed = true;
		}
		return isProcessed;
	}

}
