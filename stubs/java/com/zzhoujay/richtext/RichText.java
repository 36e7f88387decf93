// Stand-in for the RichText library: fromHtml(html).into(textView) shows the HTML, parsed by
// Android's own parser, in the TextView, with its links clickable. Pictures in the HTML are not
// loaded, so the cache directory is only taken.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public void into(TextView textView) {
        textView.setText(android.text.Html.fromHtml(html == null ? "" : html, android.text.Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
