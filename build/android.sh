#!/usr/bin/env bash
# Android steps that Maven has no plugin for; the pom runs this in its initialize phase.
# 1. The AARs (copied to target/aar by maven-dependency-plugin) are unpacked; their classes go to
#    target/classes (for javac and the tests) and target/aar-classes (for kotlinc, which doesn't
#    read them right from its own output folder).
# 2. Debian's aapt links src/main/res with the AARs' res/ into target/resources.ap_ and writes R
#    for com.kingschat.kingspay, each AAR package, and the packages of other R classes that
#    project code reads (com.obrenia.errorhandler, com.stripe.android.stripe3ds2).
# 3. src/main/java, less the files listed in build/excluded-sources.txt, is copied (hard links)
#    to target/filtered-src, the source root that kotlinc and javac compile.
# 4. Robolectric is pointed at the manifest and the linked resources.
# 5. build/synthetic.py writes the kotlinx.android.synthetic accessors from the layouts.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
[ -f "$FRAMEWORK" ] || { echo "Debian's android-framework-res is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=(); packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  rm -rf "$dir"; unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
  dests="$T/classes $T/aar-classes"; [ "$name" = monitor ] && dests=$T/test-classes
  for dest in $dests; do
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d "$dest"; done
  done
  if [ -d "$dir/res" ] && [ "$name" != monitor ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
packages+=(com.obrenia.errorhandler com.stripe.android.stripe3ds2)   # R that project code reads besides its own
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" \
  -J $T/generated-sources/r -F $T/resources.ap_

rm -rf $T/filtered-src
cp -al src/main/java $T/filtered-src
sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded-sources.txt | while read -r f; do
  if [ -n "$f" ]; then rm -f "$T/filtered-src/${f#src/main/java/}"; fi
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.kingschat.kingspay
PROPS

rm -rf $T/generated-sources/synthetic
python3 build/synthetic.py src/main/res $T/generated-sources/synthetic
