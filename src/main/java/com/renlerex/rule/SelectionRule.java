/*
 * Marks each checked component as in or out of a fixed GUID set given at construction, yielding
 * one result per component, keyed by its GUID, whose value is the text true or false.
 */
package com.renlerex.rule;

import com.renlerex.smc.api.checking.OneByOneRule;
import com.renlerex.smc.api.checking.Result;
import com.renlerex.smc.api.checking.ResultFactory;
import com.renlerex.smc.api.model.Component;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public final class SelectionRule extends OneByOneRule {

    private HashSet<String> _Guids = null;

    public SelectionRule(Collection<String> guids) {
        // Copying into a HashSet gives constant-time lookups and keeps later changes to the
        // caller's collection out of the rule.
        _Guids = new HashSet<String>(guids);
    }

    public Collection<Result> check(Component component, ResultFactory resultFactory) {
        Result result = resultFactory.create(component.getGUID(), _Guids.contains(component.getGUID()) ? "true" : "false");
        return Collections.singleton(result);
    }
}
