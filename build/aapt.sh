#!/usr/bin/env bash
# Compiles the app's resources with those of its AARs, writes R.java for the app and each library
# package, unpacks the AARs' classes onto the class path and tells Robolectric where the resources are.
set -euo pipefail
T=target
res=(-S src/main/res) pkgs=()
mkdir -p $T/classes $T/aar
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $T/classes
  case "$p" in android.support.*) continue ;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
P
