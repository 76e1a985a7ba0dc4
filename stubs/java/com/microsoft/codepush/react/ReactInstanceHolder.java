// Stand-in for react-native-code-push (a React Native plugin): gives CodePush the app's instance manager.
package com.microsoft.codepush.react;

import com.facebook.react.ReactInstanceManager;

public interface ReactInstanceHolder {
    ReactInstanceManager getReactInstanceManager();
}
