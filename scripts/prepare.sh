#!/usr/bin/env bash
# Runs at generate-sources: links the built part of src/main/java into target/src-built, unpacks the
# AARs that copy-dependencies left in target/aars, and has Debian's aapt make R.java and the
# resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
t=$root/target
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: every file of src/main/java that out-of-build.txt does not name.
rm -rf "$t/src-built"
mkdir -p "$t/src-built"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' out-of-build.txt | sort -u > "$t/out-of-build.sorted"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./|src/main/java/|' | sort) \
  | comm -23 - "$t/out-of-build.sorted" | while read -r f; do
    rel=${f#src/main/java/}
    mkdir -p "$t/src-built/$(dirname "$rel")"
    ln -s "$root/$f" "$t/src-built/$rel"
  done

# 2. AARs: classes into target/classes, res (less the API 31 attribute android:lStar) for aapt.
if [ ! -f "$t/aar/.done" ] || [ pom.xml -nt "$t/aar/.done" ]; then
  rm -rf "$t/aar"
  mkdir -p "$t/aar" "$t/classes"
  for a in "$t"/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    mkdir -p "$d"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -q -o "$j" -d "$t/classes" || [ $? -eq 11 ]; }
    done
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' -e 's/ android:lStar="[^"]*"//g' \
        -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
    fi
  done
  touch "$t/aar/.done"
fi

# 3. R for app and for each library package with resources; the resources apk.
libres=()
pkgs=()
for d in "$t"/aar/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    libres+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r"
extra=$(printf '%s:' "${pkgs[@]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${libres[@]}" \
  "${assets[@]}" -I "$framework" -J "$t/generated-sources/r" --custom-package app --extra-packages "${extra%:}" \
  -F "$t/resources.apk"

# 4. Where Robolectric finds the manifest and the resources.
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=app
EOF
