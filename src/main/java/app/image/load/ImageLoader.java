package app.image.load;

/**
 * 图片加载：应用启动时初始化
 */
public final class ImageLoader {

    private static volatile boolean initialized;

    private ImageLoader() {
    }

    public static void init() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
