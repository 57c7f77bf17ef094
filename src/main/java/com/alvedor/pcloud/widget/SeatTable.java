/*
 * Rebuilds the whole grid of fixed-size cells from scratch on setData, on remove and after each
 * tap, so the checker is asked again for every cell each time. Selection is kept here as
 * row,column strings in selected, capped by maxSelected. Validity, occupant and platform rows come
 * only from the checker. The setters only store values, so their effect appears at the next
 * rebuild.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位表：rows 行 columns 列的格子，每格是否为座位、是否已有人、主讲台行由 SeatChecker 回答。
 * 点空座位选中/取消（checked / unCheck），点有人的座位交给 unSold；setAllowEdit(false) 时只看不点。
 * 每次 setData / remove 都重新向 SeatChecker 询问每一格。
 */
public class SeatTable extends LinearLayout {

    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        boolean isSold(int row, int column);

        boolean isMainPlatform(int row);

        void checked(int row, int column);

        void unCheck(int row, int column);

        /** 选中座位上显示的文字，null 时显示“已选” */
        String[] checkedSeatTxt(int row, int column);

        /** 已安排座位上显示的人名 */
        String getSeatManagerName(int row, int column);

        void unSold(int row, int column);
    }

    private SeatChecker seatChecker;
    private String screenName = "";
    /**
     * The default means no practical limit. Once the limit is reached, taps on free seats add
     * nothing until a seat is deselected.
     */
    private int maxSelected = Integer.MAX_VALUE;
    private boolean allowEdit = true;
    private int rowCount;
    private int columnCount;
    /**
     * Keys look like 2,5 for row 2, column 5. They are built the same way in remove and showSeat,
     * so the two match.
     */
    private final List<String> selected = new ArrayList<>();

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setData(int row, int column) {
        rowCount = row;
        columnCount = column;
        build();
    }

    /** 取消该座位的选中状态并刷新（座位已安排或已清空时调用） */
    public void remove(int row, int column) {
        // Removing a key that is not present changes nothing, but the grid is still rebuilt.
        selected.remove(row + "," + column);
        build();
    }

    private void build() {
        removeAllViews();
        // Without a checker the table stays empty, so setSeatChecker must come before setData.
        if (seatChecker == null) return;
        // Each cell is 44 dp, e.g. 132 px at density 3.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int r = 0; r < rowCount; r++) {
            // A platform row spans the full grid width at half a cell's height and has no seat
            // cells.
            if (seatChecker.isMainPlatform(r)) {
                TextView platform = new TextView(getContext());
                platform.setText(screenName);
                platform.setGravity(Gravity.CENTER);
                platform.setBackgroundColor(Color.parseColor("#DDDDDD"));
                addView(platform, new LayoutParams(size * columnCount, size / 2));
                continue;
            }
            LinearLayout line = new LinearLayout(getContext());
            for (int c = 0; c < columnCount; c++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(11);
                // Cells are added before showSeat runs, so invalid seats still take up space as
                // blank cells.
                line.addView(cell, new LayoutParams(size, size));
                showSeat(cell, r, c);
            }
            addView(line);
        }
    }

    private void showSeat(TextView cell, final int row, final int column) {
        // An invalid position keeps an empty cell with no click listener.
        if (!seatChecker.isValidSeat(row, column)) return;
        final boolean sold = seatChecker.isSold(row, column);
        final String key = row + "," + column;
        // Occupied wins over selected: a key still in selected is drawn as occupied once isSold
        // becomes true.
        if (sold) {
            String name = seatChecker.getSeatManagerName(row, column);
            cell.setText(name == null ? "已安排" : name);
            cell.setBackgroundColor(Color.parseColor("#F7C4C0"));
        } else if (selected.contains(key)) {
            String[] txt = seatChecker.checkedSeatTxt(row, column);
            // Several strings are shown one per line.
            cell.setText(txt == null ? "已选" : android.text.TextUtils.join("\n", txt));
            cell.setBackgroundColor(Color.parseColor("#B6E3C8"));
        } else {
            // A free seat shows its 1-based row and column, e.g. row 0, column 2 shows 1-3.
            cell.setText((row + 1) + "-" + (column + 1));
            cell.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
        // Read-only mode draws the same cells but attaches no click listener.
        if (!allowEdit) return;
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sold was captured when this cell was built. Every change rebuilds the cells, so
                // the captured value matches the current grid.
                if (sold) {
                    seatChecker.unSold(row, column);
                    return;
                }
                if (selected.contains(key)) {
                    selected.remove(key);
                    seatChecker.unCheck(row, column);
                } else if (selected.size() < maxSelected) {
                    selected.add(key);
                    seatChecker.checked(row, column);
                }
                // The rebuild replaces this cell too, so colours and labels reflect the new
                // selection.
                build();
            }
        });
    }
}
