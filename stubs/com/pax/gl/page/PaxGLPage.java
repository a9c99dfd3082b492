// Stands in for the terminal vendor's printer page library (PaxGLPage), which is not served: the
// app builds receipt pages with it and has them drawn into bitmaps for the terminal's printer. This
// draws a page's lines top to bottom, black on white: the units of a line share its width equally,
// each aligned in its share; a text unit's lines ("\n") take its font size in pixels.
package com.pax.gl.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The vendor's page builder: creates receipt pages and draws them into bitmaps. */
public class PaxGLPage {
    private static PaxGLPage instance;

    public final Context context;
    /** The text of each page drawn, in order, as Page.text lays it out (what the tests read of a receipt). */
    public final List<String> drawnTexts = new CopyOnWriteArrayList<>();

    private PaxGLPage(Context context) {
        this.context = context;
    }

    /** Created on the first call; later calls return the same builder. */
    public static synchronized PaxGLPage getInstance(Context context) {
        if (instance == null) {
            instance = new PaxGLPage(context);
        }
        return instance;
    }

    public IPage createPage() {
        return new Page();
    }

    /** The page drawn into a bitmap of the width (pixels) and the height its lines take. */
    public Bitmap pageToBitmap(IPage page, int width) {
        Page content = (Page) page;
        drawnTexts.add(content.text());
        int height = 0;
        for (Page.Line line : content.lines) {
            height += lineHeight(line);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        int top = 0;
        for (Page.Line line : content.lines) {
            int share = width / Math.max(line.units.size(), 1);
            for (int i = 0; i < line.units.size(); i++) {
                draw(canvas, paint, line.units.get(i), i * share, share, top);
            }
            top += lineHeight(line);
        }
        return bitmap;
    }

    private static void draw(Canvas canvas, Paint paint, Page.Unit unit, int left, int width, int top) {
        if (unit.bitmap != null) {
            canvas.drawBitmap(unit.bitmap, left + offset(unit.align, width, unit.bitmap.getWidth()), top, paint);
            return;
        }
        paint.setTextSize(unit.fontSize);
        paint.setTypeface(unit.style == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        int baseline = top;
        for (String text : unit.text.split("\n", -1)) {
            baseline += unit.fontSize;
            canvas.drawText(text, left + offset(unit.align, width, (int) paint.measureText(text)), baseline, paint);
        }
    }

    private static int offset(IPage.EAlign align, int width, int content) {
        return align == IPage.EAlign.CENTER ? (width - content) / 2 : align == IPage.EAlign.RIGHT ? width - content : 0;
    }

    /** The height of a line: its tallest unit (a text unit's lines at its font size, plus a fifth). */
    private static int lineHeight(Page.Line line) {
        int height = 0;
        for (Page.Unit unit : line.units) {
            int unitHeight = unit.bitmap != null ? unit.bitmap.getHeight()
                : unit.text.split("\n", -1).length * unit.fontSize + unit.fontSize / 5;
            height = Math.max(height, unitHeight);
        }
        return height;
    }
}
