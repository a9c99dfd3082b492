// Stands in for the page of the terminal vendor's printer page library (com.pax.gl.page), which is
// not served: it keeps the lines and units the receipt code adds, for PaxGLPage to draw.
package com.pax.gl.page;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** A page's lines, each a list of units (text with its size, alignment and style, or a bitmap). */
class Page implements IPage {
    final List<Line> lines = new ArrayList<>();

    @Override
    public IUnit createUnit() {
        return new IUnit() {
        };
    }

    /** The page's text: a line each, top to bottom, its text units side by side ("  " between). */
    String text() {
        StringBuilder text = new StringBuilder();
        for (Line line : lines) {
            StringBuilder units = new StringBuilder();
            for (Unit unit : line.units) {
                if (unit.text != null && !unit.text.isEmpty()) {
                    units.append(units.length() > 0 ? "  " : "").append(unit.text);
                }
            }
            text.append(units).append('\n');
        }
        return text.toString();
    }

    @Override
    public ILine addLine() {
        Line line = new Line();
        lines.add(line);
        return line;
    }

    /** A unit of a line: text (size in pixels, style 1 bold) or a bitmap, with its alignment. */
    static final class Unit {
        final String text;
        final int fontSize;
        final EAlign align;
        final int style;
        final Bitmap bitmap;

        Unit(String text, int fontSize, EAlign align, int style, Bitmap bitmap) {
            this.text = text;
            this.fontSize = fontSize;
            this.align = align;
            this.style = style;
            this.bitmap = bitmap;
        }
    }

    static final class Line implements ILine {
        final List<Unit> units = new ArrayList<>();

        @Override
        public ILine addUnit(String text, int fontSize) {
            return addUnit(text, fontSize, EAlign.LEFT, 0);
        }

        @Override
        public ILine addUnit(String text, int fontSize, EAlign align) {
            return addUnit(text, fontSize, align, 0);
        }

        @Override
        public ILine addUnit(String text, int fontSize, EAlign align, int style) {
            units.add(new Unit(text != null ? text : "", fontSize, align, style, null));
            return this;
        }

        @Override
        public ILine addUnit(Bitmap bitmap, EAlign align) {
            // No bitmap (a logo that is not there) takes no room.
            units.add(bitmap != null ? new Unit(null, 0, align, 0, bitmap) : new Unit("", 0, align, 0, null));
            return this;
        }
    }
}
