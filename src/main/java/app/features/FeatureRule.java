/*
 * Parses one delivery rule: its type, exposition, optional experiment and respool data, an ordered
 * list of weighted variations, and an optional segment object stored in the inherited segment
 * field. getVariationByExposition walks the variation weights cumulatively to pick the variation
 * that covers a given value.
 */
package app.features;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rules.BaseRule;

public class FeatureRule extends BaseRule {
    public enum RuleType {
        UNKNOWN,
        EXPERIMENTATION,
        TARGETED_DELIVERY;

        /**
         * Matching ignores case; null or an unrecognised name, e.g. "ab_test", is printed and
         * becomes UNKNOWN.
         */
        public static RuleType parse(String typeStr) {
            try {
                return RuleType.valueOf(typeStr.toUpperCase(Locale.ROOT));
            } catch (NullPointerException | IllegalArgumentException ex) {
                System.out.println("Unexpected rule type: " + typeStr);
                return UNKNOWN;
            }
        }
    }

    private final int id;
    private final int order;
    private final RuleType type;
    private final double exposition;
    private final Integer experimentId;
    private final Integer respoolTime;
    private final List<Variation> variationByExposition;

    FeatureRule(JSONObject featureRule) throws JSONException {
        this.id = featureRule.optInt("id", 0);
        this.order = featureRule.optInt("order", 0);
        // An absent type yields "", which valueOf rejects, so the rule parses as UNKNOWN.
        this.type = RuleType.parse(featureRule.optString("type", ""));
        this.exposition = featureRule.getDouble("exposition");
        // optInt gives 0 when the key is absent or not a number.
        this.experimentId = featureRule.optInt("experimentId");
        // Absent and JSON-null both give null; otherwise the int is boxed.
        this.respoolTime = !featureRule.isNull("respoolTime") ? Integer.valueOf(featureRule.getInt("respoolTime")) : null;

        this.variationByExposition = new ArrayList<>();
        final JSONArray variationByExposition = featureRule.getJSONArray("variationByExposition");
        for (int i = 0; i < variationByExposition.length(); i++) {
            final JSONObject variation = variationByExposition.getJSONObject(i);
            this.variationByExposition.add(new Variation(variation));
        }

        this.segment = featureRule.optJSONObject("segment");
    }

    public Integer getExperimentId() {
        return experimentId;
    }

    public double getExposition() {
        return exposition;
    }

    public Variation getFirstVariation() {
        // Null when the rule lists no variations.
        return !variationByExposition.isEmpty() ? variationByExposition.get(0) : null;
    }

    public int getId() {
        return id;
    }

    public Integer getRespoolTime() {
        return respoolTime;
    }

    public RuleType getType() {
        return type;
    }

    /** Returns the first variation whose cumulative exposition reaches {@code deviation}. */
    public Variation getVariationByExposition(double deviation) {
        // Example with expositions 30, 50 and 20 and deviation 45: the sum 30 is below 45 and the
        // sum 80 reaches it, so the second variation is returned. Deviation 0 returns the first,
        // and deviation 120 exceeds the total of 100 and returns null.
        double sum = 0.0;

        for (final Variation variation : variationByExposition) {
            sum += variation.getExposition();
            if (sum >= deviation) {
                return variation;
            }
        }
        return null;
    }

    public boolean isExperimentation() {
        return RuleType.EXPERIMENTATION == type;
    }

    public boolean isTargetedDelivery() {
        return RuleType.TARGETED_DELIVERY == type;
    }
}
