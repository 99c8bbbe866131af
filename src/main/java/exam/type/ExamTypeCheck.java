/*
 * Answers yes/no questions about two integer codes, question types (qType) and practice sources
 * (cmd), plus one check on a paper mode. Every method is a static, side-effect-free comparison
 * against fixed constants, and several are built from others, such as isPaperExam using
 * isGraduationExam and isCreatePaperType using isPaperExam, so changing one constant set changes
 * the answers of the methods built on it. Some methods accept identical sets under different
 * names, so callers may use either.
 */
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
        // Accepts exactly the same codes, 11 and 13, as isSelectType.
        return qType == 11 || qType == 13;
    }

    /** 是否为单项填空 */
    public static boolean isSingleBlank(int qType) {
        return qType == 2;
    }

    /** 是否为填空题（含变式） */
    public static boolean isFillType(int qType) {
        // Accepts 7, 8, 9 and 10; isFillFamily is this set plus 21, and isFillOnly keeps only 7.
        return qType == 7 || qType == 8 || qType == 10 || qType == 9;
    }

    /** 是否为填空题（含变式）或题型 21 */
    public static boolean isFillFamily(int qType) {
        return qType == 7 || qType == 8 || qType == 10 || qType == 9 || qType == 21;
    }

    /** 是否为仅填空题 */
    public static boolean isFillOnly(int qType) {
        return qType == 7;
    }

    /** 是否为选择类题型（含多项、不定项、单项填空） */
    public static boolean isChoiceFamily(int qType) {
        // Covers 11 through 14; isAnyChoiceType accepts the same four codes.
        return qType == 11 || qType == 12 || qType == 13 || qType == 14;
    }

    /** 是否为单选或单项填空 */
    public static boolean isChoiceOrBlank(int qType) {
        // Unlike the neighbouring choice checks, this set includes 22 and excludes 13 and 14.
        return qType == 11 || qType == 12 || qType == 22;
    }

    /** 是否为多项选择、不定项选 */
    public static boolean isMultiChoiceFamily(int qType) {
        return qType == 13 || qType == 14;
    }

    /** 是否为选择/多填 */
    public static boolean isMultiFillOrChoice(int qType) {
        // Same set, 12 and 14, as isMultiFillType.
        return qType == 12 || qType == 14;
    }

    /** 是否为配对的选择题 */
    public static boolean isPairedChoiceType(int qType) {
        // Same set, 11 and 12, as isSingleAndPlural.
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
        // Both codes accepted here are also accepted by isGradable.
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
        // Accepts thirteen codes: 1 to 3, 7 to 10, 18 to 21, 23 and 24. Every code in isFillFamily
        // and isMaterialOrGroup is included, while 11 to 14 from the choice checks are not; for
        // example isGradable(9) is true and isGradable(12) is false.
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
        // Both conditions must hold: isSingleChoiceWithFlag(11, false) is false, and the flag
        // alone never makes another code pass.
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
        // Same pattern applied to codes 11 and 13.
        return isChoiceOrMultiType(qType) && boleanSdk;
    }

    // ─── 做题来源（cmd）判断 ──────────────────────────────────
    // cmd 由 ExamLauncher 的调用方传入：1 自主组卷，2 章节练习，4/5/6 大数据/一对一/智能模考，
    // 7~10 考点试卷，11 全部错题练习，12 错题查看，13 错题知识点，14 收藏知识点，15 做题记录，
    // 17/18 易错题（章节/业务），19 薄弱知识点，20 高频考点，21 无纸化/实训，22 离线记录，
    // 23 推送题，24 历年真题，28 结业测试，29 知识点测试（NewExamDoQuesUtils.codeForType 给出各自的 bizCode）。

    /** 是否为结业测试 */
    public static boolean isGraduationExam(int cmd) {
        return cmd == 28;
    }

    /** 是否为按试卷（paperViewID）做题：考点试卷、无纸化、历年真题、结业测试 */
    public static boolean isPaperExam(int cmd) {
        // Accepts 7 to 10, 21, 24 and 28; isPaperViewType delegates here, so both change together.
        return (cmd >= 7 && cmd <= 10) || cmd == 21 || cmd == 24 || isGraduationExam(cmd);
    }

    /** 未完成记录按 paperViewID 保存的来源，与 isPaperExam 相同 */
    public static boolean isPaperViewType(int cmd) {
        return isPaperExam(cmd);
    }

    /** 组卷时需要 centerID 的考点试卷 */
    public static boolean isCenterPaper(int cmd) {
        // The paper set without 24 and 28.
        return (cmd >= 7 && cmd <= 10) || cmd == 21;
    }

    /** 由大数据/一对一/智能模考生成、按 questionTag 请求的试题 */
    public static boolean isTagRequestType(int cmd) {
        return cmd == 4 || cmd == 5 || cmd == 6;
    }

    /** 使用 questionTag（题型+业务+科目）标识的来源：生成试卷和薄弱、高频知识点 */
    public static boolean isQuestionTagType(int cmd) {
        return isTagRequestType(cmd) || cmd == 19 || cmd == 20;
    }

    /** 进入时向服务器组卷（createPaper）的来源 */
    public static boolean isCreatePaperType(int cmd) {
        // && binds tighter than ||, so the middle term is (isPaperExam && !isGraduationExam).
        // Traced: cmd 24 passes through it; cmd 28 is a paper exam but fails the negation and
        // matches no other term, so it returns false; cmd 17 matches nothing and returns false.
        return cmd == 1 || cmd == 2 || isPaperExam(cmd) && !isGraduationExam(cmd)
                || cmd == 18 || cmd == 19 || cmd == 20 || cmd == 23;
    }

    /** 错题、收藏列表：按页请求（startIndex/endIndex） */
    public static boolean isPagedListType(int cmd) {
        return cmd == 11 || cmd == 12;
    }

    /** 错题、收藏按知识点：整章/整点一次请求 */
    public static boolean isFullListType(int cmd) {
        return cmd == 13 || cmd == 14;
    }

    /** 易错题按章节：整章一次请求，不带 pointID */
    public static boolean isFullChapterListType(int cmd) {
        return cmd == 17;
    }

    /** 错题、收藏的浏览模式（解析模式打开） */
    public static boolean isBrowseMode(int cmd) {
        // Inclusive range 11 to 14; isPlainPartType and isSingleOrMultiType both delegate here.
        return cmd >= 11 && cmd <= 14;
    }

    /** 新版错题本的练习：全部错题练习和错题知识点 */
    public static boolean isNewErrorMode(int cmd, boolean newErrorMode) {
        // Returns false whenever newErrorMode is false, whatever cmd is; isViewTypeFilter is the
        // narrower case with cmd 11 only.
        return newErrorMode && (cmd == 11 || cmd == 13);
    }

    /** 新版全部错题练习按题型（viewtypeIDs）过滤 */
    public static boolean isViewTypeFilter(int cmd, boolean newErrorMode) {
        return newErrorMode && cmd == 11;
    }

    /** 错题本来源：可从错题本移除 */
    public static boolean isErrorBook(int cmd) {
        // Covers 11 to 13 but not 14, which isFavoriteManage handles.
        return cmd == 11 || cmd == 12 || cmd == 13;
    }

    /** 收藏知识点：可取消收藏 */
    public static boolean isFavoriteManage(int cmd) {
        return cmd == 14;
    }

    /** 收藏列表里的题都已收藏 */
    public static boolean isFavoriteList(int cmd) {
        // isFavoriteList and isFavoriteType both reduce to cmd 14 through isFavoriteManage.
        return isFavoriteManage(cmd);
    }

    /** 收藏来源：收藏状态由 FavoriteController 切换，不保存做题记录 */
    public static boolean isFavoriteType(int cmd) {
        return isFavoriteManage(cmd);
    }

    /** 不显示收藏状态的来源：结业测试和知识点测试 */
    public static boolean isCollectDisabled(int cmd) {
        return isGraduationExam(cmd) || cmd == 29;
    }

    /** 章节（知识点）练习 */
    public static boolean isPointExercise(int cmd) {
        return cmd == 2;
    }

    /** 高频考点专项练习 */
    public static boolean isSpecialPractice(int cmd) {
        return cmd == 20;
    }

    /** 题型名不带序号的来源：错题、收藏（题目来自不同试卷） */
    public static boolean isPlainPartType(int cmd) {
        return isBrowseMode(cmd);
    }

    /** 单选、多选混排的来源只显示题型名，与 isPlainPartType 相同 */
    public static boolean isSingleOrMultiType(int cmd) {
        return isPlainPartType(cmd);
    }

    /** 带分数面板的整卷来源（无纸化、历年真题、结业测试）；考点试卷 7 由调用方另行判断 */
    public static boolean isEssayType(int cmd) {
        // Accepts 21, 24 and 28, which is isPaperExam without 7 to 10.
        return cmd == 21 || cmd == 24 || isGraduationExam(cmd);
    }

    /** 已提交的题在答题模式（256）或只读时不能再作答 */
    public static boolean isExamReadOnly(int paperMode, boolean isReadOnly) {
        // Read-only input returns true whatever the mode; otherwise only paperMode 256 returns
        // true.
        return isReadOnly || paperMode == 256;
    }
}
