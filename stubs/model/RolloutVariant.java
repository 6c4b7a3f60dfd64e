// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// the variant of a rollout that a report was made under.
package model;

public record RolloutVariant(String rolloutId, String variantId) {
}
