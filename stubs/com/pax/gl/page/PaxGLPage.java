// Stands in for the terminal vendor's printer page library (PaxGLPage): the app builds receipt
// pages with it and renders them to bitmaps for the terminal's printer. Only the members the app
// calls are here; page building and rendering need the vendor's library on the terminal.
package com.pax.gl.page;

import android.content.Context;
import android.graphics.Bitmap;

/** The vendor's page builder: creates receipt pages and renders them to bitmaps. */
public class PaxGLPage {
    private static PaxGLPage instance;

    public final Context context;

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
        throw new UnsupportedOperationException("receipt pages come with the terminal vendor's printer library");
    }

    public Bitmap pageToBitmap(IPage page, int width) {
        throw new UnsupportedOperationException("page rendering comes with the terminal vendor's printer library");
    }
}
