/*
 * Checks DateConvertUtile's year, month and day extractors on a fixed date text, and
 * getBeforeTimeSpec on millisecond timestamps. The expected relative texts are built with
 * SimpleDateFormat from the helper's own dateFormat17 and dateFormat10 patterns in the CHINA
 * locale. The test therefore follows those patterns rather than fixing a text.
 */
package com.project.renrenlexiang.utils.dateTransform;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** No screen calls these overloads or the millisecond form; the rules are shown on the helper itself. */
public class DateConvertUtileTest {

    @Test
    public void partsOfADateText() {
        // Parts are cut from the text with their zero padding kept, so month 5 and day 3 come back
        // as "05" and "03".
        assertEquals("2018", DateConvertUtile.getTimeYear("2018-05-03 10:20:30"));
        assertEquals("05", DateConvertUtile.getTimeMonth("2018-05-03 10:20:30"));
        assertEquals("03", DateConvertUtile.getTimeDay("2018-05-03 10:20:30"));
    }

    @Test
    public void beforeTimeSpecOfAMillisecondTimestamp() {
        // 86400000 ms is one day, so this timestamp is three days before now and is expected as
        // the full dateFormat17 text with no prefix.
        long threeDaysAgo = System.currentTimeMillis() - 3 * 86400000L;
        assertEquals(new SimpleDateFormat(DateConvertUtile.dateFormat17, Locale.CHINA).format(new Date(threeDaysAgo)),
                DateConvertUtile.getBeforeTimeSpec(threeDaysAgo, false));
        // 3600000 ms is one hour; a timestamp two hours old is expected as 今天 followed by its
        // dateFormat10 time.
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600000L;
        assertEquals("今天" + new SimpleDateFormat(DateConvertUtile.dateFormat10, Locale.CHINA).format(new Date(twoHoursAgo)),
                DateConvertUtile.getBeforeTimeSpec(twoHoursAgo, false));
    }
}
