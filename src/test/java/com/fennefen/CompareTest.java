/*
 * Robolectric tests of the comparison screen opened from home. Before each test, a fixed reference
 * date and two birth dates are entered through the fields' date dialogs, and the first name is
 * filled in. One test compares two named people against java.time results. The other leaves the
 * second name blank and expects no result.
 */
package com.fennefen;

import static com.fennefen.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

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
public class CompareTest {

    /**
     * ANN's month and day fall before ON, so her next birthday is in 2025. BOB's fall after it, so
     * his next birthday is still in 2024.
     */
    private static final LocalDate ANN = LocalDate.of(1950, 1, 20), BOB = LocalDate.of(1980, 7, 5), ON = LocalDate.of(2024, 3, 10);

    private Compare compare;

    @Before
    public void openFromHome() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.compare).performClick();
        compare = Robolectric.buildActivity(Compare.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The reference date stands in for today, which makes every expected value independent of
        // the real clock.
        DateFields.pick(compare.findViewById(R.id.today_date), ON);
        DateFields.pick(compare.findViewById(R.id.first_date_text), ANN);
        DateFields.pick(compare.findViewById(R.id.second_date_text), BOB);
        ((EditText) compare.findViewById(R.id.first_name)).setText("Ann");
    }

    @Test
    public void comparesTwoPeopleOnTheReferenceDate() {
        ((EditText) compare.findViewById(R.id.second_name)).setText("Bob");
        compare.findViewById(R.id.calculate_compare).performClick();

        // For example, gap runs from 20/1/1950 to 5/7/1980: 30 years, 5 months and 15 days. The
        // expected sentence is therefore "Ann is 30 years 5 months 15 days older than Bob".
        Period ann = Period.between(ANN, ON), bob = Period.between(BOB, ON), gap = Period.between(ANN, BOB);
        assertEquals("Ann is " + gap.getYears() + " years " + gap.getMonths() + " months " + gap.getDays() + " days older than Bob",
                text(compare, R.id.morethanyou));
        assertEquals(ann.getYears() + " " + ann.getMonths() + " " + ann.getDays(),
                text(compare, R.id.first_name_year) + " " + text(compare, R.id.first_name_month) + " " + text(compare, R.id.first_name_day));
        assertEquals(bob.getYears() + " " + bob.getMonths() + " " + bob.getDays(),
                text(compare, R.id.second_name_year) + " " + text(compare, R.id.second_name_month) + " " + text(compare, R.id.second_name_day));

        // Both day counts are measured up to ON, not up to the real current date.
        long annDays = ChronoUnit.DAYS.between(ANN, ON), bobDays = ChronoUnit.DAYS.between(BOB, ON);
        assertEquals(annDays + " " + annDays * 24 + " " + annDays * 86400,
                text(compare, R.id.first_total_day) + " " + text(compare, R.id.first_total_hour) + " " + text(compare, R.id.first_total_second));
        // Weeks use integer division, so leftover days are dropped.
        assertEquals(bobDays / 7 + " " + bobDays * 86400, text(compare, R.id.second_total_week) + " " + text(compare, R.id.second_total_second));

        // The targets are chosen by hand from the ordering described on the constants line.
        Period annNext = Period.between(ON, ANN.withYear(2025)), bobNext = Period.between(ON, BOB.withYear(2024));
        assertEquals(annNext.getMonths() + " " + annNext.getDays(), text(compare, R.id.first_birthday_month) + " " + text(compare, R.id.first_birthday_day));
        assertEquals(bobNext.getMonths() + " " + bobNext.getDays(), text(compare, R.id.second_birthday_month) + " " + text(compare, R.id.second_birthday_day));
    }

    @Test
    public void anEmptyNameShowsNoResult() {
        compare.findViewById(R.id.calculate_compare).performClick();
        assertEquals("Please Fill All Box", ShadowToast.getTextOfLatestToast());
        // After the refused tap the result line must stay empty.
        assertEquals("", text(compare, R.id.morethanyou));
    }
}
