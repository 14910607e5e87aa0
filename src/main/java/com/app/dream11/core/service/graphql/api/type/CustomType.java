/*
 * Maps the schema's custom scalars to JVM types: Date to java.util.Date and ID to kotlin.String,
 * with each constant overriding className and typeName.
 */
package com.app.dream11.core.service.graphql.api.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
    DATE {
        @Override // common.CustomScalar
        public String className() {
            return "java.util.Date";
        }

        @Override // common.CustomScalar
        public String typeName() {
            return "Date";
        }
    },
    ID {
        @Override
        public String className() {
            // ID values are carried as plain strings.
            return "kotlin.String";
        }

        @Override // common.CustomScalar
        public String typeName() {
            return "ID";
        }
    }
}
