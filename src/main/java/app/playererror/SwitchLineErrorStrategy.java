/*
 * Builds player-error exceptions much like the default strategy, but on hls ip failures it walks a
 * line list stored in PlayerSettings and rewrites the play url tag to the next usable line. State
 * lives in each instance: the url last seen, the index of the line in use, and the line list,
 * which is parsed once. buildError resets the index when the url changes, nextLineError advances
 * it through tryNextLine, and hasSwitchedLine lets PlayerErrorHandler report a switch.
 */
package app.playererror;

import android.text.TextUtils;

import app.common.util.ListUtils;
import h.f.b0.f.log.Logger;
import app.util.GsonHelper;
import player.playurl.PlayUrlException;
import player.settings.PlayerSettings;

import com.obdera.dlbizplayer.entity.LineListBean;

import java.util.List;

/**
 * 切换线路的播放错误处理策略
 * currentSourceType 为 3，或为 1 且已切换过线路时，尝试切换到线路列表中的下一条线路
 */
public class SwitchLineErrorStrategy implements PlayerErrorStrategy {

    /**
     * -1 means no alternate line is in use; otherwise it is the list position whose ip was last
     * written to the play url tag.
     */
    public int currentLineIndex = -1;
    /**
     * Filled on the first successful parse and reused after that, so later changes to the line
     * list tag are not read.
     */
    public LineListBean lineList = null;
    public String currentUrl = null;
    @Override
    public Exception buildError(String url, int currentSourceType, int what, int extra) {
        Logger.e("SwitchLinePlayerErrorStrategy", "currentSourceType = " + currentSourceType + " what = " + what + " extra = " + extra);

        if (TextUtils.isEmpty(url)) {
            return new app.debug.PlayerErrorException(what, String.valueOf(extra));
        }

        // A different url, compared without regard to case, starts the line search over; any
        // non-empty url differs from the initial null.
        if (!url.equalsIgnoreCase(currentUrl)) {
            currentUrl = url;
            currentLineIndex = -1;
        }

        // This check applies only before a switch. After this strategy moves the tag to an
        // alternate line, the tags differ because of that switch, and later errors must keep
        // advancing.
        if (currentLineIndex == -1 && !TextUtils.isEmpty(PlayerSettings.getInstance().getPlayUrlTag()) && !PlayerSettings.getInstance().getPlayOriginalUrlTag().equalsIgnoreCase(PlayerSettings.getInstance().getPlayUrlTag())) {
                return new app.debug.PlayerErrorException(what, String.valueOf(extra));

        }



            switch (currentSourceType) {
                case 1: // 已切换过线路时，继续切换下一条线路
                    // Type 1 keeps walking the list only after a switch; for example, at index 1
                    // the next failure tries index 2.
                    if (currentLineIndex == -1){
                        return new PlayUrlException(2, "hls ip ssec player error , what:" + what + ",extra:" + extra);
                    } else {
                        return nextLineError(what, extra);
                    }
                case 2:
                    return new PlayUrlException(3, "hls domain player error, what:" + what + ",extra:" + extra);
                case 3:


                    if (PlayerSettings.getInstance().isUrlTypeCheck() && PlayerSettings.getInstance().isUrlTypeHlsCheck()){
                        Logger.log("SwitchLinePlayerErrorStrategy", "disposePlayerError: 指定播放url 类型为hls，错误不再转化");
                        return new app.debug.PlayerErrorException(what, String.valueOf(extra));
                    }


                    // Type 3 starts or continues the walk; from index -1 the search begins at
                    // position 0.
                    return nextLineError(what, extra);
                case 4:
                    return new PlayUrlException(5, "online proxy domain player error, what:" + what + ",extra:" + extra);
                default:
                    return new app.debug.PlayerErrorException(what, String.valueOf(extra));
            }


    }

    public boolean hasSwitchedLine() {
        return currentLineIndex != -1;
    }

    /**
     * The parameter hides the field, and the field changes only when a usable line is found. The
     * scan starts just after the given index and skips null items, empty ips, and the ip equal to
     * the original url tag, ignoring case. For example, with ips [A, B, C], where B equals the
     * original tag and ListUtils.isValid accepts start index 0, B is skipped and C at index 2
     * becomes the play url tag.
     */
    public final boolean tryNextLine(int currentLineIndex) {


        try {
            try {
                if (lineList == null) {
                    lineList = GsonHelper.getInstance().fromJson2(LineListBean.class, PlayerSettings.getInstance().getPlayLineListTag());
                }

                if (lineList.result != null) {
                    List<LineListBean.LineListItemBean> items = lineList.result.list;
                    int nextIndex = currentLineIndex + 1;
                    if (ListUtils.isValid(items, currentLineIndex)) {
                        while (nextIndex < items.size()) {
                            if (items.get(nextIndex) != null) {
                                String nextLineUrl = items.get(nextIndex).ip;
                                if (!PlayerSettings.getInstance().getPlayOriginalUrlTag().equalsIgnoreCase(nextLineUrl) && !TextUtils.isEmpty(nextLineUrl)) {
                                    PlayerSettings.getInstance().setPlayUrlTag(nextLineUrl);
                                    this.currentLineIndex = nextIndex;
                                    return true;
                                }
                            }
                            nextIndex++;
                        }
                    }
                }
            }catch (Exception e){
                // Any error while parsing or walking the list ends in false, which nextLineError
                // treats the same as running out of lines.
                e.printStackTrace();

            }

        } catch (Throwable ignored) {

        }
        return false;
    }

    /**
     * Success gives code 7 and keeps the new index. When no usable line remains, the index returns
     * to -1 and code 4 is reported, the same code the default strategy gives for type 3.
     */
    public final Exception nextLineError(int what, int extra) {
        if (tryNextLine(currentLineIndex)) {
            return new PlayUrlException(7, "hls ip sec player error , what:" + what + ",extra:" + extra);
        } else {
            currentLineIndex = -1;
            return new PlayUrlException(4, "hls ip sec player error , what:" + what + ",extra:" + extra);
        }
    }
}
