/*
 * Turns table markup into plain lines: row, rule and table tags break the line, cells are joined
 * by spaces, and a header cell's text is bold. For example, <tr><th>A</th><td>1</td></tr> becomes
 * "A 1\n" with A bold.
 */
package www.wantu.cn.hitour.library.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.TextAppearanceSpan;

import org.xml.sax.XMLReader;

/**
 * Lays out the HTML tags Html.fromHtml ignores: table rows and rules start a new line, cells are
 * separated by a space, and header cells are bold in the TextView's own colours.
 */
public class CustomHTMLTagHandler implements Html.TagHandler {

    private Context context;
    private ColorStateList textColors;
    /**
     * Offset where the open th's text starts. It is set on opening and read on closing, so a
     * nested th would overwrite it.
     */
    private int headerStart;

    public CustomHTMLTagHandler(Context context, ColorStateList textColors) {
        this.context = context;
        this.textColors = textColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase();
        // Runs on opening and closing alike; the trailing-newline check keeps back-to-back tags to
        // a single break.
        if (name.equals("tr") || name.equals("hr") || name.equals("table")) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
        } else if (name.equals("td") || name.equals("th")) {
            if (opening && output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append(' ');
            }
            if (name.equals("th")) {
                if (opening) {
                    headerStart = output.length();
                } else if (output.length() > headerStart) {
                    // Size 0 leaves the text size as it is; only the style and colours change.
                    output.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 0, textColors, null),
                            headerStart, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
