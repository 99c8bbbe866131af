package app.res.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The numbers in the code's id classes name the same resources in the table aapt made: a view,
 * string, colour ... that src/main/res defines (and so res/values/public.xml fixes), looked up by
 * the code's number, is the one of that name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    private static final Class<?>[] CLASSES = {
            ViewIds.class, StringIds.class, DrawableIds.class, app.exam.ViewIdRes.class,
            app.course.res.StringResources.class, app.briderix.resource.ColorRes2.class,
            app.briderix.resource.DimenRes2.class, app.briderix.resource.StyleIds.class,
            app.briderix.resource.LayoutIds.class, app.res2.ArrayResIds.class,
    };

    @Test
    public void codeIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Set<String> fixed = new HashSet<>();
        Matcher m = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\"")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), "UTF-8"));
        while (m.find()) {
            fixed.add(m.group(1) + "/" + m.group(2).replace('.', '_'));
        }
        int checked = 0;
        for (Class<?> c : CLASSES) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                    continue;
                }
                int id = f.getInt(null);
                String type;
                try {
                    type = res.getResourceTypeName(id);
                } catch (Resources.NotFoundException e) {
                    continue; // a library's resource, which aapt numbered itself
                }
                if (!fixed.contains(type + "/" + f.getName())) {
                    continue; // not defined in src/main/res (a library's, or not made yet)
                }
                assertEquals(c.getName() + "." + f.getName(), f.getName(), res.getResourceEntryName(id));
                checked++;
            }
        }
        assertTrue("checked " + checked, checked > 3000);
        assertEquals("AccMobile Pad", res.getString(StringIds.app_name));
        assertEquals(12, res.getStringArray(app.res2.ArrayResIds.month_list).length);
    }
}
