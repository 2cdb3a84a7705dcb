/*
 * Stand-in for play-services-location, whose fused location needs the Google Play services app that no host
 * here has: the members the app calls, answered from Android's own LocationManager (which Robolectric lets a
 * run set). Tasks come from the real play-services-tasks library.
 */
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
