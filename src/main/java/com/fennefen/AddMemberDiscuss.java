/*
 * Shows how much time has passed since an entry's date and how long remains until that date's next
 * yearly occurrence. onCreate reads name, date and category from intent extras and takes today's
 * date through defaultDate. It then gets a total day count by stepping one day at a time, a
 * years-months-days difference from findAge, and the months and days remaining from findBirthday.
 * The week, hour, minute and second totals are all scaled from the day count. defaultDate must run
 * first, because every calculation reads the current-date fields it sets.
 */
package com.fennefen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;

import java.util.Calendar;

public class AddMemberDiscuss extends AppCompatActivity {

    /**
     * Today's date, with the month stored 1-based to match daysInMonth and the intent extras.
     */
    private int currentYear, currentMonth, currentDay;
    private TextView add_discuss_toolbar, discuss_name, year_cat, month_cat, day_cat, total_year_cat, total_month_cat,
            total_week_cat, total_day_cat, total_hour_cat, total_minutes_cat, total_second_cat, cat_cat, cat_month, cat_day;
    String name, img;

    private ImageView share_category, time_spend_cat, cat_share, cat_logo;

    int year, month, day;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member_discuss);
        add_discuss_toolbar = (TextView) findViewById(R.id.add_discuss_toolbar);
        discuss_name = (TextView) findViewById(R.id.discuss_name);
        year_cat = (TextView) findViewById(R.id.year_cat);
        month_cat = (TextView) findViewById(R.id.month_cat);
        day_cat = (TextView) findViewById(R.id.day_cat);
        total_year_cat = (TextView) findViewById(R.id.total_year_cat);
        total_month_cat = (TextView) findViewById(R.id.total_month_cat);
        total_week_cat = (TextView) findViewById(R.id.total_week_cat);
        total_day_cat = (TextView) findViewById(R.id.total_day_cat);
        total_hour_cat = (TextView) findViewById(R.id.total_hour_cat);
        total_minutes_cat = (TextView) findViewById(R.id.total_minutes_cat);
        total_second_cat = (TextView) findViewById(R.id.total_second_cat);
        cat_cat = (TextView) findViewById(R.id.cat_cat);
        cat_month = (TextView) findViewById(R.id.cat_month);
        cat_day = (TextView) findViewById(R.id.cat_day);

        share_category = (ImageView) findViewById(R.id.share_category);
        time_spend_cat = (ImageView) findViewById(R.id.time_spend_cat);
        cat_share = (ImageView) findViewById(R.id.cat_share);
        cat_logo = (ImageView) findViewById(R.id.cat_logo);

        Typeface typeface = ResourcesCompat.getFont(this, R.font.reggaeone_regular);
        add_discuss_toolbar.setTypeface(typeface);

        // Must come before the calculations below, which read currentYear, currentMonth and
        // currentDay.
        defaultDate();

        name = getIntent().getStringExtra("name");
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        day = getIntent().getIntExtra("day", 0);
        img = getIntent().getStringExtra("img");

        // If the stored date is today or later, dayIsBefore is false at once and the count is 0.
        int totalDays = daysBetweenDates(year, month, day, currentYear, currentMonth, currentDay);
        Age age = findAge(year, month, day, currentYear, currentMonth, currentDay);
        // findBirthday reads only the month and day of its first date, so the year passed here
        // does not change the result.
        Age next_birthday = findBirthday(currentYear + 1, month, day, currentYear, currentMonth, currentDay);

        // Uses 365-day years and ignores leap days. For example, 10000 days gives 27.
        int total_year = totalDays / 365;
        // The division is done in double and then truncated: 10000 / 365 * 12 = 328.77, shown as
        // 328.
        int total_month = (int) ((double) totalDays / 365 * 12);
        int total_week = totalDays / 7;
        int total_hour = totalDays * 24;
        int total_minutes = total_hour * 60;
        // Widened to long before the last multiply, because 30000 days already gives 2,592,000,000
        // seconds, which is past the int range. Hours and minutes stay int.
        long total_seconds = (long) total_minutes * 60;

        discuss_name.setText(name);

        year_cat.setText(String.valueOf(age.year));
        month_cat.setText(String.valueOf(age.month));
        day_cat.setText(String.valueOf(age.day));

        total_year_cat.setText(String.valueOf(total_year));
        total_month_cat.setText(String.valueOf(total_month));
        total_week_cat.setText(String.valueOf(total_week));
        total_day_cat.setText(String.valueOf(totalDays));
        total_hour_cat.setText(String.valueOf(total_hour));
        total_minutes_cat.setText(String.valueOf(total_minutes));
        total_second_cat.setText(String.valueOf(total_seconds));

        // Only the month and day of the result are shown; its year field is always 0.
        cat_month.setText(String.valueOf(next_birthday.month));
        cat_day.setText(String.valueOf(next_birthday.day));


        // Same category-to-drawable choice as the list row, so unknown categories show the others
        // icon.
        if (img.equals("anniversay")) {
            Glide.with(this).load(R.drawable.anniversay).into(cat_logo);
        }else if (img.equals("birthday")){
            Glide.with(this).load(R.drawable.birthday).into(cat_logo);
        }else{
            Glide.with(this).load(R.drawable.others).into(cat_logo);
        }

    }

    private void defaultDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        numtoDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        numToStringMonth(month);
        currentYear = year;
        // Calendar.MONTH counts from 0, so March arrives as 2 and is stored as 3.
        currentMonth = month + 1;
        currentDay = day;
    }

    /**
     * Gregorian rule: 2000 is a leap year, 1900 is not, and 2024 is.
     */
    public static boolean isLeapYear(int year) {
        if (year % 400 == 0)
            return true;
        if (year % 100 == 0)
            return false;
        return year % 4 == 0;
    }

    /**
     * Expects 1-based months. Any other value, including 0 or 13, gets 30 days.
     */
    public static int daysInMonth(int year, int month) {
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)
            return 31;
        else if (month == 2) {
            if (isLeapYear(year))
                return 29;
            else
                return 28;
        } else
            return 30;
    }

    /**
     * Rolls over the month and then the year. For example, 2024-2-28 becomes 2024-2-29, and
     * 2023-12-31 becomes 2024-1-1.
     */
    public static Age nextDay(int year, int month, int day) {
        if (day < daysInMonth(year, month))
            return new Age(year, month, day + 1);
        else if (month < 12)
            return new Age(year, month + 1, 1);
        else
            return new Age(year + 1, 1, 1);
    }

    /**
     * Advances the first date with nextDay until it is no longer before the second date, counting
     * the steps, so the cost grows with the span. For example, 2024-2-27 to 2024-3-1 takes 3 steps
     * (through Feb 28 and 29). It returns 0 when the first date is not before the second.
     */
    public static int daysBetweenDates(int y1, int m1, int d1, int y2, int m2, int d2) {
        int days = 0;
        while (dayIsBefore(y1, m1, d1, y2, m2, d2)) {
            Age nextDay = nextDay(y1, m1, d1);
            y1 = nextDay.year;
            m1 = nextDay.month;
            d1 = nextDay.day;
            days = days + 1;
        }
        return days;
    }

    // Years, months and days elapsed from the first date to the second.
    public static Age findAge(int y1, int m1, int d1, int y2, int m2, int d2) {
        int d3, m3, y3;
        // Borrows the length of the month before the second date, or d1 when that month is
        // shorter. For example, 2000-01-20 to 2024-03-10 gives d2 = 10 + 29 = 39 and m2 = 2, so
        // the result is 24 years, 1 month, 19 days.
        if (d2 < d1) {
            // When m2 is 1, the month before is December, taken as 31 days. m2 then becomes 0,
            // which the month step below turns into 12.
            d2 += Math.max(m2 == 1 ? 31 : daysInMonth(y2, m2 - 1), d1);
            m2--;
        }
        // Borrows a year when the end month is earlier. For example, 2000-5-10 to 2024-3-10 makes
        // m2 15 and y2 2023, giving 23 years, 10 months, 0 days.
        if (m2 < m1) {
            m2 += 12;
            y2--;
        }
        y3 = y2 - y1;
        m3 = m2 - m1;
        d3 = d2 - d1;
        return new Age(y3, m3, d3);
    }

    // Months and days remaining from the second date until the first date's month and day.
    public static Age findBirthday(int y1, int m1, int d1, int y2, int m2, int d2) {
        int d3, m3, y3;
        // Borrows the length of the month before the target's next occurrence, or d2 when that
        // month is shorter, when today's day is past the target day. For example, target 3-10 with
        // today 2024-5-20 gives d1 = 10 + 28 = 38, m2 = 6, m1 = 15, so the result is 9 months, 18
        // days.
        if (d2 > d1) {
            // The month length comes from y2 when the target month is still ahead this year, and
            // from y2 + 1 otherwise. For example, target 3-10 with today 2023-5-20 borrows
            // February 2024's 29 days, giving 9 months, 19 days.
            d1 += Math.max(m1 == 1 ? 31 : daysInMonth(m1 > m2 ? y2 : y2 + 1, m1 - 1), d2);
            m2++;
        }
        // Also covers December: target 1-5 with today 12-25 gives d1 = 36 and m2 = 13, so m1
        // becomes 13 and the result is 0 months, 11 days.
        if (m2 > m1) {
            m1 += 12;
        }
        // y2 - y2 is always 0, so the year field carries nothing. Equal month and day give 0
        // months, 0 days.
        y3 = y2 - y2;
        m3 = m1 - m2;
        d3 = d1 - d2;
        return new Age(y3, m3, d3);
    }

    /**
     * A year-month-day triple. nextDay uses it as a calendar date, while findAge and findBirthday
     * use it as a difference.
     */
    static class Age {
        int day, month, year;

        public Age(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }
    }

    /**
     * Compares year, then month, then day. Equal dates give false, which is what stops the loop in
     * daysBetweenDates.
     */
    public static boolean dayIsBefore(int y1, int m1, int d1, int y2, int m2, int d2) {
        if (y1 < y2)
            return true;
        if (y1 == y2) {
            if (m1 < m2)
                return true;
            if (m1 == m2)
                return d1 < d2;
            return false;
        }
        return false;
    }

    /**
     * Maps a 0-based month to its three-letter name, and anything outside 0 to 11 to "None".
     */
    private String numToStringMonth(int month) {
        String monthName = "None";
        switch (month) {
            case 0:
                monthName = "Jan";
                break;
            case 1:
                monthName = "Feb";
                break;
            case 2:
                monthName = "Mar";
                break;
            case 3:
                monthName = "Apr";
                break;
            case 4:
                monthName = "May";
                break;
            case 5:
                monthName = "Jun";
                break;
            case 6:
                monthName = "Jul";
                break;
            case 7:
                monthName = "Aug";
                break;
            case 8:
                monthName = "Sep";
                break;
            case 9:
                monthName = "Oct";
                break;
            case 10:
                monthName = "Nov";
                break;
            case 11:
                monthName = "Dec";
                break;
        }
        return monthName;
    }

    /**
     * Follows Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday. Any other value
     * gives "None".
     */
    private String numtoDayOfWeek(int day) {
        String dayOfWeek = "None";
        switch (day) {
            case 1:
                dayOfWeek = "Sunday";
                break;
            case 2:
                dayOfWeek = "Monday";
                break;
            case 3:
                dayOfWeek = "Tuesday";
                break;
            case 4:
                dayOfWeek = "Wednesday";
                break;
            case 5:
                dayOfWeek = "Thursday";
                break;
            case 6:
                dayOfWeek = "Friday";
                break;
            case 7:
                dayOfWeek = "Saturday";
                break;
        }
        return dayOfWeek;
    }
}
