// Stand-in for the Google Analytics event builder: a(category) and b(action) fill the hit, a()
// builds it.
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public class g {

    private final Map<String, String> hit = new HashMap<>();

    public g a(String category) {
        hit.put("category", category);
        return this;
    }

    public g b(String action) {
        hit.put("action", action);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
