/*
 * Stand-in for ksoap2-android's org.ksoap2.serialization.SoapObject, which no registry here serves.
 * The app only names the type (Constants.mOfflineSearchData), so it is an empty class.
 */
package org.ksoap2.serialization;

public class SoapObject {
}
