#!/usr/bin/env bash
# Android steps Maven has no plugin for here: unpack the AARs onto the class paths, link the
# resources with Debian's aapt (R.java and target/resources.ap_) and tell Robolectric where they are.
set -euo pipefail
pkg="$1"
t=target
mkdir -p $t/aar $t/aar-res $t/classes $t/test-classes $t/generated-sources/r

unpack() { # aar, classes dir
  local aar="$1" out="$2" d="$t/aar/$(basename "$1" .aar)"
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  return 0
}

res_args=()
extra=()
IFS=: read -r -a main_aars < $t/aar-main.txt || true
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  unpack "$aar" $t/classes
  d="$t/aar/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r="$t/aar-res/$(basename "$aar" .aar)"
    if [ ! -d "$r" ]; then
      cp -r "$d/res" "$r"
      find "$r" -name '*.xml' -exec sed -E -i \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#"@id/#"@+id/#g' {} +
    fi
    res_args+=(-S "$r")
  fi
  if [ -s "$d/R.txt" ]; then
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

IFS=: read -r -a test_aars < $t/aar-test.txt || true
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  case ":$(cat $t/aar-main.txt):" in *":$aar:"*) continue;; esac
  unpack "$aar" $t/test-classes
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" -F $t/resources.ap_

mkdir -p $t/test-classes/com/android/tools $t/assets
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/$t/assets
android_custom_package=$pkg
PROPS
