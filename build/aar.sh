#!/bin/bash
# Unpacks the AAR/apklib dependencies that Maven copied to target/aars, puts their classes on the class path
# (target/classes; test-only ones in target/test-libs), and runs Debian's aapt to make R for the app and every
# library package, plus target/resources.ap_ and Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
mkdir -p "$t/classes" "$t/test-libs" "$t/test-classes/com/android/tools" "$t/aar" "$t/generated-sources/r"
res_args=(); pkgs=()
for a in "$t"/aars/*; do
  name=$(basename "$a"); name=${name%.*}; d=$t/aar/$name
  if [ ! -d "$d" ]; then mkdir -p "$d"; unzip -qo "$a" -d "$d"; fi
  case "$name" in
    *pulltorefresh*)
      mkdir -p "$t/ptr"; rm -rf "$t/ptr/src"; cp -r "$d/src" "$t/ptr/src"
      # these use android.util.FloatMath (or the WebView class) and R.raw.pull_sound, which API 35 and the apklib lack
      rm -f "$t"/ptr/src/com/handmark/pulltorefresh/library/PullToRefreshWebView*.java "$t"/ptr/src/com/handmark/pulltorefresh/library/extras/PullToRefreshWebView2.java \
            "$t"/ptr/src/com/handmark/pulltorefresh/library/extras/SoundPullEventListener.java ;;
  esac
  dest=$t/classes
  case "$name" in androidx.test.*) dest=$t/test-libs ;; esac
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    (cd "$dest" && unzip -qo "$d/classes.jar" -x 'META-INF/*') && touch "$d/.unpacked"
  fi
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
# aapt writes the Manifest class that the first commit already holds
rm -f "$t/generated-sources/r/com/ixvaria/charging/Manifest.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.ixvaria.charging
EOF
