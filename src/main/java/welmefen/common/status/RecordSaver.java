package welmefen.common.status;

/**
 * 播放记录的保存者（PlayRecordManager、EducationRecordModel），向 RecordStatusHelper 注册。
 */
public interface RecordSaver {

    /**
     * 保存当前这段播放记录
     *
     * @param isStartNew 保存后是否从当前位置开始新的一段
     */
    void save(boolean isStartNew);
}
