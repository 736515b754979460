#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources).
# Usage: android-prep.sh <basedir> <build-dir> <aar-files-dir> <framework-res.apk>
#  - unzips each AAR copied by maven-dependency-plugin into <build-dir>/aar/<groupId.artifactId>/
#  - extracts its classes.jar (and libs/*.jar) into <build-dir>/classes (androidx.test.* -> test-classes)
#  - runs aapt v1: R.java for the app package + every library package that has an R.txt,
#    and the binary resource apk <build-dir>/resources.ap_ that Robolectric loads
#  - writes <build-dir>/test-classes/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail
base=$1; out=$2; aars=$3; fw=$4
manifest=$base/src/main/AndroidManifest.xml
rdir=$out/generated-sources/r
apk=$out/resources.ap_
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$rdir"
pkgof() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

resargs=(); pkgs=()
for f in "$aars"/*.aar; do
  n=$(basename "$f" .aar); d=$out/aar/$n
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; fi
  case $n in androidx.test.*) dest=$out/test-classes; app=no;; *) dest=$out/classes; app=yes;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # exit 11 = jar holds only META-INF; unzip's "caution" for jars without META-INF is noise
    unzip -qq -o "$j" -x 'META-INF/*' -d "$dest" 2> >(grep -v 'excluded filename not matched' >&2) || [ $? -eq 11 ]
  done
  [ $app = yes ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resargs+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(pkgof "$d/AndroidManifest.xml")")
done

# android.support.transition.R is part of the app's sources, so aapt leaves it out
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'android.support.transition' | sort -u | paste -sd:)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -f "$apk"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$fw" \
  -S "$base/src/main/res" "${resargs[@]}" "${assets[@]}" \
  -J "$rdir" --extra-packages "$extra" \
  -F "$apk"

mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$apk
android_custom_package=$(pkgof "$manifest")
PROPS
