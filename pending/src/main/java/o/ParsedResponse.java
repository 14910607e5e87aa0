/*
 * Holds the outcome of running an operation: its data, an optional error list, a set of dependent
 * keys, a cache flag, an extension map and an execution context. Instances come from the main
 * constructor, from a constructor that takes a defaults bitmask, or from the nested Builder. The
 * static builder method obtains that Builder through BuilderFactory. toBuilder copies every field
 * back into a Builder so that a changed copy can be built. The operation, dependentKeys,
 * extensions and executionContext are checked against null at construction, while data and errors
 * may be null.
 */
package o;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Result of executing an operation: its data, errors and related metadata.
 *
 * @param <T> Type of the operation data
 */
public final class ParsedResponse<T> {

    /**
     * Shared factory instance. The byte argument only selects the public constructor, which
     * forwards to the private one.
     */
    public static final BuilderFactory Companion = new BuilderFactory((byte) 0);

    /**
     * Operation for which this response was generated
     */
    public final onRequestPermissionsResult<?, ?, ?> operation() {
        return this.operation;
    }

    public final T data() {
        return this.data;
    }
    
    /**
     * Reads the same field as data(), so the two accessors always agree.
     */
    public final T payload() {
        return this.data;
    }

    /**
     * May return null: errors is not checked in any constructor, and the bitmask constructor
     * passes null when bit 4 is set.
     */
    public final List<getOnBackPressedDispatcher> errors() {
        return this.errors;
    }

    public final getLifecycle executionContext() {
        return this.executionContext;
    }

    private final onRequestPermissionsResult<?, ?, ?> operation;


    private final T data;


    private final List<getOnBackPressedDispatcher> errors;


    /**
     * Checked against null by the constructors. The builder path puts
     * setTextMetricsParams.valueOf() here when no set was given.
     */
    private final Set<String> dependentKeys;

    private final boolean isFromCache;

    private final Map<String, Object> extensions;

    private final getLifecycle executionContext;

    public ParsedResponse(
            onRequestPermissionsResult<?, ?, ?> operation,
            T data,
            List<getOnBackPressedDispatcher> errors,
            Set<String> dependentKeys,
            boolean isFromCache,
            Map<String, ?> extensions,
            getLifecycle executionContext
    )
    {
    
    	// Only these four are checked. data and errors may legitimately be null.
    	getVisibleVirtualViews.checkNotNullParameter(operation, "operation");
        getVisibleVirtualViews.checkNotNullParameter(dependentKeys, "dependentKeys");
        getVisibleVirtualViews.checkNotNullParameter(extensions, "extensions");
        getVisibleVirtualViews.checkNotNullParameter(executionContext, "executionContext");
        
        this.operation = operation;
        this.data = data;
        this.errors = errors;
        this.dependentKeys = dependentKeys;
        this.isFromCache = isFromCache;
        // The cast only changes the declared value type. The map reference is stored as passed,
        // without a copy.
        this.extensions = (Map<String, Object>) extensions;
        this.executionContext = executionContext;
    }

    // Bits of the last argument select the defaults for errors, dependentKeys, isFromCache, extensions and executionContext
    public ParsedResponse(onRequestPermissionsResult operation, Object data, List errors, Set dependentKeys, boolean isFromCache, Map extensions, getLifecycle executionContext, int i) {
        // Worked example: i = 72 (8 + 64) keeps the passed errors, isFromCache and extensions. It
        // replaces dependentKeys with setTextMetricsParams.valueOf() and executionContext with
        // getLifecycle.DEFAULT. Bits 1 and 2 change nothing, so data and operation are always
        // passed through.
        this(operation, (T) data, (i & 4) != 0 ? null : errors, (i & 8) != 0 ? setTextMetricsParams.valueOf() : dependentKeys, (i & 16) != 0 ? false : isFromCache, (i & 32) != 0 ? notifyVerticalEdgeReached.InstrumentAction() : extensions, (i & 64) != 0 ? getLifecycle.DEFAULT : executionContext);
    }

    /**
     * Mutable holder. Its fields start as null or false, except executionContext, which starts as
     * getLifecycle.DEFAULT so that build() never sees it null. The same builder can be built
     * several times.
     */
    public static final class Builder<D> {
        private final onRequestPermissionsResult<?, ?, ?> operation;
        private D data;
        private List<getOnBackPressedDispatcher> errors;
        private Set<String> dependentKeys;
        private boolean fromCache;
        private Map<String, ?> extensions;
        private getLifecycle executionContext;

		public Builder(onRequestPermissionsResult<?, ?, ?> operation) {
			getVisibleVirtualViews.checkNotNullParameter(operation, "operation");
			this.operation = operation;
			this.executionContext = getLifecycle.DEFAULT;
		}

		public final onRequestPermissionsResult<?, ?, ?> operation() {
			return operation;
		}

		public final D data() {
			return data;
		}

		public final void setData(D data) {
			this.data = data;
		}

		public final List<getOnBackPressedDispatcher> errors() {
			return errors;
		}

		public final void setErrors(List<getOnBackPressedDispatcher> errors) {
			this.errors = errors;
		}

		public final Set<String> dependentKeys() {
			return dependentKeys;
		}

		public final void setDependentKeys(Set<String> dependentKeys) {
			this.dependentKeys = dependentKeys;
		}

		public final boolean isFromCache() {
			return fromCache;
		}

		public final void setFromCache(boolean fromCache) {
			this.fromCache = fromCache;
		}

		/**
		 * Unchecked cast of the stored map. Returns null until extensions have been set.
		 */
		public final Map<String, Object> extensions() {
			return (Map<String, Object>) extensions;
		}

		public final void setExtensions(Map<String, ?> extensions) {
			this.extensions = extensions;
		}

		public final getLifecycle executionContext() {
			return executionContext;
		}

		public final void setExecutionContext(getLifecycle executionContext) {
			// Unlike the other setters, this one rejects null, which keeps executionContext
			// non-null all the way to build().
			getVisibleVirtualViews.checkNotNullParameter(executionContext, "<set-?>");
			this.executionContext = executionContext;
		}

		/**
		 * Each fluent method delegates to its setter and returns this same builder for chaining.
		 */
		public final Builder<D> data(D data) {
			this.setData(data);
			return this;
		}

		public final Builder<D> errors(List<getOnBackPressedDispatcher> errors) {
			this.setErrors(errors);
			return this;
		}

		public final Builder<D> dependentKeys(Set<String> dependentKeys) {
			this.setDependentKeys(dependentKeys);
			return this;
		}

		public final Builder<D> fromCache(boolean fromCache) {
			this.setFromCache(fromCache);
			return this;
		}

		public final Builder<D> extensions(Map<String, ?> extensions) {
			this.setExtensions(extensions);
			return this;
		}

		public final Builder<D> executionContext(getLifecycle executionContext) {
			getVisibleVirtualViews.checkNotNullParameter(executionContext, "executionContext");
			this.setExecutionContext(executionContext);
			return this;
		}

		public final ParsedResponse<D> build() {
			// Each call makes a new response from the builder's current values and leaves the
			// builder usable.
			return new ParsedResponse<D>(this);
		}

    }

    /**
     * Builds a Response from a builder, using empty defaults for missing dependent keys and extensions
     */
    public ParsedResponse(Builder<T> builder) {
        getVisibleVirtualViews.checkNotNullParameter(builder, "builder");

        onRequestPermissionsResult<?, ?, ?> op = builder.operation();
        T builderData = builder.data();
        List<getOnBackPressedDispatcher> builderErrors = builder.errors();

        Set<String> keys = builder.dependentKeys();
        Set resolvedKeys = keys == null ? setTextMetricsParams.valueOf() : keys;

        boolean fromCache = builder.isFromCache();

        Map<String, Object> ext = builder.extensions();
        if (ext == null) {
            ext = notifyVerticalEdgeReached.InstrumentAction();
        }

        getLifecycle context = builder.executionContext();

        // These checks apply the same rules as the main constructor. Operation and
        // executionContext were already checked by the Builder, so only the resolved defaults are
        // new here.
        getVisibleVirtualViews.checkNotNullParameter(op, "operation");
        getVisibleVirtualViews.checkNotNullParameter(resolvedKeys, "dependentKeys");
        getVisibleVirtualViews.checkNotNullParameter(ext, "extensions");
        getVisibleVirtualViews.checkNotNullParameter(context, "executionContext");

        this.operation = op;
        this.data = builderData;
        this.errors = builderErrors;

        this.dependentKeys = resolvedKeys;

        this.isFromCache = fromCache;
        this.extensions = ext;
        this.executionContext = context;
    }

    /**
     * True if this response contains any errors
     */
    public final boolean hasErrors() {
        // A null list and an empty list both count as having no errors. For example, errors = []
        // gives false.
        Collection<getOnBackPressedDispatcher> errorList = (Collection) this.errors;
        return !(errorList == null || errorList.isEmpty());
    }

    public final Builder<T> toBuilder() {
        // Passes the same data, list, set and map references into the builder, not copies.
        return new ParsedResponse.Builder<T>(this.operation)
                .data(this.data)
                .errors(this.errors)
                .dependentKeys(this.dependentKeys)
                .fromCache(this.isFromCache)
                .extensions(this.extensions)
                .executionContext(this.executionContext);
    }

    @Override
    public boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }

        // Uses instanceof on the raw type, so a ParsedResponse with any type argument can be
        // compared.
        if (!(o1 instanceof ParsedResponse)) {
            return false;
        }

        onRequestPermissionsResult<?, ?, ?> op = this.operation;
        ParsedResponse instance = (ParsedResponse) o1;

        if (!getVisibleVirtualViews.areEqual(op, instance.operation)) {
            return false;
        }
        if (!getVisibleVirtualViews.areEqual(this.data, instance.data)) {
            return false;
        }
        if (!getVisibleVirtualViews.areEqual(this.errors, instance.errors)) {
            return false;
        }
        if (!getVisibleVirtualViews.areEqual(this.dependentKeys, instance.dependentKeys)) {
            return false;
        }
        if (this.isFromCache != instance.isFromCache) {
            return false;
        }
        if (!getVisibleVirtualViews.areEqual(this.extensions, instance.extensions)) {
            return false;
        }
        if (!getVisibleVirtualViews.areEqual(this.executionContext, instance.executionContext)) {
            return false;
        }


        return true;
    }

    @Override
    public int hashCode() {
        // operation, dependentKeys and extensions are dereferenced directly because the
        // constructors reject null for them. data and errors contribute 0 when they are null.
        int hashCode = this.operation.hashCode();

        T o1 = this.data;
        int i = o1 == null ? 0 : o1.hashCode();

        List<getOnBackPressedDispatcher> errorList = this.errors;
        // Folds the fields with multiplier 31 in declaration order. executionContext is left out,
        // so two responses that equals treats as equal still hash alike.
        return ((((hashCode * 31 + i) * 31 +
                (errorList != null ? errorList.hashCode() : 0)) * 31 +
                this.dependentKeys.hashCode()) * 31 +
                Boolean.hashCode(this.isFromCache)) * 31 +
                this.extensions.hashCode();
    }

    /**
     * Equivalent to BuilderFactory.create. The type argument is inferred at the call site.
     */
    public static final <T> Builder<T> builder(onRequestPermissionsResult<?, ?, ?> operation) {
        return ParsedResponse.BuilderFactory.create(operation);
    }

    public static final class BuilderFactory {
        private BuilderFactory() {
        }

        public static <T> Builder<T> create(onRequestPermissionsResult<?, ?, ?> operation) {
            getVisibleVirtualViews.checkNotNullParameter(operation, "operation");
            return new ParsedResponse.Builder<T>(operation);
        }

        public BuilderFactory(byte b) {
            this();
        }
    }
    

    @Override
    public String toString() {
        // The output is labelled Response(...) and lists all seven fields in declaration order.
        return ("Response(operation=" + this.operation +
                ", data=" + this.data +
                ", errors=" + this.errors +
                ", dependentKeys=" + this.dependentKeys +
                ", isFromCache=" + this.isFromCache +
                ", extensions=" + this.extensions +
                ", executionContext=" + this.executionContext +
                ')');

    }
}
