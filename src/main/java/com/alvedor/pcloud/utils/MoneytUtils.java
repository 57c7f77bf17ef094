/*
 * Spells a BigDecimal amount in formal Chinese financial numerals with yuan, jiao and fen units.
 * The amount is rounded half-up to two decimals and its sign is dropped, then it is split into
 * whole yuan and two fractional digits. The yuan digits are walked from the highest place: each
 * nonzero digit gets a place unit within its group of four, each group boundary gets a group unit,
 * and a run of zeros becomes a single zero numeral. Null input gives an empty string.
 */
package com.alvedor.pcloud.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转中文大写，如 37.50 -> 叁拾柒元伍角整
 */
public class MoneytUtils {

    private static final String[] NUM = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNIT = {"", "拾", "佰", "仟"};
    /**
     * Group units are indexed by pos / 4 at every fourth place from the right.
     */
    private static final String[] SECTION = {"", "万", "亿", "兆"};

    public static String moneyToChinese(BigDecimal money) {
        if (money == null) return "";
        // Converts the amount to whole fen, e.g. 37.505 rounds to 37.51 and shifts to 3751; abs
        // makes negative amounts spell the same as positive ones.
        long fen = money.setScale(2, RoundingMode.HALF_UP).movePointRight(2).abs().longValue();
        long yuan = fen / 100;
        // For 3751 fen this gives yuan 37, jiao 5 and f 1.
        int jiao = (int) (fen / 10 % 10), f = (int) (fen % 10);
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            String digits = String.valueOf(yuan);
            // zero marks a pending run of zeros. One zero numeral is written only when a nonzero
            // digit follows, so 10001 gives 壹万零壹 while the trailing zeros of 100 produce nothing.
            boolean zero = false;
            for (int i = 0; i < digits.length(); i++) {
                // pos counts places from the right starting at 0 for units, e.g. in 1005 the
                // leading 1 has pos 3 and gets the thousands unit.
                int pos = digits.length() - 1 - i, d = digits.charAt(i) - '0';
                if (d == 0) {
                    zero = true;
                } else {
                    if (zero) sb.append(NUM[0]);
                    zero = false;
                    sb.append(NUM[d]).append(UNIT[pos % 4]);
                }
                if (pos % 4 == 0 && pos > 0) {
                    // from is clamped at 0 because the leading group may be shorter than four
                    // digits.
                    int from = Math.max(0, i - 3);
                    // The group unit is added only if the group ending here is not all zeros, e.g.
                    // 100000000 gives 壹亿元 with no 万 because its middle group is 0000.
                    if (Long.parseLong(digits.substring(from, i + 1)) > 0) sb.append(SECTION[pos / 4]);
                }
            }
            sb.append("元");
        }
        // With no jiao or fen the result ends in 整, and 0.00 gives 零元整.
        if (jiao == 0 && f == 0) return (sb.length() == 0 ? "零元" : sb.toString()) + "整";
        if (jiao > 0) sb.append(NUM[jiao]).append("角");
        else if (yuan > 0) sb.append(NUM[0]);
        if (f > 0) sb.append(NUM[f]).append("分");
        else sb.append("整");
        return sb.toString();
    }
}
