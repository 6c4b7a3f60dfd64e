// Stand-in for a type of Firebase's event transport and crash reporting (not served here),
// a file of a crash report: its name and contents.
package model;

public record PayloadFile(String filename, byte[] contents) {
}
