/*
 * Adds nothing to ImageCallback; ImageLoader's load methods require this subtype.
 */
package app.image.callback;

public abstract class SimpleImageCallback<R> extends ImageCallback<R> {

}
