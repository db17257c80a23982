package theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** A colour from the theme attribute attr, or defaultColor when the theme lacks it. */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int resolveColor(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }
}
