/*
 * Immutable value holding the network country, SIM country and SIM operator as three strings, set
 * once in the constructor.
 */
package app.async;

/**
 * Country codes and SIM operator read from the telephony service; empty when unknown.
 */
final class CountryInfo {
  final String networkCountry;
  final String simCountry;
  final String simOperator;

  CountryInfo(String networkCountry, String simCountry, String simOperator) {
    this.networkCountry = networkCountry;
    this.simCountry = simCountry;
    this.simOperator = simOperator;
  }
}
