/*
 * Lets the user pick a reference date and two people's dates through date dialogs. On the
 * calculate button it shows each person's age at the reference date and their life so far in
 * years, months, weeks, days, hours, minutes and seconds. It also shows the time left to each next
 * birthday and which of the two is older, and by how much. The three dialog listeners write the
 * picked dates into activity fields with 1-based months. The calculate handler reads those fields
 * only when clicked, so the dates may be picked in any order.
 */
package com.fennefen;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class Compare extends AppCompatActivity {

    /**
     * Names read from the two text boxes at each calculate click; a blank or whitespace-only name
     * stops the calculation.
     */
    private String f_name = "";
    private String s_name = "";

    /**
     * Reference date that ages and totals are measured up to, month 1-based; defaultDate fills it
     * with today during onCreate, and the today_date dialog replaces it.
     */
    private int yy1 = 0;
    private int mm1 = 0;
    private int dd1 = 0;

    /**
     * First person's date from the first_date_text dialog, month 1-based; the year stays 0 until a
     * date is picked, which the calculate handler checks.
     */
    private int y1 = 0;
    private int m1 = 0;
    private int d1 = 0;

    /**
     * Second person's date from the second_date_text dialog, under the same rules as the first.
     */
    private int y2 = 0;
    private int m2 = 0;
    private int d2 = 0;

    private LinearLayout first_date;
    private LinearLayout second_date;

    private TextView first_date_text;
    private TextView second_date_text;
    private TextView first_birthday;
    private TextView first_birthday_month;
    private TextView first_birthday_day;
    private TextView second_birthday;
    private TextView second_birthday_month;
    private TextView second_birthday_day;

    private TextView first_name_output;
    private TextView second_name_output;

    private ImageView compare_share;
    private ImageView first_name_share;
    private ImageView second_name_share;
    private ImageView first_spend_share;
    private ImageView second_spend_share;
    private ImageView first_birthday_share;
    private ImageView second_birthday_share;

    private TextView first_name_year;
    private TextView first_name_month;
    private TextView first_name_day;

    private TextView second_name_year;
    private TextView second_name_month;
    private TextView second_name_day;

    private TextView first_name_spend;
    private TextView first_total_year;
    private TextView first_total_month;
    private TextView first_total_week;
    private TextView first_total_day;
    private TextView first_total_hour;
    private TextView first_total_minute;
    private TextView first_total_second;

    private TextView second_name_spend;
    private TextView second_total_year;
    private TextView second_total_month;
    private TextView second_total_week;
    private TextView second_total_day;
    private TextView second_total_hour;
    private TextView second_total_minute;
    private TextView second_total_second;
    private TextView morethanyou;

    private TextView today_date;
    /**
     * Listener 1 sets the reference date, 2 the first person's date and 3 the second person's.
     * They are assigned at the end of onCreate, after the click handlers that hand them to a
     * dialog; this works because each handler reads its field only when clicked.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener1;
    private DatePickerDialog.OnDateSetListener mDateSetListener2;
    private DatePickerDialog.OnDateSetListener mDateSetListener3;

    private EditText first_name;
    private EditText second_name;
    private TextView calculate_compare;
    private TextView compare_toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare);

        first_date = (LinearLayout) findViewById(R.id.first_date);
        second_date = (LinearLayout) findViewById(R.id.second_date);

        compare_toolbar = (TextView) findViewById(R.id.compare_toolbar);
        second_date_text = (TextView) findViewById(R.id.second_date_text);
        first_date_text = (TextView) findViewById(R.id.first_date_text);
        calculate_compare = (TextView) findViewById(R.id.calculate_compare);
        morethanyou = (TextView) findViewById(R.id.morethanyou);
        first_name_output = (TextView) findViewById(R.id.first_name_output);
        today_date = (TextView) findViewById(R.id.today_date);

        first_name_year = (TextView) findViewById(R.id.first_name_year);
        first_name_month = (TextView) findViewById(R.id.first_name_month);
        first_name_day = (TextView) findViewById(R.id.first_name_day);

        second_name_output = (TextView) findViewById(R.id.second_name_output);

        second_name_year = (TextView) findViewById(R.id.second_name_year);
        second_name_month = (TextView) findViewById(R.id.second_name_month);
        second_name_day = (TextView) findViewById(R.id.second_name_day);

        first_name_spend = (TextView) findViewById(R.id.first_name_spend);
        first_total_year = (TextView) findViewById(R.id.first_total_year);
        first_total_month = (TextView) findViewById(R.id.first_total_month);
        first_total_week = (TextView) findViewById(R.id.first_total_week);
        first_total_day = (TextView) findViewById(R.id.first_total_day);
        first_total_hour = (TextView) findViewById(R.id.first_total_hour);
        first_total_minute = (TextView) findViewById(R.id.first_total_minute);
        first_total_second = (TextView) findViewById(R.id.first_total_second);

        second_name_spend = (TextView) findViewById(R.id.second_name_spend);
        second_total_year = (TextView) findViewById(R.id.second_total_year);
        second_total_month = (TextView) findViewById(R.id.second_total_month);
        second_total_week = (TextView) findViewById(R.id.second_total_week);
        second_total_day = (TextView) findViewById(R.id.second_total_day);
        second_total_hour = (TextView) findViewById(R.id.second_total_hour);
        second_total_minute = (TextView) findViewById(R.id.second_total_minute);
        second_total_second = (TextView) findViewById(R.id.second_total_second);

        first_birthday = (TextView) findViewById(R.id.first_birthday);
        first_birthday_month = (TextView) findViewById(R.id.first_birthday_month);
        first_birthday_day = (TextView) findViewById(R.id.first_birthday_day);
        second_birthday = (TextView) findViewById(R.id.second_birthday);
        second_birthday_month = (TextView) findViewById(R.id.second_birthday_month);
        second_birthday_day = (TextView) findViewById(R.id.second_birthday_day);

        first_name = (EditText) findViewById(R.id.first_name);
        second_name = (EditText) findViewById(R.id.second_name);

        compare_share = (ImageView) findViewById(R.id.compare_share);
        first_name_share = (ImageView) findViewById(R.id.first_name_share);
        second_name_share = (ImageView) findViewById(R.id.second_name_share);
        first_spend_share = (ImageView) findViewById(R.id.first_spend_share);
        second_spend_share = (ImageView) findViewById(R.id.second_spend_share);
        first_birthday_share = (ImageView) findViewById(R.id.first_birthday_share);
        second_birthday_share = (ImageView) findViewById(R.id.second_birthday_share);

        // Runs before any click can happen, so a calculation made without opening the reference
        // dialog measures up to today.
        defaultDate();

        final Typeface custom_font = ResourcesCompat.getFont(this, R.font.reggaeone_regular);

        compare_toolbar.setTypeface(custom_font);

        calculate_compare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f_name= first_name.getText().toString();
                s_name = second_name.getText().toString();

                // The day counts from each person's date to the reference date. A 0 comes back when
                // the person's date is not before the reference date.
                int dy1 = daysBetweenDates(y1, m1, d1, yy1, mm1, dd1);
                int dy2 = daysBetweenDates(y2, m2, d2, yy1, mm1, dd1);

                // Ages at the reference date, found by borrowing days and months; a person whose
                // date is after the reference date gets a negative year part rather than 0, unlike
                // the day counts above.
                Age Age1 = findAge(y1, m1, d1, yy1, mm1, dd1);
                Age Age2 = findAge(y2, m2, d2, yy1, mm1, dd1);

                // Months and days from the reference date to each person's next birthday; only the
                // person's month and day reach the result.
                Age Age3 = findBirthday(y1+1, m1, d1, yy1, mm1, dd1);
                Age Age4 = findBirthday(y2+1, m2, d2, yy1, mm1, dd1);

                // Derived from the day count alone with a 365-day year: for 1,000 days, yr1 = 2,
                // mon1 = (int)(2.7397 × 12) = 32, wk1 = 142, hh1 = 24,000, min1 = 1,440,000 and s1
                // = 86,400,000. They are computed before the input check but reach the views only
                // when it passes.
                int yr1 = dy1/365;
                int mon1 = (int) (((double) dy1/365)*12);
                int wk1 = dy1/7;
                int hh1= dy1*24;
                int min1 = hh1*60;
                // The long cast comes before the last multiply because seconds pass the int limit
                // after 24,855 days (25,000 × 86,400 = 2,160,000,000). min1 stays in int range up
                // to 1,491,308 days.
                long s1 = (long) min1*60;

                int yr2 = dy2/365;
                int mon2 = (int) (((double) dy2/365)*12);
                int wk2 = dy2/7;
                int hh2= dy2*24;
                int min2 = hh2*60;
                long s2 = (long) min2*60;

                // y1 and y2 stay 0 until their dialogs set them, so this catches a person's date
                // that was never picked; the reference date needs no check because defaultDate set
                // it.
                if (y1 != 0 && y2 != 0 && !f_name.trim().isEmpty() && !s_name.trim().isEmpty()) {
                    // An earlier date means the first person is older. Equal dates fall to the
                    // else branch and report 0 years 0 months 0 days.
                    if (dayIsBefore(y1, m1, d1, y2, m2, d2)) {
                        // The earlier date acts as the birth date and the later as the current
                        // date, so the parts come out nonnegative: 1990-06-15 and 1995-02-10 give
                        // 4 years 7 months 26 days.
                        Age Age5 = findAge(y1, m1, d1, y2, m2, d2);
                        morethanyou.setText(f_name + " is " + String.valueOf(Age5.year) + " years " + String.valueOf(Age5.month) + " months " + String.valueOf(Age5.day) + " days older than " + s_name);
                    } else {
                        Age Age5 = findAge(y2, m2, d2, y1, m1, d1);
                        morethanyou.setText(s_name + " is " + String.valueOf(Age5.year) + " years " + String.valueOf(Age5.month) + " months " + String.valueOf(Age5.day) + " days older than " + f_name);
                    }

                    first_name_output.setText(f_name);
                    second_name_output.setText(s_name);

                    first_name_year.setText(String.valueOf(Age1.year));
                    first_name_month.setText(String.valueOf(Age1.month));
                    first_name_day.setText(String.valueOf(Age1.day));

                    second_name_year.setText(String.valueOf(Age2.year));
                    second_name_month.setText(String.valueOf(Age2.month));
                    second_name_day.setText(String.valueOf(Age2.day));

                    first_total_year.setText(String.valueOf(yr1));
                    first_total_month.setText(String.valueOf(mon1));
                    first_total_week.setText(String.valueOf(wk1));
                    first_total_day.setText(String.valueOf(dy1));
                    first_total_hour.setText(String.valueOf(hh1));
                    first_total_minute.setText(String.valueOf(min1));
                    first_total_second.setText(String.valueOf(s1));

                    second_total_year.setText(String.valueOf(yr2));
                    second_total_month.setText(String.valueOf(mon2));
                    second_total_week.setText(String.valueOf(wk2));
                    second_total_day.setText(String.valueOf(dy2));
                    second_total_hour.setText(String.valueOf(hh2));
                    second_total_minute.setText(String.valueOf(min2));
                    second_total_second.setText(String.valueOf(s2));

                    first_birthday.setText(f_name);
                    second_birthday.setText(s_name);
                    first_name_spend.setText(f_name);
                    second_name_spend.setText(s_name);
                    first_birthday_month.setText(String.valueOf(Age3.month));
                    first_birthday_day.setText(String.valueOf(Age3.day));
                    second_birthday_month.setText(String.valueOf(Age4.month));
                    second_birthday_day.setText(String.valueOf(Age4.day));


                } else {
                    // A blank name or an unpicked person's date lands here and leaves every result
                    // view as it was.
                    Toast.makeText(Compare.this, "Please Fill All Box", Toast.LENGTH_SHORT).show();
                }
            }
        });



        today_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // Each dialog opens on today, not on the date picked before; this one reports to
                // mDateSetListener1, so the choice becomes the reference date.
                DatePickerDialog dialog = new DatePickerDialog(
                        Compare.this,
                        android.R.style.Theme_Holo_Light_Dialog,
                        mDateSetListener1,
                        year,month,day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        first_date_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // Reports to mDateSetListener2, which sets the first person's date.
                DatePickerDialog dialog = new DatePickerDialog(
                        Compare.this,
                        android.R.style.Theme_Holo_Light_Dialog,
                        mDateSetListener2,
                        year,month,day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        second_date_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);

                // Reports to mDateSetListener3, which sets the second person's date.
                DatePickerDialog dialog = new DatePickerDialog(
                        Compare.this,
                        android.R.style.Theme_Holo_Light_Dialog,
                        mDateSetListener3,
                        year,month,day);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });

        mDateSetListener3 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker gives a 0-based month, which GregorianCalendar and numToStringMonth
                // both take unchanged; only the stored copy is shifted.
                int daynum = new GregorianCalendar(year,month,day).get(Calendar.DAY_OF_WEEK);
                String dayOfWeek = numtoDayOfWeek(daynum);
                String Month = numToStringMonth(month);

                // Stored 1-based because daysInMonth, nextDay and findAge count January as 1.
                y2=year;
                m2=month+1;
                d2=day;

                // Shown as, for example, "Friday, 15 Mar 2024".
                second_date_text.setText(dayOfWeek+ ", " + String.valueOf(day) + " " + Month + " " + String.valueOf(year));
            }
        };

        mDateSetListener1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                int daynum = new GregorianCalendar(year,month,day).get(Calendar.DAY_OF_WEEK);
                String dayOfWeek = numtoDayOfWeek(daynum);
                String Month = numToStringMonth(month);

                // These fields are what the calculate handler reads; the text only shows the
                // choice.
                yy1=year;
                mm1=month+1;
                dd1=day;

                today_date.setText(dayOfWeek+ ", " + String.valueOf(day) + " " + Month + " " + String.valueOf(year));
            }
        };


        mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                int daynum = new GregorianCalendar(year,month,day).get(Calendar.DAY_OF_WEEK);
                String dayOfWeek = numtoDayOfWeek(daynum);
                String Month = numToStringMonth(month);

                // Same conversion as the other listeners, stored as the first person's date.
                y1=year;
                m1=month+1;
                d1=day;

                first_date_text.setText(dayOfWeek+ ", " + String.valueOf(day) + " " + Month + " " + String.valueOf(year));
            }
        };
    }



    private void defaultDate() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Day of week comes from the same Calendar instance, so no GregorianCalendar is built
        // here; the month is shifted to 1-based for storage as in the dialog listeners.
        int daynum = cal.get(Calendar.DAY_OF_WEEK);
        String dayOfWeek = numtoDayOfWeek(daynum);
        String Month = numToStringMonth(month);

        yy1 = year;
        mm1 = month + 1;
        dd1 = day;

        today_date.setText(dayOfWeek + ", " + String.valueOf(day) + " " + Month + " " + String.valueOf(year));
    }

    /**
     * The order of checks matters: divisible by 400 is leap, otherwise divisible by 100 is not,
     * otherwise divisible by 4 is; 2000 is leap, 1900 is not, 2024 is.
     */
    public boolean isLeapYear(int year) {
        if (year % 400 == 0) return true;
        if (year % 100 == 0) return false;
        return year % 4 == 0;
    }

    /**
     * Month is 1-based; any value outside the listed 31-day months and February, including 0 or
     * 13, gets 30.
     */
    public int daysInMonth(int year, int month) {
        if (month == 1 || month == 3 || month == 5 ||
                month == 7 || month == 8 || month == 10 || month == 12)
            return 31;
        if (month == 2)
            if (isLeapYear(year)) return 29; else return 28;
        return 30;
    }


    /**
     * Rolls day, then month, then year: (2024, 2, 28) gives (2024, 2, 29), (2024, 2, 29) gives
     * (2024, 3, 1), and (2023, 12, 31) gives (2024, 1, 1). Expects a day no larger than its
     * month's length.
     */
    public Age nextDay(int year, int month, int day) {
        if (day < daysInMonth(year, month))
            return new Age(year, month, day + 1);
        if (month < 12)
            return new Age(year, month + 1, 1);
        return new Age(year + 1, 1, 1);
    }

    /**
     * Steps the start date one day at a time through nextDay until it is no longer before the end,
     * so the loop turns once per day of the span. From 2024-02-27 to 2024-03-01 it steps through
     * 02-28, 02-29 and 03-01 and returns 3. The parameters shadow the activity's date fields and
     * change only locally.
     */
    public int daysBetweenDates(int y1, int m1, int d1, int y2, int m2, int d2) {
        int d = 0;
        while (dayIsBefore(y1, m1, d1, y2, m2, d2)) {
            Age nextDay = nextDay(y1, m1, d1);
            y1 = nextDay.year;
            m1 = nextDay.month;
            d1 = nextDay.day;
            d++;
        }
        return d;
    }

    /**
     * Strict comparison by year, then month, then day; equal dates give false, which is what stops
     * daysBetweenDates on the end date.
     */
    public boolean dayIsBefore(int year1, int month1, int day1, int year2, int month2, int day2) {
        if (year1 < year2) return true;
        if (year1 > year2) return false;
        if (month1 < month2) return true;
        if (month1 > month2) return false;
        return day1 < day2;
    }

    /**
     * Borrows days and then months. Born 2000-05-20 and current 2024-03-10: 20 > 10, so m = 2 and
     * d = 10 + 29 (February 2024, the month before the current date, or bd when that month is
     * shorter) = 39. Then 5 > 2, so y = 2023 and m = 14. The result is 23 years 9 months 19 days.
     */
    public Age findAge(int by, int bm, int bd, int cy, int cm,int cd) {
        int y = cy;
        int m = cm;
        int d = cd;

        // In January the borrowed month is the previous December with 31 days, handled apart
        // because daysInMonth would answer 30 for month 0.
        if (bd>d) {
            m--;
            d+=Math.max(cm == 1 ? 31 : daysInMonth(cy, cm - 1), bd);
        }

        // After a January borrow m is 0, and this adds a year's months back: current January 5
        // with birth month 3 gives y - 1 and m = 12.
        if (bm>m) {
            y--;
            m+=12;
        }

        // Each part is nonnegative only when the birth date is on or before the current date;
        // callers must pass them in that order.
        return new Age(y-by,m-bm,d-bd);
    }


    // Months and days left until the next birthday; the year part is always 0
    public Age findBirthday(int by, int bm, int bd, int cy, int cm,int cd) {
        // Works like findAge run forward from the current date to the birthday: the current month
        // and day are the start and the birthday's the end. The borrowed month's year is the
        // current one when the birthday month is later than the current month, else the next,
        // which fixes February's length. Birthday 15 August and current 20 March 2024: 20 > 15, so
        // bd1 = 15 + 31 = 46 and m = 4, giving 4 months 26 days.
        int m = cm;
        int d = cd;

        int bm1 = bm;
        int bd1 = bd;

        //Calculate the date remaining
        if (d>bd1) {
            // Borrows the length of the month before the next birthday, or d when that month is
            // shorter.
            bd1 += Math.max(bm == 1 ? 31 : daysInMonth(bm > cm ? cy : cy + 1, bm - 1), d);
            m++;
        }

        //Calculate the Months remaining
        if (m>bm1) {
            // Reached when the birthday month has passed, or when a December borrow pushed m to
            // 13: current 10 September and birthday 20 May give 17 − 9 = 8 months and 10 days.
            bm1+=12;
        }

        // On the birthday itself neither branch runs and both parts are 0.
        return new Age(cy-cy,bm1-m,bd1-d);
    }

    /**
     * Holds a year, month and day; nextDay uses it as a calendar date, findAge and findBirthday as
     * a length of time. Being a non-static inner class, each instance keeps a reference to the
     * activity.
     */
    private class Age {
        public Age(int y, int m, int d) {
            year = y;
            month = m;
            day = d;
        }
        int year;
        int month;
        int day;
    }

    /**
     * Takes the 0-based month that the date dialog and Calendar give; any value outside 0 to 11
     * yields "None".
     */
    private String numToStringMonth(int i){
        String Month;


        switch (i){
            case 0 :
                Month = "Jan";
                break;

            case 1 :
                Month = "Feb";
                break;

            case 2 :
                Month = "Mar";
                break;

            case 3 :
                Month = "Apr";
                break;

            case 4 :
                Month = "May";
                break;

            case 5 :
                Month = "Jun";
                break;

            case 6 :
                Month = "Jul";
                break;

            case 7 :
                Month = "Aug";
                break;

            case 8 :
                Month = "Sep";
                break;

            case 9 :
                Month = "Oct";
                break;

            case 10 :
                Month = "Nov";
                break;

            case 11 :
                Month = "Dec";
                break;


            default:
                Month = "None";
        }

        return Month;
    }

    /**
     * Takes Calendar's DAY_OF_WEEK numbering, 1 for Sunday to 7 for Saturday; any other value
     * yields "None".
     */
    private String numtoDayOfWeek(int i){
        String dayofweek;

        switch (i){
            case 1 :
                dayofweek = "Sunday";
                break;

            case 2 :
                dayofweek = "Monday";
                break;

            case 3 :
                dayofweek = "Tuesday";
                break;

            case 4 :
                dayofweek = "Wednesday";
                break;

            case 5 :
                dayofweek = "Thursday";
                break;

            case 6 :
                dayofweek = "Friday";
                break;

            case 7 :
                dayofweek = "Saturday";
                break;


            default:
                dayofweek = "None";
        }

        return dayofweek;
    }

}
