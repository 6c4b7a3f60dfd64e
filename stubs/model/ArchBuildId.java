// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// the build id of a native library for one architecture.
package model;

public record ArchBuildId(String arch, String libraryName, String buildId) {
}
