/*
 * Maps a media period's track groups onto renderers and leaves the choice of selections to
 * subclasses through o. j asks l to pick a renderer for each group and gathers per-track support
 * values with m and per-renderer values with n. Groups no renderer takes go into a separate
 * unmapped set. j then wraps everything in an a_2, which o receives along with the raw support
 * arrays. The same a_2 goes into the returned e0_2, and h stores whatever a_2 it is given in field
 * c.
 */
package d6;

import android.util.Pair;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.o1_2;

import java.util.Arrays;

import l5.f0_2;

import o5.k0_2;

public abstract class a0_2 extends d0_2 {
    private a_2 c;

    /** Provides mapped track information for each renderer. */
    public static final class a_2 {

        /**
         * This is the renderer count, taken from rendererTypes.length. The per-renderer arrays b,
         * c, d and e are indexed from 0 to a-1.
         */
        private final int a;
        /**
         * Holds the track groups assigned to each renderer, one b6.x_2 per renderer index.
         */
        private final b6.x_2[] d;
        /**
         * Holds one value per renderer from n. b uses it as an extra cap when the selected tracks
         * have differing ids.
         */
        private final int[] e;

        /**
         * Holds raw support values indexed as [renderer][group][track], as m produced them.
         */
        private final int[][][] f;
        /**
         * Renderer names, in renderer order.
         */
        private final String[] b;

        /**
         * Holds each renderer's i() value, in renderer order.
         */
        private final int[] c;

        /**
         * Holds the groups that l assigned to no renderer.
         */
        private final b6.x_2 g;

        /* package */ a_2(
                String[] rendererNames,
                int[] rendererTypes,
                b6.x_2[] trackGroups,
                int[] rendererMixedSupport,
                int[][][] formatSupport,
                b6.x_2 unmappedGroups) {
            // The arrays are stored by reference, so any later change a caller makes to them shows
            // through these getters.
            b = rendererNames;
            c = rendererTypes;
            d = trackGroups;
            f = formatSupport;
            e = rendererMixedSupport;

            g = unmappedGroups;

            a = rendererTypes.length;
        }

        public int d() {
            return a;
        }

        public int e(int rendererIndex) {
            return c[rendererIndex];
        }

        public b6.x_2 f(int rendererIndex) {
            return d[rendererIndex];
        }

        /**
         * Collects the indices of tracks whose g level is 4, plus those at 3 when
         * includeCapabilitiesExceededTracks is set, and returns b's result for that subset. For
         * example, levels {4, 3, 0} give indices {0} without the flag and {0, 1} with it. An empty
         * group or no qualifying track gives an empty array, and b then returns its start value of
         * 16.
         */
        public int a(
                int rendererIndex, int groupIndex, boolean includeCapabilitiesExceededTracks) {
            int trackCount = d[rendererIndex].b(groupIndex).a;
            int[] trackSupport = new int[trackCount];
            int supportedTrackCount = 0;
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                int trackSupportLevel = g(rendererIndex, groupIndex, trackIndex);
                if (trackSupportLevel == 4
                        || (includeCapabilitiesExceededTracks
                        && trackSupportLevel == 3)) {
                    trackSupport[supportedTrackCount++] = trackIndex;
                }
            }
            // Trims the scratch array to the filled count so that b sees only the qualifying
            // indices.
            trackSupport = Arrays.copyOf(trackSupport, supportedTrackCount);

            return b(rendererIndex, groupIndex, trackSupport);
        }

        public int c(int rendererIndex, int groupIndex, int trackIndex) {
            return f[rendererIndex][groupIndex][trackIndex];
        }

        /**
         * Passes the raw value from c through u5.b0_2.h. The checks in a and l compare this
         * derived level, not the raw value.
         */
        public int g(int rendererIndex, int groupIndex, int trackIndex) {
            int rawFormatSupport = c(rendererIndex, groupIndex, trackIndex);
            return u5.b0_2.h(rawFormatSupport);
        }

        public b6.x_2 h() {
            return g;
        }

        /**
         * Reduces the given tracks to one capability by taking the minimum of u5.b0_2.e over them,
         * starting from 16. When their ids differ, the result is also capped by the renderer's
         * entry in e. Each id is compared with k0_2.c against the first track's id, so a single
         * track or an empty array never applies the cap.
         */
        public int b(int rendererIndex, int groupIndex, int[] trackIndices) {
            boolean hasDifferentTrackIds = false;
            int selectedGroupCapability = 16;
            String firstSelectedTrackId = null;
            int trackCount = 0;
            for (int i = 0; i < trackIndices.length; i++) {
                int trackIndex = trackIndices[i];
                String trackId = d[rendererIndex].b(groupIndex).a(trackIndex).n;
                // The post-increment makes this true only on the first iteration, which records
                // the reference id.
                if (trackCount++ == 0) {
                    firstSelectedTrackId = trackId;
                } else {
                    hasDifferentTrackIds |= !k0_2.c(firstSelectedTrackId, trackId);
                }
                int nextTrackSupport = u5.b0_2.e(f[rendererIndex][groupIndex][i]);
                selectedGroupCapability = Math.min(selectedGroupCapability, nextTrackSupport);
            }
            if (hasDifferentTrackIds) {
                // Tracks with differing ids are further limited by the renderer's mixed support.
                selectedGroupCapability =
                        Math.min(selectedGroupCapability, e[rendererIndex]);
            }
            return selectedGroupCapability;
        }
    }

    /**
     * Stores the argument as the current a_2 in c. A non-null argument of any other type throws
     * ClassCastException.
     */
    @Override
    public final void h(Object info) {
        c = (a_2) info;
    }

    @Override
    public final e0_2 j(
            o1_2[] rendererCapabilities,
            b6.x_2 mediaPeriodTrackGroups,
            androidx.media3.exoplayer.source.r_2.b_2 mediaPeriodId,
            l5.b0_2 timeline)
            throws ExoPlaybackException {
        // These arrays have one slot more than the renderer count, and index
        // rendererCapabilities.length collects groups that l assigns to no renderer. With 2
        // renderers and 3 groups, each of the three slots can hold up to 3 groups, since one
        // renderer might take them all.
        int[] rendererTrackCounts = new int[rendererCapabilities.length + 1];
        l5.c0_2[][] rendererTrackGroups =
                new l5.c0_2[rendererCapabilities.length + 1][];
        int[][][] rendererFormatSupports = new int[rendererCapabilities.length + 1][][];
        for (int i = 0; i < rendererTrackGroups.length; i++) {
            rendererTrackGroups[i] = new l5.c0_2[mediaPeriodTrackGroups.a];
            rendererFormatSupports[i] = new int[mediaPeriodTrackGroups.a][];
        }
        // This is computed once, before mapping, so the same array reaches both a_2 and o.
        int[] mixedMimeTypeAdaptationSupports = n(rendererCapabilities);

        for (int groupIndex = 0; groupIndex < mediaPeriodTrackGroups.a; groupIndex++) {
            l5.c0_2 trackGroup = mediaPeriodTrackGroups.b(groupIndex);
            // Associate the group to a preferred renderer.

            int rendererIndex;
            // A group whose c field equals 5 sets l's tie-break flag.
            int preferUnassociatedRenderer = trackGroup.c == 5 ? 1 : 0;

            rendererIndex =
                    l(
                            rendererCapabilities,
                            trackGroup,
                            rendererTrackCounts,
                            preferUnassociatedRenderer != 0);
            // Associate the group to the chosen renderer.
            int[] rendererFormatSupport;
            // The extra slot has no capabilities to query, so its groups get an all-zero support
            // array sized to the group's track count.
            if (rendererIndex == rendererCapabilities.length) {
                rendererFormatSupport = new int[trackGroup.a];
            } else {
                rendererFormatSupport = m(rendererCapabilities[rendererIndex], trackGroup);
            }
            // The renderer's current group count is its next free slot. Incrementing it afterwards
            // keeps groups in the order they were met.
            int trackScore = rendererTrackCounts[rendererIndex];
            rendererTrackGroups[rendererIndex][trackScore] = trackGroup;
            rendererFormatSupports[rendererIndex][trackScore] = rendererFormatSupport;
            rendererTrackCounts[rendererIndex]++;
        }

        b6.x_2[] rendererTrackGroupAarrays =
                new b6.x_2[rendererCapabilities.length];
        String[] rendererNames = new String[rendererCapabilities.length];
        int[] rendererTypes = new int[rendererCapabilities.length];
        // Only the real renderers are packaged here. Each slot is passed to k0_2.L0 with its
        // filled group count.
        for (int i = 0; i < rendererCapabilities.length; i++) {
            rendererTrackGroupAarrays[i] =
                    new b6.x_2(k0_2.L0(rendererTrackGroups[i], rendererTrackCounts[i]));
            // The extra last slot of rendererFormatSupports is left as it is, and a_2 and o
            // receive that full array.
            rendererFormatSupports[i] =
                    k0_2.L0(rendererFormatSupports[i], rendererTrackCounts[i]);
            rendererNames[i] = rendererCapabilities[i].getName();
            rendererTypes[i] = rendererCapabilities[i].i();
        }

        // Detect the tracks that we couldn't handle.

        l5.c0_2[] unassociatedTrackGroups =
                k0_2.L0(
                        rendererTrackGroups[rendererCapabilities.length],
                        rendererTrackCounts[rendererCapabilities.length]);

        // Wraps the unmapped slot's filled groups, likewise passed through k0_2.L0, so that a_2.h
        // can return them.
        b6.x_2 unmappedTrackGroups = new b6.x_2(unassociatedTrackGroups);
        // Package up the track information and selections.
        a_2 mappedTrackInfo =
                new a_2(
                        rendererNames,
                        rendererTypes,
                        rendererTrackGroupAarrays,
                        mixedMimeTypeAdaptationSupports,
                        rendererFormatSupports,
                        unmappedTrackGroups);

        // o is called only after a_2 is complete, so the subclass sees the finished mapping.
        // result.second feeds both c0_2.a and the returned e0_2.
        Pair<u5.c0_2[], y_2[]> result =
                o(mappedTrackInfo, rendererFormatSupports, mixedMimeTypeAdaptationSupports, mediaPeriodId, timeline);

        f0_2 tracks = c0_2.a(mappedTrackInfo, result.second);
        return new e0_2(result.first, result.second, tracks, mappedTrackInfo);
    }

    /**
     * Queries the renderer's a for each format in the group, in track order, so the result's
     * length equals the group's track count. Exceptions from a propagate to j.
     */
    private static int[] m(o1_2 rendererCapabilities, l5.c0_2 trackGroup)
            throws ExoPlaybackException {
        int[] formatSupport = new int[trackGroup.a];
        for (int i = 0; i < trackGroup.a; i++) {
            formatSupport[i] = rendererCapabilities.a(trackGroup.a(i));
        }
        return formatSupport;
    }

    /**
     * Picks the renderer whose best per-track level, taken with u5.b0_2.h, is highest. Because the
     * search starts at rendererCapabilities.length with level 0, a group whose tracks all give 0
     * goes to the unmapped slot. On equal levels the earlier renderer wins, unless the flag is
     * set, the current best already has groups, and this renderer has none. Example: renderer 0
     * holds one group and renderer 1 none, and both reach level 4. With the flag renderer 1 is
     * chosen, and without it renderer 0.
     */
    private static int l(
            o1_2[] rendererCapabilities, l5.c0_2 group, int[] rendererTrackGroupCounts, boolean allowPrimaryChangeWhenAlreadyAssociated) throws ExoPlaybackException {
        int bestRendererIndex = rendererCapabilities.length;
        int bestFormatSupportLevel = 0;
        boolean bestRendererIsAssociated = true;
        for (int rendererIndex = 0; rendererIndex < rendererCapabilities.length; rendererIndex++) {
            o1_2 rendererCapability = rendererCapabilities[rendererIndex];
            // Find the best formatSupportLevel for the whole group.
            int rendererFormatSupportLevel = 0;
            for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                rendererFormatSupportLevel =
                        Math.max(
                                rendererFormatSupportLevel,
                                u5.b0_2.h(rendererCapability.a(group.a(trackIndex))));
            }
            // This is true when the renderer has been given no groups so far.
            boolean rendererIsAssociated = rendererTrackGroupCounts[rendererIndex] == 0;
            if (rendererFormatSupportLevel > bestFormatSupportLevel
                    || (rendererFormatSupportLevel == bestFormatSupportLevel
                    && allowPrimaryChangeWhenAlreadyAssociated
                    && !bestRendererIsAssociated
                    && rendererIsAssociated)) {
                bestRendererIndex = rendererIndex;
                bestFormatSupportLevel = rendererFormatSupportLevel;
                bestRendererIsAssociated = rendererIsAssociated;
            }
        }
        return bestRendererIndex;
    }

    /**
     * Collects one E() value per renderer, in the same order as rendererCapabilities.
     */
    private static int[] n(o1_2[] rendererCapabilities) {
        int[] mixedMimeTypeSupport = new int[rendererCapabilities.length];
        for (int i = 0; i < mixedMimeTypeSupport.length; i++) {
            mixedMimeTypeSupport[i] = rendererCapabilities[i].E();
        }
        return mixedMimeTypeSupport;
    }

    /**
     * Subclass hook that turns the mapping into the pair j returns. Its first and second items go
     * into e0_2, and second also goes into c0_2.a.
     */
    protected abstract Pair<u5.c0_2[], y_2[]> o(
            a_2 mappedTrackInfo,
            int[][][] rendererFormatSupports,
            int[] mixedMimeTypeAdaptationSupports,
            androidx.media3.exoplayer.source.r_2.b_2 mediaPeriodId,
            l5.b0_2 timeline);
}
