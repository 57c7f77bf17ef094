package com.alvedor.pcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 考勤座位表：每个座位显示人名与考勤状态（SeatChecker.getSeatKaoQinType：1 缺勤，2 请假，3 迟到，5 早退，6 迟到早退，其余正常），
 * 点座位交给 checked；窗口重新获得焦点（如设置状态的弹窗关闭）时重新询问每一格。
 */
public class SeatTableForAttence extends LinearLayout {

    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        int getSeatKaoQinType(int row, int column);

        String getSeatName(int row, int column);

        void checked(int row, int column);

        String[] checkedSeatTxt(int row, int column);

        void unCheck(int row, int column);
    }

    private SeatChecker seatChecker;
    private int rowCount;
    private int columnCount;

    public SeatTableForAttence(Context context) {
        this(context, null);
    }

    public SeatTableForAttence(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
    }

    public void setData(int row, int column) {
        rowCount = row;
        columnCount = column;
        build();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) build();
    }

    private void build() {
        removeAllViews();
        if (seatChecker == null) return;
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int r = 0; r < rowCount; r++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int c = 0; c < columnCount; c++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(10);
                line.addView(cell, new LayoutParams(size, size));
                showSeat(cell, r, c);
            }
            addView(line);
        }
    }

    private void showSeat(TextView cell, final int row, final int column) {
        if (!seatChecker.isValidSeat(row, column)) return;
        String state;
        switch (seatChecker.getSeatKaoQinType(row, column)) {
            case 1: state = "缺勤"; cell.setBackgroundColor(Color.parseColor("#F7C4C0")); break;
            case 2: state = "请假"; cell.setBackgroundColor(Color.parseColor("#C9DDF7")); break;
            case 3: state = "迟到"; cell.setBackgroundColor(Color.parseColor("#F7E3B5")); break;
            case 5: state = "早退"; cell.setBackgroundColor(Color.parseColor("#F7E3B5")); break;
            case 6: state = "迟到早退"; cell.setBackgroundColor(Color.parseColor("#F7D09A")); break;
            default: state = "正常"; cell.setBackgroundColor(Color.parseColor("#EEEEEE")); break;
        }
        String name = seatChecker.getSeatName(row, column);
        cell.setText((name == null ? "" : name) + "\n" + state);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                seatChecker.checked(row, column);
            }
        });
    }
}
