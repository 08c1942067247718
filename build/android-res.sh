#!/usr/bin/env bash
# Android part of the Maven build (phase initialize): unpacks the AARs that Maven copied to
# target/aar-files, puts their classes on the class paths, links res/ with Debian's aapt against
# framework-res.apk, writes R for the app and every library package, and the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=${APP_PACKAGE:-com.brarelin.beauty}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
STAMP="$T/android-res.stamp"
# Nothing to redo while the inputs are older than the last run's output.
if [ -f "$STAMP" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml pom.xml build -newer "$STAMP" | head -1)" ]; then
  exit 0
fi
rm -rf "$T/aars" "$T/compat-res" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/compat-res/values" "$T/generated-sources/r" "$T/r-classes"

unpack() { # $1 aar, $2 class output dir
  local d="$T/aars/$(basename "$1" .aar)"
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$2" -x 'META-INF/*'
    # Kotlin finds top-level functions through these; two libraries may use the same file name.
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$d/km" 2>/dev/null || true
  done
  for k in "$d"/km/META-INF/*.kotlin_module; do
    [ -f "$k" ] && mkdir -p "$2/META-INF" && cp "$k" "$2/META-INF/$(basename "$d")-$(basename "$k")"
  done
  return 0
}
for a in "$T"/aar-files/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aar-files/test/*.aar; do
  [ -f "$T/aar-files/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

# kotlin-maven-plugin runs the unshaded compiler; the parcelize plugin is shaded for the embeddable one.
if [ ! -f "$T/kotlin-plugins/parcelize-unshaded.jar" ]; then
  echo 'rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1' > "$T/kotlin-plugins/rules.txt"
  java -jar /usr/share/java/jarjar.jar process "$T/kotlin-plugins/rules.txt" \
    "$T/kotlin-plugins/parcelize.jar" "$T/kotlin-plugins/parcelize-unshaded.jar"
fi

# aapt 1 reads neither aapt2-era syntax nor API 31 attributes: rewrite those in the libraries' res.
RES_ARGS=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] || continue
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
    s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g;
    s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar"\/>/g;' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  RES_ARGS+=(-S "$d/res")
done
echo '<resources><attr name="android_lStar" format="float"/></resources>' > "$T/compat-res/values/attrs.xml"

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$T/compat-res" "${RES_ARGS[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The app's R holds every resource; each library package gets an R whose classes extend it.
R="$T/generated-sources/r/${PKG//.//}/R.java"
sed -i 's/public static final class/public static class/' "$R"
types=$(grep -o 'public static class [a-z_]*' "$R" | awk '{print $4}')
for m in "$T"/aars/*/AndroidManifest.xml; do
  grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2
done | sort -u | while read -r p; do
  [ "$p" = "$PKG" ] && continue
  f="$T/generated-sources/r/${p//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  { echo "package $p; public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$f"
done
find "$T/generated-sources/r" -name '*.java' > "$T/r-sources.txt"
javac -nowarn -d "$T/classes" @"$T/r-sources.txt"

# Robolectric loads the linked resources and the manifest through this file.
cfg="$T/test-classes/com/android/tools/test_config.properties"
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$PKG
CFG
touch "$STAMP"
