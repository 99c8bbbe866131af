package app.vote.fab;

/**
 * Fab基类
 */
public abstract class FabBase {

}
