#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aar-files, puts their classes into target/classes, and lets Debian's aapt turn the app's
# res plus the AARs' res into R (for the app and each library package in $2) and target/resources.ap_.
# It also tells Robolectric where the manifest and the resource APK are.
# Usage: tools/aapt.sh <framework-res.apk> <colon-separated library packages>
set -e
T=target S=
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for a in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # unzip exits 11 when a jar has no META-INF to leave out
      [ ! -f "$j" ] || unzip -qo "$j" -x 'META-INF/*' -d $T/classes || [ $? = 11 ]
    done
  fi
  [ -d "$d/res" ] && S="$S -S $d/res"
done
A=
[ -d src/main/assets ] && A="-A src/main/assets"
# The app's res comes first: aapt makes the last -S the base and overlays the earlier ones.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
  -S src/main/res $S $A --extra-packages "$2" -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
