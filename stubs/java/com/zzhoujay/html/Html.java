// Stand-in for RichText's Html parser: hands the HTML to Android's own parser.
package com.zzhoujay.html;

import android.text.Spanned;

public class Html {
    public static final int FROM_HTML_MODE_COMPACT = android.text.Html.FROM_HTML_MODE_COMPACT;

    public static Spanned fromHtml(String source, int flags) {
        return android.text.Html.fromHtml(source, flags);
    }
}
