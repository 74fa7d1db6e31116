/*
 * Gives access to the LocationInfo of an object that carries one.
 */
package lookup

interface LocationHolder {
    val location: LocationInfo
}
