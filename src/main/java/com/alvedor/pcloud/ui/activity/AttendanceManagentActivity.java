/*
 * Shows a seat grid and lets the user set a status code for each seat, stored in mapSelect under a
 * key built from row and column. The grid asks the SeatChecker for each seat's code. A code stored
 * in mapSelect wins; otherwise a small fixed table gives codes for five seats and -1 for the rest.
 * Tapping a seat opens AttendanceManagentDialogFragment with that seat's key. The dialog's buttons
 * write codes back into mapSelect, where the next lookup finds them.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.fragment.AttendanceManagentDialogFragment;
import com.alvedor.pcloud.widget.SeatTableForAttence;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AttendanceManagentActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.seat_table_morning)
    SeatTableForAttence seatTableView;

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AttendanceManagentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        seatTableView.setSeatChecker(new SeatTableForAttence.SeatChecker() {
            @Override
            public boolean isValidSeat(int row, int column) {
                // Every grid position counts as a seat; none is excluded.
                return true;
            }

            @Override
            public int getSeatKaoQinType(int row, int column) {
                // The size check only skips the lookup while nothing has been chosen. The key is
                // the row digits followed by the column digits, so row 5, column 10 gives "510".
                int count = mapSelect.size();
                if (count > 0) {
                    String key = String.format(Locale.getDefault(), "%d%d", row, column);
                    Integer storedCode = mapSelect.get(key);
                    if (storedCode != null) {
                        return storedCode;
                    }
                }
                // Fallback codes for seats with no stored choice. For example, row 5, column 10
                // returns 5 until a dialog button stores something under "510", and unlisted seats
                // return -1.
                if (row == 1 && column == 1) {
                    return 1;
                } else if (row == 2 && column == 2) {
                    return 2;
                } else if (row == 3 && column == 6) {
                    return 3;
                } else if (row == 5 && column == 10) {
                    return 5;
                } else if (row == 8 && column == 5) {
                    return 6;
                }
                return -1;
            }

            @Override
            public String getSeatName(int row, int column) {
                // Every seat gets the same name, whatever its position.
                return "张三";
            }

            @Override
            public void checked(final int row, final int column) {
                // The key passed here must be built the same way as in getSeatKaoQinType, or the
                // stored code would never be found.
                AttendanceManagentDialogFragment fragment = AttendanceManagentDialogFragment.newInstance(String.format(Locale.getDefault(), "%d%d", row, column), new AttendanceManagentDialogFragment.ButtonClickListener() {

                    @Override
                    public void clickQueQin(String key) {
                        // clickQueQin and clickQingJia overwrite any earlier code with 1 or 2.
                        mapSelect.put(key, 1);
                    }

                    @Override
                    public void clickQingJia(String key) {
                        mapSelect.put(key, 2);
                    }

                    @Override
                    public void clickChiDao(String key) {
                        // Works together with clickZaoTui: a seat already at 5 moves to 6, and
                        // anything else becomes 3. So pressing both buttons in either order ends
                        // at 6, for example nothing, then 3 from this button, then 6 from
                        // clickZaoTui.
                        Integer status = getSeatKaoQinType(row, column);
                        if (Integer.valueOf(5).equals(status)) {
                            mapSelect.put(key, 6);
                        }else {
                            mapSelect.put(key, 3);
                        }

                    }

                    @Override
                    public void clickZaoTui(String key) {
                        Integer status = getSeatKaoQinType(row, column);
                        if (Integer.valueOf(3).equals(status)) {
                            mapSelect.put(key, 6);
                        }else {
                            mapSelect.put(key, 5);
                        }
                    }
                });
                // Each dialog gets a unique tag from the current time, so repeated taps add
                // separate fragments. commitAllowingStateLoss lets the add go through even after
                // the activity's state has been saved.
                getSupportFragmentManager().beginTransaction().add(fragment, "ADDialogFragment" + System.currentTimeMillis()).commitAllowingStateLoss();
            }

            @Override
            public String[] checkedSeatTxt(int row, int column) {
                // Returns null for every seat, so no extra text is supplied.
                return null;
            }

            @Override
            public void unCheck(int row, int column) {

            }
        });
        seatTableView.setData(10, 16);
    }

    /**
     * The map is created with the instance, before onCreate runs setupViews. The checker's
     * callbacks therefore never see it null, even though it is declared after them.
     */
    private Map<String,Integer> mapSelect = new HashMap<>();


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_attendance_managent;
    }
}
