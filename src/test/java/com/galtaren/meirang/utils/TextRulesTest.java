/*
 * Checks RegExpUtils' phone and emoji rules and MyTimeUtils' date formats, with the default time
 * zone pinned to Asia/Shanghai for each test and restored afterwards.
 */
package com.galtaren.meirang.utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * RegExpUtils and MyTimeUtils
 */
public class TextRulesTest {

    /** 2018-06-05 14:30 in China */
    private static final long TIME = 1528180200000L;
    private TimeZone zone;

    @Before
    public void setUp() {
        // The old default is kept so tearDown can put it back; without pinning, the formatted
        // times would depend on the machine's zone.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void phoneIsElevenDigitsStartingOneThreeToNine() {
        assertTrue(RegExpUtils.isPhone("13812345678"));
        assertTrue(RegExpUtils.isPhone("19912345678"));
        // A second digit of 2 fails, as do 10 or 12 digits, a letter, and null.
        assertFalse(RegExpUtils.isPhone("12812345678"));
        assertFalse(RegExpUtils.isPhone("1381234567"));
        assertFalse(RegExpUtils.isPhone("138123456789"));
        assertFalse(RegExpUtils.isPhone("1381234567a"));
        assertFalse(RegExpUtils.isPhone(null));
    }

    @Test
    public void emojiIsFoundButChineseTextIsNot() {
        // Chinese text with full-width punctuation does not count as emoji; a surrogate pair and a
        // character in the U+2600 block do.
        assertFalse(RegExpUtils.containsEmoji("新鲜水果，好吃！(5星)"));
        assertTrue(RegExpUtils.containsEmoji("好吃\uD83D\uDE00"));
        assertTrue(RegExpUtils.containsEmoji("晴\u2600"));
        assertFalse(RegExpUtils.containsEmoji(null));
    }

    @Test
    public void timeFormats() {
        assertEquals("2018-06-05 14:30", MyTimeUtils.getYYMMDDHHMML(TIME));
        assertEquals("2018-06-05", MyTimeUtils.getYYMMDDL(TIME));
        // Adding one day's millis moves the date to 06-06; getDDMM puts the day, a line break,
        // then the month.
        assertEquals("2018-06-06", MyTimeUtils.getYYMMDDL(TIME + MyTimeUtils.getOneDayTimeMills()));
        assertEquals("06月05日", MyTimeUtils.getMMDD(TIME));
        assertEquals("05\n06月", MyTimeUtils.getDDMM(TIME));
    }
}
