/*
 * Computes the great-circle distance between two DPoints with the haversine formula, on a sphere
 * of radius EARTH_RADIUS metres.
 */
package com.mm.common.bean;

/**
 * Distances between points on the earth.
 */
public class CoordinateConverter {

    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * Great-circle (haversine) distance in metres.
     */
    public static float calculateLineDistance(DPoint from, DPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Clamping sqrt(a) to 1 keeps asin in its domain when rounding pushes a just above 1, as
        // can happen for points on opposite sides of the earth.
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a))));
    }
}
