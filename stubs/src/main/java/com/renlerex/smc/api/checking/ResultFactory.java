// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.checking;

public interface ResultFactory {
    Result create(String name, String description);
}
