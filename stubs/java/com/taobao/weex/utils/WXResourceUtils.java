// Stand-in for the Weex SDK's resource helper: parses a CSS colour (#rgb, #rrggbb, #aarrggbb,
// rgb(r,g,b), rgba(r,g,b,a) or a colour name) into an Android colour; black when it cannot.
package com.taobao.weex.utils;

import android.graphics.Color;

public class WXResourceUtils {
    public static int getColor(String color) {
        if (color == null) {
            return Color.BLACK;
        }
        String c = color.trim().toLowerCase();
        try {
            if (c.startsWith("rgb")) {
                String[] parts = c.substring(c.indexOf('(') + 1, c.indexOf(')')).split(",");
                int alpha = parts.length > 3 ? Math.round(Float.parseFloat(parts[3].trim()) * 255) : 255;
                return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                        Integer.parseInt(parts[2].trim()));
            }
            if (c.length() == 4 && c.charAt(0) == '#') {
                c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
            }
            return Color.parseColor(c);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
