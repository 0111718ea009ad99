/*
 * Names three choices of which date parts, from year, month and day, are used.
 */
package com.brirotia.dialog.expand.choosedate;

public enum DateType {
    year_month_day, year_month, month_day;
}
