package app.transcode;

/**
 * A registered transcoding from one resource class to another.
 */
public final class TranscoderEntry {
    public Class fromClass;
    public Class toClass;
}
