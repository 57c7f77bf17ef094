/*
 * Restricts an EditText to a non-negative decimal with at most two digits after the point. filter
 * runs on each edit and rejects non-digit input, a second point, a leading 0 and extra fraction
 * digits. It turns a leading point into 0. and refuses results above Integer.MAX_VALUE.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {

    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    private static final String POINTER = ".";

    public static final int POINTER_LENGTH = 2;

    public static final int MAX_VALUE = Integer.MAX_VALUE;

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // Deleting the leading digit of a value like 5.3, where the point is at index 1,
            // returns 0, leaving 0.3 instead of a bare .3.
            if(dstart == 0 && destText.indexOf(POINTER) == 1){
                return "0";
            }
            return "";
        }
        //验证非数字或者小数点的情况
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(sourceText)) { //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                if ("0".equals(sourceText) && dstart == 0) {
                    return "";
                }
                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // Counts the point and the digits after it. With 1.2 the length is 2, so one more
                // fraction digit is accepted, giving 1.23. The length is then 3, and further
                // digits after the point return empty.
                int length = destText.trim().length() - index;
                if (length > POINTER_LENGTH && dstart > index) {
                    return "";
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            }else{
                if(POINTER.equals(sourceText) && dstart == 0){
                    return "0.";
                }else if("0".equals(sourceText) && dstart == 0){
                    return "";
                }
            }
        }
        // Builds the text as it would be after the insertion and parses it to compare against the
        // limit.
        double sumText = Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend, destText.length()));
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }

}
