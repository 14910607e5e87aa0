package com.alneren.video.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A video source's request headers. */
@RunWith(RobolectricTestRunner.class)
public class VideoSourceTest {
    @Test
    public void anUnmodifiableHeaderMapIsTakenAndTheSourceAddsItsReferer() {
        // Every argument but the headers takes its default (mask 0xFFFFE)
        VideoSource source = new VideoSource(Map.of("Authorization", "token"), null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, 0xFFFFE);
        assertEquals(Map.of("Authorization", "token", "referer", "https://alneren.com/"), source.getRequestHeaders());
    }
}
