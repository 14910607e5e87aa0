/*
 * Turns a cached composable span paired with a session id into one ContentValues row with three
 * named columns for storage; map only forwards to toContentValues.
 */
package com.instabug.apm.compose.compose_spans.model.transform;

import android.content.ContentValues;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import kotlin.Pair;

/**
 * A mapper to convert [Pair]<[ComposableSpansCacheModel], [String]> to [ContentValues]
 */
public final class SpansContentValuesMapper
        implements Mapper<Pair<ComposeSpansCacheModel, String>, ContentValues> {

    public ContentValues toContentValues(
            Pair<ComposeSpansCacheModel, String> from
    ) {
        ContentValues rowContent = new ContentValues();
        // The pair's first element supplies the composable name and the serialized spans JSON
        // string, and the second element fills the session_id column.
        ComposeSpansCacheModel spanModel = from.getFirst();

        rowContent.put("composable_name", spanModel.getName());
        rowContent.put("spans", spanModel.getSpansJsonString());
        rowContent.put("session_id", from.getSecond());

        return rowContent;
    }

    @Override
    public ContentValues map(Pair<ComposeSpansCacheModel, String> composableSpansCacheModelStringPair) {
        return toContentValues(composableSpansCacheModelStringPair);
    }
}
