package exam.type;

/**
 * 试题类型检查工具类，统一管理所有题型判断方法。
 */
public class ExamTypeCheck {

    // ─── 基础选择题判断 ───────────────────────────────────────

    /** 是否为单选题 */
    public static boolean isSingleChoice(int qType) {
        return 11 == qType;
    }

    /** 是否为单项或多项选择题 */
    public static boolean isChoiceOrMultiType(int qType) {
        // Accepts exactly 11 and 13, the same codes as isSelectType.
        return qType == 11 || qType == 13;
    }

    /** 是否为单项填空 */
    public static boolean isSingleBlank(int qType) {
        return qType == 2;
    }

    /** 是否为填空题（含变式） */
    public static boolean isFillType(int qType) {
        return qType == 7 || qType == 8 || qType == 10 || qType == 9;
    }

    /** 是否为填空题（含变式）或题型 21 */
    public static boolean isFillFamily(int qType) {
        // Same codes as isFillType plus code 21.
        return qType == 7 || qType == 8 || qType == 10 || qType == 9 || qType == 21;
    }

    /** 是否为仅填空题 */
    public static boolean isFillOnly(int qType) {
        return qType == 7;
    }

    /** 是否为选择类题型（含多项、不定项、单项填空） */
    public static boolean isChoiceFamily(int qType) {
        // Accepts 11 through 14, the same set as isAnyChoiceType.
        return qType == 11 || qType == 12 || qType == 13 || qType == 14;
    }

    /** 是否为单选或单项填空 */
    public static boolean isChoiceOrBlank(int qType) {
        // Code 22 is matched here and by no other check in this class.
        return qType == 11 || qType == 12 || qType == 22;
    }

    /** 是否为多项选择、不定项选 */
    public static boolean isMultiChoiceFamily(int qType) {
        return qType == 13 || qType == 14;
    }

    /** 是否为选择/多填 */
    public static boolean isMultiFillOrChoice(int qType) {
        // Accepts 12 and 14, the same codes as isMultiFillType.
        return qType == 12 || qType == 14;
    }

    /** 是否为配对的选择题 */
    public static boolean isPairedChoiceType(int qType) {
        // Accepts 11 and 12, the same codes as isSingleAndPlural.
        return qType == 11 || qType == 12;
    }

    // ─── 推理型/计算型判断 ───────────────────────────────────

    /** 是否为推理型选择题 */
    public static boolean isReasoningType(int qType) {
        return qType == 17;
    }

    /** 是否为计算型试题 */
    public static boolean isCalculationType(int qType) {
        return qType == 28;
    }

    // ─── 阅读题型判断 ────────────────────────────────────────

    /** 是否为阅读题（视频阅读、图文阅读或算术阅读） */
    public static boolean isReadingType(int qType) {
        return qType == 4 || qType == 5 || qType == 6;
    }

    // ─── 材料题判断 ──────────────────────────────────────────

    /** 是否为材料分析题 */
    public static boolean isMaterialType(int qType) {
        return qType == 20;
    }

    /** 是否为材料分析题或试题组 */
    public static boolean isMaterialOrGroup(int qType) {
        return qType == 20 || qType == 19;
    }

    // ─── 选择/填空判断 ───────────────────────────────────────

    /** 是否为选择型唯一题（单选/多选/单项填空/多项填空） */
    public static boolean isAnyChoiceType(int qType) {
        return qType == 11 || qType == 13
                || qType == 12 || qType == 14;
    }

    /** 是否为可选择题型（单选/多选） */
    public static boolean isSelectType(int qType) {
        return qType == 11 || qType == 13;
    }

    /** 是否为多选或多项填空 */
    public static boolean isMultiFillType(int qType) {
        return qType == 12 || qType == 14;
    }

    // ─── 可评分判断 ──────────────────────────────────────────

    /**
     * 是否为可评分题型
     */
    public static boolean isGradable(int questionType) {
        // Covers every isFillFamily and isMaterialOrGroup code, plus 1, 2, 3, 18, 23 and 24. No
        // code from 11 to 14 counts as gradable.
        return questionType == 1 || questionType == 2 || questionType == 3
                || questionType == 7 || questionType == 8 || questionType == 9
                || questionType == 10 || questionType == 18 || questionType == 19
                || questionType == 20 || questionType == 21
                || questionType == 23 || questionType == 24;
    }

    /** 是否为特殊类型 */
    public static boolean isSpecialType(int questionType) { return questionType == 26; }

    // ─── 成对选择判断 ────────────────────────────────────────

    /** 是否为成对选择题（单选/多选） */
    public static boolean isSingleAndPlural(int qType) {
        return (qType == 11) || (qType == 12);
    }

    // ─── 开关控制组合判断 ────────────────────────────────────

    /**
     * 根据开关判断单选类型
     *
     * @param qType     试题类型
     * @param boleanSdk 开关参数
     * @return true 表示符合
     */
    public static boolean isSingleChoiceWithFlag(int qType, boolean boleanSdk) {
        // Always false when boleanSdk is false, whatever qType is.
        return isSingleChoice(qType) && boleanSdk;
    }

    /**
     * 根据开关判断选择题类型
     *
     * @param qType     试题类型
     * @param boleanSdk 开关参数
     * @return true 表示符合
     */
    public static boolean isChoiceWithFlag(int qType, boolean boleanSdk) {
        // True only for code 11 or 13 with the flag set.
        return isChoiceOrMultiType(qType) && boleanSdk;
    }
}
