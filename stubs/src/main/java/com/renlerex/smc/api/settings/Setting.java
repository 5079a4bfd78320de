// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.settings;

import java.util.Optional;

public interface Setting<T> {
    String getUniqueId();

    T getDefaultValue();

    /** Why the value can't be taken, or empty when it can. */
    Optional<String> invalidReason(T value);

    T getValue();
}
