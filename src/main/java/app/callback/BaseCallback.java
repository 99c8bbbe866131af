package app.callback;

/**
 * description: 基本回调类
 */
public interface BaseCallback {

}
