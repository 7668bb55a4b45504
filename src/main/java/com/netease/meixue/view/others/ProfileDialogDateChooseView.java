/*
 * Shows three snapping lists of years 1900–2100, months 1–12 and the days of the chosen month, and
 * hands the settled year, month and day to an OnDateChooseListener when the confirm button is
 * tapped. initView inflates the layout, binds the views and fills the adapters. It also adds
 * idle-state scroll listeners that turn the string from getCenteredValue into selectedYear,
 * selectedMonth or selectedDay. A change of year or month calls refreshDays, which rebuilds the
 * day list from getDayRange so its length follows the current year and month. The three selected
 * fields are the state shared by the scroll handlers and confirmClick.
 */
package com.netease.meixue.view.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ProfileEditRangeAdapter;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The view is only built in code with a starting date, so the XML-inflation constructors are
 * absent and the lint check for them is silenced.
 */
@SuppressLint("ViewConstructor")
public class ProfileDialogDateChooseView extends BaseScrollSnapView {

    /**
     * May be null, in which case confirm and cancel taps do nothing.
     */
    private OnDateChooseListener listener;

    /**
     * These three lists are set by the generated binding during ButterKnife.bind in initView and
     * set back to null by unbind.
     */
    @BindView(R.id.profile_edit_scroll_year)
    RecyclerView mScrollYear;
    @BindView(R.id.profile_edit_scroll_month)
    RecyclerView mScrollMonth;
    @BindView(R.id.profile_edit_scroll_day)
    RecyclerView mScrollDay;

    /**
     * The date passed in is clamped only when choosing scroll positions; the selected fields keep
     * the raw values until a list settles on a new one.
     */
    public ProfileDialogDateChooseView(Context context, int year, int month, int day) {
        super(context);
        initView(year, month, day);
    }

    /**
     * The day adapter has no range until initView knows the starting year and month.
     */
    private ProfileEditRangeAdapter yearAdapter;
    private ProfileEditRangeAdapter monthAdapter;
    private ProfileEditRangeAdapter dayAdapter;

    /**
     * These defaults are overwritten by initView before any listener can read them.
     */
    private int selectedYear = 1990;
    private int selectedMonth = 1;
    private int selectedDay = 1;

    private void initView(int year, int month, int day) {
        // attachToRoot is true, so the inflated children live under this view and
        // ButterKnife.bind(this, this) can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_profile_date_choose, this, true);
        ButterKnife.bind(this, this);

        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;

        // The same pixel size derived from 50dp is handed to addScrollListener for all three
        // lists.
        int itemSize = DeviceUtils.dpToPx(getContext(), 50.0F);

        mScrollYear.setLayoutManager(new LinearLayoutManager(getContext()));
        yearAdapter = new ProfileEditRangeAdapter(darkTextColor, lightTextColor);
        // Position equals year minus 1900, so 2000 sits at position 100.
        yearAdapter.setRange(1900, 2100);
        mScrollYear.setAdapter(yearAdapter);
        // Each list gets its own LinearSnapHelper because one helper attaches to a single
        // RecyclerView.
        new LinearSnapHelper().attachToRecyclerView(mScrollYear);
        addScrollListener(mScrollYear, 1, itemSize);

        mScrollMonth.setLayoutManager(new LinearLayoutManager(getContext()));
        monthAdapter = new ProfileEditRangeAdapter(darkTextColor, lightTextColor);
        monthAdapter.setRange(1, 12);
        mScrollMonth.setAdapter(monthAdapter);
        new LinearSnapHelper().attachToRecyclerView(mScrollMonth);
        addScrollListener(mScrollMonth, 1, itemSize);

        mScrollDay.setLayoutManager(new LinearLayoutManager(getContext()));
        dayAdapter = new ProfileEditRangeAdapter(darkTextColor, lightTextColor);
        // No range yet; it is set once the starting year and month are known.
        mScrollDay.setAdapter(dayAdapter);
        new LinearSnapHelper().attachToRecyclerView(mScrollDay);
        addScrollListener(mScrollDay, 1, itemSize);

        // Acts only when scrolling stops; a result of -1 from parseScrolledValue is ignored, and
        // an unchanged year skips the day rebuild.
        mScrollYear.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    int selected = parseScrolledValue(recyclerView);

                    if (selected > 0 && selectedYear != selected) {
                        selectedYear = selected;
                        refreshDays();
                    }
                }
            }
        });

        // Same rule as the year list, because a new month can also change the number of days.
        mScrollMonth.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    int selected = parseScrolledValue(recyclerView);

                    if (selected > 0 && selectedMonth != selected) {
                        selectedMonth = selected;
                        refreshDays();
                    }
                }
            }
        });

        // A day change affects no other list, so it only records the value.
        mScrollDay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    int selected = parseScrolledValue(recyclerView);

                    if (selected > 0) {
                        selectedDay = selected;
                    }
                }
            }
        });

        // clamp the initial positions to the ranges shown by the lists
        int showYear = year < 1900 ? 1900 : (year > 2100 ? 2100 : year);
        ((LinearLayoutManager) mScrollYear.getLayoutManager()).scrollToPositionWithOffset(showYear - 1900, 0);
        // For example, month 0 shows 1 at position 0, and month 13 shows 12 at position 11.
        int showMonth = month < 1 ? 1 : (month > 12 ? 12 : month);
        ((LinearLayoutManager) mScrollMonth.getLayoutManager()).scrollToPositionWithOffset(showMonth - 1, 0);

        // For year 2001 and month 2 this gives [1, 28], so a starting day of 31 is shown as 28 at
        // position 27.
        int[] days = getDayRange(selectedYear, selectedMonth);
        dayAdapter.setRange(days[0], days[1]);
        int showDay = day < 1 ? 1 : (day > days[1] ? days[1] : day);
        ((LinearLayoutManager) mScrollDay.getLayoutManager()).scrollToPositionWithOffset(showDay - 1, 0);
    }

    /**
     * Turns the string from getCenteredValue into an int, or returns -1 when it is null or not
     * numeric; every caller accepts only values above 0.
     */
    private int parseScrolledValue(RecyclerView recyclerView) {
        String value = getCenteredValue(recyclerView);
        if (value != null) {
            try {
                return Integer.valueOf(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * after change year or month, should refresh days
     */
    private void refreshDays() {
        // Reads the current selectedYear and selectedMonth, so both scroll listeners assign the
        // new value before calling here.
        int[] days = getDayRange(selectedYear, selectedMonth);
        dayAdapter.setRange(days[0], days[1]);
        // Moves the list to the selected day clamped to the new month's length, as initView does.
        int showDay = selectedDay > days[1] ? days[1] : selectedDay;
        ((LinearLayoutManager) mScrollDay.getLayoutManager()).scrollToPositionWithOffset(showDay - 1, 0);
        // Waits for the new day rows to be laid out before highlighting and selecting the centred
        // day (a shorter month moves it); the listener removes itself so it fires once per refresh.
        mScrollDay.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mScrollDay.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                highlightCenter(mScrollDay);
                // For example, going from January 31 to February 2001 leaves the list at 28, so
                // selectedDay becomes 28.
                int selected = parseScrolledValue(mScrollDay);
                if (selected > 0) {
                    selectedDay = selected;
                }
            }
        });
    }

    /**
     * Builds a "MM/01/yyyy" string with ErrorHandler.padTwoDigits and parses it, then asks
     * Calendar for the month's actual maximum. The lower bound is always 1, so month 2 of 2000
     * gives [1, 29].
     */
    public int[] getDayRange(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = sdf.parse(ErrorHandler.padTwoDigits(month) + "/01/" + ErrorHandler.padTwoDigits(year));
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return new int[]{1, cal.getActualMaximum(Calendar.DAY_OF_MONTH)};
    }

    /**
     * Reports the last settled values held in the fields; it does not read the lists again.
     */
    @OnClick(R.id.profile_edit_date_dialog_confirm)
    public void confirmClick() {
        if (listener != null) {
            listener.onConfirm(selectedYear, selectedMonth, selectedDay);
        }
    }

    @OnClick(R.id.profile_edit_date_dialog_cancel)
    public void cancelClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }


    public void setListener(OnDateChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Although these are declared below initView, field initializers run after super(context) and
     * before the constructor body, so initView sees them set.
     */
    private final int darkTextColor = Color.parseColor("#222222");
    private final int lightTextColor = Color.parseColor("#999999");

    /**
     * The month is 1-based and the day lies in the range from getDayRange.
     */
    public interface OnDateChooseListener {
        void onConfirm(int year, int month, int day);

        void onCancel();
    }
}
