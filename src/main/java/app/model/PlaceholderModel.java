/*
 * Declares an empty model type with no fields or methods.
 */
package app.model;

public class PlaceholderModel {
}
