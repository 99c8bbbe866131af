/*
 * Rewrites an HTML body for display. Quoted image references are either pointed at res or replaced
 * by a hidden empty attribute. Then "<% %>" blocks are removed, linked anchors and expand buttons
 * are hidden, and paired mouse-over/out handlers are removed. Returns "" when body or res is
 * empty, or when any step throws.
 */
package app.paper.util;

import h.f.b0.f.log.Logger;
import app.core.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaperUtil2
{


    public static String rewriteHtml(String body, String res)
    {
        try
        {
            // 替换图片地址
            if (StringUtils.isNotEmpty(body) && StringUtils.isNotEmpty(res))
            {
                StringBuilder bodyBuilder = new StringBuilder(body);
                // Group 3 is the last "../" and is null without one; group 4 is the remaining
                // path. The unescaped dot and the "|" inside the classes match more than
                // gif/jpg/png.
                Pattern p = Pattern.compile("\"(((\\.\\./)*)([^\"]+.[g|j][i|p][f|g]))\"");
                Matcher m;
                m = p.matcher(bodyBuilder);
                while (m.find())
                {
                    String webPicPath;
                    if (m.group(3) != null && m.group(3) != "")
                    {
                        webPicPath = "\"\"  style=\"display:none\"";
                    }
                    else
                    {
                        // 拼地址
                        webPicPath = res + "/" + m.group(4);
                    }
                    int start = m.start();
                    int end = m.end();
                    if (webPicPath.contains(res))
                    {
                        // Single quotes keep a rewritten path from matching the double-quote
                        // pattern again.
                        bodyBuilder.replace(start, end, "'" + webPicPath + "'");
                    }
                    else
                    {
                        bodyBuilder.replace(start, end, webPicPath);
                    }
                    // The builder has changed, so a new matcher is needed, and the search restarts
                    // from the start of the body.
                    m = p.matcher(bodyBuilder);
                }
                body = bodyBuilder.toString();
                // 删除脚本 <%%>
                Pattern pattern = Pattern.compile("<%[^%>]+%>");
                Matcher matcher = pattern.matcher(body);
                while (matcher.find()) {
                    // The matcher still scans the original string, while replace removes every
                    // copy of the matched text from body.
                    body = body.replace(matcher.group(), "");
                }
                // 把超链接隐藏
                Pattern pattern2 = Pattern.compile("<[A|a] href=\"[^\"]+\"");
                Matcher matcher2 = pattern2.matcher(body);
                while (matcher2.find()) {
                    // Lower-case "<a" also becomes "<A" with an empty, hidden href.
                    body = body.replace(matcher2.group(), "<A href=\"\" style=\"display:none\"");
                }
                // 把展开按钮隐藏
                Pattern pattern3 = Pattern.compile("<DIV class=showchild");
                Matcher matcher3 = pattern3.matcher(body);
                while (matcher3.find()) {
                    body = body.replace(matcher3.group(), "<div class=showchild style=\"display:none\"");
                }
                // 删除掉onMouseOver onMouseOut
                Pattern pattern4 = Pattern.compile("onMouseOver=\"[^\"]+\" onMouseOut=\"[^\"]+\"");
                Matcher matcher4 = pattern4.matcher(body);
                while (matcher4.find()) {
                    body = body.replace(matcher4.group(), "");
                }
                return body;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Logger.e("PaperUtil", e.toString());
        }
        return "";
    }
}
