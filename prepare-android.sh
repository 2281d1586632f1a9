#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# dependency:build-classpath wrote the resolved AAR paths to target/aars.txt.
#  1. unzips every AAR into target/aar/<name>/ and its classes.jar (+ libs/*.jar)
#     into target/classes, so javac and surefire see the classes;
#  2. runs aapt over src/main/res + every AAR's res/: R.java for the app package
#     and for every AAR package -> target/generated-sources/r, and the compiled
#     resource apk for Robolectric -> target/resources.apk.
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
T=target
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "prepare-android.sh: '$tool' missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "prepare-android.sh: $FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r"

res_args=(-S src/main/res)
declare -A seen=(["$app_pkg"]=1)
extra=()
n_aar=0
IFS=: read -r -a aars < "$T/aars.txt" || true  # one line, no newline
for aar in "${aars[@]}"; do
  case "$aar" in *.aar) ;; *) continue ;; esac
  n_aar=$((n_aar + 1))
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # AARs are made for aapt2; aapt (1) rejects
    # <id name=".."/> (wants <item type="id">)
    # and a format="" on a framework attr (<attr name="android:alpha" format="float"/>)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
    # ... and forward references to ids declared later in a layout (@id/x before @+id/x)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -z "${seen[$pkg]:-}" ]; then seen[$pkg]=1; extra+=("$pkg"); fi
done

asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.apk"

# aapt's --extra-packages would write the full R (~2 MB of source) once per library.
# Instead each library package gets an R whose nested classes extend the app's:
# the libraries' compiled code reads R$id.x etc. with getstatic, which the JVM
# resolves through the superclass.
R="$T/generated-sources/r/${app_pkg//.//}/R.java"
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$R"
kinds=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$R")
for pkg in "${extra[@]}"; do
  mkdir -p "$T/generated-sources/r/${pkg//.//}"
  { echo "package $pkg;"
    echo "public final class R {"
    for k in $kinds; do echo "    public static final class $k extends $app_pkg.R.$k {}"; done
    echo "}"; } > "$T/generated-sources/r/${pkg//.//}/R.java"
done
echo "prepare-android.sh: $n_aar AARs; R for $app_pkg + ${#extra[@]} library packages; $T/resources.apk"
