package app.mvp.base;

/**
 * model层基础接口
 */

public interface MvpModel {

}
