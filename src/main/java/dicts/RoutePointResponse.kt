package dicts

/** A station or airport as the dictionaries send it: a GeoJSON collection of its point and its area. */
typealias RoutePointResponse = com.mapbox.geojson.FeatureCollection
