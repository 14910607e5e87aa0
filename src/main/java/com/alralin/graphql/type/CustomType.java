/*
 * Maps the schema's custom scalars to Kotlin class names for Apollo's ScalarType. ID becomes
 * kotlin.String and JsonObject becomes kotlin.Any.
 */
package com.alralin.graphql.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
    ID {
        @Override
        public String className() {
            return "kotlin.String";
        }

        @Override
        public String typeName() {
            return "ID";
        }
    },
    JSONOBJECT {
        @Override
        public String className() {
            return "kotlin.Any";
        }

        @Override
        public String typeName() {
            // The schema name differs in case from the constant name JSONOBJECT, so lookups must
            // use typeName.
            return "JsonObject";
        }
    }
}
