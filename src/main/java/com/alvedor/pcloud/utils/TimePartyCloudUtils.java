/*
 * Reformats a date-time string from a server response into a date-only string, dotted or dashed,
 * and returns null when it cannot be parsed.
 */
package com.alvedor.pcloud.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimePartyCloudUtils {
    public static String getYYmmDDStringWithResponseTimeStr(String createTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            // string2Millis parses with the library's default pattern and returns -1 on failure,
            // which maps to null.
            long time = TimeUtils.string2Millis(createTime);
            if (time == -1) {
                return null;
            }
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getYY_mm_DDStringWithResponseTimeStr(String createTime) {
        try {
            // Same steps as the dotted variant, with only the separator differing.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long time = TimeUtils.string2Millis(createTime);
            if (time == -1) {
                return null;
            }
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
