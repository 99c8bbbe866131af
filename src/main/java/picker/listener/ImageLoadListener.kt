package picker.listener

import com.luck.picture.lib.listener.OnImageCompleteCallback

/**
 * Told when a long image starts and finishes loading (the picker's preview).
 */
interface ImageLoadListener : OnImageCompleteCallback
