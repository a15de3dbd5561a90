package com.elrinor.lbnblotter.util;

import java.util.Hashtable;

/**
 * Full names of the clearing organisations, looked up by the code a deal's clearing
 * organisation party carries.
 */
public class ClearingOrganisationLookup {

    private static ClearingOrganisationLookup instance = null;

    private final Hashtable names = new Hashtable();

    private ClearingOrganisationLookup() {
        names.put("LCH", "LCH Clearnet Ltd");
        names.put("LCHSA", "LCH Clearnet SA");
        names.put("CME", "Chicago Mercantile Exchange");
        names.put("ICE", "ICE Clear");
        names.put("EUREX", "Eurex Clearing AG");
        names.put("JSCC", "Japan Securities Clearing Corporation");
        names.put("SGX", "Singapore Exchange Derivatives Clearing");
        names.put("ASX", "ASX Clear (Futures)");
        names.put("HKEX", "OTC Clearing Hong Kong");
    }

    public static synchronized ClearingOrganisationLookup getInstance() {
        if (instance == null) {
            instance = new ClearingOrganisationLookup();
        }
        return instance;
    }

    /** The full name for the code; an unknown code is shown as it is. */
    public String getFullName(String code) {
        String name = (String) names.get(code.toUpperCase());
        return (name == null) ? code : name;
    }
}
