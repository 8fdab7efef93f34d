/*
 * Implements the home screen. A birth date picked in a DatePickerDialog is kept in the year, month
 * and day fields. Those fields are shared by two buttons. Calculate turns the date into an age, a
 * total day count and the time left to the next birthday, then passes them to Calculate as intent
 * extras. Save stores the trimmed name, the date and a category string through DatabaseHelper. Two
 * more buttons only start Compare and AddMember. Both Calculate and Save refuse to act until a
 * date has been picked, which is detected by year still being 0.
 */
package com.fennefen;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Calendar;

/**
 * The home screen: works out an age from a picked birth date and opens Calculate with it, saves a
 * named date with its category, and leads to Compare and to the saved list.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The picked date, month 1 to 12. year stays 0 until a date is picked.
     */
    private int year = 0, month = 0, day = 0;

    /**
     * Looked up once in onCreate. The click listeners below read from them and write to them.
     */
    private TextView main_toolbar, birth_date;
    private EditText member_name;
    private RadioGroup category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        main_toolbar = (TextView) findViewById(R.id.main_toolbar);
        birth_date = (TextView) findViewById(R.id.birth_date);
        member_name = (EditText) findViewById(R.id.member_name);
        category = (RadioGroup) findViewById(R.id.category);

        // Only the toolbar title gets the bundled font. The other views keep their layout
        // typeface.
        main_toolbar.setTypeface(ResourcesCompat.getFont(this, R.font.reggaeone_regular));

        birth_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                // The dialog opens on today's date. Calendar.MONTH is 0-based, which is the same
                // convention DatePickerDialog uses, so no shift is needed here.
                new DatePickerDialog(MainActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
                        // DatePicker gives a 0-based month; the rest of the app uses 1 to 12.
                        year = y;
                        month = m + 1;
                        day = d;
                        // Shown without zero padding, so 7 April 1990 appears as 7/4/1990.
                        birth_date.setText(day + "/" + month + "/" + year);
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A year of 0 can only mean that onDateSet has not run yet, because the picker
                // never returns year 0.
                if (year == 0) {
                    Toast.makeText(MainActivity.this, "Please pick a date", Toast.LENGTH_SHORT).show();
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                // The +1 puts today's month in the same 1-to-12 range as the picked month before
                // both are compared.
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

                // This is a calendar span, not a division of days. For a birth on 20/1/2000 and a
                // today of 10/3/2024 it gives 24 years, 1 month and 19 days, borrowing February's
                // 29 days.
                AddMemberDiscuss.Age age = AddMemberDiscuss.findAge(year, month, day, currentYear, currentMonth, currentDay);
                // Only the month and day of this result are forwarded. For a birthday of 15/8 and
                // a today of 10/3/2024, it is asked for 15/8/2025 and yields 5 months and 5 days.
                AddMemberDiscuss.Age next_birthday = AddMemberDiscuss.findBirthday(currentYear + 1, month, day, currentYear, currentMonth, currentDay);

                Intent intent = new Intent(MainActivity.this, Calculate.class);
                intent.putExtra("year", age.year);
                intent.putExtra("month", age.month);
                intent.putExtra("day", age.day);
                // Never negative. If the picked date is later than today, the day count is 0.
                intent.putExtra("days", AddMemberDiscuss.daysBetweenDates(year, month, day, currentYear, currentMonth, currentDay));
                intent.putExtra("birth_month", next_birthday.month);
                intent.putExtra("birth_day", next_birthday.day);
                startActivity(intent);
            }
        });

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = member_name.getText().toString().trim();
                // Trimming first means a name made only of spaces is rejected along with a missing
                // date.
                if (name.isEmpty() || year == 0) {
                    Toast.makeText(MainActivity.this, "Please Fill All Box", Toast.LENGTH_SHORT).show();
                    return;
                }
                int checked = category.getCheckedRadioButtonId();
                // The category strings are the ones AddMemberAdapter and AddMemberDiscuss compare.
                String cat = checked == R.id.birthday ? "birthday" : checked == R.id.anniversary ? "anniversay" : "others";
                // A new helper is created on each tap, and each tap that passes the check inserts
                // one row.
                new DatabaseHelper(MainActivity.this).insert(name, year, month, day, cat);
                Toast.makeText(MainActivity.this, "Saved", Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.compare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Compare.class));
            }
        });

        findViewById(R.id.members).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AddMember.class));
            }
        });
    }
}
