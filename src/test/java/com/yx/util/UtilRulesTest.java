/*
 * Pins down UrlParams, DateUtils and Md5Utils with fixed inputs: how query parameters are found,
 * trimmed and unquoted, how 8- and 14-digit date strings parse, and the form of an md5 hash.
 */
package com.yx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parsing and hashing rules that links, dates and passwords rest on. */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    @Test
    public void urlParamsReadTheQuery() {
        // title appears twice, the first time with spaces, and url is wrapped in single quotes.
        String url = "che://wap?title= Bill &url='http://x.example/a'&title=second";
        // The first title wins, and the spaces around it are trimmed.
        assertEquals("Bill", UrlParams.getParam(url, "title"));
        // The single quotes are stripped.
        assertEquals("http://x.example/a", UrlParams.getParam(url, "url"));
        // With two question marks, y is still found after the second one.
        assertEquals("2", UrlParams.getParam("u?x=1?y=2", "y"));
        // A missing key gives the empty string, not null.
        assertEquals("", UrlParams.getParam(url, "missing"));
        // b keeps everything after its first equals sign, while the pair with an empty key and the
        // bare c are dropped, leaving two entries.
        Map<String, String> params = UrlParams.parseParams("a=1&b=x=y&=z&c");
        assertEquals("1", params.get("a"));
        assertEquals("x=y", params.get("b"));
        assertEquals(2, params.size());
        // The scheme is matched without regard to case and comes back lowercased, while a URL with
        // no query gives null.
        assertEquals("che://wap", UrlParams.getBaseUrl("CHE://wap?x=1"));
        assertNull(UrlParams.getBaseUrl("che://wap"));
    }

    @Test
    public void parseDateTimeTakesEightOrFourteenDigits() {
        Calendar c = Calendar.getInstance();
        // yyyyMMddHHmmss; Calendar months count from zero, so DECEMBER is 11.
        c.setTime(DateUtils.parseDateTime("20141231235958"));
        assertEquals(2014, c.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, c.get(Calendar.MONTH));
        assertEquals(58, c.get(Calendar.SECOND));
        // Eight digits give the date at midnight.
        c.setTime(DateUtils.parseDateTime("20150102"));
        assertEquals(2, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
        long before = System.currentTimeMillis();
        // A string in neither form falls back to the current time, so the result is not earlier
        // than a time read just before.
        Date fallback = DateUtils.parseDateTime("2015-01-02");
        assertEquals(true, fallback.getTime() >= before);
    }

    @Test
    public void md5IsLowercaseHex() {
        // The md5 of "123456" as 32 lowercase hex digits.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Utils.md5("123456"));
    }
}
