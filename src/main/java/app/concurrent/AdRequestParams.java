/*
 * Holds one ad request's parameters as public final fields, copied once from an
 * `AdRequestParamsBuilder` when the object is built. The three sets and the mediation map are
 * wrapped with `Collections.unmodifiable*` rather than copied. These are read-only views, so later
 * changes to the builder's collections still show through, and the builder must supply non-null
 * collections or construction fails. The keyword list and both bundles are stored as the same
 * objects the builder holds.
 */
package app.concurrent;

import android.location.Location;
import android.os.Bundle;

import app.ads.settings.AdRequestSettings;
import app.ads.config.AdConfig;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdRequestParams {
    public final Date birthday;
    public final String contentUrl;
    public final List<String> keywords;
    public final int gender;
    public final Set<String> testDevices;
    public final Location location;
    public final boolean manualImpressionsEnabled;
    public final Bundle networkExtras;
    public final Map<Class<? extends Object>, Object> mediationExtras;
    public final String requestAgent;
    public final String mediationConfig;
    public final AdConfig adFormat;
    public final int maxAdContentRating;
    public final Set<String> categoryExclusions;
    public final Bundle customTargeting;
    public final Set<String> blockedCategories;
    public final boolean designedForFamilies;
    public final AdRequestSettings requestConfiguration;
    public final int tagForChildDirected;
    public final String publisherId;
    
    public AdRequestParams(AdRequestParamsBuilder builder) {
        this.birthday = builder.birthday;
        this.contentUrl = builder.contentUrl;
        this.keywords = builder.keywords;
        this.gender = builder.gender;
        this.testDevices = Collections.unmodifiableSet(builder.testDevices);
        this.location = builder.location;
        this.manualImpressionsEnabled = builder.manualImpressionsEnabled;
        this.networkExtras = builder.networkExtras;
        this.mediationExtras = Collections.unmodifiableMap(builder.mediationExtras);
        this.requestAgent = builder.requestAgent;
        this.mediationConfig = builder.mediationConfig;
        // `adFormat` and `requestConfiguration` do not come from the builder: they are always null
        // for objects created by this constructor.
        this.adFormat = null;
        this.maxAdContentRating = builder.maxAdContentRating;
        this.categoryExclusions = Collections.unmodifiableSet(builder.categoryExclusions);
        this.customTargeting = builder.customTargeting;
        this.blockedCategories = Collections.unmodifiableSet(builder.blockedCategories);
        this.designedForFamilies = builder.designedForFamilies;
        this.requestConfiguration = null;
        this.tagForChildDirected = builder.tagForChildDirected;
        this.publisherId = builder.publisherId;
    }
}
