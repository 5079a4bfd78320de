/*
 * Checks SelectionRule, which gives each component one result, true when its GUID was listed, and
 * FilterByGuid, which picks the listed components.
 */
package com.renlerex.rule;

import static com.renlerex.TestHost.component;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.renlerex.smc.api.SMC;
import com.renlerex.smc.api.checking.Result;
import com.renlerex.smc.api.model.Component;
import com.renlerex.view.FilterByGuid;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SelectionRuleTest {
    @Test
    void givesOneResultPerComponentTrueWhenListed() {
        List<String> guids = new ArrayList<>(List.of("a", "c"));
        SelectionRule rule = new SelectionRule(guids);
        // Clearing the caller's list after construction still leaves a and c true, so the rule
        // keeps its own copy of the GUIDs.
        guids.clear();
        List<String> results = new ArrayList<>();
        for (String guid : new String[] {"a", "b", "c"})
            for (Result r : rule.check(component(guid), Result::new))
                results.add(r.toString());
        assertEquals(List.of("a: true", "b: false", "c: true"), results);
    }

    @Test
    void filterByGuidGivesExactlyThoseComponents() {
        Set<Component> expected = Set.of(component("a"), component("c"));
        // Order does not matter, and "A" matches nothing, so matching is exact.
        assertEquals(expected, SMC.getModel().getComponents(new FilterByGuid(new String[] {"c", "a", "A"})));
    }
}
