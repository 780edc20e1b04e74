#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and links res/ with Debian's aapt into R and target/resources.ap_.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1; FRAMEWORK=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
U=$T/aar-unpacked
rm -rf "$U" "$T/generated-sources/aapt"
mkdir -p "$U" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/tmp"

unpack() { # <aar dir> <class dir>
  local aar; aar=$(ls "$1"/*.aar 2>/dev/null | head -1) || true
  [ -n "$aar" ] || return 0
  local d=$U/$(basename "$1")
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

RES=(-S "$BASE/src/main/res")
PKGS=()
for dir in "$T"/aars/*/; do
  dir=${dir%/}; unpack "$dir" "$T/classes"
  d=$U/$(basename "$dir")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" \(name="android:\)#<attr \1#g' {} +
    find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for dir in "$T"/aars-test/*/; do
  dir=${dir%/}
  [ -d "$T/aars/$(basename "$dir")" ] || unpack "$dir" "$T/test-classes"
done

EXTRA=()
[ ${#PKGS[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${RES[@]}" "${ASSETS[@]}" -J "$T/generated-sources/aapt" "${EXTRA[@]}" -F "$T/resources.ap_"
