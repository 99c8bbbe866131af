/*
 * Reads an SRT subtitle file into a list of timed cues in milliseconds, then picks, for a given
 * playback time, which cue's text a TextView shows. The two methods share static state: parseSrt
 * resets currentPosition and records lastEndTime from the last cue, and updateSubtitle uses both.
 * A list must therefore be parsed before it is displayed, and only one list can be tracked at a
 * time.
 */
package player.settings;

import android.text.TextUtils;
import android.widget.TextView;

import com.obdera.dlbizplayer.entity.SrtBean;
import com.obdera.dlbizplayer.video.BizVideoPlayerManager;

import app.base.util.IoUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SrtSubtitleParser {
    public static String timeSeparator = "-->";
    /**
     * Index of the cue last shown, moved by updateSubtitle so the next lookup starts where the
     * previous one stopped.
     */
    public static int currentPosition = 0;
    /**
     * End time of the last parsed cue; it is not reset when a file yields no cues, so it keeps the
     * earlier file's value.
     */
    public static int lastEndTime = 0;

    public static ArrayList<SrtBean> parseSrt(String filePath) {
        InputStreamReader isr = null;
        FileInputStream fis = null;
        BufferedReader bReader = null;
        // Stays null when the file cannot be opened, since the list is created only after the
        // reader.
        ArrayList<SrtBean> srtList = null;
        currentPosition = 0;
        try {
            String line, time, content;
            String[] times;
            fis = new FileInputStream(filePath);
            isr = new InputStreamReader(fis, "UTF-8");
            bReader = new BufferedReader(isr);
            srtList = new ArrayList<SrtBean>();
            while ((line = bReader.readLine()) != null) {
                if (TextUtils.isEmpty(line)) {
                    continue;
                }
                // A timing line is taken with only the single line after it as its text; further
                // text lines contain no separator and are skipped.
                if (line.contains(timeSeparator)) {
                    time = line;
                    content = bReader.readLine();
                    times = time.split(timeSeparator);
                    if (times.length != 2) {// 二个时间
                        continue;
                    }
                    // Cues with an empty side or no text line are dropped.
                    if (TextUtils.isEmpty(times[0]) || TextUtils.isEmpty(times[1]) || TextUtils.isEmpty(content)) {
                        continue;
                    }
                    int beginTime = 0;
                    time = times[0].trim();// 去除空格
                    int h, m, s, ms;
                    // Fields are read at fixed offsets of HH:MM:SS,mmm, and a field that is
                    // missing or not all digits counts as 0. For example, "00:01:02,500" gives
                    // (0*3600+1*60+2)*1000+500 = 62500.
                    if (time.length() >= 2 && TextUtils.isDigitsOnly(time.substring(0, 2))) {
                        h = Integer.parseInt(time.substring(0, 2));
                    } else {
                        h = 0;
                    }
                    if (time.length() >= 5 && TextUtils.isDigitsOnly(time.substring(3, 5))) {
                        m = Integer.parseInt(time.substring(3, 5));
                    } else {
                        m = 0;
                    }
                    if (time.length() >= 8 && TextUtils.isDigitsOnly(time.substring(6, 8))) {
                        s = Integer.parseInt(time.substring(6, 8));
                    } else {
                        s = 0;
                    }
                    if (time.length() >= 12 && TextUtils.isDigitsOnly(time.substring(9, 12))) {
                        ms = Integer.parseInt(time.substring(9, 12));
                    } else {
                        ms = 0;
                    }
                    beginTime = h * 3600 + m * 60 + s;
                    beginTime = beginTime * 1000 + ms;
                    int endTime = 0;
                    // The end time is parsed the same way.
                    time = times[1].trim();// 去除空格
                    if (time.length() >= 2 && TextUtils.isDigitsOnly(time.substring(0, 2))) {
                        h = Integer.parseInt(time.substring(0, 2));
                    } else {
                        h = 0;
                    }
                    if (time.length() >= 5 && TextUtils.isDigitsOnly(time.substring(3, 5))) {
                        m = Integer.parseInt(time.substring(3, 5));
                    } else {
                        m = 0;
                    }
                    if (time.length() >= 8 && TextUtils.isDigitsOnly(time.substring(6, 8))) {
                        s = Integer.parseInt(time.substring(6, 8));
                    } else {
                        s = 0;
                    }
                    if (time.length() >= 12 && TextUtils.isDigitsOnly(time.substring(9, 12))) {
                        ms = Integer.parseInt(time.substring(9, 12));
                    } else {
                        ms = 0;
                    }
                    endTime = h * 3600 + m * 60 + s;
                    endTime = endTime * 1000 + ms;
                    SrtBean srtBean=new SrtBean();
                    srtBean.setBeginTime(beginTime);
                    srtBean.setEndTime(endTime);
                    srtBean.setSrtBody(new String(content.getBytes(), "UTF-8"));
                    srtList.add(srtBean);
                }
            }
            // Uses the last cue in file order, not the largest end time.
            if (srtList.size() > 0) {
                lastEndTime = srtList.get(srtList.size() - 1).getEndTime();
            }
        } catch (IOException e) {
            // A read failure switches subtitles off in the player manager, and the list gathered
            // so far is returned.
            BizVideoPlayerManager.getInstance().updateSubtitleState(false);
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(bReader);
            IoUtils.closeQuietly(fis);
            // any other failure is swallowed and the partial list returned
            return srtList;
        }
    }

    public static void updateSubtitle(ArrayList<SrtBean> srtList, int seconds, TextView tv) {
        // The time is compared directly with the millisecond cue times, so it must be in the same
        // unit. Past the last end time, or with no cues, the text is cleared.
        if (seconds > lastEndTime || srtList == null || srtList.isEmpty() || srtList.get(currentPosition) == null) {
            tv.setText("");
            return;
        }
        SrtBean tempSubtitleItem = null;
        boolean isChanged = false;
        // Seeking back: search down from the current cue for one containing the time, bounds
        // included; if none does, restart from 0 and clear the text.
        if (seconds <= srtList.get(currentPosition).getBeginTime()) {
            for (int i = currentPosition; i >= 0; i--) {
                tempSubtitleItem = srtList.get(i);
                if (tempSubtitleItem == null) {
                    continue;
                }
                if (seconds >= tempSubtitleItem.getBeginTime() && seconds <= tempSubtitleItem.getEndTime()) {
                    currentPosition = i;
                    isChanged = true;
                    break;
                }
            }
            if (!isChanged) {
                currentPosition = 0;
                tv.setText("");
            }
        }
        // Forward scan from the current cue with bounds excluded. With cues 1000-3000 and
        // 4000-6000, time 2000 shows the first cue's text. If no cue matches, as in the gap at
        // 3500, the view keeps its previous text.
        for (int i = currentPosition; i < srtList.size(); i++) {
            tempSubtitleItem = srtList.get(i);
            if (tempSubtitleItem == null) {
                continue;
            }
            if (seconds > tempSubtitleItem.getBeginTime() && seconds < tempSubtitleItem.getEndTime()) {
                currentPosition = i;
                tv.setText(tempSubtitleItem.getSrtBody());
                break;
            }
        }
    }
}
