#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aar, jetifies the
# ones built on the old support library, puts their classes into target/classes (Maven puts no
# AAR on a class path), then runs Debian's aapt over the app's and the AARs' resources: R classes
# into target/generated-sources/r and the resource APK that Robolectric reads.
set -euo pipefail
base=$1; target=$base/target; jetifier_cp=$2
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aar; unpacked=$target/aar-unpacked
rm -rf "$unpacked"; mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  case "$name" in
    picasso-*|material-calendarview-*|expandablerecyclerview-*)
      java -cp "$jetifier_cp" "$base/.build/Jetify.java" "$aar" "$unpacked/$name-jetified.aar" >/dev/null
      aar=$unpacked/$name-jetified.aar ;;
  esac
  mkdir -p "$unpacked/$name"
  unzip -qo "$aar" -d "$unpacked/$name" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for jar in "$unpacked/$name"/classes.jar "$unpacked/$name"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' >/dev/null 2>&1
  done
done
res_args=(); packages=()
for dir in "$unpacked"/*/; do
  if [ -d "$dir/res" ]; then
    # Debian's aapt (Android 10) reads <item type="id"> but not the newer <id name="x"/> form.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# com.pspdfkit: the PDF SDK stand-in in stubs/ reads its strings through its own R, as the SDK does.
packages+=(com.pspdfkit)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" -I "$framework" -F "$target/resources.apk"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.calrizo.raumgestalter
PROPS
