#!/usr/bin/env bash
# Puts every AAR's classes on the class path (target/classes) and links the app's resources with the
# AARs' resources through Debian's aapt: R for the app and each AAR package, and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
# compiled classes inline R's ids, so every build starts from empty class folders
rm -rf "$T/classes" "$T/test-classes"
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r"
res=(); pkgs=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -s "$j" ]; then unzip -qqo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? -le 11 ]; fi
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$pkg")
done
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
