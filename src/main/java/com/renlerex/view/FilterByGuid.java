/*
 * Accepts only components whose GUID exactly equals one of the strings passed at construction,
 * comparing case-sensitively through a HashSet lookup.
 */
package com.renlerex.view;

import com.renlerex.smc.api.filter.ComponentFilter;
import com.renlerex.smc.api.model.Component;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class FilterByGuid implements ComponentFilter {
    Set<String> _Guids;

    public FilterByGuid(String[] srchText) {
        // A repeated GUID is kept once.
        _Guids = new HashSet<String>(Arrays.asList(srchText));
    }

    @Override
    public boolean accept(Component component) {
        return _Guids.contains(component.getGUID());
    }
}
