/*
 * Checks that a bean becomes a map of text parameters with one key per non-null field.
 */
package app.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Submitted papers are sent as exactly the fields of the result bean (QuestionApi.submitPaper). */
public class MapUtilsTest {

    /**
     * All the fields are private, so toMap has to read declared fields, not getters.
     */
    static class Result {
        private String userID = "42";
        private int spendTime = 75;
        private float examScore = 8.5f;
        private String pkey = null;
        private List<String> questions = Arrays.asList("q1", "q2");
    }

    @Test
    public void beanFieldsBecomeTextParamsAndNullsAreLeftOut() {
        Map<String, String> map = MapUtils.toMap(new Result());
        assertEquals("42", map.get("userID"));
        assertEquals("75", map.get("spendTime"));
        assertEquals("8.5", map.get("examScore"));
        // A list field becomes a JSON array string, while numbers become their plain text.
        assertEquals("[\"q1\",\"q2\"]", map.get("questions"));
        assertFalse(map.containsKey("pkey"));
        // Of the five fields, pkey is null and is dropped, which leaves 4 keys.
        assertEquals(4, map.size());
    }
}
