// Stands in for the terminal vendor's printer page library (com.pax.gl.page), which is not served:
// only the members the receipt code calls; Page keeps what is added, PaxGLPage draws it.
package com.pax.gl.page;

import android.graphics.Bitmap;

/** A printer page made of lines; each line is made of units (text or a bitmap) with an alignment. */
public interface IPage {

    /** Horizontal alignment of a unit in its line. */
    enum EAlign {
        LEFT,
        CENTER,
        RIGHT
    }

    /** One line of the page. Each addUnit returns the same line, for chaining. */
    interface ILine {
        ILine addUnit(String text, int fontSize);

        ILine addUnit(String text, int fontSize, EAlign align);

        ILine addUnit(String text, int fontSize, EAlign align, int style);

        ILine addUnit(Bitmap bitmap, EAlign align);
    }

    /** Appends a new, empty line to the page and returns it. */
    ILine addLine();

    /** A unit made apart from the page's lines, to be set up and added later. */
    interface IUnit {
    }

    /** Makes a unit that belongs to no line yet. */
    IUnit createUnit();
}
