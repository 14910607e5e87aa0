package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.logger.internal.Logger;
import com.instabug.library.map.Mapper;

import kotlin.text.StringsKt;

/**
 * Validate and sanitize composable names
 *
 * @param maxLength the max length of a single composable name.
 */
public final class ComposableNameMapper
        implements Mapper<String, String> {

    private final int maxLength;
    private final Logger logger;

    public ComposableNameMapper(int maxLength, Logger logger) {
        this.maxLength = maxLength;
        this.logger = logger;
    }

    /**
     * Trims the name, then rejects blank ones with null and cuts long ones to their first
     * maxLength characters. For example, with maxLength 5, "  abcdefg " becomes "abcde".
     */
    public String sanitize(String from) {
        // trim leading and trailing whitespaces
        String out = StringsKt.trim(from).toString();
        // validate blank names
        if (out.isEmpty()) {
            logger.e("Composable screen trace wasn't created. Composable screen trace name can't be empty or null.");
            return null;
        } else {
            // validate composable names length
            if (out.length() > maxLength) {
                // The log quotes the raw input, including surrounding whitespace, not the trimmed
                // name.
                String message = StringsKt.replace(StringsKt.replace("Composable screen trace name \"$s\" was truncated as it was too long. Please limit composable names to $L characters.", "$s", from, false), "$L", String.valueOf(maxLength), false);
                logger.i(message);
                // truncate the characters after the maximum allowed count
                out = out.substring(0, maxLength);
            }
        }
        // Null is returned only for blank input; otherwise the trimmed, possibly truncated name.
        return out;
    }

    @Override
    public String map(String o) {
        return sanitize(o);
    }
}
