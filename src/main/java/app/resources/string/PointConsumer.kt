/*
 * Takes a scale and translation, a crop rectangle given by two corners, and a position.
 */
package app.resources.string

interface PointConsumer {
    fun setTransform(scale: Float, transformX: Float, transformY: Float)
    fun setCropRect(cropX1: Float, cropY1: Float, cropX2: Float, cropY2: Float)
    fun setPosition(positionX: Float, positionY: Float)
}
