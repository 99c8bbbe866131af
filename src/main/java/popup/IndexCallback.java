package popup;

/**
 * Listener for changes to a selected index.
 */
public interface IndexCallback {
    /**
     * 索引改变回调
     *
     * @param index 索引
     */
    void onIndexChanged(int index);

}
