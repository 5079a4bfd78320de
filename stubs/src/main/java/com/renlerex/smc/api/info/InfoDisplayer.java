// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.info;

import com.renlerex.smc.api.model.Component;

public interface InfoDisplayer {
    void showInfo(Component component);
}
