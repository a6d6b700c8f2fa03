/*
 * Three channel values: web, point of sale, and the combined ALL.
 */
package mission.criteria

enum class Channel {
    FDJ_WEB,
    FDJ_POS,
    FDJ_ALL,
    ;
}
