// Stand-in for react-native-code-push (a React Native plugin; npm serves it only as sources that build against the real
// React Native, which can't run here): gives CodePush the app's instance manager.
package com.microsoft.codepush.react;

import com.facebook.react.ReactInstanceManager;

public interface ReactInstanceHolder {
    ReactInstanceManager getReactInstanceManager();
}
