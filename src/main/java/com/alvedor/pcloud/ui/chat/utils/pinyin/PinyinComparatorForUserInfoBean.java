/*
 * Orders beans by their letter field, treating a null letter as "#" and putting "#" after every
 * other letter. Equal letters fall back to name order, with a null name counted as empty.
 */
package com.alvedor.pcloud.ui.chat.utils.pinyin;

import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;

import java.util.Comparator;

/**
 * 按首字母（letter）排序，"#" 排在最后；同一字母内按名字排序
 */
public class PinyinComparatorForUserInfoBean implements Comparator<UserInfoBean> {

    @Override
    public int compare(UserInfoBean o1, UserInfoBean o2) {
        String l1 = o1.letter == null ? "#" : o1.letter;
        String l2 = o2.letter == null ? "#" : o2.letter;
        if (!l1.equals(l2)) {
            if ("#".equals(l1)) return 1;
            if ("#".equals(l2)) return -1;
            // Other letters compare as plain strings, so "A" comes before "B".
            return l1.compareTo(l2);
        }
        String n1 = o1.getName() == null ? "" : o1.getName();
        String n2 = o2.getName() == null ? "" : o2.getName();
        return n1.compareTo(n2);
    }
}
