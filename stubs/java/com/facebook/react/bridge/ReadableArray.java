// Stand-in for React Native (the engine needs native JS/bridge libraries; no JS bundle runs here): array passed from JS
// (the app only passes it on and reads its toString() as JSON).
package com.facebook.react.bridge;

public interface ReadableArray {
}
