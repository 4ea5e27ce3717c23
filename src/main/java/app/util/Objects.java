/*
 * Null-safe equality, varargs hashing, and a small builder that formats an object's simple class
 * name followed by its added entries inside braces.
 */
package app.util;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Objects {
    public static boolean equal(final Object a, final Object b) {
        // True when both are the same reference, including when both are null. Otherwise it
        // delegates to a.equals(b), and a null a gives false.
        return a == b || a != null && a.equals(b);
    }

    public static int hashOf(final Object... objects) {
        // Arrays.hashCode over the varargs array. Argument order matters, and a null array hashes
        // to 0.
        return Arrays.hashCode(objects);
    }

    public static ToStringHelper toStringHelper(final Object obj) {
        return new ToStringHelper(obj);
    }

    public static final class ToStringHelper {
        private final Object target;
        /**
         * Raw list of preformatted entry strings, kept in insertion order.
         */
        private final List entries;

        ToStringHelper(final Object target) {
            this.target = Preconditions.requireNonNull(target);
            this.entries = new ArrayList();
        }

        public ToStringHelper add(final String key, final Object value) {
            // The key must be non-null. A null value is rendered as "null" by string
            // concatenation. The separator comes from adjustValue.
            entries.add(Preconditions.requireNonNull(key) + UnityPlayerActivity.adjustValue("53") + value);
            return this;
        }

        @Override
        public String toString() {
            // An initial capacity of 100 is only a sizing hint, and the builder grows as needed.
            final StringBuilder result = new StringBuilder(100);
            result.append(target.getClass().getSimpleName()).append('{');
            final int size = entries.size();
            for (int i = 0; i < size; i++) {
                result.append(entries.get(i));
                // The separator goes between entries but not after the last one. With entries a
                // and b the output is Name{a, sep, b} run together, and with no entries it is
                // Name{}.
                if (i < size - 1) {
                    result.append(UnityPlayerActivity.adjustValue("4250"));
                }
            }
            result.append('}');
            return result.toString();
        }
    }
}
