/*
 * Shows the seat grid inside a horizontal scroller. Cells are created once per setData, and
 * refresh redraws their content from the checker's answers. Cells are found by position, the c-th
 * child of the r-th row, so no separate map is kept. A tap only reports its position through
 * checked and never changes the cell. The display changes only when refresh runs, either called
 * directly or through setSeatChecker, setData or a gain of window focus.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 考勤座位表：rows x columns 个座位（行列从 0 起），每个座位显示学员姓名和考勤状态，点击座位交给 SeatChecker.checked；
 * 窗口重新获得焦点（如考勤对话框关闭）时按 getSeatKaoQinType 刷新状态
 */
public class SeatTableForAttence extends HorizontalScrollView {

    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        /** 1 缺勤，2 请假，3 迟到，5 早退，6 迟到早退，其他为出勤 */
        int getSeatKaoQinType(int row, int column);

        String getSeatName(int row, int column);

        void checked(int row, int column);

        String[] checkedSeatTxt(int row, int column);

        void unCheck(int row, int column);
    }

    private SeatChecker mChecker;
    private final LinearLayout mGrid;
    private int mRows;
    private int mColumns;

    public SeatTableForAttence(Context context) {
        this(context, null);
    }

    public SeatTableForAttence(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mGrid = new LinearLayout(context);
        mGrid.setOrientation(LinearLayout.VERTICAL);
        // All rows go into one vertical LinearLayout, because a HorizontalScrollView holds a
        // single child.
        addView(mGrid);
    }

    public void setSeatChecker(SeatChecker checker) {
        mChecker = checker;
        // Refreshing right away lets a checker set after setData fill in the cells that already
        // exist.
        refresh();
    }

    public void setData(int rows, int columns) {
        mRows = rows;
        mColumns = columns;
        // The old cells are dropped and rebuilt for the new size.
        mGrid.removeAllViews();
        // 4 dp padding in pixels, e.g. 12 px at density 3.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int r = 0; r < rows; r++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int c = 0; c < columns; c++) {
                // Copies of r and c for the click listener to capture.
                final int row = r, column = c;
                TextView seat = new TextView(getContext());
                seat.setGravity(Gravity.CENTER);
                seat.setPadding(pad, pad, pad, pad);
                seat.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mChecker != null) {
                            mChecker.checked(row, column);
                        }
                    }
                });
                line.addView(seat);
            }
            mGrid.addView(line);
        }
        refresh();
    }

    /** 按 SeatChecker 重新显示每个座位 */
    public void refresh() {
        // Both the stored size and the actual child counts bound the loops, so a refresh before
        // setData does nothing.
        for (int r = 0; r < mRows && r < mGrid.getChildCount(); r++) {
            LinearLayout line = (LinearLayout) mGrid.getChildAt(r);
            for (int c = 0; c < mColumns && c < line.getChildCount(); c++) {
                TextView seat = (TextView) line.getChildAt(c);
                // Without a checker every seat is hidden. INVISIBLE keeps each seat's space, so
                // the columns stay aligned.
                boolean valid = mChecker != null && mChecker.isValidSeat(r, c);
                seat.setVisibility(valid ? VISIBLE : INVISIBLE);
                if (!valid) continue;
                int type = mChecker.getSeatKaoQinType(r, c);
                seat.setText(mChecker.getSeatName(r, c) + "\n" + typeName(type));
                // Each status with a named absence is red; any other code, e.g. 4 or 0, counts as
                // attended and is dark grey.
                seat.setTextColor(type == 1 || type == 2 || type == 3 || type == 5 || type == 6 ? Color.RED : Color.DKGRAY);
            }
        }
    }

    private static String typeName(int type) {
        switch (type) {
            case 1: return "缺勤";
            case 2: return "请假";
            case 3: return "迟到";
            case 5: return "早退";
            case 6: return "迟到早退";
            default: return "出勤";
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only gaining focus triggers a refresh; losing focus does nothing.
        if (hasWindowFocus) {
            refresh();
        }
    }
}
