// Stand-in for Play services' "not available" exception.
package services;

public final class UnavailableException extends Exception {
}
