#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin
# wrote target/aar-main.txt and target/aar-test.txt (':'-separated .aar paths, in
# Maven's resolution order). It
#   1. unzips every AAR into target/aars/<name>-<cksum of path>/ and copies the classes of each
#      classes.jar (and libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-only AARs, e.g. androidx.test:monitor);
#   2. runs Debian's aapt over src/main/res + the AARs' res/ folders: R.java for the
#      app and every library package -> target/generated-sources/r, resources apk ->
#      target/app-resources.ap_ (with src/main/assets, if any);
#   3. writes com/android/tools/test_config.properties for Robolectric.
set -eu

T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

MAIN_AARS=$(tr ':' ' ' < $T/aar-main.txt)
TEST_AARS=""
for a in $(tr ':' ' ' < $T/aar-test.txt); do
  case " $MAIN_AARS " in *" $a "*) ;; *) TEST_AARS="$TEST_AARS $a" ;; esac
done

unpack() { # $1 = aar file, $2 = classes dir; prints the unpack dir
  d=$T/aars/$(basename "$1" .aar)-$(printf %s "$1" | cksum | cut -d' ' -f1)
  if [ ! -f "$d/.done" ] || [ "$1" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    touch "$d/.done"
  fi
  echo "$d"
}

mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES_ARGS=""
PKGS=""
for a in $MAIN_AARS; do
  d=$(unpack "$a" $T/classes)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS="$RES_ARGS -S $d/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$PKGS:" in *":$pkg:"*) ;; *) PKGS="${PKGS:+$PKGS:}$pkg" ;; esac
  fi
done
for a in $TEST_AARS; do unpack "$a" $T/test-classes >/dev/null; done

# App resources first: leftmost -S wins; library folders are overlays.
# Assets go into the apk: Robolectric 4.18.1 reads no separate assets folder.
ASSET_ARGS=""
[ -d src/main/assets ] && ASSET_ARGS="-A src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res $RES_ARGS $ASSET_ARGS \
  -I $FW \
  --extra-packages "$PKGS" \
  -J $T/generated-sources/r \
  -F $T/app-resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/app-resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
EOF
