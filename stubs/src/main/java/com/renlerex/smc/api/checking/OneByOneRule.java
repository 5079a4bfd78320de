// Stand-in for the host program's API: only what the plug-in and the example host call.
package com.renlerex.smc.api.checking;

import com.renlerex.smc.api.model.Component;

import java.util.Collection;

/** A rule that the host checks on each component in turn. */
public abstract class OneByOneRule {
    public abstract Collection<Result> check(Component component, ResultFactory resultFactory);
}
