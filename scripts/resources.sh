#!/usr/bin/env bash
# Build step (exec-maven-plugin, phase generate-sources): puts the classes of the AARs that
# maven-dependency-plugin copied to target/aar on the class paths, packages src/main/res with the
# AARs' res through aapt 1 into target/resources.ap_, writes R for com.app.media and an R for each
# library package, and tells Robolectric where the manifest and the resources are.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res_args=()
packages=()
for scope in compile test; do
  [ -d "$t/aar/$scope" ] || continue
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  for aar in "$t/aar/$scope"/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x 'META-INF/*' 2>&1 | grep -v 'caution: excluded' || true; }
    done
    [ "$scope" = compile ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 refuses <id name=".."/> in values and a format on an android: attr
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      res_args+=(-S "$d/res")
    fi
  done
done
# aapt 1 refuses a forward @id reference: declare every @+id up front
mkdir -p "$t/aar-x/ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$t"/aar-x/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$t/aar-x/ids/values/ids.xml"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -S "$t/aar-x/ids" "${assets[@]}" -I "$framework" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
app_r=$t/generated-sources/r/com/app/media/R.java
# nested classes open, so that each library R can extend them
sed -i 's/public static final class/public static class/' "$app_r"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$p" = com.app.media ] && continue
  dir=$t/generated-sources/r/${p//.//}
  mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends com.app.media.R.$k {}"; done
    echo "}"
  } > "$dir/R.java"
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.media
EOF
