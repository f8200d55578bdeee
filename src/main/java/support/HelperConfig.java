package support;

import crop.CropViewHelper;

/**
 * The same start-for-result contract, as the crop screen names it.
 */
public final class HelperConfig extends CropViewHelper {
}
