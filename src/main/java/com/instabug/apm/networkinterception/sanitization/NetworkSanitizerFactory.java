/*
 * Chooses which sanitizers make up a network log sanitizer based on an integer type.
 */
package com.instabug.apm.networkinterception.sanitization;

import com.instabug.apm.sanitization.CompositeSanitizer;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.factory.ParameterizedFactory;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkSanitizerFactory implements ParameterizedFactory {
    private final InstabugRequestSanitizerFactory instabugRequestSanitizerFactory;
    private final UserDefinedSanitizerFactory userDefinedSanitizerFactory;

    public NetworkSanitizerFactory(InstabugRequestSanitizerFactory instabugRequestSanitizerFactory2, UserDefinedSanitizerFactory userDefinedSanitizerFactory2) {
        Intrinsics.checkNotNullParameter(instabugRequestSanitizerFactory2, "instabugRequestSanitizerFactory");
        Intrinsics.checkNotNullParameter(userDefinedSanitizerFactory2, "userDefinedSanitizerFactory");
        this.instabugRequestSanitizerFactory = instabugRequestSanitizerFactory2;
        this.userDefinedSanitizerFactory = userDefinedSanitizerFactory2;
    }

    /**
     * Type 2 adds the request sanitizer for the library's own domains before the user-defined one;
     * every other value gets only the user-defined one. Either factory may return null, and that
     * value is passed on to addSanitizer as is.
     */
    public Sanitizer createSanitizer(int sanitizationType) {
        CompositeSanitizer compositeSanitizer = new CompositeSanitizer();
        if (sanitizationType == 2) {
            compositeSanitizer.addSanitizer(this.instabugRequestSanitizerFactory.create());
        }
        compositeSanitizer.addSanitizer(this.userDefinedSanitizerFactory.create());
        return compositeSanitizer;
    }

    @Override
    public Object create(Object input) {
        // The input must be a Number, and its int value selects the type.
        return createSanitizer(((Number) input).intValue());
    }
}
