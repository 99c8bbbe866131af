package app.core.base.question.cmd;

/**
 * 做题来源（cmd）的分类：未完成记录按知识点（pointID）或按试卷（paperViewID）合并。
 */
public class CmdTypes {

    /** 章节练习、薄弱知识点、高频考点：记录的 saveBizID 是 pointID */
    public static boolean isPointCmd(int cmd) {
        return cmd == 2 || cmd == 19 || cmd == 20;
    }

    /** 考点试卷、无纸化、历年真题、结业测试：记录的 saveBizID 是 paperViewID */
    public static boolean isPaperCmd(int cmd) {
        return (cmd >= 7 && cmd <= 10) || cmd == 21 || cmd == 24 || cmd == 28;
    }
}
