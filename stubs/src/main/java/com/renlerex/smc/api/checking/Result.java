// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.checking;

public class Result {
    private final String name;
    private final String description;

    public Result(String name, String description) {
        this.name = name;
        this.description = description;
    }

    @Override
    public String toString() {
        return name + ": " + description;
    }
}
