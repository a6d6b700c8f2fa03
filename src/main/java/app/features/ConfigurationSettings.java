/*
 * Reads the optional "configuration" object of a feature payload into three values: real-time
 * updates, consent requirement and data API domain. A null object leaves all three at their
 * defaults.
 */
package app.features;

import android.util.Log;

import org.json.JSONObject;

import java.util.Locale;

public class ConfigurationSettings {
    private enum ConsentType {
        REQUIRED,
        NOT_REQUIRED;

        /**
         * Matching ignores case, so "required" gives REQUIRED. A null or unknown string, e.g.
         * "maybe", is logged and counts as NOT_REQUIRED.
         */
        static ConsentType parse(String consentTypeStr) {
            try {
                return ConsentType.valueOf(consentTypeStr.toUpperCase(Locale.ROOT));
            } catch (NullPointerException | IllegalArgumentException ex) {
                Log.i("Lanmetix SDK", String.format("Unexpected ConsentType '%s'%n", consentTypeStr));
                return NOT_REQUIRED;
            }
        }
    }

    private boolean realTimeUpdate;
    private boolean consentRequired;
    private String dataApiDomain;

    ConfigurationSettings(JSONObject json) {
        if (json != null) {
            realTimeUpdate = json.optBoolean("realTimeUpdate", false);
            consentRequired = ConsentType.parse(json.optString("consentType", null)) == ConsentType.REQUIRED;
            // Missing and JSON-null keys both leave the domain null.
            dataApiDomain = !json.isNull("dataApiDomain") ? json.optString("dataApiDomain") : null;
        }
    }

    public String getDataApiDomain() {
        return dataApiDomain;
    }

    public boolean isConsentRequired() {
        return consentRequired;
    }

    public boolean isRealTimeUpdate() {
        return realTimeUpdate;
    }
}
