/*
 * Analytics event carrying app-open attribution values, turned into a flat key/value map for
 * logging. Four optional values (click id, exp id, redirection, referrer) may be null and are left
 * out of the map when they are. Five visit values are required and checked non-null at
 * construction, which lets toMap and hashCode read them without null checks. Equality and hashing
 * cover all nine values.
 */
package o;

import shared.VisitUtmCampaign;
import fonts.UtmContent;
import java.util.HashMap;
import java.util.Map;

public final class AppOpenAttribution implements AnalyticsEvent {
    private final UtmClickIdString clickId;
    private final VisitUtmCampaign campaign;
    private final UtmContent utmContent;
    private final ExpId expId;
    private final UtmReferrerString referrer;
    private final UtmRedirection redirection;
    private final VisitUtmMedium utmMedium;
    private final VisitUtmSource utmSource;
    private final Term term;

    /**
     * The five visit parameters throw through ObjectUtils.checkParameterIsNotNull if null; the
     * first four are accepted as null.
     */
    public AppOpenAttribution(UtmClickIdString clickId, ExpId expId, UtmRedirection redirection, UtmReferrerString referrer, VisitUtmCampaign _visit_utm_campaign, UtmContent _visit_utm_content, VisitUtmMedium _visit_utm_medium, VisitUtmSource _visit_utm_source, Term _visit_utm_term) {
        ObjectUtils.checkParameterIsNotNull(_visit_utm_campaign, "_visit_utm_campaign");
        ObjectUtils.checkParameterIsNotNull(_visit_utm_content, "_visit_utm_content");
        ObjectUtils.checkParameterIsNotNull(_visit_utm_medium, "_visit_utm_medium");
        ObjectUtils.checkParameterIsNotNull(_visit_utm_source, "_visit_utm_source");
        ObjectUtils.checkParameterIsNotNull(_visit_utm_term, "_visit_utm_term");
        this.clickId = clickId;
        this.expId = expId;
        this.redirection = redirection;
        this.referrer = referrer;
        this.campaign = _visit_utm_campaign;
        this.utmContent = _visit_utm_content;
        this.utmMedium = _visit_utm_medium;
        this.utmSource = _visit_utm_source;
        this.term = _visit_utm_term;
    }

    /**
     * Bit flags in i force optional values to null: 1 clears clickId, 2 expId, 4 redirection, 8
     * referrer. For example, i = 5 (1 + 4) drops clickId and redirection but keeps expId and
     * referrer; other bits have no effect, and the required visit values pass through unchanged.
     */
    public AppOpenAttribution(UtmClickIdString clickId, ExpId expId, UtmRedirection redirection, UtmReferrerString referrer, VisitUtmCampaign campaign, UtmContent content, VisitUtmMedium medium, VisitUtmSource source, Term term, int i) {
        this((i & 1) != 0 ? null : clickId, (i & 2) != 0 ? null : expId, (i & 4) != 0 ? null : redirection, (i & 8) != 0 ? null : referrer, campaign, content, medium, source, term);
    }

    @Override
    public Map<String, Object> toMap() {
        // A HashMap, so consumers must not rely on key order.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("eventName", "AppOpenAttribution");
        UtmClickIdString clickId = this.clickId;
        // A null optional value leaves its key out entirely instead of storing a null value, so
        // the key's presence signals that the value was given.
        if (clickId != null) {
            hashMap.put("utm_clickid", clickId.getValue());
        }
        ExpId expId = this.expId;
        if (expId != null) {
            hashMap.put("utm_expid", expId.getValue());
        }
        UtmRedirection redirection = this.redirection;
        if (redirection != null) {
            hashMap.put("utm_redirection", redirection.getValue());
        }
        UtmReferrerString referrer = this.referrer;
        if (referrer != null) {
            hashMap.put("utm_referrer", referrer.getValue());
        }
        // No null checks here: the constructor already rejected null for all five visit values.
        hashMap.put("visit_utm_campaign", this.campaign.getValue());
        hashMap.put("visit_utm_content", this.utmContent.getValue());
        hashMap.put("visit_utm_medium", this.utmMedium.getValue());
        hashMap.put("visit_utm_source", this.utmSource.getValue());
        hashMap.put("visit_utm_term", this.term.getValue());
        return hashMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppOpenAttribution)) {
            return false;
        }
        AppOpenAttribution appOpenAttribution = (AppOpenAttribution) obj;
        if (!ObjectUtils.equals(this.clickId, appOpenAttribution.clickId)) {
            return false;
        }
        if (!ObjectUtils.equals(this.expId, appOpenAttribution.expId)) {
            return false;
        }
        if (!ObjectUtils.equals(this.redirection, appOpenAttribution.redirection)) {
            return false;
        }
        if (!ObjectUtils.equals(this.referrer, appOpenAttribution.referrer)) {
            return false;
        }
        if (!ObjectUtils.equals(this.campaign, appOpenAttribution.campaign)) {
            return false;
        }
        if (!ObjectUtils.equals(this.utmContent, appOpenAttribution.utmContent)) {
            return false;
        }
        if (!ObjectUtils.equals(this.utmMedium, appOpenAttribution.utmMedium)) {
            return false;
        }
        if (!ObjectUtils.equals(this.utmSource, appOpenAttribution.utmSource)) {
            return false;
        }
        return ObjectUtils.equals(this.term, appOpenAttribution.term);
    }

    @Override
    public int hashCode() {
        UtmClickIdString clickId = this.clickId;
        // Stays 0 when referrer is null, matching the 0 used for the other nullable fields.
        int referrerHash = 0;
        // Multiply-by-31 polynomial over the fields in the same order that equals compares them. A
        // null optional field adds 0, so two events that equals treats as equal always produce the
        // same hash.
        int clickIdPart = (clickId == null ? 0 : clickId.hashCode()) * 31;
        ExpId expId = this.expId;
        int expIdPart = (clickIdPart + (expId == null ? 0 : expId.hashCode())) * 31;
        UtmRedirection redirection = this.redirection;
        int redirectionPart = (expIdPart + (redirection == null ? 0 : redirection.hashCode())) * 31;
        UtmReferrerString referrer = this.referrer;
        if (referrer != null) {
            referrerHash = referrer.hashCode();
        }
        return ((((((((((redirectionPart + referrerHash) * 31) + this.campaign.hashCode()) * 31) + this.utmContent.hashCode()) * 31) + this.utmMedium.hashCode()) * 31) + this.utmSource.hashCode()) * 31) + this.term.hashCode();
    }

    @Override
    public String toString() {
        UtmClickIdString clickId = this.clickId;
        ExpId expId = this.expId;
        UtmRedirection redirection = this.redirection;
        UtmReferrerString referrer = this.referrer;
        VisitUtmCampaign campaign = this.campaign;
        UtmContent content = this.utmContent;
        VisitUtmMedium medium = this.utmMedium;
        VisitUtmSource source = this.utmSource;
        Term term = this.term;
        // The labels here differ from the keys that toMap uses, so log text from toString cannot
        // be matched to map keys by name.
        return "AppOpenAttribution(_utm_clickid=" + clickId + ", _utm_expid=" + expId + ", _utm_redirection=" + redirection + ", _utm_referrer=" + referrer + ", _visit_utm_campaign=" + campaign + ", _visit_utm_content=" + content + ", _visit_utm_medium=" + medium + ", _visit_utm_source=" + source + ", _visit_utm_term=" + term + ')';
    }
}
