/*
 * Stand-in for the support-library era flexbox (com.google.android:flexbox, not served by any
 * registry; the served 3.x is built on AndroidX and does not fit the support RecyclerView).
 * Lays children out in rows, left to right, wrapping to a new row when one is full.
 */
package com.google.android.flexbox;

import java.util.ArrayList;
import java.util.List;

/** Row breaking and main-axis placement shared by FlexboxLayout and FlexboxLayoutManager. */
final class FlexLines {

    static final class Line {
        final List<Integer> items = new ArrayList<>();
        int mainSize;
        int crossSize;
    }

    private FlexLines() {
    }

    /** widths/heights include margins; gap is the space kept between two items of a row. */
    static List<Line> breakLines(int[] widths, int[] heights, int available, boolean wrap, int gap) {
        List<Line> lines = new ArrayList<>();
        Line line = new Line();
        for (int i = 0; i < widths.length; i++) {
            int extra = line.items.isEmpty() ? 0 : gap;
            if (wrap && !line.items.isEmpty() && line.mainSize + extra + widths[i] > available) {
                lines.add(line);
                line = new Line();
                extra = 0;
            }
            line.items.add(i);
            line.mainSize += extra + widths[i];
            line.crossSize = Math.max(line.crossSize, heights[i]);
        }
        if (!line.items.isEmpty()) {
            lines.add(line);
        }
        return lines;
    }

    /** Left edges of the items of one row for the given justify-content value. */
    static int[] place(Line line, int[] widths, int available, int justifyContent, int gap) {
        int count = line.items.size();
        int free = Math.max(0, available - line.mainSize);
        float start;
        float between = gap;
        switch (justifyContent) {
            case FlexboxLayout.JUSTIFY_CONTENT_FLEX_END:
                start = free;
                break;
            case FlexboxLayout.JUSTIFY_CONTENT_CENTER:
                start = free / 2f;
                break;
            case FlexboxLayout.JUSTIFY_CONTENT_SPACE_BETWEEN:
                start = 0;
                between += count > 1 ? free / (float) (count - 1) : 0;
                break;
            case FlexboxLayout.JUSTIFY_CONTENT_SPACE_AROUND:
                start = free / (float) count / 2f;
                between += free / (float) count;
                break;
            default:
                start = 0;
                break;
        }
        int[] lefts = new int[count];
        float x = start;
        for (int i = 0; i < count; i++) {
            lefts[i] = Math.round(x);
            x += widths[line.items.get(i)] + between;
        }
        return lefts;
    }
}
