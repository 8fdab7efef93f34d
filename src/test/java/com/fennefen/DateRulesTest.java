package com.fennefen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The date rules in AddMemberDiscuss that the home screen's age and a saved date's details rest on.
 */
public class DateRulesTest {

    private static String span(AddMemberDiscuss.Age age) {
        return age.year + "y " + age.month + "m " + age.day + "d";
    }

    @Test
    public void findAgeBorrowsAMonthThenAYear() {
        // The borrowed days are those of the month before the later date: February 2024 has 29.
        assertEquals("24y 1m 19d", span(AddMemberDiscuss.findAge(2000, 1, 20, 2024, 3, 10)));
        assertEquals("0y 1m 1d", span(AddMemberDiscuss.findAge(2024, 1, 31, 2024, 3, 1)));
        assertEquals("23y 9m 19d", span(AddMemberDiscuss.findAge(2000, 5, 20, 2024, 3, 10)));
        assertEquals("24y 2m 0d", span(AddMemberDiscuss.findAge(2000, 1, 10, 2024, 3, 10)));
    }

    @Test
    public void daysBetweenDatesCountsLeapDaysAndNeverGoesNegative() {
        assertEquals(2, AddMemberDiscuss.daysBetweenDates(2024, 2, 28, 2024, 3, 1));
        assertEquals(1, AddMemberDiscuss.daysBetweenDates(2023, 2, 28, 2023, 3, 1));
        assertEquals(1, AddMemberDiscuss.daysBetweenDates(1999, 12, 31, 2000, 1, 1));
        assertEquals(36524, AddMemberDiscuss.daysBetweenDates(1900, 1, 1, 2000, 1, 1));
        assertEquals(0, AddMemberDiscuss.daysBetweenDates(2024, 3, 1, 2024, 2, 28));
    }

    @Test
    public void findBirthdayCountsToTheNextOccurrence() {
        assertEquals("0y 5m 5d", span(AddMemberDiscuss.findBirthday(2025, 8, 15, 2024, 3, 10)));
        // The borrowed days are those of the month before the target: February 2025 has 28.
        assertEquals("0y 9m 18d", span(AddMemberDiscuss.findBirthday(2025, 3, 10, 2024, 5, 20)));
        assertEquals("0y 0m 0d", span(AddMemberDiscuss.findBirthday(2025, 5, 20, 2024, 5, 20)));
    }
}
