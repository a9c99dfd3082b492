/*
 * Reads styled attribute values from Android TypedArrays, sending resource references through
 * AppCompatResources and theme-attribute references through the context's theme. Text-appearance
 * styles are also turned into pixel sizes for line height and text size. Each lookup falls back to
 * the array's own value or to a caller default when no resource applies. Every TypedArray obtained
 * here is recycled before returning, while arrays passed in are left to the caller. Font-scale
 * helpers read fontScale from the current configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import com.google.android.material.R;
import com.google.android.material.resources.TextAppearance;

/**
 * Utility class for retrieving values from TypedArrays (with theme fallback).
 */
public class ResourceUtils {

    public static ColorStateList getColorStateList(Context context, TintTypedArray a, int index) {
        // A resource id goes through AppCompatResources first. An inline color (id 0) or a failed
        // load falls back to the array's own getColorStateList, which is null when the index has
        // no value.
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return a.getColorStateList(index);
    }


    public static ColorStateList getColorStateList(Context context, TypedArray a, int index) {
        // Same lookup as the TintTypedArray overload, for a plain TypedArray.
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return a.getColorStateList(index);
    }

    public static int getComplexUnit(TypedValue value) {
        // Returns only the unit part of a dimension value, such as COMPLEX_UNIT_SP, which the
        // style readers below compare against.
        return value.getComplexUnit();
    }

    public static int getDimensionPixelSize(
            Context context, TypedArray attributes, int index, int defaultValue) {
        TypedValue temp = new TypedValue();
        // When the attribute holds a theme-attribute reference, temp.data is the referenced
        // attribute id. It is resolved against the theme in a one-entry array, read at index 0 and
        // recycled. Otherwise the array resolves the dimension itself, returning defaultValue if
        // it is absent.
        if (attributes.getValue(index, temp) && temp.type == TypedValue.TYPE_ATTRIBUTE) {
            TypedArray ta =
                    context.getTheme().obtainStyledAttributes(new int[]{temp.data});
            int dimen = ta.getDimensionPixelSize(0, defaultValue);
            ta.recycle();
            return dimen;
        }
        return attributes.getDimensionPixelSize(index, defaultValue);
    }

    public static Drawable getDrawable(Context context, TypedArray a, int index) {
        // Same pattern as getColorStateList: resource ids load via AppCompatResources; otherwise
        // the array's own drawable is returned, possibly null.
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return a.getDrawable(index);
    }

    /**
     * Gets the current system font scale value.
     *
     * @param context context to read the configuration from
     * @return Font scale multiplier (1.0 = default, >1.0 = larger text)
     */
    public static float getFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    /**
     * @return {@code attrId} if {@code a} has the defined value, otherwise {@code fallbackAttrId}
     */
    public static int getIndexOrDefault(TypedArray a, int attrId, int fallbackAttrId) {
        // Returns an index, not a value, so callers read whichever index holds data.
        if (a.hasValue(attrId)) {
            return attrId;
        } else {
            return fallbackAttrId;
        }
    }

    public static TextAppearance getTextAppearance(Context context, TypedArray a, int index) {
        // Returns null both for a missing value and for an inline value that has no resource id.
        if (a.hasValue(index)) {
            int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                return new TextAppearance(context, resourceId);
            }
        }
        return null;
    }


    public static int getThemeDimensionPixelSize(Context context, int styleResId, int defaultValue) {
        // Reads a line height from a text-appearance style, trying android:lineHeight first and
        // the library's lineHeight only if that is absent. SP is scaled by density alone, so 20sp
        // at density 2.0 becomes round(20 × 2.0) = 40 px whatever the font scale. Other units go
        // through complexToDimensionPixelSize, and a zero style id or a missing line height
        // returns defaultValue.
        if (styleResId != 0) {
            TypedArray ta = context.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
            TypedValue value = new TypedValue();
            boolean result = ta.getValue(R.styleable.MaterialTextAppearance_android_lineHeight, value);
            if (!result) {
                result = ta.getValue(R.styleable.MaterialTextAppearance_lineHeight, value);
            }
            ta.recycle();

            if (result) {
                if (getComplexUnit(value) == TypedValue.COMPLEX_UNIT_SP) {
                    // Convert SP to PX
                    return Math.round(TypedValue.complexToFloat(value.data)
                            * context.getResources().getDisplayMetrics().density);
                } else {
                    return TypedValue.complexToDimensionPixelSize(value.data,
                            context.getResources().getDisplayMetrics());
                }
            }
        }
        return defaultValue;
    }


    /**
     * Gets dimension from a style resource.
     */
    public static int getStyleDimensionPixelSize(Context context, int styleResId, int defaultValue) {
        // Same conversion for android:textSize of a TextAppearance style; for example, 14sp at
        // density 3.0 gives round(14 × 3.0) = 42 px.
        if (styleResId != 0) {
            TypedArray ta = context.obtainStyledAttributes(styleResId, R.styleable.TextAppearance);
            TypedValue value = new TypedValue();
            boolean result = ta.getValue(R.styleable.TextAppearance_android_textSize, value);
            ta.recycle();

            if (result) {
                if (getComplexUnit(value) == TypedValue.COMPLEX_UNIT_SP) {
                    // Convert SP to PX manually
                    return Math.round(TypedValue.complexToFloat(value.data)
                            * context.getResources().getDisplayMetrics().density);
                } else {
                    // Use standard conversion for DP, PX, and other units
                    return TypedValue.complexToDimensionPixelSize(value.data,
                            context.getResources().getDisplayMetrics());
                }
            }
        }
        return defaultValue;
    }

    /**
     * Checks if large font scale is active.
     *
     * @param context context to read the configuration from
     * @return True if font scale >= 1.3x
     */
    public static boolean isLargeFont(Context context) {
        // For example, a scale of 1.15 gives false and 1.3 gives true.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Checks if extra large font scale is active.
     *
     * @param context context to read the configuration from
     * @return True if font scale >= 2.0x
     */
    public static boolean isExtraLargeFont(Context context) {
        // Every scale that passes this check also passes isLargeFont.
        return context.getResources().getConfiguration().fontScale >= 2.0f;
    }
}
