/*
 * Value object: two instances are equal when level and key match. hashCode is
 * HashUtils.hash(level) plus 31 times the key's hash. key must be non-null for both methods.
 */
package keyedvalues;

import util.HashUtils;

public final class KeyedValue {
    public String key;
    public int level;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof KeyedValue) {
                final KeyedValue byName = (KeyedValue) obj;
                if (this.level == byName.level) {
                    return this.key.equals(byName.key);
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(this.level) + (this.key.hashCode() * 31);
    }
}
