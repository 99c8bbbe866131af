package app.net.model;

/**
 * 网络请求模型
 */
public class NetModel {

}
