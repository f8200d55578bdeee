package app.tasks;

import androidx.core.provider.FontsContractCompat;

/**
 * One font file returned by a font provider, with the provider's result code for it.
 */
public final class SaveTask extends FontsContractCompat.FontInfo {
    public final int resultCode;

    public SaveTask(FontsContractCompat.FontInfo info) {
        super(info.getUri(), info.getTtcIndex(), info.getWeight(), info.isItalic(), info.getResultCode());
        this.resultCode = info.getResultCode();
    }
}
