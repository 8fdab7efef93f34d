/*
 * Robolectric tests of the home screen. They cover the age sent to Calculate, the refusal to
 * calculate without a date, and saving named dates. Saved rows are read back through
 * DatabaseHelper.showItem. The static text helper is also imported by other test classes to read a
 * TextView's text.
 */
package com.fennefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void openHome() {
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void pickedBirthDateOpensCalculateWithTheAge() {
        LocalDate today = LocalDate.now();
        // Twenty years plus a few months back, which is why the Calculate screen is expected to
        // show exactly 20.
        LocalDate birth = DateFields.back(20);
        DateFields.pick(main.findViewById(R.id.birth_date), birth);
        main.findViewById(R.id.calculate).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Calculate.class.getName(), started.getComponent().getClassName());
        Period age = Period.between(birth, today);
        Period next = Period.between(today, DateFields.nextOccurrence(birth));
        long days = ChronoUnit.DAYS.between(birth, today);
        assertEquals(age.getYears(), started.getIntExtra("year", -1));
        assertEquals(age.getMonths(), started.getIntExtra("month", -1));
        assertEquals(age.getDays(), started.getIntExtra("day", -1));
        // The day count arrives as an int extra and is compared with the long from ChronoUnit.
        assertEquals(days, started.getIntExtra("days", -1));
        assertEquals(next.getMonths(), started.getIntExtra("birth_month", -1));
        assertEquals(next.getDays(), started.getIntExtra("birth_day", -1));

        Calculate calculate = Robolectric.buildActivity(Calculate.class, started).setup().get();
        assertEquals("20", text(calculate, R.id.year_of_age));
        assertEquals(String.valueOf(days), text(calculate, R.id.total_day));
        // Seconds are the day count times 86400, shown as plain digits.
        assertEquals(String.valueOf(days * 86400), text(calculate, R.id.total_second));
        assertEquals(String.valueOf(next.getMonths()), text(calculate, R.id.birthday_month));
    }

    @Test
    public void calculateWithoutADateStartsNothing() {
        main.findViewById(R.id.calculate).performClick();
        // No intent is recorded at all, so the guard returns before Calculate is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Please pick a date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveStoresNamedDatesWithTheirCategory() {
        save("Ann", LocalDate.of(2001, 6, 9), R.id.anniversary);
        save("Bob", LocalDate.of(1990, 12, 31), R.id.others);

        // The rows are expected in insertion order, with Ann first.
        Cursor rows = new DatabaseHelper(main).showItem();
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        // The expected text follows the helper's column order: name, day, month, year, then
        // category.
        assertEquals("Ann 9 6 2001 anniversay", row(rows));
        rows.moveToNext();
        assertEquals("Bob 31 12 1990 others", row(rows));
        rows.close();
    }

    @Test
    public void saveWithoutANameStoresNothing() {
        // A name of two spaces trims to empty, so the save is refused even though a date and
        // category are set.
        save("  ", LocalDate.of(2001, 6, 9), R.id.birthday);
        assertEquals("Please Fill All Box", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseHelper(main).showItem().getCount());
    }

    private void save(String name, LocalDate date, int category) {
        ((EditText) main.findViewById(R.id.member_name)).setText(name);
        ((RadioButton) main.findViewById(category)).setChecked(true);
        DateFields.pick(main.findViewById(R.id.birth_date), date);
        main.findViewById(R.id.save).performClick();
    }

    private static String row(Cursor rows) {
        // Column 0 is skipped. Columns 1 to 5 are read as name, day, month, year and category.
        return rows.getString(1) + " " + rows.getInt(2) + " " + rows.getInt(3) + " " + rows.getInt(4) + " " + rows.getString(5);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
