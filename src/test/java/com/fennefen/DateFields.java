package com.fennefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/**
 * Test helpers: picking a date through a field's DatePickerDialog, and dates relative to today.
 */
class DateFields {

    /** Taps the field, sets the date in the dialog it opens and presses OK. */
    static void pick(View field, LocalDate date) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A date some years and a few months before today, on today's day of the month, so that no
     * month-length borrow differs between the app's counting and java.time's.
     */
    static LocalDate back(int years) {
        LocalDate today = LocalDate.now();
        int months = 3;
        while (today.minusMonths(months).getDayOfMonth() != today.getDayOfMonth()) {
            months++;
        }
        return today.minusMonths(months).minusYears(years);
    }

    /** The next occurrence of the date's month and day after today. */
    static LocalDate nextOccurrence(LocalDate date) {
        LocalDate today = LocalDate.now();
        LocalDate thisYear = date.withYear(today.getYear());
        return thisYear.isAfter(today) ? thisYear : thisYear.plusYears(1);
    }
}
