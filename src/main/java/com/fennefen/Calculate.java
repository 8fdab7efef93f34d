/*
 * Shows an age breakdown from numbers passed in by the launching activity's intent: the age in
 * years, months and days, the total day count, and the month and day figures for the next
 * birthday. Only the total months, weeks, hours, minutes and seconds are worked out here, each
 * scaled from the passed day count. onCreate looks up every view and applies fonts first, then
 * reads the extras, derives the totals, and writes all values to the views.
 */
package com.fennefen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class Calculate extends AppCompatActivity {

    private TextView calculate_toolbar, year_of_age, month_of_age, day_of_age, total_year, total_month, total_week,
            total_day, total_hour, total_minutes, total_second, your_age, time_spend, next_birthday, birthday_month,
            birthday_day;
    private ImageView share_your_age, time_spend_age, birthday_share;
    /**
     * Hold the figures from the intent and the totals derived from days.
     */
    private int year = 0, month = 0, day = 0, days = 0, months = 0, weeks = 0, hours = 0, minutes = 0, birth_month = 0, birth_day = 0;
    private long seconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);
        calculate_toolbar = (TextView) findViewById(R.id.calculate_toolbar);
        year_of_age = (TextView) findViewById(R.id.year_of_age);
        month_of_age = (TextView) findViewById(R.id.month_of_age);
        day_of_age = (TextView) findViewById(R.id.day_of_age);
        total_year = (TextView) findViewById(R.id.total_year);
        total_month = (TextView) findViewById(R.id.total_month);
        total_week = (TextView) findViewById(R.id.total_week);
        total_day = (TextView) findViewById(R.id.total_day);
        total_hour = (TextView) findViewById(R.id.total_hour);
        total_minutes = (TextView) findViewById(R.id.total_minutes);
        total_second = (TextView) findViewById(R.id.total_second);
        share_your_age = (ImageView) findViewById(R.id.share_your_age);
        time_spend_age = (ImageView) findViewById(R.id.time_spend_age);
        birthday_share = (ImageView) findViewById(R.id.birthday_share);
        your_age = (TextView) findViewById(R.id.your_age);
        time_spend = (TextView) findViewById(R.id.time_spend);
        next_birthday = (TextView) findViewById(R.id.next_birthday);
        birthday_month = (TextView) findViewById(R.id.birthday_month);
        birthday_day = (TextView) findViewById(R.id.birthday_day);

        Typeface reggaeone = ResourcesCompat.getFont(this, R.font.reggaeone_regular);
        Typeface latoregular = ResourcesCompat.getFont(this, R.font.lato_regular);
        Typeface latobold = ResourcesCompat.getFont(this, R.font.lato_bold);

        calculate_toolbar.setTypeface(reggaeone);
        year_of_age.setTypeface(latobold);
        month_of_age.setTypeface(latobold);
        day_of_age.setTypeface(latobold);

        total_year.setTypeface(latoregular);
        total_month.setTypeface(latoregular);
        total_week.setTypeface(latoregular);
        total_day.setTypeface(latoregular);
        total_hour.setTypeface(latoregular);
        total_minutes.setTypeface(latoregular);
        total_second.setTypeface(latoregular);
        your_age.setTypeface(latoregular);
        time_spend.setTypeface(latoregular);
        next_birthday.setTypeface(latoregular);
        birthday_month.setTypeface(latobold);
        birthday_day.setTypeface(latobold);
        //Getting values from the intent================================================================
        year = getIntent().getIntExtra("year", 1);
        // Missing extras default to 1, not 0. With no "days" extra, the screen shows 1 day, 24
        // hours, 1440 minutes and 86400 seconds.
        month = getIntent().getIntExtra("month", 1);
        day = getIntent().getIntExtra("day", 1);
        days = getIntent().getIntExtra("days", 1);

        birth_day = getIntent().getIntExtra("birth_day", 1);
        birth_month = getIntent().getIntExtra("birth_month", 1);

        // Same 365-day approximation as the entry detail screen: 1000 days gives 32.88, truncated
        // to 32.
        months = (int) (days / 365.0 * 12);

        // Integer division drops the leftover days, so 1000 days gives 142 weeks.
        weeks = days / 7;

        hours = days * 24;

        minutes = hours * 60;

        // Minutes stay int, and only the last multiply is widened to long, which keeps long day
        // counts from overflowing the seconds value.
        seconds = (long) minutes * 60;
        //Setting value=================================================================================
        year_of_age.setText(String.valueOf(year));
        month_of_age.setText(String.valueOf(month));
        day_of_age.setText(String.valueOf(day));

        // The total-years view shows the passed age year, not a value derived from days / 365.
        total_year.setText(String.valueOf(year));
        total_month.setText(String.valueOf(months));
        total_week.setText(String.valueOf(weeks));
        total_day.setText(String.valueOf(days));
        total_hour.setText(String.valueOf(hours));
        total_minutes.setText(String.valueOf(minutes));
        total_second.setText(String.valueOf(seconds));

        // The next-birthday figures are shown exactly as passed in; nothing here checks or
        // recomputes them.
        birthday_day.setText(String.valueOf(birth_day));
        birthday_month.setText(String.valueOf(birth_month));

    }
}
