package com.renlerex.view;

import com.renlerex.smc.api.filter.ComponentFilter;
import com.renlerex.smc.api.model.Component;

import java.util.Set;

public class FilterByGuid implements ComponentFilter {
    Set<String> _Guids;

    public FilterByGuid(String[] srchText) {
        // Set.of throws on a null or repeated GUID, so every entry must be distinct.
        _Guids = Set.of(srchText);
    }

    @Override
    public boolean accept(Component component) {
        return _Guids.contains(component.getGUID());
    }
}
