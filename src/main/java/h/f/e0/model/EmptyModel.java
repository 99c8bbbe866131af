package h.f.e0.model;

/**
 * 空的 model 占位类
 */

public class EmptyModel {}
