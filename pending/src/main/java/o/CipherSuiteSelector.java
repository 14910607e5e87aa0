/*
 * Maps a suite name to a set of suite names through two shared instances that differ only in which
 * set of a registry entry they return.
 */
package o;

import java.util.Set;

class CipherSuiteSelector extends SuiteSelectorBase {
    static final CipherSuiteSelector EXCLUDE = new CipherSuiteSelector(false);
    static final CipherSuiteSelector INCLUDE = new CipherSuiteSelector(true);
    private final boolean useValues;

    private CipherSuiteSelector(boolean z) {
        this.useValues = z;
    }

    @Override // o.SuiteSelectorBase
    public Set<String> filter(String str) {
        SuiteInfo lookup;
        // Names without the TLS_ prefix, names the registry lacks, and entries SuiteFilter blocks
        // all go to super.filter; otherwise INCLUDE returns the enabled suites and EXCLUDE the
        // disabled ones.
        return (!str.startsWith("TLS_") || (lookup = SuiteRegistry.lookup(str)) == null || SuiteFilter.isBlocked(lookup.getName())) ? super.filter(str) : this.useValues ? lookup.getEnabledSuites() : lookup.getDisabledSuites();
    }
}
