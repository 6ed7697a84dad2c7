package app.utils.xtra;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimes {

    /**
     * The time in SimpleDateFormat's pattern, e.g. "yyMMddHHmm".
     */
    public String getStrDate(long millis, String pattern) {
        // A new formatter each call, in the default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }
}
