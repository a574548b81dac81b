/*
 * Date helpers for the shared beans: the last millisecond of a date's day.
 */
package ro.prinezo.utils.noarch;

import java.util.Date;

import unnamed.DateUtils;

public final class DateUtilsNoarch {

    private DateUtilsNoarch() {
    }

    public static Date getEndOfDay(Date date) {
        return date == null ? null : DateUtils.endOfDay(date);
    }
}
