/*
 * Stand-in for play-services-location, whose fused location needs the Google Play services app that no host
 * here has: the members the app calls, answered from Android's own LocationManager (which Robolectric lets a
 * run set). Tasks come from the real play-services-tasks library.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
