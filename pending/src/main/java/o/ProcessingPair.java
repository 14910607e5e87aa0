/*
 * Pairs a request type with its response, both checked non-null at construction. The public fields
 * can be reassigned later without any check.
 */
package o;

import com.fentavio.storyly.data.managers.processing.f;

public final class ProcessingPair {
    public f requestType;
    public ProcessingResponse response;

    public ProcessingPair(f requestType, ProcessingResponse response) {
        ParamChecks.checkNotNullParameter(requestType, "requestType");
        ParamChecks.checkNotNullParameter(response, "response");
        this.requestType = requestType;
        this.response = response;
    }
}
