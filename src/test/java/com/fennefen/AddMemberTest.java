/*
 * Robolectric tests of the saved-dates list and its detail screen. Rows are seeded into
 * DatabaseHelper before AddMember is started, so the list fills from them. Tapping a row is
 * followed through the intent it fires into an AddMemberDiscuss built from that same intent. Every
 * figure on the detail screen is checked against java.time.
 */
package com.fennefen;

import static com.fennefen.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class AddMemberTest {

    @Test
    public void savedDatesShowAsRowsAndATapOpensTheirDetails() {
        // This keeps today's day of the month and goes back a few extra months. That way the app's
        // month borrowing and Period.between agree on the expected span.
        LocalDate wedding = DateFields.back(12);
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        databaseHelper.insert("Ann", 1990, 4, 7, "birthday");
        databaseHelper.insert("Wedding", wedding.getYear(), wedding.getMonthValue(), wedding.getDayOfMonth(), "anniversay");

        AddMember addMember = Robolectric.setupActivity(AddMember.class);
        // Runs queued main-thread work so the rows are created and laid out before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        ExandableListView list = addMember.findViewById(R.id.add_member_list);
        // getChildCount counts row views actually laid out, so both rows must fit in the measured
        // list.
        assertEquals(2, list.getChildCount());
        assertEquals("Ann 1990 4 7", row(list.getChildAt(0)));
        assertEquals("Wedding " + wedding.getYear() + " " + wedding.getMonthValue() + " " + wedding.getDayOfMonth(), row(list.getChildAt(1)));
        // Expanded inside its ScrollView, the list is as tall as all its rows.
        assertEquals(list.getChildAt(0).getHeight() + list.getDividerHeight() + list.getChildAt(1).getHeight(), list.getHeight());

        // Tapping the second row should open the details for the Wedding date, not for Ann.
        list.getChildAt(1).performClick();
        Intent started = shadowOf(addMember).getNextStartedActivity();
        assertEquals(AddMemberDiscuss.class.getName(), started.getComponent().getClassName());
        // The category string travels under the "img" extra, spelled exactly as it was saved.
        assertEquals("anniversay", started.getStringExtra("img"));

        AddMemberDiscuss discuss = Robolectric.buildActivity(AddMemberDiscuss.class, started).setup().get();
        LocalDate today = LocalDate.now();
        Period since = Period.between(wedding, today);
        // The next occurrence is always after today. A date that falls on today counts toward next
        // year.
        Period next = Period.between(today, DateFields.nextOccurrence(wedding));
        long days = ChronoUnit.DAYS.between(wedding, today);
        assertEquals("Wedding", text(discuss, R.id.discuss_name));
        assertEquals(since.getYears() + " " + since.getMonths() + " " + since.getDays(),
                text(discuss, R.id.year_cat) + " " + text(discuss, R.id.month_cat) + " " + text(discuss, R.id.day_cat));
        assertEquals(String.valueOf(days), text(discuss, R.id.total_day_cat));
        // Total seconds are the whole-day count times 86400.
        assertEquals(String.valueOf(days * 86400), text(discuss, R.id.total_second_cat));
        assertEquals(next.getMonths() + " " + next.getDays(), text(discuss, R.id.cat_month) + " " + text(discuss, R.id.cat_day));
        // The logo may be set asynchronously, so this advances the main looper in 10 ms steps, at
        // most 100 times, before asserting.
        for (int i = 0; i < 100 && ((ImageView) discuss.findViewById(R.id.cat_logo)).getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull(((ImageView) discuss.findViewById(R.id.cat_logo)).getDrawable());
    }

    @Test
    public void noSavedDatesShowsEmpty() {
        AddMember addMember = Robolectric.setupActivity(AddMember.class);
        // Relies on each Robolectric test starting with a fresh application and database, so no
        // rows exist here.
        assertEquals("Empty", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ExandableListView) addMember.findViewById(R.id.add_member_list)).getCount());
    }

    /**
     * Builds the row text in the same name, year, month, day order as the expected strings above.
     */
    private static String row(View row) {
        return ((TextView) row.findViewById(R.id.name)).getText() + " " + ((TextView) row.findViewById(R.id.year)).getText()
                + " " + ((TextView) row.findViewById(R.id.month)).getText() + " " + ((TextView) row.findViewById(R.id.day)).getText();
    }
}
