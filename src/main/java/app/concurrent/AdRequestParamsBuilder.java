/*
 * Mutable request fields that are set directly by callers. Each collection field is final and
 * created here, so anyone holding one of them sees later additions. The int fields gender,
 * maxAdContentRating and tagForChildDirected start at -1 rather than 0. The other scalar fields
 * keep Java defaults of null or false until they are assigned.
 */
package app.concurrent;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The mutable request data that AdRequestParams takes a snapshot of.
 */
public final class AdRequestParamsBuilder {
    public Date birthday;
    public String contentUrl;
    public final List<String> keywords = new ArrayList<>();
    public int gender = -1;
    public final Set<String> testDevices = new HashSet<>();
    public Location location;
    public boolean manualImpressionsEnabled;
    public final Bundle networkExtras = new Bundle();
    public final Map<Class<? extends Object>, Object> mediationExtras = new HashMap<>();
    public String requestAgent;
    public String mediationConfig;
    public int maxAdContentRating = -1;
    public final Set<String> categoryExclusions = new HashSet<>();
    public final Bundle customTargeting = new Bundle();
    public final Set<String> blockedCategories = new HashSet<>();
    public boolean designedForFamilies;
    public int tagForChildDirected = -1;
    public String publisherId;
}
