#!/usr/bin/env bash
# Run by Maven (pom.xml, generate-sources) before the compilers:
#  1. target/build-src: src/main/java less the files named in left-out.txt (the sources in the build);
#  2. every AAR (copied by maven-dependency-plugin to target/aar*-files/) unpacked, its classes onto the class path;
#  3. aapt: R for the app and for each AAR's package, and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$T/build-src"
mkdir -p "$T"
cp -rl src/main/java "$T/build-src"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' left-out.txt | { grep -v '^$' || true; } | sed 's#^src/main/java/##' \
  | (cd "$T/build-src" && xargs -r -d '\n' rm -f --)

unpack_aars() { # $1: folder of AAR files, $2: where they are unpacked, $3: where their classes go
  for d in "$2"/*/; do [ -f "$1/$(basename "$d").aar" ] || rm -rf "$d"; done
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    local d="$2/$(basename "$a" .aar)"
    if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
      rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
      # what aapt2 wrote and aapt (v1) reads otherwise: an id as <item type="id">, a framework attr
      # in a styleable without a format, and a layout's forward reference to an id as @+id
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        # android:lStar is an API 31 attribute (core 1.7 and later name it in ColorStateListItem) and Debian's
        # framework-res.apk is API 29, so aapt cannot link it: the styleable drops it (see the R rule below)
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E '/<attr (format="[^"]*" )?name="android:lStar"[^>]*\/>/d' {} +
      fi
      touch "$d/.done"
    fi
  done
  # the class output starts from the libraries' classes alone, so that no class of an earlier build stays
  rm -rf "$3" && mkdir -p "$3"
  for j in "$2"/*/classes.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3"; done
  return 0
}
mkdir -p "$T/aar" "$T/aar-test"
unpack_aars "$T/aar-files" "$T/aar" "$T/classes"
unpack_aars "$T/aar-test-files" "$T/aar-test" "$T/aar-test-classes"

res=(-S src/main/res)
pkgs=()
for d in "$T"/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^au\.com\.valbetec$' | sort -u | paste -sd:)
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
# the library code still reads R.styleable.ColorStateListItem_android_lStar on API 31 and later (the styleable
# above lost it): it gets the index of the library's own lStar, which the same code reads before API 31
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's#^([[:space:]]*public static final int )ColorStateListItem_lStar( *= *[0-9]+;)#&\n\1ColorStateListItem_android_lStar\2#' {} +

# Robolectric reads the app's manifest and resource APK from this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$T/resources.ap_
android_custom_package=au.com.valbetec
PROPS
