package com.fennefen;

/**
 * One saved date as AddMember reads it from DatabaseHelper: name, day, month, year and category.
 */
public class list {

    private String name, cat;
    private int day, month, year;

    // AddMember always passes an empty string as the third argument; no row shows it.
    public list(String name, int day, String detail, int month, int year, String cat) {
        this.name = name;
        this.day = day;
        this.month = month;
        this.year = year;
        this.cat = cat;
    }

    public String getName() {
        return name;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getCat() {
        return cat;
    }
}
