/*
 * Converts stored ordinals or names back to enum constants, returning the caller's default instead
 * of throwing whenever the input doesn't identify a constant.
 */
package org.dalrevio.android.domain.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class EnumUtil {
    public static <E extends Enum<E>> E ordinalToEnum(Class<E> enumClass, int ordinal, E defaultEnum) {
        E[] enumConstants = enumClass.getEnumConstants();
        // For a three-constant enum, ordinals 0 to 2 map directly, while -1 or 3 return the
        // default.
        if (ordinal >= 0 && ordinal < enumConstants.length) {
            return enumConstants[ordinal];
        }
        return defaultEnum;
    }

    public static <E extends Enum<E>> E stringToEnum(@NonNull Class<E> enumClass, @Nullable String value, @NonNull E defaultEnum) {
        E[] enumConstants = enumClass.getEnumConstants();
        if (value != null && !value.isEmpty()
                && enumConstants != null && enumConstants.length > 0) {

            for (E constant : enumConstants) {
                // The name match is exact and case-sensitive, so "red" does not find RED; null or
                // empty input never enters the loop.
                if (constant.name().equals(value)) {
                    return constant;
                }
            }
        }
        return defaultEnum;
    }
}
