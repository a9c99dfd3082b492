package unnamed;

import android.content.Context;

/**
 * Built by each screen once its view exists, from the app's storage, the screen's context and the
 * session's configuration; the screen's toolbar shows it as its left icon while a user is signed
 * in. The storage and configuration types are not yet settled by their owners, so they are kept
 * as given. Its art is a plain placeholder: a solid circle in the accent colour.
 */
public class AnalyticsTracker extends android.graphics.drawable.Drawable {
    private final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);

    public final Object storage;
    public final Context context;
    public final Object config;

    public AnalyticsTracker(Object storage, Context context, Object config) {
        this.storage = storage;
        this.context = context;
        this.config = config;
        paint.setColor(androidx.core.content.ContextCompat.getColor(context, com.daltatec.spoc.payapp.R.color.color_accent));
    }

    @Override
    public void draw(android.graphics.Canvas canvas) {
        android.graphics.Rect bounds = getBounds();
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(android.graphics.ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return android.graphics.PixelFormat.TRANSLUCENT;
    }

    /** A small round icon. */
    @Override
    public int getIntrinsicWidth() {
        return 48;
    }

    @Override
    public int getIntrinsicHeight() {
        return 48;
    }
}
