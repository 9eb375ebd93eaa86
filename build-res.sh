#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin
# copy-dependencies has put every AAR dependency (transitive too) in target/aar-files/.
#  1. unpacks each AAR into target/aars/<name>/, and unzips its classes.jar
#     (and libs/*.jar) into target/classes
#  2. runs Debian's aapt once over src/main/res + every AAR's res/, making
#     R.java for the app package and every AAR package, and target/resources.ap_
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "$(dirname "$0")" && pwd)
T="$BASE/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
rm -rf "$T/aars"; mkdir -p "$T/aars"
for aar in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-only syntax that aapt1 rejects: <id name=".."/> and a format on android: attrs in styleables
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e \
      's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
    # aapt1 does not accept forward references to ids that aapt2 accepts: make them @+id
    find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

rm -rf "$T/generated-sources/r"/*
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.garvitia.android
PROPS
echo "build-res.sh: ${#PKGS[@]} library res dirs, R for: com.garvitia.android:$EXTRA"
