package app.image.request;

/**
 * The name callers give ImageOptions.Builder.
 */
public class ImageOptionsBuilder extends ImageOptions.Builder {
}
