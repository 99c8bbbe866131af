/*
 * Builds an exam service address by concatenating two configuration properties from ConfigManager:
 * a base address key and an endpoint key.
 */
package exam.result.upload;

import app.core.util.ConfigManager;

public class ExamUrl {

    public static String joinProperties(String suffix, String half4k) {
        return ConfigManager.getInstance().getProperties().getProperty(suffix)
                + ConfigManager.getInstance().getProperties().getProperty(half4k);
    }

    public static String getPaperQuestionUrl() {
        return joinProperties("examapi", "EXAM_QZ_PAPERQUESTIONALLINFOS_INTERFACE");
    }
}
