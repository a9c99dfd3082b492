/*
 * Places its children on invisible circles around a center view. updateLayout groups children by
 * the Integer tag under material_clock_level, counting untagged ones as 1, and skips the center
 * view and views tagged "skip". It then spaces each group evenly on a circle whose radius depends
 * on the group and applies the new constraints. Adding or removing a child posts a deferred
 * relayout that replaces any relayout already queued, while the end of inflation and setRadius lay
 * out immediately. The background is a white shape whose corners are rounded by half the shorter
 * side.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.google.android.material.R;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;

/** The radial layout will lay out its children radially. */
public class RadialLayout extends ConstraintLayout {
    /**
     * Assigned by createBackground from the constructor; setBackgroundColor recolors this drawable
     * instead of replacing the background.
     */
    public MaterialShapeDrawable backgroundDrawable;
    public int radius;
    public final Runnable relayoutTask;

    public RadialLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadialLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

        Drawable background = createBackground();
        setBackground(background);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RadialViewGroup, defStyleAttr, 0);
        // The radius is in pixels and is 0 when the attribute is absent.
        radius = attributes.getDimensionPixelSize(R.styleable.RadialViewGroup_materialCircleRadius, 0);
        // One Runnable instance is kept so that removeCallbacks in scheduleUpdate can find and
        // drop a pending post of it.
        relayoutTask = this::updateLayout;
        attributes.recycle();
    }

    public static boolean isSkipped(View view) {
        // A view with a null or non-matching tag is never skipped.
        return "skip".equals(view.getTag());
    }

    public final void arrangeInCircle(List<View> views, ConstraintSet constraintSet, int radius) {
        float angle = 0;

        for (View view : views) {
            constraintSet.constrainCircle(view.getId(), R.id.circle_center, radius, angle);
            // Angles are in degrees; for example, four views land at 0, 90, 180 and 270. The loop
            // body runs only when the list is non-empty, so the division never divides by zero.
            angle += 360f / views.size();
        }
    }

    public final Drawable createBackground() {
        backgroundDrawable = new MaterialShapeDrawable();

        // A relative corner size of 0.5 rounds each corner by half the shorter side, which turns a
        // square view into a circle.
        backgroundDrawable.setCornerSize(new RelativeCornerSize(0.5f));
        backgroundDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));

        return backgroundDrawable;
    }

    public int getRadiusFor(int categoryId) {
        switch (categoryId) {
            // Category 2 sits on an inner ring; for example a radius of 300 gives
            // Math.round(198.0) = 198. Category 1 and any unknown id use the full radius.
            case 2: return Math.round(.66f * radius);
            case 1:
            default: return radius;
        }
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        updateLayout();
    }

    public void updateLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the children's current constraints, so only the circle constraints set
        // below change.
        constraintSet.clone(this);

        // Maps category IDs to their corresponding elements
        final var elementGroups = new HashMap<Integer, List<View>>();

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            // If it's the center item or it has the skip tag, don't do any layout arrangement
            if (view.getId() == R.id.circle_center || isSkipped(view)) {
                continue;
            }

            // A tag that is not an Integer throws ClassCastException here.
            Integer categoryId = (Integer) view.getTag(R.id.material_clock_level);

            // View types with no category needs to be categorized under 1
            if (categoryId == null) {
                categoryId = 1;
            }

            if (!elementGroups.containsKey(categoryId)) {
                elementGroups.put(categoryId, new ArrayList<>());
            }

            elementGroups.get(categoryId).add(view);
        }

        // Arrange each element in an invisible circle
        for (var e : elementGroups.entrySet()) {
            arrangeInCircle(e.getValue(), constraintSet, getRadiusFor(e.getKey()));
        }

        // The circle constraints take effect only when the set is applied back to this layout.
        constraintSet.applyTo(this);
    }

    public final void scheduleUpdate() {
        Handler handler = getHandler();
        // getHandler returns null while the view is not attached, and in that case no relayout is
        // queued.
        if (handler != null) {
            handler.removeCallbacks(relayoutTask);
            handler.post(relayoutTask);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);

        // Ensure the views all have IDs
        if (child.getId() == View.NO_ID) {
            // ConstraintSet refers to views by id, so a child without one could not be placed on a
            // circle.
            child.setId(View.generateViewId());
        }

        scheduleUpdate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The layout runs at once here, when every inflated child is present.
        updateLayout();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        scheduleUpdate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the fill color of the shaped drawable changes, so the circular shape stays in
        // place.
        backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
