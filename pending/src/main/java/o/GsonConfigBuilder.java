/*
 * Collects Gson settings and adapter registrations through chained setters, then create assembles
 * them into a Gson instance. Registration sorts each adapter object by the interfaces it
 * implements into instance creators, direct factories or hierarchy factories. create orders the
 * factory list as reversed direct factories, then reversed hierarchy factories, then up to three
 * date factories taken from the date pattern or the styles. Settings without a setter keep the
 * defaults given on the fields.
 */
package o;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonConfigBuilder {
    private Excluder excluder = Excluder.DEFAULT;
    private LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    private FieldNameMapper fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    private final Map<Type, InstanceFactory<?>> instanceCreators = new HashMap();
    private final List<AdapterFactory> factories = new ArrayList();
    private final List<AdapterFactory> hierarchyFactories = new ArrayList();
    private boolean complexMapKeySerialization = false;
    private int dateStyle = DateFormat.DEFAULT;
    private int timeStyle = DateFormat.DEFAULT;
    private boolean nonExecutableJson = false;
    private boolean prettyPrinting = false;
    /**
     * escapeHtmlChars stays true; disableHtmlEscaping flips only the separate htmlEscapingDisabled
     * flag, and create passes both to Gson.
     */
    private boolean escapeHtmlChars = true;
    private boolean lenient = false;
    private boolean serializeNulls = false;
    private boolean htmlEscapingDisabled = false;
    private String datePattern;
    private NumberReadStrategy objectToNumberStrategy;
    private NumberReadStrategy numberToNumberStrategy;

    /**
     * Objects read as generic numbers default to Double, while number-typed targets get lazily
     * parsed numbers; only the first can be changed here.
     */
    public GsonConfigBuilder() {
        this.objectToNumberStrategy = ToNumberPolicy.DOUBLE;
        this.numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
    }

    public GsonConfigBuilder setObjectToNumberStrategy(NumberReadStrategy paramToNumberStrategy) {
        this.objectToNumberStrategy = paramToNumberStrategy;
        return this;
    }

    public GsonConfigBuilder disableHtmlEscaping() {
        this.htmlEscapingDisabled = true;
        return this;
    }

    /**
     * create ignores a null or blank pattern and then falls back to the date and time styles.
     */
    public GsonConfigBuilder setDatePattern(String pattern) {
        this.datePattern = pattern;
        return this;
    }

    public GsonConfigBuilder registerTypeAdapter(Type type, Object typeAdapter) {
        boolean isTypeAdapter = typeAdapter instanceof ValueSerializer;
        // The adapter must be at least one of the four kinds or checkArgument rejects it; an
        // object of several kinds is registered once for each matching branch.
        ArgumentChecks.checkArgument(isTypeAdapter || typeAdapter instanceof ValueDeserializer || typeAdapter instanceof InstanceFactory || typeAdapter instanceof ValueAdapter);
        if (typeAdapter instanceof InstanceFactory) {
            // A second creator for the same type replaces the first in the map.
            this.instanceCreators.put(type, (InstanceFactory<?>) typeAdapter);
        }
        // An object that is both serializer and deserializer yields a single tree factory that
        // covers both sides.
        if (isTypeAdapter || typeAdapter instanceof ValueDeserializer) {
            TypeReference typeToken = TypeReference.get(type);
            this.factories.add(TreeTypeAdapter.valueOf(typeToken, typeAdapter));
        }
        if (typeAdapter instanceof ValueAdapter) {
            AdapterFactory factory = TypeAdapters.newFactory(TypeReference.get(type), (ValueAdapter) typeAdapter);
            this.factories.add(factory);
        }
        return this;
    }

    public GsonConfigBuilder registerTypeAdapterFactory(AdapterFactory factory) {
        this.factories.add(factory);
        return this;
    }

    public GsonConfigBuilder registerTypeHierarchyAdapter(Class<?> paramClass, Object paramObject) {
        boolean isTypeAdapter = paramObject instanceof ValueSerializer;
        // Instance factories are not accepted here, unlike in registerTypeAdapter.
        ArgumentChecks.checkArgument(isTypeAdapter || paramObject instanceof ValueDeserializer || paramObject instanceof ValueAdapter);
        if (paramObject instanceof ValueDeserializer || isTypeAdapter) {
            this.hierarchyFactories.add(TreeTypeAdapter.newTypeHierarchyFactory(paramClass, paramObject));
        }
        if (paramObject instanceof ValueAdapter) {
            // Stream adapters for a hierarchy go into the direct list, so after create they come
            // before every hierarchy tree factory.
            AdapterFactory factory = TypeAdapters.values(paramClass, (ValueAdapter) paramObject);
            this.factories.add(factory);
        }
        return this;
    }

    public Gson create() {
        // The three extra slots leave room for the date, SQL date and SQL timestamp factories.
        List factories = new ArrayList(this.factories.size() + this.hierarchyFactories.size() + 3);
        factories.addAll(this.factories);
        // Reversing puts the last registered factory first; registering A and then B yields the
        // order B, A.
        Collections.reverse(factories);
        List hierarchyFactories = new ArrayList(this.hierarchyFactories);
        Collections.reverse(hierarchyFactories);
        // Hierarchy factories, reversed the same way, follow all direct factories.
        factories.addAll(hierarchyFactories);
        addDateAdapters(this.datePattern, this.dateStyle, this.timeStyle, factories);
        return new Gson(this.excluder, this.fieldNamingPolicy, this.instanceCreators, this.complexMapKeySerialization, this.nonExecutableJson, this.serializeNulls, this.escapeHtmlChars, this.lenient, this.htmlEscapingDisabled, this.prettyPrinting, this.longSerializationPolicy, factories, this.objectToNumberStrategy, this.numberToNumberStrategy);
    }

    private static void addDateAdapters(String datePattern, int dateStyle, int timeStyle, List<AdapterFactory> factories) {
        AdapterFactory dateTypeAdapter;
        AdapterFactory factory;
        AdapterFactory factory2;
        boolean sql = SqlDateSupport.sqlTypesSupported;
        // A pattern that trims to empty, such as "  ", counts as absent.
        if (datePattern != null && !datePattern.trim().isEmpty()) {
            dateTypeAdapter = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(datePattern);
            if (sql) {
                factory = SqlDateSupport.sqlDateType.createAdapterFactory(datePattern);
                factory2 = SqlDateSupport.sqlTimestampType.createAdapterFactory(datePattern);
            } else {
                factory = null;
                factory2 = null;
            }
        } else if (dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT) {
            dateTypeAdapter = DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(dateStyle, timeStyle);
            if (sql) {
                factory = SqlDateSupport.sqlDateType.createAdapterFactory(dateStyle, timeStyle);
                factory2 = SqlDateSupport.sqlTimestampType.createAdapterFactory(dateStyle, timeStyle);
            } else {
                factory = null;
                factory2 = null;
            }
        } else {
            // Without a pattern and with a default style, nothing is appended to the list.
            return;
        }
        factories.add(dateTypeAdapter);
        // The SQL factories are appended only when SQL types are supported; otherwise they stay
        // null and one factory is added instead of three.
        if (sql) {
            factories.add(factory);
            factories.add(factory2);
        }
    }
}
