package media.source

/** What ImageRequest.decodeSource gives: the source an image request decodes. */
class ImageSource
