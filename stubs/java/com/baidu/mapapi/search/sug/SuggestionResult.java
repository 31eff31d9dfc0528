/* Stand-in for the Baidu Map SDK: com.baidu.mapapi.search.sug.SuggestionResult (places matching typed text). */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public String address;
        public LatLng pt;

        public LatLng getPt() {
            return pt;
        }
    }

    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
