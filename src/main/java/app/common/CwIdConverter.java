package app.common;

/**
 * The courseware id under which VideoDao matches stored rows. The tree stores and reads cwID as
 * the server gives it, so the id is kept as it is; null reads as empty.
 */
public class CwIdConverter {

    public static String convert(String cwId) {
        return cwId == null ? "" : cwId;
    }
}
