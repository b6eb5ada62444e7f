package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

/**
 * Stand-in for the B4A runtime's Regex keyword. Trailing empty strings are dropped, and an empty
 * text gives no strings.
 */
public class Regex {
    public static String[] Split(String pattern, String text) {
        if (text.length() == 0)
            return new String[0];
        return Pattern.compile(pattern).split(text);
    }
}
