// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.settings;

import java.util.Optional;

public abstract class StringSetting implements Setting<String> {
    private String value;

    /** The value set through the host, else the default. */
    @Override
    public String getValue() {
        return value != null ? value : getDefaultValue();
    }

    /** The host's check: takes the value unless invalidReason gives a reason, which it returns. */
    public Optional<String> setValue(String newValue) {
        Optional<String> reason = invalidReason(newValue);
        if (reason.isEmpty())
            value = newValue;
        return reason;
    }
}
