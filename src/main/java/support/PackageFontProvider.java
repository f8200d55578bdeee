package support;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.internal.ads.lq0;

/**
 * Asks the request's font provider for its fonts. The result holds the status in b and the fonts
 * in c.
 */
public final class PackageFontProvider {
    public static lq0 fetchFonts(Context context, FontRequest request) throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        return new lq0(result.getStatusCode(), result.getFonts());
    }
}
