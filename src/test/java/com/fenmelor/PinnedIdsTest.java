/*
 * Reads hand-written R tables as plain text, pulls every name = 0x… assignment with a regex, and
 * checks by reflection that the generated R class holds the same int under each name. check
 * returns how many assignments it compared. The test demands more than 2500 in total, so a path or
 * pattern that matches nothing cannot pass silently.
 */
package com.fenmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/**
 * The hand-written id tables stay out of the build; res/values/public.xml pins their numbers, so the generated R must
 * give each name the table's value.
 */
public class PinnedIdsTest {
    /**
     * Matches text such as icon = 0x1A; capturing the name and the hex literal; decimal values or
     * expressions are skipped.
     */
    private static final Pattern ASSIGN = Pattern.compile("\\b(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+)\\s*;");

    @Test
    public void generatedRKeepsEveryValueOfTheHandWrittenTables() throws Exception {
        int checked = 0;
        checked += check("src/main/java/com/fenmelor/R$drawable.java", R.drawable.class);
        checked += check("src/main/java/com/fenmelor/R$drawable.2.java", R.drawable.class);
        checked += check("src/main/java/com/fenmelor/R$id.java", R.id.class);
        checked += check("src/main/java/com/zhihu/matisse/R$drawable.java", R.drawable.class);
        assertTrue("too few ids read: " + checked, checked > 2500);
    }

    private static int check(String table, Class<?> generated) throws Exception {
        Matcher m = ASSIGN.matcher(Files.readString(Path.of(table), StandardCharsets.UTF_8));
        int n = 0;
        while (m.find()) {
            // Integer.decode reads the 0x prefix itself.
            int expected = Integer.decode(m.group(2));
            // getField throws NoSuchFieldException when the generated class lacks the name, so a
            // dropped name fails the test as a changed value does.
            assertEquals(table + ": " + m.group(1), expected, generated.getField(m.group(1)).getInt(null));
            n++;
        }
        return n;
    }
}
