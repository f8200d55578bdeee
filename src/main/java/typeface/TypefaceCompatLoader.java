package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

import app.tasks.SaveTask;

/**
 * Builds a typeface from fetched font files.
 */
public class TypefaceCompatLoader {
    public static final TypefaceCompatLoader impl = new TypefaceCompatLoader();

    public Typeface createTypeface(Context context, SaveTask[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
