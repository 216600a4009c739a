// Stand-in for support.common.text.check.util.StringChecks (no artifact served anywhere): the
// empty-text check HighlightTextUtils calls.
package support.common.text.check.util;

public class StringChecks {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
