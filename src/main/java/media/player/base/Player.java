package media.player.base;

import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * Description: 播放器接口定义
 */
public interface Player {

    /**
     * 获取当前播放的时间
     */
    int getCurrentPosition();

    /**
     * 获取视频总时长
     */
    int getDuration();

    /**
     * 获取播放器类型
     */
    int getPlayerType();

    /**
     * 判断是否正在播放
     */
    boolean isPlaying();

    /**
     * 释放资源
     */
    void release();

    /**
     * 跳转到指定位置
     */
    void seekTo(int msec);

    /**
     * 设置播放器视图
     */
    void setDisplay(SurfaceHolder holder);

    /**
     * 设置播放速度
     */
    void setSpeed(float speed);

    /**
     * 设置要播放的视频url和请求头
     */
    void setDataSource(String url, Map<String, String> header);

    /**
     * 设置渲染用的Surface
     */
    void setSurface(Surface surface);

    /**
     * 预加载
     */
    void prepare();

    /**
     * 启动播放器
     */
    void start();

    /**
     * 停止播放器
     */
    void stop();

    /**
     * 获取播放速度
     */
    float getSpeed();

    /**
     * 设定音量大小
     */
    boolean setVolume(float v1, float v2);

    /**
     * 暂停播放器
     */
    void pause();
}
