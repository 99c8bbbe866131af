/*
 * Marker contract with one deprecated, argument-free hook named onDeprecated.
 */
package app.network.callback;

@Deprecated
public interface DeprecatedCallback {
  @Deprecated
  void onDeprecated();
}
