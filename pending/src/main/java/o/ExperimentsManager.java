/*
 * Syncs a set of experiments into analytics conditional user properties stored under one origin.
 * replaceExperiments turns raw maps into ExperimentSpec objects, then applyExperiments compares
 * them by name with the properties currently set. Properties missing from the new set are cleared,
 * specs not yet present are added through addWithLimit, and names found in both are left as they
 * are. Both public methods first check that the provider yields a connector; the private helpers
 * rely on this because they call it without checking.
 */
package o;

import com.google.firebase.abt.AbtException;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExperimentsManager
{
    private final AnalyticsProvider<AnalyticsConnector> provider;
    private final String origin;
    /**
     * Null until getMaxProperties first asks the connector. After that the cached value is reused
     * for the life of the instance and never refreshed.
     */
    private Integer maxProperties;
    
    public ExperimentsManager(final AnalyticsProvider<AnalyticsConnector> provider, final String origin) {
        this.provider = provider;
        this.origin = origin;
        this.maxProperties = null;
    }
    
    public void replaceExperiments(final List<Map<String, String>> list) throws AbtException {
        checkAnalyticsAvailable();
        if (list == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        // Every map is converted before anything changes, so an AbtException from one bad map
        // leaves the current properties untouched.
        applyExperiments(toSpecs(list));
    }
    
    public void clearExperiments() throws AbtException {
        checkAnalyticsAvailable();
        clearProperties(getCurrentProperties());
    }
    
    private void applyExperiments(final List<ExperimentSpec> list) throws AbtException {
        // An empty list clears every property under the origin instead of comparing names.
        if (list.isEmpty()) {
            this.clearExperiments();
            return;
        }
        final HashSet<String> set = new HashSet<String>();
        final Iterator<ExperimentSpec> iterator = list.iterator();
        while (iterator.hasNext()) {
            set.add(iterator.next().getName());
        }
        final List<AnalyticsConnector.ConditionalProperty> currentProperties = this.getCurrentProperties();
        final HashSet<String> set2 = new HashSet<String>();
        final Iterator<AnalyticsConnector.ConditionalProperty> iterator2 = currentProperties.iterator();
        while (iterator2.hasNext()) {
            set2.add(iterator2.next().name);
        }
        // Example: current properties A and B, new specs B and C, so A is cleared, C is added and
        // B stays set. Clearing runs first, and addWithLimit reads the current properties again,
        // so cleared properties do not count toward the limit.
        this.clearProperties((Collection<AnalyticsConnector.ConditionalProperty>)filterOut(currentProperties, set));
        this.addWithLimit(filterNewSpecs(list, set2));
    }
    
    /**
     * Returns the properties whose names are not in the set, which are the ones the new
     * experiments no longer include.
     */
    private static ArrayList<AnalyticsConnector.ConditionalProperty> filterOut(final List<AnalyticsConnector.ConditionalProperty> list, final Set<String> set) {
        final ArrayList<AnalyticsConnector.ConditionalProperty> list2 = new ArrayList<AnalyticsConnector.ConditionalProperty>();
        for (final AnalyticsConnector.ConditionalProperty e : list) {
            if (!set.contains(e.name)) {
                list2.add(e);
            }
        }
        return list2;
    }
    
    /**
     * Returns the specs whose names are not already set, keeping their order.
     */
    private static ArrayList<ExperimentSpec> filterNewSpecs(final List<ExperimentSpec> list, final Set<String> set) {
        final ArrayList<ExperimentSpec> list2 = new ArrayList<ExperimentSpec>();
        final Iterator<ExperimentSpec> iterator = list.iterator();
        while (iterator.hasNext()) {
            final ExperimentSpec e = iterator.next();
            if (!set.contains(e.getName())) {
                list2.add(e);
            }
        }
        return list2;
    }
    
    // Evicts the oldest properties so that the limit is never exceeded
    private void addWithLimit(final List<ExperimentSpec> list) {
        // The deque starts with the properties left after clearing, in the order the connector
        // returns them. Its front is evicted first.
        final ArrayDeque<AnalyticsConnector.ConditionalProperty> arrayDeque = new ArrayDeque<AnalyticsConnector.ConditionalProperty>(this.getCurrentProperties());
        final int maxProperties = this.getMaxProperties();
        for (final ExperimentSpec experimentSpec : list) {
            // Evicts until there is room for one more property. Example: limit 3, deque B, D, E
            // and one new spec C, so B is cleared, then C is set and appended, leaving D, E, C.
            while (arrayDeque.size() >= maxProperties) {
                this.clearProperty(((AnalyticsConnector.ConditionalProperty)arrayDeque.pollFirst()).name);
            }
            final AnalyticsConnector.ConditionalProperty conditionalProperty = experimentSpec.toConditionalProperty(this.origin);
            this.setProperty(conditionalProperty);
            arrayDeque.offer(conditionalProperty);
        }
    }
    
    private void clearProperties(final Collection<AnalyticsConnector.ConditionalProperty> collection) {
        final Iterator<AnalyticsConnector.ConditionalProperty> iterator = collection.iterator();
        while (iterator.hasNext()) {
            this.clearProperty(iterator.next().name);
        }
    }
    
    private static List<ExperimentSpec> toSpecs(final List<Map<String, String>> list) throws AbtException {
        final ArrayList<ExperimentSpec> list2 = new ArrayList<ExperimentSpec>();
        final Iterator<Map<String, String>> iterator = list.iterator();
        while (iterator.hasNext()) {
            list2.add(ExperimentSpec.fromMap(iterator.next()));
        }
        return list2;
    }
    
    private void setProperty(final AnalyticsConnector.ConditionalProperty conditionalProperty) {
        this.provider.get().setConditionalUserProperty(conditionalProperty);
    }
    
    private void checkAnalyticsAvailable() throws AbtException {
        if (this.provider.get() == null) {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }
    
    private void clearProperty(final String s) {
        this.provider.get().clearConditionalUserProperty(s, null, null);
    }
    
    private int getMaxProperties() {
        if (this.maxProperties == null) {
            this.maxProperties = this.provider.get().getMaxUserProperties(this.origin);
        }
        return this.maxProperties;
    }
    
    private List<AnalyticsConnector.ConditionalProperty> getCurrentProperties() {
        return this.provider.get().getConditionalUserProperties(this.origin, "");
    }
}
