/*
 * Supplies one list row per answer option of a question. The constructor takes the option list
 * from the question and decides once, from the first option's text, whether rows use an ExamView
 * (for tables or images) or a TextView that renders the text as HTML. That flag picks both the
 * inflated layout and the holder field that getView fills. getView reuses rows through a
 * ViewHolder stored as the row tag, shows "value.option" text, and styles the icon and background
 * from each option's status and the question type. The imageGetter resolves image tags in the
 * HTML, caching remote images as files under an external-storage directory named by the MD5 of the
 * URL.
 */
package exam.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baselib.exam.entity.oldexam.Option;
import com.obdera.baselib.exam.entity.oldexam.Question;
import com.obdera.baseui.widget.ExamView;

import app.crypto.Md5Util;
import app.core.util.ConfigManager;
import app.core.util.ResourceDownloader;
import app.core.util.StorageUtil;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.theme.ThemeColors;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题目选项
 * 
 */
public class OptionAdapter extends BaseAdapter {
    public Question question;
    public List<Option> options;
    public LayoutInflater inflater;
    public String imagePath;
    public boolean useWebView = false;
    /**
     * Matches "<" directly followed by a digit, such as "<5" in "x<5", which Html.fromHtml would
     * otherwise read as the start of a tag.
     */
    public Pattern lessThanPattern = Pattern.compile("<\\d");

    public OptionAdapter(Context context, Question question) {
        this.question = question;
        this.options = question.getOptions();
        this.inflater = LayoutInflater.from(context);
        // imageGetter stores and reads cached images here: the external storage root joined with
        // the "imagepath" config property.
        imagePath = Environment.getExternalStorageDirectory().getPath() + File.separator
                + ConfigManager.getInstance().getProperties().getProperty("imagepath");
        // Only the first option is checked, in lower or upper case, yet the result applies to
        // every row; an empty option list leaves the plain TextView mode.
        if (options.size() > 0) {
            String optionstr = options.get(0).getOption();
            if (optionstr.contains("<table") || optionstr.contains("<img") || optionstr.contains("<TABLE") || optionstr.contains("<IMG")) {
                useWebView = true;
            }
        }
    }

    /**
     * Returns null only when the list is null; an out-of-range position throws from List.get.
     */
    public Option getItem(int position) {
        if (options == null) {
            return null;
        } else {
            return options.get(position);
        }
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reports zero rows when options is null, so getView is not asked for any row then.
     */
    public int getCount() {
        if (options == null) {
            return 0;
        }
        return options.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout matching useWebView, because the flag never
        // changes after construction.
        if (convertView == null) {
            // 导入布局
            if (useWebView) {
                convertView = inflater.inflate(LayoutRes2.exam_opions_webview, null);
            } else {
                convertView = inflater.inflate(LayoutRes2.exam_opions_item, null);
            }
        }
        // The holder is created once per row view and kept as its tag, so later binds skip the
        // findViewById lookups.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            if (useWebView) {
                // In web mode the valueTextView id holds an ExamView, so valueView stays null; the
                // later !useWebView checks keep the code from touching it.
                holder.examView = (ExamView) convertView.findViewById(ViewIdRes.valueTextView);
            } else {
                holder.valueView = (TextView) convertView.findViewById(ViewIdRes.valueTextView);
            }
            holder.container = convertView.findViewById(ViewIdRes.RelativeLayout01);
            // 添加图标
            holder.iconView = (ImageView) convertView.findViewById(ViewIdRes.iconImageview);
            convertView.setTag(holder);
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    // TODO 添加点击事件
                }
            });
        }
        // Set on every bind because a recycled row may now show another position; the click
        // listener reads the index back from this tag.
        holder.iconView.setTag(position);

        // 添加选项文字显示
        String optionStr = options.get(position).getValue() + "."
                + options.get(position).getOption();
        // For value "A" and option "3<5", optionStr is "A.3<5".
        String temp;
        if (useWebView) {
            holder.examView.loadContent(optionStr);
        } else {
            // Newline-tab pairs are removed, then each "<digit" match is turned into an entity, so
            // "A.3<5" becomes "A.3&lt;5" and shows a literal less-than sign.
            temp = optionStr.replace("\n\t", "");
            Matcher m = lessThanPattern.matcher(temp);
            while (m.find()) {
                String t = m.group().replace("<", "");
                temp = temp.replace(m.group(), "&lt;" + t);
            }
            // imageGetter supplies drawables for any img tags in the text.
            holder.valueView.setText(Html.fromHtml(temp, imageGetter, null));
        }

        // 设置中间View的图标显示
        if (options.get(position).getStatus() == 0) {
            // Status 0 gets the unchecked look and any other status the checked look; question
            // type 2 uses the icons without the "_single" suffix, every other type uses the
            // "_single" ones.
            if (question.getQuesTypeID() == 2) {
                holder.iconView.setImageResource(DrawableIds.exam_icon_uncheckd);
            } else {
                holder.iconView.setImageResource(DrawableIds.exam_icon_uncheckd_single);
            }
            if (!useWebView) {
                holder.valueView.setTextColor(0xFF3E3E3E);// 黑灰
            }
            // Both branches set icon, background and (in text mode) text color, so a recycled row
            // keeps nothing of its previous state.
            holder.container.setBackgroundResource(DrawableIds.exam_center_item_bg);
        } else {
            if (question.getQuesTypeID() == 2) {
                holder.iconView.setImageResource(DrawableIds.exam_icon_checked);
            } else {
                holder.iconView.setImageResource(DrawableIds.exam_icon_checked_single);
            }
            if (!useWebView) {
                holder.valueView.setTextColor(ThemeColors.mainColor);
            }
            holder.container.setBackgroundColor(0xFFEAEAEA);
        }

        return convertView;
    }

    /**
     * 自定义OptionAdapter的ViewHolder
     * 
     */
    public class ViewHolder {
        public View container;// 整体布局的view
        public TextView valueView;// 选项的文本设置(A,B,C等)
        public ExamView examView;
        public ImageView iconView;// 选项的图片设置(选中后改变图标)
    }

    /**
     * Sources containing "http" are cached as imagePath/md5(url).gif; an existing file is reused,
     * otherwise the image is downloaded to that file when an SD card is present, or read straight
     * from the URL without caching when not. Any other source is read as a local file path.
     */
    public Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable d = null;
            if (source.contains("http")) {
                String sourcePath = imagePath + "/" + Md5Util.md5(source) + ".gif";
                File sourceFile = new File(sourcePath);
                if (sourceFile.isFile()) {
                    d = Drawable.createFromPath(sourcePath);
                } else {
                    // 判断是否有SD卡
                    if (StorageUtil.hasSdCard()) {
                        // If the download fails, d stays null and the getter returns null for this
                        // image.
                        if (ResourceDownloader.download(source, sourcePath)) {
                            d = Drawable.createFromPath(sourcePath);
                        }
                    } else {
                        try {
                            // The stream is read on each call and nothing is saved; any exception
                            // gives a null drawable.
                            d = Drawable.createFromStream(new URL(source).openStream(), "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                }
            } else {
                // 解析本地图片
                d = Drawable.createFromPath(source);
            }
            if (d != null) {
                // Draws the image at 150% of its intrinsic size: 40x20 becomes 0,0 to 60x30, and
                // an odd 41 becomes 61 through integer division.
                d.setBounds(0, 0, d.getIntrinsicWidth() * 3 / 2, d.getIntrinsicHeight() * 3 / 2);
            }
            return d;
        }
    };
}
