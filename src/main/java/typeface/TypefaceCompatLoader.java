package typeface;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;

import androidx.core.provider.FontsContractCompat;

/**
 * Builds a typeface from fetched font files.
 */
public class TypefaceCompatLoader {
    public static final TypefaceCompatLoader impl = new TypefaceCompatLoader();

    public Typeface createTypeface(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
