// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): array backed by an
// ArrayList; toString() gives JSON.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JavaOnlyArray implements ReadableArray {
    private final List<Object> mBackingList;

    public JavaOnlyArray() {
        mBackingList = new ArrayList<>();
    }

    private JavaOnlyArray(List<?> list) {
        mBackingList = new ArrayList<Object>(list);
    }

    public static JavaOnlyArray of(Object... values) {
        return new JavaOnlyArray(Arrays.asList(values));
    }

    public static JavaOnlyArray from(List<?> list) {
        return new JavaOnlyArray(list);
    }

    public int size() {
        return mBackingList.size();
    }

    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(mBackingList);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        JavaOnlyMap.toJson(sb, mBackingList);
        return sb.toString();
    }
}
