/*
 * Provides eight fixed integer patterns through the single companion instance. getPatterns builds
 * a fresh list with fresh arrays on each call, so callers can change the result without affecting
 * later calls.
 */
package challenge.of.finging.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PatternData {

    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final List<Integer[]> getPatterns() {
            List<Integer[]> patterns = new ArrayList<>();
            // Because the list holds Integer[], Collections.addAll takes the whole array as one
            // varargs element, so each call adds exactly one pattern.
            Collections.addAll(patterns, new Integer[]{0, 2, 4, 6});
            Collections.addAll(patterns, new Integer[]{0, 2, 3, 6, 7});
            Collections.addAll(patterns, new Integer[]{0, 3, 4, 6, 7});
            Collections.addAll(patterns, new Integer[]{0, 5, 6});
            Collections.addAll(patterns, new Integer[]{0, 3, 4, 6, 7});
            Collections.addAll(patterns, new Integer[]{4, 6, 7, 8});
            Collections.addAll(patterns, new Integer[]{0, 4, 6, 8});
            Collections.addAll(patterns, new Integer[]{4, 6, 8});
            return patterns;
        }
    }

}
