// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), which the registry does not serve. Written from
// the app's calls only.
package me.yokeyword.indexablerv;

import android.icu.text.Transliterator;

import java.util.Locale;

public class PinyinUtil {
    private static Transliterator transliterator;

    /** Han characters spelt in plain pinyin, run together: 张三 gives zhangsan; other text is kept. */
    public static String getPingYin(String text) {
        if (text == null) return "";
        try {
            if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            return transliterator.transliterate(text).replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
        } catch (RuntimeException e) {
            return text;
        }
    }

    /** The upper-case first letter of the pinyin, or # when it is not A to Z. */
    static String indexLetter(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) return "#";
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
