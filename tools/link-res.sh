#!/usr/bin/env bash
# Build step (run by Maven after the AARs are copied into target/aar): unpacks each AAR,
# puts each AAR's classes on the class path (target/classes), links the app's res, manifest and assets
# with the libraries' res through Debian's aapt, writes R for the app and each library package that has res,
# and tells Robolectric where the linked app is (test_config.properties).
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
t=$top/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/generated-test-resources/com/android/tools"
classes_only=" material coordinatorlayout work-runtime room-runtime sqlite sqlite-framework profileinstaller "
res=(); pkgs=()
for a in "$t"/aar/*.aar; do
  d=${a%.aar}/
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"
  done
  name=$(basename "$d")
  if [[ "$classes_only" != *" $name "* ]] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt knows <item type="id"> but not the newer <id> tag
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's#<id name=#<item type="id" name=#g' || true
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/app.ap_"
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=syranor.photoedit.chaprimaker
PROPS
