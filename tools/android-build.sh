#!/usr/bin/env bash
# Android build steps that Maven cannot do itself (no Android SDK, no Gradle), run by exec-maven-plugin
# in generate-sources after maven-dependency-plugin copied the AARs to target/aars and target/aars-test:
#  1. each AAR's classes.jar (+ libs/*.jar) is unzipped into target/classes (test-only AARs: target/test-classes),
#     so kotlinc, javac and surefire see them through the output directories;
#  2. ONE aapt (v1, Debian) run over the app res + every AAR's res produces the resources apk and R.java for the
#     app package and, via --extra-packages, for every AAR package that has resources (same ids everywhere);
#  3. the R classes are compiled straight into target/classes;
#  4. Robolectric's binary-resources config com/android/tools/test_config.properties is written.
# Usage: android-build.sh <basedir> <build dir>
set -euo pipefail
BASE=$1
T=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=${ANDROID_FRAMEWORK_API:-29}  # Debian's android-framework-res is Android 10
MANIFEST=$BASE/src/main/AndroidManifest.xml
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(manifest_pkg "$MANIFEST")
EX=$T/aar-exploded
GEN=$T/generated-sources/aapt
rm -rf "$EX" "$GEN"
mkdir -p "$EX" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/merged-assets"

res_args=()
pkgs=()
# AAR resources are written for aapt2 and newer platforms; rewrite what aapt v1 + API 29 framework-res reject:
#  - aapt2-only <id name="x"/>  ->  <item type="id" name="x"/>
#  - framework attributes newer than framework-res.apk (e.g. android:lStar, android:windowSplashScreen*, API 31):
#    <item name="android:X"> style items are dropped, <attr name="android:X"/> in a declare-styleable becomes a local
#    attr "android_X" (so the R.styleable field keeps its usual name, e.g. ColorStateListItem_android_lStar),
#    and android:X="..." XML attributes are dropped;
#  - resource directories qualified for API levels above framework-res.apk's (-v30 and up for Debian's API 29,
#    e.g. core-splashscreen values-v30/-v31) are removed: they use API 30+ attributes and enum values.
patch_all_res() {
  [ ${#res_args[@]} -gt 0 ] || return 0
  local dirs=() i
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do dirs+=("${res_args[$i]}"); done
  find "${dirs[@]}" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v([0-9]+)$' \
    | while read -r q; do if [ "${q##*-v}" -gt "$FRAMEWORK_API" ]; then rm -rf "$q"; fi; done
  aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$T/framework-attrs.txt"
  grep -rhoE '(name="android:[A-Za-z0-9_]+"|[[:space:]]android:[A-Za-z0-9_]+=)' --include='*.xml' "${dirs[@]}" \
    | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u | comm -23 - "$T/framework-attrs.txt" > "$T/unknown-attrs.txt" || true
  local unknown
  unknown=$(paste -sd'|' "$T/unknown-attrs.txt")
  [ -n "$unknown" ] && echo "android-build: attributes missing from $(basename "$FRAMEWORK"), patched out: ${unknown//|/ }"
  find "${dirs[@]}" -name '*.xml' -print0 | UNKNOWN="$unknown" xargs -0 -r perl -0pi -e '
    s#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
    if ($ENV{UNKNOWN} ne "") {
      my $u = $ENV{UNKNOWN};
      s#\s*<item name="android:(?:$u)">.*?</item>##gs;
      s#<attr name="android:($u)"\s*/>#<attr name="android_$1" format="reference|string|integer|boolean|color|float|dimension|fraction"/>#g;
      s#\s+android:(?:$u)="[^"]*"##g;
    }'
}
explode() { # <aar> <classes destination>
  local d
  d="$EX/$(basename "$1" .aar)"
  mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  local j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ] && [ "$(unzip -Z1 "$j" 2>/dev/null | head -1)" != "" ]; then
      unzip -qo "$j" -d "$2"
    fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then pkgs+=("$(manifest_pkg "$d/AndroidManifest.xml")"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/merged-assets/"; fi
}
shopt -s nullglob
for aar in "$T"/aars/*.aar; do explode "$aar" "$T/classes"; done
for aar in "$T"/aars-test/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] || explode "$aar" "$T/test-classes"
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$T/merged-assets/"

patch_all_res
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -F "$APP_PKG" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S "$BASE/src/main/res" "${res_args[@]}" -A "$T/merged-assets" \
  -I "$FRAMEWORK" --min-sdk-version 24 --target-sdk-version 35 \
  -J "$GEN" --extra-packages "$extra" -F "$T/resources.ap_"

javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" $(find "$GEN" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
PROPS
echo "android-build: $(ls "$T"/aars/*.aar | wc -l) main AARs, ${#res_args[@]} res args, R packages: $APP_PKG:$extra" | cut -c1-400
